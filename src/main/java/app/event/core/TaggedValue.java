/*
 * An envelope that pairs a tag with either a payload and code or a message. Fields a constructor
 * omits stay null or zero, so priority defaults to 0.
 */
package app.event.core;

public class TaggedValue<T> {

    public String tag;
    public T value;
    public int code;
    public String message;
    public int priority;

    /**
     * Message forms leave value null and code 0.
     */
    public TaggedValue(String tag, String message) {
        this.message = message;
        this.tag = tag;
    }

    public TaggedValue(String tag, String message, int priority) {
        this.message = message;
        this.tag = tag;
        this.priority = priority;
    }

    public TaggedValue(String tag, int code, T value) {
        this.code = code;
        this.value = value;
        this.tag = tag;
    }

    public TaggedValue(String tag, int code, T value, int priority) {
        this.code = code;
        this.value = value;
        this.tag = tag;
        this.priority = priority;
    }

}
