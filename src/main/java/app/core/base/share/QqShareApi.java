/*
 * Sends QQ shares through the Tencent SDK. The constructor creates one Tencent instance for the
 * app id, and each share method fills a Bundle of share keys and passes it, with the caller's
 * listener, to shareToQQ. The web method sends the title, summary, target URL and image URL. The
 * image method sends a local image path and the app name. In both methods, shareType 1 sets cflag
 * 0x02 and any other value sets 0x01; this is the only difference between the branches. The
 * context passed to a share method must be an Activity, because it is cast before the call.
 */
package app.core.base.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

/**
 * qq 分享
 *
 */
public class QqShareApi {

    /**
     * Created once by the constructor and reused by both share methods.
     */
    public Tencent tencent;

    public QqShareApi(Context context, String qqAppId) {
        tencent = Tencent.createInstance(qqAppId, context);
    }

    public void shareWebToQq(int shareType,
                             String title,
                             String desc,
                             String url,
                             String img_url,
                             Context context,
                             QqShareListener callback) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        //标题
        params.putString("title", title);
        //摘要
        params.putString("summary", desc);
        //内容地址
        params.putString("targetUrl", url);
        //网络图片地址
        params.putString("imageUrl", img_url);
        // 分享的应用名
        params.putString("appName", "");

        if (shareType == 1) {
            params.putInt("cflag", 0x02);
            tencent.shareToQQ((Activity) context, params, callback);
        } else {
            params.putInt("cflag", 0x01);
            tencent.shareToQQ((Activity) context, params, callback);
        }
    }

    public void shareImageToQq(int shareType,
                               String imageLocalUrl,
                               String appName,
                               String targetUrl,
                               String title,
                               Context context,
                               QqShareListener callback) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", imageLocalUrl);
        params.putString("appName", appName);
        params.putInt("req_type", 5);
        if (shareType == 1) {
            params.putInt("cflag", 0x02);
            tencent.shareToQQ((Activity) context, params, callback);
        } else {
            params.putInt("cflag", 0x01);
            tencent.shareToQQ((Activity) context, params, callback);
        }
    }

}
