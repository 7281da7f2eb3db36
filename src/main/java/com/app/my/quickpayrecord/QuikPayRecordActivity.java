/*
 * Shows a paged list of quick-pay records under a header line naming the app and the total paid.
 * initView wires the views, sends the first request and attaches pull-to-refresh, afterInit starts
 * observing quickPayRecordResult, and every response lands in one observer. The page field is
 * shared state: refresh resets it to 1, load-more raises it before the request, and the observer
 * lowers it when a later page comes back null or empty. Page 1 replaces dataList, while later
 * pages append to it.
 */
package com.app.my.quickpayrecord;

import androidx.lifecycle.Observer;

import app.ui.adapter2.RapidPayAdapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;

import com.app.my.beans.RapidPayBean;
import com.app.my.quickpayrecord.viewmodel.QuickPayRecordModel;
import com.calberel.app.R;

import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class QuikPayRecordActivity extends BaseActivity<QuickPayRecordModel> {

    public ListView listView;
    public LinearLayout noDataLayout;
    public TitleBarView titleBar;


    public PullToRefreshLayout refreshLayout;
    public TextView detailTextView;
    public RapidPayAdapter  adapter;
    /**
     * The same list instance goes to the adapter in initView; it is cleared and refilled in place
     * rather than replaced.
     */
    public List<RapidPayBean.ListBean.DataBean> dataList = new ArrayList<>();
    public RapidPayBean rapidPayBean;
    /**
     * A 1-based page number, sent with each request and read by the observer to decide whether to
     * replace or append.
     */
    public int page = 1;
    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_rapidpay;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        // Inflated with no parent and added as a list header, so it scrolls with the rows;
        // detailTextView is found inside it, not in the activity layout.
        View headview = LayoutInflater.from(this).inflate(R.layout.rapidpay_text, null, false);
        refreshLayout =  findViewById(R.id.refresh_view);
        listView = (ListView) findViewById(R.id.list_view);
        listView.addHeaderView(headview);
        noDataLayout = (LinearLayout) findViewById(R.id.nodata);
        detailTextView = headview.findViewById(R.id.rapid_detil);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        fetchPayRecords();

        // pulling down reloads the first page, pulling up loads the next one
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                fetchPayRecords();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page is raised before the request is sent. An empty response lowers it again,
                // so the next load-more asks for the same page.
                page++;
                fetchPayRecords();
            }
        });
        adapter = new RapidPayAdapter(this, dataList);
        listView.setAdapter(adapter);
    }
    @Override
    public void afterInit() {
        super.afterInit();
        addDisposable(createBusSubscription());
        observeRecords();
    }

    /**
     * Reads the app's label string resource through the package manager, or returns null if
     * getPackageInfo throws NameNotFoundException; the header shows it as the highlighted name.
     */
    public final String getAppLabel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    public final void fetchPayRecords() {
        // The page goes to the view model as text, e.g. page 3 becomes "3"; true asks for the
        // loading indicator.
        getViewModel().getQuickPayRecord(page + "", true);
    }

    public void observeRecords() {
        getViewModel().observe(getViewModel().quickPayRecordResult, new Observer<RapidPayBean>() {
            @Override
            public void onChanged(RapidPayBean rapidPayBean) {
                // A null response is a page that did not load: both indicators finish as failed and
                // a load-more's page steps back, so the next load-more asks for it again.
                if (rapidPayBean == null) {
                    if (page > 1) page--;
                    refreshLayout.finishRefresh(1);
                    refreshLayout.finishLoadMore(1);
                    return;
                }
                QuikPayRecordActivity.this.rapidPayBean = rapidPayBean;
                // Page 1 comes from the first load or a refresh, so old rows are dropped; later
                // pages are added after the existing rows.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(rapidPayBean.getList().getData());
                // The header line and the no-data layout are shown one at a time: with zero rows
                // the header hides and the empty view appears.
                detailTextView.setVisibility(dataList.size() < 1 ? View.GONE : View.VISIBLE);
                noDataLayout.setVisibility(dataList.size() < 1 ? View.VISIBLE : View.GONE);
                adapter.updateData(dataList);
                // Html.fromHtml renders the two font tags, coloring the app label and pay_sum; the
                // plain \n is treated as whitespace by the HTML parser, not as a line break.
                String pay = getString(R.string.yourfirend) +
                        "<font color=\"#5D9CEC\">"
                        + getAppLabel(QuikPayRecordActivity.this)
                        + "</font>\n"
                        + getString(R.string.topaywithyou)
                        + "<font color=\"#5D9CEC\">"
                        + rapidPayBean.getPay_sum()
                        + "</font>"+getString(R.string.app_string_64);
                detailTextView.setText(Html.fromHtml(pay));
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(0);
                }
                if (refreshLayout != null) {
                    // An empty later page marks the end: load-more raised page from 2 to 3, page 3
                    // came back with no rows, so page drops to 2 and a toast appears, and the next
                    // load-more asks for 3 again. An empty page 1 is left to the no-data view.
                    if(page>1&&rapidPayBean.getList().getData().size()<1){
                        page--;
                        ToastUtil.showDebounced(getString(R.string.wallet_change_result));

                    }
                    // Each non-null response finishes the load-more indicator with 0, whichever
                    // gesture started it, while the null branch uses 1.
                    refreshLayout.finishLoadMore(0);

                }
            }
        });
    }
}
