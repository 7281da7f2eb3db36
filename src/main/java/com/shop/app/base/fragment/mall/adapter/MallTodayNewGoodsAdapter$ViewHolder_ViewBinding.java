/*
 * Finds the five views of a today's-new-goods row in a source view and stores them in
 * MallTodayNewGoodsAdapter.ViewHolder. The lookups run in the constructor, and each throws if its
 * id is missing. unbind() releases the holder and clears its fields, and it throws if called
 * again.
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

public class MallTodayNewGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MallTodayNewGoodsAdapter.ViewHolder target;

  @UiThread
  public MallTodayNewGoodsAdapter$ViewHolder_ViewBinding(MallTodayNewGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // left_view is looked up without a cast because the field type is View.
    target.leftView = Utils.findRequiredView(source, ViewIds.left_view, "field 'leftView'");
    // The logo must be a RoundImageView, or the lookup throws and names productLogo in the
    // message.
    target.productLogo = Utils.findRequiredViewAsType(source, ViewIds.product_logo, "field 'productLogo'", RoundImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.itemBody = Utils.findRequiredViewAsType(source, ViewIds.item_body, "field 'itemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallTodayNewGoodsAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.productLogo = null;
    target.productName = null;
    target.productPrice = null;
    target.itemBody = null;
  }
}
