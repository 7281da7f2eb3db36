/*
 * Binds the dialog's list and button fields to their views. findRequiredViewAsType throws if
 * either view is missing or of another type. unbind nulls both fields and may run only once; a
 * second call throws.
 */
package common.app.lg4e.ui.dialog.update;

import app.core.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateDialog_ViewBinding implements Unbinder {
    public UpdateDialog target;

    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        target.mUpdateInfo = Utils.findRequiredViewAsType(source, ViewIds.update_info, "field 'mUpdateInfo'", ListView.class);
        target.mBtUpdate = Utils.findRequiredViewAsType(source, ViewIds.bt_update, "field 'mBtUpdate'", Button.class);
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUpdateInfo = null;
        target.mBtUpdate = null;
    }
}
