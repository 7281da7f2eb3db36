/*
 * Fills the ten view fields of an IntegralAdapters.ViewHolder from an inflated grid cell and
 * clears them on unbind. The constructor runs first, inside the holder's own constructor, so the
 * holder can set up its image and price views right afterwards. A later unbind nulls every field
 * and works only once.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntegralAdapters$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind reads it, then sets it to null so a second call is rejected.
   */
  public IntegralAdapters.ViewHolder target;

  public IntegralAdapters$ViewHolder_ViewBinding(IntegralAdapters.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, quoting the field description, when the
    // id is absent from source or the view has a different class, so a cell layout missing any of
    // these ten ids cannot be bound.
    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.productCollection = Utils.findRequiredViewAsType(source, ViewIds.product_collection, "field 'productCollection'", TextView.class);
    target.productShop = Utils.findRequiredViewAsType(source, ViewIds.product_shop, "field 'productShop'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    target.productFreight = Utils.findRequiredViewAsType(source, ViewIds.product_freight, "field 'productFreight'", TextView.class);
    target.productLable = Utils.findRequiredViewAsType(source, ViewIds.product_lable, "field 'productLable'", ImageView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, ViewIds.price_unit, "field 'priceUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralAdapters.ViewHolder target = this.target;
    // A repeated unbind finds target null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.huaxian = null;
    target.productCollection = null;
    target.productShop = null;
    target.chanpin = null;
    target.productFreight = null;
    target.productLable = null;
    target.priceUnit = null;
  }
}
