/*
 * Binds the seven views of a product item to the holder's fields by id and type, and nulls them
 * all on unbind so the holder no longer refers to them. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.base.view.RoundImageView;

public class ProductDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsAdapter.ViewHolder target;

  public ProductDetailsAdapter$ViewHolder_ViewBinding(ProductDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the item layout lacks the id or the view has another type, so
    // the layout and the fields must change together.
    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", RoundImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.productCollection = Utils.findRequiredViewAsType(source, ViewIds.product_collection, "field 'productCollection'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    target.tv_xiaoshu = Utils.findRequiredViewAsType(source, ViewIds.xiaoshu, "field 'tv_xiaoshu'", TextView.class);
    target.tv_huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'tv_huaxian'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail.
    this.target = null;

    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.productCollection = null;
    target.chanpin = null;
    target.tv_xiaoshu = null;
    target.tv_huaxian = null;
  }
}
