/*
 * Butter Knife binding for PhoneFragment: the constructor looks up its five views by ID in the
 * root view and assigns them to the fragment's fields, throwing if an ID is missing or has the
 * wrong type, and unbind nulls the same fields once, throwing if called again.
 */
package com.app.lg4e.ui.fragment.phone4login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class PhoneFragment_ViewBinding implements Unbinder {
    public PhoneFragment target;

    public PhoneFragment_ViewBinding(PhoneFragment target, View source) {
        this.target = target;

        // btn_left is bound as a plain View, matching the field's declared type, so no cast is
        // checked.
        target.btn_left = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left'");
        target.mVerPhone = Utils.findRequiredViewAsType(source, R.id.ver_phone, "field 'mVerPhone'", EditText.class);
        target.mVerCode = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'mVerCode'", EditText.class);
        target.mVer4code = Utils.findRequiredViewAsType(source, R.id.ver4code, "field 'mVer4code'", TextView.class);
        target.mVerLogin = Utils.findRequiredViewAsType(source, R.id.ver_login, "field 'mVerLogin'", Button.class);
    }

    @Override
    public void unbind() {
        PhoneFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_left = null;
        target.mVerPhone = null;
        target.mVerCode = null;
        target.mVer4code = null;
        target.mVerLogin = null;
    }
}
