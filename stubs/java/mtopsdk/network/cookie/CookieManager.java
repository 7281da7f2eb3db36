// Stand-in for Alibaba mtopsdk's CookieManager: cookies are left to android.webkit.CookieManager.
package mtopsdk.network.cookie;

import android.content.Context;

public class CookieManager {

    public static void setup(Context context) {
    }
}
