/*
 * ButterKnife.bind uses this class for BrandAdapter.ViewHolder. The constructor finds the brand
 * name text and the logo image in the row view and assigns them to the holder. unbind sets both
 * fields to null so the holder no longer keeps the views.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BrandAdapter.ViewHolder target;

  public BrandAdapter$ViewHolder_ViewBinding(BrandAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no view with this id, or if that view is not of
    // the requested type.
    target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
    target.brandLogo = Utils.findRequiredViewAsType(source, ViewIds.brand_logo, "field 'brandLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are, so any later unbind call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.brandLogo = null;
  }
}
