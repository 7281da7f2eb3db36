/*
 * Screen for resetting the payment password with an SMS code sent to the phone number of the
 * account held in AppState. initViews reads that account, shows its number, enables the code
 * button and constructs the presenter with this view. initEvents wires two buttons: the code
 * button validates the number, asks for confirmation through InfoDialog, requests a code and
 * starts a 60-second countdown; the next button submits the code and the new password. The
 * presenter reports back through clearInput, onMobileChecked and onSuccess, and the shared
 * countDownTimer is reset by clearInput and cancelled in onDestroyView.
 */
package com.app.lg4e.ui.fragment.findPwd;

import app.core.AppState;
import app.base.model.StatusCode;
import app.ui.base.BaseFragment2;
import app.update.util.ToastUtil;

import module.account.login.ui.mvp.retrievepwd.RetrievePwdPresenter;
import module.account.login.ui.mvp.retrievepwd.RetrievePwdPresenterImpl;
import module.account.login.ui.mvp.retrievepwd.RetrievePwdView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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

import common.app.lg4e.entity.Account;
import common.app.ui.view.TitleBarView;

import java.util.regex.Pattern;

public class RetrievePayPwdFragment extends BaseFragment2<RetrievePwdPresenter> implements RetrievePwdView {

    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;
    @BindView(R.id.login_number)
    public TextView loginNumber;
    @BindView(R.id.retrieve_code)
    public EditText mRetrieveCode;
    @BindView(R.id.retrieve4code)
    public TextView mRetrieve4code;
    @BindView(R.id.newPwd)
    public EditText newPwd;
    @BindView(R.id.retrieve_next)
    public Button mRetrieveNext;

    /**
     * Null when AppState holds no account; phoneNumber then stays empty and the code button shows
     * an error instead of sending.
     */
    public Account currentAccount;
    public String phoneNumber = "";

    public static Intent getIntent(Context context) {
        return getEmptyIntent(context, RetrievePayPwdFragment.class.getName());
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms while the code button is disabled; for example, at
     * 42300 ms left onTick shows 42 followed by the time_text string, because the integer division
     * truncates.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mRetrieve4code.setText(millisUntilFinished / 1000 + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            mRetrieve4code.setEnabled(true);
            mRetrieve4code.setBackgroundResource(R.drawable.round_3f8ef7_15bg);
            mRetrieve4code.setText(R.string.register_sms);
        }
    };

    @Override
    public void clearInput(String tip) {
        // Calling onFinish by hand after cancel restores the button at once; cancel alone would
        // leave it disabled and still showing the last countdown text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        showMsg(tip);
    }

    @Override
    public void onMobileChecked() {
        mRetrieve4code.setBackgroundResource(R.drawable.round_3f8ef7_15bg);
        mRetrieve4code.setEnabled(true);
    }

    @Override
    public void onSuccess() {
        showMsg(R.string.find_pay_pwd_success);
        mActivity.finish();
    }

    @Override
    public void initViews() {
        currentAccount = AppState.getInstance().getAccount();
        if (currentAccount != null) {
            phoneNumber = currentAccount.account;
            loginNumber.setText("您绑定的手机号为:" + phoneNumber);
            mRetrieve4code.setEnabled(true);
            mRetrieve4code.setBackgroundResource(R.drawable.round_3f8ef7_15bg);
        }
        new RetrievePwdPresenterImpl(this);
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                mActivity.finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void initEvents() {
        mRetrieve4code.setOnClickListener(view -> {
            if (TextUtils.isEmpty(phoneNumber)) {
                showMsg(R.string.login_by_code_err);
                return;
            }
            // Accepts exactly 11 digits starting with 1: 13800000000 passes, while 1380000000 (10
            // digits) or 23800000000 fails.
            String regex = "^1[0-9]{10}$";
            if (!Pattern.compile(regex).matcher(phoneNumber).matches()) {
                showMsg(R.string.phone_pattern_err);
                return;
            }

            InfoDialog infoDialog = new InfoDialog();
            Bundle bundle = InfoDialog.newInstance(getString(R.string.code_tip), phoneNumber);
            infoDialog.setArguments(bundle);
            infoDialog.setOkListener(() -> {
                if (currentAccount == null) {
                    mPresenter.sendSmsCode(phoneNumber, 0);
                } else {
                    mPresenter.sendSmsCode("", 0);
                }

                // The countdown and the disabled state start only once the dialog is confirmed, so
                // dismissing the dialog leaves the button usable.
                countDownTimer.start();
                mRetrieve4code.setBackgroundResource(R.drawable.lin_daojis_bg);
                mRetrieve4code.setEnabled(false);
            });
            infoDialog.show(getChildFragmentManager(), infoDialog.getTag());

        });

        mRetrieveNext.setOnClickListener(view -> {
            String smsCode = mRetrieveCode.getText().toString();
            String paypwd = newPwd.getText().toString();
            // The checks run in order, so with both fields empty only the code prompt is shown;
            // the phone number is not re-validated on this path.
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.showDebounced(getString(R.string.register_code));
                return;
            } else if (TextUtils.isEmpty(paypwd)) {
                ToastUtil.showDebounced(getString(R.string.pwd_login_new_hint));
                return;
            }

            mPresenter.retrievePwd(phoneNumber, paypwd, smsCode, "2", "2");
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retrieve_pay_pwd, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks so onTick and onFinish no longer write to the code button after the view
        // is torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void succeed(Object object) {
        if (object instanceof StatusCode) {
            int code = ((StatusCode) object).code;
            // Only code 2 closes the screen here; onSuccess also finishes the activity, on its own
            // path.
            if (2 == code) {
                mActivity.finish();
            }
        }
    }
}
