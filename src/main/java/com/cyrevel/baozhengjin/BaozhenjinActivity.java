/*
 * Shows the deposit wallet screen: its balance, rows that open detail lists, and one shared dialog
 * for moving money either to an entered account (transfer) or into the money wallet (exchange).
 * afterInit loads history and fee settings through the view model. The fee response supplies the
 * ids, the password flag and the SMS flags that the dialog handlers read later. A button click
 * sets isExchangeMode and opens the dialog, which either submits at once or goes through the
 * pay-password dialog first. Any insert result triggers a history reload, and that reload updates
 * the balance.
 */
package com.cyrevel.baozhengjin;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.pay.password2.PayPasswordHelper;
import app.ui.picker.PopupItem;
import app.dialog.SimpleDialog;
import app.dialog.MessageDialog;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;

import app.wallet.WalletViewModel;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.model.DataRepository;
import com.app.my.TransferAccountsData;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.cyrevel.shourumingxi.ShourumingxiDetailActivity;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * The view model type parameter is what getViewModel returns, so every load and submit below goes
 * through WalletViewModel.
 */
public class BaozhenjinActivity extends BaseActivity<WalletViewModel> {

    @BindView(R.id.loadmore_view)
    public RelativeLayout loadmoreView;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;
    @BindView(R.id.lin_top)
    public LinearLayout linTop;
    @BindView(R.id.lin_shouru)
    public LinearLayout linShouru;
    @BindView(R.id.lin_quyu)
    public LinearLayout lin_quyu;
    @BindView(R.id.tv_zhuanzhang)
    public TextView tvZhuanzhang;
    @BindView(R.id.tv_duihuan)
    public TextView tvDuihuan;
    @BindView(R.id.tv_yue)
    public TextView tvYue;

    @BindView(R.id.lin_zhaipai)
    public LinearLayout linZhaipai;
    @BindView(R.id.lin_zhuanzang)
    public LinearLayout linZhuanzang;
    @BindView(R.id.lin_duihuan)
    public LinearLayout linDuihuan;
    @BindView(R.id.lin_cangdan)
    public LinearLayout linCangdan;

    // ====== 弹窗视图 ======
    public SimpleDialog dialog;
    /**
     * initDialogViews fills these from the dialog layout. actionView is the submit control, and
     * its click listener is replaced each time a dialog opens.
     */
    public TextView titleView, actionView;
    public EditText amountInput, accountInput;

    // ====== 转账 / 兑换相关数据 ======
    public String payPassword;
    public String verifyCode;
    /**
     * Stays empty until a fee response holds a deposit-to-deposit entry. While it is empty, the
     * transfer button is hidden and submission is refused.
     */
    public String transferId = "";
    public String exchangeId = "";

    /**
     * Belongs to the password dialog now on screen. showPasswordDialog replaces it each time, and
     * sendVerifyCode drives its code button and countdown.
     */
    public PayPasswordHelper verifyTimer;
    public MessageDialog passwordDialog;

    // 是否需要二次验证
    public int needPwd;
    public int transferSmsVerify; // 转账是否需要短信验证
    public int exchangeSmsVerify; // 兑换是否需要短信验证

