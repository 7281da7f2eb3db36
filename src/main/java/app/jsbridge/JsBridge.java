/*
 * Exposes methods that a WebView page calls from JavaScript to share content, open app screens,
 * dial, chat and pay. Each share entry first turns its JSON argument into ShareData through
 * parseShareData and stops silently when that returns null. QQ, Qzone and WeChat shares hand the
 * data to ShareController with a numeric code. The system share builds its own ACTION_SEND
 * chooser. Navigation entries start activities from the stored context, and several of them finish
 * that context afterwards.
 */
package app.jsbridge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.dialog.ShareController;
import app.common.util.ImageFileUtils;
import app.common.util.ImageLoadUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import common.app.ActivityRouter;
import common.app.base.share.bean.ShareData;
import common.app.im.event.Chat;
import common.app.im.pojo.GoodsSend;
import common.app.mall.PaymentOptions;
import common.app.my.Web;

import java.util.Map;

public class JsBridge {
    /**
     * Configured to serialize nulls, but the code here only uses it to parse JSON coming from the
     * page.
     */
    public Gson mJsonParser;
    public static final String METHOD_NAME = "androidapp";


    public Context context;
    public Bitmap cachedBitmap = null;
    /**
     * Tag of the page hosting the bridge; toPay forwards it and uses it to decide whether to close
     * a Web screen.
     */
    public String fromPage;


    public JsBridge(Context context, String fromPage) {
        this.fromPage = fromPage;
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        mJsonParser = builder.create();
        this.context = context;
    }


