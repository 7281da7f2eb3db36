/*
 * Binds the title, amount and icon views of a WalletAdapterNew.ViewHolder row by id on
 * construction and clears them in unbind, which throws if called a second time.
 */
package com.app.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class WalletAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  public WalletAdapterNew.ViewHolder target;

  public WalletAdapterNew$ViewHolder_ViewBinding(WalletAdapterNew.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes construction throw, with the quoted field name in the
    // message.
    target.key = Utils.findRequiredViewAsType(source, R.id.tv_shopping_voucher_title, "field 'key'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.tv_shopping_voucher, "field 'value'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
  }

  @Override
  public void unbind() {
    WalletAdapterNew.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key = null;
    target.value = null;
    target.ivShop = null;
  }
}
