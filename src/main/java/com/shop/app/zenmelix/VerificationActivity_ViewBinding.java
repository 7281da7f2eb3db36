/*
 * Finds the ticket input field of VerificationActivity, and routes clicks on the back, scan and
 * submit views to its single onViewClicked method through debouncing listeners. Each clickable
 * view is kept in a field so that unbind can detach its listener, clear the activity's field and
 * drop every reference. A binding can be unbound only once.
 */
package com.shop.app.zenmelix;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationActivity_ViewBinding implements Unbinder {
  public VerificationActivity target;

  /**
   * backView, scanView and submitView are kept only so that unbind can remove their click
   * listeners.
   */
  public View backView;

  public View scanView;

  public View submitView;

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    target.yanzheng = Utils.findRequiredViewAsType(source, ViewIds.yanzheng, "field 'yanzheng'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, ViewIds.img_back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap on submit
    // does not send two requests straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.saoyisao, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.app_logout, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // A second unbind call throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yanzheng = null;

    backView.setOnClickListener(null);
    backView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