    /**
     *  根据图片路径查询 MediaStore 中的 content uri,查不到时插入一条记录
     */
    public static Uri getImageContentUri(Context context, String path) {
        // Looks for an existing MediaStore image row whose DATA column equals the file path.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);
        Uri uri = null;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                uri = Uri.withAppendedPath(baseUri, "" + id);
            }
            // Closed whether or not a row matched, before any insert below.
            cursor.close();
        }

        // With no matching row, a new row holding only the path is inserted, and the insert result
        // is returned as is.
        if (uri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        return uri;
    }


    public final ShareData parseShareData(String shareDataJson) {
        Log.d("log" , "shareDataJson=" + shareDataJson);
        ShareData shareData = null;
        // Any parse exception yields null. Gson also returns null for null or empty input, and
        // every share method treats null as "do nothing".
        try {
            shareData = mJsonParser.fromJson(shareDataJson, ShareData.class);
        } catch (Exception e) {
            e.printStackTrace();
            shareData = null;
        }

        return shareData;
    }

    /**
     *  分享到QQ好友
     * @param shareDataJson javascript object as json
     */
    @JavascriptInterface
    public void shareToQQ(String shareDataJson) {
        ShareData shareData = parseShareData(shareDataJson);
        if (shareData == null) {
            return;
        }
        // shareToQZONE makes the same call with 2; the code is the only difference between the two
        // QQ entries.
        new ShareController(context, shareData).shareToQq(1);
    }

    /**
     *  分享到Qzone, shareToQQ 和 shareToQZONE是同一个,只是传入的类型参数不同
     * @param shareDataJson javascript object as json
     */
    @JavascriptInterface
    public void shareToQZONE(String shareDataJson) {
        ShareData shareData = parseShareData(shareDataJson);
        if (shareData == null) {
            return;
        }
        new ShareController(context, shareData).shareToQq(2);
    }

    /**
     *  系统分享,有链接和图片时先加载图片再分享图片,否则分享文本
     * @param shareDataJson javascript object as json
     */
    @JavascriptInterface
    public void shareToSystem(final String shareDataJson) {
        Log.d("jsb", "shareToSystem: " + shareDataJson);
        ShareData shareData = parseShareData(shareDataJson);
        if (shareData == null) {
            return;
        }

        String shareTitle = shareData.title;
        String shareContent = shareData.content ;
        String shareUrl = shareData.getLink();
        String headImage = shareData.logo;
        // Link is appended straight after the content with no separator, and a null part becomes
        // the text "null".
        String content = shareContent + shareUrl;
        final Intent share = new Intent(Intent.ACTION_SEND);
        // Image sharing needs both a link and a logo; if either is missing, a plain text chooser
        // opens instead.
        if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(headImage)) {
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, content);
            context.startActivity(Intent.createChooser(share, shareTitle));
            return;
        }


        // The load runs on the main thread, and the chooser opens only from the bitmap callback.
        // When the bitmap is null, nothing is shown.
        Observable.just(true)
                .doOnNext(value -> ImageLoadUtils.loadBitmap(context, headImage, null, bitmap -> {
                    if (bitmap != null) {
                        // The bitmap is written to a JPEG file and then resolved to a MediaStore
                        // content uri, so the receiving app can read it.
                        String path = ImageFileUtils.saveBitmapAsJpeg(bitmap);
                        // Only the stream extra is set on this path, so an image share carries no
                        // text.
                        share.putExtra(Intent.EXTRA_STREAM, getImageContentUri(context, path));
                        share.setType("image/*");
                        context.startActivity(Intent.createChooser(share, shareTitle));
                    }
                }))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     *  微信好友
     * @param shareDataJson javascript object as json
     */
    @JavascriptInterface
    public void shareToWx(String shareDataJson) {
        ShareData shareData = parseShareData(shareDataJson);
        if (shareData == null) {
            return;
        }
        // shareToWxCircle makes the same call with 4.
        new ShareController(context, shareData).loadLogoAndShare(3);
    }

    /**
     *  微信朋友圈
     * @param shareDataJson javascript object as json
     */
    @JavascriptInterface
    public void shareToWxCircle(String shareDataJson) {
        ShareData shareData = parseShareData(shareDataJson);
        if (shareData == null) {
            return;
        }
        new ShareController(context, shareData).loadLogoAndShare(4);
    }

    /**
     *  跳到app  本方法只处理首页,之后关闭当前页面
     * @param action 页面名
     */
    @JavascriptInterface
    public void toApp(String action) {
        // Only "Index" opens the main screen. Any action still casts the context to Activity and
        // finishes it.
        if ("Index".equals(action)) {
            context.startActivity(ActivityRouter.getMainActivityIntent(context));
        }
        ((Activity) context).finish();
    }

    /**
     *  打电话
     * @param number 电话号码
     */
    @JavascriptInterface
    public void toCall(String number) {
        // ACTION_DIAL opens the dialer with the number filled in, e.g. "12345" becomes tel:12345.
        // It does not place the call.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(phoneIntent);
    }

    /**
     *  跳到聊天页
     * @param reciveAccountId 对方账号
     * @param reciveAccountName 对方昵称
     *
     */
    @JavascriptInterface
    public void toChat(String reciveAccountId, String reciveAccountName) {
        // Opens the conversation fragment by its class name and passes a Chat built from the
        // account id and nickname.
        Chat chat = new Chat(0, reciveAccountId, reciveAccountName, true);
        ActivityRouter.startPContentActivity(context, "messager.app.im.ui.fragment.conversion.ConversionFragment", chat);
    }

    /**
     *  带参数,沟通(跳转到商品),商品解析失败时按普通聊天处理
     * @param reciveAccountId 对方账号
     * @param reciveAccountName 对方昵称
     * @param goodsSendJsonString 商品信息json
     *
     */
    @JavascriptInterface
    public void toChat(String reciveAccountId, String reciveAccountName, String goodsSendJsonString) {
        // If Gson returns null, the field write below throws, and the empty catch leaves goodsSend
        // null. Invalid JSON also ends with goodsSend null.
        GoodsSend goodsSend = null;
        try {
            goodsSend = mJsonParser.fromJson(goodsSendJsonString, GoodsSend.class);
            goodsSend.nickName = reciveAccountName;
            goodsSend.account = reciveAccountId;
        } catch (Exception e) {

        }

        // Goods that fail to parse fall back to the plain chat overload.
        if (goodsSend == null) {
            toChat(reciveAccountId, reciveAccountName);
        } else {

            // Same fragment as a plain chat, but it receives the GoodsSend with the recipient's
            // account and nickname filled in above.
            ActivityRouter.startPContentActivity(context, "messager.app.im.ui.fragment.conversion.ConversionFragment", goodsSend);
        }
    }

    /**
     *  跳到app 处理首页(Index)和商品详情(ProductDetail),商品详情需要同时传递 产品id,例如toApp('ProductDetail', '{"id":"12345"}');
     * @param page 页面名
     * @param json 页面参数
     */
    @JavascriptInterface
    public void toApp(String page, String json) {
        // An empty page returns without finishing the current screen.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        if ("Index".equals(page)) {
            context.startActivity(ActivityRouter.getMainActivityIntent(context));
        } else if ("ProductDetail".equals(page)) {
            try {
                // Expects a flat object of string values, e.g. {"id":"12345"} opens
                // CommodityDetails with productId "12345". A map without "id" starts nothing, but
                // the page is still finished.
                Map<String, String> map = mJsonParser.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
                if (map != null && map.containsKey("id")) {
                    String id = map.get("id");
                    Intent intent = ActivityRouter.getIntent(context, "com.shop.app.mall.CommodityDetails");
                    intent.putExtra("productId", id);
                    context.startActivity(intent);
                }

            } catch (Exception e) {
                // A parse failure returns before the finish below, so the current page stays open.
                e.printStackTrace();
                return;
            }
        }

        // Unlike toApp(String), this checks the context type before finishing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @JavascriptInterface
    public void toPay(String orderId, String orderType) {
        // Opens PaymentOptions with the order id and type, an empty money extra and the caller's
        // fromPage tag.
        Intent intent = new Intent(context, PaymentOptions.class);
        intent.putExtra("id", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("money", "");
        intent.putExtra("fromPage", fromPage);
        // Only for zhongchouPage or quickPage is the hosting Web screen closed; from any other
        // page it stays open behind the payment screen.
        if (context instanceof Web && ("zhongchouPage".equals(fromPage) || "quickPage".equals(fromPage))) {
            ((Web) context).finish();
        }
        context.startActivity(intent);
    }
}
