/*
 * Connects a BusinessMenuAdapter.ViewHolder to its row. The constructor finds the logo, name and
 * body views by id in source and assigns them, throwing with the field's name when one is missing.
 * unbind sets them back to null.
 */
package com.shop.app.offlineshop.business;

import com.calberel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusinessMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BusinessMenuAdapter.ViewHolder target;

  public BusinessMenuAdapter$ViewHolder_ViewBinding(BusinessMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.menuLogo = Utils.findRequiredViewAsType(source, R.id.menu_logo, "field 'menuLogo'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuBody = Utils.findRequiredViewAsType(source, R.id.menu_body, "field 'menuBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of passing silently.
    this.target = null;

    target.menuLogo = null;
    target.menuName = null;
    target.menuBody = null;
  }
}
