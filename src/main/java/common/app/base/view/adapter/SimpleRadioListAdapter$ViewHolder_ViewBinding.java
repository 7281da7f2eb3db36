/*
 * Binds a list-row holder's radio button and text view to views found by id in a given row view,
 * and clears those references again on unbind. The constructor fills both holder fields; unbind
 * must come after it and may run only once, since a second call throws.
 */
package common.app.base.view.adapter;

import app.core.ViewIds;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimpleRadioListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SimpleRadioListAdapter.ViewHolder target;

  public SimpleRadioListAdapter$ViewHolder_ViewBinding(SimpleRadioListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRadioBtn = Utils.findRequiredViewAsType(source, ViewIds.radio_btn, "field 'mRadioBtn'", RadioButton.class);
    target.mContent = Utils.findRequiredViewAsType(source, ViewIds.content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleRadioListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioBtn = null;
    target.mContent = null;
  }
}
