// Stand-in for Tencent MMKV: the served library loads its native libmmkv at class init, which no
// plain JVM has. The app only initialises it and stores nothing through it.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {

    /** Returns the store's root directory, as MMKV does. */
    public static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }
}
