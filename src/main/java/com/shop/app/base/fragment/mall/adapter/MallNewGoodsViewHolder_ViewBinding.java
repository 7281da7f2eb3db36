/*
 * Finds the five views of a new-goods row inside a source view and assigns them to a
 * MallNewGoodsViewHolder. leftView is stored untyped, and the others are checked against their
 * field types. unbind() clears the holder reference first and then every field.
 */
package com.shop.app.base.fragment.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.base.view.RoundImageView;

public class MallNewGoodsViewHolder_ViewBinding implements Unbinder {
  public MallNewGoodsViewHolder target;

  @UiThread
  public MallNewGoodsViewHolder_ViewBinding(MallNewGoodsViewHolder target,
      View source) {
    this.target = target;

    // Throws if left_view is missing from the source; no type is checked, since the field is a
    // plain View.
    target.leftView = Utils.findRequiredView(source, ViewIds.left_view, "field 'leftView'");
    // Throws if product_logo is missing or is not a RoundImageView.
    target.productLogo = Utils.findRequiredViewAsType(source, ViewIds.product_logo, "field 'productLogo'", RoundImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.itemBody = Utils.findRequiredViewAsType(source, ViewIds.item_body, "field 'itemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallNewGoodsViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind() call hits the check above and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.productLogo = null;
    target.productName = null;
    target.productPrice = null;
    target.itemBody = null;
  }
}
