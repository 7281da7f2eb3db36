/*
 * Binds and releases the five views of one MyServiceAdapter.ViewHolder row. The constructor looks
 * up each view by id in the inflated row and stores it on the holder, and unbind later nulls those
 * same fields. The constructor must run before unbind, and unbind works only once.
 */
package com.app.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class MyServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyServiceAdapter.ViewHolder target;

  public MyServiceAdapter$ViewHolder_ViewBinding(MyServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view there has a different type, and the
    // quoted field name appears in that error.
    target.customerLogo = Utils.findRequiredViewAsType(source, R.id.customer_logo, "field 'customerLogo'", ImageView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.customerContent = Utils.findRequiredViewAsType(source, R.id.customer_content, "field 'customerContent'", TextView.class);
    target.customerCallPhoneSys = Utils.findRequiredViewAsType(source, R.id.customer_call_phone_sys, "field 'customerCallPhoneSys'", TextView.class);
    target.customerCallPhone = Utils.findRequiredViewAsType(source, R.id.customer_call_phone, "field 'customerCallPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    MyServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerLogo = null;
    target.customerName = null;
    target.customerContent = null;
    target.customerCallPhoneSys = null;
    target.customerCallPhone = null;
  }
}
