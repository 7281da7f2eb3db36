/*
 * Connects a BusinessAdapter.ViewHolder to the child views of one inflated row. The constructor
 * looks up eight views by resource id inside source and stores each, cast to its type, in the
 * holder's public fields. unbind later sets all eight back to null. findRequiredViewAsType throws,
 * naming the field, when an id is absent or has the wrong type, so the row layout must carry all
 * eight ids.
 */
package com.shop.app.offlineshop.business;

import com.calberel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.my.view.Stars;

public class BusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  public BusinessAdapter.ViewHolder target;

  public BusinessAdapter$ViewHolder_ViewBinding(BusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.businessImg = Utils.findRequiredViewAsType(source, R.id.business_img, "field 'businessImg'", ImageView.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'businessName'", TextView.class);
    target.businessDistance = Utils.findRequiredViewAsType(source, R.id.business_distance, "field 'businessDistance'", TextView.class);
    target.stars1 = Utils.findRequiredViewAsType(source, R.id.stars1, "field 'stars1'", Stars.class);
    target.businessContent = Utils.findRequiredViewAsType(source, R.id.business_content, "field 'businessContent'", TextView.class);
    target.salesVolume = Utils.findRequiredViewAsType(source, R.id.sales_volume, "field 'salesVolume'", TextView.class);
    target.buinessType = Utils.findRequiredViewAsType(source, R.id.buiness_type, "field 'buinessType'", TextView.class);
    target.guideLin = Utils.findRequiredViewAsType(source, R.id.guide_lin, "field 'guideLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the holder afterwards and
    // any repeat call fails at the check above.
    this.target = null;

    target.businessImg = null;
    target.businessName = null;
    target.businessDistance = null;
    target.stars1 = null;
    target.businessContent = null;
    target.salesVolume = null;
    target.buinessType = null;
    target.guideLin = null;
  }
}
