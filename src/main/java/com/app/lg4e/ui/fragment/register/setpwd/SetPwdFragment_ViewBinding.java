/*
 * Binds the seven views of the set-password layout into the matching public fields of a
 * SetPwdFragment and clears them again on unbind. Each lookup throws if its id is missing or the
 * view has another type, and the quoted text names the field in that error.
 */
package com.app.lg4e.ui.fragment.register.setpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class SetPwdFragment_ViewBinding implements Unbinder {
  public SetPwdFragment target;

  public SetPwdFragment_ViewBinding(SetPwdFragment target, View source) {
    this.target = target;

    target.mResetPwdTopbar = Utils.findRequiredViewAsType(source, R.id.regist_back, "field 'mResetPwdTopbar'", ImageView.class);
    target.mResetPwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd, "field 'mResetPwd'", EditText.class);
    target.mResetPwd2 = Utils.findRequiredViewAsType(source, R.id.reset_pwd2, "field 'mResetPwd2'", EditText.class);
    target.mResetPwdOk = Utils.findRequiredViewAsType(source, R.id.reset_pwd_ok, "field 'mResetPwdOk'", Button.class);
    target.mPayPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'mPayPwd'", EditText.class);
    target.mRepayPwd = Utils.findRequiredViewAsType(source, R.id.repay_pwd, "field 'mRepayPwd'", EditText.class);
    // mPaypwdLayout is the section whose visibility SetPwdFragment.initViews switches by the
    // request's showPayPwd flag.
    target.mPaypwdLayout = Utils.findRequiredViewAsType(source, R.id.paypwd_layout, "field 'mPaypwdLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetPwdFragment target = this.target;
    // Clearing target before nulling the fields makes unbind work once, and a second call throws
    // instead of nulling them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResetPwdTopbar = null;
    target.mResetPwd = null;
    target.mResetPwd2 = null;
    target.mResetPwdOk = null;
    target.mPayPwd = null;
    target.mRepayPwd = null;
    target.mPaypwdLayout = null;
  }
}
