/*
 * Paged list of refunds for one status, passed in as the "status" extra, with optional filters. A
 * pull-down resets pageNo to 0 and a pull-up keeps it; both then call loadNextPage, which
 * increments pageNo and posts it along with the status and filter fields. Replies for page 1
 * replace the list, while later pages are appended. Filters come back from Screen under request
 * code 1 and are kept in fields, so every later page uses them. A RESULT_OK from Auditing under
 * request code 3 triggers a refresh.
 */
package com.shop.app.merchants.merchants.ui;

import com.google.gson.reflect.TypeToken;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.RetreatListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.shop.app.merchants.merchants.beans.RetreatListBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class RetreatList extends BaseActivity implements BusinessResponse {

    public OkHttps okHttps;
    public Intent intent;
    public TitleBarView titleBar;

    public PullToRefreshLayout refreshLayout;
    public PullableListView listView;
    public NoDataView noDataView;
    public String status;
    public String refundNo;
    public String orderNo;
    public String buyerName;
    public String startDate;
    public String endDate;
    public List<RetreatListBean.Data> retreatItems=new ArrayList<>();
    public RetreatListAdapter adapter;
    /**
     * Set to 0 before any load. loadNextPage increments it before sending, so the first request
     * asks for page 1.
     */
    public int pageNo=0;

    @Override
    public void OnMessageResponse(int what, String json) {
        switch (what){
            case 1:
                if(!TextUtils.isEmpty(json)){
                    RetreatListBean bean = okHttps.getGson().fromJson(json, new TypeToken<RetreatListBean>() {}.getType());
                    // Pull-down sets pageNo to 0 and loadNextPage raises it to 1, so that reply
                    // clears the old rows and ends the refresh animation.
                    if(1==pageNo){
                        retreatItems.clear();
                        refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
                    }else {
                        refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
                        // A later page with no rows only shows a message. The list keeps the rows
                        // it already has.
                        if(bean.getList().getData().size()==0){
                            showMessage("暂无更多数据！");
                        }
                    }
                    if(bean.getList().getData().size()>0){
                        retreatItems.addAll(bean.getList().getData());
                        adapter.notifyDataSetChanged();
                    }
                    // The layout is chosen from the total accumulated rows, not from this page
                    // alone. A first page with no rows therefore shows the no-data view.
                    if(retreatItems.size()==0){
                        showListOrEmpty(false);
                    }else {
                        showListOrEmpty(true);
                    }

                }else{
                    // the page was not loaded, so step back and report failure
                    pageNo--;
                    // Both finish calls are made because the code does not record whether a
                    // pull-down or a pull-up started the request.
                    refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
                    refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_retreatlist);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(ResourceIds.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                Intent intent=new Intent(RetreatList.this,Screen.class);
                // Request code 1 pairs with the filter branch in onActivityResult.
                startActivityForResult(intent,1);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        refreshLayout = (PullToRefreshLayout) findViewById(ResourceIds.refresh_view);
        listView = (PullableListView) findViewById(ResourceIds.list_view);
        noDataView = (NoDataView) findViewById(ResourceIds.no);
    }

    public final void showListOrEmpty(boolean show){
        if(show){
            refreshLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }else{
            refreshLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        intent= getIntent();
        status=intent.getStringExtra("status");
        if(status==null){
            finish();
            return;
        }
        // The title comes from the caller, for example one of the tile labels in Retreat.
        titleBar.setText(intent.getStringExtra("title"));

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
               // Resetting to 0 lets loadNextPage's increment land on page 1, which then makes the
               // reply clear the list.
               pageNo=0;
                loadNextPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadNextPage();
            }
        });
        adapter=new RetreatListAdapter(RetreatList.this,retreatItems);
        listView.setAdapter(adapter);
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);
        showListOrEmpty(true);
        // Asks the refresh layout to refresh. The listener registered above is what issues the
        // page requests.
        refreshLayout.autoRefresh();
    }

    public final void loadNextPage(){
        pageNo++;
        // Keys and values are matched by index. "role" is always "seller", and the filter values
        // stay null until Screen returns some.
        String[] type={"role","_search_status","page","_search_refund_no","_search_order_no","_search_buyer_username","_search_w_time__start_date","_search_w_time__end_date"};
        // The page number is sent as a string, for example "2" for the second pull-up after the
        // initial load.
        String[] typeValue={"seller",status,pageNo+"",refundNo,orderNo,buyerName,startDate,endDate};
        okHttps.httppost(ApiUrls.refundListUrl,okHttps.getCanshuPaixu(type,typeValue),false,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // filter criteria returned by the screen page
            case 1:
                if(resultCode==RESULT_OK){
                    Bundle bundle=data.getExtras();
                    // Every filter is overwritten from the returned bundle, so a key the bundle
                    // lacks clears that filter.
                    refundNo=bundle.getString("refund");
                    orderNo=bundle.getString("order");
                    buyerName=bundle.getString("username");
                    startDate=bundle.getString("startdate");
                    endDate=bundle.getString("enddate");
                    // The refresh restarts at page 1 with the new filters, and later pull-ups keep
                    // using them.
                    refreshLayout.autoRefresh();
                }
                break;
            // returned from the auditing page
            case 3:
                if(resultCode==RESULT_OK){
                    // A RESULT_OK from Auditing reloads the list so any changed status shows up.
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    public void openAuditing(int index){
        Intent i=new Intent(this,Auditing.class);
        // index must be a valid position in retreatItems, the same list the adapter displays.
        // Request code 3 pairs with the refresh branch in onActivityResult.
        i.putExtra("refundid",retreatItems.get(index).getRefund_no());
        i.putExtra("type",retreatItems.get(index).getRefund_no());
        startActivityForResult(i,3);
    }
}
