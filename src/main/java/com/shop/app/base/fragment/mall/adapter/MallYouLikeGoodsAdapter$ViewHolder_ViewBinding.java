/*
 * Binds each field of the goods-list item holder to its view in an inflated row and clears those
 * fields again. The constructor stores the holder, then resolves seven views by id through
 * Utils.findRequiredViewAsType, which fails as soon as a required view is missing or has the wrong
 * type. unbind nulls the same seven fields and the stored holder, so it works once per binding.
 */
package com.shop.app.base.fragment.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.base.view.RoundImageView;

public class MallYouLikeGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MallYouLikeGoodsAdapter.ViewHolder holder;

  public MallYouLikeGoodsAdapter$ViewHolder_ViewBinding(MallYouLikeGoodsAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    holder.productLogo = Utils.findRequiredViewAsType(source, ViewIds.product_logo, "field 'productLogo'", RoundImageView.class);
    holder.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    holder.priceUnit = Utils.findRequiredViewAsType(source, ViewIds.price_unit, "field 'priceUnit'", TextView.class);
    holder.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    holder.xiaoshu = Utils.findRequiredViewAsType(source, ViewIds.xiaoshu, "field 'xiaoshu'", TextView.class);
    holder.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    holder.itemBody = Utils.findRequiredViewAsType(source, ViewIds.item_body, "field 'itemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallYouLikeGoodsAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before clearing the fields makes any second unbind reach the guard
    // above and throw.
    this.holder = null;

    holder.productLogo = null;
    holder.productName = null;
    holder.priceUnit = null;
    holder.productPrice = null;
    holder.xiaoshu = null;
    holder.huaxian = null;
    holder.itemBody = null;
  }
}
