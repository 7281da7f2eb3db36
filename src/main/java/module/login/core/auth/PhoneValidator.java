package module.login.core.auth;

import java.util.regex.Pattern;

/**
 * Checks a mainland mobile number: 11 digits starting with 1, as the other screens check it.
 */
public class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[0-9]{10}$");

    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isValid(phone);
    }
}
