/*
 * Looks up the coupon dialog's title, list and finish button in the inflated root and stores them
 * in the dialog's fields. It also routes debounced finish-button clicks to onViewClicked. unbind
 * undoes both and may run only once.
 */
package com.shop.app.mall.dialog;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YouHuiQuanDialog_ViewBinding implements Unbinder {
  public YouHuiQuanDialog target;

  /**
   * Kept apart from the dialog's own field so that unbind can still reach the button after nulling
   * btWanCheng.
   */
  public View viewBtWanCheng;

  public YouHuiQuanDialog_ViewBinding(YouHuiQuanDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, ViewIds.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, ViewIds.btWanCheng, "field 'btWanCheng' and method 'onViewClicked'");
    target.btWanCheng = Utils.castView(view, ViewIds.btWanCheng, "field 'btWanCheng'", Button.class);
    viewBtWanCheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YouHuiQuanDialog target = this.target;
    // A null target marks bindings as already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listView = null;
    target.btWanCheng = null;

    viewBtWanCheng.setOnClickListener(null);
    viewBtWanCheng = null;
  }
}
