/*
 * Shows one status tab of the merchant's orders, loaded page by page from the order list endpoint.
 * newInstance stores a tab index, onCreateView turns it into a status filter, binds the views and
 * calls setupViews, which wires pull-to-refresh, the adapter's row callbacks and the HTTP client,
 * then starts the first load. requestOrders advances page before each post, and OnMessageResponse
 * either replaces or extends orderList depending on that page, or steps page back on failure.
 * page, orderList and orderStatus are shared across these calls, and orderList is the same list
 * the adapter draws from.
 */
package app.merchant.commodity.management;

import com.google.gson.reflect.TypeToken;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.merchants.supply.api.ApiUrls;
import app.ui.callback.ResultCallback;
import app.merchants.adapter.MerchantOrdersAdapter;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.shop.app.merchants.merchants.beans.MerchantOrdersProductListBean;
import com.shop.app.merchants.merchants.beans.MerchantOrdersallBean;
import com.shop.app.merchants.merchants.beans.MerchantOrdersallListDataBean;
import com.shop.app.merchants.merchants.ui.DeliverGoods;
import com.shop.app.merchants.merchants.ui.MerchantOrder;
import com.shop.app.merchants.merchants.ui.MerchantOrderDetail;

import common.app.ActivityRouter;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class MerchantOrderListFragment extends Fragment implements BusinessResponse, BaseFragmentPagerAdapter.Laziable{
    public PullToRefreshLayout refreshLayout;
    public PullableListView listView;
    /**
     * The adapter holds this same list object, so rows appear only after changing it in place and
     * calling notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    public List<MerchantOrdersallListDataBean> orderList = new ArrayList<>();
    public MerchantOrdersAdapter adapter;
    public View contentView;
    public NoDataView noDataView;
    public OkHttps okHttps;
    /**
     * Comma-separated status codes sent as _search_aal_status; stays null if the argument is
     * missing or outside 0 to 5.
     */
    public String orderStatus;
    public Intent intent;
    /**
     * Number of the last page requested; 0 means none yet, and because it is incremented before
     * sending, the first request asks for page 1.
     */
    public int page = 0;
    /**
     * The index 0 to 5 is kept in the arguments and read again in onCreateView.
     */
    public static MerchantOrderListFragment newInstance(int orderStatus) {
        MerchantOrderListFragment fragment = new MerchantOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(getArguments()!=null){
            int status = getArguments().getInt("orderStatus");
            // Index 0 asks for every status "0,1,2,3,4"; index n from 1 to 5 asks for the single
            // status n-1, e.g. 3 gives "2".
            switch (status) {
                case 0:
                    orderStatus = "0,1,2,3,4";
                    break;
                case 1:
                    orderStatus = "0";
                    break;
                case 2:
                    orderStatus = "1";
                    break;
                case 3:
                    orderStatus = "2";
                    break;
                case 4:
                    orderStatus = "3";
                    break;
                case 5:
                    orderStatus = "4";
                    break;
            }

        }
        // Views must be bound before setupViews, because it uses them and immediately sends the
        // first request.
        View view = inflater.inflate(R.layout.merchantordersfragment1, container, false);
        bindViews(view);
        setupViews();
        return view;
    }
    /**
     * Moves to the next page, then posts; e.g. after reloadOrders, page goes from 0 to 1. Keys and
     * values are paired by position.
     */
    public final void requestOrders() {
        page++;

        Log.i("jdoe",orderStatus+"--"+page);
        String[] keys = new String[]{"_search_aal_status","page"};
        String[] values = new String[]{orderStatus+"",page+""};
        // Queue id 1 is what OnMessageResponse checks to handle this reply.
        okHttps.httppost(ApiUrls.orderListUrl, okHttps.getCanshuPaixu(keys, values),true,1);
    }

    public final void setupViews() {

        // Pull-down restarts from page 1; pull-up requests the following page.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                reloadOrders();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                requestOrders();
            }
        });
        adapter = new MerchantOrdersAdapter(getActivity(), orderList);
        // requestCode selects the action and resultCode is the row's index in orderList: 1 opens
        // the order detail, 2 opens the shipping screen for a result, 3 opens the logistics screen
        // by class name.
        adapter.setNoticeListener(new ResultCallback() {
            @Override
            public void onResult(int requestCode, int resultCode, String data) {
                switch (requestCode) {
                    case 1:
                        intent = new Intent(getActivity(),
                                MerchantOrderDetail.class);
                        intent.putExtra("id",
                                orderList.get(resultCode).getId());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(),
                                DeliverGoods.class);
                        intent.putExtra("id",
                                orderList.get(resultCode).getId());
                        // Request code 1 is what onActivityResult matches to refresh after
                        // shipping.
                        startActivityForResult(intent, 1);
                        break;
                    case 3:
                        intent = ActivityRouter.getIntent(getActivity(),
                                "com.shop.app.my.Logistics");
                        intent.putExtra("orderId",
                                orderList.get(resultCode).getId());
                        intent.putExtra("productNum",
                                orderList.get(resultCode).getNumber_total());
                        intent.putExtra("productImg",
                                ((MerchantOrdersProductListBean) orderList.get(resultCode).getProduct_list().get(0)).getImage());
                        startActivity(intent);
                        break;
                }
            }
        });
        listView.setAdapter(adapter);
        // Created before reloadOrders, which sends through it.
        okHttps = new OkHttps(getActivity());
        okHttps.addResponseListener(this);
        // Content stays visible until the first reply decides whether the no-data view is needed.
        setContentVisible(true);
        reloadOrders();

    }

    /**
     * 加载订单列表
     */
    public void reloadOrders() {
        // 页数归零，请求时自增为1
        page = 0;
        // 加载订单
        requestOrders();

    }
    public final void bindViews(View view) {

        refreshLayout = (PullToRefreshLayout)view.findViewById(ResourceIds.refresh_view);
        listView = (PullableListView)view.findViewById(ResourceIds.list_view);
        contentView = view.findViewById(ResourceIds.yes);
        noDataView = (NoDataView)view.findViewById(ResourceIds.no);
    }
    public final void setContentVisible(boolean isVisibility) {
        if (isVisibility) {
            contentView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

        } else {
            contentView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void OnMessageResponse(int queueid, String jo) {
        if (jo != null) {
            if (queueid == 1) {
                MerchantOrdersallBean orderBean = okHttps.getGson().fromJson(jo,new TypeToken<MerchantOrdersallBean>() {}.getType());

                // 0 表示成功
                refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                // Page 1 means a fresh load, so old rows are dropped instead of appended to; e.g.
                // pull-down sets page 0, the request makes it 1, and the list is replaced.
                if (page == 1) {
                    orderList.clear();
                }
                //更新ListView
                if(orderBean.getList().getData()!=null){
                    orderList.addAll(orderBean.getList().getData());
                }

                // Checked after merging, so an empty later page does not hide rows already loaded.
                if (orderList.size() == 0) {
                    setContentVisible(false);
                } else {
                    setContentVisible(true);
                }
                adapter.notifyDataSetChanged();
            }

        } else {
            // 1 表示失败
            refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
            // Rolling back lets the next pull-up ask for the same page again; e.g. a failed page 3
            // leaves page at 2, and the retry requests 3.
            if (queueid == 1) {
                page--;
            }
        }

    }



    /**
     * Only a successful return from the shipping screen (request code 1) refreshes this list and
     * switches the host pager to tab 3; the cast requires the host activity to be MerchantOrder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    refreshLayout.autoRefresh();
                    ((MerchantOrder) getActivity()).viewPager.setCurrentItem(3);
                    break;
            }
        }
    }
}
