/*
 * Lets the user bind a new email to the current account, or go through a code check first, by
 * exchanging verification codes. applyMode picks one of three screens from the stored account: an
 * email already bound (mode 1), no email but a non-empty account value (mode 3), or neither (mode
 * 2). Button handlers send requests to the view model, and afterInit's observer reacts by tag. A
 * passed check switches to mode 2, while a successful bind saves the email into the local account
 * store and posts a PopupItem. A 60-second CountDownTimer keeps the get-code button disabled
 * between code requests.
 */
package com.app.my;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.event.core.TaggedValue;
import app.ui.dialog2.InfoDialog2;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.my.wallet.viewmodel.BindMobileViewModel;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;
import common.app.lg4e.model.impl.local.AccountImpl;
import common.app.lg4e.model.impl.local.LgLocalContract;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class BindEmail extends BaseActivity<BindMobileViewModel> {

    @BindView(R.id.title_bar)
    public TitleBarView mTitleBar;
    @BindView(R.id.phone)
    public EditText mPhone;
    @BindView(R.id.code)
    public EditText mCode;
    @BindView(R.id.get_code)
    public Button mGetCode;
    @BindView(R.id.bind_btn)
    public Button mBindBtn;
    @BindView(R.id.phone_layout)
    public LinearLayout mPhoneLayout;
    @BindView(R.id.bind_next)
    public Button mBindNext;


    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy.
     */
    public Unbinder viewUnbinder;
    public String mobile;
    public int mode;
    public Account account;
    public String verifyCode;


    {
        Pattern.compile("^1[0-9]{10}$");
    }

    public LgLocalContract accountStore = new AccountImpl();
    /**
     * Runs for 60 s with a 1 s tick; onTick shows whole seconds left, e.g. 45300 ms remaining
     * shows 45 followed by the time_text string.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setText(String.valueOf(millisUntilFinished / 1000)+getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            // onFinish is also called directly to re-enable the button early, so it should do
            // nothing but restore the button.
            mGetCode.setEnabled(true);
            mGetCode.setText(R.string.register_sms);
        }
    };

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_email;
    }

    @Override
    public void initView(View layoutView) {
        super.initView(layoutView);
        // Views are bound first, because applyMode below writes to them.
        viewUnbinder = ButterKnife.bind(this);
        account = AppState.getInstance().getAccount();
        // Without an account in AppState there is nothing to bind against, so the screen closes.
        if (account == null) {
            finish();
            return;
        }
        // This local holds the account's email: a bound email selects mode 1 with the email in the
        // field, otherwise a non-empty account.account selects mode 3, otherwise mode 2 with an
        // empty field.
        String phone = account.email;
        if (!TextUtils.isEmpty(phone)) {
            mPhone.setText(phone);
            applyMode(1, phone);
        } else {
            if (!TextUtils.isEmpty(account.account)) {
                applyMode(3, account.account);
            } else {
                applyMode(2, "");
            }
        }
        // mobile keeps account.account for the mode 1 check request sent from the next button.
        mobile=account.account;
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }

        });
    }

    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().getData().observe(this, new Observer<TaggedValue>() {
            @Override
            public void onChanged(TaggedValue event) {
                // Only code 1 counts as success; the tag names the request that produced the
                // event.
                if (event.code == 1) {
                    switch (event.tag) {
                        case "bindMobile":
                            // The email stored locally is whatever the input field holds when the
                            // reply arrives; it is persisted and a PopupItem with code 6 is posted
                            // before the screen closes.
                            account.setEmail(mPhone.getText().toString().trim());
                            accountStore.insertOrUpdateAccount(account);

                            RxBus.getInstance().post(new PopupItem(6));
                            showToastMessage(getString(R.string.bind_mobile_success));
                            finish();
                            break;
                        case "getRegistSmsVerify":
                            showToastMessage(getString(R.string.login_send_code_succeed));
                            break;
                        case "getUnBindVerify":
                            showToastMessage(getString(R.string.login_send_code_succeed));
                            break;
                        case "checkUnBindVerify":
                            // A passed check moves to mode 2, which clears the code field and
                            // resets the timer, ready for a code for the new email.
                            applyMode(2, "");
                            verifyCode = mCode.getText().toString().trim();
                            break;
                    }
                } else {
                    // An empty message falls back to the generic unknown-error string.
                    if (!TextUtils.isEmpty(event.message)) {
                        showToastMessage(event.message);
                    } else {
                        showToastMessage(getString(R.string.error_unknow));
                    }
                    // When priority is 1 the countdown is stopped and onFinish is run, so the
                    // get-code button can be pressed again at once.
                    if (event.priority == 1) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }
                }
            }
        });


        // Nothing is sent while the field is empty. Mode 1 asks for an email code with an empty
        // address and 0, and mode 3 asks through getRegistSmsVerify. Mode 2 first shows the typed
        // address in a dialog and sends it with 1 only on confirm. Each of these starts the
        // countdown and disables the button.
        mGetCode.setOnClickListener(v -> {
            if (!isPhoneFilled()) {
                return;
            }
            if(mode== 1){
                getViewModel().getEmail("", 0, true);
                countDownTimer.start();
                mGetCode.setEnabled(false);
            }

            if(mode==3){
                getViewModel().getRegistSmsVerify("", 0, true);
                countDownTimer.start();
                mGetCode.setEnabled(false);

            }
            else if (mode == 2) {
                String phone = mPhone.getText().toString();
                InfoDialog2 dialog2 = new InfoDialog2(this, "我们将发送验证码至", phone);
                dialog2.setListener(() -> {
                    dialog2.dismissDialog();
                    getViewModel().getEmail(phone, 1, true);
                    countDownTimer.start();
                    mGetCode.setEnabled(false);
                });
                dialog2.showDialog();
            }
        });
        // This button is visible only in mode 2; it sends the trimmed field as "email" and the
        // trimmed code as "verify" to bindEmail.
        mBindBtn.setOnClickListener(v -> {
            if (!isPhoneFilled()) {
                return;
            }
            if (!isCodeValid()) {
                return;
            }
            String code = mCode.getText().toString().trim();
            String phone = mPhone.getText().toString().trim();
            Map<String, String> data = new HashMap<>();
            data.put("email", phone);
            data.put("verify", code);
            getViewModel().bindEmail(data, true);
        });

        // In mode 3 the code is checked against account.account via checkUnBindVerify; otherwise
        // the field must be non-empty and the code is checked with this.mobile via
        // checkEmailVerify.
        mBindNext.setOnClickListener(v -> {
            if(mode==3){
                if (!isCodeValid()) {
                    return;
                }
                String code = mCode.getText().toString().trim();
                Map<String, String> data = new HashMap<>();
                data.put("verify", code);
                data.put("mobile", account.account);
                getViewModel().checkUnBindVerify(data, true);
            }else {
                if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
                    showToastMessage(getString(R.string.phone_bind_code_err));
                    return;
                }
                if (!isCodeValid()) {
                    return;
                }
                String code = mCode.getText().toString().trim();
                Map<String, String> data = new HashMap<>();
                data.put("verify", code);
                data.put("mobile", this.mobile);
                getViewModel().checkEmailVerify(data, true);
            }
        });
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
    }

    /**
     * Reads the untrimmed text: empty gives one toast and fewer than 4 characters another, e.g.
     * "123" fails and "1234" passes; there is no upper bound or digit check.
     */
    public final boolean isCodeValid() {
        String code = mCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToastMessage(getString(R.string.code_bind_code_err));
            return false;
        }
        if (code.length() < 4) {
            showToastMessage(getString(R.string.code_bind_code_patt_err));
            return false;
        }
        return true;
    }

    // mode 1: unbind the bound email, 3: verify the phone first, otherwise: bind a new email
    public final void applyMode(int mode, String mobile) {
        this.mode = mode;
        // The field is overwritten in every mode, so mode 2 called with "" starts empty.
        mPhone.setText(mobile);
        if (this.mode == 1) {
            mTitleBar.setText("解除绑定");
            mBindBtn.setText(getString(R.string.un_bind_btn_text));
            mPhone.setEnabled(false);
            mPhone.setVisibility(View.GONE);
            mBindNext.setVisibility(View.VISIBLE);
            mBindBtn.setVisibility(View.GONE);
        } else if (this.mode == 3) {
            mTitleBar.setText("手机验证");
            mBindBtn.setText(getString(R.string.un_bind_btn_text));
            mPhone.setEnabled(false);
            mPhone.setVisibility(View.GONE);
            mBindNext.setVisibility(View.VISIBLE);
            mBindBtn.setVisibility(View.GONE);
        }else {
            // Mode 2 also clears the code and stops the countdown, calling onFinish so the
            // get-code button is usable right away.
            mPhone.setEnabled(true);
            mPhone.setVisibility(View.VISIBLE);
            mTitleBar.setText("绑定邮箱");
            mBindBtn.setText(getString(R.string.bind_btn_text));
            mBindNext.setVisibility(View.GONE);
            mBindBtn.setVisibility(View.VISIBLE);
            mCode.setText("");
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }

    }

    /**
     * Checks the single input field, which holds an email or the account value depending on mode;
     * whitespace alone counts as empty.
     */
    public final boolean isPhoneFilled() {
        if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            showToastMessage(getString(R.string.app_string_390));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }
        // Cancelling the timer stops onTick from writing to views that were just unbound.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }

    }

}
