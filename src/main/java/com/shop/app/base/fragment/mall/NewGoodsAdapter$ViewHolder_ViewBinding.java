/*
 * Finds the four child views of a product row inside a source view, checks their types and stores
 * them in the holder's fields. The constructor does every lookup at once. unbind() later clears
 * the fields, and it may run only once per binding.
 */
package com.shop.app.base.fragment.mall;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewGoodsAdapter.ViewHolder target;

  @UiThread
  public NewGoodsAdapter$ViewHolder_ViewBinding(NewGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.itemBody = Utils.findRequiredViewAsType(source, ViewIds.item_body, "field 'itemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewGoodsAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productPrice = null;
    target.productName = null;
    target.itemBody = null;
  }
}
