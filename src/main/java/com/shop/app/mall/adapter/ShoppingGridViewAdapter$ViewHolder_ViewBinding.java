/*
 * Connects a ShoppingGridViewAdapter.ViewHolder to the views of one inflated grid row, and later
 * releases them. The constructor runs when ButterKnife.bind is called. It looks up eighteen ids in
 * the row view and stores each view, cast to its declared class, in the holder field of the same
 * name. unbind reverses this: it drops the holder reference and nulls those same fields. Fields
 * without a suffix and fields ending in 1 form two parallel sets, one for each of the two products
 * the adapter shows in a row.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShoppingGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public ShoppingGridViewAdapter.ViewHolder target;

  public ShoppingGridViewAdapter$ViewHolder_ViewBinding(ShoppingGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class; the quoted field name goes into that message. Every id here
    // must therefore exist in the row layout, or building the holder fails.
    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.productCollection = Utils.findRequiredViewAsType(source, ViewIds.product_collection, "field 'productCollection'", TextView.class);
    target.productShop = Utils.findRequiredViewAsType(source, ViewIds.product_shop, "field 'productShop'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    target.productLable = Utils.findRequiredViewAsType(source, ViewIds.product_lable, "field 'productLable'", ImageView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, ViewIds.price_unit, "field 'priceUnit'", TextView.class);
    target.productImg1 = Utils.findRequiredViewAsType(source, ViewIds.product_img1, "field 'productImg1'", ImageView.class);
    target.productName1 = Utils.findRequiredViewAsType(source, ViewIds.product_name1, "field 'productName1'", TextView.class);
    target.productPrice1 = Utils.findRequiredViewAsType(source, ViewIds.product_price1, "field 'productPrice1'", TextView.class);
    target.huaxian1 = Utils.findRequiredViewAsType(source, ViewIds.huaxian1, "field 'huaxian1'", TextView.class);
    target.productCollection1 = Utils.findRequiredViewAsType(source, ViewIds.product_collection1, "field 'productCollection1'", TextView.class);
    target.productShop1 = Utils.findRequiredViewAsType(source, ViewIds.product_shop1, "field 'productShop1'", TextView.class);
    target.chanpin1 = Utils.findRequiredViewAsType(source, ViewIds.chanpin1, "field 'chanpin1'", LinearLayout.class);
    target.productLable1 = Utils.findRequiredViewAsType(source, ViewIds.product_lable1, "field 'productLable1'", ImageView.class);
    target.priceUnit1 = Utils.findRequiredViewAsType(source, ViewIds.price_unit1, "field 'priceUnit1'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingGridViewAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes unbind one-shot: a repeat call finds null and
    // throws, rather than nulling an already cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references the row's views, and any code that
    // reads these fields after unbind gets null.
    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.huaxian = null;
    target.productCollection = null;
    target.productShop = null;
    target.chanpin = null;
    target.productLable = null;
    target.priceUnit = null;
    target.productImg1 = null;
    target.productName1 = null;
    target.productPrice1 = null;
    target.huaxian1 = null;
    target.productCollection1 = null;
    target.productShop1 = null;
    target.chanpin1 = null;
    target.productLable1 = null;
    target.priceUnit1 = null;
  }
}
