/*
 * Connects InfoDialog's five view fields to views in an inflated layout, and clears them again.
 * The constructor looks up each id in source and assigns it to the target. unbind releases the
 * target and nulls every field it set.
 */
package com.app.lg4e.ui.dialog.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class InfoDialog_ViewBinding implements Unbinder {
  public InfoDialog target;

  public InfoDialog_ViewBinding(InfoDialog target, View source) {
    this.target = target;

    // Each ButterKnife required lookup throws IllegalStateException, naming the field in the given
    // description, if the id is missing or the view is not of the requested class.
    target.mInfoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'mInfoTitle'", TextView.class);
    target.mInfoMessage = Utils.findRequiredViewAsType(source, R.id.info_message, "field 'mInfoMessage'", TextView.class);
    target.mInfoCancel = Utils.findRequiredViewAsType(source, R.id.info_cancel, "field 'mInfoCancel'", TextView.class);
    target.mInfoOk = Utils.findRequiredViewAsType(source, R.id.info_ok, "field 'mInfoOk'", TextView.class);
    target.mInfoLayoutBottom = Utils.findRequiredViewAsType(source, R.id.info_layout_bottom, "field 'mInfoLayoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoDialog target = this.target;
    // A second unbind call throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoTitle = null;
    target.mInfoMessage = null;
    target.mInfoCancel = null;
    target.mInfoOk = null;
    target.mInfoLayoutBottom = null;
  }
}
