/*
 * Lists one kind of wallet history, chosen by the "type" extra, with pull-to-refresh, paging and a
 * countdown. Loads go through the view model. Each walletHistory update resolves the type name of
 * every entry, sets the summary line for the type, restarts the countdown, and then passes the
 * page to showHistory, which appends to the list the adapter shares. The page field is the only
 * paging state: refresh resets it to 1, load-more increments it, and an empty later page steps it
 * back. For the "shouru" type, the user's rank decides whether the summary and the countdown are
 * shown.
 */
package com.cyrevel.shourumingxi;

import androidx.lifecycle.Observer;

import app.common.util.CountdownTimer;

import app.viewmodel.deposit.DepositViewModel;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.pojo.WalletHistory;
import com.calberel.app.R;

import common.app.base.model.EventData;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShourumingxiDetailActivity extends BaseActivity<DepositViewModel> {
    @BindView(R.id.titblear)
    public TitleBarView titblear;
    @BindView(R.id.nodata)
    public LinearLayout nodata;
    @BindView(R.id.grid_view)
    public NoScrollListView gridView;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;
    @BindView(R.id.tv_djs)
    public TextView tv_djs;
    @BindView(R.id.tv_fugotime)
    public TextView tv_fugotime;
    public CountdownTimer countDownTimer;
    public ShouruMingxiAdapter adapter;

    public String type = "";
    public String title = "";
    public int page = 1;
    public List<WalletHistory.History> historyList = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }
        // Both extras are read without defaults, and type is compared with equals below, so the
        // caller must always pass "type".
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        //收入明细
        if (type.equals("shouru")) {
            getViewModel().loadUserInfo();
        } else if (type.equals("quyushouyu")) {
            tv_djs.setVisibility(View.VISIBLE);
            tv_fugotime.setVisibility(View.GONE);
        } else {
            tv_djs.setVisibility(View.GONE);
            tv_fugotime.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titblear.setText(title);

        getViewModel().getEventData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData eventData) {
                // Any status other than 1 shows the event's info message as a toast, whatever its
                // tag.
                if (eventData.status == 1) {
                    if (eventData.tag.equals("userinfo")) {
                        UserInfo userInfo = (UserInfo) eventData.data;
                        if (userInfo != null)
                            if (userInfo.getRank() >= 30) {
                                tv_djs.setVisibility(View.VISIBLE);
                                tv_fugotime.setVisibility(View.VISIBLE);
                            } else {
                                tv_djs.setVisibility(View.GONE);
                                tv_fugotime.setVisibility(View.GONE);
                            }
                    }
                } else
                    ToastUtil.showDebounced(eventData.info);
            }
        });

        getViewModel().observe(getViewModel().walletHistory, new Observer<WalletHistory>() {
            @Override
            public void onChanged(WalletHistory walletHistory) {
                if (walletHistory == null)
                    return;
                if (walletHistory == null)
                    return;
                Map userTypes = walletHistory.trade_type;
                List<WalletHistory.History> list = walletHistory.list.getData();
                // 转型
                for (WalletHistory.History h : list) {
                    h.typname = ((String) userTypes.get(h.type)).toString();
                }

                // The summary shows the pending weekly amount for "shouru", the running total for
                // "quyushouyu", and is blank for any other type.
                if (getType(ShourumingxiDetailActivity.this).equals("shouru"))
                    tv_djs.setText("本周待结算：" + walletHistory.uncal_num);
                else if (getType(ShourumingxiDetailActivity.this).equals("quyushouyu"))
                    tv_djs.setText("累计奖励：" + walletHistory.month_total);
                else
                    tv_djs.setText("");
                // Every response restarts the countdown from its end_time, so a refresh or a
                // load-more resets the timer.
                startCountDownFor(ShourumingxiDetailActivity.this, walletHistory.end_time);
                showHistory(list);
            }
        });

        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //下拉刷新
                setPage(ShourumingxiDetailActivity.this, 1);

                // Resetting page to 1 makes showHistory clear the list and finish the refresh
                // indicator.
                getViewModel().loadWalletHistory(getPage(ShourumingxiDetailActivity.this), getType(ShourumingxiDetailActivity.this));
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                //上拉加载更多
                nextPage(ShourumingxiDetailActivity.this);
                // The page is incremented before the request, for example from 2 to 3, so the
                // following page is fetched.
                getViewModel().loadWalletHistory(getPage(ShourumingxiDetailActivity.this),getType(ShourumingxiDetailActivity.this));
            }
        });

        adapter = new ShouruMingxiAdapter(this, historyList);
        gridView.setAdapter(adapter);
        // The first load uses page 1 with the type from the intent; the adapter is set beforehand
        // so the first response has a list to fill.
        getViewModel().loadWalletHistory(page, type);
    }

    public final String padTwoDigits(int num) {
        String result = "" + num;
        // Only values below 10 get a leading zero: 7 becomes "07" and 12 stays "12".
        if (num < 10) {
            result = "0" + num;
        }
        return result;
    }

    public void showHistory(List<WalletHistory.History> list) {
        // Page 1 means a fresh list, so old rows are dropped and the refresh spinner stops; later
        // pages only stop the load-more spinner.
        if (page == 1) {
            historyList.clear();
            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        } else {
            refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        }

        if (list != null && list.size() >= 1) {
        } else {
            // An empty later page steps page back by one, so the next load-more asks for the same
            // page again: if page 4 returns nothing, page goes back to 3.
            if (page > 1) {
                page--;
            }
        }

        historyList.addAll(list);
        adapter.notifyDataSetChanged();

        // The empty-state view is shown only when no rows remain after the merge.
        if (historyList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    // 开启倒计时
    public final void startCountDown(long time) {
        // A time of zero or less shows the placeholder text without starting a timer.
        if (time <= 0) {
            tv_fugotime.setText("倒计时");
            return;
        }
        // Releasing the old timer first keeps a single timer updating the text when responses
        // arrive one after another.
        if (countDownTimer != null)
            countDownTimer.release();
        countDownTimer = new CountdownTimer();
        countDownTimer.start(time, new CountdownTimer.CountdownListener() {
            @Override
            public void onFinish() {
                tv_fugotime.setText("倒计时");
            }

            @Override
            public void onTick(int days, int hours, int minutes, int seconds) {
                // Each unit is padded to two digits, so 5 days becomes "05", before it is placed
                // into the string resource's format.
                String dayStr = formatTimeUnit(ShourumingxiDetailActivity.this, days);
                String hourStr = formatTimeUnit(ShourumingxiDetailActivity.this, hours);
                String minuteStr = formatTimeUnit(ShourumingxiDetailActivity.this, minutes);
                String secondStr = formatTimeUnit(ShourumingxiDetailActivity.this, seconds);
                tv_fugotime.setText(String.format(getString(R.string.canghdan_time_count_down), dayStr, hourStr, minuteStr, secondStr));
            }
        }, 1000L);
    }

    @Override
    public void onDestroy() {
        // Releasing the timer here stops ticks from touching the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.release();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jd_shourumingxi;
    }

    /**
     * These static helpers give the anonymous listeners access to the activity's fields and
     * methods.
     */
    public static String getType(ShourumingxiDetailActivity activity) {
        return activity.type;
    }

    public static void startCountDownFor(ShourumingxiDetailActivity activity, long time) {
        activity.startCountDown(time);
    }

    public static String formatTimeUnit(ShourumingxiDetailActivity activity, int timeUnit) {
        return activity.padTwoDigits(timeUnit);
    }

    public static int getPage(ShourumingxiDetailActivity activity) {
        return activity.page;
    }

    public static int setPage(ShourumingxiDetailActivity activity, int page) {
        return activity.page = page;
    }

    public static int nextPage(ShourumingxiDetailActivity activity) {
        // Returns the page as it was before incrementing, for example 2 while page becomes 3; the
        // callers ignore the return value.
        return activity.page++;
    }

}
