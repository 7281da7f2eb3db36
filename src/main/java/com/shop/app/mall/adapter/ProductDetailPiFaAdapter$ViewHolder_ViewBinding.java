package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailPiFaAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductDetailPiFaAdapter$ViewHolder holder;

  /**
   * Both text views are required. A missing id or a view that is not a TextView fails at once.
   */
  public ProductDetailPiFaAdapter$ViewHolder_ViewBinding(
      ProductDetailPiFaAdapter$ViewHolder holder, View source) {
    this.holder = holder;

    holder.productClassNum = Utils.findRequiredViewAsType(source, ViewIds.product_class_num, "field 'productClassNum'", TextView.class);
    holder.productClassPrice = Utils.findRequiredViewAsType(source, ViewIds.product_class_price, "field 'productClassPrice'", TextView.class);
  }

  /**
   * Throws on a repeated call, and otherwise nulls both view fields.
   */
  @Override
  public void unbind() {
    ProductDetailPiFaAdapter$ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.productClassNum = null;
    holder.productClassPrice = null;
  }
}
