/*
 * Connects a BusinessCategoryViewHolder to a row view. The constructor stores the name text view
 * in the holder, and unbind clears that field and the target reference.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusinessCategoryViewHolder_ViewBinding implements Unbinder {
  public BusinessCategoryViewHolder target;

  public BusinessCategoryViewHolder_ViewBinding(BusinessCategoryViewHolder target,
      View source) {
    this.target = target;

    // Fails with IllegalStateException when no TextView with this id exists in the source.
    target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
