/*
 * Connects an ActiveScoreRecyleViewAdapter ViewHolder's annotated fields to views in its item
 * layout, and clears them later. The constructor looks up each view once from the given source
 * view. unbind nulls the same six fields and drops the holder, so it can run only once per
 * binding.
 */
package com.shop.app.base.fragment.mall.adapter.crowd;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.app.base.fragment.mall.adapter.crowd.ActiveScoreRecyleViewAdapter.ViewHolder;

public class ActiveScoreRecyleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private ViewHolder target;

  @UiThread
  public ActiveScoreRecyleViewAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the named type; the quoted text names the field in the error
    // raised when the view is absent.
    target.mImg = Utils.findRequiredViewAsType(source, ViewIds.img, "field 'mImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'mName'", TextView.class);
    target.mActiveProgress = Utils.findRequiredViewAsType(source, ViewIds.active_progress, "field 'mActiveProgress'", ProgressBar.class);
    target.mPrice = Utils.findRequiredViewAsType(source, ViewIds.price, "field 'mPrice'", TextView.class);
    target.baifenbi = Utils.findRequiredViewAsType(source, ViewIds.baifenbi, "field 'baifenbi'", TextView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, ViewIds.product_layout, "field 'productLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mActiveProgress = null;
    target.mPrice = null;
    target.baifenbi = null;
    target.productLayout = null;
  }
}
