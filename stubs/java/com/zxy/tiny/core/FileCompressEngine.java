// Stand-in for Tiny's FileCompressEngine: decodes the source file subsampled by powers of two while
// its longer side stays at least 1280 px, writes it as JPEG into the cache directory on a worker thread and reports the
// result to the callback on the main thread.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Of the options, only config is read, and the JPEG quality is fixed at 76. Any failure, a
 * non-image included, reaches the callback as false with a null path and the throwable. A 4000 px
 * longer side gets inSampleSize 2, decoding at 2000 px.
 */
public class FileCompressEngine {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 76;
    private final String source;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    public FileCompressEngine(String source) {
        this.source = source;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    public void compress(FileCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String out = null;
            Throwable error = null;
            try {
                out = compressNow();
            } catch (Throwable t) {
                error = t;
            }
            final String result = out;
            final Throwable failure = error;
            main.post(() -> callback.callback(result != null, result, failure));
        }).start();
    }

    private String compressNow() throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not an image: " + source);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = options.config;
        decode.inSampleSize = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / (decode.inSampleSize * 2) >= MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source, decode);
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode: " + source);
        }
        File dir = Tiny.getInstance().getContext() != null
                ? Tiny.getInstance().getContext().getCacheDir() : new File(source).getParentFile();
        File target = new File(dir, "tiny_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        }
        bitmap.recycle();
        return target.getAbsolutePath();
    }
}
