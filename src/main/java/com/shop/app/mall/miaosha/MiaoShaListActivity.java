/*
 * Shows a paged, pull-to-refresh list of flash-sale products and keeps their countdowns ticking.
 * The activity is the view its presenter calls back: loadPage requests a page, then showProducts,
 * showError or onRequestComplete update the list, the refresh widget and the empty-state view. Its
 * productList is the same list instance the adapter reads, so filling it and calling
 * notifyDataSetChanged is how rows change. A Handler redraws the list once a second until
 * onDestroy removes its messages.
 */
package com.shop.app.mall.miaosha;

import com.calberel.app.R;
import app.mall.miaosha.presenter.MiaoShaListPresenter;
import app.mall.miaosha.presenter.MiaoShaListPresenterImpl;
import app.mall.miaosha.presenter.MiaoShaListView;
import app.update.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.miaosha.adapter.MiaoShaListAdapter;
import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import common.app.mall.BaseActivity;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MiaoShaListActivity extends BaseActivity implements MiaoShaListView {

    public MiaoShaListPresenter presenter;

    @BindView(R.id.title_bar)
    public TitleBarView mTitleBar;
    @BindView(R.id.list_view)
    public PullableListView mListView;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout mRefreshView;

    @BindView(R.id.data_view)
    public LinearLayout mDataView;

    @BindView(R.id.no_data_view)
    public NoDataView mNoDataView;

    /**
     * Backing list shared with the adapter; a first-page result clears it and later pages append
     * to it.
     */
    public List<MiaoShaProductBean> productList = new ArrayList<>();

    /**
     * Number of the last requested page, starting at 1; load-more advances it and showError steps
     * it back when above 1.
     */
    public int page = 1;
    public MiaoShaListAdapter adapter;

    /**
     * Redraws every row and reposts itself one second later, a loop that initViews starts and
     * onDestroy stops; each redraw lets the adapter advance its countdowns.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            adapter.notifyDataSetChanged();
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_miaoshalist);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Binding must come first, since the view fields used by the listeners below are null
        // until then.
        ButterKnife.bind(this);
        presenter = new MiaoShaListPresenterImpl(this, this);
        adapter = new MiaoShaListAdapter(this, productList);

        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down always restarts at page 1, which makes showProducts replace the rows
                // rather than append.
                page = 1;
                presenter.loadPage(page);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request; showError rolls it back on failure, so a
                // failed load-more retries that page on the next attempt.
                page++;
                presenter.loadPage(page);
            }
        });
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes productList directly, which holds because the adapter shows that
            // same list in the same order.
            MiaoShaProductBean productBean = productList.get(position);
            Intent intent = new Intent(this, CommodityDetails.class);
            intent.putExtra("productId", productBean.product_id+"");
            startActivity(intent);
        });
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDestroy() {
        // Drops pending ticks so the loop stops calling into the adapter once the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen returns to the front, including right
        // after creation.
        page = 1;
        presenter.loadPage(page);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void onRequestComplete() {
        if(null!=mRefreshView){
            mRefreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            mRefreshView.loadMoreFinish(PullToRefreshLayout.SUCCEED);
        }
    }

    @Override
    public void showError() {
        if(null!=mRefreshView){
            // Both indicators are closed with SUCCEED even on failure; a failed first page swaps
            // the list for the empty view.
            mRefreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            mRefreshView.loadMoreFinish(PullToRefreshLayout.SUCCEED);
            if(page == 1){
                mDataView.setVisibility(View.GONE);
                mNoDataView.setVisibility(View.VISIBLE);
            }
        }
        // Undoes the advance made in onLoadMore so the next load-more asks for the same page
        // again.
        if(page > 1){
            page--;
        }
    }

    @Override
    public void showProducts(List<MiaoShaProductBean> list, int page) {
        // Uses the page argument, which shadows the field. Example: page 1 with an empty list
        // clears the rows and shows the no-data view; page 3 with an empty list keeps the rows and
        // only shows a toast.
        if(page == 1){
            productList.clear();
            if(null!= list&&list.size()>0){
                mDataView.setVisibility(View.VISIBLE);
                mNoDataView.setVisibility(View.GONE);
            }else{
                mDataView.setVisibility(View.GONE);
                mNoDataView.setVisibility(View.VISIBLE);
            }
        }else{
            if(null== list || list.size() == 0){
                ToastUtil.showDebounced("没有更多数据了！");
            }
        }
        if(null!= list&&list.size()>0){
            productList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
