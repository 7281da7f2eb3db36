/*
 * Sets the four view fields of WalletQrDialog from its content view and clears them in unbind.
 * Each lookup uses findRequiredViewAsType, which fails when the id is absent or the view has
 * another type. unbind can be called once; after that, target is null and another call throws.
 */
package com.app.my.wallet.walletdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class WalletQrDialog_ViewBinding implements Unbinder {
  public WalletQrDialog target;

  public WalletQrDialog_ViewBinding(WalletQrDialog target, View source) {
    this.target = target;

    target.walletQrClose = Utils.findRequiredViewAsType(source, R.id.wallet_qr_close, "field 'walletQrClose'", ImageView.class);
    target.walletAddressQrcode = Utils.findRequiredViewAsType(source, R.id.wallet_address_qrcode, "field 'walletAddressQrcode'", ImageView.class);
    target.walletAddress = Utils.findRequiredViewAsType(source, R.id.wallet_address, "field 'walletAddress'", TextView.class);
    target.walletCopyAddress = Utils.findRequiredViewAsType(source, R.id.wallet_copy_address, "field 'walletCopyAddress'", Button.class);
  }

  @Override
  public void unbind() {
    WalletQrDialog target = this.target;
    // This guard is what makes a repeated unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, so they must not be used again.
    target.walletQrClose = null;
    target.walletAddressQrcode = null;
    target.walletAddress = null;
    target.walletCopyAddress = null;
  }
}
