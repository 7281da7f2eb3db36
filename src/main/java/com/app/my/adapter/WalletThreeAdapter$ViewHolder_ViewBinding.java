/*
 * Binds the name and balance TextViews of a WalletThreeAdapter.ViewHolder row by id and clears
 * both in unbind, which can run only once.
 */
package com.app.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class WalletThreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WalletThreeAdapter.ViewHolder target;

  public WalletThreeAdapter$ViewHolder_ViewBinding(WalletThreeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row without these ids, or with a view of another type there, makes construction throw with
    // the quoted field name.
    target.key = Utils.findRequiredViewAsType(source, R.id.tv_shopping_voucher_title, "field 'key'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.tv_shopping_voucher, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletThreeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key = null;
    target.value = null;
  }
}
