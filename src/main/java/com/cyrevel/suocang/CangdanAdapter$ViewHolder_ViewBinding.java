/*
 * Fills the three TextView fields of a CangdanAdapter row holder from the row view and nulls them
 * on unbind. ButterKnife.bind in the ViewHolder constructor runs this binding once for each newly
 * inflated row.
 */
package com.cyrevel.suocang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class CangdanAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CangdanAdapter.ViewHolder target;

  public CangdanAdapter$ViewHolder_ViewBinding(CangdanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    CangdanAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
