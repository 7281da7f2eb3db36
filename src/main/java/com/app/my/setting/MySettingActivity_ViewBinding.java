/*
 * Binds the settings screen's views to MySettingActivity and routes their clicks to it, in the
 * ButterKnife style. The constructor finds each required view by id in the source view, casts it
 * where the activity has a field for it, and stores it there. Each clickable view is also kept in
 * a field of this binding and given a debouncing listener that forwards to target.onClickView.
 * unbind must be called at most once after construction; it clears the activity's fields, then
 * removes each listener and drops the binding's own references.
 */
package com.app.my.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.base.view.SlideSwitchButton;
import common.app.ui.view.SettingItem;
import common.app.ui.view.TitleBarView;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that as the marker that bindings were
   * already cleared.
   */
  public MySettingActivity target;

  /**
   * Views holding a click listener, kept here so unbind can detach exactly the listeners this
   * binding installed; all eighteen fields below are set by the constructor, so none is null
   * before unbind.
   */
  public View personInfoView;
  public View accountSafeView;
  public View newInformationView;
  public View wuRaoMoShiView;
  public View chatSettingView;
  public View blackTipsView;
  public View kindsLanguageView;
  public View cleanCacheView;
  public View aboutView;
  public View logoutView;
  public View zhuxiaoView;
  public View quyuguanliView;
  public View bangdingRemitView;
  public View switchView;
  public View bangdingyinhangkaView;
  public View updataPaswdView;
  public View otcOrderView;
  public View addressSettingView;

  /**
   * Lookup order matters only for which error is thrown first: any id absent from source, or of
   * the wrong type, fails the whole bind before later views are touched.
   */
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    // Reused for each lookup; it holds the view only long enough to cast it, store it and attach
    // its listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is not found; the quoted text
    // names the field and method and is used only to build that error message.
    view = Utils.findRequiredView(source, R.id.person_info, "field 'personalInfo' and method 'onClickView'");
    // castView checks the found view against SettingItem and throws if it is another type, so a
    // layout change to this id's widget class surfaces here rather than as a ClassCastException
    // later.
    target.personalInfo = Utils.castView(view, R.id.person_info, "field 'personalInfo'", SettingItem.class);
    personInfoView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // re-enables it after a previous debounced click, so a fast double tap reaches onClickView
    // once; the clicked view is passed on so one handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe, "field 'accountSafe' and method 'onClickView'");
    target.accountSafe = Utils.castView(view, R.id.account_safe, "field 'accountSafe'", SettingItem.class);
    accountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_information, "field 'newInformation' and method 'onClickView'");
    target.newInformation = Utils.castView(view, R.id.new_information, "field 'newInformation'", SettingItem.class);
    newInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wuraomoshi, "field 'wuRaoMoShi' and method 'onClickView'");
    target.wuRaoMoShi = Utils.castView(view, R.id.wuraomoshi, "field 'wuRaoMoShi'", SettingItem.class);
    wuRaoMoShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_setting, "field 'chatSetting' and method 'onClickView'");
    target.chatSetting = Utils.castView(view, R.id.chat_setting, "field 'chatSetting'", SettingItem.class);
    chatSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_tips, "field 'blackTips' and method 'onClickView'");
    target.blackTips = Utils.castView(view, R.id.black_tips, "field 'blackTips'", SettingItem.class);
    blackTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kinds_language, "field 'kindsLanguage' and method 'onClickView'");
    target.kindsLanguage = Utils.castView(view, R.id.kinds_language, "field 'kindsLanguage'", SettingItem.class);
    kindsLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_cache, "field 'cleanCache' and method 'onClickView'");
    target.cleanCache = Utils.castView(view, R.id.clean_cache, "field 'cleanCache'", SettingItem.class);
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound for access only: no listener is set, so it has no entry in the binding's view fields
    // and unbind only nulls the activity field.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onClickView'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", SettingItem.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_logout, "field 'logout' and method 'onClickView'");
    // Unlike the neighbouring items, this id must resolve to a Button, not a SettingItem.
    target.logout = Utils.castView(view, R.id.app_logout, "field 'logout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These three are likewise field-only bindings with no click handling.
    target.nightStype = Utils.findRequiredViewAsType(source, R.id.night_stype, "field 'nightStype'", SlideSwitchButton.class);
    target.user_zs = Utils.findRequiredViewAsType(source, R.id.user_zs, "field 'user_zs'", SettingItem.class);
    target.systempower = Utils.findRequiredViewAsType(source, R.id.systempower, "field 'systempower'", SettingItem.class);
    view = Utils.findRequiredView(source, R.id.zhuxiao, "field 'zhuxiao' and method 'onClickView'");
    target.zhuxiao = Utils.castView(view, R.id.zhuxiao, "field 'zhuxiao'", SettingItem.class);
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quyuguanli, "field 'quyuguanli' and method 'onClickView'");
    target.quyuguanli = Utils.castView(view, R.id.quyuguanli, "field 'quyuguanli'", SettingItem.class);
    quyuguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangdingRemit, "field 'bangdingRemit' and method 'onClickView'");
    target.bangdingRemit = Utils.castView(view, R.id.bangdingRemit, "field 'bangdingRemit'", SettingItem.class);
    bangdingRemitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Stored as a plain View with no cast, so any widget type at this id is accepted.
    target.quyu_view = Utils.findRequiredView(source, R.id.quyu_view, "field 'quyu_view'");
    target.caiwuView = Utils.findRequiredViewAsType(source, R.id.caiwuView, "field 'caiwuView'", LinearLayout.class);
    // Click-only bindings: the activity has no field for these five views, so the description
    // mentions only the method and the view is kept solely in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.btn_switch, "method 'onClickView'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangdingyinhangka, "method 'onClickView'");
    bangdingyinhangkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updata_paswd, "method 'onClickView'");
    updataPaswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otcOrder, "method 'onClickView'");
    otcOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_setting, "method 'onClickView'");
    addressSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first, then each listener, so no click can reach onClickView
   * through a view this binding attached.
   */
  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // A second call finds target already null and throws instead of calling setOnClickListener on
    // the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen activity fields set in the constructor are reset here, including the six that
    // never received a listener.
    target.personalInfo = null;
    target.accountSafe = null;
    target.newInformation = null;
    target.wuRaoMoShi = null;
    target.chatSetting = null;
    target.blackTips = null;
    target.kindsLanguage = null;
    target.cleanCache = null;
    target.titleBarView = null;
    target.about = null;
    target.logout = null;
    target.nightStype = null;
    target.user_zs = null;
    target.systempower = null;
    target.zhuxiao = null;
    target.quyuguanli = null;
    target.bangdingRemit = null;
    target.quyu_view = null;
    target.caiwuView = null;

    // Detaching before nulling is needed because the listener's anonymous class captures target,
    // so leaving it on the view would keep the activity reachable.
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    accountSafeView.setOnClickListener(null);
    accountSafeView = null;
    newInformationView.setOnClickListener(null);
    newInformationView = null;
    wuRaoMoShiView.setOnClickListener(null);
    wuRaoMoShiView = null;
    chatSettingView.setOnClickListener(null);
    chatSettingView = null;
    blackTipsView.setOnClickListener(null);
    blackTipsView = null;
    kindsLanguageView.setOnClickListener(null);
    kindsLanguageView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    quyuguanliView.setOnClickListener(null);
    quyuguanliView = null;
    bangdingRemitView.setOnClickListener(null);
    bangdingRemitView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    bangdingyinhangkaView.setOnClickListener(null);
    bangdingyinhangkaView = null;
    updataPaswdView.setOnClickListener(null);
    updataPaswdView = null;
    otcOrderView.setOnClickListener(null);
    otcOrderView = null;
    addressSettingView.setOnClickListener(null);
    addressSettingView = null;
  }
}
