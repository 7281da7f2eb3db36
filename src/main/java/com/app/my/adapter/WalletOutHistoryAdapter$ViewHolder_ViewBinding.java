/*
 * Binds the seven text views of a WalletOutHistoryAdapter.ViewHolder row, from the coin name to
 * the copy-hash button, by id when constructed, and releases them in unbind. The constructor has
 * to run first. unbind sets target to null before clearing the fields, so a second call throws
 * instead of clearing twice.
 */
package com.app.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class WalletOutHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WalletOutHistoryAdapter.ViewHolder target;

  public WalletOutHistoryAdapter$ViewHolder_ViewBinding(WalletOutHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if its id is missing from the row or the view there is not a TextView,
    // naming the quoted field.
    target.walletName = Utils.findRequiredViewAsType(source, R.id.wallet_name, "field 'walletName'", TextView.class);
    target.walletTime = Utils.findRequiredViewAsType(source, R.id.wallet_time, "field 'walletTime'", TextView.class);
    target.walletNum = Utils.findRequiredViewAsType(source, R.id.wallet_num, "field 'walletNum'", TextView.class);
    target.walletStatus = Utils.findRequiredViewAsType(source, R.id.wallet_status, "field 'walletStatus'", TextView.class);
    target.walletFrom = Utils.findRequiredViewAsType(source, R.id.wallet_from, "field 'walletFrom'", TextView.class);
    target.walletTo = Utils.findRequiredViewAsType(source, R.id.wallet_to, "field 'walletTo'", TextView.class);
    target.copyHash = Utils.findRequiredViewAsType(source, R.id.copy_hash, "field 'copyHash'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletOutHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletName = null;
    target.walletTime = null;
    target.walletNum = null;
    target.walletStatus = null;
    target.walletFrom = null;
    target.walletTo = null;
    target.copyHash = null;
  }
}
