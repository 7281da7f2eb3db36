/*
 * Lets a signed-in user change the login password: the screen shows the current account name,
 * validates the three password fields when update is tapped, and hands a sorted parameter map to
 * ResetLoginPwdViewModel.resetLoginPwd. The outcome arrives later through the view model's
 * resetResult, which initView subscribes to through observeResetResult. A non-null result stores
 * its guid as the account's access token, posts PopupItem(13) on RxBus and closes the screen. The
 * verifySms extra read in beforeInit goes into the request unchanged. The wangjimima view opens
 * the retrieve-password flow only when the stored account has a non-empty account value; otherwise
 * a dialog offers to open BindMobile.
 */
package com.app.my.reset_paw;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.core.RxBus;
import app.update.util.ToastUtil;
import app.captcha.request.Md5Utils;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import feature.mine.ui.password.ResetLoginPwdViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.app.my.BindMobile;
import com.app.pojo.ResetPwdResultBean;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;

import java.util.Map;
import java.util.TreeMap;

public class ResetLoginPwdMvvm extends BaseActivity<ResetLoginPwdViewModel> implements View.OnClickListener {


    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.oldPwd)
    public TextView oldPwd;
    @BindView(R.id.newPwd)
    public TextView newPwd;
    @BindView(R.id.reNewPwd)
    public TextView reNewPwd;
    @BindView(R.id.wangjimima)
    public TextView wangjimima;
    @BindView(R.id.update)
    public TextView update;

    /**
     * Holds the last Intent started from this screen, either BindMobile or the retrieve-password
     * intent, and is overwritten on each navigation.
     */
    public Intent nextIntent;
    public String verifySms = "";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_reset_login_pwd_mvvm;
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        // getStringExtra returns null when the launching Intent has no verifySms extra, so in that
        // case the empty default is replaced by null.
        verifySms = getIntent().getStringExtra("verifySms");
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // With no stored account, the name view shows R.string.zanweidenglu instead of a user
        // name.
        if (AppState.getInstance().getAccount() != null) {
            userName.setText(AppState.getInstance().getAccount().userName);
        } else {
            userName.setText(getString(R.string.zanweidenglu));
        }
        update.setOnClickListener(this);
        wangjimima.setOnClickListener(this);
        // The observer is registered in the same call that sets the click listeners, so it is in
        // place before any update tap can send a request.
        observeResetResult();
    }

    public final void observeResetResult() {
        getViewModel().observe(getViewModel().resetResult, new Observer<ResetPwdResultBean>() {
            @Override
            public void onChanged(ResetPwdResultBean resultBean) {
                if (resultBean != null) {
                    // The returned guid becomes the account's access token before the screen
                    // finishes.
                    AppState.getInstance().getAccount().setAccessToken(resultBean.getGuid());
                    ToastUtil.showDebounced(getString(R.string.pwd_update_success));
                    RxBus.getInstance().post(new PopupItem(13));
                    finish();
                } else {
                    // A null result is handled as a failure: the toast is shown and the screen
                    // stays open for another attempt.
                    ToastUtil.showDebounced(getString(R.string.xiugaishibai));
                }
            }
        });
    }

    public final void showBindMobileDialog() {
        MessageDialog dialog = new MessageDialog(this, getString(R.string.transfer_bind_mobile));
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                nextIntent = new Intent(ResetLoginPwdMvvm.this, BindMobile.class);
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
     * Checks run in a fixed order and only the first problem is reported. Old, new and repeat must
     * be non-empty after trimming, new must equal repeat, and new must have at least 6 characters.
     * For example, new "abc12" with a matching repeat fails only the length check, while new "
     * abc123 " trims to "abc123" and passes.
     */
    public final boolean checkInput() {
        String oldPwdStr = oldPwd.getText().toString().trim();
        String newPwdStr = newPwd.getText().toString().trim();
        String reNewPwdStr = reNewPwd.getText().toString().trim();

        if (TextUtils.isEmpty(oldPwdStr)) {
            ToastUtil.showDebounced(getString(R.string.pwd_login_old_hint));
            return false;
        }

        if (TextUtils.isEmpty(newPwdStr)) {
            ToastUtil.showDebounced(getString(R.string.pwd_login_new));
            return false;
        }

        if (TextUtils.isEmpty(reNewPwdStr)) {
            ToastUtil.showDebounced(
                    getString(R.string.app_string_741) + getString(R.string.pwd_pay_repay));
            return false;
        }

        if (!newPwdStr.equals(reNewPwdStr)) {
            ToastUtil.showDebounced(getString(R.string.pwd_login_diff_suggest));
            return false;
        }

        if (newPwdStr.length() < 6) {
            ToastUtil.showDebounced(getString(R.string.pwd_login_at_suggest));
            return false;
        }
        return true;
    }

    /**
     * Returns null and shows the bind dialog when there is no account or its account value is
     * empty, so callers read an empty result as a reason to stop.
     */
    public final String getBoundAccount() {
        Account account = AppState.getInstance().getAccount();
        if ((account == null || TextUtils.isEmpty(account.account))) {
            showBindMobileDialog();
            return null;
        }
        return account.account;
    }

    public final void submitPwd() {
        // TreeMap keeps its keys in natural order, so the map iterates as newPwd, oldPwd, rePwd,
        // type, verify_sms whatever the insertion order.
        Map<String, Object> map = new TreeMap<>();
        // The fields are read and trimmed again here rather than taken from checkInput, so
        // submitPwd should only run right after a passing checkInput, as onClick does.
        map.put("oldPwd", Md5Utils.encrypt(oldPwd.getText().toString().trim()));
        map.put("newPwd", Md5Utils.encrypt(newPwd.getText().toString().trim()));
        map.put("rePwd", Md5Utils.encrypt(reNewPwd.getText().toString().trim()));
        map.put("type", "pwd");
        // verify_sms is always put here and is null when the extra was absent; TreeMap accepts
        // null values.
        map.put("verify_sms", verifySms);

        getViewModel().resetLoginPwd(map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update:
                if (checkInput()) {
                    submitPwd();
                }
                break;
            case R.id.wangjimima:
                // getBoundAccount both tests the account and, when that test fails, shows the bind
                // dialog, so this branch navigates only when an account value exists.
                if (!TextUtils.isEmpty(getBoundAccount())) {
                    nextIntent = RetrievePwdFragment.createRetrieveIntent(this, "1");
                    startActivity(nextIntent);
                }
                break;
        }
    }
}
