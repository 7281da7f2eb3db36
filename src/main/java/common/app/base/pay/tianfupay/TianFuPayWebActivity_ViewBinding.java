/*
 * Sets the activity's WebView field to the view with id ViewIds.web and sets it back to null on
 * unbind. findRequiredViewAsType fails if that view is missing or is not a WebView, and a second
 * unbind throws IllegalStateException.
 */
package common.app.base.pay.tianfupay;

import app.core.ViewIds;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TianFuPayWebActivity_ViewBinding implements Unbinder {
  public TianFuPayWebActivity activity;

  public TianFuPayWebActivity_ViewBinding(TianFuPayWebActivity activity, View source) {
    this.activity = activity;

    activity.mWeb = Utils.findRequiredViewAsType(source, ViewIds.web, "field 'mWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    TianFuPayWebActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mWeb = null;
  }
}
