/*
 * Runs an order payment screen where the user pays with wallet balances, vouchers and a
 * third-party channel. onCreate reads the order id, amount, order source and origin page from the
 * intent. initData loads the pay rule, which loadPrePayConf turns into PayWallet rows grouped by
 * rule; renderWallets shows them as checkable rows kept in walletsByRule. Pressing pay runs
 * validateSelection, which collects checked rows into selectedWallets and checks balances;
 * startPay, confirmPay and requestVerify then collect a password and SMS code and send the pay
 * request. The response either completes the payment, hands payParams to a channel manager that
 * reports back through payCallback, or opens a cashier SDK whose outcome is asked about in
 * onResume.
 */
package common.app.mall;

import app.core.AppState;
import app.core.DrawableIds;
import com.calberel.app.R;
import app.core.RxBus;
import app.core.StringIds;
import app.core.ViewIds;
import app.common.util.ImageLoadUtils;
import app.dialog.MessageDialog;
import app.net.callback.ResultCallback;
import app.pay.alipay.AlipayHelper;
import app.pay.password.PayPasswordChecker;
import app.pay.password2.LoadingDialog;
import app.pay.password2.PayPasswordHelper;
import app.ui.picker.PopupItem;
import poi.PaymentResultListener;
import app.pay.wechat.WeChatPayManager;
import app.pay.unionpay.UnionPayManager;
import app.pay.tianfu.TianFuPayManager;
import app.pay.webpay.WebPayManager;
import app.captcha.request.Md5Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.ActivityRouter;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.model.CommonDataRepository;
import common.app.my.Web;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;
import common.app.ui.view.TitleBarView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Screen state lives in public fields so the static accessors below and the nested listener
 * classes can reach it. The fields fill in a set order: intent extras and pay button in onCreate,
 * loading dialog and text views in initViews, rule data in the loadPrePayConf callback, and the
 * selection in validateSelection.
 */
public class PaymentOptions extends BaseActivity implements View.OnClickListener {
    /**
     * Rule groups to render, rebuilt by loadPrePayConf from the server's conf_all plus one
     * appended group holding the third-party channels.
     */
    public List<OrderPayRule.Conf> confs = new ArrayList();
    public String orderId;
    public OrderPayRule payRule;
    /**
     * Starts as the amount passed in the intent; renderWallets replaces it with payRule.number_all
     * when that is present. validateSelection checks against number_all, not this field.
     */
    public String money;
    /**
     * Checked rows collected by validateSelection in map iteration order; onConfirm turns them
     * into request parameters, so the list reflects the last validation.
     */
    public List<WalletItem> selectedWallets = new ArrayList();
    /**
     * Rows grouped by rule id, with all third-party channels under the key thirdPayRule. The row
     * checkboxes held here are what validateSelection reads as the selection.
     */
    public Map<String, List<WalletItem>> walletsByRule = new HashMap();
    public LinearLayout walletContainer;
    public PayParams payParams;
    /**
     * Type and display name of the checked third-party channel, set in validateSelection (the last
     * one wins if several are checked) and reset to null when none is; confirmPay dispatches on
     * the type.
     */
    public String thirdPayType;
    public String thirdPayName;
    public InputMethodManager inputManager;
    public Button payButton;
    public String fromPage;
    public TitleBarView titleBar;
    /**
     * Intent extra names, and the values that fromPage is compared with in showExitConfirm and
     * onPaySuccess.
     */
    public static String moneyKey = "money";
    public static String fromPageKey = "fromPage";
    public static String liveKey = "live";
    public static String ordersPageKey = "ordersPage";
    public static String userQuickPageKey = "userQuickPage";
    public static String offlinePageKey = "offlinePage";
    public static String redKey = "red";
    public static String idKey = "id";
    public static String zhongchouPageKey = "zhongchouPage";
    public static String saomagouPageKey = "saomagouPage";
    public static String quickPageKey = "quickPage";
    public static String orderTypeKey = "orderType";
    /**
     * True when the only checked wallet is a third-party channel; then no pay password dialog is
     * shown and an empty password is encoded and sent.
     */
    public Boolean onlyThirdPay = false;
    /**
     * Order table name sent as payname and compared with payRule.tname; defaults to orders when
     * the intent gives none.
     */
    public String orderSource = "orders";
    /**
     * When true, checking a wallet clears every other non-mandatory selection across all rules,
     * not just the tapped rule.
     */
    public boolean onlineOnly = false;
    /**
     * Fixed-size lists are built from these arrays in onCreate; entries placed here turn on the
     * type checks in onWalletChecked and resolveWalletConflicts.
     */
    public String[] allowedTypeArray = new String[0];
    public String[] limitedTypeArray = new String[0];
    public List<String> allowedTypes;
    public List<String> limitedTypes;
    /**
     * Last navigation intent built by showExitConfirm or onPaySuccess.
     */
    public Intent resultIntent;
    /**
     * Chooses the pd extra passed to the orders list after payment: 4 when true, 2 otherwise.
     */
    public boolean noSendProduct = false;
    public String walletType = "money";
    public CommonDataRepository dataRepository = CommonDataRepository.getInstance();
    /**
     * pollReady gates the constructor's handler so only one status request is in flight; pollCount
     * counts the requests issued.
     */
    public boolean pollReady = true;
    public int pollCount = 0;
    /**
     * Shut down by stopPollingTask whenever it is set, which happens on pay success, pay failure
     * and in onDestroy.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Password and SMS dialog helper; requestVerify replaces it on every attempt after dismissing
     * the previous dialog.
     */
    public PayPasswordHelper smsVerifier;
    /**
     * Created in initViews; showLoading and dismissLoading dereference it, so neither may run
     * before initViews.
     */
    public LoadingDialog payLoadingDialog;

