/*
 * Fills an IndustryValueViewHolder's chooseImg, shoplistpopItemName and menuBody from one row
 * view, and clears them on unbind. Each lookup throws if its id is missing from source or has the
 * wrong view type.
 */
package com.shop.app.zenmelix.businesslist.pop;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IndustryValueViewHolder_ViewBinding implements Unbinder {
  public IndustryValueViewHolder target;

  public IndustryValueViewHolder_ViewBinding(IndustryValueViewHolder target,
      View source) {
    // Stored for unbind; it becomes null after the first unbind.
    this.target = target;

    target.chooseImg = Utils.findRequiredViewAsType(source, ViewIds.choose_img, "field 'chooseImg'", ImageView.class);
    target.shoplistpopItemName = Utils.findRequiredViewAsType(source, ViewIds.shoplistpop_item_name, "field 'shoplistpopItemName'", TextView.class);
    target.menuBody = Utils.findRequiredViewAsType(source, ViewIds.menu_body, "field 'menuBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndustryValueViewHolder target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseImg = null;
    target.shoplistpopItemName = null;
    target.menuBody = null;
  }
}
