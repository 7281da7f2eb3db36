/*
 * Runs a withdrawal screen, or an exchange screen when the "type" extra is 1. It loads the list of
 * wallets, then the rule for the chosen wallet, and uses that rule to show the balance limit, the
 * fee hints, the bank cards and the amount actually received as the user types. loadWithdrawItems
 * fills walletItems and the spinner, and loadWithdrawRule stores its result in info.
 * refreshWalletInfo, calculateTax, checkInput and verifyAndWithdraw all read that shared info.
 * Submitting runs checkInput and a pay-password check, then either submits at once or opens a
 * password dialog (with an optional SMS code) whose confirmation stores payPassword and smsCode
 * before submitWithdraw sends them.
 */
package com.app.my;

import app.core.AppState;
import app.core.RxBus;
import app.pay.password2.LoadingDialog;
import app.pay.password2.PayPasswordHelper;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.pay.password.PayPasswordChecker;
import app.captcha.request.Md5Utils;
import app.update.util.ToastUtil;

import app.core.callback.WithdrawalsCallback;
import app.core.callback.WithdrawalsCallbackAlt;
import app.ui.adapter2.BankCardAdapter2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.model.DataRepository;
import com.app.pojo.WithdrawalsInfo;
import com.google.gson.annotations.SerializedName;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.pojo.BankCard;
import common.app.ui.view.TitleBarView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Withdrawals extends BaseActivity implements View.OnClickListener {
    public TextView bankname;
    public TextView realWallet;
    public TextView walletLimit;
    public TextView shuoming;
    public TextView shuomingNum;
    public EditText wallet;
    public EditText edDesc;
    public TitleBarView titleBar;
    public Intent intent;
    /**
     * Cards from the latest rule response. The same list instance is handed to BankCardAdapter2,
     * so it is cleared and refilled in place rather than replaced.
     */
    public List<BankCard.Card> bankCards = new ArrayList<BankCard.Card>();
    /**
     * Id of the card picked in the bank selector; checkInput refuses to submit while it is empty.
     */
    public String bank;
    /**
     * Latest successful rule response. It stays null until the first rule request succeeds, and
     * calculateTax, checkInput and verifyAndWithdraw return early or skip checks while it is null.
     */
    public WithdrawalsInfo info;

    public Dialog bankDialog;
    public LoadingDialog loadingDialog;
    public DataRepository repository = DataRepository.getInstance();

    public String walletType = "money";
    /**
     * Index-aligned with walletItemNames, so a spinner position picks the matching WalletItem and
     * its flag.
     */
    public List<WalletItem> walletItems;

    public Spinner walletTypeSpinner;
    public ArrayAdapter<String> walletAdapter;
    /**
     * Backing list of walletAdapter; it must be mutated in place and followed by
     * notifyDataSetChanged for the spinner to update.
     */
    public List<String> walletItemNames = new ArrayList<>();
    public int type;//type=1,兑换，否则提现
    public TextView tvAll;
    /**
     * Set by the password dialog's onConfirm and read by submitWithdraw, which hashes it before
     * sending.
     */
    public String payPassword;
    public String smsCode;
    /**
     * Recreated on each showPasswordInput; sendVerifyCode drives its code button and countdown
     * through this field.
     */
    public PayPasswordHelper payPasswordHelper;
    public MessageDialog accountTextMsgDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_withdrawals);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Translucent status bar is applied on every API level except 22.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }
        // Overwrites the "money" initializer unconditionally, so without the extra walletType
        // becomes null until loadWithdrawItems fills it from the first wallet item.
        this.walletType = getIntent().getStringExtra("wallet_type");
        this.type = getIntent().getIntExtra("type", 0);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        shuoming = findViewById(R.id.shuoming);
        shuomingNum = findViewById(R.id.shuoming_num);
        findViewById(R.id.xuanze).setOnClickListener(this);
        findViewById(R.id.request).setOnClickListener(this);
        walletLimit = findViewById(R.id.wallet_limit);
        realWallet = findViewById(R.id.real_wallet);
        bankname = findViewById(R.id.bankname);
        tvAll = findViewById(R.id.tv_all);
        wallet = findViewById(R.id.wallet);
        edDesc = findViewById(R.id.ed_desc);
        walletTypeSpinner = findViewById(R.id.wallet_type);
        loadingDialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));

        if (type == 1) {
            titleBar.setText(getString(R.string.duihuan));
            titleBar.setRightText(getString(R.string.duihuanjilu));
        }

        // An empty extra means the caller did not fix the wallet, so the wallet chooser row is
        // shown instead.
        String walletTypeExtra = getIntent().getStringExtra("wallet_type");
        if (!TextUtils.isEmpty(walletTypeExtra)) {
            this.walletType = walletTypeExtra;
        } else {
            findViewById(R.id.tixian_wallet).setVisibility(View.VISIBLE);
        }


        // Copies the whole balance string into the amount field, which then fires the TextWatcher
        // and recomputes the received amount.
        tvAll.setOnClickListener(v -> {
            if (info != null) {
                wallet.setText(info.wallet);
            }
        });

        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Opens the record list for the same wallet and mode; "type" is passed so the list
                // can tell exchange from withdrawal.
                intent = new Intent(Withdrawals.this, WithdrawalsList.class);
                intent.putExtra("wallet_type", walletType);
                intent.putExtra("type", type);
                startActivity(intent);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        wallet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every keystroke, so realWallet always mirrors the current field
                // text, and a cleared field clears it.
                calculateTax(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The adapter reads walletItemNames directly, so it starts empty and is filled later by
        // loadWithdrawItems.
        walletAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, walletItemNames);
        walletAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        walletTypeSpinner.setAdapter(walletAdapter);
        walletTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the flag decides the wallet. A selection that matches the current
                // walletType does nothing, so the first automatic selection after loading item 0
                // as default does not start a second rule request.
                WalletItem item = walletItems.get(position);
                if (!TextUtils.isEmpty(item.flag) && !walletType.equals(item.flag)) {
                    walletType = item.flag;
                    // The limit text goes back to the default while the new rule loads, so the old
                    // wallet's balance is not shown for the new one.
                    walletLimit.setText(R.string.wallet_limit_desc_default);
                    loadWithdrawRule();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Starts the load chain: wallet items first, then the rule for the selected wallet.
        loadWithdrawItems();
    }


    @Override
    public void onEventReceived(Object event) {
        // A PopupItem with code 1 reloads the wallet list, which also reloads the rule and,
        // through it, the bank cards.
        if (event instanceof PopupItem) {
            if (((PopupItem) event).code == 1) {
                loadWithdrawItems();
            }

            // With no wallet chosen yet, the spinner is pointed at the first entry so
            // onItemSelected can set one.
            if (TextUtils.isEmpty(walletType)) {
                walletTypeSpinner.setSelection(0);
            }
        }
    }

    public final void loadWithdrawItems() {
        showLoadingDialog();
        // Fetches the list of wallets that allow cash withdrawal, keyed by "takecash".
        repository.getWithdraItems("takecash"
                , result -> {
                    if (result != null && result.isSuccess()) {
                        walletItems = result.getData();
                        walletItemNames.clear();

                        if (walletItems != null && walletItems.size() > 0) {
                            // An explicit wallet_type extra wins; otherwise the first returned
                            // wallet becomes the default.
                            if (TextUtils.isEmpty(walletType)) {
                                walletType = walletItems.get(0).flag;
                            }

                            // The loading dialog stays open here, because showLoadingDialog in
                            // loadWithdrawRule sees it already showing, and the rule callback is
                            // what hides it.
                            this.loadWithdrawRule();//载入钱包后加载钱包规则
                            for (WalletItem item : walletItems) {
                                walletItemNames.add(item.name);
                            }
                        } else {
                            // No wallets means no rule request follows, so the dialog is closed
                            // here instead.
                            hideLoading();
                        }

                        // Runs on every success, including an empty list, so the spinner drops
                        // stale names.
                        walletAdapter.notifyDataSetChanged();
                    } else {
                        hideLoading();
                        showResultMessage(result);
                    }
                });
    }

    public final void showLoadingDialog() {
        // The isLoading guard stops nested requests (items then rule) from stacking a second
        // dialog.
        if (!loadingDialog.isLoading()) {
            loadingDialog.showDialog();
        }
    }

    /**
     * 加载钱包规则
     */
    public final void loadWithdrawRule() {
        showLoadingDialog();

        repository.getWithdrawsRule(walletType,
                result -> {
                    // Hidden before the result is inspected, so a null or failed response never
                    // leaves the dialog up.
                    hideLoading();

                    if (result != null) {
                        if (result.isSuccess()) {
                            // info is replaced only on success; after a failure the previous rule
                            // stays in effect.
                            info = result.getData();
                            if (info != null) {
                                refreshWalletInfo();
                            }
                        } else if (result != null && !TextUtils.isEmpty(result.getInfo())) {
                            // The server message is shown without buttons, and WithdrawalsCallback
                            // is attached as its listener. A failure with no message shows
                            // nothing.
                            MessageDialog messageDialog = new MessageDialog(Withdrawals.this, result.getInfo());
                            messageDialog.setListener(new WithdrawalsCallback(this, messageDialog));
                            messageDialog.hideButtons();
                            messageDialog.show();
                        }
                    }
                });
    }

    private void refreshWalletInfo() {
        if (info != null && !TextUtils.isEmpty(info.wallet)) {
            // The limit line first shows the full balance from info.wallet.
            walletLimit.setText(String.format(getString(R.string.wallet_limit_desc), info.wallet));

            BigDecimal walletBalance = new BigDecimal(info.wallet);
            BigDecimal maxWithdraw = TextUtils.isEmpty(info.set.maxnum) ? BigDecimal.ZERO : new BigDecimal(info.set.maxnum);
            BigDecimal result = walletBalance.subtract(maxWithdraw);

            // When a positive maxnum is below the balance, the cap is shown instead. For example,
            // balance 500 and maxnum 200 show 200. Balance 100 with maxnum 200, or an empty maxnum
            // (taken as 0), keep the balance.
            if (result.doubleValue() > 0 && maxWithdraw.doubleValue() > 0) {
                walletLimit.setText(String.format(getString(R.string.wallet_limit_desc), info.set.maxnum));
            }
        }

        shuomingNum.setText(info.set.hint_num);
        shuoming.setText(info.set.hint_tax);
        // Clearing the field fires the TextWatcher, which also clears realWallet.
        wallet.setText("");

        if (info != null) {
            List<BankCard.Card> bankList = info.bank;
            // An empty or null card list leaves the previously loaded cards in place.
            if (bankList != null && bankList != null && bankList.size() > 0) {
                bankCards.clear();
                bankCards.addAll(bankList);
            }
        }
        // The field was just cleared, so this call sees an empty string and blanks realWallet
        // again.
        String value = wallet.getText().toString().trim();
        calculateTax(value);
    }

    public final void calculateTax(String value) {
        try {
            // Input is trimmed here but not in checkInput, so " 5" parses here while checkInput
            // rejects it as a format error.
            value = value.trim();

            if (TextUtils.isEmpty(value)) {
                realWallet.setText("");
                return;
            }

            // Parsing comes before the info check, so a malformed amount shows the format toast
            // even before any rule has loaded.
            BigDecimal valueNum = new BigDecimal(value);
            //提现税率
            if (info == null || info.set == null || TextUtils.isEmpty(info.set.tax))
                return;

            // The fee is amount times tax percent. For example, 200 at tax 3 gives 6. Dividing by
            // 100 always terminates, so no rounding mode is needed.
            BigDecimal taxrate = valueNum.multiply(new BigDecimal(this.info.set.tax)).divide(new BigDecimal(100));
            //最低手续费
            BigDecimal minTax = new BigDecimal(0);
            //最高额
            BigDecimal maxTax = new BigDecimal(0);
            //零, 用于比较
            BigDecimal standard = new BigDecimal(0);

            if (!TextUtils.isEmpty(info.set.taxlow)) {
                minTax = new BigDecimal(info.set.taxlow);
            }

            if (!TextUtils.isEmpty(info.set.taxtop)) {
                maxTax = new BigDecimal(info.set.taxtop);
            }

            // A bound that is empty or not greater than zero counts as switched off.
            boolean enableMin = minTax.compareTo(standard) > 0 ? true : false;
            boolean enableMax = maxTax.compareTo(standard) > 0 ? true : false;

            // The minimum is applied before the maximum, so if taxlow is above taxtop the fee ends
            // up at taxtop.
            if (enableMin && taxrate.compareTo(minTax) < 0) {
                //如果计算出来的手续费比低限还低,就按低限算手续费
                taxrate = minTax;
            }

            // For example, 1000 at tax 2 gives 20, and with taxtop 15 the fee becomes 15.
            if (enableMax && taxrate.compareTo(maxTax) > 0) {
                //如果计算出来的手续费比高限高,按高限算手续费
                taxrate = maxTax;
            }

            //1表示手续费从提现金额中扣除

            if ("1".equals(info.set.taxtype)) {
                // Example: amount 50, fee 6 shows 44; amount 5 with a minimum fee of 10 would be
                // negative, so "0.00" is shown instead.
                BigDecimal realNum = valueNum.subtract(taxrate);
                if (realNum.compareTo(standard) < 0) {
                    realWallet.setText("0.00");
                } else {
                    realWallet.setText(realNum.toPlainString());
                }
            } else {
                // Any other taxtype leaves the entered amount untouched, so no fee is subtracted
                // from what is shown as received.
                realWallet.setText(valueNum.toPlainString());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Reached for any text BigDecimal cannot parse, such as "1.2.3" or a lone ".";
            // realWallet keeps its previous text.
            showToast(getString(R.string.wallet_input_type_sug));
        }
    }

    public final void hideLoading() {
        loadingDialog.dismissDialog();
    }

    public final void showBankSelector() {
        // A new view and dialog are built on every open, so the list always reflects the current
        // bankCards.
        View bankLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.xuanzeyinhangka, null);
        bankLayout.findViewById(R.id.close).setOnClickListener(
                view -> bankDialog.dismiss());
        bankLayout.findViewById(R.id.add).setOnClickListener(
                view -> {
                    // The list is not reloaded here when returning from AddBankCard; new cards
                    // appear only after a later rule load.
                    bankDialog.dismiss();
                    intent = new Intent(Withdrawals.this, AddBankCard.class);
                    startActivity(intent);
                });

        ListView lv = bankLayout.findViewById(R.id.listview);
        lv.setAdapter(new BankCardAdapter2(this, bankCards));
        lv.setOnItemClickListener((adapterView, view, i, l) -> {
            // The id is stored even when the card number is empty, in which case the label is left
            // unchanged.
            bank = bankCards.get(i).getId();
            String name = bankCards.get(i).getBankcard();

            if (!TextUtils.isEmpty(name)) {
                // Only the last four digits are shown. For example, name "ICBC" with number
                // "6222001234567890" shows "ICBC(7890)", and numbers of four digits or fewer are
                // shown whole.
                if (name.length() > 4) {
                    bankname.setText(bankCards.get(i).getName() + "(" + name.substring(name.length() - 4) + ")");
                } else {
                    bankname.setText(bankCards.get(i).getName() + "(" + name + ")");
                }
            }

            bankDialog.dismiss();
        });

        // The dialog gets no title, a transparent zero-padding window, full width and bottom
        // gravity, so the card list slides up as a bottom sheet.
        bankDialog = new Dialog(this);
        bankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bankDialog.setContentView(bankLayout, layoutParams);
        Window window = bankDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        wlp.windowAnimations = R.style.dialogAnim;
        window.setAttributes(wlp);
        bankDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.request:
                // Local checks run first, so the pay-password check is only reached with a valid
                // amount, card and wallet.
                if (checkInput()) {
                    new PayPasswordChecker(this)
                            .checkPayPassword((PayPasswordChecker.PayPasswordCallback) result -> {
                                if (result) {
                                    // Runs only when the checker reports true; a false result ends
                                    // the flow silently.
                                    verifyAndWithdraw();
                                }
                            }, true);
                }
                break;
            case R.id.xuanze:
                showBankSelector();
                break;
        }
    }

    public final void verifyAndWithdraw() {
        if (this.info == null) {
            return;
        }

        // Only a non-empty pass2 other than "1" skips the password dialog; an empty value or "1"
        // asks for it.
        if (info.set != null && !TextUtils.isEmpty(info.set.pass2)
                && !info.set.pass2.equals("1")) {
            // 不需要输入二级密码
            submitWithdraw(false);
        } else {
            showPasswordInput();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty, format, not positive,
     * above balance, below minnum, above maxnum, no card, no wallet.
     */
    public final boolean checkInput() {
        String selectedValue = wallet.getText().toString();

        if (TextUtils.isEmpty(selectedValue)) {
            showToast(getString(R.string.wallet_check_error));
            return false;
        } else {
            BigDecimal selectedDeciaml;
            try {
                selectedDeciaml = new BigDecimal(selectedValue);
            } catch (NumberFormatException e) {
                showToast(getString(R.string.wallet_input_type_sug));
                return false;
            }

            // Zero and negative amounts are rejected before any rule limits are compared.
            if (selectedDeciaml.compareTo(new BigDecimal(0)) <= 0) {
                showToast(getString(R.string.wallet_check_limit_min));
                return false;
            } else {


                // For example, balance 300 and amount 350 fail here with the balance in the
                // message.
                if (info != null && !TextUtils.isEmpty(info.wallet) && selectedDeciaml.compareTo(new BigDecimal(info.wallet)) > 0) {
                    showToast(String.format(getString(R.string.wallet_check_limit), info.wallet));
                    return false;
                }

                // The maxnum branch is an else-if, so it is checked only when the minimum check
                // did not fire.
                if (info != null && info.set != null && !TextUtils.isEmpty(info.set.minnum) && selectedDeciaml.compareTo(new BigDecimal(info.set.minnum)) < 0) {
                    showToast(String.format(getString(R.string.wallet_check_min), info.set.minnum));
                    return false;
                } else if (info != null && info.set != null && !TextUtils.isEmpty(info.set.maxnum)) {
                    BigDecimal maxBigDecimal = new BigDecimal(info.set.maxnum);
                    // A maxnum of zero or less means no upper limit. With maxnum 200, an amount of
                    // 250 fails here.
                    if (maxBigDecimal.compareTo(new BigDecimal(0)) > 0 && selectedDeciaml.compareTo(maxBigDecimal) > 0) {
                        showToast(String.format(getString(R.string.wallet_check_max), info.set.maxnum));
                        return false;
                    }
                }

                if (TextUtils.isEmpty(bank)) {
                    showToast(getString(R.string.wallet_check_bank));
                    return false;
                }

                if (TextUtils.isEmpty(walletType)) {
                    showToast(getString(R.string.wallet_check_type));
                    return false;

                }
            }
        }
        return true;
    }

    public final void submitWithdraw(boolean verifyCode) {
        // The raw field text is sent as the amount, the same text checkInput already validated.
        WithdrawalsInfo.Info withdrawsInfo = new WithdrawalsInfo.Info();
        //二级密码加密
        String payMd5Password = Md5Utils.encrypt(payPassword);

        withdrawsInfo.number = wallet.getText().toString();
        withdrawsInfo.bankcardid = bank;
        withdrawsInfo.pass2 = payMd5Password;
        withdrawsInfo.wallet_type = walletType;
        withdrawsInfo.remark = edDesc.getText().toString().trim();
        // The SMS code is attached only when the dialog asked for one.
        if (verifyCode) {
            withdrawsInfo.verify_sms = smsCode;
        }

        showLoadingDialog();

        // The loading dialog stays up until the response arrives; a null response only hides it.
        repository.addWithdraws(withdrawsInfo,
                result -> {
                    hideLoading();

                    if (result != null) {

                        if (result.isSuccess()) {
                            showToast(getString(R.string.wallet_request_success));
                            // The rule is reloaded and RxBus gets a PopupItem with code 5, then
                            // the record list opens and this screen finishes. The list gets
                            // wallet_type but, unlike the title-bar path, no "type".
                            this.loadWithdrawRule();//刷新

                            //刷新钱包
                            RxBus.getInstance().post(new PopupItem(5));
                            //结束
                            intent = new Intent(Withdrawals.this, WithdrawalsList.class);
                            intent.putExtra("wallet_type", this.walletType);
                            startActivity(intent);
                            finish();
                        } else if (result != null && !TextUtils.isEmpty(result.getInfo())) {
                            // A failure with a server message shows it without buttons and with
                            // WithdrawalsCallbackAlt as its listener; a failure without one falls
                            // back to a generic toast.
                            MessageDialog dialog = new MessageDialog(Withdrawals.this, result.getInfo());
                            dialog.hideButtons();
                            dialog.setListener(new WithdrawalsCallbackAlt(this, dialog));
                            dialog.show();
                        } else {
                            showToast(getString(R.string.withdraw_fail));
                        }
                    }
                });
    }

    public final void sendVerifyCode(String account, String mobileNo) {
        showLoadingDialog();
        if (payPasswordHelper != null) {
            // The code button is disabled for the duration of the request so repeated taps cannot
            // send more requests.
            payPasswordHelper.setCodeButtonEnabled(false);
        }

        repository.getMobileVerify(account, mobileNo,
                result -> {
                    hideLoading();

                    if (result != null) {
                        if (result.isSuccess()) {
                            showToast("验证码获取成功");
                            if (payPasswordHelper != null) {
                                // On success, the password dialog starts its 61-second code countdown.
                                payPasswordHelper.startCountdown(61);
                            }
                        } else {
                            showToast("验证码获取失败");
                        }
                    }

                    // Re-enabled after any response, success, failure or null, so the button never
                    // stays locked.
                    if (payPasswordHelper != null) {
                        payPasswordHelper.setCodeButtonEnabled(true);
                    }
                });
    }

    public final void showPasswordInput() {
        // Any earlier password dialog is closed before a new helper replaces the field.
        if (payPasswordHelper != null) {
            payPasswordHelper.dismissDialog();
        }

        // SMS verification is required only when the rule's smsverify value is exactly 1.
        boolean isSmsVerify = false;
        if (info != null && info.set != null
                && info.set.getSmsverify() == 1) {
            isSmsVerify = true;
        }
        payPasswordHelper = new PayPasswordHelper(Withdrawals.this);
        payPasswordHelper.showPasswordDialog(
                new PayPasswordHelper.PayCallback() {
                    @Override
                    public void onGetCode() {
                        // Requests are ignored while the code button reports itself selected.
                        if (payPasswordHelper == null || payPasswordHelper.isCodeButtonSelected()) {
                            return;
                        }

                        // A code is only offered to a logged-in account with a non-empty account
                        // name, which the confirm dialog shows to the user.
                        Account account = AppState.getInstance().getAccount();
                        if (account == null) {
                            return;
                        }

                        String accountName = account.account;
                        if (TextUtils.isEmpty(accountName)) {
                            return;
                        }

                        // Only one confirm dialog exists at a time; a previous one is dismissed
                        // before being replaced.
                        if (accountTextMsgDialog != null) {
                            accountTextMsgDialog.dismiss();
                        }
                        accountTextMsgDialog = new MessageDialog(Withdrawals.this, accountName);
                        accountTextMsgDialog.setTitle(getString(R.string.code_tip));
                        accountTextMsgDialog.setYesText("确定");
                        accountTextMsgDialog.setListener(new MessageDialog.MessageListener() {
                            @Override
                            public void onYes() {
                                // The request passes empty account and mobile values.
                                sendVerifyCode("", "");
                                accountTextMsgDialog.dismiss();
                            }

                            @Override
                            public void onNo() {
                                accountTextMsgDialog.dismiss();
                            }
                        });

                        accountTextMsgDialog.show();
                    }

                    @Override
                    public void onConfirm(String pwd, String smsCode, boolean smsVerify) {
                        // The password is checked first, then the SMS code only when smsVerify is
                        // set; either failure shows a toast and keeps the dialog open for another
                        // try.
                        if (TextUtils.isEmpty(pwd)) {
                            showToast(getString(R.string.pay_pwd_null));
                        } else if (smsVerify && TextUtils.isEmpty(smsCode)) {
                            ToastUtil.showString("请输入验证码");
                        } else {
                            // Both values go to fields because submitWithdraw reads them from
                            // there rather than from parameters.
                            payPassword = pwd;
                            Withdrawals.this.smsCode = smsCode;

                            submitWithdraw(smsVerify);
                        }
                    }
                }, isSmsVerify);
    }

    /**
     * Gson maps wallet_flag and wallet_name into this type; flag becomes walletType and name is
     * shown in the spinner.
     */
    public static class WalletItem {
        @SerializedName("wallet_flag")
        public String flag;
        @SerializedName("wallet_name")
        public String name;
    }
}
