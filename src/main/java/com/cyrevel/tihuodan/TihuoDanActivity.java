/*
 * Shows a paged list of wallet history records under two tabs, "ru" and "out", with the remaining
 * total above the list. Tab clicks, pull-to-refresh and load-more all call loadRecords on the view
 * model with the shared pageIndex and flowType fields. The observer set in afterInit receives each
 * WalletHistory, fills in the type names and passes the rows to showHistory. showHistory reads
 * pageIndex when the reply arrives to decide whether to replace or append, so pageIndex must
 * already hold the requested page by then.
 */
package com.cyrevel.tihuodan;

import androidx.lifecycle.Observer;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.viewmodel.walletrecord.WalletRecordViewModel;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.pojo.WalletHistory;
import com.calberel.app.R;

import common.app.mvvm.base.BaseActivity;
import common.app.pojo.ResultList;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TihuoDanActivity extends BaseActivity<WalletRecordViewModel> {


    @BindView(R.id.grid_view)
    public NoScrollListView gridView;
    @BindView(R.id.loadmore_view)
    public RelativeLayout loadmoreView;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;
    @BindView(R.id.tv_yue)
    public TextView tvYue;
    @BindView(R.id.tv_ru)
    public TextView tvRu;
    @BindView(R.id.view_ru)
    public View viewRu;
    @BindView(R.id.lin_ru)
    public LinearLayout linRu;
    @BindView(R.id.tv_chu)
    public TextView tvChu;
    @BindView(R.id.view_chu)
    public View viewChu;
    @BindView(R.id.lin_chu)
    public LinearLayout linChu;
    public TihuoDanAdapter adapter;
    /**
     * Page of the latest request, starting at 1. Tab changes and refresh reset it to 1, load-more
     * raises it, and showHistory lowers it again when a later page comes back empty.
     */
    public int pageIndex=1 ;
    public String flowType="ru";
    /**
     * The adapter keeps this same list reference, so rows are changed here and then announced with
     * notifyDataSetChanged.
     */
    public List<WalletHistory.History> historyItems = new ArrayList<>();

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }

        // 入账
        linRu.setOnClickListener(v->{
            if (flowType.equals("ru")) return;
            flowType="ru";
            // Going back to page 1 makes showHistory clear the old tab's rows when the reply
            // arrives, instead of appending to them.
            pageIndex = 1;
            getViewModel().loadRecords(pageIndex,flowType);
            updateTabs();
        });
        // 出账
        linChu.setOnClickListener(v->{
            if (flowType.equals("out")) return;
            flowType="out";
            pageIndex = 1;
            getViewModel().loadRecords(pageIndex,flowType);
            updateTabs();
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // Each posted WalletHistory holds one page of the selected flow. A null value is ignored
        // and leaves both the list and the refresh indicator as they were.
        getViewModel().observe(getViewModel().walletHistory, new Observer<WalletHistory>() {
            @Override
            public void onChanged(WalletHistory history) {
                if (history == null) return;
                if (history==null) return;
                Map trade_type = history.trade_type;
                ResultList<WalletHistory.History> list = history.list;
                tvYue.setText(history.getTotal_remain());
                List<WalletHistory.History> data = list.getData();
                if (data != null) for (WalletHistory.History history1 : data) {
                    // A type code with no entry in trade_type keeps the name it came with.
                    if (trade_type != null && trade_type.get(history1.type) != null) {
                        history1.typname = trade_type.get(history1.type).toString();
                    }
                }
                showHistory(data);
            }
        });
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pageIndex = 1;
                getViewModel().loadRecords(pageIndex,flowType);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is raised before the request so showHistory sees a value above 1 and
                // appends the rows.
                pageIndex++;
                getViewModel().loadRecords(pageIndex,flowType);
            }
        });

        adapter = new TihuoDanAdapter(TihuoDanActivity.this, historyItems);
        gridView.setAdapter(adapter);

        // 请求数据
        getViewModel().loadRecords(pageIndex,flowType);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jd_tihuodan_detail;
    }

    public void showHistory(List<WalletHistory.History> data) {
        // Page 1 replaces the list and ends the pull-to-refresh animation. Any later page ends the
        // load-more animation and appends.
        if (pageIndex == 1) {
            historyItems.clear();
            refreshView.finishRefresh(PullToRefreshLayout.SUCCEED);
        }else {
            refreshView.finishLoadMore(PullToRefreshLayout.SUCCEED);
        }
        if (data == null || data.size() < 1) {
            // An empty later page undoes the increment made in onLoadMore. For example, if page 3
            // returns no rows, pageIndex drops back to 2, so the next load-more asks for page 3
            // again.
            if (pageIndex > 1) pageIndex--;
        }
        if (data != null) historyItems.addAll(data);
        adapter.notifyDataSetChanged();

    }

    /**
     * Gives the selected tab's label the stronger text colour and shows its underline view. The
     * other tab gets the secondary colour and its underline is hidden. Any flowType other than
     * "ru" counts as the "out" tab.
     */
    public final void updateTabs(){
        if (flowType.equals("ru")){
            tvRu.setTextColor(getResources().getColor(R.color.default_text_nostress_color));
            viewRu.setVisibility(View.VISIBLE);
            tvChu.setTextColor(getResources().getColor(R.color.default_text_two_color));
            viewChu.setVisibility(View.GONE);
        }else{
            tvChu.setTextColor(getResources().getColor(R.color.default_text_nostress_color));
            viewChu.setVisibility(View.VISIBLE);
            tvRu.setTextColor(getResources().getColor(R.color.default_text_two_color));
            viewRu.setVisibility(View.GONE);
        }
    }
}
