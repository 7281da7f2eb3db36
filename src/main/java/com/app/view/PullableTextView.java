/*
 * Implements Pullable with fixed answers: canPullUp and canPullDown both return true regardless of
 * text or scroll position, so this TextView can sit where a Pullable is required.
 */
package com.app.view;

import poi.Pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 * 可滑动的 TextView
 */
public class PullableTextView extends TextView implements Pullable{

	public PullableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PullableTextView(Context context) {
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
