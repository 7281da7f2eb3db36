/*
 * Runs the last password step of registration: it collects a login password and, when the incoming
 * request asks for it, a separate pay password, then submits the whole registration. The
 * RegisterRequest arrives through getBundleData. initViews wires validation and the submit button
 * and reads that request to show or hide the pay-password section, so the request must already be
 * set. The submit handler hashes the passwords with MD5 into the request, flattens it with
 * buildRequestParams and passes the map to mPresenter.registerUser, and onRegisterSuccess then
 * opens the main screen. Alongside this, a global-layout listener added in initEvents measures the
 * soft keyboard and saves its height, and onDestroy removes that listener.
 */
package com.app.lg4e.ui.fragment.register.setpwd;

import app.ui.base.BaseFragment2;
import app.common.util.DensityUtils;
import app.common.util.PrefsUtils;
import app.captcha.request.Md5Utils;
import app.common.util.DebugLog;

import app.register.flow.RegisterResultListener;
import app.register.flow.RegisterFlowView;
import app.register.flow.RegisterFlowPresenter;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calberel.app.R;


import common.app.ActivityRouter;
import common.app.im.pojo.RegisterRequest;

import java.util.HashMap;
import java.util.Map;

public class SetPwdFragment extends BaseFragment2<RegisterResultListener> implements RegisterFlowView {
    @BindView(R.id.regist_back)
    public ImageView mResetPwdTopbar;
    @BindView(R.id.reset_pwd)
    public EditText mResetPwd;
    @BindView(R.id.reset_pwd2)
    public EditText mResetPwd2;
    @BindView(R.id.reset_pwd_ok)
    public Button mResetPwdOk;
    @BindView(R.id.pay_pwd)
    public EditText mPayPwd;
    @BindView(R.id.repay_pwd)
    public EditText mRepayPwd;
    @BindView(R.id.paypwd_layout)
    public LinearLayout mPaypwdLayout;
    /**
     * Kept in a field so that onDestroy can remove the same listener instance that
     * registerKeyboardListener added to the decor view.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Holds the registration data gathered before this step. It stays null if the bundle parameter
     * was not Parcelable, yet buildRequestParams and the submit path dereference it.
     */
    public RegisterRequest registerRequest;

    @Override
    public void onRegisterSuccess() {
        // Finishing the host activity after starting the main one keeps the registration screens
        // off the back stack.
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        mActivity.finish();
    }

