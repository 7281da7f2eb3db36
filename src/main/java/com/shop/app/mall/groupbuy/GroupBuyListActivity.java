/*
 * Lists group-buy products with pull-to-refresh and load-more, serving as the ProductListView for
 * a ProductListPresenter. initViews binds the views and creates the presenter and an adapter over
 * the shared products list. It then maps refresh and load-more to page numbers and asks for page
 * 1. Results arrive in showProducts, onDataLoaded and showError. A handler loop notifies the
 * adapter every second to redraw rows, and onDestroy stops that loop and every row countdown.
 * Tapping a row opens the product's details.
 */
package com.shop.app.mall.groupbuy;

import com.calberel.app.R;
import app.miaosha.mvp.ProductListView;
import app.miaosha.mvp.ProductListPresenter;
import app.miaosha.mvp.ProductListPresenterImpl;

import app.update.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import common.app.mall.BaseActivity;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/***
 * 团购页面
 */
public class GroupBuyListActivity extends BaseActivity implements ProductListView {
    @BindView(R.id.title_bar)
    public TitleBarView mTitleBar;
    @BindView(R.id.list_view)
    public PullableListView mListView;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout mRefreshView;
    @BindView(R.id.no_data_view)
    public NoDataView mNoDataView;

    public GroupBuyAdapter adapter;

    /**
     * The same list instance is given to the adapter. Changes here appear in the rows once the
     * adapter is notified, and item clicks index into it directly.
     */
    public List<MiaoShaProductBean> products = new ArrayList<>();
    public ProductListPresenter presenter;
    /**
     * This is the last page requested. Refresh resets it to 1, load-more increments it before
     * asking, and showError takes a failed increment back.
     */
    public int page = 1;

    /**
     * Each message notifies the adapter and posts the next one a second later. Once started, the
     * loop runs until onDestroy removes its messages.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            adapter.notifyDataSetChanged();
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_tuangou);
    }

    @Override
    public void onDestroy() {
        // Stops the self-reposting refresh loop so it does not touch the adapter after the
        // activity is gone, and the rows' countdowns with it.
        handler.removeCallbacksAndMessages(null);
        // The adapter is created in initViews, so this call needs initViews to have run.
        adapter.releaseTimers();

        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();

        // Fills the four view fields from the content view; the listener and adapter setup below
        // depend on them.
        ButterKnife.bind(this);

        presenter = new ProductListPresenterImpl(this, this);
        adapter = new GroupBuyAdapter(this, products);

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
                page = 1;
                // The first page's results replace the current list in showProducts; later pages
                // are appended.
                presenter.loadPage(page);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                page += 1;
                presenter.loadPage(page);
            }
        });

        mListView.setAdapter(adapter);
        presenter.loadPage(page);

        mListView.setOnItemClickListener((adapterView, view, position, id) -> {
            MiaoShaProductBean miaoShaProductBean = products.get(position);
            Intent productIntent = new Intent(GroupBuyListActivity.this, CommodityDetails.class);
            // The id is passed as a string extra under the key "productId".
            productIntent.putExtra("productId", miaoShaProductBean.product_id + "");
            startActivity(productIntent);
        });

        // Starts the once-a-second redraw loop after the adapter is attached.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void onDataLoaded() {
        // Both finishes are called because either a refresh or a load-more may be in progress.
        if(mRefreshView != null) {
            mRefreshView.finishRefresh(PullToRefreshLayout.SUCCEED);
            mRefreshView.finishLoadMore(PullToRefreshLayout.SUCCEED);
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void showError() {
        if(mRefreshView != null) {
            mRefreshView.finishRefresh(PullToRefreshLayout.SUCCEED);
            mRefreshView.finishLoadMore(PullToRefreshLayout.SUCCEED);
        }
        // A failed load-more gives its page back, so the next pull asks for it again.
        if(page > 1){
            page--;
        }
    }

    @Override
    public void showProducts(List<MiaoShaProductBean> miaoShaProductBeans, int page) {
        // The parameter page hides the field: the page being delivered decides the handling, not
        // the page last requested. Page 1 empties the list and shows either the list or the
        // no-data view. A later empty page only shows a toast and leaves the rows as they are.
        if (page == 1) {
            products.clear();

            if (miaoShaProductBeans != null && miaoShaProductBeans.size() > 0) {
                mRefreshView.setVisibility(View.VISIBLE);
                mNoDataView.setVisibility(View.GONE);
            } else {
                mRefreshView.setVisibility(View.GONE);
                mNoDataView.setVisibility(View.VISIBLE);
            }
        } else {
            if (miaoShaProductBeans == null || miaoShaProductBeans.size() == 0) {
                ToastUtil.showDebounced("没有更多数据了！");
            }
        }
        // Only a non-empty result is appended, so a null list is never passed to addAll.
        if (miaoShaProductBeans != null && miaoShaProductBeans.size() > 0) {
            products.addAll(miaoShaProductBeans);
        }

        adapter.notifyDataSetChanged();
    }
}
