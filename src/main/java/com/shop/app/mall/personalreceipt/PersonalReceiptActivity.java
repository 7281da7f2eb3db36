/*
 * Screen for paying a chosen user directly. It shows that user's logo, name and phone, lets the
 * payer enter an amount and a remark, and opens the payment screen for the quick order that
 * results. Intent extras seed the user key, a prefilled amount and a remark. afterInit asks the
 * view model for the user's info, and the button asks it to create the order. Both replies arrive
 * on one shared LiveData and are told apart by their tag; a created order is handed to
 * PaymentOptions with its id and table name.
 */
package com.shop.app.mall.personalreceipt;

import androidx.lifecycle.Observer;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.update.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.personalreceipt.viewmodel.PersonalReceiptModel;

import common.app.base.model.EventData;
import common.app.im.pojo.UserInfo;
import common.app.mall.PaymentOptions;
import common.app.mall.bean.QuickOrderEntity;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.math.BigDecimal;

public class PersonalReceiptActivity
        extends BaseActivity<PersonalReceiptModel> {

    @BindView(R.id.title_bar)
    public TitleBarView titleBar;

    @BindView(R.id.user_logo)
    public ImageView userLogo;

    @BindView(R.id.user_name)
    public TextView userName;

    @BindView(R.id.pay_price)
    public EditText payPrice;

    @BindView(R.id.remark)
    public EditText remarkEdit;

    @BindView(R.id.xinzeng)
    public Button xinzeng;

    @BindView(R.id.user_tel)
    public TextView userTel;
    /**
     * Key passed to both view model requests; it is read from the "intro" extra and is null if
     * that extra is missing.
     */
    public String intro = "";
    public String total = "";
    public String remark = "";

    /**
     * Id of the last quick order created, set when the get_quickorder reply arrives.
     */
    public String orderId = "";

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_personal_receipt;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Binding must run before any listener below touches the bound views, or those fields
        // would still be null.
        ButterKnife.bind(this);
        intro = getIntent().getStringExtra("userid");
        intro = getIntent().getStringExtra("intro");
        total = getIntent().getStringExtra("total");
        remark = getIntent().getStringExtra("remark");

        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        xinzeng.setOnClickListener(v -> {
            // An empty or whitespace-only amount stops here with a toast, so no order request is
            // made.
            if (TextUtils.isEmpty(payPrice.getText().toString().trim())) {
                ToastUtil.showDebounced(getString(ResourceIds.mall_172));
                return;
            }
            // Sends the trimmed amount and remark as typed; the created order comes back through
            // observeData, not as a return value.
            getViewModel().getQuickOrder(intro + "", payPrice.getText().toString().trim(), remarkEdit.getText().toString().trim());
        });

        // A non-empty total must be a valid decimal or the BigDecimal constructor throws
        // NumberFormatException; it shows as given, cents included.
        if (!TextUtils.isEmpty(total)) {
            payPrice.setText(new BigDecimal(total).toPlainString());
        }
        if (!TextUtils.isEmpty(remark)) {
            remarkEdit.setText(remark);
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Runs after initView, so intro already holds the extra's value when the user info request
        // goes out.
        getViewModel().getOtherInfo(intro);
    }

    public void observeData() {
        getViewModel().getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData eventData) {
                if (eventData.status == 1) {
                    // A success with no payload is ignored, leaving the views as they were.
                    if (eventData.data == null) {
                        return;
                    }
                    // The tag is dereferenced here, so every event posted to this LiveData must
                    // carry a non-null tag.
                    if (eventData.tag.equals("get_otherinfo")) {
                        UserInfo userInfo = (UserInfo) eventData.data;
                        if (userInfo == null) {
                            return;
                        }
                        String logo = userInfo.getLogo();
                        ImageLoadUtils.loadImageWithSharedOptions(PersonalReceiptActivity.this, logo, userLogo);
                        // The two name values are joined with no separator, e.g. "Ann" and "Lee"
                        // show as "AnnLee".
                        userName.setText(userInfo.getNickname() + userInfo.getSuoTruename());
                        userTel.setText(userInfo.getMobile());
                    } else if (eventData.tag.equals("get_quickorder")) {
                        QuickOrderEntity entity = (QuickOrderEntity) eventData.data;
                        orderId = entity.getOrder_id();

                        Intent intent = new Intent(PersonalReceiptActivity.this, PaymentOptions.class);
                        intent.putExtra(PaymentOptions.idKey, orderId);
                        intent.putExtra(PaymentOptions.orderTypeKey, entity.getTable_name());
                        intent.putExtra(PaymentOptions.moneyKey, "0");
                        intent.putExtra(PaymentOptions.fromPageKey, PaymentOptions.userQuickPageKey);
                        // Request code 400 is the one onActivityResult checks; this screen then
                        // finishes at once.
                        startActivityForResult(intent, 400);
                        finish();
                    }
                } else {
                    // A failed user-info lookup falls back to a fixed message when the server
                    // gives none; other failures show the server's info as is.
                    if (eventData.tag.equals("get_otherinfo")) {
                        if (TextUtils.isEmpty(eventData.info)) {
                            ToastUtil.showDebounced("支付失败！");
                        } else {
                            ToastUtil.showDebounced(eventData.info);
                        }
                    } else {
                        ToastUtil.showDebounced(eventData.info);

                    }

                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 400 closes this screen; any other code or result is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 400) {
                finish();
            }
        }
    }
}
