/*
 * Binds the views of a PersonalInfoActivity layout to that activity's fields and sends clicks on
 * nine of them to its onClick1 handler. The constructor finds each view by resource id under the
 * given root and stores it on the target. It also keeps its own reference to every clickable view,
 * so unbind can detach their listeners later. Calling unbind clears the target's view fields and
 * those listeners, and a second call throws.
 */
package com.app.my.personal_info;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.my.view.CircularImage;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is the marker that
   * rejects a second unbind.
   */
  public PersonalInfoActivity target;

  /**
   * Each field ending in View holds a clickable view, so unbind can still reach it after the
   * target's own fields are nulled.
   */
  public View headView;

  public View niChengView;

  public View erWeiMaView;

  public View sexLayoutView;

  public View shouHuoDiZhiView;

  public View updateView;

  public View addressLayoutView;

  public View brithdayLayoutView;

  public View geRenZiLiaoView;

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // A scratch variable. The inline assignment inside castView captures each found view so it can
    // get a listener and be stored below.
    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error. castView then checks that the view is a CircularImage.
    target.head = Utils.castView(view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick1'"), R.id.head, "field 'head'", CircularImage.class);
    headView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so fast taps do not call
    // onClick1 over and over. The anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.niCheng = Utils.castView(view = Utils.findRequiredView(source, R.id.nicheng, "field 'niCheng' and method 'onClick1'"), R.id.nicheng, "field 'niCheng'", LinearLayout.class);
    niChengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    // Views that need a field but no listener use findRequiredViewAsType, which does the lookup
    // and the cast in one call.
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.sexLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick1'"), R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.gander = Utils.findRequiredViewAsType(source, R.id.tv_gander, "field 'gander'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.shouHuoDiZhi = Utils.castView(view = Utils.findRequiredView(source, R.id.shouhuodizhi, "field 'shouHuoDiZhi' and method 'onClick1'"), R.id.shouhuodizhi, "field 'shouHuoDiZhi'", LinearLayout.class);
    shouHuoDiZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.erWeiMa = Utils.castView(view = Utils.findRequiredView(source, R.id.erweima, "field 'erWeiMa' and method 'onClick1'"), R.id.erweima, "field 'erWeiMa'", LinearLayout.class);
    erWeiMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.userNo = Utils.findRequiredViewAsType(source, R.id.userno, "field 'userNo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    target.update = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_update, "field 'update' and method 'onClick1'"), R.id.btn_update, "field 'update'", Button.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    // address_layout, brithday_layout and gerenziliao have no field on the target. Only this
    // binding's reference keeps them reachable, so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onClick1'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brithday_layout, "method 'onClick1'");
    brithdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gerenziliao, "method 'onClick1'");
    geRenZiLiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so this.target can be nulled right away and a
    // repeated call fails at the check below.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.niCheng = null;
    target.nick = null;
    target.sexLayout = null;
    target.gander = null;
    target.mobile = null;
    target.shouHuoDiZhi = null;
    target.erWeiMa = null;
    target.userNo = null;
    target.tvAddress = null;
    target.address = null;
    target.tvBrithday = null;
    target.update = null;

    // Listeners are removed through the binding's own references, because the target's fields were
    // already cleared above. This drops the views' hold on the listeners that capture the
    // activity.
    headView.setOnClickListener(null);
    headView = null;
    niChengView.setOnClickListener(null);
    niChengView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    shouHuoDiZhiView.setOnClickListener(null);
    shouHuoDiZhiView = null;
    erWeiMaView.setOnClickListener(null);
    erWeiMaView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    brithdayLayoutView.setOnClickListener(null);
    brithdayLayoutView = null;
    geRenZiLiaoView.setOnClickListener(null);
    geRenZiLiaoView = null;
  }
}
