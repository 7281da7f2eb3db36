/*
 * Shows an agreement text in a WebView, choosing which one by the "type" intent extra. afterInit
 * must run first: it reads the title and type, configures the WebView and its clients, then asks
 * the view model to load that type. The HTML arrives through the agreement value watched in
 * observeData, which renders it into the WebView. While the page loads, the progress callback
 * shows a loading dialog.
 */
package common.app.my.agreement;

import androidx.lifecycle.Observer;

import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.pay.password2.LoadingDialog;
import app.agreement.viewmodel.AgreementViewModel;
import app.update.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

public class AgreementWeb extends BaseActivity<AgreementViewModel> {

    public TitleBarView titleBar;
    public WebView web;
    public Intent extras;
    public LoadingDialog pageLoadingDialog;
    public String type;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_agreement_web;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBar = findViewById(ViewIds.title_bar);
        web = findViewById(ViewIds.web);
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // The title extra is optional; when it is null or empty, the layout's own title stays.
        extras = getIntent();
        String title = extras.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setText(title);
        }

        type = extras.getStringExtra("type");
        // Without a type there is nothing to load, so a toast is shown and the screen closes. The
        // return also skips the WebView setup and the load request.
        if (TextUtils.isEmpty(type)) {
            ToastUtil.showDebounced(getString(StringIds.app_string_385));
            finish();
            return;
        }
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });


        //加载loading
        pageLoadingDialog = new LoadingDialog(this, getResources().getString(StringIds.hold_on));
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        web.setWebViewClient(new WebViewClient() {

            // 防止加载网页时调起系统浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here means every link opens inside this
                // same WebView.
                view.loadUrl(url);
                return true;
            }

        });

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //加载进度条实现
                if (100 == newProgress) {
                    // Only progress 100 dismisses the dialog. Every lower value calls showDialog
                    // again, so it runs many times during one load.
                    pageLoadingDialog.dismissDialog();
                } else {
                    pageLoadingDialog.showDialog();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only passes the page title on; the title bar keeps whatever afterInit set.
                super.onReceivedTitle(view, title);
            }
        });

        loadAgreement();
    }

    public final void loadAgreement() {
        // The result is not returned here; it comes back asynchronously through the agreement
        // value observed in observeData.
        getViewModel().loadAgreement(type);
    }

    public void observeData() {
        getViewModel().observe(getViewModel().agreement, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                if (!TextUtils.isEmpty(content)) {
                    // A null or empty value leaves the current page unchanged. Otherwise the
                    // content is loaded with no base URL, and a style block goes in front of it
                    // that stretches images, iframes, videos, tables and divs to the full width
                    // and breaks long words.
                    web.loadDataWithBaseURL(null, "<style type=\"text/css\">\n" +
                            "img,iframe,video,table,div {" +
                            "height:auto; max-width:100%; width:100% !important; word-break:break-all;" +
                            "} \n" +
                            "</style>\n" +
                            content, "text/html", "utf-8", null);
                }
            }
        });
    }

}
