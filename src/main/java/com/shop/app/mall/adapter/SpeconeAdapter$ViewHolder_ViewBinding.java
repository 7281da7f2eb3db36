/*
 * Binds the single name TextView of a SpeconeAdapter.ViewHolder from a row view and clears it on
 * unbind. The constructor throws IllegalStateException if ViewIds.name is missing or is not a
 * TextView, and a second unbind also throws.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpeconeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SpeconeAdapter.ViewHolder target;

  public SpeconeAdapter$ViewHolder_ViewBinding(SpeconeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeconeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
