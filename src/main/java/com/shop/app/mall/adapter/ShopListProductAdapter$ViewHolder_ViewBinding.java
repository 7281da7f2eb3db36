/*
 * Binds the product image and price text of ShopListProductAdapter.ViewHolder from the row view,
 * and nulls both on unbind. A missing or mistyped id throws during construction, and a second
 * unbind throws because the first clears the target.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopListProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShopListProductAdapter.ViewHolder target;

  public ShopListProductAdapter$ViewHolder_ViewBinding(ShopListProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopListProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productPrice = null;
  }
}
