/*
 * Collects a new password twice and submits it with the phone number, SMS code, type and source
 * parsed from the fragment's comma-separated string parameter. getBundleData fills those fields.
 * initEvents creates the ResetPwdPresenterImpl, wires the back button and the two show/hide
 * toggles, and picks the hint and source from type. initViews checks both entries on the OK button
 * before calling resetPassword. onResetSuccess then opens the main screen, and views are bound
 * through ButterKnife in onCreateView.
 */
package com.app.lg4e.ui.fragment.resetpwd;

import app.ui.base.BaseFragment2;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.common.util.SpanUtils;

import app.resetpwd.presenter.ResetPwdPresenter;
import app.resetpwd.presenter.ResetPwdView;
import app.resetpwd.presenter.ResetPwdPresenterImpl;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calberel.app.R;


import common.app.ActivityRouter;

public class RestPwdFragment extends BaseFragment2<ResetPwdPresenter> implements ResetPwdView {
    @BindView(R.id.btn_left)
    public ImageView btnLeft;
    /**
     * phone, smsCode and type stay null unless the parameter splits into exactly 3 or 4 parts.
     */
    public String phone = null;
    public String smsCode = null;
    public String type = null;
    /**
     * Defaults to "4", is replaced by a fourth parameter part, and is forced to "3" in initEvents
     * whenever type is "2".
     */
    public String source = "4";
    @BindView(R.id.reset_pwd)
    public EditText mResetPwd;
    @BindView(R.id.reset_pwd2)
    public EditText mResetPwd2;
    @BindView(R.id.reset_pwd_ok)
    public Button mResetPwdOk;
    @BindView(R.id.reset_pwd_eye)
    public ImageView resetPwdEye;
    @BindView(R.id.reset_pwd2_eye)
    public ImageView resetPwd2Eye;
    /**
     * True while the first field shows plain text; each eye tap flips it after switching the
     * transformation.
     */
    public boolean pwdVisible = false;
    public boolean pwd2Visible = false;


    @Override
    public void onResetSuccess() {
        // Finishing the host activity after starting the main screen removes the reset form from
        // the back stack.
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        mActivity.finish();
    }

    /**
     * Removed from the decor view's tree observer in onDestroy.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;


    /**
     * Requires a non-empty string of at least 6 characters: "abc12" (5) fails, "abc123" passes,
     * null and "" fail.
     */
    public final boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 6;
    }

    @Override
    public void getBundleData(boolean isCreate) {
        // Always passes true to the superclass, whatever isCreate is.
        super.getBundleData(true);
        if (mParamData instanceof String) {
            // "p,c,1" gives 3 parts, so source keeps "4"; "p,c,1,5" also sets source to "5".
            // String.split drops trailing empties, so "p,c,1," is still 3 parts. Any other count
            // leaves every field unchanged.
            String[] param = ((String) mParamData).split(",");
            if (param != null && param.length == 3) {
                phone = param[0];
                smsCode = param[1];
                type = param[2];
            }
            if (param != null && param.length == 4) {
                phone = param[0];
                smsCode = param[1];
                type = param[2];
                source = param[3];
            }
        }
    }

    @Override
    public void initEvents() {
        new ResetPwdPresenterImpl(this);

        btnLeft.setOnClickListener(
                (View.OnClickListener) view -> mActivity.finish());

        // type must be non-null here because it is dereferenced directly. Type "2" selects the
        // repay-password hint and overrides source to "3", even when the parameter supplied a
        // fourth part.
        if (type.equals("2")) {
            source = "3";
            mResetPwd.setHint(SpanUtils.makeSizedText(getActivity(),R.string.repay_pwd, R.dimen.hintsize));
        } else {
            mResetPwd.setHint(SpanUtils.makeSizedText(getActivity(),R.string.reset_pwd, R.dimen.hintsize));
        }

        resetPwdEye.setOnClickListener(view -> {
            if (!pwdVisible) {
                // HideReturnsTransformationMethod shows the characters as typed;
                // PasswordTransformationMethod masks them again.
                mResetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                resetPwdEye.setImageResource(R.drawable.pwd_eye_open);
            } else {
                mResetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                resetPwdEye.setImageResource(R.drawable.pwd_eye_close);
            }
            pwdVisible = !pwdVisible;
            // Puts the cursor back at the end after the transformation change, so typing continues
            // where it left off.
            mResetPwd.setSelection(mResetPwd.getText().length());
            if (TextUtils.isEmpty(mResetPwd.getText().toString())) {
                mResetPwd.setText("");
            }
        });

        resetPwd2Eye.setOnClickListener(view -> {
            if (!pwd2Visible) {
                mResetPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                resetPwd2Eye.setImageResource(R.drawable.pwd_eye_open);
            } else {
                mResetPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                resetPwd2Eye.setImageResource(R.drawable.pwd_eye_close);
            }
            pwd2Visible = !pwd2Visible;
            mResetPwd2.setSelection(mResetPwd2.getText().length());
            if (TextUtils.isEmpty(mResetPwd2.getText().toString())) {
                mResetPwd2.setText("");
            }
        });
    }

    @Override
    public void initViews() {
        mResetPwdOk.setOnClickListener(view -> {
            // Trimming means surrounding spaces do not count toward the 6-character minimum, so "
            // abc12 " is rejected.
            String pwd = mResetPwd.getText().toString().trim();
            String pwd2 = mResetPwd2.getText().toString().trim();

            // One message covers too short, empty and mismatched entries alike.
            if(!isValidPassword(pwd)||!isValidPassword(pwd2)||!pwd.equals(pwd2)){
                showMsg(R.string.reset_pwd_err2_new);
                return;
            }
            ((ResetPwdPresenter) mPresenter).resetPassword(phone, pwd, smsCode, type,source);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rest_pwd, container, false);

        // The translucent status bar, with top-bar padding equal to the status bar height, applies
        // on every SDK except API 22.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(mActivity);
            view.findViewById(R.id.weichat_login_topbar).setPadding(0, StatusBarUtil.getStatusBarHeight(mActivity), 0, 0);
        }

        // 绑定到butterknife
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeOnGlobalLayoutListener exists only from API 16; older releases use the deprecated
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        } else {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
    }

}
