/*
 * Compresses bytes in GZIP format, either a whole array into a new array or an input stream into
 * an output stream, with the array form routed through the stream form. Checked I/O errors are
 * rethrown without being declared.
 */
package app.captcha.request;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import lombok.SneakyThrows;

public class GzipUtils {


        /**
         * GZIP 压缩 (byte[]返回版)
         */
        @SneakyThrows
        public static byte[] compress(byte[] data)  {
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            compress(in, out);
            // Read after the stream form has finished the GZIP data, so the trailer is included.
            byte[] compressed = out.toByteArray();
            out.flush();
            out.close();
            in.close();
            return compressed;
        }

        /**
         * GZIP 压缩 (流压缩版)
         */
        @SneakyThrows
        public static void compress(InputStream in, OutputStream out)  {

                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(out);

                byte[] buffer = new byte[1024];
                int offset = 0;
                while((offset = in.read(buffer, 0, buffer.length)) != -1){
                    gZIPOutputStream.write(buffer, 0, offset);
                }
                gZIPOutputStream.finish();
                // This also closes the caller's output stream, while the input stream is left
                // open.
                gZIPOutputStream.close();

        }
}
