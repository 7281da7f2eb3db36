/*
 * Shows a product's description as HTML in a WebView. onCreateView inflates the layout, adds a
 * status-bar view and calls initViews, which wires the title bar, configures the WebView and, as
 * its last step, requests the description. The product id is read from the static productId field,
 * so it must be set before the view is created. The server's HTML is prefixed with a style block
 * and loaded against Common.IMGURl as its base URL. A back tap is reported to the listener as
 * index 1.
 */
package app.mall.detail;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import app.mall.callbacks.OnSelectListener;
import app.pay.password2.LoadingDialog;
import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.Common;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.TitleBarView;

import lombok.Setter;

public class DescriptionFragment extends Fragment{
	/**
	 * Static, so it is shared by every instance and keeps its value until overwritten;
	 * loadDescription sends whatever it holds at that moment.
	 */
	public static String productId;
	@Setter
	private OnSelectListener listener;
	private TitleBarView titleBar;
	private WebView webView;
	private LoadingDialog progressDialog;
	/**
	 * The callback ignores the method code and skips an empty or null body, so the WebView keeps
	 * its current content when nothing comes back.
	 */
	public void loadDescription(){
		OkHttps okhttps = new OkHttps(getActivity());
		okhttps.addResponseListener(new BusinessResponse(){
			@Override
			public void OnMessageResponse(int method, String description) {
				if (!TextUtils.isEmpty(description)) {
					// With height:auto and max-width:100%, images, iframes and videos shrink to
					// the view width and keep their aspect ratio.
					String data = "<style type=\"text/css\">\n" +
							"img,iframe,video {height:auto; max-width:100%; word-break:break-all;} \n" +
							"</style>\n" + description;
					webView.loadDataWithBaseURL(Common.IMGURl,data, "text/html", "utf-8",null);
				}
			}

		});

		String[] key = { "product_id"};
		String[] value = {productId};
		okhttps.httppost(Common.SHANGPINMIAOSHU, okhttps.getCanshuPaixu(key, value), true, 1);

	}
	private void initViews(View v,LayoutInflater inflater) {
		titleBar=v.findViewById(ViewIds.title_bar);
		webView=v.findViewById(ViewIds.web);
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
			@Override
			public void onBackClick() {
				// The listener must be set before the user taps back, since it is dereferenced
				// here without a check.
				listener.onIndexSelected(1);
			}

			@Override
			public void onRightClick() {

			}
		});
		// Created before the chrome client is attached, because onProgressChanged dismisses or
		// shows this dialog.
		progressDialog = new LoadingDialog(getActivity(),getResources().getString(ResourceIds.hold_on));
		WebSettings settings =webView.getSettings();
		settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
		settings.setAllowFileAccess(false);// 不允许访问文件
		settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
		settings.setSupportZoom(true);// 支持缩放
		settings.setBuiltInZoomControls(true);// 出现放大缩小按键
		settings.setDisplayZoomControls(false);// 不显示缩放按钮
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setDomStorageEnabled(true);
		settings.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());// 设置 应用程序的缓存路径
		settings.setAppCacheEnabled(true);// 设置允许应用程序缓存

		// Returning true after loadUrl keeps every followed link inside this WebView.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The dialog is shown on every progress update below 100 and dismissed at 100, so
				// showDialog can be called several times during one load.
				if (100 == newProgress) {
					progressDialog.dismissDialog();

				} else {
					progressDialog.showDialog();
				}
			}

		});

		// Runs last so the WebView settings and the progress dialog exist before the response is
		// rendered.
		loadDescription();

	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.commoditydetails_two, container, false);
		StatusBarUtil.addColorStatusBarView(getActivity(),(ViewGroup) v,-1);
		initViews(v,inflater);
		return v;
	}
}
