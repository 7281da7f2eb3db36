/*
 * Fills the four view fields of a GridView_DataAdapter.ViewHolder from an inflated cell view and
 * later clears them again. The constructor must run with the cell as source before any holder
 * field is read, and unbind may follow once.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GridView_DataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets this reference to null to mark the binding
   * as spent.
   */
  public GridView_DataAdapter.ViewHolder target;

  public GridView_DataAdapter$ViewHolder_ViewBinding(GridView_DataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, if source has no
    // view with that id or the view is not of the given class.
    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GridView_DataAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so the holder's fields are cleared
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.chanpin = null;
  }
}
