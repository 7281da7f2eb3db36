/*
 * Wires the activity's view fields to views found by id under a root view, and clears them again
 * on unbind. The constructor fills every field at once. Unbind nulls the stored activity and each
 * field, and a second unbind throws IllegalStateException instead of doing nothing.
 */
package com.cyrevel.addacc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.TitleBarView;

public class AddAccActivity_ViewBinding implements Unbinder {
    public AddAccActivity activity;

    public AddAccActivity_ViewBinding(AddAccActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws if the id is missing under source or the view has another type; the
        // quoted name only labels that error.
        activity.titabar = Utils.findRequiredViewAsType(source, R.id.titabar, "field 'titabar'", TitleBarView.class);
        activity.retrievePhone = Utils.findRequiredViewAsType(source, R.id.retrieve_phone, "field 'retrievePhone'", EditText.class);
        activity.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
        activity.weichatLoginPwdEye = Utils.findRequiredViewAsType(source, R.id.weichat_login_pwd_eye, "field 'weichatLoginPwdEye'", ImageView.class);
        activity.phoneFindLin = Utils.findRequiredViewAsType(source, R.id.phone_find_lin, "field 'phoneFindLin'", LinearLayout.class);
        activity.retrieveNext = Utils.findRequiredViewAsType(source, R.id.retrieve_next, "field 'retrieveNext'", Button.class);
    }

    @Override
    public void unbind() {
        AddAccActivity target = this.activity;
        // A null activity means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is dropped first, so the null check on a later call sees it.
            this.activity = null;
            target.titabar = null;
            target.retrievePhone = null;
            target.loginPwd = null;
            target.weichatLoginPwdEye = null;
            target.phoneFindLin = null;
            target.retrieveNext = null;
        }
    }
}
