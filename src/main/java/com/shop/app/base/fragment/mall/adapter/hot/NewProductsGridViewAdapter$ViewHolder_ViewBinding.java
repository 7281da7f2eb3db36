/*
 * Fills the four annotated fields of a NewProductsGridViewAdapter ViewHolder from its grid cell
 * view, and clears them again on unbind. unbind may run only once, since it empties the target
 * reference and throws if called again.
 */
package com.shop.app.base.fragment.mall.adapter.hot;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.app.base.fragment.mall.adapter.hot.NewProductsGridViewAdapter.ViewHolder;

public class NewProductsGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public NewProductsGridViewAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing view, or one of another type, raises an error naming the
    // field.
    target.mImg = Utils.findRequiredViewAsType(source, ViewIds.img, "field 'mImg'", ImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, ViewIds.price, "field 'mPrice'", TextView.class);
    target.mOtherBuyCount = Utils.findRequiredViewAsType(source, ViewIds.other_buy_count, "field 'mOtherBuyCount'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, ViewIds.product_layout, "field 'mProductLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.mImg = null;
    target.mPrice = null;
    target.mOtherBuyCount = null;
    target.mProductLayout = null;
  }
}
