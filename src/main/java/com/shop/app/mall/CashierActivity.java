/*
 * Lets the user enter an amount to pay a business, optionally with a part excluded from the
 * discount, and creates a quick order before opening payment. initView reads the business, shop
 * id, discount percent, preset amounts and supply type from the Intent, and wires two text
 * watchers that call recalculate on every edit. recalculate clamps the excluded part, derives the
 * discounted payAmount, enables or disables submit and registers the order observer once.
 * Submitting sends the order to the view model, and the quickOrder observer opens PaymentOptions
 * with the returned order id and payAmount.
 */
package com.shop.app.mall;

import androidx.lifecycle.Observer;

import app.common.util.ImageLoadUtils;
import app.common.util.ClickThrottle;

import com.google.gson.Gson;
import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.DrawableRes;
import app.mall.viewmodel.MallViewModel;
import app.mall.net.MallRepository2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.mall.PaymentOptions;
import common.app.mall.bean.BusinessDetailBean;
import common.app.mall.bean.QuickOrderEntity;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.CircularImage;
import common.app.ui.view.TitleBarView;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

public class CashierActivity extends BaseActivity<MallViewModel> implements View.OnClickListener {
    public TitleBarView titleBar;
    public Button submitButton;
    public LinearLayout notJoinMoneyLayout;
    public TextView helpPayMoney;
    public TextView helpPayName;
    public TextView needPayMoney;
    public TextView businessName;
    public TextView businessCode;
    public EditText notJoinMoneyInput;
    public EditText joinMoneyInput;
    public ImageView joinMoneyCheck;
    public CircularImage businessLogo;
    public Gson jsonParser = new Gson();
    public String orderId;

    public BusinessDetailBean business;
    public String shopId;
    public String quickPercentPay;
    /**
     * Share of the non-excluded amount that is deducted, 1 minus the percent over 100; 0 when the
     * percent is absent or not a number, so nothing is deducted.
     */
    public BigDecimal discountRate;
    /**
     * Text of what the user pays after the deduction; shown with a ¥ sign and passed on to
     * payment.
     */
    public String payAmount;
    public String total;
    public String remark;
    public int supplyType = 0;
    /**
     * Set on the first recalculate so the quickOrder observer is added only once, however often
     * the amounts change.
     */
    private boolean quickOrderObserved;

