/*
 * Binds the two EnterFragment buttons by view id and clears them again. The constructor writes
 * each field on the target and fails if a view is missing or is not a Button. unbind nulls the
 * target first, so a second call throws rather than clearing twice.
 */
package com.app.lg4e.ui.fragment.enter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class EnterFragment_ViewBinding implements Unbinder {
  public EnterFragment target;

  public EnterFragment_ViewBinding(EnterFragment target, View source) {
    this.target = target;

    target.mEnterLogin = Utils.findRequiredViewAsType(source, R.id.enter_login, "field 'mEnterLogin'", Button.class);
    target.mEnterRegister = Utils.findRequiredViewAsType(source, R.id.enter_register, "field 'mEnterRegister'", Button.class);
  }

  @Override
  public void unbind() {
    EnterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnterLogin = null;
    target.mEnterRegister = null;
  }
}
