/*
 * Lists logistics companies in a ListView through LogisticsCompanyAdapter, under a title bar whose
 * back button closes the screen. initData fills the item list and only then hands it to the
 * adapter, so the list must be filled before the adapter is set.
 */
package com.shop.app.merchants.merchants.ui;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.merchants.adapter.LogisticsCompanyAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

//物流公司

public class LogisticsCompany extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    private TitleBarView titleBar;
    private LogisticsCompanyAdapter adapter;
    /**
     * Backing list given to the adapter; filled in initData.
     */
    private List<String> items = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(ResourceIds.title_bar);
        listView = findViewById(ResourceIds.listview);
    }

    /**
     * Appends eight entries, the strings "0" to "7"; it does not clear first, so a second call
     * would leave sixteen items.
     */
    private void fillItems() {
        for (int k = 0; k < 8 ; k ++ ){
            items.add("" + k);
        }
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

            }
        });

        fillItems();

        adapter = new LogisticsCompanyAdapter(this, items);
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_logisticscompany);
    }

    @Override
    public void onClick(View view) {

    }
}
