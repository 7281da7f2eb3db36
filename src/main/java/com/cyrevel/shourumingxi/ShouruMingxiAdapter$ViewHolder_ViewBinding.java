/*
 * Attaches the name, time and money text views of one income row to a
 * ShouruMingxiAdapter.ViewHolder and detaches them on unbind. A missing or wrongly typed view
 * fails at bind time, and a second unbind throws an IllegalStateException.
 */
package com.cyrevel.shourumingxi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class ShouruMingxiAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShouruMingxiAdapter.ViewHolder target;

  public ShouruMingxiAdapter$ViewHolder_ViewBinding(ShouruMingxiAdapter.ViewHolder viewHolder, View view) {
    this.target = viewHolder;
    viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewHolder.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouruMingxiAdapter.ViewHolder viewHolder = this.target;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first marks the binding as used, which the check above relies on.
    this.target = null;
    viewHolder.tvName = null;
    viewHolder.tvTime = null;
    viewHolder.tvMoney = null;
  }
}
