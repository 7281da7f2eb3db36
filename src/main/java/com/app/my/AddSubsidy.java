/*
 * Shows the subsidy-adding screen, which here is only a title bar with a localized title. Back
 * finishes the activity and the right button does nothing. It shares R.layout.activity_mysubsidy
 * with AddCurrency, so only the title string differs.
 */
package com.app.my;

import android.os.Bundle;

import com.calberel.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

/**
 * 添加补贴：只有标题栏，返回键关闭。
 */
public class AddSubsidy extends BaseActivity {
    public TitleBarView titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_mysubsidy);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.subsidy_add_title));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
    }
}
