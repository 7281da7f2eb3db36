/*
 * Shows a wallet balance screen with a paged, pull-to-refresh list of records, buttons for
 * recharge, withdrawal and exchange, and the dialogs they open. afterInit subscribes to
 * TransferViewModel outputs and then starts the first loads. Observers then fill payWays,
 * histories and the exchange settings, and those fields drive the dialogs and the list. page is
 * shared state: refresh, a transfer result and the code-5 event reset it to 1, and load-more
 * raises it. appendHistories reads page to decide whether a response replaces or extends the list,
 * and moves it back when a later page comes back empty.
 */
package com.cyrevel.yue;

import androidx.lifecycle.Observer;

import app.core.mvvm.ApiResponse;

import app.ui.picker.PopupItem;

import app.dialog.SimpleDialog;

import app.ui.adapter2.PayWayAdapter;

import app.viewmodel.transfer.TransferViewModel;

import app.pay.password2.PayPasswordDialog;

import app.update.util.ToastUtil;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.my.Recharge;
import com.app.my.Withdrawals;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.recharge.activity.UnderLineRechargeActivity;
import com.calberel.app.R;

import common.app.mvvm.base.BaseActivity;
import common.app.pojo.RechargeWay;
import common.app.pojo.ResultList;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YuEDetailActivity extends BaseActivity<TransferViewModel> {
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
    @BindView(R.id.tv_chongzhi)
    public TextView tvChongzhi;
    @BindView(R.id.tv_tixian)
    public TextView tvTixian;
    @BindView(R.id.lin_top)
    public LinearLayout linTop;
    @BindView(R.id.bg)
    public View bg;
    @BindView(R.id.pull_icon)
    public ImageView pullIcon;
    @BindView(R.id.refreshing_icon)
    public ImageView refreshingIcon;
    @BindView(R.id.state_iv)
    public ImageView stateIv;
    @BindView(R.id.state_tv)
    public TextView stateTv;
    @BindView(R.id.head_view)
    public RelativeLayout headView;
    @BindView(R.id.tv_yue)
    public TextView tvYue;
    @BindView(R.id.tv_duihuan)
    public TextView tvDuihuan;
    /**
     * The page last requested from loadMoneyRecords; a value of 1 means the next response replaces
     * the list instead of extending it.
     */
    public int page = 1;
    public YuEAdapter adapter;
    /**
     * This is the same list object that YuEAdapter holds, so rows update by changing it in place
     * and notifying the adapter.
     */
    public List<WalletHistory.History> histories = new ArrayList<>();
    /**
     * Backs payAdapter in the same way; it is rebuilt on each getRecharRule response and indexed
     * by click position in the recharge dialog.
     */
    public List<RechargeWay.PayWal> payWays = new ArrayList<>();
    public TextView dialogTitle, dialogAction;
    public EditText dialogInput;
    public SimpleDialog inputDialog;
    public int selectedIndex = -1;
    /**
     * Holds the id of the transfer set going from money to deposit; empty means no such set was
     * found, which hides tvDuihuan and blocks the exchange.
     */
    public String selectedPayId = "";
    // 0是免密1是密码
    public int payType;
    public PayWayAdapter payAdapter;
    public Intent withdrawIntent;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jd_yue_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The translucent status bar is applied on every API level except LOLLIPOP_MR1.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            }
        });
        // The input dialog is built once here so showExchangeDialog can reuse its views; that
        // method rebuilds it only if inputDialog is null.
        initInputDialog();
        tvDuihuan.setOnClickListener(v -> {
            showExchangeDialog();
        });
        tvChongzhi.setOnClickListener(v -> {
            showRechargeDialog();

        });
        tvTixian.setOnClickListener(v -> {
            openWithdraw();
        });

    }

    @Override
    public void onEventReceived(Object event) {
        if (event instanceof PopupItem) {
            PopupItem item = (PopupItem) event;
            // Only a PopupItem with code 5 restarts the record list from page 1; other events and
            // other codes are ignored.
            if (item.code == 5) {
                page = 1;
                getViewModel().loadMoneyRecords(page);
            }
        }
    }


    public final void showRechargeDialog() {
        // The list shows whatever the last getRecharRule response left in payWays, with the bank
        // card entry last.
        View inflate = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.xuanzechongzhifangshi, null);
        ListView listview = (ListView) inflate.findViewById(R.id.listview);
        listview.setAdapter(payAdapter);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        Window window = dialog.getWindow();
        //大关键 去除黑色边框
        window.getDecorView().setPadding(0, 0, 0, 0);

        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        //大关键 宽度设置为全屏
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Bottom gravity together with the dialogAnim style makes the full-width dialog slide in
        // as a bottom sheet.
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.dialogAnim;
        window.setAttributes(lp);
        dialog.show();
        inflate.findViewById(R.id.close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        listview.setOnItemClickListener((parent, view, position, id) -> {
            // A bankPay row opens UnderLineRechargeActivity without extras; any other row opens
            // Recharge with wallet_type "money" and the chosen PayWal, so position must index
            // payWays in the order payAdapter shows it.
            if ("bankPay".equals(payWays.get(position).type)) {
                startActivity(new Intent(this, UnderLineRechargeActivity.class));
            } else {
                Intent intent = new Intent(this, Recharge.class);
                intent.putExtra("wallet_type", "money");
                intent.putExtra("selectedWallet", payWays.get(position));
                startActivity(intent);
            }
            // The dialog closes after either choice, once the new screen has been started.
            dialog.dismiss();
        });

    }


    //提现
    public final void openWithdraw() {
        // Withdrawals is opened with wallet_type "money", the same wallet key that the recharge
        // path passes.
        withdrawIntent = new Intent(this, Withdrawals.class);
        withdrawIntent.putExtra("wallet_type", "money");
        startActivity(withdrawIntent);
    }

    public final void initInputDialog() {
        View payView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_cangdan_mairu, null);
        dialogTitle = (TextView) payView.findViewById(R.id.tv_title);
        dialogAction = (TextView) payView.findViewById(R.id.tv_action);
        dialogInput = (EditText) payView.findViewById(R.id.ed_action);
        // The title, input and action views are kept in fields so showExchangeDialog can reset and
        // rewire them on every opening.
        inputDialog = new SimpleDialog(this, payView, "");
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Among code-1 responses only the getRecharRule action is handled and others are ignored;
        // any other code shows its message as a debounced toast.
        getViewModel().getData().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse result) {
                if (result.code == 1) {
                    if ("getRecharRule".equals(result.action)) {
                        RechargeWay.RecharRule rechargeWay = (RechargeWay.RecharRule) result.data;
                        if (rechargeWay != null) {

                            payWays.clear();
                            // A null or empty payList leaves the bank card entry below as the only
                            // choice.
                            if (rechargeWay.payList != null && rechargeWay.payList.size() > 0) {
                                payWays.addAll(rechargeWay.payList);
                            }
                            // payWays is cleared first and the bank card entry is appended after
                            // the server's ways, so it appears exactly once and always last.
                            RechargeWay.PayWal bankPayWay = new RechargeWay.PayWal();
                            bankPayWay.type = "bankPay";
                            bankPayWay.name = "银行卡支付";
                            bankPayWay.memo = "银行卡支付";
                            payWays.add(bankPayWay);

                            // payAdapter is created in afterInit before loadRechargeRule is
                            // requested, so it exists by the time this notify runs.
                            payAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.showDebounced(result.message);
                }
            }
        });
        getViewModel().observe(getViewModel().walletHistory, new Observer<WalletHistory>() {
            @Override
            public void onChanged(WalletHistory data) {
                if (data == null) return;
                if (data == null) {
                    return;
                }
                Map trade_type = data.trade_type;
                final ResultList<WalletHistory.History> history = data.list;
                // 余额
                tvYue.setText(data.getTotal_remain());
                // The recharge and withdraw buttons hide only when their flag is exactly "0"; null
                // or any other value shows them.
                if ("0".equals(data.getRecharge_open())) {
                    tvChongzhi.setVisibility(View.GONE);
                } else {
                    tvChongzhi.setVisibility(View.VISIBLE);
                }
                if ("0".equals(data.getTakecash_open())) {
                    tvTixian.setVisibility(View.GONE);
                } else {
                    tvTixian.setVisibility(View.VISIBLE);
                }
                // history must not be null. A row whose type is not a key in trade_type keeps the
                // name it came with.
                List<WalletHistory.History> histories = history.getData();
                if (histories != null) for (WalletHistory.History wallet : histories) {
                    // A null trade_type leaves every name unchanged; the cast expects the mapped
                    // values to be Strings.
                    if (trade_type != null && trade_type.get(wallet.type) != null) {
                        wallet.typname = ((String) trade_type.get(wallet.type)).toString();
                    }
                }
               // This runs even when getData returns null, so the refresh or load-more state is
               // still finished.
               appendHistories(histories);
            }

        });
        getViewModel().observe(getViewModel().transferFee, new Observer<TransferFeeBean>() {
            @Override
            public void onChanged(TransferFeeBean fee) {
                if (fee == null) {
                    return;
                }
                List<TransferFeeBean.TransferSet> sets = fee.set;
                Map<String, String> wallet = fee.wallet;
                payType = fee.need_pwd;
                // Each set gets its balance and need_pwd copied until the money-to-deposit set is
                // found; its id is recorded and the loop stops, leaving later sets untouched. sets
                // and wallet must not be null.
                for (TransferFeeBean.TransferSet set : sets) {
                    set.balance = wallet.get(set.bank);
                    set.need_pwd = fee.need_pwd;
                    if (set.bank.equals("money") && set.tobank.equals("deposit")) {
                        selectedPayId = set.id;
                        break;
                    }
                }
                // 如果selectedId没找到说明没有对应的汇率
                if (TextUtils.isEmpty(selectedPayId)) {
                    tvDuihuan.setVisibility(View.GONE);
                } else {
                    tvDuihuan.setVisibility(View.VISIBLE);
                }
            }
        });
        getViewModel().observe(getViewModel().transferResult, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // Any transfer result, whatever its content, reloads from page 1 so the new
                // balance and record show.
                page = 1;
                getViewModel().loadMoneyRecords(page);
            }
        });
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down resets to page 1 and reloads both the records and the transfer fee, so
                // exchange availability refreshes too; recharge rules are not reloaded here.
                page = 1;
                getViewModel().loadMoneyRecords(page);
                getViewModel().loadTransferFee();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // If the next page comes back empty, appendHistories steps page back, so the next
                // load-more asks for the same page again.
                page++;
                getViewModel().loadMoneyRecords(page);
            }
        });
        // Adapters are attached to the field lists before the first loads, so observers only need
        // to fill those lists and notify.
        adapter = new YuEAdapter(this, histories);
        gridView.setAdapter(adapter);
        payAdapter = new PayWayAdapter(this, payWays);
        getViewModel().loadRechargeRule(true);
        getViewModel().loadMoneyRecords(page);
        getViewModel().loadTransferFee();
    }

    public final void requestTransfer(String payPassword) {
        // The amount is read from the exchange input at send time, which may be after the input
        // dialog has closed, and selectedPayId picks the transfer set.
        getViewModel().transfer(dialogInput.getText().toString(), selectedPayId, payPassword);
    }

    public void appendHistories(List<WalletHistory.History> histories1) {
        // Example: on page 1 the old rows are cleared and the refresh is finished. On page 3 with
        // no rows, load-more is finished, page drops to 2 and nothing is added.
        if (page == 1) {
            histories.clear();
            refreshView.finishRefresh(PullToRefreshLayout.SUCCEED);
        } else {
            refreshView.finishLoadMore(PullToRefreshLayout.SUCCEED);
        }
        if (histories1 == null || histories1.size() < 1) {
            if (page > 1) {
                page--;
            }
        }
        if (histories1 != null) histories.addAll(histories1);
        adapter.notifyDataSetChanged();
    }

    public final void showPayPasswordDialog() {
        PayPasswordDialog.create(this)
                .show(new PayPasswordDialog.OnPasswordListener() {
                    @Override
                    public void onPasswordInput(final String password) {
                        // An empty password shows the pay_pwd_null message and sends nothing.
                        if (!TextUtils.isEmpty(password)) {
                            requestTransfer(password);
                        } else {
                            ToastUtil.showDebounced(getString(R.string.pay_pwd_null));
                        }
                    }
                });
    }

    public final void showExchangeDialog() {
        // initView already builds the dialog, so this only matters if inputDialog was never set.
        if (inputDialog == null) {
            initInputDialog();
        }
        // The input is cleared and the click listener replaced on every opening, so neither an old
        // amount nor an old listener carries over.
        dialogInput.setText("");
        dialogTitle.setText("兑换认养余额");
        dialogInput.setHint("请输入金额");
        dialogAction.setOnClickListener(v -> {
            // Checks run in order: an empty amount shows the hint as a toast, an empty
            // selectedPayId shows a fixed refusal message, and otherwise the transfer goes ahead.
            if (TextUtils.isEmpty(dialogInput.getText().toString())) {
                ToastUtil.showDebounced(dialogInput.getHint().toString());
            } else if (TextUtils.isEmpty(selectedPayId)) {
                ToastUtil.showDebounced("禁止兑换");
            } else {
                // payType comes from need_pwd in the latest fee response; only 1 asks for a pay
                // password, and any other value sends an empty one.
                if (payType == 1)
                    showPayPasswordDialog();
                else
                    requestTransfer("");
                // Closing the dialog leaves the amount in dialogInput, which requestTransfer still
                // reads after the password is entered.
                inputDialog.dismiss();
            }

        });
        inputDialog.show();
    }

}
