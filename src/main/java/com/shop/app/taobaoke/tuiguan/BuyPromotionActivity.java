/*
 * Shows a promotion purchase screen whose apply button either announces the purchase on the
 * app-wide RxBus or opens the login page. Each onResume calls refreshData, which reads the stored
 * account and sets state, so a click acts on the login status as of the last resume. ButterKnife
 * is bound in onCreate after the layout is set and unbound in onDestroy.
 */
package com.shop.app.taobaoke.tuiguan;

import app.core.AppState;
import app.core.RxBus;
import com.calberel.app.R;
import app.res.ids.ViewIds;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;

public class BuyPromotionActivity extends BaseActivity {
	


    public Unbinder unbinder;
    public Button applyButton;
    public ImageView returnLeftIcon,adImage;
    public TextView moneyText;

    /**
     * 1 means the purchase is open, -1 means login is needed; refreshData sets it from the stored
     * login.
     */
    public int state;

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.color_FF4C4C));
        returnLeftIcon = findViewById(ViewIds.iv_return_lefts);
        adImage = findViewById(ViewIds.iv_guangao);
        moneyText = findViewById(ViewIds.tv_money);
        applyButton = findViewById(ViewIds.btn_shenqing);
        returnLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyPromotionActivity.this.finish();
            }
        });

        // With state 1 the string "taobaoke" is posted on RxBus and the screen closes; with -1 the
        // login page opens instead. Any other value, including the default 0 before the first
        // resume, does nothing.
        applyButton.setOnClickListener(v->{
            if (state == 1){
                RxBus.getInstance().post("taobaoke");
                finish();
            }else  if (state == -1){
               onLoginRequired();
            }
        });
    }

    public void onLoginRequired(){
        ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
    };

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayoutAlt(R.layout.activity_buy_promotion);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is only assigned in onCreate, so this relies on onCreate having completed.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * A null account or an empty user name counts as logged out (-1); any account with a non-empty
     * user name gives 1.
     */
    public void refreshData(){
        Account account = AppState.getInstance().getAccount();
        state = account == null || TextUtils.isEmpty(account.userName) ? -1 : 1;
    }

}
