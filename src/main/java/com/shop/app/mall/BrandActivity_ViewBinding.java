/*
 * Wires BrandActivity's views and click handlers for ButterKnife, which looks this class up by its
 * name when BrandActivity calls ButterKnife.bind. The constructor fills the activity's view fields
 * from the source view and routes clicks on back, the search icon and shoping_car to
 * onViewClicked; unbind reverses both and can run only once.
 */
package com.shop.app.mall;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrandActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    public BrandActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields are nulled.
     */
    public View backView;
    public View searchImgView;
    public View shopingCarView;

    public BrandActivity_ViewBinding(final BrandActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description text
        // is used in that error.
        view = Utils.findRequiredView(source, ViewIds.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, ViewIds.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.seach_img, "field 'seachImg' and method 'onViewClicked'");
        target.seachImg = Utils.castView(view, ViewIds.seach_img, "field 'seachImg'", ImageView.class);
        searchImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The search field and its container are bound without click handlers.
        target.seachText = Utils.findRequiredViewAsType(source, ViewIds.seach_text, "field 'seachText'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, ViewIds.search, "field 'search'", LinearLayout.class);
        view = Utils.findRequiredView(source, ViewIds.shoping_car, "field 'shopingCar' and method 'onViewClicked'");
        target.shopingCar = Utils.castView(view, ViewIds.shoping_car, "field 'shopingCar'", TextView.class);
        shopingCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BrandActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.seachImg = null;
        target.seachText = null;
        target.search = null;
        target.shopingCar = null;

        backView.setOnClickListener(null);
        backView = null;
        searchImgView.setOnClickListener(null);
        searchImgView = null;
        shopingCarView.setOnClickListener(null);
        shopingCarView = null;
    }
}
