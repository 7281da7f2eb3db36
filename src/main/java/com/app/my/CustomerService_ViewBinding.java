/*
 * Connects CustomerService's annotated fields to views in a layout and later clears them.
 * ButterKnife.bind in CustomerService creates this class and returns it as the Unbinder.
 */
package com.app.my;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.TitleBarView;

public class CustomerService_ViewBinding implements Unbinder {
    public CustomerService target;

    public CustomerService_ViewBinding(CustomerService target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.server_list = Utils.findRequiredViewAsType(source, R.id.server_list, "field 'server_list'", ListView.class);
    }

    @Override
    public void unbind() {
        CustomerService target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.server_list = null;
    }
}
