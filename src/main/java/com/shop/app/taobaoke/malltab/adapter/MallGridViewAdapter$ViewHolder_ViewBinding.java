/*
 * Binds the one image view of a mall grid row holder from its inflated view, and clears it again
 * on unbind. Unbind may run only once.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MallGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MallGridViewAdapter.ViewHolder target;

  public MallGridViewAdapter$ViewHolder_ViewBinding(MallGridViewAdapter.ViewHolder target,
                                                    View source) {
    this.target = target;

    target.imgImageView = Utils.findRequiredViewAsType(source,
        ViewIds.imgImageView, "field 'imgImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MallGridViewAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgImageView = null;
  }
}
