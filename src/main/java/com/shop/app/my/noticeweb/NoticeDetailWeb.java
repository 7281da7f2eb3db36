/*
 * Shows a notice's content in a WebView. afterInit reads the title and id extras and configures
 * the WebView and its two clients. It then asks NoticeDetailWebModel for the notice and observes
 * the model's event holder. A successful "notice_detail" event either loads the content as a URL
 * or renders it as HTML, and any other status shows the event's info as a toast.
 */
package com.shop.app.my.noticeweb;

import androidx.lifecycle.Observer;

import app.pay.password2.LoadingDialog;
import app.common.util.DebugLog;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.update.util.ToastUtil;

import com.shop.app.my.beans.NoticeDetailBean;
import com.shop.app.my.noticeweb.viewmodel.NoticeDetailWebModel;

import common.app.base.model.EventData;
import common.app.model.net.okhttps.Common;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

public class NoticeDetailWeb extends BaseActivity<NoticeDetailWebModel> {

    public TitleBarView titleBar;
    public WebView webView;

    public Intent intent;

    public String noticeId;

    /**
     * Created in afterInit only after the id check passes; the chrome client shows it during
     * loading and dismisses it at full progress.
     */
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_notice_detail_web;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBar = findViewById(ViewIds.title_bar);
        webView = findViewById(ViewIds.web);
    }

    @Override
    public void afterInit() {
        super.afterInit();

        intent = getIntent();
        String title = intent.getStringExtra("title");
        // An empty title leaves whatever title the layout already has.
        if (!TextUtils.isEmpty(title)) {
        titleBar.setText(title);
        }
        noticeId = intent.getStringExtra("id");
        // Without an id there is nothing to fetch, so the screen closes before the listeners, the
        // WebView or the request are set up.
        if (TextUtils.isEmpty(noticeId)) {
            ToastUtil.showDebounced(getString(ResourceIds.mall_408));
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

        loadingDialog = new LoadingDialog(this, getResources().getString(ResourceIds.hold_on));

        // JavaScript is on and file access is off; zoom support is enabled, but the built-in zoom
        // controls and their on-screen display stay off.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load in this same WebView. Because every URL returns true,
                // a link with any other scheme is not opened at all.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(url);
                }
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Every progress update below 100 calls showDialog, and reaching 100 dismisses it.
                if (100 == newProgress) {
                    loadingDialog.dismissDialog();
                } else {
                    loadingDialog.showDialog();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

        });

        // The request is sent first, and the observer is attached right after it within the same
        // afterInit call.
        loadNoticeDetail();

        observeNoticeDetail();
    }

    public final void loadNoticeDetail() {
        getViewModel().getNoticeDetail(noticeId);
    }

    public void observeNoticeDetail() {
        getViewModel().getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData eventData) {
                // Status 1 is the success path; any other status shows eventData.info as a toast.
                if (eventData.status == 1) {
                    if (eventData.data == null) {
                        return;
                    }
                    // Only events tagged "notice_detail" are handled; other tags on the success
                    // path are ignored.
                    if (eventData.tag.equals("notice_detail")) {
                        NoticeDetailBean noticeDetailBean = (NoticeDetailBean) eventData.data;
                        if(noticeDetailBean != null && !TextUtils.isEmpty(noticeDetailBean.content)) {
                            String htmlData = noticeDetailBean.content;
                            DebugLog.logDebug("log", htmlData);
                            if(htmlData.startsWith("http://") || htmlData.startsWith("https://")) {
                                webView.loadUrl(htmlData);
                            } else {
                                // The prepended style keeps images, iframes, videos, divs and
                                // tables within the view width with auto height and breaks long
                                // words. Common.IMGURl is the base URL, so relative paths in the
                                // fragment resolve against it.
                                webView.loadDataWithBaseURL(Common.IMGURl, "<style type=\"text/css\">\n"
                                        + "img,iframe,video,div,table {height:auto; max-width:100%; word-break:break-all;} \n"
                                        + "</style>\n" + htmlData, "text/html", "utf-8", null);
                            }
                        }
                    }
                } else {
                    ToastUtil.showDebounced(eventData.info);
                }
            }
        });
    }

}
