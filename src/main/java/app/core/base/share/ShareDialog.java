/*
 * Shows a share sheet at the bottom of the screen, built from a ShareData, and runs the share the
 * user taps. The constructor copies title, content, url and logo into fields, puts the app name in
 * place of an empty title or content, and wires the four buttons of the layout to onClick. After
 * show(), onClick sends text or a picture to the system share sheet, or opens a chat screen by
 * class name for one friend or a group.
 */
package app.core.base.share;

import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.common.util.FileUriHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import common.app.base.share.bean.ShareData;
import common.app.im.pojo.Share2Con;

import java.io.File;
import java.util.ArrayList;

import com.google.gson.Gson;

/**
 * 分享弹框
 * <p>
 */
public class ShareDialog implements View.OnClickListener {
    public Intent sendIntent;
    public Dialog dialog;
    public String content;// 详情
    public String url;// 链接
    public String title;// 标题
    public String imagePath;// 图片地址
    public Context context;
    /**
     * Copied from ShareData.type; onClick treats 0 as a text share and every other value as a
     * picture share.
     */
    public int shareType;

    public ShareDialog(Context context, ShareData shareData) {
        this.context = context;
        this.content = shareData.content;
        this.url = shareData.getUrl();
        this.title = shareData.title;
        this.imagePath = shareData.logo;
        shareType = shareData.type;
        // isEmpty also covers null, so after these two checks title and content are never null;
        // url and imagePath are kept as given and may be null.
        if (TextUtils.isEmpty(title))
            this.title = context.getString(StringIds.app_name);
        if (TextUtils.isEmpty(content))
            this.content = context.getString(StringIds.app_name);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.fenxiang_wallet, null);
        v.findViewById(ViewIds.share_weixin).setOnClickListener(this);
        v.findViewById(ViewIds.cancle).setOnClickListener(this);
        v.findViewById(ViewIds.share_my_friends).setOnClickListener(this);
        v.findViewById(ViewIds.share_my_circle).setOnClickListener(this);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(v, p);
        Window window = dialog.getWindow();
        View view = window.getDecorView();
        // Clearing the decor padding and background, setting the width to fill and setting gravity
        // to bottom make the layout span the screen width along its bottom edge.
        view.setPadding(0, 0, 0, 0);
        view.setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.FILL_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        wl.windowAnimations = R.style.dialogAnim;
        window.setAttributes(wl);
        this.dialog = dialog;
    }

    // 通过系统分享文本
    public void shareText() {
        // The sent text is title and url joined with no separator, e.g. title "Hi" and url "/a"
        // give "Hi/a"; the subject is the title and EXTRA_TITLE is the content.
        sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + url);

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TITLE, content);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Wrapping the intent in a chooser shows the app picker with the localized heading instead
        // of going straight to one handler.
        context.startActivity(Intent.createChooser(sendIntent,
                context.getResources().getString(StringIds.common_3_7_string_26)));
    }

     // 发送给对话群组
    public void shareToGroupChat() {
        // Stays empty when there is no logo, so the group screen gets an empty list rather than
        // none.
        ArrayList<String> imgurls = new ArrayList<>();
        if (!TextUtils.isEmpty(imagePath))
            imgurls.add(imagePath);

        try {
            // The group chat screen is looked up by name at run time. If the class is absent, or
            // url is null so trim fails, the exception is swallowed and nothing opens.
            @SuppressWarnings("rawtypes")
            Class cls = Class.forName("messager.app.im.ui.fragment.new_chat.GroupChat");
            Intent intent = new Intent(context,cls);
            intent.putExtra("sharetext", title.trim());
            intent.putExtra("shareurl", url.trim() + "/inapp");
            intent.putStringArrayListExtra("imglist", imgurls);
            context.startActivity(intent);

        } catch (Exception ignored) {}
    }

    /**
     * Opens ContentActivity by class name with a bundle that names the forward fragment in CLASS
     * and holds the Gson JSON of con in DATA; any failure, such as a missing class, is swallowed.
     */
    public static void forwardToChat(Context context,Parcelable con) {
        try {
            Class cls = Class.forName("common.app.base.activity.ContentActivity");
            Intent intent = new Intent(context,cls);
            Bundle send = new Bundle();
            send.putInt("TYPE", 2);
            send.putString("DATA", new Gson().toJson(con));
            send.putString("CLASS", "messager.app.im.ui.fragment.conversion.forward.ForwardFragment");
            intent.putExtras(send);
            context.startActivity(intent);

        } catch (Exception ignored) {}
    }

    // 发送给对话用户
    public void shareToFriend() {
        try {
            // Share2Con gets the logo path, the url with /inapp appended, the title and the
            // content. With a null url, the string join yields the text null followed by /inapp.
            Share2Con share2Con = new Share2Con(imagePath,url+"/inapp",title,content);
            forwardToChat(context,share2Con);
        } catch (Exception ignored) {}
    }

    // 分享图片
    public void shareImage() {
        // With no picture on this device (no logo, or a remote one) the text is shared instead; a
        // local picture goes to the other app through the file provider.
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).isFile()) {
            shareText();
            return;
        }
        // FileUriHelper turns the local file into a Uri for EXTRA_STREAM, and the read-grant flag
        // lets the chosen app open that Uri.
        Uri uri = FileUriHelper.getFileUri(context, new File(imagePath));
        Log.d("share", "uri:" + uri);
        // 设置分享内容;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);// 分享的内容
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(StringIds.common_3_7_string_23));
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra("Kdescription", content + url);
        context.startActivity(Intent.createChooser(intent,
                context.getResources().getString(StringIds.common_3_7_string_24)));
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Picking a share target leaves the dialog open; only cancel dismisses it.
        int id = view.getId();
        if (id == ViewIds.share_weixin) {// 分享
            // Type 0 shares text; any other type shares the picture at imagePath, or the text when it is no local file.
            if (shareType == 0) {
                shareText();
            } else {
                shareImage();
            }
        } else if (id == ViewIds.share_my_friends) {// 发送给好友
            shareToFriend();
        } else if (id == ViewIds.share_my_circle) {// 发送给群组
            shareToGroupChat();
        } else if (id == ViewIds.cancle) {// 取消
            dialog.dismiss();
        }
    }

}
