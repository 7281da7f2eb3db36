/*
 * Fills the three view fields of MeMenuListAdapter.ViewHolder from a list row's view, and clears
 * them again when unbind is called.
 */
package com.app.base.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class MeMenuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MeMenuListAdapter.ViewHolder target;

  public MeMenuListAdapter$ViewHolder_ViewBinding(MeMenuListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id inside the row view and casts it to the field's type; a missing
    // view throws, and the quoted name is used only in that error message.
    target.menuLogo = Utils.findRequiredViewAsType(source, R.id.menu_logo, "field 'menuLogo'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuBody = Utils.findRequiredViewAsType(source, R.id.menu_body, "field 'menuBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeMenuListAdapter.ViewHolder target = this.target;
    // The holder can be released only once; after the first unbind, target is null and a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLogo = null;
    target.menuName = null;
    target.menuBody = null;
  }
}
