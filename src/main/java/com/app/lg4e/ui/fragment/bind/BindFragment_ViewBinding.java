/*
 * Connects BindFragment's five view fields to views in an inflated layout, and clears them on
 * unbind. The constructor assigns each lookup from source to the target, and unbind nulls them
 * after dropping the target.
 */
package com.app.lg4e.ui.fragment.bind;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.base.view.TopBackBar;

public class BindFragment_ViewBinding implements Unbinder {
  public BindFragment target;

  public BindFragment_ViewBinding(BindFragment target, View source) {
    this.target = target;

    target.mBindTopbar = Utils.findRequiredViewAsType(source, R.id.bind_topbar, "field 'mBindTopbar'", TopBackBar.class);
    // The cursor is fetched as a plain View with no type check, because the fragment only changes
    // its layout params and animation.
    target.mCursor = Utils.findRequiredView(source, R.id.cursor, "field 'mCursor'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTbCreate = Utils.findRequiredViewAsType(source, R.id.tb_create, "field 'mTbCreate'", TextView.class);
    target.mTbBind = Utils.findRequiredViewAsType(source, R.id.tb_bind, "field 'mTbBind'", TextView.class);
  }

  @Override
  public void unbind() {
    BindFragment target = this.target;
    // Unbinding twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindTopbar = null;
    target.mCursor = null;
    target.mViewpager = null;
    target.mTbCreate = null;
    target.mTbBind = null;
  }
}
