/*
 * Plain holder for a picked file's path and name.
 */
package app.media.picker;

public class PickedFile {

    public String path;
    public String name;
}
