/*
 * Fills each of ShopListViewHolder's six view fields by id from the given source view, and nulls
 * them on unbind so the holder no longer keeps the row's views reachable. Each field is looked up
 * with the type it expects. A layout that lacks an id, or holds a view of another class there,
 * makes the constructor throw with that field named in the message.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopListViewHolder_ViewBinding implements Unbinder {
  public ShopListViewHolder target;

  public ShopListViewHolder_ViewBinding(ShopListViewHolder target, View source) {
    this.target = target;

    target.businessLogo = Utils.findRequiredViewAsType(source, ViewIds.business_logo, "field 'businessLogo'", ImageView.class);
    target.businessName = Utils.findRequiredViewAsType(source, ViewIds.business_name, "field 'businessName'", TextView.class);
    target.businessCollection = Utils.findRequiredViewAsType(source, ViewIds.business_collection, "field 'businessCollection'", TextView.class);
    target.busineeDistance = Utils.findRequiredViewAsType(source, ViewIds.businee_distance, "field 'busineeDistance'", TextView.class);
    target.businessConversation = Utils.findRequiredViewAsType(source, ViewIds.business_conversation, "field 'businessConversation'", Button.class);
    target.dianpu = Utils.findRequiredViewAsType(source, ViewIds.dianpu, "field 'dianpu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopListViewHolder target = this.target;
    // Nulling target before the fields means a second unbind hits this check and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessLogo = null;
    target.businessName = null;
    target.businessCollection = null;
    target.busineeDistance = null;
    target.businessConversation = null;
    target.dianpu = null;
  }
}
