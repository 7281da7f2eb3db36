/*
 * Binds and clears the six view fields of a MallyoulikeGridViewHolder. The constructor resolves
 * each view by id through Utils.findRequiredViewAsType, which fails if a view is missing or
 * mistyped. unbind nulls the stored holder first and then each field, so the instance can be
 * unbound only once. Unlike the list-item binding, it has no price-unit field.
 */
package com.shop.app.base.fragment.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.base.view.RoundImageView;

public class MallyoulikeGridViewHolder_ViewBinding implements Unbinder {
  public MallyoulikeGridViewHolder holder;

  public MallyoulikeGridViewHolder_ViewBinding(MallyoulikeGridViewHolder holder,
      View source) {
    this.holder = holder;
    holder.productLogo = Utils.findRequiredViewAsType(source, ViewIds.product_logo, "field 'productLogo'", RoundImageView.class);
    holder.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    holder.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    holder.xiaoshu = Utils.findRequiredViewAsType(source, ViewIds.xiaoshu, "field 'xiaoshu'", TextView.class);
    holder.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    holder.itemBody = Utils.findRequiredViewAsType(source, ViewIds.item_body, "field 'itemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallyoulikeGridViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a repeated unbind fail at the null check instead of
    // silently clearing the fields again.
    this.holder = null;

    holder.productLogo = null;
    holder.productName = null;
    holder.productPrice = null;
    holder.xiaoshu = null;
    holder.huaxian = null;
    holder.itemBody = null;
  }
}
