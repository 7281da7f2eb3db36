/*
 * Wraps a single integer code, set through the constructor, in a mutable object.
 */
package app.base.model;

public class StatusCode {

    public int code;

    public StatusCode(int code) {
        this.code = code;
    }
}
