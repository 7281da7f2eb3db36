/*
 * Fills a ValuePOPAdapter.ViewHolder's three view fields from one row view and clears them on
 * unbind. ButterKnife.bind, called in the ViewHolder constructor, locates this class by the
 * holder's binary class name plus the _ViewBinding suffix.
 */
package com.shop.app.zenmelix.businesslist.screencitypop;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ValuePOPAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ValuePOPAdapter.ViewHolder target;

  /**
   * A missing or wrongly typed view throws with the field description as its message.
   */
  public ValuePOPAdapter$ViewHolder_ViewBinding(ValuePOPAdapter.ViewHolder target, View source) {
    this.target = target;

    target.chooseImg = Utils.findRequiredViewAsType(source, ViewIds.choose_img, "field 'chooseImg'", ImageView.class);
    target.shoplistpopItemName = Utils.findRequiredViewAsType(source, ViewIds.shoplistpop_item_name, "field 'shoplistpopItemName'", TextView.class);
    target.menuBody = Utils.findRequiredViewAsType(source, ViewIds.menu_body, "field 'menuBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ValuePOPAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseImg = null;
    target.shoplistpopItemName = null;
    target.menuBody = null;
  }
}