    /**
     * The handler polls the payment status for payParams.out_trade_no. Each message starts at most
     * one request, because pollReady is cleared before the call and restored in its callback, so
     * messages arriving meanwhile send nothing.
     */
    public PaymentOptions() {
        // 轮询支付状态
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The limit is checked before counting, so the toast and finish come on the first
                // message after nine requests, when pollCount is 9.
                if (pollCount > 8) {
                    dismissLoading();
                    showToast(getString(StringIds.nopay));
                    finish();
                }
                if (pollReady) {
                    pollCount++;
                    pollReady = false;
                    dataRepository.getPayStatus(payParams.out_trade_no, result -> {
                        pollReady = true;
                        // On the first success polling stops and the normal success route runs; a
                        // failed answer just leaves pollReady true for the next message.
                        if (result != null && result.isSuccess()) {
                            stopPollingTask();
                            onPaySuccess();
                        }
                    });
                }
            }
        };
    }

    /**
     * Builds one block per rule group and one row per wallet, recording each row in walletsByRule.
     * Groups without wallets add nothing. Views are appended to walletContainer without removing
     * earlier ones, so it expects to run once per loaded configuration.
     */
    private void renderWallets() {
        // The server total wins over the intent amount for the button label; for example
        // number_all 12.50 gives the label followed by ¥12.50.
        if (payRule != null && !TextUtils.isEmpty(payRule.number_all)) {
            money = payRule.number_all;
            if (!TextUtils.isEmpty(money)) {
                payButton.setText(getString(StringIds.app_string_697) + " ¥" + money);
            }
        }
        walletsByRule.clear();

        for (int i = 0; i < confs.size(); i++) {
            OrderPayRule.Conf conf = confs.get(i);
            View convertView = LayoutInflater.from(this).inflate(R.layout.pay_wallet_list, null);
            TextView rule_name = (TextView) convertView.findViewById(ViewIds.rule_name);
            TextView rule_num = (TextView) convertView.findViewById(ViewIds.rule_num);
            rule_name.setText(conf.title);
            // is_deduct 1 prefixes the number with the deduction label; otherwise the raw number
            // is shown, and nothing when it is empty.
            if (!TextUtils.isEmpty(conf.number) && conf.is_deduct == 1) {
                rule_num.setText(getString(StringIds.dikou) + conf.number);
            } else if (!TextUtils.isEmpty(conf.number)) {
                rule_num.setText(conf.number + "");
            }

            LinearLayout ll_wallet_list = (LinearLayout) convertView.findViewById(ViewIds.ll_wallet_list);

            List<WalletItem> items = new ArrayList();
            if (conf.wallets != null && conf.wallets.size() != 0) {
                for (int j = 0; j < conf.wallets.size(); j++) {
                    OrderPayRule.PayWallet pw = (OrderPayRule.PayWallet) conf.wallets.get(j);
                    // Every wallet carries its rule's number; validation uses it as the voucher
                    // amount.
                    pw.number = conf.number;
                    View view = LayoutInflater.from(this).inflate(R.layout.pay_wallet_item, null);
                    TextView tv_name = (TextView) view.findViewById(ViewIds.name);
                    ImageView img = (ImageView) view.findViewById(ViewIds.img);
                    TextView guanxi = (TextView) view.findViewById(ViewIds.guanxi);
                    TextView use_limit = (TextView) view.findViewById(ViewIds.use_limit);
                    CheckBox cb_select = (CheckBox) view.findViewById(ViewIds.select);
                    EditText et_input = (EditText) view.findViewById(ViewIds.input);
                    LinearLayout ll_input = (LinearLayout) view.findViewById(ViewIds.ll_input);
                    // Tapping the row flips the checkbox first and then runs the same handler as a
                    // direct checkbox click. The wallet comes from the checkbox tag set further
                    // down, which is in place before any click can happen.
                    view.setOnClickListener(row -> {
                        CheckBox checkBox = (CheckBox) row.findViewById(ViewIds.select);
                        checkBox.setChecked(checkBox.isChecked() ? false : true);
                        onWalletChecked(checkBox, (OrderPayRule.PayWallet) checkBox.getTag(), checkBox.isChecked());
                    });
                    WalletItem walletItem = new WalletItem();
                    walletItem.checkBox = cb_select;
                    walletItem.editText = et_input;
                    walletItem.wallet = pw;
                    tv_name.setText(pw.name);
                    guanxi.setText(pw.memo);
                    // use_limit stays hidden in both branches; the branch only fills its text with
                    // maxPayNum rounded half-up to two decimals (12.345 becomes 12.35) and uses
                    // editMemo as the input hint.
                    if (!TextUtils.isEmpty(pw.editMemo)) {
                        use_limit.setVisibility(View.GONE);
                        use_limit.setText(getString(StringIds.wallet_to_max_use, new BigDecimal(pw.maxPayNum).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                        et_input.setHint(pw.editMemo);
                    } else {
                        use_limit.setVisibility(View.GONE);
                    }

                    // Only editable wallets (isEdit 1) show the amount input that AmountWatcher
                    // feeds into wallet.input.
                    if (pw.isEdit == 1) {
                        use_limit.setVisibility(View.GONE);
                        ll_input.setVisibility(View.VISIBLE);
                    } else {
                        ll_input.setVisibility(View.GONE);
                    }

                    // status 0 marks a wallet that starts checked; onWalletChecked and
                    // resetWalletChecks keep it checked.
                    if (pw.status == 0) {
                        cb_select.setChecked(true);
                    }

                    //logo
                    String logo = pw.logo;
                    // Without a logo URL the icon falls back on the type prefix, so type must be
                    // non-null here.
                    if (!TextUtils.isEmpty(logo)) {
                        ImageLoadUtils.loadImageWithSharedOptions(this, logo, img);
                    } else {
                        String type = pw.type;
                        if (type.startsWith("WeiXin")) {
                            ImageLoadUtils.loadResourceImage(this, DrawableIds.weixin, img);
                        } else if (type.startsWith("ZhiFuBao")) {
                            ImageLoadUtils.loadResourceImage(this, DrawableIds.alipay, img);
                        } else if (type.startsWith("UnionPay")) {
                            ImageLoadUtils.loadResourceImage(this, DrawableIds.unionpay, img);
                        } else {
                            ImageLoadUtils.loadResourceImage(this, DrawableIds.bangdingyinhangka, img);
                        }
                    }

                    cb_select.setTag(pw);
                    cb_select.setOnClickListener(view12 -> {
                        if (view12 instanceof CheckBox) {
                            CheckBox ckb = (CheckBox) view12;
                            onWalletChecked(ckb, (OrderPayRule.PayWallet) view12.getTag(), ckb.isChecked());
                        }
                    });

                    et_input.addTextChangedListener(new PaymentOptions.AmountWatcher(pw, et_input));
                    ll_wallet_list.addView(view);
                    items.add(walletItem);
                }
                // Two groups with the same rule_id share one list, so their rows reset together in
                // onWalletChecked.
                if (walletsByRule.containsKey(conf.rule_id)) {
                    walletsByRule.get(conf.rule_id).addAll(items);
                } else {
                    walletsByRule.put(conf.rule_id, items);
                }
                // A 20-pixel spacer precedes each group; only groups that have wallets get one.
                View line = new View(this);
                line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
                walletContainer.addView(line); // 分割线
                walletContainer.addView(convertView);
            }
        }
    }

    /**
     * Runs after the checkbox already shows its new state. When checked, it restores defaults and
     * then re-checks the tapped box, which makes status 1 wallets single-choice: within the tapped
     * rule normally, across all rules when onlineOnly is set. For example, with rows A and B of
     * status 1 in one rule and A checked, tapping B unchecks A and leaves B checked.
     */
    public final void onWalletChecked(CheckBox cb, OrderPayRule.PayWallet wallet, boolean checked) {
        if (checked) {
            if (!onlineOnly) {
                List<WalletItem> ruleWallets = walletsByRule.get(wallet.ruleId);
                if (ruleWallets != null && ruleWallets.size() > 0) {
                    for (WalletItem w : ruleWallets) {
                        if (w.wallet.status == 0) {
                            w.checkBox.setChecked(true);
                        } else if (w.wallet.status == 1) {
                            w.checkBox.setChecked(false);
                        }
                    }
                }
                cb.setChecked(true);
                // && binds tighter than ||, so conflicts are resolved when the type is outside a
                // non-empty allowed list, or whenever the limited list is non-empty.
                if (allowedTypes.size() > 0 && !allowedTypes.contains(wallet.type) || limitedTypes.size() > 0) {
                    resolveWalletConflicts();
                }
            } else { //线上支付
                resetWalletChecks();
            }

            //微信状态判断
            if (wallet.isThird && wallet.type.equals("WeiXinApp")
                    && !WeChatPayManager.getInstance(this).checkInstalled().enabled) {
                cb.setChecked(false);
                showToast(getString(StringIds.pay_wx_fail));
                return;
            }
            cb.setChecked(true);
        } else {

            // Mandatory (status 0) wallets can't be deselected: the box is turned back on and a
            // hint is shown.
            if (wallet.status == 0) {
                cb.setChecked(true);
                showToast(getString(StringIds.wallet_type_sug));
            }

            if (allowedTypes.size() > 0) {
                if (allowedTypes.contains(wallet.type)) {
                    resolveWalletConflicts();
                }
            }
        }
    }

    /**
     * Puts every row back to its default: status 0 checked, status 1 unchecked. Rows with any
     * other status keep their current state.
     */
    public final void resetWalletChecks() {
        if (walletsByRule != null && !walletsByRule.isEmpty()) {
            Set<Map.Entry<String, List<WalletItem>>> rules = walletsByRule.entrySet();
            Iterator<Map.Entry<String, List<WalletItem>>> iterator = rules.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<WalletItem>> entry = iterator.next();
                List<WalletItem> wallets = entry.getValue();
                if (wallets != null && wallets.size() > 0) {
                    for (WalletItem item : wallets) {
                        if (item.wallet.status == 0) {
                            item.checkBox.setChecked(true);
                        } else if (item.wallet.status == 1) {
                            item.checkBox.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts checked rows across rules in map iteration order, which a HashMap leaves unspecified;
     * once a second or later checked row has a limited type, all rows return to defaults. The
     * break only leaves the current rule's loop, but needReset is already set by then.
     */
    public final void resolveWalletConflicts() {
        if (limitedTypes.size() > 0 || allowedTypes.size() > 0) {
            boolean needReset = false;
            if (this.walletsByRule != null && !this.walletsByRule.isEmpty()) {
                int selectCount = 0; //统计选择个数
                Set<Map.Entry<String, List<WalletItem>>> rules = this.walletsByRule.entrySet();
                Iterator<Map.Entry<String, List<WalletItem>>> iterator = rules.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<WalletItem>> entry = iterator.next();
                    List<WalletItem> wallets = entry.getValue();
                    if (wallets != null && wallets.size() > 0) {
                        for (WalletItem item : wallets) {
                            if (item.checkBox.isChecked()) {
                                if (++selectCount > 1 && allowedTypes.size() > 0) {
                                    allowedTypes.contains(item.wallet.type);
                                }

                                if (selectCount > 1 && limitedTypes.size() > 0 && limitedTypes.contains(item.wallet.type)) {
                                    needReset = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (needReset) {
                resetWalletChecks();
            }
        }
    }

    /**
     * Fetches the pay rule for orderSource and orderId, turns each rule's details into PayWallet
     * rows, adds the third-party group, then renders. A failed response only shows its message,
     * and the screen stays without rows.
     */
    @SuppressLint("StringFormatInvalid")
    public final void loadPrePayConf() {
        showLoading();
        dataRepository.getPrePayConf(orderSource, orderId, result -> {
            // The loading dialog is closed first so every later branch, including the early
            // finish, leaves it closed.
            dismissLoading();
            if (result != null && result.isSuccess()) {
                payRule = result.getData();
                if (payRule != null) {
                    //提示默认文字信息
                    descView.setText(String.format(getString(StringIds.order_pay_suggest),payRule.auto_recive_day));

                    // A rule belonging to another order table ends the screen; an empty tname or
                    // orderSource skips this check.
                    if (!TextUtils.isEmpty(orderSource) && !TextUtils.isEmpty(payRule.tname) && !orderSource.equals(payRule.tname)) {
                        showToast(getString(StringIds.pay_order_tbname_error));
                        finish();
                        return;
                    }
                    // onlineOnly follows online_only only when third-party methods exist;
                    // otherwise it keeps its previous value.
                    if (payRule.pay_method !=null && payRule.pay_method.size() > 0 ){
                        if (payRule.online_only == 0){
                            onlineOnly = false;
                        }else {
                            onlineOnly = true;
                        }
                    }
                    // Cleared before refilling; the conf_all objects are added after their wallets
                    // are built below.
                    confs.clear();
                    List<OrderPayRule.Conf> conf_all = payRule.conf_all;
                    if (conf_all != null && conf_all.size() > 0) {
                        for (OrderPayRule.Conf conf : conf_all) {
                            List<OrderPayRule.PayWallet> wallets = new ArrayList();
                            List<OrderPayRule.ConfDetail> conf_detail = conf.conf_detail;
                            // Each detail becomes one wallet carrying the rule id and the rule's
                            // voucher flag, since validateSelection and onConfirm read these per
                            // wallet rather than per rule.
                            if (conf_detail != null && conf_detail.size() > 0) {
                                for (OrderPayRule.ConfDetail detail : conf_detail) {
                                    OrderPayRule.PayWallet wt = new OrderPayRule.PayWallet();
                                    wt.ruleId = conf.rule_id;
                                    wt.isElectVoucher = conf.is_elect_voucher ==1;
                                    wt.type = detail.wallet_en;
                                    wt.name = detail.wallet_cn;
                                    wt.logo = detail.logo;
                                    wt.memo = String.format(getString(StringIds.wallet_balance), detail.balance, detail.ratio, detail.wallet_cn);
                                    String min_memo = "";
                                    // A limit adds a memo only when it parses and is above zero;
                                    // text that isn't a number is ignored and adds nothing.
                                    try {
                                        if (!TextUtils.isEmpty(detail.limit_min) && new BigDecimal(detail.limit_min).compareTo(new BigDecimal(0)) > 0) {
                                            min_memo = String.format(getString(StringIds.wallet_to_min_use), detail.limit_min);
                                        }
                                    } catch (NumberFormatException e) {
                                        //do nothing
                                    }

                                    String max_memo = "";
                                    try {
                                        if (!TextUtils.isEmpty(detail.limit_max) && new BigDecimal(detail.limit_max).compareTo(new BigDecimal(0)) > 0) {
                                            max_memo = String.format(getString(StringIds.wallet_to_max_use), detail.limit_max);
                                        }
                                    } catch (NumberFormatException e) {
                                        //do nothing
                                    }

                                    // Max text comes first, then min; an empty result means
                                    // neither limit is positive, and renderWallets then sets no
                                    // hint.
                                    wt.editMemo = max_memo + min_memo;
                                    wt.balance = detail.balance;
                                    wt.ratio = detail.ratio;
                                    wt.minPayNum = detail.limit_min;
                                    wt.maxPayNum = detail.limit_max;
                                    wt.isEdit = detail.is_edit;
                                    wt.status = detail.status;
                                    wt.isThird = false;
                                    wallets.add(wt);
                                }
                            }
                            // conf.wallets is replaced only when at least one detail existed, so a
                            // rule without details keeps whatever wallets it arrived with.
                            if (wallets.size() > 0) {
                                conf.wallets = wallets;
                            }
                        }

                    }

                    if (conf_all != null && conf_all.size() > 0) {
                        confs.addAll(conf_all);
                    }
                    // Each pay method becomes a third-party wallet with status 1, so it starts
                    // unchecked and is exclusive like other optional wallets; all of them go in
                    // one group appended after the server rules.
                    List<OrderPayRule.PayWallet> surportPayMethods = new ArrayList();
                    List<RechargeWay.PayWal> payMethods = payRule.pay_method;
                    if (payMethods != null && payMethods.size() > 0) {
                        for (int j = 0; j < payMethods.size(); j++) {
                            RechargeWay.PayWal method = payMethods.get(j);
                            OrderPayRule.PayWallet wallet = new OrderPayRule.PayWallet();
                            wallet.ruleId = "thirdPayRule";
                            wallet.type = method.type;
                            wallet.name = method.name;
                            wallet.memo = method.memo;
                            wallet.logo = method.logo;
                            wallet.status = 1;
                            wallet.isThird = true;
                            surportPayMethods.add(wallet);
                        }
                        if (surportPayMethods.size() > 0) {
                            OrderPayRule.Conf c = new OrderPayRule.Conf();
                            c.rule_id = "thirdPayRule";
                            c.title = getString(StringIds.third_pay_wallet);
                            c.wallets = surportPayMethods;
                            confs.add(c);
                        }
                    }

                    renderWallets();
                }
            } else {
                showResultMessage(result);
            }
        });
    }

    //禁用软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On every touch-down the keyboard is hidden from the focused view's window, and the event
        // is still dispatched as usual afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The static accessors below read or write instance state through the passed instance; the
     * listeners in this file call them with PaymentOptions.this.
     */
    public static String getOrderId(PaymentOptions paymentOptions) {
        return paymentOptions.orderId;
    }

    public static void dismissLoadingFrom(PaymentOptions paymentOptions) {
        paymentOptions.dismissLoading();
    }

    public static String getFromPage(PaymentOptions paymentOptions) {
        return paymentOptions.fromPage;
    }

    public static void handleTitleBack(PaymentOptions paymentOptions) {
        paymentOptions.showExitConfirm();
    }

    public static int getPollCount(PaymentOptions paymentOptions) {
        return paymentOptions.pollCount;
    }

    /**
     * Post-increment: returns the count before adding one, so a count of 3 returns 3 and leaves 4.
     */
    public static int incrementPollCount(PaymentOptions paymentOptions) {
        return paymentOptions.pollCount++;
    }

    public static boolean isPollReady(PaymentOptions paymentOptions) {
        return paymentOptions.pollReady;
    }

    /**
     * The setters in this group return the value they stored.
     */
    public static boolean setPollReady(PaymentOptions paymentOptions, boolean pollReady) {
        paymentOptions.pollReady = pollReady;
        return pollReady;
    }

    public static CommonDataRepository getDataRepository(PaymentOptions paymentOptions) {
        return paymentOptions.dataRepository;
    }

    public static Intent setResultIntent(PaymentOptions paymentOptions, Intent intent) {
        paymentOptions.resultIntent = intent;
        return intent;
    }

    public static Intent getResultIntent(PaymentOptions paymentOptions) {
        return paymentOptions.resultIntent;
    }

    public static MessageDialog getConfirmDialog(PaymentOptions paymentOptions) {
        return paymentOptions.confirmDialog;
    }

    public static String getThirdPayName(PaymentOptions paymentOptions) {
        return paymentOptions.thirdPayName;
    }

    public static OrderPayRule getPayRule(PaymentOptions paymentOptions) {
        return paymentOptions.payRule;
    }

    public static PayParams setPayParams(PaymentOptions paymentOptions, PayParams payParams) {
        paymentOptions.payParams = payParams;
        return payParams;
    }

    public static MessageDialog setConfirmDialog(PaymentOptions paymentOptions, MessageDialog messageDialog) {
        paymentOptions.confirmDialog = messageDialog;
        return messageDialog;
    }

    public static void showLoadingFrom(PaymentOptions paymentOptions) {
        paymentOptions.showLoading();
    }

    public static String getThirdPayType(PaymentOptions paymentOptions) {
        return paymentOptions.thirdPayType;
    }

    public static void onPaySuccessFrom(PaymentOptions paymentOptions) {
        paymentOptions.onPaySuccess();
    }

    public static boolean setPendingPayCheck(PaymentOptions paymentOptions, boolean pendingPayCheck) {
        paymentOptions.pendingPayCheck = pendingPayCheck;
        return pendingPayCheck;
    }

    public static void requestSmsCodeFrom(PaymentOptions paymentOptions, String payPassword, String token) {
        paymentOptions.requestSmsCode(payPassword, token);
    }

    public static LoadingDialog getLoadingDialog(PaymentOptions paymentOptions) {
        return paymentOptions.payLoadingDialog;
    }

    public static void confirmPayFrom(PaymentOptions paymentOptions) {
        paymentOptions.confirmPay();
    }

    public static List getSelectedWallets(PaymentOptions paymentOptions) {
        return paymentOptions.selectedWallets;
    }

    public static String getOrderSource(PaymentOptions paymentOptions) {
        return paymentOptions.orderSource;
    }

    public static PayParams getPayParams(PaymentOptions paymentOptions) {
        return paymentOptions.payParams;
    }

    public static void queryPayStatusFrom(PaymentOptions paymentOptions, boolean restartQuery) {
        paymentOptions.queryPayStatus(restartQuery);
    }

    public static void stopPollingFrom(PaymentOptions paymentOptions) {
        paymentOptions.stopPollingTask();
    }

    public static PayPasswordHelper getSmsVerifier(PaymentOptions paymentOptions) {
        return paymentOptions.smsVerifier;
    }

    /**
     * shutdown stops new tasks from being accepted and doesn't interrupt a task already running;
     * with no scheduler set, nothing happens.
     */
    public final void stopPollingTask() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    /**
     * Shared by every pay channel manager and by the sure-pay dialog. Success checks the server
     * status with one retry; failure shows a toast and leaves the screen open.
     */
    public ResultCallback payCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            stopPollingTask();
            queryPayStatus(true);
        }

        @Override
        public void onFail(String result) {
            stopPollingTask();
            showToast(getString(StringIds.recharge_fail));
            dismissLoading();
        }
    };

    /**
     * Asks the server whether out_trade_no is paid, so payParams must be set. With restartQuery
     * true a failure retries once after 2000 ms with false, so at most two requests are made; the
     * second failure dismisses loading, shows the server info when a response exists, and closes
     * the screen.
     */
    public final void queryPayStatus(boolean restartQuery) {
        showLoading();
        dataRepository.getPayStatus(payParams.out_trade_no, result -> {
            if (result != null && result.isSuccess()) {
                onPaySuccess();
            } else {
                if (restartQuery) {
                    new Handler().postDelayed(() -> {
                        queryPayStatus(false);
                    }, 2 * 1000);
                } else {
                    dismissLoading();
                    if (result != null) {
                        showToast(result.getInfo());
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Asks before leaving. Yes routes by fromPage: ordersPage sets RESULT_OK, and live or red just
     * close, each returning at once; zhongchouPage and quickPage open their page and fall through.
     * When orderSource is orders a failed-result page also opens, so zhongchouPage with orders
     * opens two screens before finishing.
     */
    public final void showExitConfirm() {
        final MessageDialog dialog = new MessageDialog(this, getString(StringIds.surefangqipay));
        dialog.show();
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                dialog.dismiss();
                if (!TextUtils.isEmpty(getFromPage(PaymentOptions.this)) && getFromPage(PaymentOptions.this).equals(ordersPageKey)) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                } else if (!TextUtils.isEmpty(getFromPage(PaymentOptions.this)) && getFromPage(PaymentOptions.this).equals(redKey)) {
                    finish();
                    return;
                } else if (!TextUtils.isEmpty(getFromPage(PaymentOptions.this)) && getFromPage(PaymentOptions.this).equals(liveKey)) {
                    finish();
                    return;
                } else if (!TextUtils.isEmpty(getFromPage(PaymentOptions.this)) && getFromPage(PaymentOptions.this).equals(zhongchouPageKey)) {
                    Web.launch(PaymentOptions.this, HttpMethods.BASE_SITE + "wap/#/crowdfund/order/detail/" + getOrderId(PaymentOptions.this), getString(StringIds.app_string_168), null);
                } else if (!TextUtils.isEmpty(getFromPage(PaymentOptions.this)) && getFromPage(PaymentOptions.this).equals(quickPageKey)) {
                    resultIntent = ActivityRouter.getIntent(PaymentOptions.this,"com.app.my.quickpayrecord.QuikPayRecordActivity");
                    startActivity(resultIntent);
                }
                if (getOrderSource(PaymentOptions.this).equals("orders")) {
                    resultIntent = ActivityRouter.getIntent(PaymentOptions.this,"com.cyrevel.payresult.PayJdResultActivity");
                    resultIntent.putExtra("type", false);
                    resultIntent.putExtra("orderId", "");
                    startActivity(resultIntent);
                }
                finish();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the title bar instead of closing straight
        // away.
        showExitConfirm();
    }

    @Override
    public void onResume() {
        // pendingPayCheck is set just before the cashier SDK opens; it is cleared before the
        // dialog so a later return doesn't show it again.
        super.onResume();
        if (pendingPayCheck) {
            pendingPayCheck = false;
            showSurePayDialog();
        }
    }

    @Override
    public void initViews() {
        // payButton may be unset here, hence the null check; renderWallets sets the label later
        // from the server total. descView must exist before the loadPrePayConf callback writes to
        // it.
        super.initViews();
        titleBar = (TitleBarView) this.findViewById(ViewIds.title_bar);
        descView = (TextView) findViewById(ViewIds.descTextView);
        if (!TextUtils.isEmpty(money) && payButton != null) {
            payButton.setText(getString(StringIds.app_string_697) + " ¥" + money);
        }

        payLoadingDialog = new LoadingDialog(PaymentOptions.this, getResources().getString(StringIds.hold_on));
    }

    @Override
    public void initData() {
        // The load starts after the title bar listener is wired, and its loading dialog relies on
        // payLoadingDialog from initViews.
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                handleTitleBack(PaymentOptions.this);
            }

            @Override
            public void onRightClick() {

            }
        });
        loadPrePayConf();

    }

    public MessageDialog confirmDialog;

    /**
     * 校验选择结果
     */
    public final boolean validateSelection() {
        // Rebuilds selectedWallets from the checkboxes, checks totals when no third-party channel
        // is chosen, and sets onlyThirdPay. Returns false after showing a toast or dialog; amount
        // strings that aren't valid numbers throw NumberFormatException.
        if (payRule == null) {
            showToast(getString(StringIds.pay_check_rule_error));
            return false;
        }

        selectedWallets.clear();
        if (walletsByRule == null || walletsByRule.size() == 0) {
            showToast(getString(StringIds.pay_check_rule_error));
            return false;
        }
        Set<Map.Entry<String, List<WalletItem>>> rules = walletsByRule.entrySet();
        Iterator<Map.Entry<String, List<WalletItem>>> iterator = rules.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<WalletItem>> entry = iterator.next();
            List<WalletItem> wallets = entry.getValue();

            //如果当前规则没有可选钱包，则跳过
            if (wallets == null || wallets.size() == 0) {
                continue;
            }

            for (WalletItem item : wallets) {
                if (item.checkBox.isChecked()) {
                    selectedWallets.add(item);
                }
            }
        }

        if (selectedWallets == null || selectedWallets.size() == 0) {
            showToast(getString(StringIds.pay_check_no));
            return false;
        }

        if (TextUtils.isEmpty(payRule.number_all)) {
            showToast(getString(StringIds.pay_check_money_error));
            return false;
        }

        // Thousands separators are dropped first, so 1,234.50 becomes 1234.50.
        BigDecimal toMoney = new BigDecimal(payRule.number_all.replace(",", ""));
        BigDecimal totalBalance = new BigDecimal(0);
        BigDecimal voucherBalance = new BigDecimal(0);
        BigDecimal realBalance = new BigDecimal(0);

        boolean hasThird = false;
        boolean hasVoucher = false;
        boolean hasAsset = false;
        // voucherBalance holds the number of the last voucher wallet seen, not a sum of vouchers.
        for (WalletItem item : selectedWallets) {
            if (item.wallet.isThird) {
                hasThird = true;
                thirdPayType = item.wallet.type;
                thirdPayName = item.wallet.name;
            } else if (item.wallet.isElectVoucher) {
                voucherBalance = new BigDecimal(item.wallet.number);
                hasVoucher = true;
            } else {
                hasAsset = true;
            }
        }

        //未选第三方支付时校验钱包余额
        if (!hasThird) {
            // Worked case: a non-editable wallet with balance 100, ratio 2 and maxPayNum 30 adds
            // 50 to totalBalance and 15 to realBalance; an order total of 40 passes the first
            // check and fails the second.
            for (WalletItem walletItem : selectedWallets) {
                BigDecimal balance = new BigDecimal(walletItem.wallet.balance);
                BigDecimal ratio = new BigDecimal(walletItem.wallet.ratio);
                // Balances are turned into money by dividing by ratio, keeping the balance's scale
                // and rounding down. For example, 100 divided by ratio 3 gives 33. A ratio of zero
                // throws.
                totalBalance = totalBalance.add(balance.divide(ratio, BigDecimal.ROUND_DOWN));
                BigDecimal usedMoney = balance;

                // An entered amount replaces the balance as the used amount and must fall inside
                // the positive limits.
                if (walletItem.wallet.isEdit == 1) {//手动输入的
                    if (!TextUtils.isEmpty(walletItem.wallet.input)) {
                        usedMoney = new BigDecimal(walletItem.wallet.input);
                        BigDecimal max = new BigDecimal(walletItem.wallet.maxPayNum);
                        BigDecimal min = new BigDecimal(walletItem.wallet.minPayNum);
                        // Limits apply only when either is positive. A max of 0 sets no upper
                        // limit, so with max 0 and min 5 only the lower check applies.
                        if ((min.compareTo(new BigDecimal(0)) > 0 || max.compareTo(new BigDecimal(0)) > 0) && (usedMoney.compareTo(min) < 0 || (max.compareTo(new BigDecimal(0)) > 0 && usedMoney.compareTo(max) > 0))) {
                            showToast(String.format(getString(StringIds.wallet_limit_sug), min.toString(), max.toString()));
                            return false;
                        }
                    } else {
                        //未输入金额时
                        new BigDecimal(walletItem.wallet.maxPayNum);
                        // With no input, a balance at or above a non-zero minimum demands an
                        // entry, and with a zero minimum the wallet counts as 0. A balance below
                        // the minimum still counts in full.
                        BigDecimal min = new BigDecimal(walletItem.wallet.minPayNum);
                        if (usedMoney.compareTo(min) >= 0) {
                            if (min.compareTo(new BigDecimal(0)) != 0) {
                                showToast(getString(StringIds.pay_check_uninput));
                                return false;
                            }
                            usedMoney = new BigDecimal(0);
                        }
                    }

                    realBalance = realBalance.add(usedMoney.divide(ratio, BigDecimal.ROUND_DOWN));
                } else {
                    // Non-editable wallets contribute maxPayNum when it is positive, else their
                    // whole balance.
                    usedMoney = new BigDecimal(walletItem.wallet.maxPayNum);
                    if (usedMoney.compareTo(new BigDecimal(0)) <= 0) {
                        usedMoney = balance;
                    }

                    realBalance = realBalance.add(usedMoney.divide(ratio, BigDecimal.ROUND_DOWN));
                }
            }

            final boolean hasVoucher_temp = hasVoucher;
            final boolean hasAsset_temp = hasAsset;

            // Clearing the channel fields keeps a third-party choice from an earlier attempt out
            // of confirmPay.
            if (!hasThird) {
                thirdPayType = null;
                thirdPayName = null;
                if (hasVoucher_temp && !hasAsset_temp) {//只有资产券时按券金额校验
                    toMoney = voucherBalance;
                }
                // totalBalance measures what the wallets hold, realBalance what the chosen amounts
                // allow. Falling short here offers the recharge screen from onYes, except when
                // only vouchers are chosen.
                if (toMoney.compareTo(totalBalance) > 0) {
                    final MessageDialog dialog = new MessageDialog(this, getString(StringIds.pay_check_balance));
                    dialog.setListener(new MessageDialog.MessageListener() {
                        @Override
                        public void onYes() {
                            if (hasVoucher_temp && !hasAsset_temp) {//只有资产券
                                dialog.dismiss();
                            } else {
                                ActivityRouter.startActivity(PaymentOptions.this, "com.app.my.Recharge");
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onNo() {
                            dialog.dismiss();
                        }
                    });
                    dialog.hideButtons();
                    dialog.show();
                    return false;
                }

                // Enough balance but too small chosen amounts stops here, with a dialog whose
                // listener only closes it.
                if (toMoney.compareTo(realBalance) > 0) {
                    final MessageDialog dialog = new MessageDialog(this, getString(StringIds.pay_check_realbalance));
                    dialog.setListener(new MessageDialog.MessageListener() {
                        @Override
                        public void onYes() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNo() {
                            dialog.dismiss();
                        }
                    });
                    dialog.hideButtons();
                    dialog.show();
                    return false;
                }

            }
        }

        // Only a third party with no asset or voucher wallet counts as third-party-only, which
        // skips the pay password.
        if (!hasAsset && !hasVoucher && hasThird) {  //只有第三方支付
            onlyThirdPay = true;
        } else {
            onlyThirdPay = false;
        }
        return true;
    }

    public TextView descView;

    /**
     * 点击付款
     */
    public final void startPay() {
        // Third-party-only payments skip the password check; others continue only when the checker
        // reports that a pay password is set.
        if (onlyThirdPay) {
            confirmPay();
        } else {
            new PayPasswordChecker(this).checkPayPassword(new PayPasswordChecker.PayPasswordCallback() {
                @Override
                public void onResult(boolean hasSetPayPassword) {
                    if (hasSetPayPassword) {
                        confirmPayFrom(PaymentOptions.this);
                    }
                }
            }, true);
        }
    }

    /**
     * 确认支付
     */
    public final void confirmPay() {
        // Both callbacks come from the dialog shown by requestVerify; for third-party-only
        // payments onConfirm is called at once instead.
        requestVerify(new PayPasswordHelper.PayCallback() {
            @Override
            public void onGetCode() {
                // A code request is offered only when the helper's code button isn't selected and
                // a logged-in account name exists. The name is shown in a fresh dialog that
                // replaces any earlier one, and Yes requests the code with empty password and
                // token.
                if (getSmsVerifier(PaymentOptions.this) != null && !getSmsVerifier(PaymentOptions.this).isCodeButtonSelected()) {
                    Account account = AppState.getInstance().getAccount();
                    if (account == null) {
                        return;
                    }
                    String accountName = account.account;
                    if (TextUtils.isEmpty(accountName)) {
                        return;
                    }
                    if (getConfirmDialog(PaymentOptions.this) != null) {
                        getConfirmDialog(PaymentOptions.this).dismiss();
                    }
                    setConfirmDialog(PaymentOptions.this, new MessageDialog(PaymentOptions.this, accountName));
                    getConfirmDialog(PaymentOptions.this).setTitle(getString(StringIds.code_tip));
                    getConfirmDialog(PaymentOptions.this).setYesText("确定");
                    getConfirmDialog(PaymentOptions.this).setListener(new MessageDialog.MessageListener() {
                        @Override
                        public void onYes() {
                            requestSmsCodeFrom(PaymentOptions.this, "", "");
                            getConfirmDialog(PaymentOptions.this).dismiss();
                        }

                        @Override
                        public void onNo() {
                            getConfirmDialog(PaymentOptions.this).dismiss();
                        }
                    });
                    getConfirmDialog(PaymentOptions.this).show();
                }
            }

            @Override
            public void onConfirm(String password, String input, boolean checkSms) {
                // The password is MD5-encoded even when empty, as in the third-party-only case.
                final String pwd = Md5Utils.encode(password);
                Map map = new HashMap<>();
                map.put("payname", getOrderSource(PaymentOptions.this));
                map.put("payids", getPayRule(PaymentOptions.this).ids);
                map.put("pay_pwd_set", pwd);
                if (checkSms)
                    map.put("verify_sms", input);

                // Voucher types are gathered here and sent together as pay_use_assets.
                StringBuffer r_assets = new StringBuffer();
                for (WalletItem i : selectedWallets) {
                    if (!i.wallet.isThird) { //非第三方钱包
                        // Status 1 wallets use one key per rule, wallet_check_<ruleId>, matching
                        // their single choice per rule; others get wallet_<type>_check_<ruleId>.
                        // For ruleId r1 and type cash this gives wallet_check_r1=cash or
                        // wallet_cash_check_r1=cash, and editable ones add wallet_cash_luru_r1
                        // with the input or 0.
                        map.put(i.wallet.status == 1 ? "wallet_check_" + i.wallet.ruleId : "wallet_" + i.wallet.type + "_check_" + i.wallet.ruleId, i.wallet.type);
                        if (i.wallet.isEdit == 1) {
                            map.put("wallet_" + i.wallet.type + "_luru_" + i.wallet.ruleId, TextUtils.isEmpty(i.wallet.input) ? "0" : i.wallet.input);
                        }
                        if (i.wallet.isElectVoucher) {
                            r_assets.append(i.wallet.type + ",");
                        }
                    } else {
                        // Third-party rows share the pay_check key, so the last one written is the
                        // one sent.
                        map.put("pay_check", i.wallet.type);
                    }
                }

                // The trailing comma is cut, so a,b, becomes a,b.
                if (!TextUtils.isEmpty(r_assets)) {
                    map.put("pay_use_assets", r_assets.substring(0, r_assets.length() - 1));
                }
                showLoadingFrom(PaymentOptions.this);
                // The pay request's callback closes the loading dialog first; payParams is then
                // kept for the status queries that follow.
                getDataRepository(PaymentOptions.this).payOrder(map, result -> {
                    if (getLoadingDialog(PaymentOptions.this) != null) {
                        getLoadingDialog(PaymentOptions.this).dismissDialog();
                    }
                    if (result != null && result.isSuccess()) {
                        PayParams data = (PayParams) result.getData();
                        payParams = data;

                        Log.e("fsefsefsfsfs", "doPay: " + getThirdPayType(PaymentOptions.this));
                        // Sand channels that return cashier data go to the Sand SDK. A failure
                        // calls back; else the outcome is settled by the dialog shown in onResume.
                        if (!TextUtils.isEmpty(getThirdPayType(PaymentOptions.this)) && (getThirdPayType(PaymentOptions.this).equals("SandKuaiJie")
                                || getThirdPayType(PaymentOptions.this).equals("SandAppAli")
                                || getThirdPayType(PaymentOptions.this).equals("SandWxApp"))
                                && PaymentOptions.getPayParams(PaymentOptions.this) != null
                                && !TextUtils.isEmpty(PaymentOptions.getPayParams(PaymentOptions.this).data)) {
                            Log.e("fsefsefsfsfs", payParams.data + "");
                            pendingPayCheck = true;
                            PayUtil.CashierPaySingle(PaymentOptions.this, payParams.data, new PaymentResultListener(new PaymentOptionsCallback()));
                            return;
                        }
                        // Other channels need both a chosen type and an out_trade_no; the manager
                        // for the type receives payCallback, which settles the result.
                        if (!TextUtils.isEmpty(getThirdPayType(PaymentOptions.this)) &&
                                PaymentOptions.getPayParams(PaymentOptions.this) != null &&
                                !TextUtils.isEmpty(PaymentOptions.getPayParams(PaymentOptions.this).out_trade_no)) {
                            payParams.payWayName = getThirdPayName(PaymentOptions.this);
                            if (getThirdPayType(PaymentOptions.this).equals("ZhiFuBaoApp")) {
                                AlipayHelper.create(PaymentOptions.this, payCallback).pay(getPayParams(PaymentOptions.this));
                            } else if (getThirdPayType(PaymentOptions.this).equals("WeiXinApp")) {
                                WeChatPayManager.getInstance(PaymentOptions.this).payOrder(getPayParams(PaymentOptions.this), payCallback);
                            } else if (getThirdPayType(PaymentOptions.this).equals("UnionPayApp")) {
                                UnionPayManager.getInstance(PaymentOptions.this).pay(getPayParams(PaymentOptions.this), payCallback);
                            } else if (getThirdPayType(PaymentOptions.this).equals("Tianfubao")) {
                                TianFuPayManager.getInstance(PaymentOptions.this).pay(getPayParams(PaymentOptions.this), payCallback);
                            } else if (getThirdPayType(PaymentOptions.this).equals("SandWxApp")) {
                                WeChatPayManager.getInstance(PaymentOptions.this).launchMiniProgram(getPayParams(PaymentOptions.this), payCallback);
                            } else if (!TextUtils.isEmpty(getPayParams(PaymentOptions.this).pay_link)) {
                                WebPayManager.getInstance(PaymentOptions.this).pay(getPayParams(PaymentOptions.this), payCallback);
                                dismissLoading();
                            } else {
                                showToast(getString(StringIds.recharge_pay_way_error));
                                dismissLoading();
                            }
                        } else {
                            // No third-party step applies (no channel type, or no out_trade_no),
                            // so a successful pay response counts as paid.
                            onPaySuccess();
                        }
                    } else {
                        dismissLoading();
                        showResultMessage(result);
                    }
                });
            }
        });
    }

    /**
     * Closes loading and routes by fromPage: live, ordersPage and red only set RESULT_OK, others
     * open their follow-up screen. With no matching fromPage and orderSource orders, it opens the
     * result page when payParams has ids, else the orders list. Every route posts a PopupItem on
     * RxBus and finishes.
     */
    public final void onPaySuccess() {
        dismissLoading();
        showToast(getString(StringIds.pay_success));
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals(liveKey)) {
            setResult(RESULT_OK);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(ordersPageKey)) {
            setResult(RESULT_OK);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(redKey)) {
            setResult(RESULT_OK);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(quickPageKey)) {
            resultIntent = ActivityRouter.getIntent(PaymentOptions.this,"com.app.my.quickpayrecord.QuikPayRecordActivity");
            startActivity(resultIntent);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(userQuickPageKey)) {
            resultIntent = ActivityRouter.getIntent(PaymentOptions.this,"com.app.my.Consumption");
            resultIntent.putExtra("wallet_type", walletType);
            resultIntent.putExtra("wallet_title", getString(StringIds.app_string_169));
            startActivity(resultIntent);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(offlinePageKey)) {
            // Offline orders from quick_order go to the quick pay records; other offline orders
            // open the coupons web page.
            if ("quick_order".equals(orderSource)){
                resultIntent = ActivityRouter.getIntent(PaymentOptions.this,"com.app.my.quickpayrecord.QuikPayRecordActivity");
            }else {
                resultIntent = Web.createIntent(this, HttpMethods.BASE_SITE + "/wap/#/offline/coupons?orderStatus=1", getString(StringIds.app_string_170), null);
            }
            startActivity(resultIntent);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(zhongchouPageKey)) {
            Web.launch(this, HttpMethods.BASE_SITE + "/wap/#/crowdfund/order/list", getString(StringIds.common_string_72), null);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(saomagouPageKey)) {
            Web.launch(this, HttpMethods.BASE_SITE + "/wap/#/offline/takeout/order/list", getString(StringIds.offline_order), null);
        } else if (getOrderSource(PaymentOptions.this).equals("orders")) {
            if (payParams != null && !TextUtils.isEmpty(payParams.ids)) {
                resultIntent = ActivityRouter.getIntent(PaymentOptions.this,"com.cyrevel.payresult.PayJdResultActivity");
                resultIntent.putExtra("type", true);
                resultIntent.putExtra("orderId", payParams.ids);
                startActivity(resultIntent);
            } else {
                resultIntent = ActivityRouter.getIntent(PaymentOptions.this,"com.shop.app.my.Orders");
                if (noSendProduct){
                    resultIntent.putExtra("pd", 4);
                }else {
                    resultIntent.putExtra("pd", 2);
                }
                startActivity(resultIntent);
            }
        }

        RxBus.getInstance().post(new PopupItem(56));
        finish();
    }

    /**
     * For third-party-only payments onConfirm runs at once with empty values and no dialog.
     * Otherwise the old helper's dialog is closed and a new one shown, with an SMS field when
     * payRule.getSmsverify() is 1.
     */
    public final void requestVerify(PayPasswordHelper.PayCallback callback) {

        if (onlyThirdPay) {
            callback.onConfirm("", "", false);
        } else {
            if (smsVerifier != null) {
                smsVerifier.dismissDialog();
            }
            boolean needSmsVerify = payRule != null && payRule.getSmsverify() == 1;
            smsVerifier = new PayPasswordHelper(this);
            smsVerifier.showPasswordDialog(callback, needSmsVerify);
        }
    }

    public boolean pendingPayCheck;

    /**
     * The code button is disabled for the request and enabled again whatever the outcome,
     * including a null result, which shows no toast. Success starts the helper's countdown with
     * 61.
     */
    public final void requestSmsCode(String payPassword, String token) {
        showLoading();

        if (smsVerifier != null) {
            smsVerifier.setCodeButtonEnabled(false);
        }
        dataRepository.getMobileVerify(payPassword, token, result -> {
            dismissLoading();
            if (result != null) {
                if (result.isSuccess()) {
                    showToast("验证码获取成功");
                    if (smsVerifier != null) {
                        smsVerifier.startCountdown(61);
                    }
                } else {
                    showToast("验证码获取失败");
                }
            }
            if (smsVerifier != null) {
                smsVerifier.setCodeButtonEnabled(true);
            }
        });
    }

    /**
     * Skips showing when already loading, so repeated calls don't stack dialogs.
     */
    public final void showLoading() {
        if (!payLoadingDialog.isLoading())
            payLoadingDialog.showDialog();
    }

    public final void dismissLoading() {
        payLoadingDialog.dismissDialog();
    }

    /**
     * Settles a cashier payment by the user's answer rather than a status query: Yes runs the
     * success route, No gives the shared failure toast through payCallback.onFail(null); both then
     * finish.
     */
    public final void showSurePayDialog() {
        final MessageDialog dialog = new MessageDialog(this, getString(StringIds.surepay));
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                dialog.dismiss();
                onPaySuccess();
                finish();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
                if (payCallback != null) {
                    payCallback.onFail(null);
                }
                finish();
            }
        });
        dialog.setYesText(getString(StringIds.app_string_36));
        dialog.setNoText(getString(StringIds.app_string_37));
        dialog.show();
    }

    /**
     * 跳转微信小程序支付
     */
    public void launchMiniProgram(Context mContext, OrderInfo orderInfo, String mCode, int payReal) {
        // Opens a mini program through the WeChat SDK using the ids in orderInfo. The path appends
        // out_trade_no and need_code, plus guid with the access token when logged in; for pathUrl
        // pages/pay, mCode T1 and payReal 1 without an account it is
        // pages/pay?out_trade_no=T1&need_code=1.
        String id = orderInfo.getWxAppId();
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(mContext, id);
        mWXApi.registerApp(id);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //指定跳转小程序，需要填入小程序原始id
        req.userName = orderInfo.getGhOriId();
        Log.v("fsefsefsfsfs", orderInfo.toString());
        Log.v("fsefsefsfsfs", orderInfo.getPathUrl() + "?out_trade_no=" + mCode + "&need_code=" + 1);

        String path;
        Account account = AppState.getInstance().getAccount();
        if (account != null) {
            path = orderInfo.getPathUrl() + "?out_trade_no=" + mCode + "&need_code=" + payReal + "&guid=" + account.getAccessToken();
        } else {
            path = orderInfo.getPathUrl() + "?out_trade_no=" + mCode + "&need_code=" + payReal;
        }
        Log.e("fsefsefsfsfs", orderInfo.getPathUrl() + "?out_trade_no=" + mCode + "&need_code=" + payReal);
        req.path = path;

        // miniprogramType arrives as text and must parse as an int, or NumberFormatException is
        // thrown before the request is sent.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
        mWXApi.sendReq(req);
    }

    /**
     * Gives the pay library's result listener this screen to report to.
     */
    public class PaymentOptionsCallback {
        /**
         * Bound to the outer instance when created, so the listener reports to the screen that
         * launched the cashier.
         */
        public final PaymentOptions paymentOptions = PaymentOptions.this;
    }

    /**
     * Ties one rendered row to its wallet; the checkbox state is what validateSelection reads as
     * selected.
     */
    public class WalletItem {
        public CheckBox checkBox;
        public EditText editText;
        public OrderPayRule.PayWallet wallet;
    }

    /**
     * Keeps wallet.input in step with the row's amount field, rejecting amounts above the balance
     * or above a positive max.
     */
    public class AmountWatcher implements TextWatcher {
        public OrderPayRule.PayWallet wallet;
        public EditText editText;

        public AmountWatcher(OrderPayRule.PayWallet wallet, EditText editText) {
            this.wallet = wallet;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Over balance resets the field to 0; setText re-enters this watcher with 0, which
            // then stores 0 as input. Over a positive max drops the text typed in this change:
            // with max 50 and 5 entered, typing 9 gives 59 at start 1, so the field returns to 5.
            // Unparsable text, such as an empty field, stores the part before the change.
            try {
                new BigDecimal("0");
                BigDecimal balance = new BigDecimal(wallet.balance);
                BigDecimal maxNum = new BigDecimal(wallet.maxPayNum);
                BigDecimal inputValue = new BigDecimal(s.toString());
                if (inputValue.compareTo(balance) > 0) {
                    showToast(getString(StringIds.noenoughmoney));
                    editText.setText("0");
                    return;
                }

                if (maxNum.compareTo(new BigDecimal(0)) > 0 && inputValue.compareTo(maxNum) > 0) {
                    showToast(String.format(getString(StringIds.wallet_limit_sug), wallet.minPayNum, wallet.maxPayNum));
                    editText.setText(s.subSequence(0, start));
                    editText.setSelection(start);
                    wallet.input = s.subSequence(0, start).toString();
                    return;
                }

                wallet.input = s.toString();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                wallet.input = s.subSequence(0, start).toString();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is passed to UnionPayManager.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理支付返回结果
        UnionPayManager.handleResult(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without an order id the screen closes before the layout is set, so none of the later
        // setup runs.
        super.onCreate(savedInstanceState);
        orderId = this.getIntent().getStringExtra(idKey);
        money = this.getIntent().getStringExtra(moneyKey);
        orderSource = this.getIntent().getStringExtra(orderTypeKey);
        fromPage = this.getIntent().getStringExtra(fromPageKey);

        if (TextUtils.isEmpty(orderId)) {
            showToast(getString(StringIds.pay_order_null));
            finish();
            return;
        }

        noSendProduct = this.getIntent().getBooleanExtra("noSendProduct", false);
        if (TextUtils.isEmpty(orderSource)) {
            orderSource = "orders";
        }
        // Views are looked up only after the layout is set; allowedTypes and limitedTypes become
        // fixed-size list views of the arrays.
        initLayout(R.layout.activity_paymentoptions);
        payButton = (Button) findViewById(ViewIds.pay);
        payButton.setOnClickListener(this);
        walletContainer = (LinearLayout) findViewById(ViewIds.ll_wallet);
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        allowedTypes = Arrays.asList(allowedTypeArray);
        limitedTypes = Arrays.asList(limitedTypeArray);
    }

    @Override
    public void onClick(View view) {
        // Only the pay button is handled: validate the selection, then pay.
        int id = view.getId();
        if (id == ViewIds.pay) {
            if (validateSelection()) {
                startPay();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Polling stops together with the screen, since its callbacks act on this activity.
        super.onDestroy();
        stopPollingTask();
    }
}
