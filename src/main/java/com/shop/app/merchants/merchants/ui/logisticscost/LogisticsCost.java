/*
 * Shows the merchant's logistics cost entries in a pull-to-refresh list backed by
 * LogisticsCostListViewModel. afterInit relies on the views found in initView: it wires the
 * listeners and three LiveData observers, then requests the first page. Every load sends the
 * current page field, and the pageResult observer either replaces the shared logisticsCosts list
 * (page 1) or appends to it. The adapter callbacks onScrollEnd and onScrollStep call setDefault or
 * delete with a row position, and the detail that delete fetches opens AddLogisticsCost for
 * result. The add button also opens that screen, and a RESULT_OK reply reloads from page 1.
 */
package com.shop.app.merchants.merchants.ui.logisticscost;

import androidx.lifecycle.Observer;

import app.listener.CommodityActionListener;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.merchants.adapter.LogisticsCostAdapter2;
import app.merchants.logistics.costlist.LogisticsCostListViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;
import com.shop.app.merchants.merchants.ui.addlogisticscost.AddLogisticsCost;

import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.config.HttpMethods;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商家中心 == 物流费用列表
 */
public class LogisticsCost extends BaseActivity<LogisticsCostListViewModel> implements View.OnClickListener {

    public TitleBarView titleBar;
    public ListView listView;
    public LinearLayout editLayout;
    public NoDataView noDataView;
    public PullToRefreshLayout refreshLayout;

    public LogisticsCostAdapter2 adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and appended in place rather
     * than replaced, and notifyDataSetChanged then redraws it.
     */
    public List<LogisticsCostListBean> logisticsCosts = new ArrayList<>();
    /**
     * toggleEditMode hands the current value to the adapter and then flips it, so true means the
     * next toggle turns edit mode on.
     */
    public boolean editMode = true;
    public Button okButton;
    /**
     * Page numbers start at 1: refresh resets this to 1, load-more increments it, and a failed
     * load decrements it.
     */
    public int page = 1;
    /**
     * Set only by onScrollEnd, and read by the operationResult observer to know which row to drop.
     */
    public int selectedPosition;
    public Intent intent;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        titleBar = findViewById(ResourceIds.title_bar);
        listView = findViewById(ResourceIds.list_view);
        refreshLayout = findViewById(ResourceIds.refresh_view);
        findViewById(ResourceIds.add).setOnClickListener(this);
        findViewById(ResourceIds.guanli).setOnClickListener(this);
        okButton = findViewById(ResourceIds.ok);
        editLayout = findViewById(ResourceIds.edit);
        noDataView = findViewById(ResourceIds.no);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        okButton.setOnClickListener(this);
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
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting before the request makes the pageResult observer treat the reply as a
                // first page and clear the list.
                page = 1;
                loadFirstPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Incremented before the request so the observer sees page > 1 and appends; a
                // failed load rolls it back.
                page++;
                loadFirstPage();
            }
        });
        adapter = new LogisticsCostAdapter2(this, logisticsCosts);
        adapter.setListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int position) {

            }

            @Override
            public void onScrollEnd(int position) {
                // The position is kept because submit's outcome arrives later through
                // operationResult, which needs the row index.
                selectedPosition = position;
                setDefault(selectedPosition);
            }

            @Override
            public void onScrollStep(int position) {
                // delete fetches the entry's detail by id; the reply reaches the detailResult
                // observer, which opens the editor.
                delete(position);
            }
        });
        listView.setAdapter(adapter);

        getViewModel().observe(getViewModel().pageResult, new Observer<PageData<LogisticsCostListBean>>() {
            @Override
            public void onChanged(PageData<LogisticsCostListBean> pageData) {
                if (pageData != null) {
                    // The page value picks the mode: with page 1 the refresh spinner finishes and
                    // the list is cleared first; with page 2 the load-more spinner finishes and
                    // rows are appended.
                    if (1 == page) {
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        logisticsCosts.clear();
                    } else {
                        refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                    }
                    if (pageData.getData() != null) {
                        logisticsCosts.addAll(pageData.getData());
                    }
                    // Once the list is empty after merging, the whole refresh layout is hidden and
                    // the no-data view shown instead.
                    if (logisticsCosts.size() == 0) {
                        showContent(false);
                    } else {
                        showContent(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A null result counts as a failure: the page rolls back, e.g. 3 to 2, so the
                    // next load-more asks for 3 again, and both spinners are finished with FAIL.
                    page--;
                    refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                    refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
                }
            }
        });

        getViewModel().observe(getViewModel().operationResult, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On success the row is removed locally at selectedPosition without reloading from
                // the server.
                if (aBoolean) {
                    logisticsCosts.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        getViewModel().observe(getViewModel().detailResult, new Observer<LogisticsCostListBean>() {
            @Override
            public void onChanged(LogisticsCostListBean logisticsCostListBean) {
                if (logisticsCostListBean != null) {
                    intent = new Intent(LogisticsCost.this, AddLogisticsCost.class);
                    // The bean goes in the "freightId" extra, and request code 1 makes
                    // onActivityResult reload the list when the editor returns RESULT_OK.
                    intent.putExtra("freightId", logisticsCostListBean);
                    startActivityForResult(intent, 1);
                }
            }
        });

        loadFirstPage();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_logisticscost;
    }

    /**
     * Builds an {"id": id} map for the row at position, which must be a valid index into
     * logisticsCosts, and asks the view model for its detail.
     */
    public final void delete(int position) {
        Map<String, String> params = HttpMethods.getInstance().convertToMap(
                new String[]{"id"}, new String[]{
                        logisticsCosts.get(position).getId()}
        );
        getViewModel().loadDetail(params);
    }

    /**
     * The request asks for the page held in the page field.
     */
    public final void loadFirstPage() {
        Map<String, String> params = HttpMethods.getInstance().convertToMap(
                new String[]{"page"}, new String[]{
                        String.valueOf(page)}
        );
        getViewModel().loadPage(params);
    }

    /**
     * Sends the same id map to submit; the outcome is handled by the operationResult observer.
     */
    public final void setDefault(int position) {
        Map<String, String> params = HttpMethods.getInstance().convertToMap(
                new String[]{"id"}, new String[]{
                        logisticsCosts.get(position).getId()}
        );
        getViewModel().submit(params);
    }

    public final void showContent(boolean isVisibale) {
        if (isVisibale) {
            refreshLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Passing editMode before flipping it means true shows the ok button and hides the edit
     * layout, and false does the reverse.
     */
    public final void toggleEditMode() {
        adapter.setEditMode(editMode);
        if (editMode) {
            okButton.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            editMode = false;
        } else {
            editLayout.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);
            editMode = true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK combined with request code 1 triggers a reload from page 1; every other
        // code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch ((requestCode)) {
                    case 1:
                        page = 1;
                        loadFirstPage();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Add opens an empty AddLogisticsCost with request code 1, while the manage and ok buttons
        // both toggle edit mode.
        if (id == ResourceIds.add) {
            intent = new Intent(LogisticsCost.this, AddLogisticsCost.class);
            startActivityForResult(intent, 1);
        } else if (id == ResourceIds.guanli) {
            toggleEditMode();
        } else if (id == ResourceIds.ok) {
            toggleEditMode();
        }
    }
}
