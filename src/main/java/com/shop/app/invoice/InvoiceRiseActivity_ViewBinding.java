/*
 * Binds and clears the title bar field of InvoiceRiseActivity.
 */
package com.shop.app.invoice;

import com.calberel.app.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.TitleBarView;

public class InvoiceRiseActivity_ViewBinding implements Unbinder {
    public InvoiceRiseActivity target;

    public InvoiceRiseActivity_ViewBinding(InvoiceRiseActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks title_bar or it has another view type.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    }

    @Override
    public void unbind() {
        InvoiceRiseActivity target = this.target;
        // Throws on a second unbind, once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
    }
}
