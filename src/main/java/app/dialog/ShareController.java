/*
 * Drives the share menu: each click dismisses the dialog and routes by an integer type (1 and 2
 * through shareToQq, 3 and 4 through the logo load and dispatchShare) or opens in-app chat
 * screens. The constructor copies fields from ShareData, fills an empty title or content with the
 * app name, starts a logo load, and creates QqShareApi or WeChatHelper only for keys found in
 * ApiPreferences. Without a key, sharing falls back to ShareSender. Static accessors and helpers
 * let ShareImageTask and ShareToTargetTask reach controller state from worker and UI threads.
 */
package app.dialog;

import app.common.util.ApiPreferences;
import app.common.util.ImageLoadUtils;
import app.common.util.ShareSender;
import app.common.util.ThreadPools;
import app.core.AppState;
import app.core.DrawableIds;
import app.core.StringIds;
import app.core.ViewIds;
import app.core.base.share.QqShareApi;
import app.core.base.share.QqShareListener;
import app.core.base.share.WeChatHelper;
import app.qr.QrCodeHandler;
import app.update.util.BitmapUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import common.app.ActivityRouter;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.share.bean.ShareData;
import common.app.im.pojo.Share2Con;
import common.app.my.view.ShareQrCodeDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * APP分享中心
 */

public class ShareController implements View.OnClickListener {

    /**
     * Set by initShareHandlers only when ApiPreferences holds a non-empty key for it.
     */
    public WeChatHelper wechatShare;
    public Context context;

    public String content;
    /**
     * Filled with the app name by the constructor when the share data has none, as is content.
     */
    public String title;
    public String url;
    /**
     * A relative path gets HttpMethods.BASE_SITE prepended in the constructor; values starting
     * with http or data:image are kept as given.
     */
    public String logo;
    /**
     * Passed through as the listener to the QqShareApi and WeChatHelper share calls.
     */
    public QqShareListener shareCallback;// 分享回调
    /**
     * The value "live_video_rooms" makes shareToFriends forward the table name and dataId along
     * with the content.
     */
    public String dataTable;// 判断是否是直播信息
    public String dataId;// 用于直播

    public Intent intent;

    public ShareSender shareSender;

    public Dialog dialog;

    /**
     * Starts as the launcher icon and is replaced by the loaded logo resized to 48x48;
     * dispatchShare hands whatever it holds at call time to WeChatHelper.
     */
    public Bitmap logoBitmap;// 分享用到的logo bitmap

    public QqShareApi qqShare;

    public ShareData shareData;

    public ShareController(Context context, ShareData shareData) {
        this.context = context;
        this.content = shareData.content;
        this.url = shareData.getUrl();
        this.title = shareData.title;
        this.logo = shareData.logo;
        this.dataTable = shareData.data_table;
        this.dataId = shareData.data_id;
        this.shareData = shareData;
        shareSender = new ShareSender(this.context);

        // Example: a logo of "upload/a.png" becomes HttpMethods.BASE_SITE + "upload/a.png".
        if (!TextUtils.isEmpty(logo) && !logo.startsWith("http") && !logo.startsWith("data:image")) {
            logo = HttpMethods.BASE_SITE + logo;
        }

        if (TextUtils.isEmpty(title)) {
            this.title = this.context.getString(StringIds.app_name);
        }
        if (TextUtils.isEmpty(content)) {
            this.content = this.context.getString(StringIds.app_name);
        }

        // 如果获取到的bitmap为null,使用默认程序图标
        if (logoBitmap == null) {
            logoBitmap = BitmapFactory.decodeResource(this.context.getResources(), DrawableIds.ic_launcher);
        }

        if (!TextUtils.isEmpty(logo)) {
            // 将logo缩放为48x48
            ImageLoadUtils.loadBitmap(context, logo, null, bitmap -> {
                // The callback may run later; until it does, logoBitmap holds the launcher icon,
                // and a null result keeps the current bitmap.
                if (bitmap != null) {
                    logoBitmap = bitmap;
                }
                // The check is on the field, not on the callback result, so the launcher icon is
                // resized too when the load yields null.
                if (logoBitmap != null && logoBitmap.getByteCount() > 0) {
                    logoBitmap = BitmapUtils.resize(logoBitmap, 48, 48);
                }
            });
        }

        initShareHandlers();

    }

    /**
     * 初始化分享处理器
     */
    public final void initShareHandlers() {
        // A null or empty key leaves qqShare unset; shareToQq checks the same key again before
        // using it.
        if (ApiPreferences.getShareqq() != null && !TextUtils.isEmpty(ApiPreferences.getShareqq())) {
            qqShare = new QqShareApi(context, ApiPreferences.getShareqq());
        }
        if (ApiPreferences.getSharewx() != null && !TextUtils.isEmpty(ApiPreferences.getSharewx())) {
            wechatShare = new WeChatHelper(context, ApiPreferences.getSharewx());
        }
    }

