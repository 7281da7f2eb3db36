package com.shop.app.my.reevaluate;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.TitleBarView;

/**
 * Binds the title bar and list view to the activity and clears them on unbind; the view ids here
 * must match the ids in the activity's annotations.
 */
public class ReEvaluationActivity_ViewBinding implements Unbinder {

    public ReEvaluationActivity activity;

    public ReEvaluationActivity_ViewBinding(ReEvaluationActivity activity, View source) {
        this.activity = activity;
        activity.mTitleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'mTitleBar'", TitleBarView.class);
        activity.mListview = Utils.findRequiredViewAsType(source, ViewIds.listview, "field 'mListview'", ListView.class);
    }

    @Override
    public void unbind() {
        ReEvaluationActivity target = activity;
        // A second unbind throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        activity = null;

        target.mTitleBar = null;
        target.mListview = null;

    }

}
