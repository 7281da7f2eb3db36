/*
 * Shows a list of string rows backed by the items list and a VoucherAdapter, inside a
 * pull-to-refresh layout. initViews looks up the title bar, refresh layout and list, and initData
 * then uses those views, so initViews has to run first. Pulling up waits two seconds on a Handler,
 * appends rows to the shared items list and notifies the adapter. Pulling down only ends the
 * refresh after the same delay. The title bar's right action opens AddCurrency.
 */
package com.app.my;

import app.ui.adapter2.VoucherAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import com.calberel.app.R;


import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class Currency extends BaseActivity implements View.OnClickListener {


    /**
     * The adapter is built on this same list, so rows appended here show once notifyDataSetChanged
     * runs.
     */
    public List<String> items = new ArrayList<>();
    public TitleBarView titleBar;
    public PullToRefreshLayout refreshLayout;
    public ListView listView;
    public VoucherAdapter adapter;
    public Intent intent;

    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.refresh_view);
        listView = findViewById(R.id.list_view);
    }

    /**
     * Appends "0" and "1" on every call, so values repeat: after the initial fill and one pull-up
     * load the list holds four entries, "0", "1", "0", "1".
     */
    public final void populateItems() {
        for (int i = 0; i < 2; i++) {
            items.add(i + "");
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
                intent = new Intent(Currency.this, AddCurrency.class);
                startActivity(intent);

            }

        });
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onPullDownToRefresh(final PullToRefreshLayout layout) {
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件刷新完毕了哦！
                        layout.finishRefresh(0);
                    }
                };
                // 模拟刷新数据，2s成功
                handler.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onPullUpToLoad(final PullToRefreshLayout layout) {
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件加载完毕了哦！
                        populateItems();
                        // The adapter exists by this point, because it is created at the end of
                        // initData, before any pull gesture can trigger this callback.
                        adapter.notifyDataSetChanged();
                        layout.finishLoadMore(0);
                    }
                };
                // 模拟加载数据，2s成功
                handler.sendEmptyMessageDelayed(0, (int) 2000);
            }

        });
        // Fills the list before the adapter is built, so the first display already has two rows.
        populateItems();
        adapter = new VoucherAdapter(this, items);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_currency);
    }

}
