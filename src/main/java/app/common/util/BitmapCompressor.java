/*
 * Re-encodes a bitmap as JPEG until the encoded bytes drop below about 100 KB, then decodes those
 * bytes into a new Bitmap.
 */
package app.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapCompressor {

    public static Bitmap compressBitmap(Bitmap originalBitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // 设置压缩质量，初始质量为100
        int quality = 100;
        // 默认质量为80
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        // 循环压缩，直到图片大小小于100KB
        while (outputStream.toByteArray().length / 1024 > 100) {
            // Integer division keeps the loop going while the encoding is 103424 bytes or more.
            // reset clears the previous attempt, so only the newest encoding is measured.
            outputStream.reset();
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            // Inside the loop the qualities tried are 100, 90, and so on down to 10. After the
            // pass at 10 the loop stops, even if the image is still too large.
            quality -= 10;
            // 防止压缩质量低于0
            if (quality <= 0) {
                break;
            }
        }

        //将压缩后图片转换为Bitmap图片
        return BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()), null, null);
    }

}
