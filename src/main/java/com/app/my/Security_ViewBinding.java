/*
 * Connects a Security screen to its layout. It stores the title bar on the target and gives seven
 * menu rows a debounced listener that passes the tapped view to target.onClick. unbind reverses
 * this exactly once.
 */
package com.app.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calberel.app.R;

import common.app.ui.view.SettingItem;
import common.app.ui.view.TitleBarView;

/**
 * Binds Security's title bar and bank card row, and sends every menu row's tap to onClick. The
 * clicked views are kept so unbind() can detach their listeners.
 */
public class Security_ViewBinding implements Unbinder {
  public Security target;

  public View[] clickViews;

  public Security_ViewBinding(final Security target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    // This order is kept in clickViews, and the bank card row is read back below by index 2, so
    // inserting an id before it would change which view gets cast.
    int[] ids = {R.id.xiugaimima, R.id.security, R.id.bangdingyinhangka, R.id.authent, R.id.guanlianzfb, R.id.dizhi, R.id.bangdingzhanghao};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Reuses the view already found instead of looking it up again. castView fails if that row is
    // not a SettingItem.
    target.bangdingyinhangka = Utils.castView(clickViews[2], R.id.bangdingyinhangka, "field 'bangdingyinhangka'", SettingItem.class);
  }

  @Override
  public void unbind() {
    Security target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.bangdingyinhangka = null;

    // Detaching the listeners drops their reference to the target. A second unbind never reaches
    // this loop because the null check above throws first.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
