/*
 * Connects the eleven views of QuanMaInfoActivity: the constructor finds each by id under the
 * given root view, checks its type and stores it in the matching public field, and unbind nulls
 * the same fields so the activity stops holding the views. Every lookup uses
 * findRequiredViewAsType, so a layout lacking one of these ids, or holding a view of another class
 * under one, makes construction throw with the quoted field name in the message. The binding keeps
 * its target until unbind, which may run only once.
 */
package com.app.my.checkquanma;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.base.view.RoundImageView;
import common.app.ui.view.TitleBarView;

public class QuanMaInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as released.
   */
  public QuanMaInfoActivity target;

  public QuanMaInfoActivity_ViewBinding(QuanMaInfoActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'mOrderNo'", TextView.class);
    target.mOrderUser = Utils.findRequiredViewAsType(source, R.id.order_user, "field 'mOrderUser'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'mOrderMoney'", TextView.class);
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", RoundImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the method clear this.target first and still null each view
    // field; a repeated call finds null and throws below.
    QuanMaInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mOrderNo = null;
    target.mOrderUser = null;
    target.mOrderTime = null;
    target.mOrderStatus = null;
    target.mOrderMoney = null;
    target.mProductImg = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.mCancelBtn = null;
    target.mConfirmBtn = null;
  }
}
