/*
 * Opens a subsidy screen whose title bar gets a right-hand text action: back closes the screen,
 * and the right action opens AddSubsidy.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.calberel.app.R;


import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class MySubsidy extends BaseActivity implements View.OnClickListener{

	public TitleBarView titleBar;
	public  Intent intent;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout(R.layout.activity_mysubsidy);
	}

	@Override
	public void initViews() {
		super.initViews();
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
		// The right-hand text is set here so that onRightClick in initData has a visible target.
		titleBar.setRightText(getString(R.string.app_string_338));
	}
	
	@Override
	public void initData() {
		super.initData();
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onRightClick() {
				// A new intent is built on each tap, and the field keeps only the latest one.
				intent=new Intent(MySubsidy.this, AddSubsidy.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
	
}
