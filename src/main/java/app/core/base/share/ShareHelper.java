/*
 * Fetches share content from the server and returns it as a ShareData. share() sends the share
 * kind and target. For non-article kinds it also sends the title and picture URL once
 * setTitleAndImage has set a title. It shows the loading dialog, then on the main thread either
 * turns the response data into a ShareData stamped with shareType, or shows the server message and
 * passes null. shareBySystem builds on share() to send the returned URL through a plain-text send
 * intent. Network errors only close the loading dialog and do not call the callback.
 */
package app.core.base.share;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.Gson;
import app.article.api.ArticleRepository;
import app.common.util.DebugLog;
import app.core.StringIds;
import app.net.rx.ApiObserver;
import app.pay.password2.LoadingDialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.share.bean.ShareData;

import java.util.Map;
import java.util.TreeMap;

/**
 * 获取本APP的分享内容
 * <p>
 */
public class ShareHelper {

    /**
     * Receives the fetched ShareData, or null when the server status is not 1.
     */
    public interface ShareCallback {
        void onShareData(ShareData shareData);
    }

    public LoadingDialog progressDialog;
    public Activity activity;
    public ArticleRepository shareApi;
    /**
     * Passed to every ApiObserver that share() creates.
     */
    public CompositeDisposable progressHolder = new CompositeDisposable();
    public Gson jsonHelper = new Gson();

    public String shareTitle;
    public String shareImage;
    /**
     * Copied into each fetched ShareData.type; it is 0 unless set by the two-argument constructor.
     */
    public int shareType = 0;

    public ShareHelper(Activity context) {
        this.activity = context;
        progressDialog = new LoadingDialog(activity,
                activity.getString(StringIds.hold_on));
    }

    public ShareHelper(Activity activity, int type) {
        this.activity = activity;
        progressDialog = new LoadingDialog(activity,
                activity.getString(StringIds.hold_on));
        this.shareType = type;
    }
    /**
     *
     * 通过系统分享
     */
    public void shareBySystem(String app, String params, final QqShareListener callback) {
        // A null result means the server refused and share() has already shown its message, so
        // nothing is sent.
        share(app, params, (shareData -> {
            if (shareData == null) return;
            shareData.type = 1;
            // A null or empty content takes the title, e.g. title "News" with no content gives
            // content "News".
            if(shareData.content == null || TextUtils.isEmpty(shareData.content)){
                shareData.content = shareData.title;
            }
            // 设置分享内容;
            Intent intent = new Intent();
            // The intent carries only shareData.getUrl() as plain text and is started directly,
            // without a chooser.
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareData.getUrl());
            intent.setType("text/plain");
            activity.startActivity(intent);
        }));
    }

    /**
     * 调取服务端接口
     *
     * @param app       服务端所接收的分享类型
     * @param params   　服务端所接收的分享的参数
     * @param callback  回调函数
     */
    public void share(String app, String params, final ShareCallback callback) {
        // 商品及文章传参有差异
        if ("article".equals(app)) {
            // Articles use a local ArticleRepository and never send title or pict_url; every other
            // type goes through the shareApi field below.
            ArticleRepository articleApi = new ArticleRepository();
            // TreeMap keeps the request keys sorted by name, so they are passed in alphabetical
            // order.
            Map<String, Object> requestParams = new TreeMap<>();
            requestParams.put("type", app);
            requestParams.put("target", params);
            // Shown before the request and dismissed in both handleResult and onError, so it
            // closes on any outcome that reaches the observer.
            progressDialog.showDialog();
            articleApi.getShareData(requestParams)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseEntity>(activity, progressHolder) {
                        @Override
                        public void handleResult(BaseEntity entity) {
                            progressDialog.dismissDialog();
                            if (entity.getStatus() == 1) {
                                DebugLog.logDebug("AppShare",
                                        new Gson().toJson((entity.getData())));
                                // The untyped data is serialized back to JSON and parsed into
                                // ShareData, so only fields whose names match ShareData are
                                // filled.
                                ShareData data = jsonHelper.fromJson(jsonHelper
                                        .toJson((entity.getData())), ShareData.class);
                                data.type = shareType;
                                callback.onShareData(data);
                            } else {
                                Toast.makeText(activity, entity.getInfo(), Toast.LENGTH_SHORT)
                                        .show();
                                callback.onShareData(null);
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            progressDialog.dismissDialog();
                        }
                    });
        } else {
            // A new repository is stored in this field on every non-article call.
            shareApi = new ArticleRepository();
            Map<String, Object> requestParams = new TreeMap<>();
            requestParams.put("type", app);
            requestParams.put("target", params);
            // pict_url is added only together with a non-empty title, so an image set without a
            // title is not sent; a null shareImage is put as it is.
            if (!TextUtils.isEmpty(shareTitle)) {
                requestParams.put("title", shareTitle);
                requestParams.put("pict_url", shareImage);
            }
            progressDialog.showDialog();
            shareApi.getShareData(requestParams)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseEntity>(activity, progressHolder) {
                        @Override
                        public void handleResult(BaseEntity entity) {
                            progressDialog.dismissDialog();
                            if (entity.getStatus() == 1) {
                                DebugLog.logDebug("AppShare",
                                        new Gson().toJson((entity.getData())));
                                ShareData data = jsonHelper.fromJson(jsonHelper
                                        .toJson((entity.getData())), ShareData.class);
                                data.type = shareType;
                                callback.onShareData(data);
                            } else {
                                Toast.makeText(activity, entity.getInfo(), Toast.LENGTH_SHORT)
                                        .show();
                                callback.onShareData(null);
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            progressDialog.dismissDialog();
                        }
                    });
        }
    }
    /**
     * Affects only later non-article share() calls, and only when shareTitle is non-empty.
     */
    public void setTitleAndImage(String shareTitle, String shareImage){
        this.shareTitle=shareTitle;
        this.shareImage=shareImage;
    }
}
