/*
 * Shows the supplier's commodity specifications fetched from one endpoint, with a title-bar add
 * action that opens AddCommoditySpecification and reloads on return. loadSpecifications posts the
 * request through okHttps, and OnMessageResponse, registered as its listener in initData, parses
 * the JSON array into the specifications list that the adapter renders. showContent switches
 * between the list and the no-data view according to what the last load returned. okHttps must be
 * created in initData before loadSpecifications runs, because every load goes through it.
 */
package com.shop.app.merchants.merchants.ui;

import com.google.gson.reflect.TypeToken;
import app.merchants.adapter.CommoditySpecificationAdapter2;
import app.listener.CommodityActionListener;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.merchants.supply.api.ApiUrls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.shop.app.merchants.merchants.beans.CommoditySpecificationBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**商品规格
 */
public class CommoditySpecification extends BaseActivity implements View.OnClickListener, BusinessResponse {
    public TitleBarView titleBar;
    public ListView listView;
    public CommoditySpecificationAdapter2 adapter;
    /**
     * Backing list owned by this activity and handed to the adapter; each load clears and refills
     * it in place so the adapter keeps the same reference.
     */
    public List<CommoditySpecificationBean> specifications = new ArrayList<>();
    public NoDataView noDataView;// 无数据视图

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_commodityspecification);

    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(ResourceIds.title_bar);
        listView = (ListView) findViewById(ResourceIds.listview);
        noDataView = (NoDataView) findViewById(ResourceIds.no);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

            @Override
            public void onRightClick() {
                Intent intent = new Intent(CommoditySpecification.this,
                        AddCommoditySpecification.class);
                // Request code 1 is matched in onActivityResult, where an OK result triggers a
                // reload.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        titleBar.setRightText(getString(ResourceIds2.skill_add_btn));
        // Starts with the list visible; the first response decides whether the no-data view
        // replaces it.
        showContent(true);
        adapter = new CommoditySpecificationAdapter2(this, specifications);
        listView.setAdapter(adapter);
        adapter.setListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int pos) {
            }

            // Every scroll step the adapter reports triggers a full reload of the specifications.
            @Override
            public void onScrollStep(int pos) {
                CommoditySpecification.this.loadSpecifications();
            }

            @Override
            public void onScrollEnd(int pos) {
            }
        });
        // Must be created before loadSpecifications below, which calls httppost on this field.
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);
        // 加载数据
        loadSpecifications();
    }

    @Override
    public void onClick(View v) {

    }

    public OkHttps okHttps;

    // 加载商品规格
    public final void loadSpecifications() {
        // Posts the parameters from getCanshuPaixu with flag 1, the value OnMessageResponse
        // switches on.
        okHttps.httppost(ApiUrls.productSpecBySupplyUrl, okHttps.getCanshuPaixu(),
                true, 1);
    }

    @Override
    public void OnMessageResponse(int flag, String result) {
        // A null result is ignored, leaving the current list and visibility unchanged.
        if (result == null) {
            return;
        }
        switch (flag) {
            case 1: // 加载商品规格
                List<CommoditySpecificationBean> mList = okHttps
                        .getGson().fromJson(result,
                                new TypeToken<List<CommoditySpecificationBean>>() {
                                }.getType());
                // A null parse result hides the list but leaves the old entries in specifications
                // and skips notifying the adapter.
                if (mList == null) {
                    showContent(false);
                    return;
                }
                specifications.clear();
                specifications.addAll(mList);
                // An empty list from the server switches to the no-data view. A later non-empty
                // load shows the list again.
                if (specifications.size() == 0) {
                    showContent(false);
                } else {
                    showContent(true);
                }
                adapter.notifyDataSetChanged();
                break;

        }
    }

    // 显示内容
    public final void showContent(boolean isShow) {
        if (isShow) {
            listView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return reloads; backing out of the add screen leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: // 添加新规格
                    loadSpecifications();
                    break;

            }
        }
    }

}