    /**
     * 分享到QQ
     */
    public void shareToQq(int type) {
        if (ApiPreferences.getShareqq() != null && !TextUtils.isEmpty(ApiPreferences.getShareqq())) {
            // With no url to link to, the logo is downloaded and shared as a local image on a pool
            // thread through ShareImageTask; otherwise a web link card is shared directly.
            if (TextUtils.isEmpty(url)) {
                ThreadPools.getMultiPool().execute(new ShareImageTask(ShareController.this, type));
            } else {
                qqShare.shareWebToQq(type, title, content, url, logo, context, shareCallback);
            }

        } else {
            // This path uses the raw shareData title and content, not the app-name defaults filled
            // in by the constructor.
            shareSender.send(shareData.title + shareData.content, url, ShareSender.DEFAULT_TYPE, null);
        }

    }

    /**
     * 加载logo并分享
     */
    public void loadLogoAndShare(int type) {
        if (!TextUtils.isEmpty(logo)) {
            // dispatchShare is called inside the callback, so the share follows the load instead
            // of racing it as the constructor's load does.
            ImageLoadUtils.loadBitmapWithFailCallback(context, logo, null, bitmap -> {
                if (bitmap != null) {
                    logoBitmap = bitmap;
                }
                if (logoBitmap != null && logoBitmap.getByteCount() > 0) {
                    logoBitmap = BitmapUtils.resize(logoBitmap, 48, 48);
                }

                // 执行分享
                dispatchShare(type);
            });
        } else {
            dispatchShare(type);
        }
    }

    /**
     * 分享到聊天成员
     */
    public void shareToGroupChat() {
        // Text is title and content joined by a space; the url gets "/inapp" appended.
        String text = title + " " + content;

        ArrayList<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(logo)) {
            list.add(logo);
        }

        try {
            // The group chat screen is looked up by class name at run time; any failure in this
            // block, such as the class being absent or url being null, is swallowed.
            Class clz = Class.forName("com.newsc.app.im.ui.fragment.new_chat.GroupChat");
            Intent intent = new Intent(context, clz);
            intent.putExtra("sharetext", text.trim());
            intent.putExtra("shareurl", url.trim() + "/inapp");
            intent.putStringArrayListExtra("imglist", list);
            context.startActivity(intent);
        } catch (Exception t) {

        }

