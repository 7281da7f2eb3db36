/*
 * Shows an external payment page in a WebView and reports the outcome through a static
 * ResultCallback. initViews reads the page URL from the "url" intent extra, and initData loads it,
 * keeps navigation on that host and attaches a script bridge named tianfuPay. The page calls
 * paySuccess to fire onSuccess and close, payFail to show a message, or addBankCard to open a card
 * screen whose successful return reloads the page. Backing out past the WebView's history asks for
 * confirmation and then fires onFail.
 */
package common.app.base.pay.tianfupay;

import com.calberel.app.R;
import app.net.callback.ResultCallback;
import app.pay.password2.LoadingDialog;
import app.dialog.MessageDialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.app.ActivityRouter;
import common.app.mall.BaseActivity;

public class TianFuPayWebActivity extends BaseActivity {

    public String url;
    @BindView(3526)
    public WebView mWeb;
    /**
     * Static, so it is shared by every instance and must be set before the activity opens; nothing
     * here clears it.
     */
    public static ResultCallback payCallback;
    public LoadingDialog progressDialog;
    public Intent bankCardIntent;
    public Unbinder unbinder;

    public static ResultCallback getPayCallback() {
        return payCallback;
    }

    public static void setPayCallback(ResultCallback payCallback) {
        TianFuPayWebActivity.payCallback = payCallback;
    }


    @Override public void initViews() {
        super.initViews();
        unbinder = ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        // An empty or missing extra closes the screen with a toast.
        if (TextUtils.isEmpty(url)) {
            finish();
            showToast(getString(R.string.tianfu_url_null));
        }
    }

    /**
     * Back first walks the WebView's own history; only at its first page does it ask whether to
     * give up paying.
     */
    @Override public void onBackPressed() {
        if (mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            showCancelPayDialog();
        }
    }

    public final void showCancelPayDialog() {
        MessageDialog dialog = new MessageDialog(TianFuPayWebActivity.this, "确认放弃支付?");
        dialog.setListener(new MessageDialog.MessageListener() {
            // Confirming counts as a failed payment: the callback gets onFail(null) before the
            // screen closes.
            @Override public void onYes() {
                dialog.dismiss();
                if (getPayCallback() != null) {
                    getPayCallback().onFail(null);
                }
                finish();
            }

            @Override public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Uses mWeb and url, so it relies on initViews having bound the view and read the extra first.
     */
    @Override public void initData() {
        super.initData();
        progressDialog = new LoadingDialog(TianFuPayWebActivity.this, getResources().getString(R.string.hold_on));
        WebSettings webSettings = mWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        mWeb.loadUrl(url);
        mWeb.setWebViewClient(new WebViewClient() {
            // Always returns true, so a link to another host is dropped rather than opened
            // anywhere.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only pages on the pay page's own host load here, where the tianfuPay bridge is attached.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(TianFuPayWebActivity.this.url).getHost())) {
                    view.loadUrl(url);   //使用当前WebView加载新的URL地址
                }
                return true;    //返回值是true表示使用自己的WebView组件来响应Url加载事件
            }
        });

        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView view, int newProgress) {
                // The loading dialog stays up through every progress step below 100 and is
                // dismissed only at completion.
                if (100 == newProgress) {
                    getProgressDialog(TianFuPayWebActivity.this).dismissDialog();
                } else {
                    getProgressDialog(TianFuPayWebActivity.this).showDialog();
                }
            }
        });

        mWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface public void paySuccess() {
                if (getPayCallback() != null) {
                    getPayCallback().onSuccess(null);
                }
                finish();
            }

            // Only shows the message, if any; the page stays open and the callback is not told.
            @JavascriptInterface public void payFail(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }

            @JavascriptInterface public void addBankCard() {
                setBankCardIntent(TianFuPayWebActivity.this, ActivityRouter.getIntent(TianFuPayWebActivity.this, "com.app.my.AddBankCard"));
                // returnResult is put on the stored intent before launch; request code 100 matches
                // the check in onActivityResult.
                getBankCardIntent(TianFuPayWebActivity.this).putExtra("returnResult", true);
                startActivityForResult(getBankCardIntent(TianFuPayWebActivity.this), 100);
            }
        }, "tianfuPay");

    }

    public static LoadingDialog getProgressDialog(TianFuPayWebActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Null until addBankCard stores an intent through setBankCardIntent, which returns that same
     * intent.
     */
    public static Intent getBankCardIntent(TianFuPayWebActivity activity) {
        return activity.bankCardIntent;
    }

    public static Intent setBankCardIntent(TianFuPayWebActivity activity, Intent intent) {
        activity.bankCardIntent = intent;
        return activity.bankCardIntent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_tianfubao);
    }

    /**
     * Only a RESULT_OK return for request 100 reloads the page; other results are ignored.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    mWeb.reload();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
