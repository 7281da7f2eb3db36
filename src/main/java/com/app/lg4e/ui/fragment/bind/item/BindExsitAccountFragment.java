/*
 * Lets a user who arrived from a third-party login link that identity to an existing account by
 * entering a phone number and password. The Account passed in as the fragment parameter supplies
 * the avatar, the nickname and the identity fields. buildBindParams merges those fields with the
 * typed credentials into a map, which the Next button hands to the presenter's bindUser. When
 * onBindSuccess is called, the fragment logs in with the same phone and password. onLoginSuccess
 * then posts status code 1, opens the main screen and finishes the host activity.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calberel.app.R;


import common.app.ActivityRouter;
import common.app.base.view.RoundImageView;
import common.app.lg4e.entity.Account;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:已有账号，绑定
 */
public class BindExsitAccountFragment extends BaseFragment2<LoginPresenter> implements LoginView {

    @BindView(R.id.bind_iv_avatar)
    public RoundImageView mBindIvAvatar;
    @BindView(R.id.bind_phone)
    public EditText mBindPhone;
    @BindView(R.id.input_pwd)
    public EditText mInputPwd;
    @BindView(R.id.bind_next)
    public Button mBindNext;
    @BindView(R.id.bind_nick_name)
    public TextView mBindNickName;
    public Account account;
    public LoginPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_exist, container, false);
        // Views are bound before super.onCreateView runs, so the annotated fields are already set
        // for anything done during that call; mUnbinder keeps the binding so it can be released
        // later.
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void getBundleData(boolean initEvents) {
        // The argument is ignored and true is always passed up. account is only set when the
        // parameter is an Account; otherwise it stays null, and initViews and initEvents read it
        // without a check, so they depend on this having succeeded.
        super.getBundleData(true);
        if (mParamData instanceof Account) {
            //从第三方登录传递来的数据
            account = (Account) mParamData;
        }
    }

    @Override
    public void initViews() {
        // The new presenter is not stored here; the presenter field is filled only through accept,
        // and the click handler below calls presenter, so accept must have run before the button
        // is pressed.
        new LoginPresenterImpl(this);
        mBindNickName.setText(this.account.nickName);
    }

    @Override
    public void initEvents() {
        ImageLoadHelper.loadHeadImage(mActivity, account.ico, mBindIvAvatar);
        mBindNext.setOnClickListener(view -> {
            // A null map means validation failed and a message has already been shown, so nothing
            // is sent.
            Map params = buildBindParams();
            if (params == null) {
                return;
            }
            presenter.bindUser(params);
        });
    }

    /**
     * Returns null after showing a message if the phone or password is blank after trimming, so a
     * password of three spaces counts as empty. iscreate 0 marks binding to an existing account,
     * and the password goes into pass only after Md5Utils.encode.
     */
    public final Map buildBindParams() {
        String input_pwd = mInputPwd.getText().toString().trim();
        String phone = mBindPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg(R.string.user_patter_error);
            return null;
        }
        if (TextUtils.isEmpty(input_pwd)) {
            showMsg(R.string.user_pwd_error);
            return null;
        }
        Map params = new HashMap();
        params.put("iscreate", "0");
        params.put("type", account.type);
        params.put("openid", account.openid);
        params.put("name", phone);
        params.put("pass", Md5Utils.encode(input_pwd));
        params.put("nickname", account.nickName);
        params.put("logo", account.ico);
        params.put("sex", account.gender);
        params.put("unionid", account.unionid);
        return params;
    }

    @Override
    public void onBindSuccess() {
        // Reads the fields again rather than reusing the bind map, and passes the plain trimmed
        // password, not the encoded form that was placed in the map.
        String phone = mBindPhone.getText().toString().trim();
        String input_pwd = mInputPwd.getText().toString().trim();
        presenter.login(phone, input_pwd);
    }

    @Override
    public void accept(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoginSuccess() {
        // Status code 1 is posted on RxBus before the main screen is opened and this activity is
        // finished.
        RxBus.getInstance().post(new StatusCode(1));
        Activity activity = mActivity;
        activity.startActivity(ActivityRouter.getMainActivityIntent(activity));
        mActivity.finish();
    }

    @Override
    public void succeed(Object event) {
        // Codes 1 and 3 close the host activity; any other event or code is ignored.
        if (event instanceof StatusCode) {
            int code = ((StatusCode) event).code;
            if (1 == code || 3 == code) {
                mActivity.finish();
            }
        }
    }
}
