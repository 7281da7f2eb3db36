/*
 * Binds the five views of the payment result screen to its public fields by id, and clears them
 * again on unbind. Each lookup is required and type-checked, so a missing or mismatched view fails
 * when the binding is created, with the field name in the message.
 */
package com.cyrevel.payresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.TitleBarView;

public class PayJdResultActivity_ViewBinding implements Unbinder {
  public PayJdResultActivity target;

  public PayJdResultActivity_ViewBinding(PayJdResultActivity payJdResultActivity, View view) {
    this.target = payJdResultActivity;
    payJdResultActivity.titibaer = Utils.findRequiredViewAsType(view, R.id.titibaer, "field 'titibaer'", TitleBarView.class);
    payJdResultActivity.linTop = Utils.findRequiredViewAsType(view, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    payJdResultActivity.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    payJdResultActivity.tvAction = Utils.findRequiredViewAsType(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    payJdResultActivity.tv_content = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PayJdResultActivity payJdResultActivity = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (payJdResultActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling each field makes the activity stop holding its views.
    this.target = null;
    payJdResultActivity.titibaer = null;
    payJdResultActivity.linTop = null;
    payJdResultActivity.ivIcon = null;
    payJdResultActivity.tvAction = null;
    payJdResultActivity.tv_content = null;
  }
}
