/*
 * Fills a LoucengViewHolder's five fields from the source view by id, each cast to the field's
 * type, and nulls them again on unbind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoucengViewHolder_ViewBinding implements Unbinder {
  private LoucengViewHolder target;

  public LoucengViewHolder_ViewBinding(LoucengViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes findRequiredViewAsType throw; the quoted field
    // name only labels that error.
    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoucengViewHolder target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the cell's views.
    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.huaxian = null;
    target.chanpin = null;
  }
}
