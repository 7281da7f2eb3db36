/*
 * Shows a paged list of CangDanlistBean rows with three filter tabs, three balance texts, a
 * countdown and one shared input dialog for buy and sell requests, all driven through
 * OrderViewModel. afterInit registers observers, wires pull-to-refresh and the adapter, then
 * requests page 1. Each list result sets the balances, restarts the countdown and merges rows into
 * dataList, which the adapter reads as the same list. page, tradeType and tradeState are shared
 * state: every loadList call sends their current values, so tab clicks, refresh, load-more and
 * finished buy or sell first reset or advance page.
 */
package com.cyrevel.suocang;

import androidx.lifecycle.Observer;

import app.dialog.SimpleDialog;

import app.common.util.CountdownTimer;

import app.order.OrderViewModel;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import app.update.util.ToastUtil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrevel.bean.CangDanlistBean;
import com.calberel.app.R;

import common.app.base.model.EventData;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CangDanDetailActivity extends BaseActivity<OrderViewModel> {


    @BindView(R.id.grid_view)
    public NoScrollListView gridView;
    @BindView(R.id.pullup_icon)
    public ImageView pullupIcon;
    @BindView(R.id.loading_icon)
    public ImageView loadingIcon;
    @BindView(R.id.loadstate_iv)
    public ImageView loadstateIv;
    @BindView(R.id.loadstate_tv)
    public TextView loadstateTv;
    @BindView(R.id.loadmore_view)
    public RelativeLayout loadmoreView;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;
    @BindView(R.id.tv_mairu)
    public TextView tv_mairu;
    @BindView(R.id.tv_maichu)
    public TextView tv_maichu;
    @BindView(R.id.tv_keyong)
    public TextView tv_keyong;
    @BindView(R.id.tv_suocang)
    public TextView tv_suocang;
    @BindView(R.id.tv_jirzdajia)
    public TextView tv_jirzdajia;
    @BindView(R.id.tv_mrumx)
    public TextView tv_mrumx;
    @BindView(R.id.view_mrumx)
    public View view_mrumx;
    @BindView(R.id.tv_dhmx)
    public TextView tv_dhmx;
    @BindView(R.id.view_dhmx)
    public View view_dhmx;
    @BindView(R.id.tv_fugotime)
    public TextView tv_fugotime;
    @BindView(R.id.tv_sfmx)
    public TextView tv_sfmx;
    @BindView(R.id.view_sfmx)
    public View view_sfmx;
    @BindView(R.id.lin_bezhoudaijie)
    public LinearLayout linBezhoudaijie;

    /**
     * Page number of the latest request: 1 means the result replaces the rows, higher values
     * append.
     */
    public int page = 1;
    public CangdanAdapter adapter;
    /**
     * Handed to CangdanAdapter in afterInit and kept as the same list, so updateList edits rows in
     * place and then notifies the adapter.
     */
    public List<CangDanlistBean.ListBean.DataBean> dataList = new ArrayList<>();
    //提交弹窗
    public TextView tvTitle;
    public EditText edAction;
    public SimpleDialog dialog;
    /**
     * Defaults match the pair set by the tv_sfmx tab and are sent by the first loadList in
     * afterInit.
     */
    public String tradeType = "2";
    public String tradeState = "0";

    /**
     * Kept so startCountDown can release the previous timer and onDestroy the last one.
     */
    public CountdownTimer countDownTimer;
    public TextView tvAction;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jd_suocang_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The status bar is made translucent on every API level except 22.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        initDialog();
        tv_mairu.setOnClickListener(v -> {
            showBuyDialog();
        });
        tv_maichu.setOnClickListener(v -> {
            showSellDialog();
        });
        // Each tab highlights itself, resets page to 1 and stores its filter pair for later
        // refresh and load-more calls: tv_mrumx sends "0"/"0", tv_dhmx "1"/"1", tv_sfmx "2"/"0".
        tv_mrumx.setOnClickListener(v -> {
            selectTab(1);
            page = 1;
            tradeType = "0";
            tradeState = "0";
            getViewModel().loadList(page, tradeType, tradeState);
        });
        tv_dhmx.setOnClickListener(v -> {
            selectTab(2);
            page = 1;
            tradeType = "1";
            tradeState = "1";
            getViewModel().loadList(page, tradeType, tradeState);
        });
        tv_sfmx.setOnClickListener(v -> {
            selectTab(3);
            page = 1;
            tradeType = "2";
            tradeState = "0";
            getViewModel().loadList(page, tradeType, tradeState);
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().observe(getViewModel().listData,
                new Observer<CangDanlistBean>() {
                    @Override
                    public void onChanged(CangDanlistBean result) {
                            // One result sets the three balance texts, restarts the countdown from
                            // end_time and passes the rows to updateList, which uses page to
                            // replace or append.
                            tv_keyong.setText(result.money.remain);
                            tv_suocang.setText(result.money.unrelease);
                            tv_jirzdajia.setText(result.money.uncal_num);
                            startCountDown(result.end_time);
                            updateList(result.list.data);
                        }
                });

        getViewModel().observe(getViewModel().sellResult,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean result) {
                            // A finished sell reloads page 1 with the current filters, whatever
                            // the Boolean says, so balances and rows refresh.
                            page = 1;
                            getViewModel().loadList(page, tradeType, tradeState);
                        }
                });
        getViewModel().observe(getViewModel().buyResult,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean result) {
                            page = 1;
                            getViewModel().loadList(page, tradeType, tradeState);
                        }
                });
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;

                getViewModel().loadList(page, tradeType, tradeState);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page advances before the request; if that page comes back empty, updateList
                // steps it back.
                page = page + 1;

                getViewModel().loadList(page, tradeType, tradeState);
            }
        });
        // The adapter must exist before the first loadList, because updateList calls
        // adapter.notifyDataSetChanged.
        adapter = new CangdanAdapter(this, dataList);

        gridView.setAdapter(adapter);

        getViewModel().loadList(page, tradeType, tradeState);

        getViewModel().getEventLiveData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData result) {
                // Status 1 with tag "userinfo" shows linBezhoudaijie for rank 30 or more and hides
                // it below that. Status 1 with another tag is ignored, and any other status shows
                // info as a toast.
                if (result.status == 1) {
                    if (result.tag.equals("userinfo")) {
                        UserInfo userInfo = (UserInfo) result.data;
                        if (userInfo!=null) {
                            if (userInfo.getRank() >= 30) {
                                linBezhoudaijie.setVisibility(View.VISIBLE);
                            } else {
                                linBezhoudaijie.setVisibility(View.GONE);
                            }
                        }
                    }
                }else{
                    ToastUtil.showDebounced(result.info);
                }
            }
        });
        getViewModel().loadEvents();
    }

    public final String padTwoDigits(int num){
         String s=num+"";
        // Values below 10 get a leading zero: 7 gives "07", 12 stays "12".
        return num<10?"0"+num:s;
    }

    /**
     * Builds one dialog and keeps its title, input and action views in fields. showBuyDialog and
     * showSellDialog both reuse it, changing only the texts and the click listener.
     */
    public final void initDialog() {
        View dialog_view = LayoutInflater.from(CangDanDetailActivity.this).inflate(R.layout.dialog_cangdan_mairu, null);
        tvTitle = dialog_view.findViewById(R.id.tv_title);
        tvAction = dialog_view.findViewById(R.id.tv_action);
        edAction = dialog_view.findViewById(R.id.ed_action);
        dialog = new SimpleDialog(CangDanDetailActivity.this, dialog_view, "");
    }
    //卖出
    public final void showSellDialog() {
        if (dialog == null) {
            initDialog();
        }
        tvTitle.setText("卖出");
        edAction.setHint("请输入仓单数量");
        edAction.setText("");
        // The listener is replaced on every show, so the button sends whichever of sell or buy
        // opened the dialog last. Empty input shows the hint as a toast and leaves the dialog
        // open.
        tvAction.setOnClickListener(v -> {
            String number = edAction.getText().toString();
            if (TextUtils.isEmpty(number)) {
                ToastUtil.showDebounced(edAction.getHint().toString());
                return;
            }
            getViewModel().sell(number);
            dialog.dismiss();
        });
        dialog.show();
    }

    public void updateList(List<CangDanlistBean.ListBean.DataBean> data) {
        // Page 1 drops the old rows and ends the refresh animation; any other page keeps them and
        // ends the load-more animation.
        if (page == 1) {
            dataList.clear();
            refreshView.finishRefresh(PullToRefreshLayout.SUCCEED); // 结束刷新
        } else {
            refreshView.finishLoadMore(PullToRefreshLayout.SUCCEED); // 结束加载更多
        }
        // 没更多数据
        if (data == null || data.size() < 1){
            if (page > 1)
                page = page - 1;
        }
        if (data != null) {
            dataList.addAll(data);
        }
        // The adapter is notified even for null data, which matters after a page 1 clear has
        // emptied the list.
        adapter.notifyDataSetChanged();
    }

    // 买入
    public final void showBuyDialog() {
        if (dialog == null) {
            initDialog();
        }
        tvTitle.setText("买入");
        edAction.setHint("请输入认养余额数量");
        edAction.setText("");
        // Same empty-input check as the sell dialog, but the number goes to buy.
        tvAction.setOnClickListener(v -> {
            String number = edAction.getText().toString();
            if (TextUtils.isEmpty(number)) {
                ToastUtil.showDebounced(edAction.getHint().toString());
                return;
            }
            getViewModel().buy(number);
            dialog.dismiss();
        });
        dialog.show();
    }

    //设置选中tab
    public final void selectTab(int index) {
        // All three tabs are first reset to the unselected color with their indicators hidden. The
        // switch then marks only the chosen tab, and an index outside 1 to 3 leaves all of them
        // unselected.
        tv_mrumx.setTextColor(getResources().getColor(R.color.default_text_two_color));
        tv_dhmx.setTextColor(getResources().getColor(R.color.default_text_two_color));
        tv_sfmx.setTextColor(getResources().getColor(R.color.default_text_two_color));

        view_mrumx.setVisibility(View.GONE);
        view_dhmx.setVisibility(View.GONE);
        view_sfmx.setVisibility(View.GONE);


        switch (index) {
            case 1:
                tv_mrumx.setTextColor(getResources().getColor(R.color.default_text_nostress_color));
                view_mrumx.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_dhmx.setTextColor(getResources().getColor(R.color.default_text_nostress_color));
                view_dhmx.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_sfmx.setTextColor(getResources().getColor(R.color.default_text_nostress_color));
                view_sfmx.setVisibility(View.VISIBLE);
                break;
        }
    }
    public final void startCountDown(long leftTime){

        // Zero or a negative leftTime only shows the fixed text and starts no new timer.
        if (leftTime <=0) {
            tv_fugotime.setText("倒计时");
            return;
        }

        // Every list result calls this method, so the previous timer is released before a new one
        // starts. Otherwise several timers would write to tv_fugotime.
        if (countDownTimer != null){
            countDownTimer.release();
        }

        countDownTimer = new CountdownTimer();
        countDownTimer.start(leftTime, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(int days, int hours, int minutes, int seconds) {

                String daysStr = padTwoDigits(days);
                String hoursStr = padTwoDigits(hours);
                String minutesStr = padTwoDigits(minutes);
                String secondsStr = padTwoDigits(seconds);
                // The format string gets days, hours, minutes and seconds in that order, each
                // padded to at least two digits.
                String timeStr = String.format(getString(R.string.canghdan_time_count_down),daysStr,hoursStr,minutesStr,secondsStr);
                tv_fugotime.setText(timeStr);
            }

            @Override
            public void onFinish() {
                // When the timer finishes, it shows the same fixed text as a non-positive
                // leftTime.
                tv_fugotime.setText("倒计时");
            }
        }, 1000L);

    }
    @Override
    public void onDestroy() {
        // The timer is released and the reference dropped before the base class tears the activity
        // down.
        if (countDownTimer != null){
            countDownTimer.release();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
