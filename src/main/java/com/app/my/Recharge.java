/*
 * Runs the recharge (or, with type 1, purchase) screen. It reads the wallet, pay way and amount
 * from the intent. loadRechargeRule fills the wallet spinner and pay way list from the server and
 * adds a bank entry. The user slides the seek bar to confirm, and submit runs validateInput to
 * build rechargeWay. createPayment then asks the server for a pay number and hands payParams to
 * the helper matching the pay type. Results come back through payCallback or, for the Sand
 * cashier, through the onResume dialog. Both end in checkPayStatus, which on success posts a bus
 * event and opens Consumption.
 */
package com.app.my;

import app.core.AppState;
import app.core.RxBus;
import app.net.callback.ResultCallback;
import app.pay.alipay.AlipayHelper;
import app.pay.webpay.WebPayManager;
import app.pay.tianfu.TianFuPayManager;
import app.pay.unionpay.UnionPayManager;
import app.pay.wechat.WeChatPayManager;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.common.util.DebugLog;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import app.pay.password2.LoadingDialog;

import app.core.callback.RechargePayListener;
import app.ui.adapter2.PayWayAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.my.recharge_history.RechargeHistoryListActivity;
import com.app.recharge.activity.UnderLineRechargeActivity;
import com.calberel.app.R;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.model.CommonDataRepository;
import common.app.my.agreement.AgreementWeb;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Recharge extends BaseActivity implements View.OnClickListener {
    public SeekBar seekBar;
    public TextView statusText;
    public TextView payWayText;
    public EditText numberEdit;
    public Spinner walletSpinner;
    public Button submitButton;
    public CheckBox agreeCheck;
    /**
     * Read from the intent extra "type", which defaults to 0. The value 1 switches the title bar
     * to the purchase texts, and the value is passed on unchanged to the history screen.
     */
    public int rechargeType;

    public Intent intent;
    public String payType;
    public String payWayName;
    public String walletType;
    public String walletTitle;
    public String walletNum;
    /**
     * Set only by showStatus from the seek bar outcome. The agreement check box enables the submit
     * button only while this is true.
     */
    public boolean canSubmit = false;

    /**
     * Raised just before the Sand cashier opens and cleared again by onResume, which then shows
     * the confirm dialog once.
     */
    public boolean pendingStatusCheck;

    /**
     * Optional pay way passed in the intent. When present, it presets payType, payWayName and the
     * pay way label.
     */
    public RechargeWay.PayWal selectedWallet;
    public LoadingDialog holdOnDialog;

    public PayWayAdapter payWayAdapter;
    public ArrayAdapter<String> walletAdapter;

    /**
     * walletItems and walletNames are filled together in loadRechargeRule, so one spinner position
     * indexes both lists.
     */
    public List<Wallet.WalletItem> walletItems = new ArrayList<>();
    public List<RechargeWay.PayWal> payWays = new ArrayList<>();
    public List<String> walletNames = new ArrayList<>(); // 存储wallet的label用于spinner显示
    public TitleBarView titleBar;

    /**
     * Server reply from createPayNo. checkPayStatus queries its out_trade_no, so a status check
     * needs a successful createPayment first.
     */
    public PayParams payParams;
    /**
     * Built afresh by validateInput on each submit, then read by createPayment and by the success
     * branch of checkPayStatus.
     */
    public RechargeWay rechargeWay;

    public CommonDataRepository dataRepository = CommonDataRepository.getInstance();

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取Intent传递的参数
        walletType = getIntent().getStringExtra("wallet_type");
        walletTitle = getIntent().getStringExtra("wallet_title");
        walletNum = getIntent().getStringExtra("wallet_num");
        rechargeType = getIntent().getIntExtra("type", 0);
        DebugLog.logDebug("logN", walletType+"    "+walletTitle);
        // Without this extra, payType stays null until the user picks a pay way in showPayWays,
        // and the seek bar check fails on it.
        selectedWallet = (RechargeWay.PayWal) getIntent().getSerializableExtra("selectedWallet");
        if (selectedWallet != null) {
            payType = selectedWallet.type;
            payWayName = selectedWallet.name;
        }

        initLayout(R.layout.activity_recharge);
    }


    @Override
    public void initViews() {
        super.initViews();
        // The translucent status bar is applied on every API level except 22.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }

        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        if(rechargeType==1){
            titleBar.setText(getString(R.string.goumai));
            titleBar.setRightText(getString(R.string.goumaijilu));
        }

        seekBar = (SeekBar) findViewById(R.id.sb);
        statusText = (TextView) findViewById(R.id.tv);
        payWayText = (TextView) findViewById(R.id.pay_way);
        numberEdit = (EditText) findViewById(R.id.number);
        agreeCheck = (CheckBox) findViewById(R.id.agress);

        // A null wallet_num leaves the field empty. A non-empty one also locks the wallet spinner
        // below.
        numberEdit.setText(walletNum);
        findViewById(R.id.zhifufangshi).setOnClickListener(this);
        findViewById(R.id.agreenment).setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.tijiao);
        submitButton.setOnClickListener(this);

        // 设置Spinner
        walletSpinner = (Spinner) findViewById(R.id.wallet_type);

        // 如果通过wallet_num传递，则禁用spinner
        if (!TextUtils.isEmpty(walletNum)) {
            walletSpinner.setEnabled(false);
        }
        holdOnDialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));
        //选择默认支付方式


        if (selectedWallet != null) {
            payWayText.setText(selectedWallet.name);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 设置title栏点击事件
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // The history screen gets the same type value this screen was opened with.
                intent = new Intent(Recharge.this, RechargeHistoryListActivity.class);
                intent.putExtra("type", rechargeType);
                startActivity(intent);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The hint shows while the thumb is within 20 of the end. With a max of 100, that
                // means progress above 80.
                if (seekBar.getProgress() > seekBar.getMax() - 20) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setTextColor(0xFFFFFFFF);
                    statusText.setText(getString(R.string.recharge_check_over));
                } else {
                    statusText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the checks run in order: bar not slid far enough, no pay way chosen,
                // WeChat chosen but not installed. Each failure resets the bar to 0 and clears
                // canSubmit. Only passing all of them snaps the bar to 100 and sets canSubmit.
                // With a max of 100, a release at 79 resets, while 80 goes on to the pay way
                // checks.
                if (seekBar.getProgress() < seekBar.getMax() - 20) {
                    seekBar.setProgress(0);
                    showStatus(false, getString(R.string.recharge_check));
                } else if (TextUtils.isEmpty(payType)) {
                    seekBar.setProgress(0);
                    showStatus(false, getString(R.string.recharge_check_way));
                } else if (payType.equals("WeiXinApp") && !WeChatPayManager.getInstance(Recharge.this).checkInstalled().enabled) {
                    seekBar.setProgress(0);
                    showStatus(false, getString(R.string.recharge_wx_fail));
                } else {
                    seekBar.setProgress(100);
                    showStatus(true, getString(R.string.recharge_check_over));
                }
            }
        });
        // Unchecking always disables submit. Checking enables it only if the last seek bar check
        // passed, and a later passing slide does not enable it by itself.
        agreeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                if(canSubmit) {
                    submitButton.setEnabled(true);
                }
            }else {
                submitButton.setEnabled(false);
            }

        });

        // The adapter wraps walletNames directly, so loadRechargeRule refreshes the spinner by
        // changing that list and calling notifyDataSetChanged.
        walletAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, walletNames);
        walletAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        walletSpinner.setAdapter(walletAdapter);
        walletSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes walletItems, which works because walletNames, the list the
                // spinner shows, is built in the same order.
                walletType = walletItems.get(position).key;
                walletTitle = walletItems.get(position).label;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // payWays is still empty here. loadRechargeRule fills it and then notifies this adapter.
        payWayAdapter = new PayWayAdapter(this, payWays);
        loadRechargeRule();
    }

    /**
     * 默认取第一个钱包
     */
    private void updateWalletSelection() {
        // Overwrites any wallet type from the intent with the first entry. With an empty list, the
        // previous values stay.
        if (walletItems != null && walletItems.size() > 0) {
            walletType = walletItems.get(0).key;
            walletTitle = walletItems.get(0).label;
        }
    }

    /**
     * Needs rechargeWay from validateInput. Except for the bank entry, it asks the server for a
     * pay number and hands payParams to the helper for that type. Each app helper reports back
     * through payCallback.
     */
    public final void createPayment() {
        // 银行卡支付 is the offline recharge: a remittance to the company account, as the balance screen opens it
        if ("bankPay".equals(rechargeWay.getType())) {
            startActivity(new Intent(this, UnderLineRechargeActivity.class));
            return;
        }
        // For the app payment branches, loading stays up until payCallback fails or checkPayStatus
        // gets an answer. Only the Adapay, web link and error branches hide it right away.
        showLoading();
         dataRepository.createPayNo(rechargeWay, result -> {
             if (result != null && result.isSuccess()) {
                 payParams = result.getData();
                 if (payParams != null) {
                     // The chosen pay way name is copied onto the server reply, so it travels with
                     // the order data handed to the helpers.
                     payParams.payWayName = rechargeWay.getPayWayName();
                     Log.e("lcb","reCharge: " + rechargeWay.getType());
                     if(!TextUtils.isEmpty(rechargeWay.getType())){
                         // Sand types with non-empty data go to the Sand cashier. Only a failure
                         // calls back, so pendingStatusCheck makes onResume ask the user for the
                         // result. Sand types without data fall through to the chain below.
                         if (rechargeWay.getType().equals("SandKuaiJie") || rechargeWay.getType().equals("SandAppAli")
                                 || rechargeWay.getType().equals("SandWxApp")) {
                             if(payParams!=null&&!TextUtils.isEmpty(payParams.data)){
                                 Log.e("fsefsefsfsfs====",payParams.data+"");
                                 //拉起收银台支付
                                 pendingStatusCheck = true;
                                 PayUtil.CashierPaySingle(Recharge.this,payParams.data, new RechargePayListener(Recharge.this));
                                 return;
                             }

                         }
                     }
                     //支付宝支付
                     if(rechargeWay.getType().equals("ZhiFuBaoApp")) {
                         // The chain compares exact type strings. SandKuaiJie and SandAppAli
                         // without cashier data, and any unknown type, therefore reach the
                         // pay_link branch at the end. SandWxApp without data goes to the mini
                         // program launch instead.
                         AlipayHelper.create(Recharge.this, payCallback)
                                 .pay(payParams);
                     } else if(rechargeWay.getType().equals("WeiXinApp")) {
                         //微信充值响应
                         WeChatPayManager.getInstance(Recharge.this).payOrder(payParams, payCallback);
                     } else if(rechargeWay.getType().equals("UnionPayApp")) {
                         //银联支付
                         UnionPayManager.getInstance(Recharge.this).pay(payParams, payCallback);
                     } else if(rechargeWay.getType().equals("SandWxApp")) {
                         //杉德微信支付
                         WeChatPayManager.getInstance(Recharge.this).launchMiniProgram(payParams, payCallback);
                     } else if(rechargeWay.getType().equals("Tianfubao")) {
                         //天付宝支付
                         TianFuPayManager.getInstance(Recharge.this).pay(payParams, payCallback);
                     } else if(rechargeWay.getType().equals("AdapayWxApp")) {
                         //Adapay微信支付
                         WeChatPayManager.getInstance(Recharge.this).launchPayMiniProgram(payParams, payCallback);
                         // The mini program hand-off hides loading at once, unlike the branches
                         // above, whose outcome arrives through payCallback.
                         hideLoading();
                     } else {
                         // Any other type needs a pay_link from the server, or the user gets the
                         // pay way error toast.
                         if(!TextUtils.isEmpty(payParams.pay_link)) {
                             //其他支付方式响应
                             WebPayManager.getInstance(Recharge.this).pay(payParams, payCallback);
                             hideLoading();
                         } else {
                             showToast(getString(R.string.recharge_pay_way_error));
                             hideLoading();
                         }
                     }
                 }
            }
             else {
                 // A null or failed createPayNo result closes loading and passes the result to
                 // showResultMessage.
                 hideLoading();
                 showResultMessage(result);
             }
        });
    }

    /**
     * Fetches the wallets and pay ways allowed for recharge and rebuilds the three lists in place,
     * so the adapters holding them see the new data. Called once from initData.
     */
    public final void loadRechargeRule() {
        showLoading();
        dataRepository.getRecharRule( result -> {
            // Loading closes before the result is checked, so it closes on failure as well.
            hideLoading();
            if (result != null && result.isSuccess()) {
                RechargeWay.RecharRule recharRule = result.getData();
                if (recharRule != null) {
                    // 清空列表
                    walletItems.clear();
                    walletNames.clear();
                    // Clearing first means a repeated load replaces the entries rather than
                    // appending to them.
                    payWays.clear();

                    // 处理钱包列表
                    Map<String, String> walletMap = recharRule.wallet;
                    Iterator walletKeys = walletMap.keySet().iterator();
                    if (walletKeys != null) {
                        while (walletKeys.hasNext()) {
                            String key = walletKeys.next().toString();
                            String value = walletMap.get(key);
                            Wallet.WalletItem item = new Wallet.WalletItem(key, value, null);
                            walletItems.add(item);
                            walletNames.add(value);
                        }
                    }

                    // 设置默认选中
                    if (!TextUtils.isEmpty(walletType)) {
                        for (int i = 0; i < walletItems.size(); i++) {
                            if (walletItems.get(i).key.equals(walletType)) {
                                walletSpinner.setSelection(i);
                                break;
                            }
                        }
                    }
                    // 处理支付方式列表
                    List<RechargeWay.PayWal> payList = recharRule.payList;
                    if(payList != null && payList.size() > 0) {
                        payWays.addAll(recharRule.payList);
                    }
                        // 添加银行卡支付选项
                    RechargeWay.PayWal bankWay = new RechargeWay.PayWal();
                    bankWay.type = "bankPay";
                    bankWay.name = "银行卡支付";
                    bankWay.memo = "银行卡支付";
                    payWays.add(bankWay);

                    walletAdapter.notifyDataSetChanged();
                    payWayAdapter.notifyDataSetChanged();
                    // Runs after the intent-based selection above and sets walletType and
                    // walletTitle to the first wallet.
                    updateWalletSelection();
                }
            }
            else {
                showResultMessage(result);
            }
        });
    }

    /**
     * Requires an amount, a wallet type and a pay type. On success it replaces rechargeWay with
     * one carrying them, plus the pay way name and the wallet label as the wallet key. The amount
     * is only trimmed, not checked as a number.
     */
    public final boolean validateInput() {
        String amount = numberEdit.getText().toString().trim();


        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(walletType) || TextUtils.isEmpty(payType)) {
            showToast(getString(R.string.recharge_check_null));
            return false;
        }

        rechargeWay = new RechargeWay();
        rechargeWay.setNumber(amount);
        rechargeWay.setType(payType);
        rechargeWay.setPayWayName(payWayName);
        rechargeWay.setWallet_type(walletType);
        rechargeWay.setWallet_key(walletTitle);
        return true;
    }


    /**
     * Queries the status of the order in payParams. isRetry allows one more query 2000 ms later
     * with the flag off, so a failed first answer gets exactly one retry, and a second failure
     * shows a toast.
     */
    public final void checkPayStatus(boolean isRetry) {
        dataRepository.getPayStatus(payParams.out_trade_no, (result) -> {
            hideLoading();

            if (result != null && result.isSuccess()) {
                showToast(getString(R.string.recharge_success));
                // 通过RxBus发送充值成功事件
                RxBus.getInstance().post(new PopupItem(5));
                intent = new Intent(this, Consumption.class);
                intent.putExtra("wallet_type", rechargeWay.getWallet_type());
                intent.putExtra("wallet_title", rechargeWay.getWallet_key());
                startActivity(intent);
            } else if (isRetry) {
                // 支付状态查询失败，重试
                new Handler().postDelayed(() -> {
                    checkPayStatus(false);
                }, 2000);
            } else {
                // With no result the generic failure text is shown instead of the server info.
                showToast(result != null ? result.getInfo() : getString(R.string.recharge_fail));
            }
        });
    }


    /**
     * Shared by every payment helper and by the confirm dialog. A success only starts the status
     * query; the recharge counts as done only when checkPayStatus succeeds.
     */
    public ResultCallback payCallback = new ResultCallback() {
        @Override
        public void onFail(String errMsg) {
            showToast(getString(R.string.recharge_fail));
            hideLoading();
        }

        @Override
        public void onSuccess(String body) {
            checkPayStatus(true);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Only the Sand cashier path sets the flag, so returning from other apps does not show the
        // dialog.
        if (pendingStatusCheck) {
            pendingStatusCheck = false;
            // 显示确认支付对话框
            showSurePayDialog();
        }
    }


    /**
     * Asks the user whether the cashier payment went through. Both answers close the screen right
     * after starting their action, so the status query started in onYes answers after finish has
     * been called.
     */
    public final void showSurePayDialog() {
        MessageDialog dialog = new MessageDialog(Recharge.this, getString(R.string.surepay));
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                dialog.dismiss();
                // 确认支付，直接去查询支付状态
                checkPayStatus(true);
                finish();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
                // 取消支付，显示支付失败
                if(payCallback != null){
                    // onFail with null shows the generic failure toast and closes loading.
                    payCallback.onFail(null);
                }
                finish();
            }
        });
        dialog.setYesText(getString(R.string.app_string_36));
        dialog.setNoText(getString(R.string.app_string_37));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tijiao:
                // An invalid input stops here, so createPayment always sees a freshly built
                // rechargeWay.
                if (!validateInput()) {
                    break;
                }
                createPayment();
                break;
            case R.id.zhifufangshi:
                showPayWays();
                break;
            case R.id.agreenment:
                Intent intent = new Intent(this, AgreementWeb.class);
                intent.putExtra("type", "recharge");
                intent.putExtra("title", getString(R.string.recharge_agreement));
                startActivity(intent);
                break;
        }
    }
    /**
     * The pay ways of the recharge rule, in the list dialog the balance screen uses; the chosen one
     * is what the seek bar check and the submit read.
     */
    public final void showPayWays() {
        View view = LayoutInflater.from(this).inflate(R.layout.xuanzechongzhifangshi, null);
        ListView listview = view.findViewById(R.id.listview);
        listview.setAdapter(payWayAdapter);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        view.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        listview.setOnItemClickListener((parent, item, position, id) -> {
            // The position indexes payWays, the same list behind payWayAdapter, so the picked
            // entry matches the tapped row.
            payType = payWays.get(position).type;
            payWayName = payWays.get(position).name;
            payWayText.setText(payWayName);
            dialog.dismiss();
        });
        dialog.show();
    }

