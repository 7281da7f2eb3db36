/*
 * Fills the eleven view fields of an IntegralAdapter.ViewHolder from an inflated list row and
 * clears them on unbind. The constructor must receive the row as source before getView touches the
 * holder. After unbind, the holder's fields are null and the binding cannot be reused.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntegralAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; kept so unbind can reach the same instance, and set to null there so the
   * binding is used only once.
   */
  public IntegralAdapter.ViewHolder target;

  public IntegralAdapter$ViewHolder_ViewBinding(IntegralAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException, whose message includes the quoted field description. One layout
    // lacking, say, price_unit fails the whole binding.
    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.productFreight = Utils.findRequiredViewAsType(source, ViewIds.product_freight, "field 'productFreight'", TextView.class);
    target.productLook = Utils.findRequiredViewAsType(source, ViewIds.product_look, "field 'productLook'", TextView.class);
    target.productGoShop = Utils.findRequiredViewAsType(source, ViewIds.product_go_shop, "field 'productGoShop'", TextView.class);
    target.productType = Utils.findRequiredViewAsType(source, ViewIds.product_type, "field 'productType'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    target.productLable = Utils.findRequiredViewAsType(source, ViewIds.product_lable, "field 'productLable'", ImageView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, ViewIds.price_unit, "field 'priceUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralAdapter.ViewHolder target = this.target;
    // Reading and nulling target before clearing fields makes a repeated unbind throw instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.huaxian = null;
    target.productFreight = null;
    target.productLook = null;
    target.productGoShop = null;
    target.productType = null;
    target.chanpin = null;
    target.productLable = null;
    target.priceUnit = null;
  }
}
