/*
 * Generated ButterKnife binding for CheckSecurityActivity. The constructor fills the three
 * question labels from the layout and sends back and next clicks to the activity's onViewClicked.
 * It also keeps the two clickable views so that unbind can remove their listeners. unbind clears
 * the activity's fields and its own, and it fails if called again.
 */
package com.app.my.settingsecurity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class CheckSecurityActivity_ViewBinding implements Unbinder {
    public CheckSecurityActivity target;
    public View imgBackView;
    public View registerNextView;

    public CheckSecurityActivity_ViewBinding(final CheckSecurityActivity checkSecurityActivity, View view) {
        this.target = checkSecurityActivity;
        checkSecurityActivity.mibao = (TextView) Utils.findRequiredViewAsType(view, R.id.mibao, "field 'mibao'", TextView.class);
        checkSecurityActivity.mibao2 = (TextView) Utils.findRequiredViewAsType(view, R.id.mibao2, "field 'mibao2'", TextView.class);
        checkSecurityActivity.mibao3 = (TextView) Utils.findRequiredViewAsType(view, R.id.mibao3, "field 'mibao3'", TextView.class);
        // imgBack and register_next only get click handlers, with no activity fields, so the
        // binding's own fields are their only references.
        View imgBack = Utils.findRequiredView(view, R.id.imgBack, "method 'onViewClicked'");
        this.imgBackView = imgBack;
        // Debounced, so a fast repeat tap does not call finish or start the next screen twice.
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                checkSecurityActivity.onViewClicked(view2);
            }
        });
        View registerNext = Utils.findRequiredView(view, R.id.register_next, "method 'onViewClicked'");
        this.registerNextView = registerNext;
        registerNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                checkSecurityActivity.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CheckSecurityActivity checkSecurityActivity = this.target;
        if (checkSecurityActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;
        checkSecurityActivity.mibao = null;
        checkSecurityActivity.mibao2 = null;
        checkSecurityActivity.mibao3 = null;
        // Detaching listeners stops the views from holding the activity through the anonymous
        // handlers.
        this.imgBackView.setOnClickListener(null);
        this.imgBackView = null;
        this.registerNextView.setOnClickListener(null);
        this.registerNextView = null;
    }
}
