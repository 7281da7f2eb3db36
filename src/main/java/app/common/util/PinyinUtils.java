/*
 * Turns Chinese text into uppercase, toneless pinyin using pinyin4j and one shared output format
 * that the static block configures. toPinyin keeps only the initial letter of each character, and
 * toPinyinSimple writes out whole syllables. getFirstLetter does not call the library.
 */
package app.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import android.text.TextUtils;

public class PinyinUtils {
    public static final HanyuPinyinOutputFormat pinyinFormat;

    static {
        pinyinFormat =  new HanyuPinyinOutputFormat();
        pinyinFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static String getFirstLetter(String userName) {
        // Returns empty for null, empty or whitespace-only names; a leading Chinese character
        // comes back unchanged, because upper-casing has no effect on it.
        if (TextUtils.isEmpty(userName) || userName.trim().isEmpty()) {
            return "";
        }
        return userName.trim().substring(0, 1).toUpperCase();
    }

    public static String toPinyin(String input) {
        try {
            if (input == null || "".equals(input.trim())) {
                return input;
            }
            char[] arr = input.toCharArray();
            StringBuilder sb = new StringBuilder();
            for (char c : arr) {
                // Only characters in the common CJK range are converted, each to the first letter
                // of its first reading, while Latin letters, digits and spaces pass through; e.g.
                // "A" plus two Chinese characters gives three letters.
                if (Character.toString(c).matches("[\u4E00-\u9FA5]+")) {
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(c, pinyinFormat);
                    sb.append(strings[0].toCharArray()[0]);
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a CJK character with no reading, returns an empty string and no
            // partial result.
            return "";
        }
    }

    public static String toPinyinSimple(String input) {
        try {
            if (input == null || "".equals(input.trim())) {
                return input;
            }
            // The whole string becomes full toneless syllables joined with no separator.
            return PinyinHelper.toHanYuPinyinString(input, pinyinFormat, "", false);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
