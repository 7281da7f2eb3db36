/*
 * Fills the six view fields of ShopListNewAdapter.ViewHolder by looking each id up in the row
 * view, and nulls them on unbind. These are the shop logo, name, summary text, go-to-shop text,
 * the shop container and the product grid. Each lookup throws, naming its field, if the id is
 * absent or holds a view of another type.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.NoScrollGridView;

public class ShopListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShopListNewAdapter.ViewHolder target;

  public ShopListNewAdapter$ViewHolder_ViewBinding(ShopListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.businessLogo = Utils.findRequiredViewAsType(source, ViewIds.business_logo, "field 'businessLogo'", ImageView.class);
    target.businessName = Utils.findRequiredViewAsType(source, ViewIds.business_name, "field 'businessName'", TextView.class);
    target.businessContent = Utils.findRequiredViewAsType(source, ViewIds.business_content, "field 'businessContent'", TextView.class);
    target.goShop = Utils.findRequiredViewAsType(source, ViewIds.go_shop, "field 'goShop'", TextView.class);
    target.dianpu = Utils.findRequiredViewAsType(source, ViewIds.dianpu, "field 'dianpu'", LinearLayout.class);
    target.shopProductList = Utils.findRequiredViewAsType(source, ViewIds.shop_product_list, "field 'shopProductList'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    ShopListNewAdapter.ViewHolder target = this.target;
    // The target is nulled just below, so calling unbind a second time fails here rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessLogo = null;
    target.businessName = null;
    target.businessContent = null;
    target.goShop = null;
    target.dianpu = null;
    target.shopProductList = null;
  }
}
