/*
 * Grid item that is either an add placeholder (no-arg constructor, null path) or a picture with a
 * file path.
 */
package common.app.pojo;

public class PictureBean {

    public static final int TYPE_ADD = 0;
    public static final int TYPE_PICTURE = 1;
    public int mType;
    public String mFilePath;


    {
        mType = TYPE_ADD;
        mFilePath = null;
    }

    public PictureBean() {
    }

    public PictureBean(String file) {
        mFilePath = file;
        mType = TYPE_PICTURE;
    }

}
