/*
 * Connects the ten annotated view fields of the new-account fragment to views in its inflated
 * layout and releases them again. The constructor finds each id in source and casts it to the
 * field's type. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong
 * type, so the layout must contain every listed id. unbind nulls the same ten fields.
 */
package com.app.lg4e.ui.fragment.bind.item;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.base.view.RoundImageView;

public class NewAccountFragment_ViewBinding implements Unbinder {
  public NewAccountFragment target;

  public NewAccountFragment_ViewBinding(NewAccountFragment target, View source) {
    this.target = target;

    target.mBindIvAvatar = Utils.findRequiredViewAsType(source, R.id.bind_iv_avatar, "field 'mBindIvAvatar'", RoundImageView.class);
    target.mBindNickName = Utils.findRequiredViewAsType(source, R.id.bind_nick_name, "field 'mBindNickName'", TextView.class);
    target.mBindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'mBindPhone'", EditText.class);
    target.mVerCode = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'mVerCode'", EditText.class);
    target.mGetCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'mGetCode'", Button.class);
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'mCodeLayout'", RelativeLayout.class);
    target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'mInputPwd'", EditText.class);
    target.mInputPwd2 = Utils.findRequiredViewAsType(source, R.id.input_pwd2, "field 'mInputPwd2'", EditText.class);
    target.mBindNext = Utils.findRequiredViewAsType(source, R.id.bind_next, "field 'mBindNext'", Button.class);
    target.mBindReP = Utils.findRequiredViewAsType(source, R.id.bind_reP, "field 'mBindReP'", EditText.class);
  }

  @Override
  public void unbind() {
    NewAccountFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws here rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment no longer holds views from a layout that has been torn
    // down.
    target.mBindIvAvatar = null;
    target.mBindNickName = null;
    target.mBindPhone = null;
    target.mVerCode = null;
    target.mGetCode = null;
    target.mCodeLayout = null;
    target.mInputPwd = null;
    target.mInputPwd2 = null;
    target.mBindNext = null;
    target.mBindReP = null;
  }
}
