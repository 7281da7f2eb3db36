/*
 * Screen where the signed-in user re-confirms identity before changing security settings.
 * initViews masks the account phone, enables the send-code button only while a login password is
 * typed, and lets the user toggle password visibility. Sending a code first passes isInputValid,
 * then a confirmation dialog whose OK handler requests the SMS and starts a sixty-second countdown
 * that holds the button disabled. Submitting sends the hashed login password and the typed code to
 * verifyIdentity; on success the returned code is forwarded to SettingSecurityActivity and this
 * screen finishes. Pending requests are tracked in disposables, which onDestroy disposes.
 */
package com.app.my.settingsecurity;

import app.core.AppState;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.lg4e.model.LoginDataRepository;
import com.app.lg4e.ui.dialog.info.InfoDialog;
import com.app.pojo.CheckBean;
import com.calberel.app.R;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;

import app.api.user.UserApi;
import app.net.rx.ApiObserver;
import app.pay.password.PayPasswordChecker;
import app.captcha.request.Md5Utils;
import app.update.util.ToastUtil;
import app.core.callback.sms.SmsSentCallback;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Views below are filled by ButterKnife.bind in initViews, so they are null until then.
 */
public class CheckPhoneActivity extends BaseActivity {

    @BindView(R.id.userphone)
    public TextView userphone;
    @BindView(R.id.register4code)
    public Button mRegister4code;
    @BindView(R.id.register_code)
    public EditText mRegisterCode;
    @BindView(R.id.paypwd)
    public EditText paypwd;
    @BindView(R.id.login_pwd)
    public EditText loginPwd;
    @BindView(R.id.register_next)
    public Button registerNext;
    @BindView(R.id.reset_pwd_eye)
    public ImageView resetPwdEye;
    /**
     * Set in initViews and used only by the dialog's OK handler to request the SMS code.
     */
    public LoginDataRepository loginDataRepository;
    public UserApi verifyService = new UserApi();
    /**
     * Handed to each ApiObserver and disposed in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Used to round-trip the response's untyped data through JSON into a CheckBean.
     */
    public Gson jsonParser = new Gson();
    /**
     * Tracks whether loginPwd currently shows plain text; starts hidden.
     */
    public boolean passwordVisible = false;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        loginDataRepository = LoginDataRepository.getInstance();
        // Masking keeps the first three and last four characters, e.g. 13812345678 becomes
        // 138****5678; a phone of four characters or fewer leaves the label as laid out.
        String phone = AppState.getInstance().getAccount().getAccount();
        if (phone != null && phone.length() > 4) {
            userphone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
        }
        // Starts disabled because loginPwd is empty; the watcher below enables it once text is
        // typed.
        mRegister4code.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads loginPwd directly, not s, so the result reflects the password field's
                // current content after each edit.
                if (TextUtils.isEmpty(loginPwd.getText().toString())) {
                    mRegister4code.setTextColor(getResources().getColor(R.color.default_text_three_color));
                    mRegister4code.setEnabled(false);
                } else {
                    mRegister4code.setTextColor(getResources().getColor(R.color.default_stress_color));
                    mRegister4code.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        loginPwd.addTextChangedListener(textWatcher);
        // Each tap swaps between a plain-text and a masked transformation and the matching eye
        // icon, then flips passwordVisible.
        resetPwdEye.setOnClickListener(v -> {
            if (!passwordVisible) {
                loginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                resetPwdEye.setImageResource(R.drawable.pwd_eye_open);
            } else {
                loginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                resetPwdEye.setImageResource(R.drawable.pwd_eye_close);
            }
            passwordVisible = !passwordVisible;
            // Places the cursor at the end of the text after the display change.
            loginPwd.setSelection(loginPwd.getText().length());
            if (TextUtils.isEmpty(loginPwd.getText().toString())) {
                loginPwd.setText("");
            }
        });
    }

    /**
     * Returns false with no message when there is no account; otherwise the account must look like
     * an 11-digit number starting with 1.
     */
    public final boolean isInputValid() {
        if (AppState.getInstance().getAccount() == null) {
            return false;
        }

        String pwd = loginPwd.getText().toString().trim();
        if (pwd == null) {
            ToastUtil.showDebounced("登录密码不允许为空");
            return false;
        }

        String paypwd1 = paypwd.getText().toString().trim();
        if (paypwd1 == null) {
            ToastUtil.showDebounced("支付密码不允许为空");
            return false;
        }

        // Matches e.g. 13812345678; anything with a different first digit, length or a non-digit
        // fails and shows phone_pattern_err.
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        if (!pattern.matcher(AppState.getInstance().getAccount().getAccount()).matches()) {
            ToastUtil.showStringRes(R.string.phone_pattern_err);
            return false;
        }
        return true;
    }

