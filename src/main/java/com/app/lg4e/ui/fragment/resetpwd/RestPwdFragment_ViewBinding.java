/*
 * Assigns the six view fields of a RestPwdFragment from its inflated layout by ID, then nulls them
 * again on unbind. Utils.findRequiredViewAsType throws if an ID is missing or the view has the
 * wrong type, so the layout must contain all six.
 */
package com.app.lg4e.ui.fragment.resetpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class RestPwdFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public RestPwdFragment target;

  public RestPwdFragment_ViewBinding(RestPwdFragment target, View source) {
    this.target = target;

    target.mResetPwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd, "field 'mResetPwd'", EditText.class);
    target.mResetPwd2 = Utils.findRequiredViewAsType(source, R.id.reset_pwd2, "field 'mResetPwd2'", EditText.class);
    target.mResetPwdOk = Utils.findRequiredViewAsType(source, R.id.reset_pwd_ok, "field 'mResetPwdOk'", Button.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    target.resetPwdEye = Utils.findRequiredViewAsType(source, R.id.reset_pwd_eye, "field 'resetPwdEye'", ImageView.class);
    target.resetPwd2Eye = Utils.findRequiredViewAsType(source, R.id.reset_pwd2_eye, "field 'resetPwd2Eye'", ImageView.class);
  }

  @Override
  public void unbind() {
    RestPwdFragment target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResetPwd = null;
    target.mResetPwd2 = null;
    target.mResetPwdOk = null;
    target.btnLeft = null;
    target.resetPwdEye = null;
    target.resetPwd2Eye = null;
  }
}
