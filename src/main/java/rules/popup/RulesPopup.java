/*
 * Builds and at once shows a popup at the bottom of the screen whose WebView renders an HTML rules
 * string from the caller. The constructor inflates the layout, sets up the WebView, loads the HTML
 * behind an injected style block and then creates the PopupWindow. While the popup is open the
 * activity window is dimmed to half opacity. The dismiss listener restores full opacity however
 * the popup is closed.
 */
package rules.popup;

import app.common.util.TimeFormatter;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

/** 规则列表弹窗 */
public class RulesPopup {

    public View contentView;
    public PopupWindow popupWindow;
    public WebView webView;

    /**
     * rules is inserted as raw HTML after the style block, and the popup appears while this
     * constructor runs.
     */
    public RulesPopup(final Activity activity , String rules) {
        if (popupWindow == null) {
            if (contentView == null) {
                // Inflated with a null parent because the PopupWindow, not a container, gives the
                // view its size.
                contentView = LayoutInflater.from(activity).inflate(R.layout.guize_poplist, null);
                webView = contentView.findViewById(ViewIds.listview);
                contentView.findViewById(ViewIds.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing here also fires the dismiss listener set below, which
                        // restores the window's opacity.
                        popupWindow.dismiss();
                    }
                });
            }
            WebSettings mSettings = webView.getSettings();
            mSettings.setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            mSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            mSettings.setUseWideViewPort(false);
            mSettings.setAllowFileAccess(true); //设置可以访问文件
            mSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
            mSettings.setBlockNetworkImage(false);//设置不阻止网络图片
            mSettings.setBlockNetworkLoads(false);//设置从网络获取资源
            mSettings.setDomStorageEnabled(true);//开启dom
            mSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
            mSettings.setAppCacheEnabled(true);//开启应用缓存机制
            mSettings.setDatabaseEnabled(true); //启用数据库
            mSettings.setAppCacheEnabled(true);//设置缓存
            webView.requestFocusFromTouch();//支持获取手势焦点
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link opens inside this same WebView; returning true keeps the WebView
                    // from also handling the URL itself.
                    view.loadUrl(url);
                    return true;
                }
            });
            // The injected CSS sets images, iframes, videos, tables and divs to the container
            // width with auto height, so wide rich text does not scroll sideways.
            webView.loadDataWithBaseURL("", "<style type=\"text/css\">\n" +
                "img,iframe,video,table,div {height:auto; max-width:100%; width:100% !important; word-break:break-all;} \n" +
                "</style>\n" + rules, "text/html", "utf-8", null);
            //1、对应的布局2、宽度3、高度4、可聚焦
            popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
            // 3、设置动画
            popupWindow.setAnimationStyle(R.style.dialogAnim);
            // 4、设置背景颜色
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));// Color.parseColor("#00000000")透明色
            //背景变暗
            TimeFormatter.setWindowAlpha(0.5f, activity.getWindow());
            popupWindow.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    //关闭时恢复透明度
                    TimeFormatter.setWindowAlpha(1F, activity.getWindow());
                }
            });

            // Pinned to the bottom edge with no offsets; it spans the parent's width and wraps the
            // height of its content.
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        } else {
            TimeFormatter.setWindowAlpha(0.5f, activity.getWindow());
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

}
