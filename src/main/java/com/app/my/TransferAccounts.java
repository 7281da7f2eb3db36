/*
 * Android screen where a logged-in user sends an amount to their own account or to another user's
 * account typed into a text field. On setup, loadTransferRule fetches the transfer rules from
 * DataRepository. It attaches each rule's wallet balance, the response's need_pwd flag and a list
 * of targets, then fills two spinners through adapters bound to bankNames and userNames. Spinner
 * selections set currentSet and transferTo, which the amount and fee hints and validateInput read.
 * The go button validates the form into transferInfo, then submits either directly or after a
 * pay-password dialog. A successful submit reloads the rules and opens the record screen.
 */
package com.app.my;

import app.core.RxBus;
import app.pay.password.PayPasswordChecker;
import app.ui.picker.PopupItem;
import app.captcha.request.Md5Utils;
import app.pay.password2.LoadingDialog;
import app.pay.password2.PayPasswordDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.model.DataRepository;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.TransferFeeBean.SpinnerItem;
import com.app.pojo.TransferFeeBean.TransferInfo;
import com.app.pojo.TransferFeeBean.TransferSet;
import com.calberel.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 转账
 */
public class TransferAccounts extends BaseActivity implements View.OnClickListener {

    public TitleBarView titleBar;
    public DataRepository repository = DataRepository.getInstance();
    public EditText remarkEdit;
    public TextView hintText;
    public Intent intent;
    public Spinner waySpinner;
    public Spinner typeSpinner;
    /**
     * selfFlag is compared with each rule's tome and toyou fields to decide which targets the rule
     * offers. meValue and youValue are the target codes stored in SpinnerItem.value and sent as
     * transfer_to.
     */
    public String selfFlag = "1";
    public String meValue = "1";
    public String youValue = "2";
    public EditText newUserIdEdit;
    public LinearLayout transferUserLayout;
    public EditText numberEdit;
    public EditText taxEdit;
    public List<TransferSet> transferSets = new ArrayList<>();
    /**
     * bankNames and userNames are the lists behind wayAdapter and userAdapter. They are cleared
     * and refilled in place, followed by notifyDataSetChanged, rather than being replaced.
     */
    public List<String> bankNames = new ArrayList<>();
    public List<String> userNames = new ArrayList<>();
    public ArrayAdapter<String> wayAdapter;
    public ArrayAdapter<String> userAdapter;
    /**
     * Holds the chosen target code (meValue or youValue), or null when the current rule has no
     * targets. validateInput refuses to submit while it is empty.
     */
    public String transferTo;
    /**
     * Built by validateInput and read by submitTransfer, which sets pass2 on it, so submitTransfer
     * depends on a validation having succeeded first.
     */
    public TransferInfo transferInfo;
    public TransferSet currentSet;
    public LoadingDialog holdOnDialog;
    /**
     * Raw password from the dialog, or an empty string when the rule needs none. submitTransfer
     * passes it through Md5Utils.encode before sending.
     */
    public String pwd;

    /**
     * Rebuilds both spinner lists after a load and makes the first rule current. Names are added
     * in list order, so way-spinner position i maps to transferSets index i, which
     * selectTransferSet relies on. Does nothing when transferSets is empty.
     */
    public final void applyTransferSets() {
        if (transferSets.size() > 0) {
            bankNames.clear();
            for (TransferSet set : transferSets) {
                bankNames.add(set.bankToBankName);
            }
            currentSet = transferSets.get(0);
            if (currentSet == null) {
                return;
            }
            List<SpinnerItem> transferUsers = currentSet.transferUsers != null ? currentSet.transferUsers : new ArrayList<>();
            userNames.clear();
            for (SpinnerItem item : transferUsers) {
                userNames.add(item.name);
            }

            // A first set with no transfer users leaves the target row as it is. The list is only
            // filled in loadTransferRule when tome or toyou equals selfFlag.
            SpinnerItem item = transferUsers.isEmpty() ? null : transferUsers.get(0);
            // The first target decides the other-account row: hidden for meValue, shown for
            // youValue.
            if (item != null && item.value.equals(meValue)) {
                transferUserLayout.setVisibility(View.GONE);
            }
            if (item != null && item.value.equals(youValue)) {
                transferUserLayout.setVisibility(View.VISIBLE);
            }

            wayAdapter.notifyDataSetChanged();
            userAdapter.notifyDataSetChanged();
            // Selects the first rule in the way spinner. When its listener fires,
            // selectTransferSet(0) sets transferTo and the amount hint.
            waySpinner.setSelection(0, true);
        }
    }

