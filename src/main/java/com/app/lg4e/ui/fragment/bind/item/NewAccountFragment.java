/*
 * Lets a user who arrived from a third-party login create a new account tied to that identity,
 * using a phone number, a verification code, the password entered twice and an optional referral
 * code. The get-code button checks the phone and asks for confirmation in an InfoDialog. Only on
 * OK does it ask the presenter to send the code and start a 60-second countdown that keeps the
 * button disabled. The Next button validates every field and builds a bind map with iscreate 1,
 * which goes to the presenter's bindUser. After onBindSuccess the fragment logs in with the
 * entered phone and password.
 */
package com.app.lg4e.ui.fragment.bind.item;

import app.core.RxBus;
import app.ui.base.BaseFragment2;
import app.base.model.StatusCode;
import app.captcha.request.Md5Utils;
import app.media.picker.ImageLoadHelper;

import app.core2.login.flow.account.mvp.LoginPresenter;
import app.core2.login.flow.account.mvp.LoginPresenterImpl;
import app.core2.login.flow.account.mvp.LoginView;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.lg4e.ui.dialog.info.InfoDialog;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.base.view.RoundImageView;
import common.app.lg4e.entity.Account;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * @Description:新的账号，绑定
 */
public class NewAccountFragment extends BaseFragment2<LoginPresenter> implements LoginView {
    @BindView(R.id.bind_iv_avatar)
    public RoundImageView mBindIvAvatar;
    @BindView(R.id.bind_nick_name)
    public TextView mBindNickName;
    @BindView(R.id.bind_phone)
    public EditText mBindPhone;
    @BindView(R.id.ver_code)
    public EditText mVerCode;
    @BindView(R.id.get_code)
    public Button mGetCode;
    @BindView(R.id.code_layout)
    public RelativeLayout mCodeLayout;
    @BindView(R.id.input_pwd)
    public EditText mInputPwd;
    @BindView(R.id.input_pwd2)
    public EditText mInputPwd2;
    @BindView(R.id.bind_next)
    public Button mBindNext;
    @BindView(R.id.bind_reP)
    public EditText mBindReP;//推荐码
    public Account account;
    public LoginPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_create, container, false);
        // Binding happens before super.onCreateView so the view fields are already set during that
        // call.
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void getBundleData(boolean initEvents) {
        // The flag is ignored and true is passed up; account stays null unless the parameter is an
        // Account, and initViews and initEvents read it without a check.
        super.getBundleData(true);
        if (mParamData instanceof Account) {
            //第三方登录传递来的数据
            this.account = (Account) mParamData;
        }
    }

    @Override
    public void initViews() {
        // The presenter instance is not kept here; both click handlers use the field that accept
        // sets.
        new LoginPresenterImpl(this);
        mBindNickName.setText(this.account.nickName);
    }

    @Override
    public void initEvents() {
        ImageLoadHelper.loadHeadImage(mActivity, account.ico, mBindIvAvatar);
        mBindNext.setOnClickListener(view -> {
            Map params = buildBindParams();
            if (params == null) {
                return;
            }
            presenter.bindUser(params);
        });
        mGetCode.setOnClickListener(view -> {
            if (!checkPhone()) {
                return;
            }
            // phone is captured once so the dialog text and the OK action use the same value, even
            // if the field changes while the dialog is open.
            String phone = mBindPhone.getText().toString();
            InfoDialog dialog = new InfoDialog();
            dialog.setArguments(InfoDialog.newInstance(getString(R.string.code_tip), phone));
            dialog.setOkListener(() -> {
                presenter.sendVerifyCode(phone);
                // The shared timer starts and the button is disabled only after OK, so dismissing
                // the dialog leaves the button usable; onFinish re-enables it after 60 seconds.
                countDownTimer.start();
                mGetCode.setEnabled(false);
            });
            dialog.show(getChildFragmentManager(), dialog.getTag());
        });
    }

    /**
     * Checks the trimmed phone: a blank value gives one message, and anything other than exactly
     * eleven digits starting with 1 gives another. For example 13912345678 passes, while
     * 1391234567 (ten digits) and 23912345678 both fail.
     */
    public final boolean checkPhone() {
        String phone = mBindPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg(getString(R.string.phone_bind_code_err));
            return false;
        }
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        if (!pattern.matcher(phone).matches()) {
            showMsg(getString(R.string.phone_pattern_err));
            return false;
        }
        return true;
    }

    /**
     * All fields are read first and then checked in this order: phone, code, both passwords
     * present, then length and match. The first failure shows its message and returns null. A
     * password of 12345 fails for being under six characters, and abcdef against abcdeg fails for
     * not matching, both with the same message. The referral code is added only when it is
     * non-blank, and only the first password is encoded into pass.
     */
    public final Map buildBindParams() {
        String phone = mBindPhone.getText().toString().trim();
        String verCode = mVerCode.getText().toString().trim();
        String input_pwd = mInputPwd.getText().toString().trim();
        String input_pwd2 = mInputPwd2.getText().toString().trim();
        String intro = mBindReP.getText().toString().trim();//推荐码

        if (!checkPhone()) {
            return null;
        }
        if (TextUtils.isEmpty(verCode)) {
            showMsg(getString(R.string.input_ver_code));
            return null;
        }
        if (TextUtils.isEmpty(input_pwd) || TextUtils.isEmpty(input_pwd2)) {
            showMsg(getString(R.string.input_pwd));
            return null;
        }
        if (input_pwd.length() < 6 || !input_pwd.equals(input_pwd2)) {
            showMsg(getString(R.string.pwd_patter_error));
            return null;
        }
        Map params = new HashMap();
        params.put("iscreate", "1");
        params.put("type", account.type);
        params.put("openid", account.openid);
        params.put("name", phone);
        if (!TextUtils.isEmpty(intro)) {
            params.put("intro", intro);
        }
        params.put("pass", Md5Utils.encode(input_pwd));
        params.put("verify", verCode);
        params.put("nickname", account.nickName);
        params.put("logo", account.ico);
        params.put("sex", account.gender);
        params.put("unionid", account.unionid);
        return params;
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. onTick shows whole seconds by integer division, so
     * 59400 ms shows 59 followed by the time_text string; onFinish restores the button label and
     * enables the button again.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setText(millisUntilFinished / 1000 + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            mGetCode.setEnabled(true);
            mGetCode.setText(R.string.register_sms);
        }
    };

    @Override
    public void onBindSuccess() {
        String phone = mBindPhone.getText().toString().trim();
        String input_pwd = mInputPwd.getText().toString().trim();
        // Logs in with the plain trimmed password from the field, not the encoded value sent in
        // the bind map.
        presenter.login(phone, input_pwd);
    }

    @Override
    public void accept(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoginSuccess() {
        // Posts status code 1 on RxBus, then opens the main screen and finishes the host activity.
        RxBus.getInstance().post(new StatusCode(1));
        Activity activity = mActivity;
        activity.startActivity(ActivityRouter.getMainActivityIntent(activity));
        mActivity.finish();
    }

    @Override
    public void succeed(Object event) {
        if (event instanceof StatusCode) {
            int code = ((StatusCode) event).code;
            // Only codes 1 and 3 close the host activity.
            if (1 == code || 3 == code) {
                mActivity.finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onTick and onFinish from touching mGetCode after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