    @Override
    public void initView(View view) {
        super.initView(view);
        quickPercentPay = getIntent().getStringExtra("quick_percent_pay");
        String businessStr = getIntent().getStringExtra("data");
        // These locals shadow the fields of the same names and are copied into them below; the
        // ".0" trim then updates only the field.
        String shopId = getIntent().getStringExtra("shopId");
        String total = getIntent().getStringExtra("total");
        String remark = getIntent().getStringExtra("remark");
        supplyType = getIntent().getIntExtra("type", 0);
        // Data of four characters or fewer is not parsed, so business stays null and the header
        // views stay empty.
        if (businessStr != null && businessStr.length() > 4) {
            business = jsonParser.fromJson(businessStr, BusinessDetailBean.class);
        }
        this.shopId = shopId;
        this.total = total;
        this.remark = remark;
        new MallRepository2();
        // Without a shop id no order can be built, so the screen closes before any view is looked
        // up.
        if (shopId == null) {
            finish();
            return;
        }
        // A shop id arriving as a number string such as "125.0" is trimmed to "125".
        if (shopId.endsWith(".0")) {
            this.shopId = shopId.substring(0, shopId.length() - 2);
        }
        if (!TextUtils.isEmpty(quickPercentPay)) {
            try {
                // Example: "20" gives 20 / 100 = 0.2 and a rate of 0.8; dividing by 100 always
                // terminates, so the exact divide cannot throw.
                BigDecimal discount = new BigDecimal(quickPercentPay);
                discount = discount.divide(new BigDecimal(100));
                discountRate = new BigDecimal(1).subtract(discount);
            } catch (NumberFormatException e) {
                discountRate = new BigDecimal(0);
            }
        } else {
            discountRate = new BigDecimal(0);
        }
        titleBar = findViewById(ViewIds.title_bar);
        joinMoneyCheck = (ImageView) findViewById(ViewIds.join_money_check);
        helpPayName = (TextView) findViewById(ViewIds.help_pay_name);
        helpPayMoney = (TextView) findViewById(ViewIds.help_pay_money);
        needPayMoney = (TextView) findViewById(ViewIds.needpay_money);
        notJoinMoneyLayout = (LinearLayout) findViewById(ViewIds.not_join_money_lin);
        joinMoneyInput = (EditText) findViewById(ViewIds.join_money);
        notJoinMoneyInput = (EditText) findViewById(ViewIds.not_join_money);
        businessLogo = (CircularImage) findViewById(ViewIds.business_logo);
        businessName = (TextView) findViewById(ViewIds.business_name);
        businessCode = (TextView) findViewById(ViewIds.business_code);
        joinMoneyCheck.setOnClickListener(this);
        submitButton = (Button) findViewById(ViewIds.btnSubmit);
        if (business != null) {
            ImageLoadUtils.loadImageWithSharedOptions(this, business.getLogo(), businessLogo);
            businessName.setText(business.getName());
            businessCode.setText("系统编号:" + business.getUsername());
        }
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                CashierActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // Watchers are added only after every view recalculate touches has been looked up, since
        // the preset text set below already fires them.
        joinMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                recalculate();
            }
        });
        notJoinMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                recalculate();
            }
        });
        // total is set before remark: with remark first, recalculate would compare it with an
        // empty total counted as 0 and overwrite it with that empty text.
        if (!TextUtils.isEmpty(total)) {
            joinMoneyInput.setText(total);
        }
        if (!TextUtils.isEmpty(remark)) {
            notJoinMoneyInput.setText(remark);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cashier;
    }

    public final void recalculate() {
        // Empty or unparseable text counts as 0 on both sides, so a half-typed number never
        // throws.
        String notJoinTotalStr = notJoinMoneyInput.getText().toString().trim();
        String joinTotalStr = joinMoneyInput.getText().toString().trim();
        BigDecimal notJoinTotal;
        BigDecimal joinTotal;
        if (!TextUtils.isEmpty(notJoinTotalStr)) {
            try {
                notJoinTotal = new BigDecimal(notJoinTotalStr);
            } catch (NumberFormatException e) {
                notJoinTotal = new BigDecimal(0);
            }
        } else {
            notJoinTotal = new BigDecimal(0);
        }
        if (!TextUtils.isEmpty(joinTotalStr)) {
            try {
                joinTotal = new BigDecimal(joinTotalStr);
            } catch (NumberFormatException e) {
                joinTotal = new BigDecimal(0);
            }
        } else {
            joinTotal = new BigDecimal(0);
        }
        // The excluded part may not exceed the total; writing the clamped text fires the watcher
        // again, and that nested recalculate finds the two equal and runs without clamping.
        if (notJoinTotal.compareTo(joinTotal) > 0) {
            notJoinTotal = joinTotal;
            notJoinMoneyInput.setText(joinTotalStr);
        }
        // Example: total 100, excluded 20 and rate 0.8 give helpPay (100 − 20) × 0.8 = 64.0 and
        // payAmount 100 − 64.0 = 36.0; with rate 0 helpPay is 0 and the whole total is due.
        BigDecimal helpPay = joinTotal.subtract(notJoinTotal).multiply(discountRate);
        helpPayMoney.setText("" + helpPay);
        payAmount = joinTotal.subtract(helpPay).toString();
        needPayMoney.setText("¥" + payAmount);
        // Submit has a click handler only while payAmount's text differs from exactly "0", so
        // onClick's btnSubmit branch is reached only then.
        if (!TextUtils.isEmpty(payAmount) && !"0".equals(payAmount)) {
            submitButton.setOnClickListener(this);
        } else {
            submitButton.setOnClickListener(null);
        }
        // Adds the order observer once, on the first recalculation; the throttle check helps keep
        // payment from being opened more than once for one order.
        if (quickOrderObserved) {
            return;
        }
        quickOrderObserved = true;
        getViewModel().observe(getViewModel().quickOrder, new Observer<QuickOrderEntity>() {
            @Override
            public void onChanged(QuickOrderEntity data) {
                hideLoading();
                if (data != null) {
                    // When ClickThrottle reports a rapid repeat, the reply is dropped after
                    // loading is hidden and no payment screen opens.
                    if (ClickThrottle.isRapidClick()) {
                        return;
                    }
                    CashierActivity.this.orderId = data.getOrder_id();
                    Intent intent = new Intent(CashierActivity.this, PaymentOptions.class);
                    intent.putExtra(PaymentOptions.idKey, orderId);
                    intent.putExtra(PaymentOptions.orderTypeKey, data.getTable_name());
                    intent.putExtra(PaymentOptions.moneyKey, "" + payAmount);
                    intent.putExtra(PaymentOptions.fromPageKey, PaymentOptions.quickPageKey);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.join_money_check) {
            // Hiding the excluded-amount row resets it to "0", which fires its watcher so the
            // amounts are recalculated without an exclusion; showing it keeps the current value.
            if (notJoinMoneyLayout.getVisibility() == View.VISIBLE) {
                joinMoneyCheck.setImageResource(DrawableRes.business_spec_unchoose);
                notJoinMoneyLayout.setVisibility(View.GONE);
                notJoinMoneyInput.setText("0");
            } else {
                joinMoneyCheck.setImageResource(DrawableRes.business_spec_choose);
                notJoinMoneyLayout.setVisibility(View.VISIBLE);
            }
        } else if (id == ViewIds.btnSubmit) {
            Map<String, Object> param = new TreeMap<>();
            // pay_total and price_fixed are sent as the trimmed text; recalculate has already
            // replaced an excluded value larger than the total with the total's text.
            param.put("supply_name", "" + shopId);
            param.put("pay_total", "" + joinMoneyInput.getText().toString().trim());
            String fixedPrice = notJoinMoneyInput.getText().toString().trim();
            if (!TextUtils.isEmpty(fixedPrice)) {
                param.put("price_fixed", fixedPrice);
            }
            param.put("supply_type", supplyType);
            showLoading();
            // The result arrives in the quickOrder observer registered by recalculate, which hides
            // this loading and opens payment.
            viewModel.createQuickOrder(param);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
