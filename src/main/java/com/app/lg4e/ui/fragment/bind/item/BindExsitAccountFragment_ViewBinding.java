/*
 * Connects the fragment's five annotated view fields to views in its inflated layout and clears
 * them again. The constructor finds each id in source and casts it to the field's type;
 * ButterKnife's findRequiredViewAsType throws if a view is missing, so the layout must contain
 * every listed id. unbind nulls the same fields.
 */
package com.app.lg4e.ui.fragment.bind.item;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.base.view.RoundImageView;

public class BindExsitAccountFragment_ViewBinding implements Unbinder {
  public BindExsitAccountFragment target;

  public BindExsitAccountFragment_ViewBinding(BindExsitAccountFragment target, View source) {
    this.target = target;

    target.mBindIvAvatar = Utils.findRequiredViewAsType(source, R.id.bind_iv_avatar, "field 'mBindIvAvatar'", RoundImageView.class);
    target.mBindNickName = Utils.findRequiredViewAsType(source, R.id.bind_nick_name, "field 'mBindNickName'", TextView.class);
    target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'mInputPwd'", EditText.class);
    target.mBindNext = Utils.findRequiredViewAsType(source, R.id.bind_next, "field 'mBindNext'", Button.class);
    target.mBindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'mBindPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    BindExsitAccountFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindIvAvatar = null;
    target.mBindNickName = null;
    target.mInputPwd = null;
    target.mBindNext = null;
    target.mBindPhone = null;
  }
}
