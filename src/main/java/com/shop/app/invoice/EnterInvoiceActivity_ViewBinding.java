/*
 * Connects the views of EnterInvoiceActivity to its public fields. The constructor looks up each
 * id in the source view and assigns the result. unbind nulls every field again and lets itself run
 * only once per binding.
 */
package com.shop.app.invoice;

import com.calberel.app.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.app.ui.view.ButtonStyle;

import common.app.ui.view.TitleBarView;

/**
 * ButterKnife.bind in the activity relies on this class and its constructor signature to do the
 * work.
 */
public class EnterInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null value is what marks the binding as
     * cleared.
     */
    public EnterInvoiceActivity target;

    public EnterInvoiceActivity_ViewBinding(EnterInvoiceActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout or has the wrong view
        // type, so layout errors fail here rather than later.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
        target.radio_gr = Utils.findRequiredViewAsType(source, R.id.radio_gr, "field 'radio_gr'", RadioButton.class);
        target.radio_dw = Utils.findRequiredViewAsType(source, R.id.radio_dw, "field 'radio_dw'", RadioButton.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
        target.enter = Utils.findRequiredViewAsType(source, R.id.enter, "field 'enter'", ButtonStyle.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ButtonStyle.class);
        target.edit_dh = Utils.findRequiredViewAsType(source, R.id.edit_dh, "field 'edit_dh'", EditText.class);
        target.edit_dz = Utils.findRequiredViewAsType(source, R.id.edit_dz, "field 'edit_dz'", EditText.class);
        target.edit_zh = Utils.findRequiredViewAsType(source, R.id.edit_zh, "field 'edit_zh'", EditText.class);
        target.edit_kh = Utils.findRequiredViewAsType(source, R.id.edit_kh, "field 'edit_kh'", EditText.class);
        target.edit_sh = Utils.findRequiredViewAsType(source, R.id.edit_sh, "field 'edit_sh'", EditText.class);
        target.edit_tt = Utils.findRequiredViewAsType(source, R.id.edit_tt, "field 'edit_tt'", EditText.class);
        target.lin_sh = Utils.findRequiredViewAsType(source, R.id.lin_sh, "field 'lin_sh'", LinearLayout.class);
        target.lin_dw = Utils.findRequiredViewAsType(source, R.id.lin_dw, "field 'lin_dw'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EnterInvoiceActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a later call sees the binding as
        // finished.
        this.target = null;

        // Nulling the fields releases the view tree so it is not kept alive through the activity.
        target.title_bar = null;
        target.radio_gr = null;
        target.radio_dw = null;
        target.radio_group = null;
        target.enter = null;
        target.cancel = null;
        target.edit_dh = null;
        target.edit_dz = null;
        target.edit_zh = null;
        target.edit_kh = null;
        target.edit_sh = null;
        target.edit_tt = null;
        target.lin_sh = null;
        target.lin_dw = null;
    }
}
