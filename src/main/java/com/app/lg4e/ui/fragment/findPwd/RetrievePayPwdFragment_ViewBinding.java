/*
 * Fills the six view fields of RetrievePayPwdFragment from the inflated layout and empties them on
 * unbind. Each lookup fails, naming the quoted field, if the id is absent or the view has a
 * different type.
 */
package com.app.lg4e.ui.fragment.findPwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.TitleBarView;

public class RetrievePayPwdFragment_ViewBinding implements Unbinder {
  public RetrievePayPwdFragment target;

  public RetrievePayPwdFragment_ViewBinding(RetrievePayPwdFragment target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.loginNumber = Utils.findRequiredViewAsType(source, R.id.login_number, "field 'loginNumber'", TextView.class);
    target.mRetrieveCode = Utils.findRequiredViewAsType(source, R.id.retrieve_code, "field 'mRetrieveCode'", EditText.class);
    target.mRetrieve4code = Utils.findRequiredViewAsType(source, R.id.retrieve4code, "field 'mRetrieve4code'", TextView.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.newPwd, "field 'newPwd'", EditText.class);
    target.mRetrieveNext = Utils.findRequiredViewAsType(source, R.id.retrieve_next, "field 'mRetrieveNext'", Button.class);
  }

  @Override
  public void unbind() {
    RetrievePayPwdFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling an already
    // released fragment. After this the six fields are null, so any callback that still touches
    // them, such as a running countdown tick, would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.loginNumber = null;
    target.mRetrieveCode = null;
    target.mRetrieve4code = null;
    target.newPwd = null;
    target.mRetrieveNext = null;
  }
}
