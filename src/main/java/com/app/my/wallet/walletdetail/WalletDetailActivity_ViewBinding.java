/*
 * Binds the views of the wallet detail screen from a root view into the fields of a
 * WalletDetailActivity, and sends clicks on ten of them to that activity's single onViewClicked
 * method. The constructor does every lookup at once, so each id must exist in source with the
 * expected type, or construction fails before the activity can use any field. The ten clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after it
 * has nulled the activity's fields. unbind may be called only once.
 */
package com.app.my.wallet.walletdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.CountView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public WalletDetailActivity target;

  /**
   * Clickable views are kept here as well as in the activity, so unbind can still reach them to
   * clear their listeners after the activity's fields are nulled.
   */
  public View ivBackView;
  public View walletHistoryAllView;
  public View walletChangeInView;
  public View walletChangeOutView;
  public View tixianView;
  public View btChongZhiView;
  public View duihuanView;
  public View zhuanruView;
  public View zhuanchuView;
  public View goumaiView;

  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, if source
    // has no view with this id. The view is held in a local so the same instance gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView, so changing the widget type in the layout
    // fails here at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each clickable view gets its own DebouncingOnClickListener, and all of them call the same
    // onViewClicked with the clicked view. onViewClicked has to branch on that view to know which
    // one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call. They are not kept here, because unbind has no listener to remove from
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.yueTitle = Utils.findRequiredViewAsType(source, R.id.yue_title, "field 'yueTitle'", TextView.class);
    // yue is bound as the custom CountView, so the layout must declare that class for this id or
    // the cast fails.
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", CountView.class);
    target.tvShoppingVoucher = Utils.findRequiredViewAsType(source, R.id.tv_shopping_voucher, "field 'tvShoppingVoucher'", TextView.class);
    target.llShoppingVoucher = Utils.findRequiredViewAsType(source, R.id.ll_shopping_voucher, "field 'llShoppingVoucher'", LinearLayout.class);
    target.tvDm = Utils.findRequiredViewAsType(source, R.id.tv_dm, "field 'tvDm'", TextView.class);
    target.llDm = Utils.findRequiredViewAsType(source, R.id.ll_dm, "field 'llDm'", LinearLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wallet_history_all, "field 'walletHistoryAll' and method 'onViewClicked'");
    target.walletHistoryAll = Utils.castView(view, R.id.wallet_history_all, "field 'walletHistoryAll'", TextView.class);
    walletHistoryAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_change_in, "field 'walletChangeIn' and method 'onViewClicked'");
    target.walletChangeIn = Utils.castView(view, R.id.wallet_change_in, "field 'walletChangeIn'", TextView.class);
    walletChangeInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_change_out, "field 'walletChangeOut' and method 'onViewClicked'");
    target.walletChangeOut = Utils.castView(view, R.id.wallet_change_out, "field 'walletChangeOut'", TextView.class);
    walletChangeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletHistoryList = Utils.findRequiredViewAsType(source, R.id.wallet_history_list, "field 'walletHistoryList'", NoScrollListView.class);
    // The lookups run in order, so if this id is missing, the fields assigned above are already
    // set and the listeners above are already attached when the exception leaves the constructor.
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChongZhi, "field 'btChongZhi' and method 'onViewClicked'");
    target.btChongZhi = Utils.castView(view, R.id.btChongZhi, "field 'btChongZhi'", TextView.class);
    btChongZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletLin = Utils.findRequiredViewAsType(source, R.id.wallet_lin, "field 'walletLin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onViewClicked'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", LinearLayout.class);
    duihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanru, "field 'zhuanru' and method 'onViewClicked'");
    target.zhuanru = Utils.castView(view, R.id.zhuanru, "field 'zhuanru'", LinearLayout.class);
    zhuanruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanchu, "field 'zhuanchu' and method 'onViewClicked'");
    target.zhuanchu = Utils.castView(view, R.id.zhuanchu, "field 'zhuanchu'", LinearLayout.class);
    zhuanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goumai, "field 'goumai' and method 'onViewClicked'");
    target.goumai = Utils.castView(view, R.id.goumai, "field 'goumai'", LinearLayout.class);
    goumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletCoinLin = Utils.findRequiredViewAsType(source, R.id.wallet_coin_lin, "field 'walletCoinLin'", LinearLayout.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    // Last lookup. A missing id anywhere earlier throws before this line and leaves the activity
    // only partly bound.
    target.refreshViews = Utils.findRequiredViewAsType(source, R.id.refresh_views, "field 'refreshViews'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before this.target is cleared, so the activity's fields can
    // still be nulled through it.
    WalletDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the activity is nulled, which releases the activity's
    // references to the bound views.
    target.ivBack = null;
    target.tvTitle = null;
    target.titleBar = null;
    target.yueTitle = null;
    target.yue = null;
    target.tvShoppingVoucher = null;
    target.llShoppingVoucher = null;
    target.tvDm = null;
    target.llDm = null;
    target.topView = null;
    target.walletHistoryAll = null;
    target.walletChangeIn = null;
    target.walletChangeOut = null;
    target.walletHistoryList = null;
    target.tixian = null;
    target.btChongZhi = null;
    target.walletLin = null;
    target.duihuan = null;
    target.zhuanru = null;
    target.zhuanchu = null;
    target.goumai = null;
    target.walletCoinLin = null;
    target.bottomLin = null;
    target.refreshViews = null;

    // Each retained view drops its listener. That listener captures target, so removing it also
    // cuts the view's link back to the activity, and clicks after unbind do nothing.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    walletHistoryAllView.setOnClickListener(null);
    walletHistoryAllView = null;
    walletChangeInView.setOnClickListener(null);
    walletChangeInView = null;
    walletChangeOutView.setOnClickListener(null);
    walletChangeOutView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    btChongZhiView.setOnClickListener(null);
    btChongZhiView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;
    zhuanruView.setOnClickListener(null);
    zhuanruView = null;
    zhuanchuView.setOnClickListener(null);
    zhuanchuView = null;
    goumaiView.setOnClickListener(null);
    goumaiView = null;
  }
}
