/*
 * Binds BindEmail's view fields to views in a layout and clears them again. The constructor looks
 * up each required view by id and casts it to the field's type, and unbind nulls every field. The
 * two calls must pair, since unbind works only once.
 */
package com.app.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.TitleBarView;

public class BindEmail_ViewBinding implements Unbinder {
  public BindEmail target;

  public BindEmail_ViewBinding(BindEmail target, View source) {
    this.target = target;

    // A missing view or a wrong type fails here, with the field name in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    target.mGetCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'mGetCode'", Button.class);
    target.mBindBtn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'mBindBtn'", Button.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", LinearLayout.class);
    target.mBindNext = Utils.findRequiredViewAsType(source, R.id.bind_next, "field 'mBindNext'", Button.class);
  }

  @Override
  public void unbind() {
    BindEmail target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPhone = null;
    target.mCode = null;
    target.mGetCode = null;
    target.mBindBtn = null;
    target.mPhoneLayout = null;
    target.mBindNext = null;
  }
}
