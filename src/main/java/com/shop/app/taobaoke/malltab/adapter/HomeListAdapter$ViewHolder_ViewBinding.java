/*
 * Looks up each child view of a product row by id inside a source view and stores it in the
 * matching public field of a HomeListAdapter.ViewHolder, so the adapter can fill the row without
 * repeated lookups. The constructor fills thirteen fields and unbind nulls the same thirteen. The
 * holder reference they share is set once and cleared on the first unbind, so each binding can be
 * unbound only once.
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

public class HomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind checks it to tell whether the bindings were
	 * already cleared.
	 */
	public HomeListAdapter.ViewHolder holder;
	
	public HomeListAdapter$ViewHolder_ViewBinding(HomeListAdapter.ViewHolder holder, View source) {
		this.holder = holder;
		
		// Each lookup throws if the id is absent from source or the view is not of the given
		// class, and the quoted field name goes into that error message, so a layout that drops
		// any of these ids fails when the row is created rather than later in getView.
		holder.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
		holder.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
		holder.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
		holder.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
		holder.productLook = Utils.findRequiredViewAsType(source, ViewIds.product_look, "field 'productLook'", TextView.class);
		holder.productShop = Utils.findRequiredViewAsType(source, ViewIds.product_shop, "field 'productShop'", TextView.class);
		holder.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
		holder.quanLinearLayout = Utils.findRequiredViewAsType(source, ViewIds.quanLinearLayout, "field 'quanLinearLayout'", LinearLayout.class);
		holder.videoRelativeLayout = Utils.findRequiredViewAsType(source, ViewIds.videoRelativeLayout, "field 'videoRelativeLayout'", RelativeLayout.class);
		holder.fenxiangTextView = Utils.findRequiredViewAsType(source, ViewIds.fenxiangTextView, "field 'fenxiangTextView'", TextView.class);
		holder.typeImageView = Utils.findRequiredViewAsType(source, ViewIds.typeImageView, "field 'typeImageView'", ImageView.class);
		holder.text1TextView = Utils.findRequiredViewAsType(source, ViewIds.text1TextView, "field 'text1TextView'", TextView.class);
		holder.text2TextView = Utils.findRequiredViewAsType(source, ViewIds.text2TextView, "field 'text2TextView'", TextView.class);
	}
	
	@Override
	public void unbind() {
		// The reference is read into a local before the field is nulled, so the clearing below
		// still has a target while a second unbind call hits the null check and throws.
		HomeListAdapter.ViewHolder binding = this.holder;
		if (binding == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;
		
		// Nulling every field drops the holder's references to the row's views.
		binding.productImg = null;
		binding.productName = null;
		binding.productPrice = null;
		binding.huaxian = null;
		binding.productLook = null;
		binding.productShop = null;
		binding.chanpin = null;
		binding.quanLinearLayout = null;
		binding.videoRelativeLayout = null;
		binding.fenxiangTextView = null;
		binding.typeImageView = null;
		binding.text1TextView = null;
		binding.text2TextView = null;
	}
}
