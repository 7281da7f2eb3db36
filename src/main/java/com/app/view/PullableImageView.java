/*
 * Implements Pullable with fixed answers: canPullUp and canPullDown both return true regardless of
 * content, so this ImageView can sit where a Pullable is required.
 */
package com.app.view;

import poi.Pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// ImageView可以滑动
public class PullableImageView extends ImageView implements Pullable{

	public PullableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PullableImageView(Context context) {
		super(context);
	}

	@Override
	public boolean canPullUp() {
		return true;
	}

	@Override
	public boolean canPullDown() {
		return true;
	}

}
