/*
 * Fills a QuanAdapter.ViewHolder with the tvName TextView and the cbCheck CheckBox, both found by
 * id in the row view; each lookup fails with an error naming the field if the view is absent.
 * unbind nulls both fields and throws if called a second time.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  public QuanAdapter.ViewHolder target;

  public QuanAdapter$ViewHolder_ViewBinding(QuanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, ViewIds.cbCheck, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    QuanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cbCheck = null;
  }
}
