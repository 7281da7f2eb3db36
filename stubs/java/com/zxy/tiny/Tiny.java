// Stand-in for Tiny, the image compressor: source(path).asFile() gives an engine that compresses the
// file through BitmapFactory/Bitmap (see FileCompressEngine).
package com.zxy.tiny;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.zxy.tiny.core.FileCompressEngine;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();
    private Context context;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Tiny debug(boolean debug) {
        return this;
    }

    public void init(Application application) {
        this.context = application;
    }

    public Context getContext() {
        return context;
    }

    public Source source(String path) {
        return new Source(path);
    }

    public static class Source {
        private final String path;

        Source(String path) {
            this.path = path;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(path);
        }
    }

    /**
     * Holds only the bitmap config; Tiny's options also carry quality, size and output file.
     */
    public static class FileCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }
}
