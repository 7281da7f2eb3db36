/*
 * Validates Chinese citizen identity numbers in their 15- or 18-character form. isValidIdNumber
 * chooses a check by length. Both forms require a digit body, a first two characters found in
 * areaCodes, and an embedded birth date that survives a parse-and-format round trip. Only the
 * 18-character form also checks its last character: the first 17 digits become ints, are weighted
 * by checkWeights, and the sum modulo 11 is mapped through computeCheckChar.
 */
package app.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class IdCardUtils {
    public static String[] areaCodes = {"11", "12", "13", "14", "15", "21", "22",
            "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43",
            "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63",
            "64", "65", "71", "81", "82", "91"};

    /**
     * A linear scan with equals, so a null argument matches nothing and returns false instead of
     * throwing.
     */
    public static boolean isValidAreaCode(String areaCode) {
        for (String item : areaCodes) {
            if (item.equals(areaCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * There is one weight per position of the first 17 digits, and weightedSum refuses any array
     * whose length differs from this one.
     */
    public static int[] checkWeights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Each char is parsed on its own, so a non-digit such as 'x' throws NumberFormatException;
     * isValidIdCard18 calls this only after isAllDigits has passed.
     */
    public static int[] toDigitArray(char[] chars) throws NumberFormatException {
        int[] digits = new int[chars.length];
        int count = 0;
        for (char ch : chars) {
            String value = String.valueOf(ch);
            digits[count++] = Integer.parseInt(value);
        }
        return digits;
    }

    public static String computeCheckChar(int sum) {
        String checkChar = null;
        // For a non-negative sum the remainder is 0..10 and exactly one case matches, while a
        // negative sum leaves the result null. For example, a sum of 16 gives 16 % 11 = 5, which
        // maps to "7".
        switch (sum % 11) {
            case 0:
                checkChar = "1";
                break;
            case 1:
                checkChar = "0";
                break;
            case 2:
                // This is lower case, so the caller compares with equalsIgnoreCase to accept an
                // upper-case X as well.
                checkChar = "x";
                break;
            case 3:
                checkChar = "9";
                break;
            case 4:
                checkChar = "8";
                break;
            case 5:
                checkChar = "7";
                break;
            case 6:
                checkChar = "6";
                break;
            case 7:
                checkChar = "5";
                break;
            case 8:
                checkChar = "4";
                break;
            case 9:
                checkChar = "3";
                break;
            case 10:
                checkChar = "2";
                break;
        }
        return checkChar;
    }

    public static int weightedSum(int[] digits) {

        // A length mismatch yields 0, which computeCheckChar then maps to "1" rather than
        // reporting an error.
        if (checkWeights.length != digits.length) {
            return 0;
        }

        int count = 0;

        // Only pairs with i == j add anything, so the result is the position-by-position product
        // sum; digits starting 1,1 followed by zeros give 1*7 + 1*9 = 16.
        for (int i = 0; i < digits.length; i++) {
            for (int j = 0; j < checkWeights.length; j++) {
                if (i == j) {
                    count = count + digits[i] * checkWeights[j];
                }
            }
        }

        return count;
    }

    /**
     * 判断是否是身份证号码
     *
     * @param idNumber 中国公民身份证号码
     * @return true：正确，false：错误
     */
    public static boolean isValidIdNumber(String idNumber) {
        // Every length other than 15 goes to the 18-character check, which itself rejects anything
        // that is not 18 long.
        if (idNumber == null || "".equals(idNumber)) {
            return false;
        }
        if (idNumber.length() == 15) {
            return isValidIdCard15(idNumber);
        } else {
            return isValidIdCard18(idNumber);
        }
    }

    public static boolean isAllDigits(String str) {
        // The * quantifier also accepts the empty string; the callers here pass only fixed,
        // non-empty lengths.
        return str.matches("^[0-9]*$");
    }

    public static boolean isValidIdCard15(String idNumber) {
        if (idNumber == null) {
            return false;
        }

        if (idNumber.length() != 15) {
            return false;
        }

        if (!isAllDigits(idNumber)) {
            return false;
        }

        String areaCode = idNumber.substring(0, 2);
        if (!isValidAreaCode(areaCode)) {
            return false;
        }

        // Characters 6..11 hold a two-digit year, month and day.
        String dateStr = idNumber.substring(6, 12);
        SimpleDateFormat formater = new SimpleDateFormat("yyMMdd");
        try {
            // SimpleDateFormat parses leniently by default, so an impossible date rolls over.
            // "990230" parses to 2 March and formats as "990302", which differs from the input and
            // is rejected.
            if (!formater.format(formater.parse(dateStr)).equals(dateStr)) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }

        return true;
    }

    public static boolean isValidIdCard18(String idNumber) {
        if (idNumber == null) {
            return false;
        }

        if (idNumber.length() != 18) {
            return false;
        }
        String betweenCode = idNumber.substring(0, 17);
        if (!isAllDigits(betweenCode)) {
            return false;
        }

        String areaCode = idNumber.substring(0, 2);
        if (!isValidAreaCode(areaCode)) {
            return false;
        }

        // Characters 6..13 hold a four-digit year, month and day, checked by the same round trip
        // as the 15-character form.
        String dateStr = idNumber.substring(6, 14);
        SimpleDateFormat formater = new SimpleDateFormat("yyyyMMdd");
        try {
            if (!formater.format(formater.parse(dateStr)).equals(dateStr)) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }

        // The 18th character is the check character and may be a letter, which is why only the
        // first 17 characters were tested as digits.
        String checkChar = idNumber.substring(17, 18);
        char[] cs = betweenCode.toCharArray();
        int[] digits = toDigitArray(cs);
        int sum = weightedSum(digits);
        String computedCheckChar = computeCheckChar(sum);
        if (computedCheckChar == null) {
            return false;
        }

        if (!checkChar.equalsIgnoreCase(computedCheckChar)) {
            return false;
        }
        return true;
    }
}
