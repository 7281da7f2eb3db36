/*
 * Binds and releases the three views of one video list row. The constructor looks each id up in
 * the row view and stores the view in the holder's fields, and unbind clears them again. Calls
 * must go construct first, then unbind once.
 */
package com.shop.app.base.fragment.mall.adapter.videos;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.base.view.RoundImageView;

public class VideosRecyleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public VideosRecyleViewAdapter.ViewHolder target;

    public VideosRecyleViewAdapter$ViewHolder_ViewBinding(VideosRecyleViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view is not of the
        // given class, so the row layout must contain all three views with these types.
        target.mVideoImg = Utils.findRequiredViewAsType(source, ViewIds.video_img, "field 'mVideoImg'", RoundImageView.class);
        target.mPlayBtn = Utils.findRequiredViewAsType(source, ViewIds.play_btn, "field 'mPlayBtn'", RelativeLayout.class);
        target.mVideoName = Utils.findRequiredViewAsType(source, ViewIds.video_name, "field 'mVideoName'", TextView.class);
    }

    @Override
    public void unbind() {
        VideosRecyleViewAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the check above and
        // throws instead of clearing twice.
        this.target = null;

        target.mVideoImg = null;
        target.mPlayBtn = null;
        target.mVideoName = null;
    }
}