public final void showLoading() {
    // The check keeps a second call from opening another dialog while one is showing.
    if (!holdOnDialog.isLoading()) {
        holdOnDialog.showDialog();
    }
}

    public final void hideLoading() {
        holdOnDialog.dismissDialog();
    }

    /**
     * Always makes the status line visible. The flag becomes canSubmit, which the agreement check
     * box reads.
     */
    public final void showStatus(boolean isAvailable, String message) {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(message);
        if (isAvailable) {
            statusText.setTextColor(0xFFFFFFFF);
        } else {
            statusText.setTextColor(0xFFFFFFFF);
        }
        canSubmit = isAvailable;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is handed to the UnionPay handler.
        UnionPayManager.handleResult(data);
    }

    /**
     * Opens a WeChat mini program for the order. The app id and original id come from the order.
     * The page path gets the pay number, need_code and pay name appended as query text, plus the
     * account access token as guid when an account is present.
     */
    public void launchMiniProgram(Context context, OrderInfo order, String payNo, int needCode, String payName) {
        //appId
        String appID = order.getWxAppId();
        //创建IWXAPI对象
        IWXAPI api = WXAPIFactory.createWXAPI(context, appID);
        //将应用的appId注册到微信
        api.registerApp(appID);


        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //原始ID,小程序页面的原始id，在小程序后台可查看
        req.userName = order.getGhOriId();
        String path;
        Account account = AppState.getInstance().getAccount();
        if (account != null) {
            // The query is joined with no separator before out_trade_no, so getPathUrl has to
            // supply any '?' itself. The values are not URL-encoded.
            path = order.getPathUrl() + "out_trade_no=" + payNo + "&need_code=" + needCode + "&pay_name=" + payName + "&guid=" + account.getAccessToken();
        } else {
            path = order.getPathUrl() + "out_trade_no=" + payNo + "&need_code=" + needCode + "&pay_name=" + payName;
        }
        req.path = path;
        // Integer.parseInt throws NumberFormatException if the order's mini program type is not a
        // plain integer.
        req.miniprogramType = Integer.parseInt(order.getMiniProgramType());
        //拉取微信小程序
        api.sendReq(req);
    }
}
