/*
 * Shows a captcha web page inside a dialog and passes its events on to a Listener. The constructor
 * cleans up the server settings. It then calls initWebView, which builds the query and URL, works
 * out the dialog width, loads the page and hooks the WebView's events. onCreate later sizes the
 * WebView by screen orientation. The page calls back through JsBridge, which posts its work to the
 * host Activity's UI thread, so the host context has to be an Activity. The shared flags ready,
 * hasError and callReadyPending let whichever of gtReady and the WebView's gtCallReady runs first
 * silence the other.
 */
package app.captcha.request;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;

import com.geetest.sdk.GT3GtWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码弹窗构建
 */
public class GeetestDialog extends Dialog {

    /**
     * Log tag, handed out through getTag().
     */
    public static final String TAG = GeetestDialog.class.getSimpleName();

    /**
     * WebView对象
     */
    public GT3GtWebView webView;

    /**
     * H5构建的验证码对象
     */
    public Dialog dialog;

    /**
     * Null until setListener is called, and the constructor runs before that can happen. Every
     * callback checks it for null before using it.
     */
    public Listener listener;

    /**
     * 按宽度的百分之多少的比例设置高度
     */
    public int heightPercent;

    /**
     * 验证码的宽度
     */
    public int dialogWidth;

    /**
     * 验证码的url
     */
    public String url;

    /**
     * 验证的id
     */
    public String captchaId;

    /**
     * firstChallenge
     */
    public String challenge;
    /**
     * Used twice in the query: as the name of the parameter that carries productValue, and as the
     * value of type.
     */
    public String productType;
    public String productValue;

    /**
     * 验证码的api服务器地址
     */
    public String apiServer;

    /**
     * Kept with its square brackets removed; see the constructor.
     */
    public String staticServers;

    public String lang = "zh-cn";

    /**
     * Picks http or https for the page URL and is also sent to the page as the debug parameter.
     */
    public Boolean useHttp = false;

    /**
     * Cast to Activity wherever it is used. Once releaseWebView sets it to null, show, dismiss and
     * every JsBridge method skip their Activity work.
     */
    public Context context;

    /**
     * Stays true until gtCallReady has reported once; clearing it stops any further reports.
     */
    public boolean callReadyPending;

    /**
     * Set by every reported failure. While it is set, gtReady neither marks the dialog ready nor
     * reports.
     */
    public boolean hasError;

    /**
     * Set by gtReady; after that, gtCallReady reports nothing.
     */
    public boolean ready;

    /**
     * Built in initWebView and appended to the page URL.
     */
    public String query;

    /**
     * 验证码的接口
     *
     * @param context       上下文
     * @param captchaId     验证的id
     * @param challenge     firstChallenge
     * @param apiServer     api服务器地址，为空时使用api.geetest.com
     * @param staticServers 静态资源服务器地址
     * @param productType   产品类型
     * @param productValue  产品参数值
     * @param lang          语言
     * @param heightPercent 按宽度的百分之多少的比例设置高度（当百分比为0时，按实际验证码高度设置验证码高度）
     * @param configBean    超时配置
     * @param webviewCookie webview的cookie
     * @param useHttp       是否使用http加载页面
     */
    public GeetestDialog(Context context, String captchaId, String challenge, String apiServer, String staticServers, String productType, String productValue, String lang, int heightPercent, ConfigBean configBean, String webviewCookie, boolean useHttp) {
        super(context);
        // Starting flag state: nothing has been reported yet, so gtCallReady may still report and
        // gtReady may still succeed.
        callReadyPending = true;
        hasError = false;
        ready = false;
        url = "";
        // Points at this dialog itself; the JsBridge callbacks reach it through getDialog to test
        // isShowing.
        dialog = this;
        this.lang = lang;
        this.heightPercent = heightPercent;
        this.context = context;
        this.captchaId = captchaId;
        this.challenge = challenge;
        // apiServer and staticServers must not be null, since methods are called on them. An empty
        // apiServer falls back to api.geetest.com.
        if (apiServer.equals("") || apiServer.length() == 0) {
            this.apiServer = "api.geetest.com";
        } else {
            this.apiServer = apiServer;
        }
        // For example, "[a.com,b.com]" becomes "a.com,b.com", a plain comma list for the query.
        this.staticServers = staticServers.replace("[", "").replace("]", "");
        this.productType = productType;
        this.productValue = productValue;
        this.useHttp = useHttp;

        // Must run last, because the query reads every field set above.
        initWebView(context, configBean, webviewCookie);
    }

