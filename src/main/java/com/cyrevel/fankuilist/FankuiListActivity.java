/*
 * Paged list of feedback entries. initViews binds the views and builds the waiting dialog and an
 * adapter that shares dataList; initData wires the title bar, pull-to-refresh and item clicks,
 * then fetches the first page. Each fetch sends page through MallRepository2.getFeedbackList,
 * observes on the main thread, and passes the entries to showFankuiList, which replaces dataList
 * on page 1 and appends to it on later pages. page is the shared cursor: a refresh sets it to 1,
 * load-more increments it, and a failed fetch steps it back.
 */
package com.cyrevel.fankuilist;

import app.pay.password2.LoadingDialog;

import app.mall.net.MallRepository2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.calberel.app.R;


import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.net.rx.ApiObserver;
import com.google.gson.Gson;

import common.app.base.fragment.mall.model.FankuiListBaen;
import common.app.im.model.base.ResponseBody;
import common.app.mall.BaseActivity;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FankuiListActivity extends BaseActivity {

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
     * Page cursor sent with each fetch; onFetchFailed never takes it below 1.
     */
    public int page = 1;
    public FankuiListAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is only cleared and filled in place, never
     * reassigned.
     */
    public List<FankuiListBaen.DataBean> dataList = new ArrayList<>();
    public MallRepository2 model;
    public Unbinder unbinder;


    /**
     * Passed to each ApiObserver and cleared in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public FankuiListActivity() {
        model = new MallRepository2();
        new Gson();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_fankui_list);

    }

    /**
     * Ends both the refresh and the load-more indicators as successful; mRefreshView is null until
     * the views are bound, hence the check.
     */
    public final void stopRefreshing() {
        if (mRefreshView != null) {
            mRefreshView.finishRefresh(PullToRefreshLayout.SUCCEED);
            mRefreshView.finishLoadMore(PullToRefreshLayout.SUCCEED);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        unbinder = ButterKnife.bind(this);
        // fetchFankuiList calls showDialog on this field without a null check, so it must be built
        // before any fetch.
        listLoadingDialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));
        // The adapter holds dataList itself, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        adapter = new FankuiListAdapter(this, dataList);
    }

    public final void fetchFankuiList() {
        // The only parameter is page as a string, for example "2" when the second page is loaded.
        Map<String, Object> map = new TreeMap<>();
        map.put("page", "" + page);
        listLoadingDialog.showDialog();
        // Callbacks are moved to the main thread because they touch views and the dialog.
        model.getFeedbackList(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ResponseBody<FankuiListBaen>>(this, disposables) {

            @Override
            public void handleResult(ResponseBody<FankuiListBaen> data) {
                // The dialog is closed here or in onError; spinners stop in showFankuiList or
                // when no list can be shown.
                listLoadingDialog.dismissDialog();
                // A response that is not ok is handled like a network error: both spinners end as
                // failed and page steps back.
                if (data.isOk()) {
                    FankuiListBaen mainblan = data.getData();
                    // A null payload leaves the list as it is.
                    if (mainblan != null ) {
                        showFankuiList(mainblan.data);
                    } else {
                        stopRefreshing();
                    }
                } else {
                    onFetchFailed();
                }

            }

            @Override
            public void onError(Throwable e) {
                // The base ApiObserver handling runs first, then the dialog closes and the page is
                // rolled back.
                super.onError(e);
                listLoadingDialog.dismissDialog();
                onFetchFailed();
            }
        });
    }

    /**
     * Undoes the load-more increment. For example, a failed request for page 3 leaves page at 2,
     * so the next load-more asks for page 3 again, while page 1 stays at 1.
     */
    private void onFetchFailed() {
        if (mRefreshView != null) {
            mRefreshView.finishRefresh(PullToRefreshLayout.FAIL);
            mRefreshView.finishLoadMore(PullToRefreshLayout.FAIL);
        }
        if (page > 1) {
            page--;
        }
    }

    public LoadingDialog listLoadingDialog;


    /**
     * On pages after the first, a null or empty result shows the mall_167 string as a toast and
     * returns early, leaving the list, the empty-state views and page as they were.
     */
    public final void showFankuiList(List<FankuiListBaen.DataBean> data) {
        stopRefreshing();
        // Page 1 empties the list even when data is null, so a refresh that returns nothing ends
        // on the no-data view.
        if(page == 1){
            dataList.clear();
        }else{
            if(data == null || data.size() == 0){
                showToast(getString(R.string.mall_167));
                return;
            }
        }

        // Null or empty data on page 1 adds nothing and falls through to the empty-state check.
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }

        // Whenever this check runs, exactly one of mDataView and mNoDataView ends up visible.
        if(dataList != null && dataList.size() > 0){
            mDataView.setVisibility(View.VISIBLE);
            mNoDataView.setVisibility(View.GONE);
        } else {
            mDataView.setVisibility(View.GONE);
            mNoDataView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        super.initData();
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                FankuiListActivity.this.finish();
            }

            @Override
            public void onBackClick() {
                FankuiListActivity.this.finish();
            }
        });

        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh always restarts from page 1, which showFankuiList treats as a full
                // replacement.
                page = 1;
                FankuiListActivity.this.fetchFankuiList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page is advanced before the fetch and stepped back if the fetch fails.
                page++;
                FankuiListActivity.this.fetchFankuiList();
            }
        });

        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // position is used directly as an index into dataList, the same list the adapter
            // reads, so a tapped row maps to its own entry.
            FankuiListBaen.DataBean dataBean = dataList.get(position);
            if(dataBean != null){
                Intent mIntent = new Intent(FankuiListActivity.this, FankuiDetailActivity.class);
                // The detail screen reads this under the same "id" key and falls back to 0.
                mIntent.putExtra("id", dataBean.id);
                FankuiListActivity.this.startActivity(mIntent);
            }
        });
        // First load of page 1, made once the listeners and the adapter are in place.
        fetchFankuiList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null until initViews runs.
        if(unbinder != null){
            unbinder.unbind();
        }
        if(disposables != null){
            // clear disposes every subscription that was added to the container.
            disposables.clear();
        }
    }
}
