/*
 * Shows the security settings menu, where each tapped row opens its screen, either by class or by
 * a class name passed to ActivityRouter. The security row chooses between two screens from the
 * signed-in account's question flag. The title bar back button closes the screen, and its right
 * button does nothing.
 */
package com.app.my;

import app.core.AppState;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.my.reset_paw.ResetLoginPwdMvvm;
import com.app.my.settingsecurity.CheckPhoneActivity;
import com.app.my.settingsecurity.CheckSecurityActivity;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.SettingItem;
import common.app.ui.view.TitleBarView;

public class Security extends BaseActivity {
    /**
     * Reused by each onClick branch that starts an activity by class.
     */
    public Intent intent;
    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;
    @BindView(R.id.bangdingyinhangka)
    public SettingItem bangdingyinhangka;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.security_setting;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

    }


    /**
     * The linked Alipay item (guanlianzfb) is bound here but has no case below, so tapping it does
     * nothing.
     */
    @OnClick({R.id.xiugaimima, R.id.security, R.id.bangdingyinhangka, R.id.authent, R.id.guanlianzfb, R.id.dizhi, R.id.bangdingzhanghao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.authent:
                // Started by class name through ActivityRouter rather than by class reference, as
                // is the address row.
                ActivityRouter.startActivity(this, "com.app.my.authentication.AuthenticationMVVM");
                break;
            case R.id.bangdingyinhangka:
                intent = new Intent(Security.this, BindBank.class);
                startActivity(intent);
                break;
            case R.id.xiugaimima:
                intent = new Intent(Security.this, ResetLoginPwdMvvm.class);
                startActivity(intent);
                break;
            case R.id.security:
                // The account is read from AppState at tap time. Its is_set_question value picks
                // the screen: 0 leads to CheckPhoneActivity, and any other value leads to
                // CheckSecurityActivity.
                if(AppState.getInstance().getAccount().getIs_set_question() == 0) {
                    intent = new Intent(Security.this, CheckPhoneActivity.class);
                } else {
                    intent = new Intent(Security.this, CheckSecurityActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.bangdingzhanghao:
                intent = new Intent(Security.this, BindAccount.class);
                startActivity(intent);
                break;
            case R.id.dizhi:
                ActivityRouter.startActivity(this, "com.app.my.Address");
                break;
        }
    }
}
