/*
 * Looks up the quantity and price text views of a ProductDetailPiFaViewHolder row in the source
 * view and assigns them to its fields. Unbind nulls both fields and drops the holder.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailPiFaViewHolder_ViewBinding implements Unbinder {
  public ProductDetailPiFaViewHolder holder;

  public ProductDetailPiFaViewHolder_ViewBinding(
      ProductDetailPiFaViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the source view or the view found is not a
    // TextView.
    holder.productClassNum = Utils.findRequiredViewAsType(source, ViewIds.product_class_num, "field 'productClassNum'", TextView.class);
    holder.productClassPrice = Utils.findRequiredViewAsType(source, ViewIds.product_class_price, "field 'productClassPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailPiFaViewHolder holder = this.holder;
    // A second unbind throws because the holder reference was already set to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.productClassNum = null;
    holder.productClassPrice = null;
  }
}
