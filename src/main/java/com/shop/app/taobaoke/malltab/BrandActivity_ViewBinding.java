/*
 * ButterKnife binding for BrandActivity. The constructor finds the back and search images, the
 * search text field, the search layout and the shoping_car text view in source and stores them on
 * the activity, and it fails if one is missing or has the wrong type. The back, search image and
 * shoping_car views also get click listeners that call onViewClicked. The binding keeps those
 * three views so unbind can later remove their listeners. unbind clears the activity's fields and
 * the binding's own references, and calling it twice throws.
 */
package com.shop.app.taobaoke.malltab;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrandActivity_ViewBinding implements Unbinder {
  public BrandActivity target;

  public View backView;
  public View searchImgView;
  public View shopingCarView;

  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, ViewIds.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, ViewIds.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.seach_img, "field 'seachImg' and method 'onViewClicked'");
    target.seachImg = Utils.castView(view, ViewIds.seach_img, "field 'seachImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.seachText = Utils.findRequiredViewAsType(source, ViewIds.seach_text, "field 'seachText'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, ViewIds.search, "field 'search'", LinearLayout.class);
    view = Utils.findRequiredView(source, ViewIds.shoping_car, "field 'shopingCar' and method 'onViewClicked'");
    target.shopingCar = Utils.castView(view, ViewIds.shoping_car, "field 'shopingCar'", TextView.class);
    shopingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.seachImg = null;
    target.seachText = null;
    target.search = null;
    target.shopingCar = null;

    // The listeners are removed through the kept views because the activity's fields are already
    // null at this point.
    backView.setOnClickListener(null);
    backView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    shopingCarView.setOnClickListener(null);
    shopingCarView = null;
  }
}
