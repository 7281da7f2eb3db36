/*
 * Runs an in-app browser screen built on AgentWeb. Static launchers pack a URL, a title and extra
 * string fields into an Intent, and initData reads them back. For the home host, initData adds
 * device and language query parameters and the saved cookie, then either loads the URL or renders
 * inline HTML wrapped in a style block. The two anonymous clients hand non-web links to other
 * apps, log whether cookies exist, and turn page file-chooser requests into a permission check and
 * an image picker; the picker's answer comes back through onActivityResult under request code
 * 10000. Back navigation walks the page history before closing the screen. initViews must run
 * before initData, because initData writes into the views that initViews looks up.
 */
package common.app.my;

import app.core.AppState;
import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.ui.base.PermissionResultCallback;
import app.pay.password2.LoadingDialog;
import app.jsbridge.JsBridge;
import app.ui.picker.QrSaveListener;
import app.media.picker.ImagePicker;
import app.common.util.ApiPreferences;
import app.common.util.DebugLog;
import app.common.util.ImageFileUtils;

import com.just.agentweb.AgentWebSettingsImpl;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import com.just.agentweb.IAgentWebSettings;
import com.zhihu.matisse.Matisse;

import android.app.AlertDialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.just.agentweb.AgentWeb;

import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.my.localalbum.utils.FilterImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

/**
 * Web浏览窗.
 */
public class Web extends BaseActivity {
    /**
     * Null until initData builds it. onResume, onPause and onKeyDown (for non-back keys) use it
     * without a null check, so they depend on initData having run first.
     */
    public AgentWeb agentWeb;
    public LinearLayout container;

    public FilterImageView titleLeftButton;
    public FilterImageView closeButton;
    public TextView rightTextView;
    public FilterImageView rightButton;

    public String pageTitle;

    public String url = "";
    public String html = "";
    public String rightUrl;
    public String rightText;
    public Intent intent;
    public String fromSource = "";
    /**
     * Sent as the device query parameter. It stays "app" unless a logged-in account has a
     * non-empty access token, in which case initData replaces it with that token.
     */
    public String device = "app";
    /**
     * Read once, when the activity instance is created, so a language change made while this
     * screen is open is not picked up.
     */
    public String language = HttpMethods.getNowSettingLanguage();
    public TextView titleView;
    /**
     * Single-result chooser callback. onActivityResult only uses it when filePathCallback is null.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser and cleared after one delivery in onActivityResult, so each chooser
     * request gets a single answer.
     */
    public ValueCallback<Uri[]> filePathCallback;


