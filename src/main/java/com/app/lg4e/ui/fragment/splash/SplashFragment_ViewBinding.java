/*
 * Assigns the GIF view and the video view of a SplashFragment by ID and nulls both on unbind; a
 * missing view or wrong type throws at construction.
 */
package com.app.lg4e.ui.fragment.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.view.CustomVideoView;
import com.calberel.app.R;

import pl.droidsonroids.gif.GifImageView;

public class SplashFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the guard below uses to reject a second call.
   */
  public SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.mSplashIv = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'mSplashIv'", GifImageView.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.splash_video, "field 'videoview'", CustomVideoView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashIv = null;
    target.videoview = null;
  }
}
