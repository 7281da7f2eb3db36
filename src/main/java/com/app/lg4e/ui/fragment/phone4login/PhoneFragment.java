/*
 * Runs the SMS-code login screen: the user enters a phone number, requests a verification code,
 * then logs in with the number and the code. Listeners set up in initEvents pass user actions to
 * the LoginSmsPresenter in mPresenter, and results come back through onLoginSuccess and
 * onLoginFailed. The code button and a 60-second CountDownTimer share state: confirming a code
 * request disables the button and starts the timer, and the timer's finish re-enables it.
 */
package com.app.lg4e.ui.fragment.phone4login;

import app.core.RxBus;
import app.ui.base.BaseFragment2;
import app.base.model.StatusCode;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import module.login.core.auth.PhoneValidator;
import module.account.login.ui.mvp.sms.LoginSmsPresenterImpl;
import module.account.login.ui.mvp.sms.LoginSmsView;
import module.account.login.ui.mvp.sms.LoginSmsPresenter;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.lg4e.ui.dialog.info.InfoDialog;
import com.calberel.app.R;

import common.app.ActivityRouter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneFragment extends BaseFragment2<LoginSmsPresenter> implements LoginSmsView {
    @BindView(R.id.btn_left)
    public View btn_left;
    @BindView(R.id.ver_phone)
    public EditText mVerPhone;
    @BindView(R.id.ver_code)
    public EditText mVerCode;
    @BindView(R.id.ver4code)
    public TextView mVer4code;
    @BindView(R.id.ver_login)
    public Button mVerLogin;
    /**
     * Phone number taken from the fragment's parameter data; initViews copies it into the phone
     * field. The listeners' locals named phone shadow it and read the text field instead.
     */
    public String phone;

    /**
     * Posts StatusCode(3) on the RxBus before opening the main activity and finishing the host
     * activity.
     */
    @Override
    public void onLoginSuccess() {
        RxBus.getInstance().post(new StatusCode(3));
        Activity mActivity = this.mActivity;
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        this.mActivity.finish();
    }

    @Override
    public void onLoginFailed() {
        mVer4code.setTextColor(getColor(R.color.invitate_ok));
        mVer4code.setEnabled(true);
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms; integer division truncates, so 42500 ms left
     * shows 42 followed by the time_text string.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mVer4code.setText(millisUntilFinished / 1000 + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            mVer4code.setEnabled(true);
            mVer4code.setText(R.string.register_sms);
        }
    };

    @Override
    public void getBundleData(boolean hasBundle) {
        super.getBundleData(hasBundle);
        if (mParamData instanceof String)
            phone = (String) mParamData;
    }

    @Override
    public void initEvents() {
        mVerLogin.setOnClickListener(v -> {
            String phone = mVerPhone.getText().toString();
            String verCode = mVerCode.getText().toString();
            // The error message appears only when both fields are empty; if either has text, both
            // values go to the presenter as entered.
            if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(verCode)) {
                showMsg(R.string.login_phone_err);
            } else {
                mPresenter.login(phone, verCode);
            }
        });
        mVer4code.setOnClickListener(v -> {
            String phone = mVerPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showMsg(R.string.login_by_code_err);
                return;
            } else {
                // Accepts exactly 11 digits starting with 1, for example 12345678901; ten digits
                // or any embedded space fails and shows phone_pattern_err.
                Pattern p = Pattern.compile("^1[0-9]{10}$");
                Matcher m = p.matcher(phone);
                boolean isMatch = m.matches();
                if (!isMatch) {
                    showMsg(R.string.phone_pattern_err);
                    return;
                }
            }
            InfoDialog infoDialog = new InfoDialog();
            infoDialog.setArguments(InfoDialog.newInstance(getString(R.string.code_tip), phone));
            // The SMS is sent only after the user confirms the dialog; disabling the button keeps
            // it from being tapped again until the countdown finishes.
            infoDialog.setOkListener(() -> {
                mVer4code.setEnabled(false);
                mPresenter.sendSmsCode(phone);
                countDownTimer.start();

            });
            infoDialog.show(getChildFragmentManager(), infoDialog.getTag());

        });
        mVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = mVerPhone.getText().toString();
                String verCode = mVerCode.getText().toString();
                // Login is enabled only when both fields are non-empty; the phone watcher repeats
                // this check so editing either field updates the button.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verCode)) {
                    mVerLogin.setEnabled(false);
                    mVerLogin.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                } else {
                    mVerLogin.setEnabled(true);
                    mVerLogin.setBackgroundResource(R.drawable.default_btn_bg);
                }
            }
        });
        mVerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any phone edit disables the code button and sets its colour to invitate_un_ok;
                // in this class it is enabled again only by onLoginFailed or the countdown's
                // onFinish.
                mVer4code.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mVer4code.setTextColor(getColor(R.color.invitate_un_ok));
            }

            @Override
            public void afterTextChanged(Editable s) {
                String check = mVerPhone.getText().toString().trim();
                // The presenter checks the number only once PhoneValidator accepts the trimmed
                // text, so partial input sends no request.
                if (PhoneValidator.isPhoneNumber(check)) {
                    mPresenter.checkMobile(check);
                }
                String phone = mVerPhone.getText().toString();
                String verCode = mVerCode.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verCode)) {
                    mVerLogin.setEnabled(false);
                    mVerLogin.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                } else {
                    mVerLogin.setEnabled(true);
                    mVerLogin.setBackgroundResource(R.drawable.default_btn_bg);
                }
            }
        });
    }

    @Override
    public void initViews() {
        mVerPhone.setText(phone);
        new LoginSmsPresenterImpl(this);
        btn_left.setOnClickListener(v -> mActivity.finish());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_phone, container, false);
        // On every API level except 22 the status bar is made translucent and the top bar is
        // padded by its height, so content is not drawn under it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(mActivity);
            v.findViewById(R.id.weichat_login_topbar).setPadding(0, StatusBarUtil.getStatusBarHeight(mActivity), 0, 0);
        }
        // ButterKnife.bind fills the @BindView fields through PhoneFragment_ViewBinding; the
        // returned Unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep updating mVer4code after the
        // fragment is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
