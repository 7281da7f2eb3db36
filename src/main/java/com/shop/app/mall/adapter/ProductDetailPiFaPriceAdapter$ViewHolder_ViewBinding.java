/*
 * Binds the holder's single RecyclerView by id and type, and nulls it on unbind; a second unbind
 * throws because target is already cleared.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailPiFaPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailPiFaPriceAdapter.ViewHolder target;

  public ProductDetailPiFaPriceAdapter$ViewHolder_ViewBinding(
      ProductDetailPiFaPriceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if the row layout lacks item_body or it is not a RecyclerView.
    target.itemBody = Utils.findRequiredViewAsType(source, ViewIds.item_body, "field 'itemBody'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDetailPiFaPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBody = null;
  }
}
