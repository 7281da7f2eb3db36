/*
 * Fills the view fields of a HomeListAdapters.ViewHolder from an inflated row and later clears
 * them. The constructor looks up each required view by id in the source view, casts it to the
 * field's type and assigns it. unbind nulls every field that the constructor set, and it can run
 * only once per binding. Butter Knife's ButterKnife.bind is what reaches this class, from the
 * holder's constructor.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeListAdapters$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which marks the bindings as cleared and
   * makes a second unbind fail.
   */
  private HomeListAdapters.ViewHolder target;

  public HomeListAdapters$ViewHolder_ViewBinding(HomeListAdapters.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or the view is not the requested type.
    // The quoted text names the field in that error, so a layout missing any of these seventeen
    // ids fails while the row is being built rather than later with a null field.
    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.productCollection = Utils.findRequiredViewAsType(source, ViewIds.product_collection, "field 'productCollection'", TextView.class);
    target.productShop = Utils.findRequiredViewAsType(source, ViewIds.product_shop, "field 'productShop'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    target.quanLinearLayout = Utils.findRequiredViewAsType(source, ViewIds.quanLinearLayout, "field 'quanLinearLayout'", LinearLayout.class);
    target.imgviewRelativeLayout = Utils.findRequiredViewAsType(source, ViewIds.imgviewRelativeLayout, "field 'imgviewRelativeLayout'", RelativeLayout.class);
    target.videoRelativeLayout = Utils.findRequiredViewAsType(source, ViewIds.videoRelativeLayout, "field 'videoRelativeLayout'", RelativeLayout.class);
    target.chengjiaoLinearLayout = Utils.findRequiredViewAsType(source, ViewIds.chengjiaoLinearLayout, "field 'chengjiaoLinearLayout'", LinearLayout.class);
    target.chengjiaoTextView = Utils.findRequiredViewAsType(source, ViewIds.chengjiaoTextView, "field 'chengjiaoTextView'", TextView.class);
    target.textTextView = Utils.findRequiredViewAsType(source, ViewIds.textTextView, "field 'textTextView'", TextView.class);
    target.fenxiangTextView = Utils.findRequiredViewAsType(source, ViewIds.fenxiangTextView, "field 'fenxiangTextView'", TextView.class);
    target.typeImageView = Utils.findRequiredViewAsType(source, ViewIds.typeImageView, "field 'typeImageView'", ImageView.class);
    target.text1TextView = Utils.findRequiredViewAsType(source, ViewIds.text1TextView, "field 'text1TextView'", TextView.class);
    target.text2TextView = Utils.findRequiredViewAsType(source, ViewIds.text2TextView, "field 'text2TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeListAdapters.ViewHolder target = this.target;
    // A second call finds target already null and throws, so clearing twice shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and then the holder's view fields are nulled so
    // the holder no longer keeps the row's views reachable.
    this.target = null;

    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.huaxian = null;
    target.productCollection = null;
    target.productShop = null;
    target.chanpin = null;
    target.quanLinearLayout = null;
    target.imgviewRelativeLayout = null;
    target.videoRelativeLayout = null;
    target.chengjiaoLinearLayout = null;
    target.chengjiaoTextView = null;
    target.textTextView = null;
    target.fenxiangTextView = null;
    target.typeImageView = null;
    target.text1TextView = null;
    target.text2TextView = null;
  }
}
