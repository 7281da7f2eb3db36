/*
 * Binds the four views of WalletOutActivity from a root view. The constructor looks up each id and
 * checks its type, throwing if a view is missing or of the wrong class. unbind nulls the same
 * fields and throws if called a second time. No listeners are attached here, since the activity
 * installs its own click handler.
 */
package com.app.my.wallet.walletdetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.TitleBarView;

public class WalletOutActivity_ViewBinding implements Unbinder {
    public WalletOutActivity target;

    public WalletOutActivity_ViewBinding(WalletOutActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.newUserid = Utils.findRequiredViewAsType(source, R.id.new_userid, "field 'newUserid'", EditText.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
        target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", Button.class);
    }

    @Override
    public void unbind() {
        WalletOutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.newUserid = null;
        target.number = null;
        target.go = null;

    }
}
