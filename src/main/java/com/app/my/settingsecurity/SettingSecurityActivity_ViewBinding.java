/*
 * Binds a SettingSecurityActivity's views for ButterKnife. The constructor looks up the back
 * image, the three ask and three daan EditTexts by id and stores them on the activity. It also
 * attaches debounced click listeners to the back image and the choose_ask, choose_ask2,
 * choose_ask3 and register_next views, and each of these listeners forwards to
 * target.onViewClicked. The five clicked views are kept in fields so that unbind can detach their
 * listeners, and unbind may succeed only once.
 */
package com.app.my.settingsecurity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class SettingSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as cleared, so a second unbind
   * throws.
   */
  public SettingSecurityActivity target;

  public View viewImgBack;

  public View viewChooseAsk;

  public View viewChooseAsk2;

  public View viewChooseAsk3;

  public View viewRegisterNext;

  /**
   * findRequiredView and findRequiredViewAsType throw, with a message naming the quoted field or
   * method, when an id is absent from source or has the wrong type, so the layout must contain
   * every id used here.
   */
  public SettingSecurityActivity_ViewBinding(final SettingSecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Only views that get a listener are kept in fields, so unbind can remove their listeners
    // later.
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ask1 = Utils.findRequiredViewAsType(source, R.id.ask1, "field 'ask1'", EditText.class);
    target.daan1 = Utils.findRequiredViewAsType(source, R.id.daan1, "field 'daan1'", EditText.class);
    target.ask2 = Utils.findRequiredViewAsType(source, R.id.ask2, "field 'ask2'", EditText.class);
    target.daan2 = Utils.findRequiredViewAsType(source, R.id.daan2, "field 'daan2'", EditText.class);
    target.ask3 = Utils.findRequiredViewAsType(source, R.id.ask3, "field 'ask3'", EditText.class);
    target.daan3 = Utils.findRequiredViewAsType(source, R.id.daan3, "field 'daan3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_ask, "method 'onViewClicked'");
    viewChooseAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ask2, "method 'onViewClicked'");
    viewChooseAsk2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ask3, "method 'onViewClicked'");
    viewChooseAsk3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_next, "method 'onViewClicked'");
    viewRegisterNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later call sees null and throws at once.
    this.target = null;

    target.imgBack = null;
    target.ask1 = null;
    target.daan1 = null;
    target.ask2 = null;
    target.daan2 = null;
    target.ask3 = null;
    target.daan3 = null;

    // Detaching listeners stops clicks after unbind from reaching the activity through
    // onViewClicked.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewChooseAsk.setOnClickListener(null);
    viewChooseAsk = null;
    viewChooseAsk2.setOnClickListener(null);
    viewChooseAsk2 = null;
    viewChooseAsk3.setOnClickListener(null);
    viewChooseAsk3 = null;
    viewRegisterNext.setOnClickListener(null);
    viewRegisterNext = null;
  }
}
