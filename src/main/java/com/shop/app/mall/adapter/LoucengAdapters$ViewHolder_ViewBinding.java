/*
 * Binds the five views of a LoucengAdapters row holder (image, name, price, huaxian text and the
 * chanpin container) from a source view by id, and nulls them all on unbind.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoucengAdapters$ViewHolder_ViewBinding implements Unbinder {
  public LoucengAdapters.ViewHolder holder;

  public LoucengAdapters$ViewHolder_ViewBinding(LoucengAdapters.ViewHolder holder, View source) {
    this.holder = holder;

    holder.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    holder.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    holder.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    holder.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    // findRequiredViewAsType throws if an id is absent from the source view or the view found has
    // another type.
    holder.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoucengAdapters.ViewHolder holder = this.holder;
    // Only the first unbind succeeds; later calls throw because the holder reference was already
    // cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.productImg = null;
    holder.productName = null;
    holder.productPrice = null;
    holder.huaxian = null;
    holder.chanpin = null;
  }
}
