/*
 * Shows the pickup voucher layout under a title bar whose back action closes the screen. onClick
 * handles nothing, and the title bar's right action does nothing.
 */
package com.shop.app.merchants.merchants.ui;

import android.os.Bundle;
import android.view.View;

import com.calberel.app.R;
import app.res.ResourceIds;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class PickupVoucher extends BaseActivity implements View.OnClickListener {
	public TitleBarView titleBar;// 通用标题
	
	@Override
	public void initViews() {
		super.initViews();
		titleBar=(TitleBarView) findViewById(ResourceIds.title_bar);	
	}
	
	@Override
	public void initData() {
		super.initData();
			// Only the back action has behaviour: it finishes the activity.
			titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
				
				@Override
				public void onRightClick() {
					
				}
				
				@Override
				public void onBackClick() {
					finish();
				}
			});		
		}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set here, and its title bar is looked up in initViews.
		initLayout(R.layout.activity_pickupvoucher);
	}
}
