// Stand-in for the Geetest GT3 SDK's GT3GtWebView: the WebView that shows the captcha page. Member
// names come from the app's callers (the SDK itself isn't available): page start and finish are
// reported to the listener; no captcha script runs here to call gtCallReady.
package com.geetest.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class GT3GtWebView extends WebView {

    public interface GtWebViewListener {
        void onWebViewStart();

        void onWebViewLoaded();

        void gtCallReady(String code, Boolean status);
    }

    public GT3GtWebView(Context context) {
        super(context);
    }

    public void setTimeout(int timeout) {
    }

    /** Turns on what the captcha page needs: JavaScript and DOM storage. */
    public void initWebSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setGtWebViewListener(GtWebViewListener listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onWebViewStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onWebViewLoaded();
            }
        });
    }
}
