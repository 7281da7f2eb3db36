/*
 * Connects DrawabillActivity to its title bar. The constructor finds the required TitleBarView in
 * the source view and assigns it to the activity's field. unbind nulls both the stored target and
 * that field. A second unbind throws, because the first call has already cleared the target.
 */
package com.shop.app.invoice;

import app.resource.ids.ViewIds;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.TitleBarView;

public class DrawabillActivity_ViewBinding implements Unbinder {
    public DrawabillActivity target;

    public DrawabillActivity_ViewBinding(DrawabillActivity target, View source) {
        this.target = target;

        target.title_bar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'title_bar'", TitleBarView.class);
    }

    @Override
    public void unbind() {
        DrawabillActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title_bar = null;
    }
}
