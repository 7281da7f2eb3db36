/*
 * Binds the class name text and the item body layout of a ProductDetailPiFaDetailViewHolder from
 * the row view, and clears both on unbind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailPiFaDetailViewHolder_ViewBinding implements Unbinder {
  public ProductDetailPiFaDetailViewHolder_ViewBinding(ProductDetailPiFaDetailViewHolder target, View source) {
    this.target = target;
    target.productClassName = Utils.findRequiredViewAsType(source, ViewIds.product_class_name, "field 'productClassName'", TextView.class);
    target.itemBody = Utils.findRequiredViewAsType(source, ViewIds.item_body, "field 'itemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailPiFaDetailViewHolder target = this.target;
    // Unbind works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productClassName = null;
    target.itemBody = null;
  }

  /**
   * Set by the constructor and nulled by the first unbind.
   */
  public ProductDetailPiFaDetailViewHolder target;
}
