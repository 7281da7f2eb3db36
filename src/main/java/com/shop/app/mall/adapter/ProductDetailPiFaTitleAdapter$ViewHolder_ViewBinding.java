/*
 * Binds the title cell's text view and container to the holder's fields by id and type, and nulls
 * both on unbind. A second unbind throws IllegalStateException, since target is already null by
 * then.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailPiFaTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailPiFaTitleAdapter.ViewHolder target;

  public ProductDetailPiFaTitleAdapter$ViewHolder_ViewBinding(
      ProductDetailPiFaTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if the cell layout lacks either id or holds a view of another type.
    target.productClassName = Utils.findRequiredViewAsType(source, ViewIds.product_class_name, "field 'productClassName'", TextView.class);
    target.itemBody = Utils.findRequiredViewAsType(source, ViewIds.item_body, "field 'itemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailPiFaTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productClassName = null;
    target.itemBody = null;
  }
}
