/*
 * Butter Knife binding that finds the required brand logo image and brand layout in the source
 * view on construction and assigns them to the holder's fields; unbind clears them again.
 */
package com.shop.app.base.fragment.mall;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrandMainViewHolder_ViewBinding implements Unbinder {
  public BrandMainViewHolder target;

  public BrandMainViewHolder_ViewBinding(BrandMainViewHolder target,
      View source) {
    this.target = target;

    target.brandLogo = Utils.findRequiredViewAsType(source, ViewIds.brand_logo, "field 'brandLogo'", ImageView.class);
    target.brandLin = Utils.findRequiredViewAsType(source, ViewIds.brand_lin, "field 'brandLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandMainViewHolder target = this.target;
    // A second unbind fails fast here instead of silently working on a target that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandLogo = null;
    target.brandLin = null;
  }
}
