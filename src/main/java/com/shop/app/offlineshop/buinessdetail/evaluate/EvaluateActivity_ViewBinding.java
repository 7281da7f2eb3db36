/*
 * Binds EvaluateActivity's titleBar and refreshView fields to their views for ButterKnife. The
 * constructor looks each view up in source, and unbind clears both fields.
 */
package com.shop.app.offlineshop.buinessdetail.evaluate;

import app.resource.ids.ViewIds;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

public class EvaluateActivity_ViewBinding implements Unbinder {
    public EvaluateActivity target;

    public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type; the quoted
        // field name is used in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBar'", TitleBarView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EvaluateActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call fails here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshView = null;
    }
}
