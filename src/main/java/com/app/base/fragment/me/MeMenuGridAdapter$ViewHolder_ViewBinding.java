/*
 * Fills the three view fields of MeMenuGridAdapter.ViewHolder from a grid item's view, and clears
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


public class MeMenuGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MeMenuGridAdapter.ViewHolder target;

  public MeMenuGridAdapter$ViewHolder_ViewBinding(MeMenuGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the item view for the id, casts it to the field's type and throws if it
    // is absent; the quoted field name is used only in that error message.
    target.menuLogo = Utils.findRequiredViewAsType(source, R.id.menu_logo, "field 'menuLogo'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuBody = Utils.findRequiredViewAsType(source, R.id.menu_body, "field 'menuBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeMenuGridAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLogo = null;
    target.menuName = null;
    target.menuBody = null;
  }
}
