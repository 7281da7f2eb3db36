/*
 * Shows string rows through FishpondAdapter in a pull-to-refresh list, with an inflated header
 * view at the top. initViews finds the views and inflates the header, and initData then adds the
 * header, fills items and attaches the adapter. Pulling up appends six more rows after a
 * two-second Handler delay and refreshes the adapter. Pulling down only ends the refresh after the
 * same delay.
 */
package com.app.my;

import app.ui.adapter2.FishpondAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import com.calberel.app.R;


import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class FishPond extends BaseActivity implements View.OnClickListener {
    public List<String> items = new ArrayList<>();
    public TitleBarView titleBar;
    public PullToRefreshLayout refreshLayout;
    public ListView listView;
    public FishpondAdapter adapter;
    public View headerView;

    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.refresh_view);
        listView = findViewById(R.id.list_view);
        // The header is inflated with no parent, so layout attributes on the root of fishpond_top
        // are not applied at this point.
        headerView = LayoutInflater.from(this).inflate(R.layout.fishpond_top, null);
    }

    /**
     * Appends "0" through "5" on every call, so values repeat: after the initial fill and one
     * pull-up load the list has twelve entries.
     */
    public final void populateItems() {
        for (int i = 0; i < 6; i++) {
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
                        // The adapter shares the items list, so this redraws the list with the
                        // rows just appended.
                        adapter.notifyDataSetChanged();
                        layout.finishLoadMore(0);
                    }
                };
                // 模拟加载数据，2s成功
                handler.sendEmptyMessageDelayed(0, (int) 2000);
            }

        });
        populateItems();
        adapter = new FishpondAdapter(this, items);
        // The header is added before setAdapter, which older ListView versions require. It takes
        // position 0, so row positions reported by the list are one higher than the indexes into
        // items.
        listView.addHeaderView(headerView);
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
        initLayout(R.layout.activity_fishpond);
    }

}
