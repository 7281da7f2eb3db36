/*
 * Keeps one shared static key string and produces random strings drawn from digits and lowercase
 * letters.
 */
package app.captcha.request;

import java.util.Random;

public final class CipherKeys {

    public static String key="";

    public static String randomString(int length){
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        char[] ch = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
        // A length of zero or less skips the loop and returns an empty string.
        for (int i = 0; i < length; i++) {
            sb.append(ch[random.nextInt(ch.length)]);
        }
        return sb.toString();
    }
}
