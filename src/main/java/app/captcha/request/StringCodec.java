/*
 * Turns a string of character pairs back into bytes, XORs each byte with a repeating
 * seven-character key and builds a String from the result with the platform charset.
 */
package app.captcha.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class StringCodec {

    /**
     * Runs decodeString on a fixed built-in input.
     */
    public static String decodeDefault() {
        return decodeString("");
    }

    //每两个字符还原成一个字节，再逐字节异或还原
    public static String decodeString(String arg) {
        int i;
        String xorString = "";
        String sourceString = arg;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(sourceString.length() / 2);
        i = 0;
        // Each step consumes two characters to make one byte, so the input length must be even or
        // charAt(i + 1) throws.
        while (i < sourceString.length()) {
            byte mask = (byte) ((("".indexOf(sourceString.charAt(i)) << 4)
                    | "".indexOf(sourceString.charAt(i + 1))) & 0xFF);
            byteArrayOutputStream.write(mask);
            i += 2;
        }

        byte[] data = byteArrayOutputStream.toByteArray();
        for (i = 0; i < data.length; i++) {
            // The key position cycles by i % 7, e.g. byte 9 uses key index 2.
            data[i] ^= xorString.charAt(i % 7);
        }
        String result = new String(data);
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return result;
    }
}
