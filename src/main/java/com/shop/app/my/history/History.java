/*
 * Shows the browsing history as a paged list with pull-to-refresh and load-more, plus an edit mode
 * with per-row and select-all checkboxes for deleting rows. Page and delete requests go through
 * HistoryModel, and their results come back as EventData on the model's getData stream, told apart
 * by the tags "history_list" and "delhistory_byid". pageNo and canLoadMore together allow only one
 * page request at a time. loadMore advances the page before it sends the request, and the observer
 * rolls the page back when the request fails. A confirmed delete removes the checked rows locally,
 * reloads from page one if nothing is left, and flips edit mode.
 */
package com.shop.app.my.history;

import androidx.lifecycle.Observer;

import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.update.util.ToastUtil;

import com.calberel.app.R;
import app.adapter.HistoryAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.shop.app.my.beans.HistoryproductsBean;
import com.shop.app.my.beans.HistoryproductsBean_data;
import com.shop.app.my.history.viewmodel.HistoryModel;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class History extends BaseActivity<HistoryModel>
        implements View.OnClickListener {


    public TitleBarView titleBar;

    public PullToRefreshLayout refreshLayout;

    public ListView listView;

    public LinearLayout bottomBar;

    public CheckBox allCheckBox;

    public HistoryAdapter adapter;
    public List<HistoryproductsBean_data> historyList = new ArrayList<>();

    /**
     * True while the edit bar is hidden, meaning the next toggleEditMode will show it.
     */
    public boolean bottomBarVisible = true;

    /**
     * Last page requested. At 0 no page has been requested yet, so the next loadMore asks for page
     * 1.
     */
    public int pageNo = 0;

    public boolean canLoadMore = true;

    /**
     * Set by the no-data button; onResume then reloads from page 1 and clears the flag.
     */
    public boolean needRefresh = false;

    public NoDataView noDataView;

    public View contentView;

    @Override

    public void initView(View view) {
        super.initView(view);
        titleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.refresh_view);
        listView = findViewById(R.id.list_view);
        bottomBar = findViewById(R.id.btm);
        allCheckBox = findViewById(R.id.all);
        contentView = findViewById(R.id.yes);
        noDataView = findViewById(R.id.no);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.quxiao).setOnClickListener(this);
    }

    @Override

    public void afterInit() {
        super.afterInit();
        //titlebar set event
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                toggleEditMode();
            }
        });
        noDataView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onLeftButtonClick() {
                needRefresh = true;
                RxBus.getInstance().post(new PopupItem(17));
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        //listview refresh event
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                pageNo = 0;
                loadMore();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载更多操作
                loadMore();
            }
        });
        //init listview adapter
        adapter = new HistoryAdapter(this, historyList);
        listView.setAdapter(adapter);
        adapter.setCheckedListener(new HistoryAdapter.CheckedListener() {
            @Override
            public void onCheckedChanged() {
                // Counts the checked rows. The select-all box is checked only when every row is
                // checked; an empty list also checks it, because 0 equals 0.
                int cnt = 0;
                for (int i = 0; i < historyList.size(); i++) {
                    if (historyList.get(i).isCheck()) {
                        cnt++;
                    }
                }
                if (cnt == historyList.size()) {
                    allCheckBox.setChecked(true);
                } else {
                    allCheckBox.setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        allCheckBox.setOnClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        //auto refresh data
        refreshLayout.autoRefresh();
    }

    @Override

    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_history;
    }


    /**
     * canLoadMore stays false until a result arrives, so only one request is in
     * flight; a pull while waiting is ignored.
     */
    public final void loadMore() {
        // Example: with pageNo at 2 and canLoadMore true, this requests "3" and then blocks
        // further calls until the observer sets canLoadMore back to true.
        if (canLoadMore) {
            pageNo++;
            getViewModel().getHistoryList(pageNo + "");
            canLoadMore = false;
        }
    }

    
    public void observeData() {
        getViewModel().getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData event) {
                // A status other than 1 shows a toast, rolls back a failed history page, ends the
                // spinners and allows later refresh or load-more calls again.
                if (event.status == 1) {
                    // A success status with no data counts as a failed page: the increment is
                    // undone, both spinners end as failed, and loading is allowed again.
                    if (event.data == null) {
                        pageNo--;
                        canLoadMore = true;
                        refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
                        refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
                    } else {
                        if (event.tag.equals("history_list")) {
                            canLoadMore = true;
                            List<HistoryproductsBean_data> hyList = ((HistoryproductsBean) event.data).getList().getData();
                            // Page 1 is a refresh, so the old rows are cleared and the first page
                            // alone decides between the content view and the empty view.
                            if (pageNo == 1) {
                                refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
                                historyList.clear();
                                if (hyList.size() > 0) {
                                    updateEmptyView(true);
                                } else {
                                    updateEmptyView(false);
                                }
                            } else {
                                refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
                            }
                            // A later page with no rows leaves the list as it is. Appended rows
                            // arrive unchecked, so the select-all box is cleared.
                            if (hyList.size() > 0) {
                                historyList.addAll(hyList);
                                adapter.notifyDataSetChanged();
                                allCheckBox.setChecked(false);
                            }
                        } else if (event.tag.equals("delhistory_byid")) {
                            // Removes rows by index while looping. The i-- makes the row that
                            // shifts into slot i get checked too; for example, with checked rows
                            // at 0 and 1, both are removed.
                            for (int i = 0; i < historyList.size(); i++) {
                                if (historyList.get(i).isCheck()) {
                                    historyList.remove(i);
                                    i--;
                                }
                            }
                            // If the delete emptied the list, it reloads from page 1 so that
                            // either the server's remaining rows or the empty view appear.
                            if (historyList.size() < 1) {
                                pageNo = 0;
                                loadMore();
                            }
                            RxBus.getInstance().post(new PopupItem(11));
                            // Flips edit mode, which also clears every check.
                            toggleEditMode();
                        }
                    }
                } else {
                    ToastUtil.showDebounced(event.info);
                    // Only a failed history page rolls back pageNo; a failed delete leaves the
                    // page count unchanged.
                    if (event.tag.equals("history_list")) {
                        pageNo--;
                    }
                    canLoadMore = true;
                    refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
                    refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
                }
            }
        });
    }

    @Override

    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            pageNo = 0;
            loadMore();
        }
    }

    /**
     * true shows the list content and hides the NoDataView; false does the reverse.
     */
    public final void updateEmptyView(boolean hasData) {
        if (hasData) {
            contentView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    public final void toggleEditMode() {
        // Both branches clear all checks, so no selection carries over when entering or leaving
        // edit mode.
        if (bottomBarVisible) {
            bottomBar.setVisibility(View.VISIBLE);
            adapter.setEditMode(true);
            deselectAll();
            bottomBarVisible = false;
        } else {
            bottomBar.setVisibility(View.GONE);
            adapter.setEditMode(false);
            deselectAll();
            bottomBarVisible = true;
        }

    }

    public final void selectAll() {
        for (int i = 0, len = historyList.size(); i < len; i++) {
            historyList.get(i).setCheck(true);
        }
        adapter.notifyDataSetChanged();
        allCheckBox.setChecked(true);
    }

    public final void deselectAll() {
        for (int i = 0, len = historyList.size(); i < len; i++) {
            historyList.get(i).setCheck(false);
        }
        adapter.notifyDataSetChanged();
        allCheckBox.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The box's checked state after the click decides whether every row is selected or
        // cleared.
        if (id == R.id.all) {//全选
            if (allCheckBox.isChecked()) {
                selectAll();
            } else {
                deselectAll();
            }
        } else if (id == R.id.quxiao) {//取消
            toggleEditMode();
        } else if (id == R.id.delete) {//删除
            int len = historyList.size();
            String ids = "";
            // Builds a comma-joined list of the ids of checked rows. Example: checked ids 5 and 9
            // give "5,9,", which is trimmed to "5,9" below.
            for (int i = 0; i < len; i++) {
                HistoryproductsBean_data each = historyList.get(i);
                if (each.isCheck()) {
                    if ("0".equals(each.getType())) {
                        ids += each.getId() + ",";
                    } else {
                        ids += each.getId() + ",";
                    }
                }
            }
            // An empty string means no row was checked, so no request is sent and a toast is shown
            // instead.
            if (ids.length() > 0) {
                ids = ids.substring(0, ids.length() - 1);
                getViewModel().delHistoryById(ids);
            } else {
                ToastUtil.showDebounced("请选择要删除的商品!!");
            }
        }
    }
}