    public LoadingDialog pageLoadingDialog;

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // 非http(s)链接交给外部应用打开
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            logCookieInfo(url);
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // 非http(s)链接交给外部应用打开
            String requestUrl = request.getUrl().toString();
            if (!requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            logCookieInfo(requestUrl);
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            logCookieInfo(url);
        }
    };
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // A title passed in the Intent takes priority; the page's own title is only shown when
            // the launcher gave none.
            if (pageTitle == null) {
                titleView.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            Web.this.filePathCallback = filePathCallback;
            requestStoragePermission();
            // Returning true tells the WebView the app owns this request, so filePathCallback must
            // later receive exactly one onReceiveValue call, which onActivityResult provides.
            return true;
        }
    };

    /**
     * 启动web浏览窗
     */
    public static void launch(Context context, String url, String title, Map<String, String> params) {
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (params != null) {
            // Entries are added after "url" and "title", so a params key with either name
            // overwrites the argument. This is also how callers supply "html" and "from", which
            // initData reads.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        context.startActivity(intent);
    }

    /**
     * 创建启动web浏览窗的Intent
     */
    public static Intent createIntent(Context context, String url, String title, Map<String, String> params) {
        // Builds the same Intent as launch but returns it instead of starting it, so the caller
        // can start it for a result or add flags.
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    public static void launchWithRight(Context context, String url, String title, String rightTex, String rightTitle, Map<String, String> params) {
        // The fourth argument is stored as "rightUrl" and the fifth as "rightText". A non-empty
        // rightText makes initData show a text button that opens rightUrl in a new Web screen.
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("rightUrl", rightTex);
        intent.putExtra("rightText", rightTitle);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        super.initViews();
        container = (LinearLayout) findViewById(ViewIds.linearLayout);
        titleLeftButton = (FilterImageView) findViewById(ViewIds.btn_titlebar_left);
        closeButton = (FilterImageView) findViewById(ViewIds.btn_close);
        rightTextView = (TextView) findViewById(ViewIds.btn_titlebar_rights);
        rightButton = (FilterImageView) findViewById(ViewIds.btn_titlebar_right);
        titleView = (TextView) findViewById(ViewIds.tv_titlebar_name);
        // The dialog is created here so showLoading and dismissLoading can check its state later;
        // both still guard against null.
        pageLoadingDialog = new LoadingDialog(this, "");
    }

    @Override
    public void initData() {
        super.initData();
        intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        html = intent.getStringExtra("html");
        fromSource = intent.getStringExtra("from");
        rightUrl = intent.getStringExtra("rightUrl");
        rightText = intent.getStringExtra("rightText");
        titleView.setText(pageTitle);
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setText(rightText);
            rightTextView.setVisibility(View.VISIBLE);
            // The text button replaces the reload icon; they are never shown together.
            rightButton.setVisibility(View.GONE);
        }

        Account account = AppState.getInstance().getAccount();
        // Without an account or token, device keeps its default value.
        if (account != null && !TextUtils.isEmpty(account.getAccessToken())) {
            device = account.getAccessToken();

        }
        if (fromSource == null) {
            // Normalised to an empty string so the log line and the JsBridge constructor never
            // receive null.
            fromSource = "";
        }
        DebugLog.logDebug("logN", "从哪里来" + fromSource);
        // A null url is parsed as an empty string, which yields a null host, so the host checks
        // below skip it.
        Uri iurl = Uri.parse(url == null ? "" : url);
        Uri ihome = Uri.parse("https://mall.example/");
        String shost = iurl.getHost();
        String hhost = ihome.getHost();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(shost) && isHomeHost(shost, hhost)) {
            // The "device" test is a plain substring match on the whole URL. Example: ".../item"
            // becomes ".../item?device=app&lang=en", while ".../item?id=3" becomes
            // ".../item?id=3&device=app&lang=en". If "device" already appears, only "&lang=" is
            // appended.
            if (!url.contains("?")) {
                if (url.contains("device")) {
                    url += "&lang=" + language;
                } else {
                    url += "?device=" + device + "&lang=" + language;
                }
            } else {
                if (url.contains("device")) {
                    url += "&lang=" + language;
                } else {
                    url += "&device=" + device + "&lang=" + language;
                }
            }
        }
        DebugLog.logDebug("Web", "url=" + url);
        if (pageTitle != null) {
            titleView.setText(pageTitle);
        }
        titleLeftButton.setOnClickListener(v -> {
            handleBack();
        });
        rightTextView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(rightText)) {
                launch(this, rightUrl, rightText, null);
            }

        });
        // The right icon reloads the current page; the check covers a tap before agentWeb exists.
        rightButton.setOnClickListener(v -> {
            if (agentWeb != null)
                agentWeb.getWebCreator().getWebView().reload();
        });
        closeButton.setOnClickListener(v -> {
            finish();
        });
        // The cookie is set before the first load so the very first request to the home host
        // already carries it. Other hosts never receive it.
        if (!TextUtils.isEmpty(ApiPreferences.getSetCookie()) && !TextUtils.isEmpty(url)
                && !TextUtils.isEmpty(shost) && isHomeHost(shost, hhost)) {
            setCookies(url, ApiPreferences.getSetCookie());//拼接cookie
        }
        // A non-empty url is loaded with the custom settings from createAgentConfig. Otherwise the
        // screen shows the "html" extra and keeps the builder's default settings.
        if (!TextUtils.isEmpty(url)) {
            AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                    .setAgentWebParent(container, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT))
                    .closeIndicator();
            builder.setWebChromeClient(webChromeClient);
            builder.setWebViewClient(webViewClient);
            builder.setAgentWebWebSettings(createAgentConfig());
            AgentWeb.PreAgentWeb agentWebCreator = builder.createAgentWeb();
            agentWebCreator.ready();

            agentWeb = agentWebCreator.go(url);
        } else {
            AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                    .setAgentWebParent(container, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT))
                    .closeIndicator();
            builder.setWebChromeClient(webChromeClient);
            builder.setWebViewClient(webViewClient);
            AgentWeb.PreAgentWeb agentWebCreatorSideLine = builder.createAgentWeb();
            agentWebCreatorSideLine.ready();

            // An empty load creates the WebView; its content is then replaced with the HTML below.
            agentWeb = agentWebCreatorSideLine.go("");
            // The prepended style forces images, iframes, videos, tables and divs to the full
            // screen width with automatic height, so wide content does not scroll sideways.
            String data = "<style type=\"text/css\">\n" +
                    "img,iframe,video,table,div {" +
                    "height:auto; " +
                    "max-width:100%; " +
                    "width:100% !important; " +
                    "word-break:break-all;" +
                    "} \n" +
                    "</style>\n" + html;
            // With a null base URL, relative links and resources in the HTML have no origin to
            // resolve against.
            agentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }

        // Exposes a JsBridge to page scripts under the name "androidapp", in both the URL and the
        // HTML branch. The bridge receives fromSource so it knows where the screen was opened
        // from.
        agentWeb.getJsInterfaceHolder().addJavaObject("androidapp", new JsBridge(this,fromSource));
        //点击下载
        agentWeb.getWebCreator().getWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the app; the link is passed to a browsable
                // ACTION_VIEW handler.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        if (agentWeb != null && agentWeb.getWebCreator() != null) {
            final WebView webView = agentWeb.getWebCreator().getWebView();
            webView.setOnLongClickListener(v -> {
                        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                        // Only long presses on images open the save menu; getExtra returns the
                        // image URL for that hit type.
                        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                            final String imgUrl = webView.getHitTestResult().getExtra();
                            String[] menuItems = {
                                    getString(StringIds.common_save_img)
                            };
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("");
                            builder.setItems(menuItems, new QrSaveListener(this, imgUrl));
                            builder.show();
                        }
                        // Returning false leaves the long press unconsumed, so the WebView's
                        // default handling still runs after the menu appears.
                        return false;
                    }
            );

        }

    }

    /**
     * Case-insensitive match on the exact host or any subdomain. Example with home "home.test":
     * "M.Home.Test" matches, while "evilhome.test" does not, because the required leading dot
     * rules out bare suffix matches.
     */
    private static boolean isHomeHost(String host, String homeHost) {
        String h = host.toLowerCase(java.util.Locale.ROOT);
        String home = homeHost.toLowerCase(java.util.Locale.ROOT);
        return h.equals(home) || h.endsWith("." + home);
    }

    public final void handleBack() {
        // When agentWeb reports it did not step back through page history, the screen closes.
        if (agentWeb == null || !agentWeb.back()) {
            Web.this.finish();
        } else {
            if (agentWeb != null) {
                WebBackForwardList webBackForwardList = agentWeb.getWebCreator().getWebView().copyBackForwardList();
                // After an in-page back step, the close button appears so the user can leave
                // without stepping back through every page.
                if (webBackForwardList != null && webBackForwardList.getSize() >= 1) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public interface SaveCallback {
        /**
         * Called in both outcomes of saveImageToGallery, with the path the save helper reported.
         */
        void onSaved(String filePath);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_web);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 matches the request code passed to ImagePicker in requestStoragePermission. Only
        // the first selected Uri is used, since the picker is asked for one image.
        if (requestCode == 10000) {
            if (data != null) {
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris.size() < 1) {
                    // An empty selection returns without answering the pending callback.
                    return;
                }
                Uri mSelected = uris.get(0);
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{mSelected});
                    filePathCallback = null;
                } else {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(mSelected);
                        uploadMessage = null;
                    }
                }
            } else {
                // A null result, such as a cancelled picker, still answers the callback with null
                // so the page's file input can be used again.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                } else {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes to the default handling, which leads to onBackPressed and handleBack,
            // instead of letting agentWeb consume it.
            return super.onKeyDown(keyCode, event);
        }
        if (this.agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * 设置cookie
     */
    public final void setCookies(String url, String cookies) {
        Log.d("WebCookie", "setCookieInfo()url=" + url);
        // createInstance must run before CookieSyncManager.getInstance, which the sync call below
        // relies on.
        CookieSyncManager.createInstance(Web.this);
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(url, cookies);
        // sync pushes the new cookie to persistent storage before the page load that follows.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            // Unlike onResume and onPause, this checks for null, so it tolerates destruction
            // before initData ran.
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    public final IAgentWebSettings createAgentConfig() {
        AgentWebSettingsImpl config = new AgentWebSettingsImpl();
        // The WebSettings edited below belong to the WebView passed to toSetting; the configured
        // object is then handed to the AgentWeb builder.
        config.toSetting(new WebView(this));
        // JavaScript is required for the "androidapp" bridge to be reachable from pages loaded by
        // URL.
        config.getWebSettings().setJavaScriptEnabled(true);
        config.getWebSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        config.getWebSettings().setUseWideViewPort(false);
        config.getWebSettings().setAllowFileAccess(true);
        config.getWebSettings().setBuiltInZoomControls(false);
        config.getWebSettings().setBlockNetworkImage(false);
        config.getWebSettings().setBlockNetworkLoads(false);
        config.getWebSettings().setDomStorageEnabled(true);
        config.getWebSettings().setLoadWithOverviewMode(true);
        config.getWebSettings().setAppCacheEnabled(false);
        return config;
    }

    public final void logCookieInfo(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        // Logs only whether a cookie exists, not its value, so the session cookie does not reach
        // the log.
        Log.d("WebCookie", "getCookieInfo()url=" + url + "\nhasCookie=" + (cookie != null));
    }

    /**
     * 展示加载
     */
    public final void showLoading() {
        // Posted to the UI thread so callers on other threads can use it; the isLoading check
        // keeps repeated calls from stacking dialogs.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != pageLoadingDialog && !(pageLoadingDialog.isLoading())) {
                    pageLoadingDialog.showDialog();
                }
            }
        });
    }

    /**
     * 取消加载
     */
    public final void dismissLoading() {
        // Same UI-thread posting as showLoading; it only dismisses a dialog that is currently
        // showing.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != pageLoadingDialog && pageLoadingDialog.isLoading()) {
                    pageLoadingDialog.dismissDialog();
                }
            }
        });
    }

    /**
     * 请求存储权限后选择图片
     */
    public final void requestStoragePermission() {
        String[] nowSetPermissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If permission is denied, nothing happens, and a pending filePathCallback from
        // onShowFileChooser is left unanswered.
        checkPermissions(nowSetPermissions, new PermissionResultCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions) {
            }

            @Override
            public void onAllGranted() {
                // Asks for one image under request code 10000, which onActivityResult listens for.
                ImagePicker.of(Web.this).pickAllImages(10000, 1);
            }

        });
    }

    /**
     * 保存图片到图库
     */
    public final void saveImageToGallery(String imageUrl, SaveCallback callback) {
        String[] nowSetPermissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        checkPermissions(nowSetPermissions, new PermissionResultCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions) {

            }

            @Override
            public void onAllGranted() {
                // The loading dialog covers the save and is dismissed first in the result
                // callback, whatever the outcome.
                showLoading();
                ImageFileUtils.saveImageFromSource(Web.this, imageUrl, (isSuccess, fileFullPath, fileName) -> {
                            dismissLoading();
                            if (isSuccess) {
                                try {
                                    // This adds the saved file to the system image store; the
                                    // scanner broadcast below also asks media scanning to index
                                    // the file.
                                    MediaStore.Images.Media.insertImage(getContentResolver(), fileFullPath, fileName, null);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                // From API 24 (Android N), a FileProvider content Uri is used. If
                                // getUriForFile throws, for example because the path lies outside
                                // the provider's configured roots, the code falls back to a file
                                // Uri.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    try {
                                        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.example.app.fileprovider", new File(fileFullPath));
                                        intent.setData(contentUri);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Uri uri = Uri.fromFile(new File(fileFullPath));
                                        intent.setData(uri);
                                    }
                                } else {
                                    Uri uri = Uri.fromFile(new File(fileFullPath));
                                    intent.setData(uri);
                                }
                                sendBroadcast(intent);
                            } else {
                                // On failure, a toast is shown and the callback below still runs,
                                // with whatever path the helper returned.
                                showToast(getString(StringIds.common_save_faile));
                            }

                            if (callback != null) {
                                callback.onSaved(fileFullPath);
                            }
                        }
                );
            }

        });
    }
}
