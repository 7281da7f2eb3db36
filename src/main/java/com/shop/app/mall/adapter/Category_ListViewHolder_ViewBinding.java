/*
 * Connects a Category_ListViewHolder to a product row view. The constructor looks up five views in
 * order: image, name, shop, chat button and container. It casts each one to its field type. unbind
 * releases all five and the target.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Category_ListViewHolder_ViewBinding implements Unbinder {
  public Category_ListViewHolder target;

  public Category_ListViewHolder_ViewBinding(Category_ListViewHolder target,
      View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productShop = Utils.findRequiredViewAsType(source, ViewIds.product_shop, "field 'productShop'", TextView.class);
    // This view must be a Button. Any other widget at this id throws IllegalStateException, and
    // the chanpin field is then left unset.
    target.productGotoChat = Utils.findRequiredViewAsType(source, ViewIds.product_goto_chat, "field 'productGotoChat'", Button.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Category_ListViewHolder target = this.target;
    // The target is set to null before the fields are cleared, so only the first unbind call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productName = null;
    target.productShop = null;
    target.productGotoChat = null;
    target.chanpin = null;
  }
}
