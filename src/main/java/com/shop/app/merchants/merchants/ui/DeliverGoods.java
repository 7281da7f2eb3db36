/*
 * Loads one order's details for the seller and lets them ship it by choosing a logistics company
 * and entering a tracking number. onCreate finishes at once when no "id" extra is present;
 * otherwise loadDetail posts the order id and OnMessageResponse case 1 stores the parsed
 * DeliverGoodsBean in goodsBean and binds it to the views. goodsBean is the shared state: the
 * company picker, validateForm and bindOrderInfo all read it, and the picker writes companyId. The
 * confirm button runs validateForm then submitDelivery, and a flag 2 response shows a message,
 * sets RESULT_OK and finishes.
 */
package com.shop.app.merchants.merchants.ui;

import app.common.util.TimeFormatter;
import app.dialog.SimpleDialog;

import com.google.gson.reflect.TypeToken;
import app.merchants.adapter.DeliverCompanyAdapter;
import app.merchants.adapter.ProductAdapter;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.merchants.supply.api.ApiUrls;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.DeliverGoodsBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;

/**
 * 发货
 */
public class DeliverGoods extends BaseActivity implements View.OnClickListener, BusinessResponse {
    public TitleBarView titleBar;
    public String orderId;
    public DeliverGoodsBean goodsBean;
    public TextView orderNoText;// 订单号
    public TextView accountText;// 下单账号
    public TextView timeText; // 时间
    public TextView recNameText; // 收货人
    public TextView recMobileText; // 手机号码
    public TextView recAddrText; // 收货地址
    public TextView freightText; // 物流公司
    public NoScrollListView goodsList; // 商品列表
    public TextView numText; // 商品总数
    public TextView moneyText; // 实付
    public TextView freightFeeText;// 邮费
    public EditText expressNoEdit; // 快递号
    public LinearLayout topLayout; // 顶部布局

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an order id there is nothing to load, so the activity finishes before inflating
        // its layout.
        orderId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        initLayout(R.layout.activity_delivergoods);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(ResourceIds.title_bar);
        topLayout = (LinearLayout) findViewById(ResourceIds.top);
        // The company row routes through onClick to showCompanyPicker; the approve button below
        // routes to validation and submission.
        findViewById(ResourceIds.yunfei).setOnClickListener(this);
        freightText = (TextView) findViewById(ResourceIds.yunfeiTextView);
        orderNoText = (TextView) findViewById(ResourceIds.order_noTextView);
        accountText = (TextView) findViewById(ResourceIds.xiadanzhanghuTextView);
        timeText = (TextView) findViewById(ResourceIds.timeTextView);
        recNameText = (TextView) findViewById(ResourceIds.rec_nameTextView);
        recMobileText = (TextView) findViewById(ResourceIds.rec_mobile);
        recAddrText = (TextView) findViewById(ResourceIds.rec_addr);
        goodsList = (NoScrollListView) findViewById(ResourceIds.listview);
        numText = (TextView) findViewById(ResourceIds.numTextView);
        moneyText = (TextView) findViewById(ResourceIds.moneyTextView);
        freightFeeText = (TextView) findViewById(ResourceIds.youfeiTextView);
        findViewById(ResourceIds.approve).setOnClickListener(this);
        expressNoEdit = (EditText) findViewById(ResourceIds.kuaidihaoEditText);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);

        loadDetail();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.yunfei) { // 物流公司
            showCompanyPicker();
        } else if (id == ResourceIds.approve) { // 确认发货
            // submitDelivery only runs when validateForm passes, which also requires goodsBean to
            // have loaded.
            if (validateForm()) {
                submitDelivery();
            }
        }
    }

    public OkHttps okHttps;

    // 订单详情
    public final void loadDetail() {
        // The two arrays pair keys with values by index: id=orderId and supply="1", sent with flag
        // 1.
        String[] ids = {"id", "supply"};
        String[] content = {orderId, "1"};
        okHttps.httppost(ApiUrls.buyerOrderViewUrl, okHttps
                .getCanshuPaixu(ids, content), true, 1);
    }

    // 确认发货
    public final void submitDelivery() {
        String[] ids = {"company_id", "order_id", "com_no"};
        // The tracking number is trimmed here the same way validateForm trims it, so a value that
        // passed the check is the one sent.
        String[] content = {companyId, orderId, expressNoEdit.getText().toString().trim()};
        // Flag 2 routes the reply to the success case in OnMessageResponse.
        okHttps.httppost(ApiUrls.orderSendUrl, okHttps.getCanshuPaixu(ids, content), true, 2);
    }

    // 显示物流公司
    public final void showCompanyPicker() {
        if (goodsBean == null) {
            return;
        }
        // The dialog body is the money_hisoty_filter_list layout, in which the listview and title
        // views below are looked up.
        View view = LayoutInflater.from(this).inflate(R.layout.money_hisoty_filter_list, null);
        SimpleDialog dialog = new SimpleDialog(this, view, "");
        dialog.show();
        ListView listView = (ListView) view.findViewById(ResourceIds.listview);
        // 点击标题关闭弹窗
        view.findViewById(ResourceIds.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // goodsBean is set only after the detail response (flag 1) arrives. Tapping the company
        // row before that does not open the picker.
        listView.setAdapter(new DeliverCompanyAdapter(this, goodsBean.getLog_companies()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 选中状态
                int size = goodsBean.getLog_companies().size();
                for (int i = 0; i < size; i++) {
                    goodsBean.getLog_companies().get(i).setSelect(false);
                }
                goodsBean.getLog_companies().get(position).setSelect(true);
                freightText.setText(goodsBean.getLog_companies().get(position).getCom_name());
                // The chosen id is what validateForm checks and submitDelivery sends as
                // company_id.
                companyId = goodsBean.getLog_companies().get(position).getId();
                dialog.dismiss();
            }
        });
    }

    public String companyId; // 物流公司id

    /**
     * 校验表单
     */
    public final boolean validateForm() {
        if (goodsBean == null) {
            return false;
        }
        // 无需填写物流信息
        if (goodsBean.getOrder().getLogistics_type() == 2) {
            return true;
        }
        // Checks stop at the first missing field, showing one message for it and returning false.
        if (TextUtils.isEmpty(companyId)) {
            showMessage(getString(ResourceIds2.place_choose_kuaidi));
            return false;
        }
        if (TextUtils.isEmpty(expressNoEdit.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.place_enter_kuaidihao));
            return false;
        }
        return true;
    }

    @Override
    public void OnMessageResponse(int flag, String result) {
        // A null result is dropped, so neither binding nor the success message happens.
        if (result != null) {
            switch (flag) {
                case 1: // 订单详情
                    // Replaces any previous goodsBean, so a later picker or validation reads the
                    // newest details.
                    goodsBean = okHttps.getGson().fromJson(result,
                            new TypeToken<DeliverGoodsBean>() {
                            }.getType());
                    // 绑定数据
                    bindOrderInfo();
                    break;
                case 2: // 确认发货
                    showMessage("发货成功！");
                    // RESULT_OK tells the calling screen the order was shipped so it can react.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }
    }

    // 绑定订单信息
    public final void bindOrderInfo() {
        // 隐藏物流相关视图
        if (goodsBean.getOrder().getLogistics_type() == 2) {
            // For logistics type 2 the company row and the tiaoma view are hidden, since
            // validateForm skips those fields.
            findViewById(ResourceIds.yunfei).setVisibility(View.GONE);
            findViewById(ResourceIds.tiaoma).setVisibility(View.GONE);
        }

        orderNoText.setText(goodsBean.getOrder().getOrder_no());
        accountText.setText(goodsBean.getOrder().getUsername());
        timeText.setText(TimeFormatter.formatTime(goodsBean.getOrder().getPay_time()));
        recNameText.setText(goodsBean.getLogistics().getRec_name());
        recMobileText.setText(goodsBean.getLogistics().getRec_tel());
        recAddrText.setText(goodsBean.getLogistics().getRec_addr());
        goodsList.setAdapter(new ProductAdapter(this, goodsBean.getOrder_list()));
        // The item count sits between the resource text and a literal suffix in one string.
        numText.setText(getString(ResourceIds2.app_string_309) + goodsBean.getOrder().getNumber_total()
                + "件商品，实付");
        // The amount paid is goods total plus freight, e.g. 99.5 + 10.0 shows ¥109.5; the double
        // is concatenated directly, with no fixed decimal format.
        double money = goodsBean.getOrder().getSell_price_total() + goodsBean.getOrder().getYunfei();
        moneyText.setText("¥" + money);
        freightFeeText.setText("（邮费：¥" + goodsBean.getOrder().getYunfei() + "）");
    }
}
