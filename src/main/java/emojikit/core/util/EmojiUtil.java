package emojikit.core.util;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Finds emoji in text and shows them at a chosen size (the system draws the emoji glyphs).
 */
public class EmojiUtil {

    /** Marks the size spans set here, so they can be replaced on the next pass. */
    private static class EmojiSizeSpan extends AbsoluteSizeSpan {
        EmojiSizeSpan(int size) {
            super(size);
        }
    }

    public static boolean isEmoji(int c) {
        return (c >= 0x1F000 && c <= 0x1FAFF)   // pictographs, emoticons, transport, flags
                || (c >= 0x2600 && c <= 0x27BF)  // symbols and dingbats
                || (c >= 0x2300 && c <= 0x23FF)  // technical (watch, hourglass...)
                || (c >= 0x2B00 && c <= 0x2BFF)  // arrows, stars
                || c == 0x200D || c == 0xFE0F || c == 0x20E3;
    }

    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            if (isEmoji(c)) {
                return true;
            }
            i += Character.charCount(c);
        }
        return false;
    }

    /**
     * Gives every emoji in the text the size (in pixels); a size of 0 or less leaves the text as it is.
     */
    public static void addEmojis(Context context, Spannable text, int size) {
        if (text == null || size <= 0) {
            return;
        }
        for (EmojiSizeSpan span : text.getSpans(0, text.length(), EmojiSizeSpan.class)) {
            text.removeSpan(span);
        }
        String s = text.toString();
        for (int i = 0; i < s.length(); ) {
            int c = s.codePointAt(i);
            int n = Character.charCount(c);
            if (isEmoji(c)) {
                text.setSpan(new EmojiSizeSpan(size), i, i + n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += n;
        }
    }

    public static void addEmojisToEditable(Context context, Editable text, int size) {
        addEmojis(context, text, size);
    }
}
