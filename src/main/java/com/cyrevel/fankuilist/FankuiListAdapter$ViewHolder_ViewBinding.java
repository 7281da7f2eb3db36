/*
 * Fills a FankuiListAdapter.ViewHolder's five fields from one inflated row, looking each one up by
 * id and type, and clears them in unbind, which may run once per binding.
 */
package com.cyrevel.fankuilist;

import android.view.View;
import android.widget.TextView;

import com.calberel.app.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.base.view.RoundImageView;

/**
 * Binds the holder views by their ids in the app's R.
 */
public class FankuiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FankuiListAdapter.ViewHolder target;

  public FankuiListAdapter$ViewHolder_ViewBinding(FankuiListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Short and fully qualified references both resolve against the same imported app R class.
    target.tvTwotitle = Utils.findRequiredViewAsType(source, com.calberel.app.R.id.tv_twotitle, "field 'tvTwotitle'", TextView.class);

      target.tv_zhiding = Utils.findRequiredViewAsType(source, com.calberel.app.R.id.tv_zhiding, "field 'tv_zhiding'", TextView.class);

      // The row layout must hold a RoundImageView under this id, or the lookup throws.
      target.iv_logo = Utils.findRequiredViewAsType(source, com.calberel.app.R.id.iv_logo, "field 'iv_logo'", RoundImageView.class);

    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FankuiListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is reset before the fields are cleared, so a second call fails the null check.
    this.target = null;

    target.mTitle = null;
    target.tvTwotitle = null;
      target.tv_zhiding = null;
      target.iv_logo = null;
      target.mTime = null;
  }
}
