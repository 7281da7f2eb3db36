/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, and encode and
 * encrypt delegate to md5. Null or empty input gives an empty string, as does a missing MD5
 * algorithm.
 */
package app.captcha.request;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String msg) {
        if(TextUtils.isEmpty(msg)){
            return "";
        }
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");

            byte[] digest = md.digest(msg.getBytes());
            String strDes = "";
            for (byte b : digest) {
                String temp = Integer.toHexString(b & 0xff);
                // Pads single-digit values so each byte gives two characters, e.g. 0x0a becomes
                // "0a" rather than "a".
                temp = temp.length() == 1 ? "0" + temp : temp;
                strDes += temp;
            }
            return strDes;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** 密码在发送前的转换：小写十六进制 MD5 */
    public static String encode(String msg) {
        return md5(msg);
    }

    public static String encrypt(String msg) {
        return md5(msg);
    }
}