    /**
     * 获取Tag
     *
     * @return Tag
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * 获取Listener
     *
     * @return Listener对象
     */
    public static Listener getListener(GeetestDialog gtDialog) {
        // These static accessors let the anonymous and inner classes read this dialog's fields.
        return gtDialog.listener;
    }

    /**
     * 获取Context
     *
     * @return Context对象
     */
    public static Context getHostContext(GeetestDialog gtDialog) {
        return gtDialog.context;
    }

    /**
     * 获取Dialog
     *
     * @return Dialog对象
     */
    public static Dialog getDialog(GeetestDialog gtDialog) {
        return gtDialog.dialog;
    }

    /**
     * Works out the dialog width in pixels from the screen size, then clamps it to a dp range that
     * depends on the screen density. Example: a 1080x1920 screen at density 3.0 gives 3*1080/4 =
     * 810, then 4*810/5 = 648. That is about 216 dp, below the 269.5 dp minimum, so the result
     * becomes (int)(269.5*3) = 808.
     */
    public int calculateWidth() {
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        int screenHeight = DisplayUtils.getScreenHeight(getContext());
        float density = getDensity();
        float dialogMinWidthDp;
        float dialogMaxWidthDp;

        int dialogWidth;
        int dialogMinWidth;
        int dialogMaxWidth;

        // In portrait the base is three quarters of the screen width. In landscape it is the full
        // screen height.
        dialogWidth = (screenWidth < screenHeight) ? (3 * screenWidth / 4) : screenHeight; //宽度不应超过计算的dialog宽度
        // Integer arithmetic truncates here: overall this is 60% of the width in portrait, or 80%
        // of the height in landscape.
        dialogWidth = (4 * dialogWidth / 5);//乘以系数
        // Denser screens get wider limits in dp, chosen from four density bands.
        if (density < 1.5) {
            dialogMinWidthDp = 209.5f;
            dialogMaxWidthDp = 274.5f;
        } else if (density < 2.0) {
            dialogMinWidthDp = 229.5f;
            dialogMaxWidthDp = 279.5f;
        } else if (density < 3.0) {
            dialogMinWidthDp = 249.5f;
            dialogMaxWidthDp = 339.5f;
        } else {
            dialogMinWidthDp = 269.5f;
            dialogMaxWidthDp = 347.5f;
        }

        // The casts truncate, so 269.5 dp at density 3.0 becomes 808 px.
        dialogMinWidth = (int) (dialogMinWidthDp * density);//最小宽度
        dialogMaxWidth = (int) (dialogMaxWidthDp * density);//最大宽度

        // 按四舍五入后的dp值与上下限比较
        if ((int) (dialogWidth / density + 0.5f) < dialogMinWidthDp + 0.5f) {
            dialogWidth = dialogMinWidth;
        }
        if ((int) (dialogWidth / density + 0.5f) > dialogMaxWidthDp + 0.5f) {
            dialogWidth = dialogMaxWidth;
        }

        // initWebView stores this in dialogWidth, and onCreate uses it as the WebView's width in
        // portrait or its height in landscape.
        return dialogWidth;
    }


