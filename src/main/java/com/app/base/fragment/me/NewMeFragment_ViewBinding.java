/*
 * Binds the views of a layout to fields of a NewMeFragment and sends clicks on those views to it.
 * The constructor looks up each view by id in the given root, assigns the typed ones to the
 * fragment's fields, and attaches a debouncing listener to each clickable one that forwards to
 * target.onViewClicked(v). The clickable views are also kept in this object's own fields so unbind
 * can later detach their listeners. unbind must run at most once, after the constructor, and
 * clears both the fragment's fields and this object's references.
 */
package com.app.base.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.my.view.CircularImage;

/**
 * Holds the bound fragment plus one reference per view that received a click listener; every one
 * of those listeners calls the same fragment method, so the fragment has to tell the views apart
 * by the View it receives.
 */
public class NewMeFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; set by the constructor and nulled by unbind, which is how a second unbind call
   * is detected.
   */
  public NewMeFragment target;

  /**
   * Kept only so unbind can remove this view's listener; several views in this group, such as the
   * one for user_setting, are never stored on the fragment, so this field is the only remaining
   * handle to them.
   */
  public View viewMarqueeView;

  public View viewSignbtn;

  public View viewUserSetting;

  public View viewUserinfoLin;

  public View viewShoucangLinearLayout;

  public View viewShoucangLinearLayout1;

  public View viewZujiLinearLayout;

  public View viewDaifukuan;

  public View viewDaifahuo;

  public View viewDaishouhuo;

  public View viewDaipingjia;

  public View viewShouhou;

  public View viewWallet;

  public View viewGouwuche;

  public View viewTvHaoyou;

  public View viewTvSetting;

  public View viewTvShare;

  public View viewUserXiaoxi;

  public View viewTvXiaoxi;

  public View viewKuaisumaidan;

  public View viewXianxiadingdan;

  public View viewAllOrder;

  /**
   * Every lookup is required: if an id is missing from source or a view has the wrong type, Butter
   * Knife's Utils throws IllegalStateException, using the quoted description in its message.
   * Fields assigned before the failing line stay set on the fragment, and no listener is attached
   * to the views after it.
   */
  public NewMeFragment_ViewBinding(final NewMeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step; these views are only read or
    // written by the fragment and get no listener here.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ImageView.class);
    target.imgHeadLogo = Utils.findRequiredViewAsType(source, R.id.img_head_logo, "field 'imgHeadLogo'", CircularImage.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rankTextView, "field 'rankTextView'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.soucangnumTextView = Utils.findRequiredViewAsType(source, R.id.soucangnumTextView, "field 'soucangnumTextView'", TextView.class);
    target.guanzhunumTextView = Utils.findRequiredViewAsType(source, R.id.guanzhunumTextView, "field 'guanzhunumTextView'", TextView.class);
    target.zujinumTextView = Utils.findRequiredViewAsType(source, R.id.zujinumTextView, "field 'zujinumTextView'", TextView.class);
    target.mWaitPayCount = Utils.findRequiredViewAsType(source, R.id.wait_pay_count, "field 'mWaitPayCount'", TextView.class);
    target.mWaitSendCount = Utils.findRequiredViewAsType(source, R.id.wait_send_count, "field 'mWaitSendCount'", TextView.class);
    target.mWaitGetCount = Utils.findRequiredViewAsType(source, R.id.wait_get_count, "field 'mWaitGetCount'", TextView.class);
    target.mWaitRateCount = Utils.findRequiredViewAsType(source, R.id.wait_rate_count, "field 'mWaitRateCount'", TextView.class);
    target.mShouhouCount = Utils.findRequiredViewAsType(source, R.id.shouhou_count, "field 'mShouhouCount'", TextView.class);
    // This view is both a field and a click source, so it is fetched untyped first; the
    // description names the field and the method so a lookup failure reports both uses.
    View marqueeView = Utils.findRequiredView(source, R.id.marquee_view, "field 'marqueeView' and method 'onViewClicked'");
    // castView checks that the same view really is a ViewFlipper before the fragment field gets
    // it, so a layout with a different widget type fails here rather than at first use in the
    // fragment.
    target.marqueeView = Utils.castView(marqueeView, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    // The untyped reference is stored here, and not read back from the fragment, because unbind
    // nulls target.marqueeView before it removes listeners.
    viewMarqueeView = marqueeView;
    // DebouncingOnClickListener turns onClick into doClick and drops a rapid second click, so a
    // quick double tap opens one screen, not two.
    marqueeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two RecyclerViews are bound only; filling them with adapters is up to the fragment.
    target.meMenu = Utils.findRequiredViewAsType(source, R.id.me_menu, "field 'meMenu'", RecyclerView.class);
    target.meWallet = Utils.findRequiredViewAsType(source, R.id.me_wallet, "field 'meWallet'", RecyclerView.class);
    // Same two-step lookup as the marquee view: signbtn is stored on the fragment as an ImageView
    // and also receives a listener.
    View signbtnView = Utils.findRequiredView(source, R.id.signbtn, "field 'signbtn' and method 'onViewClicked'");
    target.signbtn = Utils.castView(signbtnView, R.id.signbtn, "field 'signbtn'", ImageView.class);
    viewSignbtn = signbtnView;
    signbtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both text fields are plain bindings with no listener and no stored copy here; unbind only
    // nulls them on the fragment.
    target.tv_fugotime = Utils.findRequiredViewAsType(source, R.id.tv_fugotime, "field 'tv_fugotime'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // From here on the views are click sources only: the fragment gets no field for them, so this
    // object's field is the only reference kept.
    viewUserSetting = Utils.findRequiredView(source, R.id.user_setting, "method 'onViewClicked'");
    viewUserSetting.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, so a missing userinfo_lin id reports that
    // onViewClicked lost its view.
    viewUserinfoLin = Utils.findRequiredView(source, R.id.userinfo_lin, "method 'onViewClicked'");
    viewUserinfoLin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewShoucangLinearLayout = Utils.findRequiredView(source, R.id.shoucangLinearLayout, "method 'onViewClicked'");
    viewShoucangLinearLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewShoucangLinearLayout1 = Utils.findRequiredView(source, R.id.shoucangLinearLayout1, "method 'onViewClicked'");
    viewShoucangLinearLayout1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewZujiLinearLayout = Utils.findRequiredView(source, R.id.zujiLinearLayout, "method 'onViewClicked'");
    viewZujiLinearLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewDaifukuan = Utils.findRequiredView(source, R.id.daifukuan, "method 'onViewClicked'");
    viewDaifukuan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewDaifahuo = Utils.findRequiredView(source, R.id.daifahuo, "method 'onViewClicked'");
    viewDaifahuo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewDaishouhuo = Utils.findRequiredView(source, R.id.daishouhuo, "method 'onViewClicked'");
    viewDaishouhuo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewDaipingjia = Utils.findRequiredView(source, R.id.daipingjia, "method 'onViewClicked'");
    viewDaipingjia.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewShouhou = Utils.findRequiredView(source, R.id.shouhou, "method 'onViewClicked'");
    viewShouhou.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view with id wallet gets a listener, separate from the me_wallet RecyclerView bound above;
    // the two ids lead to different views.
    viewWallet = Utils.findRequiredView(source, R.id.wallet, "method 'onViewClicked'");
    viewWallet.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewGouwuche = Utils.findRequiredView(source, R.id.gouwuche, "method 'onViewClicked'");
    viewGouwuche.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewTvHaoyou = Utils.findRequiredView(source, R.id.tv_haoyou, "method 'onViewClicked'");
    viewTvHaoyou.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewTvSetting = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewTvShare = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewUserXiaoxi = Utils.findRequiredView(source, R.id.user_xiaoxi, "method 'onViewClicked'");
    viewUserXiaoxi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewTvXiaoxi = Utils.findRequiredView(source, R.id.tv_xiaoxi, "method 'onViewClicked'");
    viewTvXiaoxi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewKuaisumaidan = Utils.findRequiredView(source, R.id.kuaisumaidan, "method 'onViewClicked'");
    viewKuaisumaidan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewXianxiadingdan = Utils.findRequiredView(source, R.id.xianxiadingdan, "method 'onViewClicked'");
    viewXianxiadingdan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; if every earlier lookup succeeded, all listener fields are non-null once this
    // block returns, which the unconditional calls in unbind depend on.
    viewAllOrder = Utils.findRequiredView(source, R.id.all_order, "method 'onViewClicked'");
    viewAllOrder.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Detaches the fragment from its views; call it when the views are torn down so no binding or
   * listener keeps the old view tree reachable.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fragment can still be cleared after this.target is nulled on the
    // next lines.
    NewMeFragment target = this.target;
    // A second call finds target already null and throws, so duplicate unbinds fail loudly instead
    // of running into null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on a repeat call even if a later step
    // throws.
    this.target = null;

    // Nulls every fragment field the constructor assigned, including those of views that also have
    // listeners; views with only a listener are handled in the next block.
    target.topView = null;
    target.imgHeadLogo = null;
    target.name = null;
    target.rankTextView = null;
    target.bianhao = null;
    target.soucangnumTextView = null;
    target.guanzhunumTextView = null;
    target.zujinumTextView = null;
    target.mWaitPayCount = null;
    target.mWaitSendCount = null;
    target.mWaitGetCount = null;
    target.mWaitRateCount = null;
    target.mShouhouCount = null;
    target.marqueeView = null;
    target.meMenu = null;
    target.meWallet = null;
    target.signbtn = null;
    target.tv_fugotime = null;
    target.tv_phone = null;

    // Each listener is removed before its reference is dropped; the listener captures the
    // fragment, so leaving it on a view would keep the fragment reachable through that view.
    viewMarqueeView.setOnClickListener(null);
    viewMarqueeView = null;
    viewSignbtn.setOnClickListener(null);
    viewSignbtn = null;
    viewUserSetting.setOnClickListener(null);
    viewUserSetting = null;
    viewUserinfoLin.setOnClickListener(null);
    viewUserinfoLin = null;
    viewShoucangLinearLayout.setOnClickListener(null);
    viewShoucangLinearLayout = null;
    viewShoucangLinearLayout1.setOnClickListener(null);
    viewShoucangLinearLayout1 = null;
    viewZujiLinearLayout.setOnClickListener(null);
    viewZujiLinearLayout = null;
    viewDaifukuan.setOnClickListener(null);
    viewDaifukuan = null;
    viewDaifahuo.setOnClickListener(null);
    viewDaifahuo = null;
    viewDaishouhuo.setOnClickListener(null);
    viewDaishouhuo = null;
    viewDaipingjia.setOnClickListener(null);
    viewDaipingjia = null;
    viewShouhou.setOnClickListener(null);
    viewShouhou = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewGouwuche.setOnClickListener(null);
    viewGouwuche = null;
    viewTvHaoyou.setOnClickListener(null);
    viewTvHaoyou = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewUserXiaoxi.setOnClickListener(null);
    viewUserXiaoxi = null;
    viewTvXiaoxi.setOnClickListener(null);
    viewTvXiaoxi = null;
    viewKuaisumaidan.setOnClickListener(null);
    viewKuaisumaidan = null;
    viewXianxiadingdan.setOnClickListener(null);
    viewXianxiadingdan = null;
    // Last view detached; after this the object holds no view or fragment references and cannot be
    // bound again.
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
  }
}
