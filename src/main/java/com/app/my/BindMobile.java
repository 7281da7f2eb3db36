/*
 * Screen for changing the phone number tied to the current account, driven by the bindMode state.
 * initView picks the starting mode from the account, updateBindMode reshapes the form for that
 * mode, and afterInit wires the buttons to view-model requests. Their tagged results come back
 * through one LiveData observer. A passed unbind check moves the screen into bind mode and carries
 * the entered code along as the token. A successful bind saves the new number locally, posts an
 * event on RxBus and closes the screen, and a shared 60-second countdown throttles code requests.
 */
package com.app.my;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.core.RxBus;
import app.ui.picker.PopupItem;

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
import app.event.core.TaggedValue;
import app.ui.dialog2.InfoDialog2;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 绑定手机号
 */
public class BindMobile extends BaseActivity<BindMobileViewModel> {

    /**
     * The views below are filled by ButterKnife.bind in initView, so they are null before that
     * call and again after unbind in onDestroy.
     */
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
     * Local account store, written only after a successful bind so the stored account carries the
     * new number.
     */
    public LgLocalContract accountRepository = new AccountImpl();
    public Unbinder unbinder;
    //1 解绑  2 绑定  3 邮箱解绑
    public int bindMode;

    /**
     * Logged-in account read in initView; if it is absent the screen closes, and the bind-success
     * branch mutates and saves this same object.
     */
    public Account account;
    /**
     * Accepts exactly 11 digits starting with 1: "12345678901" matches, while "2345678901" (10
     * digits, leading 2) does not.
     */
    public Pattern phonePattern = Pattern.compile("^1[0-9]{10}$");
    /**
     * Number on the account when the screen opened; bind mode rejects a new number equal to it,
     * and the unbind check submits it instead of the text field.
     */
    public String oldMobile;
    public String token = "";// 解绑验证通过时填写的验证码，绑定时作为 token 提交

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        unbinder = ButterKnife.bind(this);
        account = AppState.getInstance().getAccount();
        // Without an account there is nothing to bind or unbind, so the screen closes before any
        // view state or listener is set.
        if (account == null) {
            finish();
            return;
        }
        String mobile = account.account;
        // Mode choice: a stored phone number starts the unbind flow (1); otherwise a stored email
        // starts email verification (3); with neither, binding starts directly (2).
        if (!TextUtils.isEmpty(mobile)) {
            mPhone.setText(mobile);
            updateBindMode(1, mobile);
        }else{
            if(!TextUtils.isEmpty(account.getEmail())){
                updateBindMode(3, account.getEmail());
            }else{
                updateBindMode(2, "");
            }
        }
        oldMobile = account.account;
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    /**
     * Reconfigures the same form for each mode; modes 1 and 3 hide the phone field and show the
     * "next" button, and any other value shows the editable phone field and the bind button.
     */
    public final void updateBindMode(int mode, String mobile) {
        bindMode = mode;
        mPhone.setText(mobile);
        if(bindMode == 1){  // 解绑
            mTitleBar.setText(getString(R.string.un_bind_mobile_title));
            mBindBtn.setText(getString(R.string.un_bind_btn_text));
            mPhone.setEnabled(false);
            mPhone.setVisibility(View.GONE);
            mBindNext.setVisibility(View.VISIBLE);
            mBindBtn.setVisibility(View.GONE);
        } else if(bindMode == 3) {
            mTitleBar.setText("邮箱验证");
            mBindBtn.setText(getString(R.string.un_bind_btn_text));
            mPhone.setEnabled(false);
            mPhone.setVisibility(View.GONE);
            mBindNext.setVisibility(View.VISIBLE);
            mBindBtn.setVisibility(View.GONE);
        } else {
            // Entering bind mode also clears the code field, so the code used for the unbind step
            // cannot be resubmitted as the new number's code.
            mPhone.setEnabled(true);
            mPhone.setVisibility(View.VISIBLE);
            mTitleBar.setText(getString(R.string.bind_mobile_title));
            mBindBtn.setText(getString(R.string.bind_btn_text));
            mBindNext.setVisibility(View.GONE);
            mBindBtn.setVisibility(View.VISIBLE);
            mCode.setText("");
            // cancel() alone does not invoke onFinish, so onFinish is called by hand to re-enable
            // the get-code button and restore its label.
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Single result channel for all requests; taggedValue.tag names the request that produced
        // it, and code 1 means success.
        getViewModel().getData().observe(BindMobile.this, new Observer<TaggedValue>() {
            @Override
            public void onChanged(TaggedValue taggedValue) {
                if (taggedValue.code == 1) {
                    switch (taggedValue.tag) {
                        case "getRegistSmsVerify":
                        case "getUnBindVerify":
                            showToastMessage(getString(R.string.login_send_code_succeed));
                            break;
                        case "bindMobile"://绑定成功逻辑
                            // The account keeps the trimmed text of the phone field, which passed
                            // validatePhone before the bind request was sent.
                            account.setAccount(mPhone.getText().toString().trim());
                            accountRepository.insertOrUpdateAccount(account);
                            // Broadcasts a PopupItem built with 6 to RxBus subscribers before the
                            // screen closes.
                            RxBus.getInstance().post(new PopupItem(6));
                            showToastMessage(getString(R.string.bind_mobile_success));
                            finish();
                            break;
                        case "checkUnBindVerify":
                            // A successful unbind check keeps its code as the token, then switches
                            // the screen to the bind step, which clears the code field.
                            token = mCode.getText().toString().trim();
                            updateBindMode(2, "");
                            break;
                    }

                } else {
                    if (!TextUtils.isEmpty(taggedValue.message)) {
                        showToastMessage(taggedValue.message);
                    } else {
                        showToastMessage(getString(R.string.error_unknow));
                    }
                    if (taggedValue.priority == 1) {//判断是否是获取验证码出错
                        // A failed code request ends the countdown early, so the user can ask for
                        // a code again at once instead of waiting out the 60 seconds.
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }
                }
            }
        });

        // The countdown starts and the button is disabled as soon as the request is issued, not
        // when the result arrives.
        mGetCode.setOnClickListener(view -> {
            if (bindMode == 3) {
                getViewModel().getEmail("", 0, true);
                countDownTimer.start();
                mGetCode.setEnabled(false);
            }else if (bindMode == 1) {
                // In unbind mode no number is read from the form; an empty number and 0 are
                // passed, unlike the bind path below.
                getViewModel().getRegistSmsVerify("", 0, true);
                countDownTimer.start();
                mGetCode.setEnabled(false);
            } else if(bindMode == 2) {
                // In bind mode the number is validated first, and the code is sent only after the
                // user confirms it in the dialog.
                if (!validatePhone()) {
                    return;
                }
                String mobile = mPhone.getText().toString();
                // The dialog shows the entered number; dismissing it without confirming sends
                // nothing and leaves the countdown idle.
                InfoDialog2 code2Dialog = new InfoDialog2(this,getString(R.string.code_tip),mobile);
                code2Dialog.setListener(()->{
                    code2Dialog.dismissDialog();
                    getViewModel().getRegistSmsVerify(mobile,1,true);
                    countDownTimer.start();
                    mGetCode.setEnabled(false);
                });
                code2Dialog.showDialog();
            }
        });

        // Both checks show their own toast and stop the submit on failure.
        mBindBtn.setOnClickListener(view -> {
            if (!validatePhone()) {
                return;
            }
            if (!validateCode()) {
                return;
            }
            String verify = mCode.getText().toString().trim();
            String phone = mPhone.getText().toString().trim();
            Map<String, String> param = new HashMap<>();
            param.put("mobile", phone);
            param.put("verify", verify);
            // token is empty unless an unbind check succeeded earlier on this screen, in which
            // case it holds that check's code.
            param.put("token", token);
            getViewModel().bindMobile(param, true);
        });

        // Mode 3 validates only the code and sends it for email verification; every other mode
        // falls through to the unbind check.
        mBindNext.setOnClickListener(view -> {
            if (bindMode == 3) {
                if (!validateCode()) {
                    return;
                }
                String verify = mCode.getText().toString().trim();
                Map<String, String> param = new HashMap<>();
                param.put("verify", verify);
                getViewModel().checkEmailVerify(param, true);
                return;
            }
            // 解绑过程
            String phone = mPhone.getText().toString().trim();
            // In unbind mode the field is hidden but still holds the account's number from
            // initView, so it is empty only if the account number was.
            if (TextUtils.isEmpty(phone)) {
                showToastMessage(getString(R.string.phone_bind_code_err));
                return;
            }
            if (!validateCode()) {
                return;
            }
            String verify = mCode.getText().toString().trim();
            Map<String, String> param = new HashMap<>();
            param.put("verify", verify);
            // The check is made against the number the account had on entry, not against the
            // field's text.
            param.put("mobile", oldMobile);
            getViewModel().checkUnBindVerify(param, true);
        });
    }

    /**
     * 验证手机号
     *
     * @return 是否验证通过
     */
    public final boolean validatePhone() {
        // Checks run in order: empty, then (bind mode only) same as the current number, then
        // pattern; the first failure shows its toast and returns false.
        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToastMessage(getString(R.string.phone_bind_code_err));
            return false;
        }
        if (bindMode == 2) {
            if (phone.equals(oldMobile)) {
                showToastMessage(getString(R.string.phone_bind_new));
                return false;
            }
        }
        if (!phonePattern.matcher(phone).matches()) {
            showToastMessage(getString(R.string.phone_pattern_err));
            return false;
        }
        return true;
    }

    /**
     * The code is not trimmed here, so spaces count toward the minimum of 4 characters; "123"
     * fails and "1234" passes.
     */
    public final boolean validateCode() {
        String verify = mCode.getText().toString();
        if (TextUtils.isEmpty(verify)) {
            showToastMessage(getString(R.string.code_bind_code_err));
            return false;
        }
        if (verify.length() < 4) {
            showToastMessage(getString(R.string.code_bind_code_patt_err));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view references held by the binding so the destroyed activity's views are
        // released.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Stops pending ticks, which would otherwise keep updating the get-code button after
        // destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 60-second countdown with a 1-second tick that locks the get-code button between requests.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left; for example 59400 ms becomes 59 through integer division,
            // followed by the time_text suffix.
            mGetCode.setText((millisUntilFinished / 1000) + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            // Reached at the natural end of the countdown and by the manual onFinish calls after a
            // cancel.
            mGetCode.setEnabled(true);
            mGetCode.setText(R.string.register_sms);
        }
    };

}
