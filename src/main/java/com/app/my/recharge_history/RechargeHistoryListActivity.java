/*
 * Shows the user's recharge records as a paged list. onCreate wires the back button, a
 * RecordAdapter over the shared records list, and the pull callbacks, then loads page 1. Pulling
 * down reloads page 1, and pulling up asks for page + 1. The consumer built in load ends both pull
 * animations, then replaces or extends records, advances page, and toggles the empty view. The
 * adapter only reads records, so every change to the list goes through load.
 */
package com.app.my.recharge_history;

import app.common.util.DateFormatter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.DataRepository;
import com.app.model.ModelRepository;
import com.calberel.app.R;

import common.app.base.base.BaseActivity;
import common.app.base.model.http.bean.Result;
import common.app.pojo.MoneyRechargeHistoryBean;
import common.app.pojo.RechargeWay;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录：分页列出充值金额、方式、时间和状态，下拉刷新、上拉加载下一页。
 */
public class RechargeHistoryListActivity extends BaseActivity {
    public List<MoneyRechargeHistoryBean> records = new ArrayList<>();
    /**
     * Holds the last page that brought rows. An empty next page does not advance it, so the
     * following pull-up asks for that same page again.
     */
    public int page = 1;
    public PullToRefreshLayout refreshLayout;
    public View emptyView;
    public BaseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recharge_history);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        emptyView = findViewById(R.id.nodata);
        refreshLayout = findViewById(R.id.refresh_view);
        adapter = new RecordAdapter();
        ((PullableListView) findViewById(R.id.list_view)).setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                load(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout layout) {
                load(page + 1);
            }
        });
        load(1);
    }

    public final void load(int pageNo) {
        Consumer<Result<RechargeWay.RechargeHistory>> consumer = result -> {
            // A reply counts as failed unless it is successful and carries both data and its list.
            // On failure the server's info is shown and records stay untouched.
            boolean ok = result.isSuccess() && result.getData() != null && result.getData().list != null;
            refreshLayout.refreshFinish(ok ? PullToRefreshLayout.SUCCEED : PullToRefreshLayout.FAIL);
            // Both finish calls run on every reply, because one consumer serves both pull-down and
            // pull-up and does not track which one started it.
            refreshLayout.loadMoreFinish(ok ? PullToRefreshLayout.SUCCEED : PullToRefreshLayout.FAIL);
            if (!ok) {
                showToast(result.getInfo());
                return;
            }
            List<MoneyRechargeHistoryBean> data = result.getData().list.data;
            // Page 1 replaces the list, so a refresh drops old rows even when the new page is
            // empty. Later pages append.
            if (pageNo == 1) {
                records.clear();
            }
            if (data != null && !data.isEmpty()) {
                records.addAll(data);
                // For example, with page at 2, a pull-up loads 3. If page 3 has rows, page becomes
                // 3; if it is empty, page stays 2 and the next pull-up tries 3 again.
                page = pageNo;
            }
            adapter.notifyDataSetChanged();
            // Visibility depends on the whole list rather than on this reply, so an empty later
            // page keeps earlier rows on screen.
            emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        };
        DataRepository.getInstance().toSubscribe(ModelRepository.getInstance().getRechargeHistory(String.valueOf(pageNo)), consumer);
    }

    public class RecordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused, and only a fresh row is inflated.
            if (view == null) {
                view = LayoutInflater.from(RechargeHistoryListActivity.this).inflate(R.layout.item_recharge_history, parent, false);
            }
            // Fields are shown as they arrive. w_time is scaled from seconds to milliseconds for
            // the formatter, and the 1000L keeps that product in long arithmetic.
            MoneyRechargeHistoryBean record = records.get(position);
            ((TextView) view.findViewById(R.id.money)).setText(record.money);
            ((TextView) view.findViewById(R.id.payment)).setText(record.payment);
            ((TextView) view.findViewById(R.id.time)).setText(DateFormatter.formatDateTimeSeconds(record.w_time * 1000L));
            // Status 0 shows as pending and 1 as done. Any other value, such as 2 or -1, shows as
            // failed.
            int status = record.status == 0 ? R.string.recharge_status_pending
                    : record.status == 1 ? R.string.recharge_status_done : R.string.recharge_status_failed;
            ((TextView) view.findViewById(R.id.status)).setText(status);
            return view;
        }
    }
}
