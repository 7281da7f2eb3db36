/*
 * Wires every view field of ShoppingGridViewAdapter.ViewHolder to a child of a row view, and later
 * clears those fields again. The constructor looks up each id under source with ButterKnife's
 * Utils.findRequiredViewAsType. That call fails when a view is absent or of another class, so a
 * layout missing one of these ids breaks when a row is inflated rather than when it is drawn.
 * unbind releases the same fields and may be called only once per binding.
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

/**
 * One instance exists per bound holder; it keeps the holder only so that unbind can reach the same
 * fields again.
 */
public class ShoppingGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks this binding as already
   * released.
   */
  public ShoppingGridViewAdapter.ViewHolder target;

  public ShoppingGridViewAdapter$ViewHolder_ViewBinding(ShoppingGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description names the field and appears in the exception message when a lookup
    // fails. Each lookup also casts to the class given last, so a layout that declares product_img
    // as some other view type fails here rather than at first use.
    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.productCollection = Utils.findRequiredViewAsType(source, ViewIds.product_collection, "field 'productCollection'", TextView.class);
    target.productShop = Utils.findRequiredViewAsType(source, ViewIds.product_shop, "field 'productShop'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    // The second product of the row is looked up the same way, with ids ending in 1, so each
    // first-product view has a twin under the matching suffixed id.
    target.productImg1 = Utils.findRequiredViewAsType(source, ViewIds.product_img1, "field 'productImg1'", ImageView.class);
    target.productName1 = Utils.findRequiredViewAsType(source, ViewIds.product_name1, "field 'productName1'", TextView.class);
    target.productPrice1 = Utils.findRequiredViewAsType(source, ViewIds.product_price1, "field 'productPrice1'", TextView.class);
    target.huaxian1 = Utils.findRequiredViewAsType(source, ViewIds.huaxian1, "field 'huaxian1'", TextView.class);
    target.productCollection1 = Utils.findRequiredViewAsType(source, ViewIds.product_collection1, "field 'productCollection1'", TextView.class);
    target.productShop1 = Utils.findRequiredViewAsType(source, ViewIds.product_shop1, "field 'productShop1'", TextView.class);
    target.chanpin1 = Utils.findRequiredViewAsType(source, ViewIds.chanpin1, "field 'chanpin1'", LinearLayout.class);
    // The share-text, coupon, image, video and badge views follow the same pattern, and every
    // entry is required on both sides of the row.
    target.fenxiangTextView = Utils.findRequiredViewAsType(source, ViewIds.fenxiangTextView, "field 'fenxiangTextView'", TextView.class);
    target.fenxiangTextView1 = Utils.findRequiredViewAsType(source, ViewIds.fenxiangTextView1, "field 'fenxiangTextView1'", TextView.class);
    target.quanLinearLayout = Utils.findRequiredViewAsType(source, ViewIds.quanLinearLayout, "field 'quanLinearLayout'", LinearLayout.class);
    target.quanLinearLayout1 = Utils.findRequiredViewAsType(source, ViewIds.quanLinearLayout1, "field 'quanLinearLayout1'", LinearLayout.class);
    target.imgviewRelativeLayout = Utils.findRequiredViewAsType(source, ViewIds.imgviewRelativeLayout, "field 'imgviewRelativeLayout'", RelativeLayout.class);
    target.videoRelativeLayout = Utils.findRequiredViewAsType(source, ViewIds.videoRelativeLayout, "field 'videoRelativeLayout'", RelativeLayout.class);
    target.imgviewRelativeLayout1 = Utils.findRequiredViewAsType(source, ViewIds.imgviewRelativeLayout1, "field 'imgviewRelativeLayout1'", RelativeLayout.class);
    target.videoRelativeLayout1 = Utils.findRequiredViewAsType(source, ViewIds.videoRelativeLayout1, "field 'videoRelativeLayout1'", RelativeLayout.class);
    target.typeImageView = Utils.findRequiredViewAsType(source, ViewIds.typeImageView, "field 'typeImageView'", ImageView.class);
    target.text1TextView = Utils.findRequiredViewAsType(source, ViewIds.text1TextView, "field 'text1TextView'", TextView.class);
    target.text2TextView = Utils.findRequiredViewAsType(source, ViewIds.text2TextView, "field 'text2TextView'", TextView.class);
    target.typeImageView1 = Utils.findRequiredViewAsType(source, ViewIds.typeImageView1, "field 'typeImageView1'", ImageView.class);
    target.text1TextView1 = Utils.findRequiredViewAsType(source, ViewIds.text1TextView1, "field 'text1TextView1'", TextView.class);
    target.text2TextView1 = Utils.findRequiredViewAsType(source, ViewIds.text2TextView1, "field 'text2TextView1'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingGridViewAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding is treated as a programming error rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields is what makes any later unbind call reach the
    // check above.
    this.target = null;

    // Nulling every field lets the row's views be garbage-collected even while the holder object
    // itself stays reachable from elsewhere.
    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.huaxian = null;
    target.productCollection = null;
    target.productShop = null;
    target.chanpin = null;
    target.productImg1 = null;
    target.productName1 = null;
    target.productPrice1 = null;
    target.huaxian1 = null;
    target.productCollection1 = null;
    target.productShop1 = null;
    target.chanpin1 = null;
    target.fenxiangTextView = null;
    target.fenxiangTextView1 = null;
    target.quanLinearLayout = null;
    target.quanLinearLayout1 = null;
    target.imgviewRelativeLayout = null;
    target.videoRelativeLayout = null;
    target.imgviewRelativeLayout1 = null;
    target.videoRelativeLayout1 = null;
    target.typeImageView = null;
    target.text1TextView = null;
    target.text2TextView = null;
    target.typeImageView1 = null;
    target.text1TextView1 = null;
    target.text2TextView1 = null;
  }
}
