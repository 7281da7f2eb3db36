/*
 * Wires the row views of a JdMyteamAdapter.ViewHolder from an inflated row, and later clears them.
 * The constructor finds each view by id in source, checks its type and assigns the holder's field.
 * unbind releases the holder and nulls the same five fields.
 */
package com.cyrevel.myteam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.base.view.RoundImageView;

public class JdMyteamAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JdMyteamAdapter.ViewHolder target;

  public JdMyteamAdapter$ViewHolder_ViewBinding(JdMyteamAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup passes its field's name, so a missing or wrongly typed view fails with an error
    // naming that field.
    target.icLogo = Utils.findRequiredViewAsType(source, R.id.ic_logo, "field 'icLogo'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.itemBody = Utils.findRequiredViewAsType(source, R.id.item_body, "field 'itemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JdMyteamAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icLogo = null;
    target.tvName = null;
    target.tvTime = null;
    target.tv_phone = null;
    target.itemBody = null;
  }
}
