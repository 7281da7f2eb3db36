/*
 * Binds a BottomListDialog.ViewHolder's image and title fields to the views with those ids inside
 * a row view, and clears them on unbind. findRequiredViewAsType fails at bind time if either view
 * is missing or has the wrong type.
 */
package common.app.ui.view;

import app.core.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomListDialog$ViewHolder_ViewBinding implements Unbinder {
  public BottomListDialog.ViewHolder target;

  public BottomListDialog$ViewHolder_ViewBinding(BottomListDialog.ViewHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, ViewIds.img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomListDialog.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
  }
}
