package com.app.view;

import poi.Pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * @category 可滑动的ListView，这个类是让使用者方便使用，直接将其当作ListView来用 <br>
 */
public class PullableExpandableListView extends ExpandableListView implements Pullable {

	public PullableExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PullableExpandableListView(Context context) {
		super(context);
	}

	@Override
	public boolean canPullUp() {
		// An empty list can be pulled both ways. Otherwise canPullUp needs the last row fully
		// visible within the measured height.
		if (getCount() == 0) {
			return true;
		} else if (getLastVisiblePosition() == getCount() - 1) {
			// Children are indexed from the first visible row, hence the subtraction.
			final View child = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
			if (child != null && child.getBottom() <= getMeasuredHeight())
				return true;
		}
		return false;
	}

	@Override
	public boolean canPullDown() {
		// canPullDown needs the first row in view with its top edge not above the list's top.
		if (getCount() == 0) {
			return true;
		} else if (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0) {
			return true;
		}
		return false;
	}
}
