/*
 * Fills a product details fragment's view fields with views found by id in its inflated root.
 * Clicks from thirteen of those views go to the fragment's single onViewClicked(View), which
 * receives the clicked view. All lookups happen in the constructor, and any required view that is
 * missing or of the wrong class makes the ButterKnife helper throw there. unbind then clears every
 * field and listener, after which this object cannot be unbound again.
 */
package com.shop.app.mall.fragment;

import app.resource.ids.ViewIds;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.my.localalbum.utils.FilterImageView;
import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TranslucentScrollView;

public class CommodityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  public CommodityDetailsFragment target;

  /**
   * Each view* field holds one clickable view independently of the fragment's fields. unbind nulls
   * those fields first and still has to detach the listeners afterwards.
   */
  public View viewBack;

  public View viewColumn;

  public View viewXuanzeguige;

  public View viewBusinessScore;

  public View viewBusinessCommandNum;

  public View viewPingjia;

  public View viewBusinessName;

  public View viewBusineeProductCountLin;

  public View viewBusineeProductNewLin;

  public View viewProductTackwithBusiness;

  public View viewJindian;

  public View viewGotop;

  public View viewProductShare;

  /**
   * Every lookup searches source, so source must be a layout that contains each id below. Nothing
   * is rolled back if a lookup throws, so fields set before the failing one stay assigned on the
   * fragment.
   */
  public CommodityDetailsFragment_ViewBinding(CommodityDetailsFragment target, View source) {
    this.target = target;

    // One local holder is reused for each clickable view before it is copied into its own view*
    // field.
    View view;
    // Clickable views are fetched untyped and then cast, because the same object is needed both as
    // the typed fragment field and as the holder of the listener.
    view = Utils.findRequiredView(source, ViewIds.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, ViewIds.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable step posted after the previous click. That flag is shared by all such listeners,
    // so a click on one view briefly blocks clicks on the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so one handler serves all thirteen clickable views and
        // has to tell them apart from that argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.column, "field 'column' and method 'onViewClicked'");
    target.column = Utils.castView(view, ViewIds.column, "field 'column'", ImageView.class);
    viewColumn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step; the string argument only
    // feeds the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, ViewIds.view_pager, "field 'viewPager'", ImageVideoBannerView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.showFiledLayout = Utils.findRequiredViewAsType(source, ViewIds.showfileds, "field 'showFiledLayout'", LinearLayout.class);
    target.buyRules = Utils.findRequiredViewAsType(source, ViewIds.buyRules, "field 'buyRules'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.productJifen = Utils.findRequiredViewAsType(source, ViewIds.product_jifen, "field 'productJifen'", TextView.class);
    target.productZuanshi = Utils.findRequiredViewAsType(source, ViewIds.product_zuanshi, "field 'productZuanshi'", TextView.class);
    target.productLook = Utils.findRequiredViewAsType(source, ViewIds.product_look, "field 'productLook'", TextView.class);
    target.businessAddress = Utils.findRequiredViewAsType(source, ViewIds.business_address, "field 'businessAddress'", TextView.class);
    target.productStock = Utils.findRequiredViewAsType(source, ViewIds.product_stock, "field 'productStock'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.xuanzeguige, "field 'xuanzeguige' and method 'onViewClicked'");
    target.xuanzeguige = Utils.castView(view, ViewIds.xuanzeguige, "field 'xuanzeguige'", TextView.class);
    viewXuanzeguige = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xuanRightIco = Utils.findRequiredViewAsType(source, ViewIds.xuan_right_ico, "field 'xuanRightIco'", ImageView.class);
    target.stars1 = Utils.findRequiredViewAsType(source, ViewIds.stars1, "field 'stars1'", Stars.class);
    view = Utils.findRequiredView(source, ViewIds.business_score, "field 'businessScore' and method 'onViewClicked'");
    target.businessScore = Utils.castView(view, ViewIds.business_score, "field 'businessScore'", TextView.class);
    viewBusinessScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.business_command_num, "field 'businessCommandNum' and method 'onViewClicked'");
    target.businessCommandNum = Utils.castView(view, ViewIds.business_command_num, "field 'businessCommandNum'", TextView.class);
    viewBusinessCommandNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pingjiaList = Utils.findRequiredViewAsType(source, ViewIds.pingjiaList, "field 'pingjiaList'", NoScrollListView.class);
    view = Utils.findRequiredView(source, ViewIds.pingjia, "field 'pingjia' and method 'onViewClicked'");
    target.pingjia = Utils.castView(view, ViewIds.pingjia, "field 'pingjia'", TextView.class);
    viewPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessLogo = Utils.findRequiredViewAsType(source, ViewIds.business_logo, "field 'businessLogo'", ImageView.class);
    view = Utils.findRequiredView(source, ViewIds.business_name, "field 'businessName' and method 'onViewClicked'");
    target.businessName = Utils.castView(view, ViewIds.business_name, "field 'businessName'", TextView.class);
    viewBusinessName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessScoreProduct = Utils.findRequiredViewAsType(source, ViewIds.business_score_product, "field 'businessScoreProduct'", TextView.class);
    target.businessScoreLogistics = Utils.findRequiredViewAsType(source, ViewIds.business_score_logistics, "field 'businessScoreLogistics'", TextView.class);
    target.businessScoreSpeed = Utils.findRequiredViewAsType(source, ViewIds.business_score_speed, "field 'businessScoreSpeed'", TextView.class);
    target.businessScoreService = Utils.findRequiredViewAsType(source, ViewIds.business_score_service, "field 'businessScoreService'", TextView.class);
    target.busineeProductCount = Utils.findRequiredViewAsType(source, ViewIds.businee_product_count, "field 'busineeProductCount'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.businee_product_count_lin, "field 'busineeProductCountLin' and method 'onViewClicked'");
    target.busineeProductCountLin = Utils.castView(view, ViewIds.businee_product_count_lin, "field 'busineeProductCountLin'", LinearLayout.class);
    viewBusineeProductCountLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.busineeProductNew = Utils.findRequiredViewAsType(source, ViewIds.businee_product_new, "field 'busineeProductNew'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.businee_product_new_lin, "field 'busineeProductNewLin' and method 'onViewClicked'");
    target.busineeProductNewLin = Utils.castView(view, ViewIds.businee_product_new_lin, "field 'busineeProductNewLin'", LinearLayout.class);
    viewBusineeProductNewLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.busineeCollectionNum = Utils.findRequiredViewAsType(source, ViewIds.businee_collection_num, "field 'busineeCollectionNum'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.product_tackwith_business, "field 'productTackwithBusiness' and method 'onViewClicked'");
    target.productTackwithBusiness = Utils.castView(view, ViewIds.product_tackwith_business, "field 'productTackwithBusiness'", TextView.class);
    viewProductTackwithBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.jindian, "field 'jindian' and method 'onViewClicked'");
    target.jindian = Utils.castView(view, ViewIds.jindian, "field 'jindian'", TextView.class);
    viewJindian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each field's declared class must match the view class in the layout; a mismatch makes the
    // lookup throw.
    target.scrollview = Utils.findRequiredViewAsType(source, ViewIds.scrollview, "field 'scrollview'", TranslucentScrollView.class);
    target.web = Utils.findRequiredViewAsType(source, ViewIds.web, "field 'web'", WebView.class);
    target.zgtuijian = Utils.findRequiredViewAsType(source, ViewIds.zgtuijian, "field 'zgtuijian'", NoScrollGridView.class);
    // This field is bound as a RecyclerView while the neighbouring lists are NoScrollListView and
    // NoScrollGridView, so each layout entry must use exactly the matching class.
    target.caigouTitlelin = Utils.findRequiredViewAsType(source, ViewIds.caigou_titlelin, "field 'caigouTitlelin'", RecyclerView.class);
    target.caigouPrices = Utils.findRequiredViewAsType(source, ViewIds.caigou_prices, "field 'caigouPrices'", NoScrollListView.class);
    target.caigouLin2 = Utils.findRequiredViewAsType(source, ViewIds.caigou_lin2, "field 'caigouLin2'", LinearLayout.class);
    target.gouwuquanlin = Utils.findRequiredViewAsType(source, ViewIds.gouwuquanlin, "field 'gouwuquanlin'", LinearLayout.class);
    view = Utils.findRequiredView(source, ViewIds.gotop, "field 'gotop' and method 'onViewClicked'");
    target.gotop = Utils.castView(view, ViewIds.gotop, "field 'gotop'", ImageView.class);
    viewGotop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gouwuquan = Utils.findRequiredViewAsType(source, ViewIds.gouwuquan, "field 'gouwuquan'", TextView.class);
    target.guize = Utils.findRequiredViewAsType(source, ViewIds.guize, "field 'guize'", TextView.class);
    target.productLin = Utils.findRequiredViewAsType(source, ViewIds.product_lin, "field 'productLin'", LinearLayout.class);
    target.activityProductPrice = Utils.findRequiredViewAsType(source, ViewIds.activity_product_price, "field 'activityProductPrice'", TextView.class);
    target.miaoShaTimeDown = Utils.findRequiredViewAsType(source, ViewIds.miao_sha_time_down, "field 'miaoShaTimeDown'", TextView.class);
    target.tuangou = Utils.findRequiredViewAsType(source, ViewIds.tuangou, "field 'tuangou'", TextView.class);
    target.priceTitle = Utils.findRequiredViewAsType(source, ViewIds.price_title, "field 'priceTitle'", TextView.class);
    target.activityHuaxian = Utils.findRequiredViewAsType(source, ViewIds.activity_huaxian, "field 'activityHuaxian'", TextView.class);
    target.activityProductLook = Utils.findRequiredViewAsType(source, ViewIds.activity_product_look, "field 'activityProductLook'", TextView.class);
    target.activityLin = Utils.findRequiredViewAsType(source, ViewIds.activity_lin, "field 'activityLin'", LinearLayout.class);
    // Looked up without a type, so this field accepts any View and the lookup cannot fail on
    // class.
    target.xuanfukuang = Utils.findRequiredView(source, ViewIds.xuanfukuang, "field 'xuanfukuang'");
    target.tv_baozhang = Utils.findRequiredViewAsType(source, ViewIds.tv_baozhang, "field 'tv_baozhang'", TextView.class);
    target.tv_wuliu = Utils.findRequiredViewAsType(source, ViewIds.tv_wuliu, "field 'tv_wuliu'", TextView.class);
    target.btn_titlebar_left = Utils.findRequiredViewAsType(source, ViewIds.btn_titlebar_left, "field 'btn_titlebar_left'", FilterImageView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, ViewIds.video_play, "field 'videoPlay'", JzvdStd.class);
    // product_share gets a listener but no fragment field, so its message names only the method
    // and viewProductShare is the only reference to it.
    view = Utils.findRequiredView(source, ViewIds.product_share, "method 'onViewClicked'");
    viewProductShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the rest of the method after the field is
    // cleared.
    CommodityDetailsFragment target = this.target;
    // A second call finds target null and throws here, before touching the view* fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds none of the views bound here.
    target.back = null;
    target.column = null;
    target.toolbar = null;
    target.viewPager = null;
    target.productName = null;
    target.productPrice = null;
    target.showFiledLayout = null;
    target.buyRules = null;
    target.huaxian = null;
    target.productJifen = null;
    target.productZuanshi = null;
    target.productLook = null;
    target.businessAddress = null;
    target.productStock = null;
    target.xuanzeguige = null;
    target.xuanRightIco = null;
    target.stars1 = null;
    target.businessScore = null;
    target.businessCommandNum = null;
    target.pingjiaList = null;
    target.pingjia = null;
    target.businessLogo = null;
    target.businessName = null;
    target.businessScoreProduct = null;
    target.businessScoreLogistics = null;
    target.businessScoreSpeed = null;
    target.businessScoreService = null;
    target.busineeProductCount = null;
    target.busineeProductCountLin = null;
    target.busineeProductNew = null;
    target.busineeProductNewLin = null;
    target.busineeCollectionNum = null;
    target.productTackwithBusiness = null;
    target.jindian = null;
    target.scrollview = null;
    target.web = null;
    target.zgtuijian = null;
    target.caigouTitlelin = null;
    target.caigouPrices = null;
    target.caigouLin2 = null;
    target.gouwuquanlin = null;
    target.gotop = null;
    target.gouwuquan = null;
    target.guize = null;
    target.productLin = null;
    target.activityProductPrice = null;
    target.miaoShaTimeDown = null;
    target.tuangou = null;
    target.priceTitle = null;
    target.activityHuaxian = null;
    target.activityProductLook = null;
    target.activityLin = null;
    target.xuanfukuang = null;
    target.tv_baozhang = null;
    target.tv_wuliu = null;
    target.btn_titlebar_left = null;
    target.videoPlay = null;

    // Listeners are removed through the saved view* references, because the fragment fields above
    // are already null; each reference is then dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewColumn.setOnClickListener(null);
    viewColumn = null;
    viewXuanzeguige.setOnClickListener(null);
    viewXuanzeguige = null;
    viewBusinessScore.setOnClickListener(null);
    viewBusinessScore = null;
    viewBusinessCommandNum.setOnClickListener(null);
    viewBusinessCommandNum = null;
    viewPingjia.setOnClickListener(null);
    viewPingjia = null;
    viewBusinessName.setOnClickListener(null);
    viewBusinessName = null;
    viewBusineeProductCountLin.setOnClickListener(null);
    viewBusineeProductCountLin = null;
    viewBusineeProductNewLin.setOnClickListener(null);
    viewBusineeProductNewLin = null;
    viewProductTackwithBusiness.setOnClickListener(null);
    viewProductTackwithBusiness = null;
    viewJindian.setOnClickListener(null);
    viewJindian = null;
    viewGotop.setOnClickListener(null);
    viewGotop = null;
    // product_share has no fragment field, so this saved reference is the only way its listener
    // gets cleared.
    viewProductShare.setOnClickListener(null);
    viewProductShare = null;
  }
}
