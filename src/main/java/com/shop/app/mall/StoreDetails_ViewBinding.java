/*
 * Connects StoreDetails to its layout: it fills the gridview and chatShop fields and routes clicks
 * on chat, back, search and the all-class row to onViewClicked. Each listener is debouncing, so
 * rapid repeated taps are filtered. The clicked views are kept so that unbind can detach their
 * listeners and clear the target's fields.
 */
package com.shop.app.mall;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreDetails_ViewBinding implements Unbinder {
  private StoreDetails target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View view2927;

  private View view2782;

  private View view3812;

  private View view3902;

  /**
   * Each lookup is required, so the layout must contain all five ids.
   */
  public StoreDetails_ViewBinding(final StoreDetails target, View source) {
    this.target = target;

    View view;
    target.gridview = Utils.findRequiredViewAsType(source, ViewIds.shop_product_list, "field 'gridview'", ListView.class);
    view = Utils.findRequiredView(source, ViewIds.chat_shop, "field 'chatShop' and method 'onViewClicked'");
    target.chatShop = view;
    view2927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.back, "method 'onViewClicked'");
    view2782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.search, "method 'onViewClicked'");
    view3812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.store_all_class_lin, "method 'onViewClicked'");
    view3902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetails target = this.target;
    // Unbinding twice is rejected, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the layout views.
    target.gridview = null;
    target.chatShop = null;

    view2927.setOnClickListener(null);
    view2927 = null;
    view2782.setOnClickListener(null);
    view2782 = null;
    view3812.setOnClickListener(null);
    view3812 = null;
    view3902.setOnClickListener(null);
    view3902 = null;
  }
}
