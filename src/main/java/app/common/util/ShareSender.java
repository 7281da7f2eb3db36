package app.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.update.util.ToastUtil;

import java.io.File;

/**
 * Shares text, a link and a local picture through the system's send screen, when no share SDK
 * key is set. A target app (and optionally one of its screens) can be named.
 */
public class ShareSender {

    /** Plain text; a picture, when there is one, changes it to an image share. */
    public static final String DEFAULT_TYPE = "text/plain";
    /** No picture: only the text and the link are shared. */
    public static final String DEFAULT_IMAGE = null;

    private static final String WECHAT = "com.tencent.mm";
    private static final String WECHAT_MOMENTS = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QZONE = "com.qzone";

    private final Context context;

    public ShareSender(Context context) {
        this.context = context;
    }

    public void send(String text, String url, String type, String imagePath) {
        share(null, null, text, url, type, imagePath);
    }

    /**
     * The logo goes along when it is a picture on this device; a remote logo leaves a text share.
     */
    public void sendWithLogo(String text, String url, String type, String logo) {
        share(null, null, text, url, type, logo);
    }

    public void sendImage(String text, String url, String imagePath) {
        share(null, null, text, url, DEFAULT_TYPE, imagePath);
    }

    public void shareToWeChat(String text, String url, String imagePath, String component) {
        share(WECHAT, component, text, url, DEFAULT_TYPE, imagePath);
    }

    public void shareImageToMoments(String text, String url, String imagePath) {
        share(WECHAT, WECHAT_MOMENTS, text, url, DEFAULT_TYPE, imagePath);
    }

    public void shareToQq(String text, String url, String imagePath, String component) {
        share(QQ, component, text, url, DEFAULT_TYPE, imagePath);
    }

    public void shareToQzone(String text, String url, String imagePath, String component) {
        share(QZONE, component, text, url, DEFAULT_TYPE, imagePath);
    }

    private void share(String pkg, String component, String text, String url, String type, String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String body = text == null ? "" : text;
        if (!TextUtils.isEmpty(url)) {
            body = body + " " + url;
        }
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setType(type == null ? DEFAULT_TYPE : type);
        if (!TextUtils.isEmpty(imagePath) && new File(imagePath).isFile()) {
            intent.putExtra(Intent.EXTRA_STREAM, FileUriHelper.getFileUri(context, new File(imagePath)));
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (pkg != null) {
            if (component != null) {
                intent.setClassName(pkg, component);
            } else {
                intent.setPackage(pkg);
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(pkg == null ? Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showDebounced("未安装该应用");
        }
    }
}
