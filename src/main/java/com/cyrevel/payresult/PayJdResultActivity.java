/*
 * Shows the outcome of a payment from the boolean "type" extra, switching the icon, title, message
 * and action button between a success state and a failure state. On success the button leads to
 * the order given in "orderId", or to the orders list when there is none. On failure it opens the
 * orders list with a different "pd" value. Either way the screen finishes after navigating.
 */
package com.cyrevel.payresult;

import androidx.lifecycle.Observer;

import app.viewmodel.wallet.WalletViewModel;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.pojo.WalletHistory;
import com.calberel.app.R;
import com.shop.app.my.OrderDetailActivity;

import common.app.ActivityRouter;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

public class PayJdResultActivity extends BaseActivity<WalletViewModel> {
    @BindView(R.id.titibaer)
    public TitleBarView titibaer;
    @BindView(R.id.lin_top)
    public LinearLayout linTop;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_action)
    public TextView tvAction;
    @BindView(R.id.tv_content)
    public TextView tv_content;

    public boolean paySuccess;
    public String orderId;

    @Override
    public void initView(View view) {
        super.initView(view);
        // The translucent status bar is applied on every API level except 22.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }

        // A missing "type" extra defaults to false, so the failure state is shown.
        paySuccess = getIntent().getBooleanExtra("type", false);
        orderId = getIntent().getStringExtra("orderId");


        if (paySuccess) {
            ivIcon.setBackgroundResource(R.mipmap.jd_icon_succed);
            titibaer.setText("付款成功");
            tv_content.setText("付款成功");

            tvAction.setText("查看详情");
            tvAction.setBackgroundResource(R.drawable.lin_theme_bg30_bian);
            tvAction.setOnClickListener(v -> {
                openOrderPage(orderId);
            });
        } else {
            ivIcon.setBackgroundResource(R.mipmap.jd_icon_fail);
            titibaer.setText("付款失败");
            tv_content.setText("付款失败");

            tvAction.setText("返回订单");
            tvAction.setBackgroundResource(R.drawable.lin_theme_bg30_bian);
            tvAction.setOnClickListener(v -> {
                Intent intent = ActivityRouter.getIntent(this, "com.shop.app.my.Orders");
                // The failure path opens the orders list with "pd" set to 1, while openOrderPage
                // without an id uses 0.
                intent.putExtra("pd",1);
                startActivity(intent);
                finish();
            });
        }

    }

    @Override
    public void afterInit() {
        super.afterInit();
        (getViewModel()).observe(getViewModel().walletHistory,new Observer<WalletHistory>() {
            @Override
            public void onChanged(WalletHistory walletHistory) {
            }
        });
    }

    public final void openOrderPage(String orderId) {
        // With no order id there is no detail to show, so it falls back to the orders list. Both
        // branches finish this screen, so going back skips the result page.
        if (TextUtils.isEmpty(orderId)) {
            Intent intent = ActivityRouter.getIntent(this, "com.shop.app.my.Orders");
            intent.putExtra("pd",0);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra(OrderDetailActivity.EXTRA_ORDER_ID, orderId);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jd_pay_result;
    }
}
