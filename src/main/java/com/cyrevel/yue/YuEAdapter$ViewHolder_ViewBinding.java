/*
 * Binds the five row views of a YuEAdapter.ViewHolder from a row layout by id, in ButterKnife's
 * Unbinder pattern, and clears them again on unbind.
 */
package com.cyrevel.yue;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.my.view.CircularImage;

public class YuEAdapter$ViewHolder_ViewBinding implements Unbinder {
  public YuEAdapter.ViewHolder target;

  /**
   * Each lookup needs the view to exist with the given type; otherwise ButterKnife throws an error
   * that names the field from the quoted description.
   */
  public YuEAdapter$ViewHolder_ViewBinding(YuEAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icLogo = Utils.findRequiredViewAsType(source, R.id.ic_logo, "field 'icLogo'", CircularImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    YuEAdapter.ViewHolder target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icLogo = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvStatus = null;
  }
}
