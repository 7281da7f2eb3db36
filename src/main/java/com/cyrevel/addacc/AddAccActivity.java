/*
 * Screen that collects a phone number and password and asks the view model to bind that account.
 * The next button checks both fields and then calls bindAccount. The result comes back separately
 * through the view model's postResult, which afterInit observes. A true result shows a toast,
 * posts a PopupItem on RxBus and closes the screen. The eye icon toggles whether the password is
 * masked.
 */
package com.cyrevel.addacc;

import app.account.AccountViewModel;
import app.common.util.ClickThrottle;
import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.update.util.ToastUtil;

import androidx.lifecycle.Observer;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.calberel.app.R;


import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

public class AddAccActivity extends BaseActivity<AccountViewModel> {
    @BindView(R.id.titabar)
    public TitleBarView titabar;
    @BindView(R.id.retrieve_phone)
    public EditText retrievePhone;
    @BindView(R.id.login_pwd)
    public EditText loginPwd;
    @BindView(R.id.weichat_login_pwd_eye)
    public ImageView weichatLoginPwdEye;
    @BindView(R.id.phone_find_lin)
    public LinearLayout phoneFindLin;
    @BindView(R.id.retrieve_next)
    public Button retrieveNext;
    /**
     * False while the password is masked; it is read before being flipped, so the first tap
     * reveals the text.
     */
    public boolean isLoginEye = false;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_add_account;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // The translucent status bar is applied on every API level except LOLLIPOP_MR1.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(AddAccActivity.this);
        }
        retrieveNext.setOnClickListener(v -> {
            // Taps the throttle judges too rapid are dropped, so one burst of clicks sends only
            // one bind request.
            if (ClickThrottle.isRapidClick())
                return;
            String phone = retrievePhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                // An empty field shows that field's own hint as the toast, so the hint text
                // doubles as the prompt.
                ToastUtil.showDebounced(retrievePhone.getHint().toString());
                return;
            }
            String pwd = loginPwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showDebounced(loginPwd.getHint().toString());
                return;
            }
            // Reached only when both fields are non-empty; the outcome arrives later through
            // postResult.
            getViewModel().bindAccount(phone, pwd, true);
        });
        weichatLoginPwdEye.setOnClickListener(v -> {
            if (!isLoginEye) {
                loginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                weichatLoginPwdEye.setImageResource(R.drawable.pwd_eye_open);

            } else {
                loginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                weichatLoginPwdEye.setImageResource(R.drawable.pwd_eye_close);
            }
            isLoginEye = !isLoginEye;
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().observe(getViewModel().postResult, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // A false result is ignored and the screen stays open for another try.
                if (result) {
                    ToastUtil.showDebounced("绑定成功");
                    RxBus.getInstance().post(new PopupItem(51));
                    finish();
                }
            }
        });
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
