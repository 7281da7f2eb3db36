/*
 * Attaches the sixteen views a ZenmeLixList2 screen works with to that object's fields, and
 * detaches them again. The constructor looks each view up under source by its ViewIds id and
 * writes it straight into the target's field. unbind nulls the same fields and the stored target.
 * The constructor has to run before unbind, and unbind can run only once per binding.
 */
package com.shop.app.zenmelix.businesslist;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

/**
 * Links an ZenmeLixList2 to the views of its layout; every field set here is cleared again in
 * unbind, so the two lists must change together.
 */
public class ZenmeLixList2_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the bound object. It is null after unbind, and that is how a
   * repeated unbind is detected.
   */
  public ZenmeLixList2 target;

  /**
   * Each lookup throws, with the quoted field description in its message, if the id is missing
   * under source or the view has another type. Construction stops at the first such failure, but
   * the fields assigned before it stay set.
   */
  public ZenmeLixList2_ViewBinding(ZenmeLixList2 target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, ViewIds.back, "field 'back'", ImageView.class);
    target.textpop = Utils.findRequiredViewAsType(source, ViewIds.textpop, "field 'textpop'", TextView.class);
    target.textpopMark = Utils.findRequiredViewAsType(source, ViewIds.textpop_mark, "field 'textpopMark'", ImageView.class);
    target.textpopLin = Utils.findRequiredViewAsType(source, ViewIds.textpop_lin, "field 'textpopLin'", LinearLayout.class);
    target.textpop1 = Utils.findRequiredViewAsType(source, ViewIds.textpop1, "field 'textpop1'", TextView.class);
    target.textpop1Mark = Utils.findRequiredViewAsType(source, ViewIds.textpop1_mark, "field 'textpop1Mark'", ImageView.class);
    target.textpop1Lin = Utils.findRequiredViewAsType(source, ViewIds.textpop1_lin, "field 'textpop1Lin'", LinearLayout.class);
    target.textpop2 = Utils.findRequiredViewAsType(source, ViewIds.textpop2, "field 'textpop2'", TextView.class);
    target.textpop2Mark = Utils.findRequiredViewAsType(source, ViewIds.textpop2_mark, "field 'textpop2Mark'", ImageView.class);
    target.textpop2Lin = Utils.findRequiredViewAsType(source, ViewIds.textpop2_lin, "field 'textpop2Lin'", LinearLayout.class);
    // The field names do not follow the ids here: mList comes from list_view and ptrl from
    // refresh_view.
    target.mList = Utils.findRequiredViewAsType(source, ViewIds.list_view, "field 'mList'", PullableListView.class);
    target.ptrl = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
    target.addressUser = Utils.findRequiredViewAsType(source, ViewIds.address_user, "field 'addressUser'", TextView.class);
    target.changeAddress = Utils.findRequiredViewAsType(source, ViewIds.change_address, "field 'changeAddress'", ImageView.class);
    target.topShaixunMain = Utils.findRequiredViewAsType(source, ViewIds.top_shaixun_main, "field 'topShaixunMain'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBar'", TextView.class);
  }

  @Override
  public void unbind() {
    ZenmeLixList2 target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // object even if a later step fails.
    this.target = null;

    target.back = null;
    target.textpop = null;
    target.textpopMark = null;
    target.textpopLin = null;
    target.textpop1 = null;
    target.textpop1Mark = null;
    target.textpop1Lin = null;
    target.textpop2 = null;
    target.textpop2Mark = null;
    target.textpop2Lin = null;
    target.mList = null;
    target.ptrl = null;
    target.addressUser = null;
    target.changeAddress = null;
    target.topShaixunMain = null;
    target.titleBar = null;
  }
}
