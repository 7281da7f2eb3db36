/*
 * Connects an IntegralAdapters.ViewHolder to the twelve views of one inflated grid cell, and later
 * detaches it. The constructor finds each view in the source by its id from ViewIds and stores it,
 * cast to the field's type, in the matching holder field. unbind nulls the same fields and the
 * target reference. A binding can be unbound only once.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntegralAdapters$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private IntegralAdapters.ViewHolder target;

  public IntegralAdapters$ViewHolder_ViewBinding(IntegralAdapters.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is of another type; the quoted field
    // name only labels that error.
    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.productCollection = Utils.findRequiredViewAsType(source, ViewIds.product_collection, "field 'productCollection'", TextView.class);
    target.productShop = Utils.findRequiredViewAsType(source, ViewIds.product_shop, "field 'productShop'", TextView.class);
    target.fenxiangTextView = Utils.findRequiredViewAsType(source, ViewIds.fenxiangTextView, "field 'fenxiangTextView'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    target.quanLinearLayout = Utils.findRequiredViewAsType(source, ViewIds.quanLinearLayout, "field 'quanLinearLayout'", LinearLayout.class);
    target.typeImageView = Utils.findRequiredViewAsType(source, ViewIds.typeImageView, "field 'typeImageView'", ImageView.class);
    target.text1TextView = Utils.findRequiredViewAsType(source, ViewIds.text1TextView, "field 'text1TextView'", TextView.class);
    target.text2TextView = Utils.findRequiredViewAsType(source, ViewIds.text2TextView, "field 'text2TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralAdapters.ViewHolder target = this.target;
    // A second unbind finds target null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer refers to the cell's views.
    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.huaxian = null;
    target.productCollection = null;
    target.productShop = null;
    target.fenxiangTextView = null;
    target.chanpin = null;
    target.quanLinearLayout = null;
    target.typeImageView = null;
    target.text1TextView = null;
    target.text2TextView = null;
  }
}
