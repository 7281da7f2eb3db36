/*
 * Connects the views of InvoiceDetilActivity to its public fields. The constructor looks up each
 * id in the source view and assigns the result. unbind nulls every field again and lets itself run
 * only once per binding.
 */
package com.shop.app.invoice;

import com.calberel.app.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.TitleBarView;

/**
 * ButterKnife.bind in the activity relies on this class and its constructor signature to do the
 * work.
 */
public class InvoiceDetilActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null value is what marks the binding as
     * cleared.
     */
    public InvoiceDetilActivity target;

    public InvoiceDetilActivity_ViewBinding(InvoiceDetilActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout or has the wrong view
        // type, so layout errors fail here rather than later.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
        target.lin_dh = Utils.findRequiredViewAsType(source, R.id.lin_dh, "field 'lin_dh'", LinearLayout.class);
        target.lin_dz = Utils.findRequiredViewAsType(source, R.id.lin_dz, "field 'lin_dz'", LinearLayout.class);
        target.lin_zh = Utils.findRequiredViewAsType(source, R.id.lin_zh, "field 'lin_zh'", LinearLayout.class);
        target.lin_yh = Utils.findRequiredViewAsType(source, R.id.lin_yh, "field 'lin_yh'", LinearLayout.class);
        target.lin_sh = Utils.findRequiredViewAsType(source, R.id.lin_sh, "field 'lin_sh'", LinearLayout.class);
        // line is declared as a plain View, so it needs no type cast, only a required lookup.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.text_orderno = Utils.findRequiredViewAsType(source, R.id.text_orderno, "field 'text_orderno'", TextView.class);
        target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
        target.text_tt = Utils.findRequiredViewAsType(source, R.id.text_tt, "field 'text_tt'", TextView.class);
        target.text_sh = Utils.findRequiredViewAsType(source, R.id.text_sh, "field 'text_sh'", TextView.class);
        target.text_kh = Utils.findRequiredViewAsType(source, R.id.text_kh, "field 'text_kh'", TextView.class);
        target.text_zh = Utils.findRequiredViewAsType(source, R.id.text_zh, "field 'text_zh'", TextView.class);
        target.text_dz = Utils.findRequiredViewAsType(source, R.id.text_dz, "field 'text_dz'", TextView.class);
        target.text_dh = Utils.findRequiredViewAsType(source, R.id.text_dh, "field 'text_dh'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoiceDetilActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the view tree so it is not kept alive through the activity.
        target.title_bar = null;
        target.lin_dh = null;
        target.lin_dz = null;
        target.lin_zh = null;
        target.lin_yh = null;
        target.lin_sh = null;
        target.line = null;
        target.text_orderno = null;
        target.text_type = null;
        target.text_tt = null;
        target.text_sh = null;
        target.text_kh = null;
        target.text_zh = null;
        target.text_dz = null;
        target.text_dh = null;
    }
}
