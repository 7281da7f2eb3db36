/*
 * Shows a product description passed as an HTML string in the "diary" intent extra inside a
 * WebView, with JavaScript and zoom enabled.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calberel.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

/**商品文描
 */
public class ProductWeb extends BaseActivity implements View.OnClickListener {

	public TitleBarView titleBar;
	public WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout(R.layout.activity_productweb);
	}
	
	@Override
	public void initViews() {
		super.initViews();
		titleBar = (TitleBarView) this.findViewById(R.id.title_bar);
		webView = (WebView) this.findViewById(R.id.showdiarys);
	}

	@Override
	public void initData() {
		super.initData();
		Intent it = getIntent();
		Bundle bd = it.getExtras();
		// Read from the extras bundle without a null check, so the caller must always supply
		// extras.
		String diary = bd.getString("diary");
		Log.i("++++++++", diary+"--");
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

			@Override
			public void onRightClick() {
			}

			@Override
			public void onBackClick() {
				finish();
			}
		});
		WebSettings webSettings = webView.getSettings();
		//设置WebView
		//支持JavaScript脚本
		webSettings.setJavaScriptEnabled(true);
		//设置可以访问文件
		webSettings.setAllowFileAccess(true);
		//设置支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		//启用支持缩放
		webSettings.setBuiltInZoomControls(true);
		//设置是否隐藏缩放控件
		webSettings.setDisplayZoomControls(false);
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		
		//加载网页
		webView.loadDataWithBaseURL(null,diary,"text/html", "utf-8",null);
		// 不在系统的默认包览器中打开网页
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);// 载网页
				// Returning true after loading the URL here keeps link navigation inside this
				// WebView instead of handing it to an external browser.
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		
	}
}
