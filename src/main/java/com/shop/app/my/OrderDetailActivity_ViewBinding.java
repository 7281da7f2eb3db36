/*
 * Connects OrderDetailActivity's annotated view fields to the views under a given root. The
 * constructor looks up each field's view by id and expected class and assigns it, and unbind later
 * sets the same fields to null. ButterKnife.bind in the activity returns a binding of this kind as
 * the Unbinder that onDestroy releases.
 */
package com.shop.app.my;

import com.calberel.app.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind clears it so that a second unbind can be
   * detected.
   */
  public OrderDetailActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing under source or its view is not of the given
   * class, naming the quoted field in the message. So the layout must contain every listed id with
   * a matching view type, or the activity fails when it binds.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each assignment matches one BindView field of the activity, so adding or removing a field
    // there needs the same change here and in unbind.
    target.mRecName = Utils.findRequiredViewAsType(source, R.id.rec_name, "field 'mRecName'", TextView.class);
    target.mRecMobile = Utils.findRequiredViewAsType(source, R.id.rec_mobile, "field 'mRecMobile'", TextView.class);
    target.mRecAddr = Utils.findRequiredViewAsType(source, R.id.rec_addr, "field 'mRecAddr'", TextView.class);
    target.mShopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'mShopname'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mLlProductList = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'mLlProductList'", LinearLayout.class);
    target.mProductNumInfo = Utils.findRequiredViewAsType(source, R.id.product_num_info, "field 'mProductNumInfo'", TextView.class);
    target.mProductPriceInfo = Utils.findRequiredViewAsType(source, R.id.product_price_info, "field 'mProductPriceInfo'", TextView.class);
    target.mProductEmailInfo = Utils.findRequiredViewAsType(source, R.id.product_email_info, "field 'mProductEmailInfo'", TextView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'mOrderNo'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'mOrderRemark'", TextView.class);
    target.mPayTimeLayout = Utils.findRequiredViewAsType(source, R.id.pay_time_layout, "field 'mPayTimeLayout'", LinearLayout.class);
    target.mTransTime = Utils.findRequiredViewAsType(source, R.id.trans_time, "field 'mTransTime'", TextView.class);
    target.mTransTimeLayout = Utils.findRequiredViewAsType(source, R.id.trans_time_layout, "field 'mTransTimeLayout'", LinearLayout.class);
    target.mReturnTime = Utils.findRequiredViewAsType(source, R.id.return_time, "field 'mReturnTime'", TextView.class);
    target.mReturnTimeLayout = Utils.findRequiredViewAsType(source, R.id.return_time_layout, "field 'mReturnTimeLayout'", LinearLayout.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTime'", TextView.class);
    target.mAppTime = Utils.findRequiredViewAsType(source, R.id.app_time, "field 'mAppTime'", TextView.class);
    target.mAppTimeLayout = Utils.findRequiredViewAsType(source, R.id.app_time_layout, "field 'mAppTimeLayout'", LinearLayout.class);
    target.mWalletInfo = Utils.findRequiredViewAsType(source, R.id.wallet_info, "field 'mWalletInfo'", TextView.class);
    target.app_shouhuo_layout = Utils.findRequiredViewAsType(source, R.id.app_shouhuo_layout, "field 'app_shouhuo_layout'", LinearLayout.class);
    target.app_shouhuotime = Utils.findRequiredViewAsType(source, R.id.app_shouhuotime, "field 'app_shouhuotime'", TextView.class);
    target.tv_allmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'tv_allmoney'", TextView.class);
    target.tv_feemoney = Utils.findRequiredViewAsType(source, R.id.tv_feemoney, "field 'tv_feemoney'", TextView.class);
    target.tv_truemoney = Utils.findRequiredViewAsType(source, R.id.tv_truemoney, "field 'tv_truemoney'", TextView.class);
    target.tv_xiugai = Utils.findRequiredViewAsType(source, R.id.tv_xiugai, "field 'tv_xiugai'", TextView.class);
    target.tv_payway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tv_payway'", TextView.class);
    target.lin_payway = Utils.findRequiredViewAsType(source, R.id.lin_payway, "field 'lin_payway'", LinearLayout.class);
    target.tv_tukuang = Utils.findRequiredViewAsType(source, R.id.tv_tukuang, "field 'tv_tukuang'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status_info = Utils.findRequiredViewAsType(source, R.id.tv_status_info, "field 'tv_status_info'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed activity's views be released. After this
    // the activity must not touch these fields, since each one is now null.
    target.mRecName = null;
    target.mRecMobile = null;
    target.mRecAddr = null;
    target.mShopname = null;
    target.mOrderStatus = null;
    target.mLlProductList = null;
    target.mProductNumInfo = null;
    target.mProductPriceInfo = null;
    target.mProductEmailInfo = null;
    target.mOrderNo = null;
    target.mOrderTime = null;
    target.mOrderRemark = null;
    target.mPayTimeLayout = null;
    target.mTransTime = null;
    target.mTransTimeLayout = null;
    target.mReturnTime = null;
    target.mReturnTimeLayout = null;
    target.mPayTime = null;
    target.mAppTime = null;
    target.mAppTimeLayout = null;
    target.mWalletInfo = null;
    target.app_shouhuo_layout = null;
    target.app_shouhuotime = null;
    target.tv_allmoney = null;
    target.tv_feemoney = null;
    target.tv_truemoney = null;
    target.tv_xiugai = null;
    target.tv_payway = null;
    target.lin_payway = null;
    target.tv_tukuang = null;
    target.tv_status = null;
    target.tv_status_info = null;
  }
}
