/*
 * Attaches the activity's title bar, list and refresh layout from the inflated view, and detaches
 * them again on unbind.
 */
package com.cyrevel.switchaccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.app.ui.view.TitleBarView;

public class SwitchAccountActivity_ViewBinding implements Unbinder {
  public SwitchAccountActivity target;

  public SwitchAccountActivity_ViewBinding(SwitchAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.titabar = Utils.findRequiredViewAsType(source, R.id.titabar, "field 'titabar'", TitleBarView.class);
    target.jdRecycler = Utils.findRequiredViewAsType(source, R.id.jd_recycler, "field 'jdRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SwitchAccountActivity target = this.target;
    // A second unbind throws. The target reference is cleared before its fields, so the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titabar = null;
    target.jdRecycler = null;
    target.smartRefresh = null;
  }
}
