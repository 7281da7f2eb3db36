/*
 * Binds and releases the four views of an advert row holder: the constructor looks each one up by
 * id in the row view and stores it on the holder, and unbind clears them again.
 */
package com.shop.app.offlineshop.business;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusinessADAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessADAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has another type, so
   * the row layout must contain all four.
   */
  public BusinessADAdapter$ViewHolder_ViewBinding(BusinessADAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.menuLogo = Utils.findRequiredViewAsType(source, ViewIds.menu_logo, "field 'menuLogo'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, ViewIds.menu_name, "field 'menuName'", TextView.class);
    target.menuContent = Utils.findRequiredViewAsType(source, ViewIds.menu_content, "field 'menuContent'", TextView.class);
    target.menuBody = Utils.findRequiredViewAsType(source, ViewIds.menu_body, "field 'menuBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessADAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLogo = null;
    target.menuName = null;
    target.menuContent = null;
    target.menuBody = null;
  }
}
