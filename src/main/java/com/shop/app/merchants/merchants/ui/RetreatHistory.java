/*
 * Shows the log entries for a single refund, identified by the "id" extra. initData closes the
 * screen when the extra is missing. Otherwise it binds the adapter to the shared datas list and
 * posts a request for the logs under request code 1. Rows from the reply are appended to datas and
 * the adapter is notified. If datas is still empty after the reply, the list is swapped for the
 * no-data view.
 */
package com.shop.app.merchants.merchants.ui;

import com.google.gson.reflect.TypeToken;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.RetreatHistoryAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.shop.app.merchants.merchants.beans.RetreatHistoryBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class RetreatHistory extends BaseActivity implements BusinessResponse {
    public OkHttps okHttps;
    public ListView listView;
    public NoDataView noDataView;
    public String refundId;
    /**
     * The adapter is handed this same list, so it must be changed in place with addAll rather than
     * reassigned, or the adapter would never see the rows.
     */
    public List<RetreatHistoryBean> datas=new ArrayList<>();
    public RetreatHistoryAdapter adapter;

    @Override
    public void OnMessageResponse(int what, String json) {
        switch (what){
            case 1:
                if(!TextUtils.isEmpty(json)) {
                    // The whole body is parsed as a JSON array of log entries.
                    List<RetreatHistoryBean> get=okHttps.getGson().fromJson(json, new TypeToken<List<RetreatHistoryBean>>() {}.getType());
                    if(get.size()>0){
                        datas.addAll(get);
                        adapter.notifyDataSetChanged();
                    }
                    // For example, a reply of an empty array on the first load leaves datas at
                    // size 0, so showList(false) brings up the no-data view.
                    if(datas.size()==0){showList(false);}
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_retreathistory);
    }

    @Override
    public void initViews() {
        super.initViews();
        TitleBarView title = (TitleBarView) findViewById(ResourceIds.title_bar);
        title.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
            @Override
            public void onRightClick() {
            }
        });
        listView = (ListView) findViewById(ResourceIds.list_view);
        noDataView = (NoDataView) findViewById(ResourceIds.no);
    }

    /**
     * Swaps which of the two views is shown. Exactly one of them is visible after each call.
     */
    public final void showList(boolean show){
        if(show){
            listView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }else{
            listView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        refundId = getIntent().getStringExtra("id");
        // The screen finishes before the adapter or okHttps exist, so no request is ever sent
        // without an id.
        if(refundId==null){
            finish();
            return;
        }
        adapter=new RetreatHistoryAdapter(this, datas);
        listView.setAdapter(adapter);
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);
        // The list starts out shown and is switched away only if the reply turns out to be empty.
        showList(true);
        getHistroy();
    }

    public final void getHistroy() {
        // The key array and value array are matched by index, so here "refund_id" is paired with
        // refundId.
        String[] type={"refund_id"};
        String[] typeValue={refundId};
        okHttps.httppost(ApiUrls.refundLogsUrl,okHttps.getCanshuPaixu(type,typeValue),true,1);
    }
}
