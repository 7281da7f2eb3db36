/*
 * Looks up the four TextViews of a receipt record row (the shoukuan, remark, pay_time and type
 * ids) and assigns them to the ReceiptRecordAdapter.ViewHolder fields. Each lookup fails with an
 * error naming its field if the view is missing or has another type. unbind drops the target
 * reference first and then clears the fields, so a second call throws IllegalStateException.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReceiptRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReceiptRecordAdapter.ViewHolder target;

  public ReceiptRecordAdapter$ViewHolder_ViewBinding(ReceiptRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shoukuan = Utils.findRequiredViewAsType(source, ViewIds.shoukuan, "field 'shoukuan'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, ViewIds.remark, "field 'remark'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, ViewIds.pay_time, "field 'payTime'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, ViewIds.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoukuan = null;
    target.remark = null;
    target.payTime = null;
    target.type = null;
  }
}
