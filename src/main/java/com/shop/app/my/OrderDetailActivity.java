/*
 * Shows one shop order's details and lets the user copy its number, change the delivery address or
 * contact the seller. onCreate reads the order id from the launching intent and binds the views.
 * Every onResume fetches the order through MallDataRepository and hands it to bindOrderDetail,
 * which fills in the recipient, the shop, one row per product, the totals and the timestamps.
 * bindOrderDetail also stores supplyId and supplyTel, which the contact-seller click reads later.
 * Changing the address opens ChoiceAddress with request code 1, and onActivityResult sends the
 * chosen address id to the repository and reloads the page.
 */
package com.shop.app.my;

import app.core.AppState;
import app.pay.password2.LoadingDialog;
import app.common.util.BugSubmitLauncher;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import app.update.util.ToastUtil;

import com.calberel.app.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shop.app.mall.ChoiceAddress;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;
import com.shop.app.model.MallDataRepository;
import com.shop.app.pojo.Order;

import common.app.base.model.http.bean.Result;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.BaseActivity;
import common.app.my.Web;
import common.app.ui.view.TitleBarView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The activity itself is the click listener for the contact-seller view only; every other
 * clickable view gets its own lambda or anonymous listener.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * ButterKnife.bind in onCreate fills the BindView fields, and unbind in onDestroy sets them
     * back to null, so they may only be used between those two calls.
     */
    @BindView(R.id.rec_name)
    public TextView mRecName;
    @BindView(R.id.rec_mobile)
    public TextView mRecMobile;
    @BindView(R.id.rec_addr)
    public TextView mRecAddr;
    @BindView(R.id.shopname)
    public TextView mShopname;
    @BindView(R.id.order_status)
    public TextView mOrderStatus;
    @BindView(R.id.ll_product_list)
    public LinearLayout mLlProductList;
    @BindView(R.id.product_num_info)
    public TextView mProductNumInfo;
    @BindView(R.id.product_price_info)
    public TextView mProductPriceInfo;
    @BindView(R.id.product_email_info)
    public TextView mProductEmailInfo;
    @BindView(R.id.order_no)
    public TextView mOrderNo;
    @BindView(R.id.order_time)
    public TextView mOrderTime;
    @BindView(R.id.order_remark)
    public TextView mOrderRemark;
    @BindView(R.id.pay_time_layout)
    public LinearLayout mPayTimeLayout;
    @BindView(R.id.trans_time)
    public TextView mTransTime;
    @BindView(R.id.trans_time_layout)
    public LinearLayout mTransTimeLayout;
    @BindView(R.id.return_time)
    public TextView mReturnTime;
    @BindView(R.id.return_time_layout)
    public LinearLayout mReturnTimeLayout;
    /**
     * Handle returned by ButterKnife.bind, kept so that onDestroy can clear the bound view fields.
     */
    public Unbinder unbinder;
    @BindView(R.id.pay_time)
    public TextView mPayTime;
    @BindView(R.id.app_time)
    public TextView mAppTime;
    @BindView(R.id.app_time_layout)
    public LinearLayout mAppTimeLayout;
    @BindView(R.id.wallet_info)
    public TextView mWalletInfo;
    @BindView(R.id.app_shouhuo_layout)
    public LinearLayout app_shouhuo_layout;
    @BindView(R.id.app_shouhuotime)
    public TextView app_shouhuotime;
    @BindView(R.id.tv_allmoney)
    public TextView tv_allmoney;
    @BindView(R.id.tv_feemoney)
    public TextView tv_feemoney;
    @BindView(R.id.tv_truemoney)
    public TextView tv_truemoney;
    @BindView(R.id.tv_xiugai)
    public TextView tv_xiugai;
    @BindView(R.id.tv_payway)
    public TextView tv_payway;
    @BindView(R.id.lin_payway)
    public LinearLayout lin_payway;
    @BindView(R.id.tv_tukuang)
    public TextView tv_tukuang;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.tv_status_info)
    public TextView tv_status_info;

    /**
     * Order shown on this screen, read from EXTRA_ORDER_ID in onCreate and sent with every detail
     * load and address change.
     */
    public String orderId;
    /**
     * Callers must put a non-empty value under this key, or the activity finishes at once in
     * onCreate.
     */
    public static String EXTRA_ORDER_ID = "orderId";

    {
        AppState.getInstance().getAccount();
    }

    /**
     * Stays empty until a detail has been bound; onClick checks it before contacting the seller.
     */
    public String supplyId;
    public String supplyTel;

    public MallDataRepository dataRepository = MallDataRepository.getInstance();

    /**
     * Static route used by the address-update callback to reload the given activity's order.
     */
    public static void refreshOrderDetail(OrderDetailActivity myOrderActivity) {
        myOrderActivity.loadOrderDetail();
    }
    /**
     * Holds the launching intent after initData, but the change-address click overwrites it with
     * the ChoiceAddress intent.
     */
    public Intent intent;
    /**
     * Created in initViews and used by bindOrderDetail for every timestamp, so initViews must have
     * run before the first bind.
     */
    public SimpleDateFormat dateFormat;
    public String selectedAddressId;
    public TitleBarView titleBar;
    public TextView orderNoCopy;

    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
        orderNoCopy = findViewById(R.id.order_no_copy);
        findViewById(R.id.contact_seller).setOnClickListener(this);
        findViewById(R.id.contact_seller).setVisibility(View.VISIBLE);
        // One pattern for all order timestamps; SimpleDateFormat built this way uses the device's
        // default locale and time zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Copies whatever text the order number view shows at tap time as a plain-text clip.
        orderNoCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("danghao", mOrderNo.getText().toString());
            clipboard.setPrimaryClip(clip);
            ToastUtil.showString("复制成功");
        });
    }
    /**
     * Created in onCreate, and loadOrderDetail calls it without a null check, so loads must not
     * start before onCreate.
     */
    public LoadingDialog holdOnDialog;
    /**
     * Shows the loading dialog and requests the detail for orderId, with "0" as the fixed second
     * argument. The callback hides the dialog first, so it closes on success and failure alike. A
     * null or failed result goes to showResultMessage, and a successful result with null data
     * leaves the screen as it was.
     */
    public final void loadOrderDetail() {
        holdOnDialog.showDialog();
        dataRepository.getOrderDetail(orderId, "0", result -> {
            holdOnDialog.dismissDialog();
            if (result != null && result.isSuccess()) {
                Order.OrderDetail data = result.getData();
                if (data != null) {
                    bindOrderDetail(data);
                }
            } else {
                showResultMessage(result);
            }
        });
    }

    /**
     * logistics may be null and is then skipped, but supply, order and order_list are read without
     * checks, so every bound detail must carry them.
     */
    public final void bindOrderDetail(Order.OrderDetail detail) {
        if (detail == null) return;
        if (detail.logistics != null) {
            mRecName.setText(detail.logistics.rec_name);
            mRecMobile.setText(detail.logistics.rec_tel);
            mRecAddr.setText(detail.logistics.rec_addr);
        }
        mShopname.setText(detail.supply.name);
        // The lambda captures this detail, so tapping the shop name always opens the shop of the
        // most recent bind.
        mShopname.setOnClickListener(view -> {
            Intent intent = new Intent(this, StoreDetails.class);
            intent.putExtra("shopId", detail.order.supplyId);
            startActivity(intent);
        });
        mOrderStatus.setText(detail.orderStatus);

        // Only status 0 shows the change-address link, and its request code 1 is the one
        // onActivityResult accepts.
        if (detail.order.status == 0) {
            tv_xiugai.setVisibility(View.VISIBLE);
            //更改地址
            tv_xiugai.setOnClickListener(view->{
                intent = new Intent(this, ChoiceAddress.class);
                startActivityForResult(intent, 1);
            });
        } else {
            tv_xiugai.setVisibility(View.GONE);
        }


        // onResume binds again every time the screen returns, so old rows are cleared first;
        // without this the product list would repeat.
        mLlProductList.removeAllViews();
        for (Order.OrderProduct product : detail.order_list) {
            View productView = LayoutInflater.from(this)
                    .inflate(R.layout.order_product_item_xiangqing, mLlProductList, false);

            TextView mName = productView.findViewById(R.id.product_name);
            TextView mAttri = productView.findViewById(R.id.product_attri);
            TextView mPrice = productView.findViewById(R.id.product_price);
            TextView mNum = productView.findViewById(R.id.product_num);
            TextView mEvaluate = productView.findViewById(R.id.evluate_btn);
            ImageView mImg = productView.findViewById(R.id.product_img);
            TextView tv_xiaosfahuo = productView.findViewById(R.id.tv_xiaosfahuo);
            TextView tv_tuikuan = productView.findViewById(R.id.tv_tuikuan);

            mName.setText(product.productName);
            mAttri.setText(product.specName);
            mNum.setText(String.format(getString(R.string.order_product_num_info_x), product.productNum));
            tv_xiaosfahuo.setText(product.logistics_desc);
            tv_tuikuan.setText(product.protection_desc);
            productView.setBackgroundColor(getResources().getColor(R.color.default_top_background_color));

            // A positive scoreTotal shows the score, but a positive sellPriceTotal then overwrites
            // it with the cash price. For example, scoreTotal "20" with sellPriceTotal "0" keeps
            // the score text, while sellPriceTotal "5" shows "¥ " plus sellPrice. Both strings
            // must parse as numbers, or parseDouble throws.
            if(Double.parseDouble(product.scoreTotal)>0){
                mPrice.setText(getString(R.string.mall_sorce)+product.score);
                if(Double.parseDouble(product.sellPriceTotal)>0){
                    mPrice.setText("¥ " +product.sellPrice);
                }
            }else {
                mPrice.setText(TimeFormatter.formatAmount(String.format(getString(R.string.order_product_price), product.sellPrice)));
            }
            ImageLoadUtils.loadImageWithSharedOptions(this, product.image, mImg);
            productView.setOnClickListener(view -> {
                // An empty active value or "second" opens the native product screen; any other
                // value opens the product's web page under the same productId.
                if (TextUtils.isEmpty(product.active) || "second".equals(product.active)) {
                    Intent intent = new Intent(this, CommodityDetails.class);
                    intent.putExtra("productId", product.productId);
                    startActivity(intent);
                } else {
                    Web.launch(this, "https://sc.mall.example/wap/#/product/detail/"+product.productId, product.productName, null);
                }
            });

            // can_refund 1 opens the refund request page with the order id and productExtId, and 0
            // opens an existing refund by refund_id. Both visible cases label the button with
            // refund_status_cn, and any other value keeps it hidden.
            mEvaluate.setVisibility(View.GONE);
            int can_refund = product.can_refund;
            if (can_refund == 1) {
                mEvaluate.setVisibility(View.VISIBLE);
                mEvaluate.setText(product.refund_status_cn);
                mEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Web.launch(OrderDetailActivity.this, HttpMethods.BASE_SITE+"/wap/#/order/refund?oid=" + product.orderId + "&sid=" + product.productExtId, getString(R.string.order_refund_shouhoutuikuan), null);
                    }
                });
            } else if (can_refund == 0) {
                mEvaluate.setVisibility(View.VISIBLE);
                mEvaluate.setText(product.refund_status_cn);
                mEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Web.launch(OrderDetailActivity.this, HttpMethods.BASE_SITE+"/wap/#/order/refund/detail?id=" + product.refund_id, getString(R.string.order_refund_shouhoutuikuan), null);
                    }
                });
            } else {
                mEvaluate.setVisibility(View.GONE);
            }

            mLlProductList.addView(productView);

        }

        mProductNumInfo.setText(String.format(getString(R.string.order_product_num), detail.order.numberTotal));

        tv_status.setText(detail.orderStatus);
        // formatAmount gets the currency sign already prepended to the raw amount string.
        tv_allmoney.setText(TimeFormatter.formatAmount("￥"+detail.order.market_price_total));
        tv_feemoney.setText(TimeFormatter.formatAmount("￥"+detail.order.yunfei));
        // The pay-method row appears only when the order names a third-party pay title.
        if (!TextUtils.isEmpty(detail.order.third_pay_title)) {
            tv_payway.setText(detail.order.third_pay_title);
            lin_payway.setVisibility(View.VISIBLE);
        } else {
            lin_payway.setVisibility(View.GONE);
        }

        // Chooses between score and cash the same way as a product row. In the cash case the
        // shipping fee is added with BigDecimal, so the decimal strings add exactly: "100.50" plus
        // "8" gives "108.50". tv_truemoney is set only in the cash branch, so for score orders it
        // keeps its earlier text.
        if(Double.parseDouble(detail.order.scoreTotal)>0){
            mProductPriceInfo.setText(getString(R.string.mall_410) + detail.order.scoreTotal);
            if(Double.parseDouble(detail.order.sellPriceTotal)>0){
                mProductPriceInfo.setText(getString(R.string.mall_410) + "¥ " + detail.order.sellPriceTotal);
            }
        }else {
            String price =  detail.order.sellPriceTotal;
            if(!TextUtils.isEmpty(detail.order.yunfei)){
                price = new BigDecimal(detail.order.sellPriceTotal).add(new BigDecimal(detail.order.yunfei)).toString();
            }
            mProductPriceInfo.setText(String.format(getString(R.string.order_pay_total), price));
            tv_truemoney.setText(TimeFormatter.formatAmount("￥"+price));
        }
        mProductEmailInfo.setText(String.format(getString(R.string.order_email_pay), detail.order.yunfei));

        mOrderNo.setText(detail.order.orderNo);
        // wTime and the other order times are Unix seconds. Multiplying by 1000L yields
        // milliseconds in long arithmetic: 60 becomes 60000.
        Date date = new Date(detail.order.wTime * 1000L);
        String format = dateFormat.format(date);
        mOrderTime.setText(format);
        Map<String, Order.PayWalletInfo> pay_wallet = detail.order.pay_wallet;
        if (pay_wallet != null) {
            pay_wallet.size();
        }
        // Each optional time row appears only when its timestamp is positive, and nothing hides it
        // again, so a row made visible stays visible on later binds.
        if (detail.order.payTime > 0) {
            Date rowDate = new Date(detail.order.payTime * 1000L);
            String rowTime = dateFormat.format(rowDate);
            mPayTimeLayout.setVisibility(View.VISIBLE);
            mPayTime.setText(rowTime);
        }
        if (detail.order.transTime > 0) {
            Date rowDate = new Date(detail.order.transTime * 1000L);
            String rowTime = dateFormat.format(rowDate);
            mTransTimeLayout.setVisibility(View.VISIBLE);
            mTransTime.setText(rowTime);
        }
        if (detail.order.appTime > 0) {
            Date rowDate = new Date(detail.order.appTime * 1000L);
            String rowTime = dateFormat.format(rowDate);
            mAppTimeLayout.setVisibility(View.VISIBLE);
            mAppTime.setText(rowTime);
        }

        if (detail.order.returnTime > 0) {
            Date rowDate = new Date(detail.order.returnTime * 1000L);
            String rowTime = dateFormat.format(rowDate);
            mReturnTimeLayout.setVisibility(View.VISIBLE);
            mReturnTime.setText(rowTime);
        }
        // An empty remark shows the order_remark_null text instead of a blank line.
        if (!TextUtils.isEmpty(detail.order.desc)) {
            mOrderRemark.setText(detail.order.desc);
        } else {
            mOrderRemark.setText(getString(R.string.order_remark_null));
        }

        String supplyUsername = detail.order.supplyUsername;
        // Saved for onClick, which needs the seller's id and phone after binding has finished.
        supplyId = detail.order.supplyId;
        supplyTel = detail.supply.tel;
        String name = detail.supply.name;
        // The confirm time goes through TimeFormatter.formatTimestamp as a decimal string, unlike
        // the dateFormat rows above.
        if (detail.order.confirm_time > 0) {
            app_shouhuo_layout.setVisibility(View.VISIBLE);
            app_shouhuotime.setText(TimeFormatter.formatTimestamp("" + detail.order.confirm_time));
        } else {
            app_shouhuo_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the launching intent and makes the title bar's back action close the screen; the
     * right-side action does nothing.
     */
    @Override
    public void initData() {
        super.initData();
        intent = getIntent();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && RESULT_OK == resultCode) {
            Bundle extras = data.getExtras();
            selectedAddressId = extras.getString("id");
            if (!TextUtils.isEmpty(selectedAddressId)) {
                dataRepository.getOrderAddress(orderId, selectedAddressId, new Consumer<Result<Boolean>>() {
                    @Override
                    public void accept(Result<Boolean> result) throws Exception {
                        OrderDetailActivity.refreshOrderDetail(OrderDetailActivity.this);
                    }
                });
            }
            loadOrderDetail();
        }
    }

    @Override
    public void onClick(View v) {
        // An empty supplyId means no detail is bound yet, so a toast shows instead of passing a
        // missing supplyTel to the launcher.
        if (v.getId() == R.id.contact_seller) {
            if (TextUtils.isEmpty(supplyId)) {
                showToast(getString(R.string.seller_name_null));
                return;
            }
            BugSubmitLauncher.startBugSubmit(this,supplyTel,null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // orderId is checked before any layout work, so an empty id finishes without building the
        // screen. The dialog exists before onResume's first load. ButterKnife.bind runs after
        // initLayout because it looks the views up in the content just set.
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        holdOnDialog = new LoadingDialog(this,
                getString(R.string.hold_on));
        initLayout(R.layout.activity_order_detail);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null when onCreate finished early for an empty id, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from ChoiceAddress, so the shown status
        // and times follow the server.
        loadOrderDetail();
    }
}
