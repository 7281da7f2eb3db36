/*
 * Assigns the title bar and list of HistoryFragment from its inflated layout, and nulls both
 * fields again on unbind.
 */
package com.app.base.fragment.me.history;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.base.view.TopBackBar;

public class HistoryFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment; set to null once cleared.
     */
    public HistoryFragment target;

    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or it is not a TopBackBar.
        target.mHistoryTopbar = Utils.findRequiredViewAsType(source, R.id.history_topbar, "field 'mHistoryTopbar'", TopBackBar.class);
        target.mHistoryLs = Utils.findRequiredViewAsType(source, R.id.history_ls, "field 'mHistoryLs'", ListView.class);
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHistoryTopbar = null;
        target.mHistoryLs = null;
    }
}
