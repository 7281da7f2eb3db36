/*
 * Assigns the six view fields of ResetLoginPwdMvvm by looking up their ids under the source view,
 * and clears them again on unbind. Butter Knife's findRequiredViewAsType throws if an id is
 * missing or the view is not a TextView, naming the field in the message.
 */
package com.app.my.reset_paw;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class ResetLoginPwdMvvm_ViewBinding implements Unbinder {
  public ResetLoginPwdMvvm target;

  public ResetLoginPwdMvvm_ViewBinding(ResetLoginPwdMvvm target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.oldPwd, "field 'oldPwd'", TextView.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.newPwd, "field 'newPwd'", TextView.class);
    target.reNewPwd = Utils.findRequiredViewAsType(source, R.id.reNewPwd, "field 'reNewPwd'", TextView.class);
    target.wangjimima = Utils.findRequiredViewAsType(source, R.id.wangjimima, "field 'wangjimima'", TextView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetLoginPwdMvvm target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.oldPwd = null;
    target.newPwd = null;
    target.reNewPwd = null;
    target.wangjimima = null;
    target.update = null;
  }
}