    /**
     * Puts the current rule's amount hint on numberEdit, then refreshes the fee hint. Does nothing
     * without a current rule.
     */
    private void updateNumberHint() {
        if (currentSet == null) return;
        String balance = currentSet.balance;  //可用余额;
        String number = currentSet.bankName;
        numberEdit.setHint(currentSet.hint_num);
        updateTaxHint();
    }

    /**
     * Shows the expected fee as taxEdit's hint: the rule's hint text while the amount is empty,
     * otherwise amount × tax / 100, clamped to [taxlow, taxtop], where a bound of zero or less
     * means no bound. Example: amount 200, tax 1.5, taxlow 5, taxtop 0 gives 3.0, raised to 5.
     */
    public final void updateTaxHint() {
        if (currentSet == null) {
            return;
        }
        try {
            String number = numberEdit.getText().toString();
            String tax = currentSet.tax;  //转账手续费;
            String taxlow = currentSet.taxlow;
            String taxlot = currentSet.taxtop;
            if (TextUtils.isEmpty(number)) {
                taxEdit.setHint(currentSet.hint_tax);
            } else {
                // divide without a rounding mode cannot fail here, because dividing by 100 always
                // yields a terminating decimal.
                BigDecimal taxVal = new BigDecimal(number).multiply(new BigDecimal(tax)).divide(new BigDecimal(100));
                BigDecimal taxLow = new BigDecimal(taxlow);
                BigDecimal taxLot = new BigDecimal(taxlot);
                if (taxLow.compareTo(new BigDecimal(0)) > 0 && taxVal.compareTo(taxLow) < 0) {
                    taxVal = taxLow;
                }
                if (taxLot.compareTo(new BigDecimal(0)) > 0 && taxVal.compareTo(taxLot) > 0) {
                    taxVal = taxLot;
                }

                String info = String.format(getString(R.string.wallet_transfer_tax_val), taxVal.toPlainString());
                taxEdit.setHint(info);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from the way spinner with the picked position, which must be a valid index into
     * transferSets. Makes that rule current, refills the target list from its transferUsers, and
     * picks the first target.
     */
    public final void selectTransferSet(int index) {
        TransferSet set = transferSets.get(index);
        currentSet = set;
        if (set == null) return;

        List<SpinnerItem> transferUsers = set.transferUsers != null ? set.transferUsers : new ArrayList<>();
        userNames.clear();
        for (SpinnerItem item : transferUsers) {
            userNames.add(item.name);
        }
        userAdapter.notifyDataSetChanged();

        // An empty user list leaves no target, so validateInput refuses to submit.
        if (transferUsers.isEmpty()) {
            transferTo = null;
            updateNumberHint();
            return;
        }
        // Resets the target spinner to its first entry so its position matches transferTo, which
        // is set from item 0 below.
        typeSpinner.setSelection(0);
        SpinnerItem item = transferUsers.get(0);
        if (item.value.equals(meValue)) {
            transferUserLayout.setVisibility(View.GONE);
        }
        if (item.value.equals(youValue)) {
            transferUserLayout.setVisibility(View.VISIBLE);
        }
        transferTo = item.value;
        updateNumberHint();
    }


    /**
     * Called from the target spinner. Position i maps to currentSet.transferUsers index i, because
     * userNames was filled from that same list in order. Shows or hides the other-account row and
     * stores the target code in transferTo.
     */
    public final void selectTransferUser(int index) {
        if (currentSet == null) return;
        List<SpinnerItem> transferUsers = currentSet.transferUsers;
        SpinnerItem item = transferUsers.get(index);
        if (item.value.equals(meValue)) {
            transferUserLayout.setVisibility(View.GONE);
        }
        if (item.value.equals(youValue)) {
            transferUserLayout.setVisibility(View.VISIBLE);
        }
        transferTo = item.value;
    }

    /**
     * Checks the form in this order: rule chosen, target chosen, other account filled for
     * youValue, amount present and numeric, amount a multiple of intnum, not above balance, not
     * below minnum, not above maxnum. The first failure shows a toast and returns false. On
     * success it stores a trimmed TransferInfo in transferInfo for submitTransfer.
     */
    public final boolean validateInput() {

        if (currentSet == null || TextUtils.isEmpty(currentSet.id)
                || currentSet.transferUsers == null) {
            showToast(getString(R.string.wallet_transfer_ch_error)); //需要选择转账
            return false;
        }

        if (TextUtils.isEmpty(transferTo)) {
            showToast(getString(R.string.wallet_transfer_ch_type));
            return false;
        }

        String newUserName = newUserIdEdit.getText().toString(); //对方账号
        if (transferTo.equals(youValue) && TextUtils.isEmpty(newUserName)) {  //对方用户
            showToast(getString(R.string.wallet_transfer_ch_user));
            return false;
        }

        String number = numberEdit.getText().toString();  //金额
        if (TextUtils.isEmpty(number)) {
            showToast(getString(R.string.wallet_transfer_ch_num));  //金额为空;
            return false;
        }

        // Amount text that is not a number, for example a lone ".", is refused here. Below,
        // intnum, balance and minnum may still throw NumberFormatException; only maxnum is caught.
        BigDecimal bd;
        try {
            bd = new BigDecimal(number);
        } catch (NumberFormatException e) {
            showToast(getString(R.string.wallet_transfer_ch_num));
            return false;
        }
        String intnum = currentSet.intnum;  //必须能被整除
        BigDecimal intBd = new BigDecimal(intnum);
        // An intnum of zero or less turns the multiple rule off. Example: intnum 100 with amount
        // 250 leaves remainder 50, so the toast shows; 300 passes.
        if (intBd.compareTo(new BigDecimal(0)) > 0) {
            BigDecimal[] array = bd.divideAndRemainder(intBd); //商与余数;
            if (array[1].compareTo(new BigDecimal(0)) != 0) {
                showToast(String.format(getString(R.string.wallet_transfer_ch_part), intnum));
                return false;
            }
        }

        String minnum = currentSet.minnum;  //最低额度
        String maxnum = currentSet.maxnum;  //最高额度
        String balance = currentSet.balance;  //余额
        // An empty balance, minnum or maxnum skips its check, and a maxnum of zero or less means
        // no upper limit.
        if (!TextUtils.isEmpty(balance) && bd.compareTo(new BigDecimal(balance)) > 0) {
            showToast(String.format(getString(R.string.wallet_transfer_limit), balance));  //余额不足
            return false;
        }
        if (!TextUtils.isEmpty(minnum) && bd.compareTo(new BigDecimal(minnum)) < 0) {
            showToast(String.format(getString(R.string.wallet_transfer_ch_minnum), minnum)); //转账金额不能低于
            return false;
        }
        BigDecimal maxBd = null;
        if (!TextUtils.isEmpty(maxnum)) {
            try {
                maxBd = new BigDecimal(maxnum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(maxnum) && maxBd != null && maxBd.compareTo(new BigDecimal(0)) > 0 && bd.compareTo(new BigDecimal(maxnum)) > 0) {
            showToast(String.format(getString(R.string.wallet_transfer_ch_maxnum), maxnum));  //转账金额不能高于
            return false;
        }

        String remarkContent = remarkEdit.getText().toString();

        //封装数据
        transferInfo = new TransferInfo();
        transferInfo.number = number.trim();
        transferInfo.transfer_set = currentSet.id;
        transferInfo.transfer_to = transferTo.trim();
        // The other-account text is stored even when the target is meValue, where its row is
        // hidden.
        transferInfo.new_userid = newUserName.trim();
        transferInfo.remark = remarkContent.trim();

        return true;
    }

    /**
     * Shows the loading dialog and requests the rules. The callback dismisses the dialog first,
     * whatever the outcome. On success it replaces transferSets with the enriched rules and calls
     * applyTransferSets. A failed result shows its info text, and a null result does nothing.
     */
    public final void loadTransferRule() {
        holdOnDialog.showDialog();
        repository.getTransferRule((result) -> {
            holdOnDialog.dismissDialog();
            if (result != null) {
                if (result.isSuccess()) {
                    transferSets.clear();
                    TransferFeeBean data = result.getData();
                    if (data != null) {
                        List<TransferSet> set = data.set;
                        Map<String, String> wallet = data.wallet;
                        for (TransferSet transferSet : set) {
                            // The balance is looked up by the rule's bank key. A key missing from
                            // wallet gives null, which validateInput treats as no balance limit.
                            String balance = wallet.get(transferSet.bank);
                            transferSet.balance = balance;
                            transferSet.need_pwd = data.need_pwd;  //是否需要支付密码;
                            List<SpinnerItem> types = new ArrayList<>();
                            // A rule gets a meValue entry when tome equals selfFlag and a youValue
                            // entry when toyou does, in that order. With neither entry,
                            // transferUsers keeps whatever the response gave it.
                            if (transferSet.tome.equals(selfFlag)) {
                                SpinnerItem item = new SpinnerItem();
                                item.name = getString(R.string.wallet_transfer_me);
                                item.value = meValue;
                                types.add(item);
                            }
                            if (transferSet.toyou.equals(selfFlag)) {
                                SpinnerItem item = new SpinnerItem();
                                item.name = getString(R.string.wallet_transfer_you);
                                item.value = youValue;
                                types.add(item);
                            }
                            if (types.size() > 0) {
                                transferSet.transferUsers = types;
                            }
                            transferSets.add(transferSet);
                        }
                        if (transferSets.size() > 0) {
                            applyTransferSets();
                        }
                    }
                } else {
                    showToast(result.getInfo());
                }
            }
        });
    }

    /**
     * Asks for the pay password. A non-empty entry is stored in pwd and submitted at once; an
     * empty one only shows a toast.
     */
    public final void showPwdDialog() {
        PayPasswordDialog dialog = PayPasswordDialog.create(this);
        dialog.show(new PayPasswordDialog.OnPasswordListener() {
            @Override
            public void onPasswordInput(String password) {
                if (!TextUtils.isEmpty(password)) {
                    pwd = password;
                    submitTransfer();
                } else {
                    showToast(getString(R.string.pay_pwd_null));
                }
            }
        });
    }

    /**
     * Sends transferInfo with the encoded password as pass2. On success it reloads the rules so
     * balances refresh, posts a PopupItem on RxBus and opens the record screen. On failure it
     * shows the result's info.
     */
    public final void submitTransfer() {
        String password = Md5Utils.encode(pwd);
        transferInfo.pass2 = password;
        holdOnDialog.showDialog();
        repository.addTransferInfo(transferInfo, (result) -> {
            holdOnDialog.dismissDialog();
            if (result != null) {
                if (result.isSuccess()) {  //转账成功;
                    loadTransferRule();  //重新获取一下余额;
                    RxBus.getInstance().post(new PopupItem(5));
                    intent = new Intent(this, TransferAccountsData.class);
                    startActivity(intent);
                } else {
                    showToast(result.getInfo());
                }
            }
        }) ;
    }

    /**
     * Binds the views and creates the loading dialog. initData uses these fields, so it depends on
     * this having run first.
     */
    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
        remarkEdit = findViewById(R.id.beizhu);  //备注
        hintText = findViewById(R.id.text);  //转账选择
        findViewById(R.id.go).setOnClickListener(this);
        waySpinner = findViewById(R.id.trans_way);  //银行类型
        typeSpinner = findViewById(R.id.trans_type);  //转账对象
        transferUserLayout = findViewById(R.id.ll_transferUser);  //对方账户
        newUserIdEdit = findViewById(R.id.new_userid);
        numberEdit = findViewById(R.id.number);  //转账金额
        taxEdit = findViewById(R.id.tax_value);  //转账手续费
        holdOnDialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));
    }

    /**
     * Wires the title bar, text and spinner listeners, attaches the adapters, then starts loading
     * the rules.
     */
    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                intent = new Intent(TransferAccounts.this, TransferAccountsData.class);
                startActivity(intent);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        remarkEdit.addTextChangedListener(new TextWatcher() {  //备注信息
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows 45 minus the current length; for example, 12 typed characters shows 33.
                hintText.setText(getString(R.string.app_string_433) + (45 - s.length()) + getString(R.string.app_string_434));  //还能输入x个字
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the amount recomputes the fee hint.
                updateTaxHint();
            }
        });

        waySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { //转账方式
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectTransferSet(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { //转账类型
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectTransferUser(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The adapters are set before loadTransferRule, so the callback's notifyDataSetChanged
        // calls have adapters to act on.
        wayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, bankNames);
        wayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        waySpinner.setAdapter(wayAdapter);

        userAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, userNames);
        userAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(userAdapter);

        loadTransferRule();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_transferaccounts);
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * If validation passes, the go button submits directly when the current rule's need_pwd is 0.
     * Otherwise PayPasswordChecker confirms a pay password exists before the password dialog
     * opens, and nothing happens if it reports none.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go:
                if (validateInput()) {
                    if (currentSet != null && currentSet.need_pwd == 0) {
                        pwd = "";
                        submitTransfer();
                    } else {
                        new PayPasswordChecker(this).checkPayPassword(new PayPasswordChecker.PayPasswordCallback() {
                            @Override
                            public void onResult(boolean hasPayPassword) {
                                if (hasPayPassword) {
                                    showPwdDialog();
                                }
                            }
                        }, true);
                    }
                }
                break;
        }
    }
}
