/*
 * Shows the financial detail layout with a title bar whose back action closes the screen, while
 * the right action and the click handler do nothing. The constructor calls
 * DataRepository.getInstance and discards the result before any lifecycle callback runs.
 */
package com.app.my;

import android.os.Bundle;
import android.view.View;

import com.app.model.DataRepository;
import com.calberel.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class FinancialDetailActivity extends BaseActivity implements View.OnClickListener {
    public TitleBarView titleBar;

    public FinancialDetailActivity() {
        DataRepository.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_financial_detail);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
    }

    @Override
    public void initData() {
        super.initData();
        // titleBar is found in initViews, so initViews must have run before this call.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
