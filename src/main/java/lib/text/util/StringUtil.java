package lib.text.util;

/**
 * String helpers.
 */
public class StringUtil {

    /** The text, or "" for null. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
