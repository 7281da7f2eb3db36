/*
 * Connects the eight views of a product row holder (image, title, share hint, tap area, prices,
 * sales label and coupon) to the row view, and clears all eight on unbind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class YunDuodetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public YunDuodetailsAdapter.ViewHolder target;

  public YunDuodetailsAdapter$ViewHolder_ViewBinding(YunDuodetailsAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    // Each lookup fails at once if the row view lacks the id or the view has another type, so the
    // layout must hold all eight.
    target.productImg = Utils.findRequiredViewAsType(source,
        ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source,
        ViewIds.product_name, "field 'productName'", TextView.class);
    target.fenxiangTextView = Utils.findRequiredViewAsType(source,
        ViewIds.fenxiangTextView, "field 'fenxiangTextView'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source,
        ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    target.productPrice = Utils.findRequiredViewAsType(source,
        ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source,
        ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.productLook = Utils.findRequiredViewAsType(source,
        ViewIds.product_look, "field 'productLook'", TextView.class);
    target.productShop = Utils.findRequiredViewAsType(source,
        ViewIds.product_shop, "field 'productShop'", TextView.class);
  }

  @Override
  public void unbind() {
    YunDuodetailsAdapter.ViewHolder target = this.target;
    // Unbind works only once. The target is nulled before the fields, so a repeat call throws
    // instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, and a row still using the holder would throw on its
    // next bind when setting text or images.
    target.productImg = null;
    target.productName = null;
    target.fenxiangTextView = null;
    target.chanpin = null;
    target.productPrice = null;
    target.huaxian = null;
    target.productLook = null;
    target.productShop = null;
  }
}