    /**
     * Runs the pay password check on entry; the callback ignores its outcome, so this screen
     * proceeds either way.
     */
    @Override
    public void initData() {
        super.initData();
        PayPasswordChecker payPasswordChecker = new PayPasswordChecker(CheckPhoneActivity.this);
        payPasswordChecker.checkPayPassword(new PayPasswordChecker.PayPasswordCallback() {
            @Override
            public void onResult(boolean isSuccess) {

            }
        }, true);
    }

    /**
     * One handler for back, send-code and submit, chosen by the clicked view's id.
     */
    @OnClick({R.id.imgBack, R.id.register4code, R.id.register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.register4code:
                if (!isInputValid()) {
                    return;
                }
                String phone = AppState.getInstance().getAccount().getAccount().trim();
                if (phone == null) {
                    return;
                }
                // The dialog shows the full unmasked phone with the code_tip text; nothing is sent
                // unless the user confirms.
                InfoDialog dialog = new InfoDialog();
                dialog.setArguments(InfoDialog.newInstance(getString(R.string.code_tip), phone));
                dialog.setOkListener(() -> {
                    // After the request is issued the countdown starts and the button is disabled,
                    // so a second request cannot be sent until onFinish re-enables it.
                    loginDataRepository.getVerify("", 0, new SmsSentCallback(this));
                    countDownTimer.start();
                    mRegister4code.setTextColor(getResources().getColor(R.color.default_text_three_color));
                    mRegister4code.setEnabled(false);
                });
                dialog.show(getSupportFragmentManager(), dialog.getTag());
                break;
            case R.id.register_next:
                if (!isInputValid()) {
                    return;
                }
                String loginPwdStr = loginPwd.getText().toString();
                // Despite its name, paypwdStr is the SMS code from mRegisterCode and is sent as
                // the verify value.
                String paypwdStr = mRegisterCode.getText().toString().trim();

                if (TextUtils.isEmpty(loginPwdStr)) {
                    ToastUtil.showDebounced("请输入登录密码");
                    return;
                }
                if (TextUtils.isEmpty(paypwdStr)) {
                    ToastUtil.showStringRes(R.string.register_code);
                    return;
                }
                loadingDialog.showDialog();
                // TreeMap keeps the keys sorted, so password precedes verify in the request map.
                Map<String, Object> param = new TreeMap<>();
                // Only the MD5 of the login password is sent, never the typed text.
                param.put("password", Md5Utils.encrypt(loginPwdStr));
                param.put("verify", paypwdStr);

                // Results are observed on the main thread because handleResult dismisses a dialog,
                // shows toasts and starts an activity.
                verifyService.verifyIdentity(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiObserver<BaseEntity>(CheckPhoneActivity.this, disposables) {
                            @Override
                            public void handleResult(BaseEntity entity) {
                                loadingDialog.dismissDialog();
                                // Status 1 means the identity was accepted; any other status shows
                                // the server's info text and leaves the user here to retry.
                                if (entity.getStatus() == 1) {
                                    // getData is serialised back to JSON and parsed as CheckBean,
                                    // turning the untyped payload into a typed object to read the
                                    // code.
                                    CheckBean checkBean = jsonParser.fromJson(jsonParser.toJson(entity.getData()), CheckBean.class);
                                    Intent intent = new Intent(CheckPhoneActivity.this, SettingSecurityActivity.class);
                                    intent.putExtra("code", checkBean.getCode());
                                    startActivity(intent);
                                    // Finishing removes this screen, so back from
                                    // SettingSecurityActivity does not return to it.
                                    finish();
                                } else {
                                    ToastUtil.showDebounced(entity.getInfo());
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_check_phone);
    }

    /**
     * Disposing after super.onDestroy stops any pending verifyIdentity result from reaching
     * handleResult once the views are gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Counts sixty seconds in one-second ticks.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds, e.g. 59000 ms remaining shows 59 followed by
            // time_text.
            mRegister4code.setText(millisUntilFinished / 1000 + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            // Restores the button's enabled state, colour and label once the wait ends.
            mRegister4code.setEnabled(true);
            mRegister4code.setTextColor(getResources().getColor(R.color.default_stress_color));
            mRegister4code.setText(R.string.register_sms);
        }
    };
}
