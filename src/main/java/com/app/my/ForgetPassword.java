/*
 * Shows the forgotten-password layout with a title bar whose back action closes the screen, while
 * the right action and onClick do nothing.
 */
package com.app.my;

import android.os.Bundle;
import android.view.View;
import com.calberel.app.R;


import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class ForgetPassword extends BaseActivity implements View.OnClickListener {


    public TitleBarView titleBar;


    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
    }


    @Override
    public void initData() {
        super.initData();
        // Relies on titleBar from initViews, so initViews must run before initData.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_forgetpassword);
    }
}
