/*
 * Shows the order and product details for the ticket number passed under ticket_no and lets the
 * user confirm its verification. beforeInit reads the number; afterInit wires the buttons,
 * observes the view model's quanMaResult and quanMaInfo, then requests the details, whose arrival
 * fills the views through fillViews. Confirming asks in a dialog before calling verifyTicket, and
 * any value on quanMaResult shows a success toast and closes the screen.
 */
package com.app.my.checkquanma;

import androidx.lifecycle.Observer;

import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.shop.ticket.viewmodel.QuanMaViewModel;

import butterknife.BindView;
import com.calberel.app.R;

import com.shop.app.mall.bean.QuanMaInfoBean;

import common.app.base.view.RoundImageView;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

public class QuanMaInfoActivity extends BaseActivity<QuanMaViewModel> {

    @BindView(R.id.title_bar)
    public TitleBarView mTitleBar;
    @BindView(R.id.order_no)
    public TextView mOrderNo;
    @BindView(R.id.order_user)
    public TextView mOrderUser;
    @BindView(R.id.order_time)
    public TextView mOrderTime;
    @BindView(R.id.order_status)
    public TextView mOrderStatus;
    @BindView(R.id.order_money)
    public TextView mOrderMoney;
    @BindView(R.id.product_img)
    public RoundImageView mProductImg;
    @BindView(R.id.product_name)
    public TextView mProductName;
    @BindView(R.id.product_price)
    public TextView mProductPrice;
    @BindView(R.id.cancel_btn)
    public Button mCancelBtn;
    @BindView(R.id.confirm_btn)
    public Button mConfirmBtn;

    /**
     * Read from the intent in beforeInit and reused for both the detail load and the verify
     * request.
     */
    public String ticketNo;
    /**
     * Last details received; it stays null until a load delivers, and while null the confirm
     * button does nothing.
     */
    public QuanMaInfoBean quanMaInfo;

    @Override
    public void initView(View roodView) {
        super.initView(roodView);
    }

    @Override
    public void afterInit() {
        mCancelBtn.setOnClickListener(v -> {
            finish();
        });
        // Any value posted here is treated as success; its content is ignored.
        getViewModel().observe(getViewModel().quanMaResult, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                showToast(R.string.quanm_operate_success);
                finish();
            }
        });
        mConfirmBtn.setOnClickListener(v -> {
            // No dialog is offered before details have arrived or when they arrived as null.
            if (quanMaInfo == null) return;
            showDialog(getString(R.string.quma_check_alert), view -> {
                dismissMessageDialog();
                getViewModel().verifyTicket(ticketNo);
                dismissMessageDialog();
            }, view -> {
                dismissMessageDialog();
            });
        });
        // Each delivered info object goes to fillViews, which also stores it for the confirm
        // check.
        getViewModel().observe(getViewModel().quanMaInfo, new Observer<QuanMaInfoBean>() {
            @Override
            public void onChanged(QuanMaInfoBean value) {
                fillViews(value);
            }
        });
        getViewModel().loadQuanMaInfo(ticketNo);
    }

    @Override
    public void beforeInit() {
        ticketNo = getIntent().getStringExtra("ticket_no");
        // An empty or missing extra finishes the screen and shows an error toast.
        if (TextUtils.isEmpty(ticketNo)) {
            finish();
            showToast(R.string.quanma_info_error);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_quanmainfo;
    }

    /**
     * Stores the info before the null check, so a null delivery clears quanMaInfo while leaving
     * the old text in place. Order and product sections are each skipped when null; the status
     * line is set whenever info is non-null.
     */
    public final void fillViews(QuanMaInfoBean info) {
        quanMaInfo = info;
        if (info == null) return;
        if (info.order != null) {
            mOrderNo.setText(info.order.order_no);
            mOrderUser.setText(info.order.username);
            // The 1000L literal makes the product a long, so w_time is scaled from seconds to
            // milliseconds without int overflow, e.g. 1,600,000,000 becomes 1,600,000,000,000.
            mOrderTime.setText(DateFormatter.formatDateMinutes(1000L * info.order.w_time));
            mOrderMoney.setText(info.order.sell_price_total);
        }
        mOrderStatus.setText(info.orderStatus);

        if (info.product != null) {
            ImageLoadUtils.loadImageWithSharedOptions(this, info.product.image, mProductImg);
            mProductName.setText(info.product.product_name);
            // The price is shown as sell_price with the ￥ sign prefixed.
            mProductPrice.setText("￥" + info.product.sell_price);
        }
    }
}
