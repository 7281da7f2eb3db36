/*
 * Screen with only a title bar: the right action opens MySubsidy and back closes the screen.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.calberel.app.R;


import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class Check extends BaseActivity implements View.OnClickListener {
    public TitleBarView titleBar;
    public Intent intent;
    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(R.id.title_bar);


    }

    @Override
    public void initData() {
        super.initData();
        // titleBar is assigned in initViews, so that method must run before this one.
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                intent = new Intent(Check.this, MySubsidy.class);
                startActivity(intent);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_check);
    }

}
