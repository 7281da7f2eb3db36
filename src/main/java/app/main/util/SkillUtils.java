package app.main.util;

/**
 * Checks for skill names.
 */
public class SkillUtils {

    /**
     * True when the text holds anything but letters (Chinese included) and digits: spaces,
     * punctuation, symbols or emoji.
     */
    public static boolean hasIllegalChar(String text) {
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            if (!Character.isLetterOrDigit(c)) {
                return true;
            }
            i += Character.charCount(c);
        }
        return false;
    }
}
