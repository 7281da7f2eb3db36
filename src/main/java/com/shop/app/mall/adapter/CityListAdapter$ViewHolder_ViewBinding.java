/*
 * ButterKnife.bind uses this class for CityListAdapter.ViewHolder. The constructor stores the
 * row's name text view, and unbind clears it and the target.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CityListAdapter.ViewHolder target;

  public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    CityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Later unbind calls throw, because the target reference is already gone.
    this.target = null;

    target.name = null;
  }
}
