/*
 * Binds QuyuguanliActivity's three annotated view fields from a source view and routes clicks on
 * the update button and the address row to its onClick. The constructor keeps the two clickable
 * views so unbind can detach their listeners and clear every field it set. unbind works once and
 * throws IllegalStateException if called again.
 */
package com.app.my.quyuguanli;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class QuyuguanliActivity_ViewBinding implements Unbinder {
    public QuyuguanliActivity target;
    public View btnUpdateView;
    public View addressLayoutView;

    public QuyuguanliActivity_ViewBinding(final QuyuguanliActivity target, View source) {
        this.target = target;
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onClick'");
        target.btn_update =  Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
        btnUpdateView = view;
        // Butter Knife's debouncing listener ignores a repeat click that arrives before the
        // earlier one is done, so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'onClick'");
        target.address_layout = Utils.castView(view, R.id.address_layout, "field 'address_layout'", LinearLayout.class);
        addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuyuguanliActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a second call fails the null check above.
        this.target = null;
        target.tvAddress = null;
        target.btn_update = null;
        target.address_layout = null;
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
    }
}
