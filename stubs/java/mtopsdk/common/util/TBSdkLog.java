// Stand-in for Alibaba mtopsdk's TBSdkLog: logs through android.util.Log.
package mtopsdk.common.util;

import android.util.Log;

public class TBSdkLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
