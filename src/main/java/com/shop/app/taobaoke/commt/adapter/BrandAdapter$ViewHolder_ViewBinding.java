/*
 * ButterKnife binding for BrandAdapter.ViewHolder. The constructor finds the name TextView and the
 * brand logo ImageView in the row view and assigns them to the holder, and it fails if either is
 * missing or has the wrong type. unbind clears those fields and its own target, so calling it a
 * second time throws.
 */
package com.shop.app.taobaoke.commt.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BrandAdapter.ViewHolder target;

  public BrandAdapter$ViewHolder_ViewBinding(BrandAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
    target.brandLogo = Utils.findRequiredViewAsType(source, ViewIds.brand_logo, "field 'brandLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.brandLogo = null;
  }
}
