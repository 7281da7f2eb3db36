/*
 * Collects an amount and an optional second value and returns them to ReceiptCodeActivity as
 * RESULT_OK extras "xiaofei" and "nojoin". The launch extra "type" (default 0) picks the hints;
 * for any non-zero type it also relabels the second field and switches it to decimal number input.
 * An empty amount keeps the screen open with a toast.
 */
package com.shop.app.mall;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class ReceiptCodeSettingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBarView titleBar;
    @BindView(R.id.top)
    public LinearLayout top;
    @BindView(R.id.xiaofei_price)
    public EditText xiaofeiPrice;
    @BindView(R.id.not_join_money)
    public EditText notJoinMoney;
    @BindView(R.id.xinzeng)
    public Button xinzeng;
    @BindView(R.id.nojoin)
    public TextView nojoin;

    /**
     * Read from the launch intent in onCreate before initLayout, and used in initViews to set up
     * the fields.
     */
    public int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        initLayout(R.layout.activity_receipt_code_setting);
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Same status-bar handling as the receipt screen: skipped only on LOLLIPOP_MR1.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
            top.setPadding(0, StatusBarUtil.getStatusBarHeight(ReceiptCodeSettingActivity.this), 0, 0);
        }
        // Type 0 shows amount and remark hints; any other type shows mall_725 as the label and a
        // numeric decimal keyboard for the second field.
        if (type == 0) {
            xiaofeiPrice.setHint(getString(ResourceIds.input_jine));
            notJoinMoney.setHint(getString(ResourceIds.input_beizhu));
        } else {
            nojoin.setText(getString(ResourceIds.mall_725));
            xiaofeiPrice.setHint(getString(ResourceIds.input_jine));
            notJoinMoney.setHint(getString(ResourceIds.mall_186));
            notJoinMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        xinzeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so an input of only spaces counts as empty.
                String xiaofei = xiaofeiPrice.getText().toString().trim();
                String nojoinStr = notJoinMoney.getText().toString().trim();
                // A missing amount shows mall_186 and returns without a result.
                if (TextUtils.isEmpty(xiaofei)) {
                    ToastUtil.showDebounced(getString(ResourceIds.mall_186));
                    return;
                }
                if (TextUtils.isEmpty(nojoinStr)) {
                    nojoinStr = "";
                }
                Intent intent = new Intent(ReceiptCodeSettingActivity.this, ReceiptCodeActivity.class);
                // These keys are read back by ReceiptCodeActivity.onActivityResult.
                intent.putExtra("xiaofei", xiaofei);
                intent.putExtra("nojoin", nojoinStr);
                // RESULT_OK with this intent is what makes the caller update its panel and request
                // a new code.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }
}
