/*
 * Shows the reviews of one shop in a pull-to-refresh list. The shop id comes from the launching
 * Intent, and an EvaluatePresenter built with it loads reviews. The presenter calls back into
 * showLoading and showEvaluations, which pass the list to EvaluateAdapter. refreshType records
 * which gesture started a load, so the matching finish call is made on the refresh layout.
 */
package com.shop.app.offlineshop.buinessdetail.evaluate;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;
import app.product.evaluate.EvaluateContract;
import app.product.evaluate.EvaluatePresenter;
import app.product.evaluate.LoadingView;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.offlineshop.bean.OfflineShopCommandBean;

import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity implements LoadingView {

    @BindView(ViewIds.title_bar)
    public TitleBarView titleBar;
    @BindView(ViewIds.refresh_view)
    public PullToRefreshLayout refreshView;

    public ListView listView;
    /**
     * Starts empty and is replaced as a whole by each showEvaluations call.
     */
    private List<OfflineShopCommandBean> commands = new ArrayList<>();

    public EvaluateContract presenter;

    public EvaluateAdapter adapter;
    public View noDataView;

    public String shopId;
    /**
     * Stays 0 until a gesture fires: 1 after pull-to-refresh, 2 after load-more. The first load
     * leaves it at 0, so showEvaluations then finishes neither indicator.
     */
    public int refreshType;

    @Override
    public void initData() {
        super.initData();
        // titleBar is only set by ButterKnife.bind in initViews, so this setup depends on that
        // bind having run first. Back closes the screen and the right button does nothing.
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shopId");
        // A null or empty shop id shows a message and closes the screen. The return skips creating
        // the presenter, adapter and listeners, so presenter stays null on this path.
        if (shopId == null || shopId.length() < 1) {
            Toast.makeText(this, getString(ResourceIds.mall_501), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The activity is passed twice, once as the Android context and once as the LoadingView
        // that receives results.
        presenter = new EvaluatePresenter(this, this, shopId);
        noDataView = findViewById(ViewIds.nodata);
        listView = (ListView) findViewById(ViewIds.content_view);
        // Pull-down reloads the "all" filter, and pull-up asks the presenter for the next page.
        // Each one sets refreshType first, so the result can close the indicator that was opened.
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                refreshType = 1;
                presenter.loadEvaluations("all");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout layout) {
                refreshType = 2;
                presenter.loadNextPage();
            }
        });
        adapter = new EvaluateAdapter(this);
        listView.setAdapter(adapter);
        // The first load runs with refreshType still at 0.
        presenter.loadEvaluations("all");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_evaluater_list);
    }


    @Override
    public void showLoading() {

        // loadingDialog is inherited from BaseActivity and is dismissed again in showEvaluations.
        loadingDialog.showDialog();
    }

    @Override
    public void showEvaluations(List<OfflineShopCommandBean> evaluations) {
        loadingDialog.dismissDialog();
        // The list that arrives is shown exactly as given and shared by reference with the
        // adapter; nothing is appended here.
        commands = evaluations;
        adapter.setItems(commands);
        adapter.notifyDataSetChanged();
        // An empty result shows the no-data view, and any other result hides it.
        noDataView.setVisibility(commands.isEmpty() ? View.VISIBLE : View.GONE);
        if (refreshType == 1) {
            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        } else if (refreshType == 2) {
            refreshView.loadMoreFinish(PullToRefreshLayout.SUCCEED);
        }
    }

}
