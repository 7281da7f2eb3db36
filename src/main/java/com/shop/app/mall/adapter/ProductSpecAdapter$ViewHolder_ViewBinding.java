/*
 * Connects a ProductSpecAdapter.ViewHolder to the views of its row. The constructor looks up the
 * name TextView and the CustomListView by id and stores them in the holder. unbind clears them
 * again, and it can run only once.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.app.ui.view.CustomListView;

public class ProductSpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductSpecAdapter.ViewHolder target;

  public ProductSpecAdapter$ViewHolder_ViewBinding(ProductSpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.productClasName = Utils.findRequiredViewAsType(source, ViewIds.product_class_name, "field 'productClasName'", TextView.class);
    target.product_choice = Utils.findRequiredViewAsType(source, ViewIds.product_choice, "field 'product_choice'", CustomListView.class);
  }

  @Override
  public void unbind() {
    ProductSpecAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productClasName = null;
    target.product_choice = null;
  }
}
