/*
 * Binds ReceiptCodeActivity's view fields from a source view by id and sends clicks on
 * save_qrcode, receipt_jieshao and receipt_history to its onViewClicked. The constructor fills
 * every field and attaches the three listeners; unbind clears fields and listeners and may run
 * only once.
 */
package com.shop.app.mall;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.app.ui.view.TitleBarView;

public class ReceiptCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind sets it to null and uses that to detect a second call.
   */
  public ReceiptCodeActivity target;

  /**
   * These three views are kept so unbind can detach their click listeners.
   */
  public View saveQrcodeView;

  public View receiptJieshaoView;

  public View receiptHistoryView;

  public ReceiptCodeActivity_ViewBinding(final ReceiptCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleBarView = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.top = Utils.findRequiredViewAsType(source, ViewIds.top, "field 'top'", LinearLayout.class);
    target.qrcode = Utils.findRequiredViewAsType(source, ViewIds.qrcode, "field 'qrcode'", ImageView.class);
    // The view is looked up once, cast for the field, kept for unbind, and given a click listener.
    view = Utils.findRequiredView(source, ViewIds.save_qrcode, "field 'saveQrcode' and method 'onViewClicked'");
    target.saveQrcode = Utils.castView(view, ViewIds.save_qrcode, "field 'saveQrcode'", TextView.class);
    saveQrcodeView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xiaofeiPrice2 = Utils.findRequiredViewAsType(source, ViewIds.xiaofei_price2, "field 'xiaofeiPrice2'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, ViewIds.remarks, "field 'remarks'", TextView.class);
    target.userSetting = Utils.findRequiredViewAsType(source, ViewIds.user_setting, "field 'userSetting'", LinearLayout.class);
    target.xiaofeiPrice = Utils.findRequiredViewAsType(source, ViewIds.xiaofei_price, "field 'xiaofeiPrice'", TextView.class);
    target.notJoinMoney = Utils.findRequiredViewAsType(source, ViewIds.not_join_money, "field 'notJoinMoney'", TextView.class);
    target.businessSetting = Utils.findRequiredViewAsType(source, ViewIds.business_setting, "field 'businessSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, ViewIds.receipt_jieshao, "field 'receiptJieshao' and method 'onViewClicked'");
    target.receiptJieshao = Utils.castView(view, ViewIds.receipt_jieshao, "field 'receiptJieshao'", TextView.class);
    receiptJieshaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.receipt_history, "field 'receiptHistory' and method 'onViewClicked'");
    target.receiptHistory = Utils.castView(view, ViewIds.receipt_history, "field 'receiptHistory'", TextView.class);
    receiptHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.downImg = Utils.findRequiredViewAsType(source, ViewIds.down_img, "field 'downImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, ViewIds.user_name, "field 'userName'", TextView.class);
    // Bound as a plain View because the activity only renders it to a bitmap.
    target.downView = Utils.findRequiredView(source, ViewIds.down_view, "field 'downView'");
  }

  @Override
  public void unbind() {
    ReceiptCodeActivity target = this.target;
    // Calling unbind twice throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.top = null;
    target.qrcode = null;
    target.saveQrcode = null;
    target.xiaofeiPrice2 = null;
    target.remarks = null;
    target.userSetting = null;
    target.xiaofeiPrice = null;
    target.notJoinMoney = null;
    target.businessSetting = null;
    target.receiptJieshao = null;
    target.receiptHistory = null;
    target.downImg = null;
    target.userName = null;
    target.downView = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    saveQrcodeView.setOnClickListener(null);
    saveQrcodeView = null;
    receiptJieshaoView.setOnClickListener(null);
    receiptJieshaoView = null;
    receiptHistoryView.setOnClickListener(null);
    receiptHistoryView = null;
  }
}
