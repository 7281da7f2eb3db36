/*
 * Fills the view fields of a JdZhaipaiAdapter.ViewHolder from an inflated row and later clears
 * them. The constructor looks up each view by id, and unbind nulls the same fields once.
 */
package com.cyrevel.zhaipai;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class JdZhaipaiAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JdZhaipaiAdapter.ViewHolder target;

  public JdZhaipaiAdapter$ViewHolder_ViewBinding(JdZhaipaiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or the
    // view has another type, so the layout and the holder fields must match.
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvDangwei1 = Utils.findRequiredViewAsType(source, R.id.tv_dangwei1, "field 'tvDangwei1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivArr = Utils.findRequiredViewAsType(source, R.id.iv_arr, "field 'ivArr'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JdZhaipaiAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney1 = null;
    target.tvDangwei1 = null;
    target.tvTime = null;
    target.ivArr = null;
    target.rlBg = null;
  }
}
