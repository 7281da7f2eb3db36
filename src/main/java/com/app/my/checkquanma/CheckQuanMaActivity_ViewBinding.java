/*
 * Looks up the three views of CheckQuanMaActivity by id under the given root and stores them in
 * its public fields, then clears them on unbind. Each lookup is required, so a missing id or a
 * view of another class throws during construction.
 */
package com.app.my.checkquanma;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class CheckQuanMaActivity_ViewBinding implements Unbinder {
  public CheckQuanMaActivity target;

  public CheckQuanMaActivity_ViewBinding(CheckQuanMaActivity target, View source) {
    this.target = target;

    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'mInputEdit'", EditText.class);
    target.mSaoyisoBtn = Utils.findRequiredViewAsType(source, R.id.saoyiso_btn, "field 'mSaoyisoBtn'", ImageView.class);
    target.mCheckBtn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'mCheckBtn'", Button.class);
  }

  @Override
  public void unbind() {
    CheckQuanMaActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEdit = null;
    target.mSaoyisoBtn = null;
    target.mCheckBtn = null;
  }
}