        // Refers to the controller's public intent field, not the local Intent built in the try
        // block.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 根据不同type进行分享
     */
    public final void dispatchShare(int type) {
        // With a WeChat key both type 3 and type 4 send a web page card with logoBitmap; without
        // one, type 4 builds an image and other types go to ShareSender with the logo URL.
        if (ApiPreferences.getSharewx() != null && !TextUtils.isEmpty(ApiPreferences.getSharewx())) {
            wechatShare.shareWebpage(type, title, content, url, logoBitmap, context, shareCallback);
        } else {
            if (type == 4) {
                // 分享朋友圈时，获取背景图，叠加二维码，以图片方式分享。
                ThreadPools.getMultiPool().execute(new Runnable()
                {
                    @Override
                    public void run() {
                        // Nothing is shared when the share data has no background image or its
                        // download returns null.
                        if (getShareData(ShareController.this).bg_app_share != null) {
                            Bitmap bgBitmap = downloadBitmap(getShareData(ShareController.this).bg_app_share);
                            if (bgBitmap == null) {
                                return;
                            }
                            Bitmap shareImg;
                            // With a url its QR code is drawn centred over the background;
                            // otherwise the background alone is shared.
                            if (getUrl(ShareController.this) != null && !TextUtils.isEmpty(getUrl(ShareController.this))) {
                                Bitmap qrbitmap = QrCodeHandler.createQrBitmap(getUrl(ShareController.this));
                                shareImg = overlayCenter(bgBitmap, qrbitmap);
                            } else {
                                shareImg = bgBitmap;
                            }
                            // The file name is fixed, so each share overwrites the previous
                            // shareapp.jpg.
                            final String imagePath = saveBitmapToCamera(shareImg, "shareapp");

                            ((Activity) getContext(ShareController.this)).runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run() {

                                    getShareSender(ShareController.this).sendImage(getShareData(ShareController.this).title + getShareData(ShareController.this).content,
                                            getUrl(ShareController.this), imagePath);
                                }
                            });
                        }
                    }
                });
            } else {
                shareSender.sendWithLogo(shareData.title + shareData.content, url, ShareSender.DEFAULT_TYPE, logo);
            }
        }
    }

    /**
     * 分享给好友
     */
    public void shareToFriends() {

        // Live room shares carry the table and id and keep the url as is; all others get "/inapp"
        // appended.
        if (dataTable != null && dataTable.equals("live_video_rooms")) {
            ActivityRouter.startPContentActivity(context, "messager.app.im.ui.fragment.conversion.forward.ForwardFragment", new Share2Con(logo, url, title, content, dataTable, dataId));
        } else {
            ActivityRouter.startPContentActivity(context, "messager.app.im.ui.fragment.conversion.forward.ForwardFragment", new Share2Con(logo, url + "/inapp", title, content));
        }
    }

    /**
     * Static accessors like this one let the helper Runnables read controller state.
     */
    public static ShareData getShareData(ShareController shareController) {
        return shareController.shareData;
    }


    /**
     * Every branch dismisses dialog first, so the public dialog field must be assigned before any
     * click arrives.
     */
    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        if (viewId == ViewIds.share_weixin) {// 分享到微信chat
            dialog.dismiss();
            loadLogoAndShare(3);
        } else if (viewId == ViewIds.share_f_circle) { // 分享到微信moments
            dialog.dismiss();
            loadLogoAndShare(4);
        } else if (viewId == ViewIds.share_qq) { // 分享到QQ

            dialog.dismiss();
            shareToQq(1);
        } else if (viewId == ViewIds.share_qq_circle) {// 分享到QQ空间

            dialog.dismiss();
            shareToQq(2);
        } else if (viewId == ViewIds.share_my_friends) { // 分享给我的好友
            dialog.dismiss();
            shareToFriends();
        } else if (viewId == ViewIds.share_my_circle) {// 分享给我的圈子
            dialog.dismiss();
            shareToGroupChat();
        } else if (viewId == ViewIds.qrcode) { // 查看二维码
            dialog.dismiss();
            // Casts context to Activity, so this branch needs an Activity context.
            new ShareQrCodeDialog((Activity) context).showQrCode(1, url);
        } else if (viewId == ViewIds.cancle) { // 取消
            dialog.dismiss();
        }

    }

    public static String getUrl(ShareController shareController) {
        return shareController.url;
    }

    public static ShareSender getShareSender(ShareController shareController) {
        return shareController.shareSender;
    }

    public static Context getContext(ShareController shareController) {
        return shareController.context;
    }

    public static String getContent(ShareController shareController) {
        return shareController.content;
    }

    public static String getTitle(ShareController shareController) {
        return shareController.title;
    }

    public static QqShareListener getShareCallback(ShareController shareController) {
        return shareController.shareCallback;
    }

    public static QqShareApi getQqShare(ShareController shareController) {
        return shareController.qqShare;
    }

    /**
     * Draws bg unchanged into a new bitmap of the same size and config, then fg on top at the
     * computed offset. Example: a 1080-wide background and a 300-wide QR code give left = (1080 -
     * 300) / 2 = 390. Negative offsets clamp to 0, so a foreground larger than the background
     * starts at the edge instead of off the canvas.
     */
    public static Bitmap overlayCenter(Bitmap bg, Bitmap fg) {
        int bgWidth = bg.getWidth();
        int fgWidth = fg.getWidth();
        int bgHeight = bg.getHeight();

        int left = (bgWidth - fgWidth) / 2;
        if (left < 0) {
            left = 0;
        }
        int top = (bgHeight - fgWidth) / 2;
        if (top < 0) {
            top = 0;
        }

        Bitmap newBmp = Bitmap.createBitmap(bgWidth, bgHeight, bg.getConfig());
        Canvas canvas = new Canvas(newBmp);
        canvas.drawBitmap(bg, new Matrix(), null);
        canvas.drawBitmap(fg, left, top, null);

        return newBmp;
    }

    // 此方法用来下载网络图片
    public static Bitmap downloadBitmap(String url)
    {
        // Returns null when the URL is malformed, the connection fails, or the stream does not
        // decode as an image, since decodeStream returns null for undecodable data. It does
        // blocking network I/O, so callers here run it on pool threads.
        Bitmap bitmap = null;

        URL imageUrl = null;
        try {
            imageUrl = new URL(url);
            URLConnection con = imageUrl.openConnection();          //打开网络链接
            con.connect();

            InputStream is = con.getInputStream();                      //输入流读取图片

            bitmap = BitmapFactory.decodeStream(is);                  //生成一个位图对象
        } catch (IOException e) {

            e.printStackTrace();
        }

        return bitmap;
    }

    // 此方法用来把位图写入到相机路径
    public static String saveBitmapToCamera(Bitmap bitmap, String filename)
    {
        File myFile = null;
        FileOutputStream fOut = null;
        // Resulting file: the app's external files directory, then DCIM/Camera, then filename plus
        // ".jpg"; mkdirs creates any missing folders.
        String cameraPath = AppState.getContext().getExternalFilesDir(null) + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        try {
            myFile = new File(cameraPath, filename + ".jpg");
            myFile.getParentFile().mkdirs();
            fOut = new FileOutputStream(myFile.toString());
            // JPEG at quality 90. A null bitmap, as from a failed download, throws here, the
            // exception is swallowed, and the path is still returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
        } catch (Exception e) {


            e.getStackTrace();

        } finally {
            // The stream is closed whether or not the write succeeded.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {


                    e.printStackTrace();
                }
            }
        }

        return myFile.getPath();
    }
}