    /**
     * 初始化WebView
     */
    public final void initWebView(final Context context, ConfigBean configBean, String webviewCookie) {
        // Any exception while building the page lands in the catch below. webView stays null only
        // if the GT3GtWebView constructor itself failed.
        try {
            Logger.debug("GtDialog", "cookie: " + (webviewCookie == null ? "null" : "***"));
            webView = new GT3GtWebView(context);
            // configBean must not be null; its timeout goes to the WebView and its webviewTimeout
            // goes into the query.
            webView.setTimeout(configBean.getTimeout());
            // Registers JsBridge under the name the page calls; dismiss removes the same name.
            webView.addJavascriptInterface(new JsBridge(), "JSInterface");
            // The values are concatenated as they are. With productType "p" and productValue "v",
            // the query holds "&p=v&type=p".
            query = ("?&gt=" + captchaId + "&challenge=" + challenge + "&lang=" + lang + "&title=&" + productType + "=" + productValue + "&type=" + productType + "&api_server=" + apiServer + "&static_servers=" + staticServers + "&width=100%&timeout=" + configBean.getWebviewTimeout() + "&debug=" + useHttp);
            // Has to be done before onCreate, which reads dialogWidth when it lays out the
            // WebView.
            dialogWidth = calculateWidth();
            calculateHeight();
            // useHttp chooses the scheme; the page path and query are the same either way.
            if (useHttp) {
                url = "http://static.geetest.com/static/appweb/app3-index.html" + query;
            } else {
                url = "https://static.geetest.com/static/appweb/app3-index.html" + query;
            }
            Logger.debug("GtDialog", "url: " + url);
            // The web settings are applied before loadUrl, so the first load uses them.
            webView.initWebSettings();
            webView.loadUrl(url);
            webView.buildLayer();
        } catch (Exception e) {
            // Failures while building the page are reported here only if a listener is already
            // set, which it is not while the constructor runs; a failure that leaves no WebView is
            // reported by show().
            if (listener != null) {
                hasError = true;
                String code = "204_3";
                Logger.info("Geetest", "webview丢失 错误码：" + code + ": " + e.toString());
                listener.onResult("webview丢失", code, false);
            }
        }
        // Without a WebView there is nothing to listen to.
        if (webView == null) {
            return;
        }

        // Passes the WebView's start and loaded events straight on to the listener, if one is set.
        webView.setGtWebViewListener(new GT3GtWebView.GtWebViewListener() {
            @Override
            public void onWebViewStart() {
                if (getListener(GeetestDialog.this) != null) {
                    getListener(GeetestDialog.this).onWebViewStart();
                }
            }

            @Override
            public void onWebViewLoaded() {
                if (getListener(GeetestDialog.this) != null) {
                    getListener(GeetestDialog.this).onWebViewLoaded();
                }
            }

            @Override
            public void gtCallReady(String code, Boolean status) {
                Logger.info(getTag(), "gtCallReady-->" + code + ", status" + status);
                if (!ready && callReadyPending) {
                    hasError = true;
                    callReadyPending = false;
                    if (getListener(GeetestDialog.this) != null) {
                        // context is null after releaseWebView, so the message then falls back to
                        // fixed text instead of a string resource.
                        if (context != null) {
                            getListener(GeetestDialog.this).onResult(context.getString(TipStringIds.getHttpTimeoutTipId()), code, status);
                        } else {
                            Logger.info("Geetest", "webview加载阶段出现错误，错误码：" + code);
                            getListener(GeetestDialog.this).onResult("webview超时", code, status);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns 500 dp in pixels, for example 1000 at density 2.0.
     */
    public int calculateHeight() {
        DisplayUtils.getScreenWidth(getContext());
        DisplayUtils.getScreenHeight(getContext());
        return (int) (getContext().getResources().getDisplayMetrics().density * 500.0f);
    }

    /**
     * 释放WebView
     */
    public void releaseWebView() {
        // Clearing context here makes later show and dismiss calls skip the Dialog superclass, and
        // makes the JsBridge callbacks drop their UI work.
        context = null;
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
    }

    /**
     * 晃动
     */
    public void shake() {
        // Moves the WebView sideways by up to 4 pixels each way, through two full cycles in 500
        // ms, and ends back at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(webView, "translationX", 0, 2, 4, 2, 0, -2, -4, -2, 0, 2, 4, 2, 0, -2, -4, -2, 0);
        animator.setDuration(500);
        animator.start();
    }

    public final float getDensity() {
        return getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * 设置Listener
     *
     * @param listener Listener对象
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Tears the WebView down before closing: removing the interface stops page callbacks, and
     * detaching it from its parent comes before destroy.
     */
    @Override
    public void dismiss() {
        if (webView != null) {
            webView.removeJavascriptInterface("JSInterface");
            ViewGroup parent = ((ViewGroup) webView.getParent());
            if (null != parent) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }

        // The window is closed only while the host Activity exists and is not finishing; a
        // non-Activity context would fail this cast.
        if (getHostContext(this) != null && !((Activity) getHostContext(this)).isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(webView);

        //判断横竖屏
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            ViewGroup.LayoutParams lp = webView.getLayoutParams();
            // Portrait: the width is the computed dialogWidth, and the height is heightPercent of
            // it. For example, width 808 at 50 gives height 404; a percent of 0 leaves the height
            // to the content.
            lp.width = dialogWidth;
            if (heightPercent != 0) {
                lp.height = (int) (heightPercent / 100.0f * lp.width);
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            webView.setLayoutParams(lp);
        } else {
            //横屏
            ViewGroup.LayoutParams lp = webView.getLayoutParams();
            // Landscape swaps the roles: dialogWidth becomes the height, and the width is the
            // height divided by the percent. For example, 808 at 50 gives width 1616.
            lp.height = dialogWidth;
            lp.width = (int) (lp.height / (heightPercent / 100.0f));
            webView.setLayoutParams(lp);
        }
    }

    @Override
    public void show() {
        // A dialog whose WebView could not be made has nothing to show; its failure goes to the
        // listener instead, as the constructor could not reach one.
        if (webView == null) {
            hasError = true;
            if (listener != null) {
                listener.onResult("webview丢失", "204_3", false);
            }
            return;
        }
        // Like dismiss, this quietly does nothing when the host Activity is gone or finishing.
        if (getHostContext(this) != null && !((Activity) getHostContext(this)).isFinishing()) {
            super.show();
        }
    }

    /**
     * 回调
     */
    public interface Listener {
        void onWebViewStart();

        void onWebViewLoaded();

        /**
         * status is true with empty message and code when the page becomes ready. It is false for
         * page errors and load-stage failures.
         */
        void onResult(String message, String code, Boolean status);

        /**
         * Called right after onResult when the page error code, with its letters stripped, equals
         * "21".
         */
        void onSpecialError();

        /**
         * isSuccess is true only when the page's code parses to 1.
         */
        void onCallBack(boolean isSuccess, String message);

        /**
         * Called after gtClose has dismissed a dialog that was showing.
         */
        void onClosed();
    }

    /**
     * Methods called by the page's JavaScript. They run off the UI thread, so listener calls are
     * posted to the host Activity.
     */
    public class JsBridge {

        @JavascriptInterface
        public void gtCallBack(String code, final String message, String data) {
            Logger.info(getTag(), "JavascriptInterface gtCallBack-->" + code + ", " + message + ", " + data);

            try {
                // A non-numeric code throws, which is caught below, so no callback is made. For
                // example, "1" reports success and "0" reports failure.
                final int codeInt = Integer.parseInt(code);
                // If the host is gone or finishing, the result is dropped.
                if (getHostContext(GeetestDialog.this) != null && !((Activity) getHostContext(GeetestDialog.this)).isFinishing()) {
                    ((Activity) getHostContext(GeetestDialog.this)).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (codeInt == 1) {
                                if (getListener(GeetestDialog.this) != null) {
                                    getListener(GeetestDialog.this).onCallBack(true, message);
                                }
                            } else {
                                if (getListener(GeetestDialog.this) != null) {
                                    getListener(GeetestDialog.this).onCallBack(false, message);
                                }
                            }
                        }
                    });
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void gt3Error(String error) {
            Logger.info(getTag(), "JavascriptInterface gt3Error-->" + error);

            if (getHostContext(GeetestDialog.this) != null && !((Activity) getHostContext(GeetestDialog.this)).isFinishing()) {
                ((Activity) getHostContext(GeetestDialog.this)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissal is posted to the UI thread before the error result, so the
                        // window closes before the listener sees the result.
                        if (getDialog(GeetestDialog.this) != null && getDialog(GeetestDialog.this).isShowing()) {
                            dismiss();
                        }
                    }
                });
            }

            try {
                // Malformed JSON or a missing key throws JSONException, which is caught below; no
                // result is reported.
                JSONObject json = new JSONObject(error);
                if (getListener(GeetestDialog.this) != null) {
                    // hasError is set only when a listener is present. It stops a later gtReady
                    // from reporting success.
                    hasError = true;
                    final String userError = json.getString("user_error");
                    // Removes every ASCII letter, so "x21" becomes "21". The digits and any other
                    // characters stay.
                    final String errorCode = json.getString("error_code").replaceAll("[a-zA-Z]", "");
                    if (getHostContext(GeetestDialog.this) != null && !((Activity) getHostContext(GeetestDialog.this)).isFinishing()) {
                        ((Activity) getHostContext(GeetestDialog.this)).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getListener(GeetestDialog.this) != null) {
                                    getListener(GeetestDialog.this).onResult(userError, errorCode, false);

                                    if ("21".equals(errorCode)) {
                                        getListener(GeetestDialog.this).onSpecialError();
                                    }
                                }
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void gtClose() {
            Logger.info(getTag(), "JavascriptInterface gtClose");

            if (getHostContext(GeetestDialog.this) != null && !((Activity) getHostContext(GeetestDialog.this)).isFinishing()) {
                ((Activity) getHostContext(GeetestDialog.this)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getDialog(GeetestDialog.this) != null && getDialog(GeetestDialog.this).isShowing()) {
                            dismiss();

                            if (getListener(GeetestDialog.this) != null) {
                                getListener(GeetestDialog.this).onClosed();
                            }
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void gtReady() {
            Logger.info(getTag(), "JavascriptInterface gtReady");

            if (!hasError) {
                ready = true;

                if (getHostContext(GeetestDialog.this) != null && !((Activity) getHostContext(GeetestDialog.this)).isFinishing()) {
                    ((Activity) getHostContext(GeetestDialog.this)).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getListener(GeetestDialog.this) != null) {
                                getListener(GeetestDialog.this).onResult("", "", true);
                            }
                        }
                    });
                }
            }
        }
    }
}
