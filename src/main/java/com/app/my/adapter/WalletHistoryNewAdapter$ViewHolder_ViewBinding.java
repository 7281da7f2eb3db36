/*
 * Binds the five text views of a WalletHistoryNewAdapter.ViewHolder row by id in the constructor
 * and nulls them again in unbind. unbind only works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.app.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class WalletHistoryNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WalletHistoryNewAdapter.ViewHolder target;

  public WalletHistoryNewAdapter$ViewHolder_ViewBinding(WalletHistoryNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a row layout that lacks one of these ids, or holds a non-TextView
    // there, fails here with the quoted field name.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.inout = Utils.findRequiredViewAsType(source, R.id.inout, "field 'inout'", TextView.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletHistoryNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark = null;
    target.inout = null;
    target.yue = null;
    target.time = null;
    target.type = null;
  }
}
