/*
 * Assigns the seven view fields of ResetPayPwdActivity by id from the source view, three as
 * EditText and one as LinearLayout, and clears them on unbind. findRequiredViewAsType throws when
 * an id is missing or its view has the wrong class, so the layout must contain every id with a
 * matching type.
 */
package com.app.my.reset_paw;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class ResetPayPwdActivity_ViewBinding implements Unbinder {
  public ResetPayPwdActivity target;

  public ResetPayPwdActivity_ViewBinding(ResetPayPwdActivity target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.oldPwd, "field 'oldPwd'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.newPwd, "field 'newPwd'", EditText.class);
    target.reNewPwd = Utils.findRequiredViewAsType(source, R.id.reNewPwd, "field 'reNewPwd'", EditText.class);
    target.wangjimima = Utils.findRequiredViewAsType(source, R.id.wangjimima, "field 'wangjimima'", TextView.class);
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", TextView.class);
    // This lookup must succeed, because the userInfo observer toggles this layout's visibility
    // without a null check.
    target.old_pay_pwd_layout = Utils.findRequiredViewAsType(source, R.id.old_pay_pwd_layout, "field 'old_pay_pwd_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResetPayPwdActivity target = this.target;
    // A second call throws. target is set to null before the fields are cleared, so this binding
    // no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.oldPwd = null;
    target.newPwd = null;
    target.reNewPwd = null;
    target.wangjimima = null;
    target.set = null;
    target.old_pay_pwd_layout = null;
  }
}
