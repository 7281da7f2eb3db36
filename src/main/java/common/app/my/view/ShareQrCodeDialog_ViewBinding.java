/*
 * The ButterKnife binding for ShareQrCodeDialog: its constructor finds the three views in the
 * given root and stores them on the target, and unbind sets those fields back to null.
 */
package common.app.my.view;

import app.core.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareQrCodeDialog_ViewBinding implements Unbinder {

    public ShareQrCodeDialog target;

    public ShareQrCodeDialog_ViewBinding(ShareQrCodeDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has the wrong type, and the
        // quoted string names the field in that error.
        target.qrcode = ((ImageView) Utils.findRequiredViewAsType(source, ViewIds.qrcode, "field 'qrcode'", ImageView.class));
        target.qrcodeDialog = ((LinearLayout) Utils.findRequiredViewAsType(source, ViewIds.qrcode_dialog, "field 'qrcodeDialog'", LinearLayout.class));
        target.dialogClose = ((ImageView) Utils.findRequiredViewAsType(source, ViewIds.dialog_close, "field 'dialogClose'", ImageView.class));
    }

    @Override
    public void unbind() {
        ShareQrCodeDialog target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.qrcode = null;
        target.qrcodeDialog = null;
        target.dialogClose = null;
    }
}