    /**
     * The button listeners set this before the dialog opens. submitTransfer runs later from dialog
     * callbacks and reads it to choose the target id and SMS type.
     */
    public boolean isExchangeMode; // true-兑换, false-转账

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jd_baozhengjin_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // API 22 上跳过状态栏设置
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }
        // Both wallet rows open the same list with wallet_type deposit. Only to_bank differs:
        // deposit for transfers, money for exchanges.
        linZhuanzang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BaozhenjinActivity.this, TransferAccountsData.class);
                intent.putExtra("wallet_type","deposit");
                intent.putExtra("to_bank","deposit");
                intent.putExtra("title","转账明细");
                startActivity(intent);
            }
        });
        linDuihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BaozhenjinActivity.this, TransferAccountsData.class);
                intent.putExtra("wallet_type","deposit");
                intent.putExtra("to_bank","money");
                intent.putExtra("title","兑换明细");
                startActivity(intent);
            }
        });
        // This row and the three after it open ShourumingxiDetailActivity and differ only in the
        // type key and the title.
        linShouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BaozhenjinActivity.this, ShourumingxiDetailActivity.class);
                intent.putExtra("type","shouru");
                intent.putExtra("title","收入明细");
                startActivity(intent);
            }
        });
        lin_quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BaozhenjinActivity.this, ShourumingxiDetailActivity.class);
                intent.putExtra("type","quyushouyu");
                intent.putExtra("title","区域收入");
                startActivity(intent);
            }
        });
        //认养明细
        linZhaipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BaozhenjinActivity.this, ShourumingxiDetailActivity.class);
                intent.putExtra("type","zhaipai");
                intent.putExtra("title","认养明细");
                startActivity(intent);
            }
        });
        //仓单买卖
        linCangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BaozhenjinActivity.this, ShourumingxiDetailActivity.class);
                intent.putExtra("type","cangdan");
                intent.putExtra("title","仓单买卖");
                startActivity(intent);
            }
        });

        // Builds the dialog once, before either button can open it. The show methods rebuild it
        // only if dialog is null.
        initDialogViews();

        // ====== 转账点击 ======
        tvZhuanzhang.setOnClickListener(v -> {
            // The mode must be set here and not at submit time, because the password callback that
            // submits runs after this listener has returned.
            isExchangeMode = false;
            showTransferDialog();
        });

        // ====== 兑换点击 ======
        tvDuihuan.setOnClickListener(v -> {
            isExchangeMode = true;
            showExchangeDialog();
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();

        getViewModel().observe(getViewModel().historyData, new Observer<WalletHistory>() {
            @Override
            public void onChanged(WalletHistory historyBean) {
                // Either response ends the refresh indicator. The balance text changes only for a
                // non-null history, so a null keeps the last shown value.
                refreshView.finishRefresh(PullToRefreshLayout.SUCCEED);
                if(historyBean!=null){
                    if(historyBean!=null){
                        tvYue.setText(historyBean.getTotal_remain());
                    }
                }
            }
        });
        getViewModel().observe(getViewModel().transferFeeData, new Observer<TransferFeeBean>() {
            @Override
            public void onChanged(TransferFeeBean feeBean) {
                refreshView.finishRefresh(PullToRefreshLayout.SUCCEED);
                if (feeBean != null) {
                    List<TransferFeeBean.TransferSet> list = feeBean.set;
                    Map<String, String> walletMap = feeBean.wallet;

                    // needPwd comes from the whole response and is copied onto every entry. The
                    // dialogs check it for the value 1.
                    needPwd = feeBean.need_pwd;

                    // Each entry's balance is looked up by its source wallet key, and Map.get
                    // yields null when that key is missing. For example, bank deposit with tobank
                    // money sets exchangeId. If several entries match the same pair, the last one
                    // wins.
                    for (TransferFeeBean.TransferSet data : list) {
                        // 将对应钱包余额填入
                        data.balance = walletMap.get(data.bank);
                        data.need_pwd=feeBean.need_pwd;

                        // 拿到转账和兑换对应的 id 及 smsverify
                        if (data.bank.equals("deposit")
                                && data.tobank.equals("deposit")) {
                            // 从“保证金”到“保证金”：视为转账
                            transferId = data.id;
                            transferSmsVerify = data.smsverify;
                        } else if (data.bank.equals("deposit")
                                && data.tobank.equals("money")) {
                            // 从保证金 -> 资金 视为兑换
                            exchangeId = data.id;
                            exchangeSmsVerify = data.smsverify;
                        }
                    }

                    // 当兑换或转账id为空时，隐藏相关按钮
                    if (TextUtils.isEmpty(transferId)) {
                        // Button visibility follows the ids after the scan, so a response without
                        // a matching entry leaves that action unavailable.
                        tvZhuanzhang.setVisibility(View.GONE);
                    } else {
                        tvZhuanzhang.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(exchangeId)) {
                        tvDuihuan.setVisibility(View.GONE);
                    } else {
                        tvDuihuan.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        getViewModel().observe(getViewModel().insertResult, new Observer<Object>() {
            @Override
            public void onChanged(Object stringResult) {
                // Reloads page 1 of history whatever the result holds, so the balance reflects the
                // submission.
                getViewModel().loadHistory(1);
            }
        });
        refreshView.autoRefresh();
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getViewModel().loadHistory(1);
                getViewModel().loadTransferFee();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        // Loads run here directly as well as on each pull, so the first data does not depend on
        // the refresh listener.
        getViewModel().loadHistory(1);
        getViewModel().loadTransferFee();
    }

    @Override
    public void onEventReceived(Object event) {
        if (event instanceof PopupItem) {
            PopupItem item = (PopupItem) event;
            // Only a PopupItem with code 5 triggers a reload; other events are ignored.
            if (item.code == 5) {
                getViewModel().loadHistory(1);
            }
        }
    }

    /*===================================================================================
     * 弹窗布局相关
     *===================================================================================*/

    /**
     * 初始化转账/兑换弹窗视图
     */
    public final void initDialogViews() {
        // Inflated with no parent because SimpleDialog hosts the view.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_baozhengjin_zz, null);
        titleView = view.findViewById(R.id.tv_title);
        actionView = view.findViewById(R.id.tv_action);
        amountInput = view.findViewById(R.id.ed_action);
        accountInput = view.findViewById(R.id.ed_account);

        // This single dialog serves both modes; each show method resets the texts, inputs and
        // listener before showing it.
        dialog = new SimpleDialog(this, view, "");
    }

    /**
     * 显示兑换弹窗
     */
    public final void showExchangeDialog() {
        if (dialog == null) {
            initDialogViews();
        }
        titleView.setText("兑换金额");
        amountInput.setHint("请输入兑换金额");
        // The account field is hidden and cleared, so submitTransfer sends an empty account for an
        // exchange.
        accountInput.setVisibility(View.GONE);
        accountInput.setText("");
        amountInput.setText("");
        // A new listener is set on every open, so the submit control always runs the checks for
        // the current mode.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(amountInput.getText().toString())) {
                    ToastUtil.showDebounced(amountInput.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(exchangeId)) {
                    ToastUtil.showDebounced("禁止兑换");
                    return;
                }
                // 需要二次验证走弹窗，否则直接提交
                if (needPwd == 1) {
                    showPasswordDialog(exchangeSmsVerify); // 传入对应短信验证标识
                } else {
                    submitTransfer();
                }
                // The dialog is dismissed in both branches. Its views keep their text, so
                // submitTransfer can still read the amount later from the password callback.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示密码输入弹窗
     *
     * @param smsVerify 是否需要短信验证 (0/1)
     */
    public final void showPasswordDialog(final int smsVerify) {
        // Dismisses any earlier password dialog so only one is open.
        if (verifyTimer != null) {
            verifyTimer.dismissDialog();
        }
        // Only the value 1 asks the helper for an SMS code field; any other value means no code
        // field.
        boolean needSmsCode = (smsVerify == 1);
        verifyTimer = new PayPasswordHelper(BaozhenjinActivity.this);
        verifyTimer.showPasswordDialog(new PayPasswordHelper.PayCallback() {
            @Override
            public void onGetCode() {
                // Ignores the tap while the helper reports its code button as selected.
                if (verifyTimer == null || verifyTimer.isCodeButtonSelected()) {
                    return;
                }
                Account account = AppState.getInstance().getAccount();
                if (account == null)
                    return;

                // The logged-in account string serves as the phone shown in the confirm dialog.
                // With no account or an empty value, nothing is shown or sent.
                String phone = account.account;
                if (TextUtils.isEmpty(phone)) {
                    return;
                }

                if (passwordDialog != null) {
                    passwordDialog.dismiss();
                }
                passwordDialog = new MessageDialog(BaozhenjinActivity.this, phone);
                passwordDialog.setTitle(getString(R.string.code_tip));
                passwordDialog.setYesText("确定");
                passwordDialog.setListener(new MessageDialog.MessageListener() {
                    @Override
                    public void onYes() {
                        // The code is requested only after the user confirms in this dialog.
                        sendVerifyCode("", "");
                        passwordDialog.dismiss();
                    }

                    @Override
                    public void onNo() {
                        passwordDialog.dismiss();
                    }
                });
                passwordDialog.show();
            }

            @Override
            public void onConfirm(String password, String code, boolean hasError) {
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showDebounced(getString(R.string.pay_pwd_null));
                    return;
                }
                // A code is demanded only when hasError is true; otherwise an empty code passes
                // through.
                if (hasError && TextUtils.isEmpty(code)) {
                    ToastUtil.showDebounced("请输入验证码");
                    return;
                }
                // These values are stored in fields because submitTransfer takes no arguments and
                // reads them from here.
                payPassword = password;
                verifyCode = code;

                // 提交转账或兑换
                submitTransfer();
            }
        }, needSmsCode);
    }

    /**
     * 真正提交转账或兑换，根据 isExchangeMode 判断走哪笔
     */
    public final void submitTransfer() {
        // The account is read from the input, so it is empty in exchange mode.
        final String account = accountInput.getText().toString();
        final String targetId;
        final String smsType;
        // Exchange mode sends exchangeId with SMS type "1"; transfer mode sends transferId with
        // "2".
        if (isExchangeMode) {
            targetId = exchangeId;
            smsType = "1";
        } else {
            targetId = transferId;
            smsType = "2";
        }

        // payPassword and verifyCode are passed as they stand; they are null until an onConfirm
        // has stored them.
        getViewModel().insertTransfer(
                amountInput.getText().toString(),
                targetId,
                payPassword,
                account,
                smsType,
                verifyCode
        );
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @param type   验证码类型
     */
    public final void sendVerifyCode(String mobile, String type) {
        // The code button stays disabled from here until the callback, which stops repeated
        // requests while one is pending.
        showLoading();
        if (verifyTimer != null) {
            verifyTimer.setCodeButtonEnabled(false);
        }
        DataRepository.getInstance().getMobileVerify(mobile, type, result -> {
            dismissLoading();
            if (result != null) {
                if (result.isSuccess()) {
                    ToastUtil.showDebounced("验证码获取成功");
                    if (verifyTimer != null) {
                        // The countdown starts at 61 and only after a successful result.
                        verifyTimer.startCountdown(61);
                    }
                } else {
                    ToastUtil.showDebounced("验证码获取失败");
                }
            }
            // The button is re-enabled on every callback path, including a null result.
            if (verifyTimer != null) {
                verifyTimer.setCodeButtonEnabled(true);
            }
        });
    }

    /*===================================================================================
     * 转账
     *===================================================================================*/

    public final void showTransferDialog() {
        if (dialog == null) {
            initDialogViews();
        }
        titleView.setText("转账");
        amountInput.setHint("请输入转账金额");
        accountInput.setText("");
        amountInput.setText("");
        // Unlike exchange, the transfer mode shows the account field and requires it.
        accountInput.setVisibility(View.VISIBLE);

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(amountInput.getText().toString())) {
                    ToastUtil.showDebounced(amountInput.getHint().toString());
                    return;
                }
                // Checks run in order: amount, then account, then transferId. Each failure shows a
                // toast and returns before dismiss, so the dialog stays open.
                if (TextUtils.isEmpty(accountInput.getText().toString())) {
                    ToastUtil.showDebounced(accountInput.getHint().toString());
                    return;
                }

                if (TextUtils.isEmpty(transferId)) {
                    ToastUtil.showDebounced("禁止转账");
                    return;
                }

                // 根据 needPwd 决定是否弹出密码框
                if (needPwd == 1) {
                    showPasswordDialog(transferSmsVerify);
                } else {
                    submitTransfer();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
