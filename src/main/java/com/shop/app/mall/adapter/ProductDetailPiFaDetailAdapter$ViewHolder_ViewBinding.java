/*
 * Binds the two views of a wholesale detail cell to the holder's fields by id and type, then nulls
 * them on unbind. A second unbind throws IllegalStateException, because target has already been
 * cleared.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailPiFaDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailPiFaDetailAdapter.ViewHolder target;

  public ProductDetailPiFaDetailAdapter$ViewHolder_ViewBinding(
      ProductDetailPiFaDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if source lacks the id or the view has another type, so the cell
    // layout must contain both views.
    target.productClassName = Utils.findRequiredViewAsType(source, ViewIds.product_class_name, "field 'productClassName'", TextView.class);
    target.itemBody = Utils.findRequiredViewAsType(source, ViewIds.item_body, "field 'itemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailPiFaDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productClassName = null;
    target.itemBody = null;
  }
}
