/*
 * Lets the user set or change the payment password, adapting the screen to whether one already
 * exists. After init it asks PayPwdViewModel to check the current pay password. The userInfo
 * observer then shows or hides the old-password row and sets hasPayPassword, which both checkInput
 * and submitPwd read. When set is tapped, the validated fields go through Md5Utils.encrypt into a
 * sorted map for resetPayPwd, and a non-null resetResult stores its guid as the access token and
 * closes the screen. The wangjimima view opens the pay-password retrieve flow only when the
 * account has a value; otherwise a dialog offers BindMobile.
 */
package com.app.my.reset_paw;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.update.util.ToastUtil;
import app.captcha.request.Md5Utils;
import app.dialog.MessageDialog;
import feature.mine.ui.password.PayPwdViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lg4e.ui.fragment.findPwd.RetrievePayPwdFragment;
import com.app.my.BindMobile;
import com.app.pojo.ResetPwdResultBean;
import com.calberel.app.R;

import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;

import java.util.Map;
import java.util.TreeMap;

public class ResetPayPwdActivity extends BaseActivity<PayPwdViewModel> implements View.OnClickListener {


    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.oldPwd)
    public EditText oldPwd;
    @BindView(R.id.newPwd)
    public EditText newPwd;
    @BindView(R.id.reNewPwd)
    public EditText reNewPwd;
    @BindView(R.id.wangjimima)
    public TextView wangjimima;
    @BindView(R.id.set)
    public TextView set;
    @BindView(R.id.old_pay_pwd_layout)
    public LinearLayout old_pay_pwd_layout;

    public Intent nextIntent;

    /**
     * Starts false, so until userInfo delivers a value the screen acts as if no pay password
     * exists: the old field is not required and oldPwd is not sent.
     */
    public boolean hasPayPassword = false;   //是否设置过支付密码
    public String verifySms = "";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_reset_pay_pwd;
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        // Null when the extra is absent; submitPwd leaves verify_sms out for both null and empty
        // values.
        verifySms = getIntent().getStringExtra("verifySms");
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Starts the lookup whose answer arrives through userInfo and decides hasPayPassword.
        getViewModel().checkPayPwdSet();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // With no stored account, the name view keeps its layout text, because no fallback is set
        // here.
        if (AppState.getInstance().getAccount() != null) {
            userName.setText(AppState.getInstance().getAccount().userName);
        }
        wangjimima.setOnClickListener(this);
        set.setOnClickListener(this);
        observeResults();
    }

    /**
     * When no account value is stored, this returns null and shows the bind dialog.
     */
    public final String getBoundAccount() {
        Account account = AppState.getInstance().getAccount();
        if ((account == null || TextUtils.isEmpty(account.account))) {
            showBindMobileDialog();
            return null;
        }
        return account.account;
    }

    public final void showBindMobileDialog() {
        MessageDialog dialog = new MessageDialog(this, getString(R.string.transfer_bind_mobile));
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                nextIntent = new Intent(ResetPayPwdActivity.this, BindMobile.class);
                startActivity(nextIntent);
                dialog.dismiss();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.setYesText(getString(R.string.to_bind));
        dialog.show();
    }


    /**
     * Every missing-field case shares one toast; only the mismatch and length checks have their
     * own. The old field counts only when hasPayPassword is true. Example: with hasPayPassword
     * false, an empty old field, and new and repeat both "123456", the method returns true; with
     * hasPayPassword true and the old field empty, the pwd_login_update_suggest toast shows.
     */
    public final boolean checkInput() {
        String oldPwdStr = oldPwd.getText().toString().trim();
        String newPwdStr = newPwd.getText().toString().trim();
        String reNewPwdStr = reNewPwd.getText().toString().trim();

        if (!TextUtils.isEmpty(newPwdStr) && !TextUtils.isEmpty(reNewPwdStr)
                && ((hasPayPassword && !TextUtils.isEmpty(oldPwdStr)) || !hasPayPassword)) {
            if (!newPwdStr.equals(reNewPwdStr)) {
                ToastUtil.showDebounced(getString(R.string.pwd_login_diff_suggest));
                return false;
            }

            if (newPwdStr.length() < 6) {
                ToastUtil.showDebounced(getString(R.string.pwd_login_at_suggest));
                return false;
            }

        } else {
            ToastUtil.showDebounced(getString(R.string.pwd_login_update_suggest));
            return false;
        }

        return true;
    }

    public final void observeResults() {
        getViewModel().observe(getViewModel().userInfo, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Any non-empty pay_password in the user info means a pay password is already set;
                // a null userInfo counts as none.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getPay_password())) {
                    old_pay_pwd_layout.setVisibility(View.VISIBLE);
                    hasPayPassword = true;
                } else {
                    old_pay_pwd_layout.setVisibility(View.GONE);
                    hasPayPassword = false;
                }
            }
        });
        getViewModel().observe(getViewModel().resetResult, new Observer<ResetPwdResultBean>() {
            @Override
            public void onChanged(ResetPwdResultBean resultBean) {
                // A null result does nothing here: no toast is shown and the screen stays open.
                if (resultBean != null) {
                    AppState.getInstance().getAccount().setAccessToken(resultBean.getGuid());
                    ToastUtil.showDebounced(getString(R.string.pwd_update_success));
                    finish();
                }
            }
        });
    }

    public final void submitPwd() {
        Map<String, Object> map = new TreeMap<>();
        // oldPwd is sent only when a pay password exists, the same rule checkInput uses for
        // requiring it.
        if (hasPayPassword) {
            map.put("oldPwd", Md5Utils.encrypt(oldPwd.getText().toString().trim()));
        }
        map.put("newPwd", Md5Utils.encrypt(newPwd.getText().toString().trim()));
        map.put("rePwd", Md5Utils.encrypt(reNewPwd.getText().toString().trim()));
        map.put("type", "pay");
        // When verifySms is null or empty, verify_sms is left out entirely instead of being sent
        // blank.
        if (!TextUtils.isEmpty(verifySms)) {
            map.put("verify_sms", verifySms);
        }
        getViewModel().resetPayPwd(map);
    }

    @Override
    public void onClick(View v) {
        // The view id is matched with an if chain, so taps from any other view are ignored.
        if (v.getId() == R.id.wangjimima) {
            if (!TextUtils.isEmpty(getBoundAccount())) {
                nextIntent = RetrievePayPwdFragment.getIntent(this);
                startActivity(nextIntent);
            }
        } else if (v.getId() == R.id.set) {
            if (checkInput()) {
                submitPwd();
            }
        }
    }
}
