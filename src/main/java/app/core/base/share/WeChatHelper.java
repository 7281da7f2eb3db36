/*
 * Shares web pages to WeChat through its open SDK and reports the outcome to a QqShareListener.
 * The constructor creates the API and registers it for the app id. shareWebpage stores the
 * listener in a static field, builds a page message with a 120x120 thumbnail and sends it.
 * onWxResponse later maps a response code onto that stored listener, so the most recent
 * shareWebpage call across all instances owns the callback.
 */
package app.core.base.share;

import app.core.DrawableIds;
import app.update.util.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * wx 分享
 * <p>
 */
public class WeChatHelper {

    public static QqShareListener callback;

    public IWXAPI wxApi;

    public WeChatHelper(Context context, String wxAppId) {
        wxApi = WXAPIFactory.createWXAPI(context, wxAppId, false);
        wxApi.registerApp(wxAppId);
    }

    /**
     * Only ERR_OK, ERR_USER_CANCEL and ERR_AUTH_DENIED reach the callback; ERR_AUTH_DENIED passes
     * a null error, and other codes are ignored.
     */
    public static void onWxResponse(int errCode) {
        if (callback != null) {
            switch (errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    callback.onCancelled();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    callback.onFailed(null);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    callback.onSuccess();
                    break;
            }
        }
    }

    public final String buildTransaction(final String type) {
        // The time in milliseconds followed by the type, e.g. 1234 and "webpage" give
        // "1234webpage".
        return System.currentTimeMillis() + type;
    }

    public final void sendMessage(int shareType, WXMediaMessage msg, String transaction) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // shareType 4 posts to the timeline scene; any other value sends to a chat session.
        req.scene = shareType == 4 ?
                SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    public void shareWebpage(int shareType, String title, String desc, String webpageUrl,
                             Bitmap thumb, Context context, final QqShareListener callback) {
        WeChatHelper.callback = callback;

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;

        // With no thumbnail, the launcher icon is decoded from resources instead.
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(context.getResources(), DrawableIds.ic_launcher);
        }

        // Scaled with filtering to a fixed 120x120 before conversion to the byte array that
        // WXMediaMessage takes as its thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
        msg.thumbData = BitmapUtils.toThumbData(thumbBmp);

        String transaction = buildTransaction("webpage");

        sendMessage(shareType, msg, transaction);
    }
}
