package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the logo, name and container fields, and clears them on unbind.
 */
public class Category_GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  public Category_GridAdapter$ViewHolder target;

  public Category_GridAdapter$ViewHolder_ViewBinding(Category_GridAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.categoreLogo = Utils.findRequiredViewAsType(source, ViewIds.categore_logo, "field 'categoreLogo'", ImageView.class);
    target.categoreName = Utils.findRequiredViewAsType(source, ViewIds.categore_name, "field 'categoreName'", TextView.class);
    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.sousuo = Utils.findRequiredViewAsType(source, ViewIds.sousuo, "field 'sousuo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Category_GridAdapter$ViewHolder target = this.target;
    // Repeating unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoreLogo = null;
    target.categoreName = null;
    target.sousuo = null;
  }
}
