/*
 * Centered dialog that shows a wallet address as text and as a QR code, with a close icon and a
 * button that copies the address to the clipboard. The constructor only stores the context and
 * address. onCreate sets the layout, binds the views, then fills and wires them.
 */
package com.app.my.wallet.walletdetail;

import app.qr.QrCodeHandler;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calberel.app.R;


public class WalletQrDialog extends Dialog {

    @BindView(R.id.wallet_qr_close)
    public ImageView walletQrClose;

    @BindView(R.id.wallet_address_qrcode)
    public ImageView walletAddressQrcode;

    @BindView(R.id.wallet_address)
    public TextView walletAddress;

    @BindView(R.id.wallet_copy_address)
    public Button walletCopyAddress;

    public String address;

    public Context context;
    public WalletQrDialog(Context context, String address) {
        // The context is kept for the clipboard lookup in the copy handler.
        super(context, R.style.CommonDialog);
        this.context = context;
        this.address = address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_wallet_qrcode);
        // Must follow setContentView, since the bound views are looked up in that content.
        ButterKnife.bind(this);
        // Back presses and outside touches don't close it, so the close icon is the only way out.
        setCancelable(false);

        // 设置窗口的位置及透明度
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 1 keeps the window fully opaque.
        lp.alpha = 1;
        getWindow().setAttributes(lp);

        walletQrClose.setOnClickListener((view)-> {
            dismiss();
        });

        walletAddress.setText(address);
        // The QR image is built from the same string shown in the text view.
        walletAddressQrcode.setImageBitmap(QrCodeHandler.createQrBitmap(address));
        walletCopyAddress.setOnClickListener((view)-> {
            ClipboardManager cm = (ClipboardManager) context .getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the address as plain text. Nothing else happens on click, and the dialog
            // stays open.
            cm.setPrimaryClip(ClipData.newPlainText("Label", address));
        });

    }


}