    public final boolean isPasswordValid(String pwd) {
        // A password counts as valid when it is non-empty and has at least six characters: "abc12"
        // fails and "abc123" passes. TextUtils.isEmpty treats null like empty.
        if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6) {
            return true;
        }
        return false;
    }

    /**
     * 获取虚拟按键栏高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final int getNavigationBarHeight() {
        // getMetrics reports the usable display height, which leaves out a navigation bar, while
        // getRealMetrics reports the full panel, so their difference is the bar height. For
        // example, 2340 real minus 2214 usable gives 126, and an equal or smaller real height
        // yields 0.
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;


        return 0;
    }

    //构建数据传输
    public final Map<String, String> buildRequestParams() {
        // Only non-empty values are sent, except agreement, which is always added as a string such
        // as "1". The login and pay passwords each go twice, as passwd_one/passwd_two and
        // pay_password/rePwd, with each pair taking the same stored hash. Each region code is
        // added only when its name is non-empty. registerRequest must be non-null here.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(registerRequest.getIntro())) {
            params.put("intro", registerRequest.getIntro());
        }
        if (!TextUtils.isEmpty(registerRequest.getNickname())) {
            params.put("nickname", registerRequest.getNickname());
        }
        if (!TextUtils.isEmpty(registerRequest.getMobile())) {
            params.put("mobile", registerRequest.getMobile());
        }
        if (!TextUtils.isEmpty(registerRequest.getVerify())) {
            params.put("verify_sms", registerRequest.getVerify());
        }
        if (!TextUtils.isEmpty(registerRequest.getPasswd_one())) {
            params.put("passwd_one", registerRequest.getPasswd_one());
            params.put("passwd_two", registerRequest.getPasswd_one());
        }
        if (!TextUtils.isEmpty(registerRequest.getPay_password())) {
            params.put("pay_password", registerRequest.getPay_password());
            params.put("rePwd", registerRequest.getPay_password());
        }
        if (!TextUtils.isEmpty(registerRequest.getUsername())) {
            params.put("username", registerRequest.getUsername());
        }
        params.put("agreement", "" + registerRequest.getAgreement());

        if (!TextUtils.isEmpty(registerRequest.getProvince())) {
            params.put("province", registerRequest.getProvince());
            params.put("province_code", registerRequest.getProvince_code());
        }

        if (!TextUtils.isEmpty(registerRequest.getCity())) {
            params.put("city", registerRequest.getCity());
            params.put("city_code", registerRequest.getCity_code());
        }

        if (!TextUtils.isEmpty(registerRequest.getCounty())) {
            params.put("county", registerRequest.getCounty());
            params.put("county_code", registerRequest.getCounty_code());
        }

        if (!TextUtils.isEmpty(registerRequest.getTown())) {
            params.put("town", registerRequest.getTown());
            params.put("town_code", registerRequest.getTown_code());
        }

        if (!TextUtils.isEmpty(registerRequest.getAddress())) {
            params.put("address", registerRequest.getAddress());
        }
        return params;
    }

    /**
     * Keyboard height is the root view height minus the bottom of the visible frame, less the
     * navigation bar on API 20 and above. For example, a root of 2340, a frame bottom of 1400 and
     * a bar of 126 give 814.
     */
    public final int getSoftInputHeight() {
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        //获取软件盘的高度
        int softInputHeight = screenHeight - r.bottom;
        //SDK_INT是会随着系统的升级而升级的。

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // When SDK Level >= 20, the softInputHeight will contain the height of softButtonsBar (if has)
            softInputHeight = softInputHeight - getNavigationBarHeight();
        }

        // A negative result is only logged and is still returned. Only a positive result
        // overwrites the stored keyBoardHeight preference, so zero leaves an earlier value in
        // place.
        if (softInputHeight < 0) {
            DebugLog.logError("SetPwdFragment", "EmotionKeyboard--Warning: value of softInputHeight is below zero!");
        }
        if (softInputHeight > 0) {
            PrefsUtils.edit(mActivity).putInt("keyBoardHeight", softInputHeight).apply();
        }
        return softInputHeight;
    }


    public final void registerKeyboardListener() {
        // Runs on every layout pass of the decor view, not only on keyboard changes, so the height
        // is measured and saved again each time the keyboard is judged open.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = DensityUtils.getScreenHeight(mActivity);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int mainInvisibleHeight = screenHeight - (rect.bottom - rect.top);

                //若不可视区域高度大于1/3屏幕高度，则键盘显示
                boolean isKeyboardShowing = mainInvisibleHeight > screenHeight / 3;

                //记录键盘高度
                if (isKeyboardShowing) {
                    // Reached only when more than a third of the screen is hidden. With a screen
                    // height of 2340 the threshold is 780, so a visible frame from 0 to 1400 hides
                    // 940 and qualifies.
                    getSoftInputHeight();
                }
            }
        };

        // Attached to the activity's decor view rather than to this fragment's view, so it stays
        // registered after the fragment's views go, until onDestroy removes it.
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void getBundleData(boolean more) {
        // The argument is ignored, and true is always passed up.
        super.getBundleData(true);
        // Any Parcelable is cast to RegisterRequest, so a different Parcelable type throws
        // ClassCastException, while a non-Parcelable value leaves registerRequest null.
        if (mParamData instanceof Parcelable) {
            registerRequest = (RegisterRequest) mParamData;
        }
    }

    @Override
    public void initEvents() {
        new RegisterFlowPresenter(this);
        // The back arrow closes the whole host activity, not only this fragment.
        mResetPwdTopbar.setOnClickListener(v -> mActivity.finish());
        registerKeyboardListener();
    }

    @Override
    public void initViews() {

        // The submit button starts disabled and is enabled only by the watcher below. That watcher
        // looks at the first password field alone and at untrimmed text, and the click handler
        // repeats the checks on trimmed values of both fields.
        mResetPwdOk.setEnabled(false);
        mResetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString();
                if (isPasswordValid(pwd)) {
                    mResetPwdOk.setEnabled(true);
                    mResetPwdOk.setBackgroundResource(R.drawable.default_btn_bg);
                } else {
                    mResetPwdOk.setEnabled(false);
                    mResetPwdOk.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }
        });
        // Checks run in this order: both login passwords are valid, then they are equal, then,
        // when showPayPwd is 1, both pay passwords are valid and equal, and finally the login
        // password differs from the pay password. Each failure shows a message and returns before
        // anything is sent.
        mResetPwdOk.setOnClickListener(v -> {
            String pwd = mResetPwd.getText().toString().trim();
            String repwd = mResetPwd2.getText().toString().trim();
            DebugLog.logDebug("log", "pwd1 equals pwd2: " + pwd.equals(repwd));
            if (isPasswordValid(pwd) && isPasswordValid(repwd)) {
                if (pwd.equals(repwd)) {
                    if (registerRequest != null && registerRequest.getShowPayPwd() == 1) {
                        String pwd1 = mPayPwd.getText().toString().trim();
                        String repwd1 = mRepayPwd.getText().toString().trim();
                        if (!isPasswordValid(pwd1) || !isPasswordValid(repwd1)) {
                            showMsg("资金密码长度至少6位");
                            return;
                        } else {
                            if (pwd1.equals(repwd1)) {
                                // The pay password's hash is written into registerRequest at this
                                // point, before the comparison with the login password below, so
                                // an attempt refused by that comparison still leaves it set.
                                String mdpwd = Md5Utils.encode(pwd1);
                                registerRequest.setPay_password(mdpwd);
                            } else {
                                showMsg("资金密码不一致，请重新输入");
                                return;
                            }
                        }
                        // Compares plaintext values, so identical login and pay passwords are
                        // refused.
                        if (pwd.equals(pwd1)) {
                            showMsg(getString(R.string.app_string_56));
                            return;
                        }
                    }
                    // Submitting counts as accepting the agreement, so the flag is set to 1 before
                    // the map is built.
                    registerRequest.setAgreement(1);
                    String md5Pwd = Md5Utils.encode(pwd);
                    registerRequest.setPasswd_one(md5Pwd);

                    // The login name is the mobile number, falling back to username when no mobile
                    // number is present.
                    String username = registerRequest.getMobile();
                    if (TextUtils.isEmpty(username)) {
                        username = registerRequest.getUsername();
                    }
                    Map<String, String> params = buildRequestParams();
                    // The map carries MD5 hashes, while the plaintext login password and the
                    // chosen name go to registerUser as separate arguments.
                    mPresenter.registerUser(params, username, pwd);
                } else {
                    showMsg("登录密码不一致，请重新输入");
                }
            } else {
                showMsg("密码长度至少6位");
            }
        });
        // With no request, the pay-password section keeps the visibility set in the layout.
        if (registerRequest != null) {
            if (registerRequest.getShowPayPwd() == 1) {
                mPaypwdLayout.setVisibility(View.VISIBLE);
            } else {
                mPaypwdLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_set_pwd, container, false);
        // The binding is kept in mUnbinder so the views can be released later.
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeOnGlobalLayoutListener exists only from API 16, so older devices need the earlier
        // removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        } else {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
    }
}
