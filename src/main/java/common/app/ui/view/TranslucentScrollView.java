/*
 * A ScrollView that forwards each scroll position change to one optional listener, passing itself
 * along with the new and old offsets.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TranslucentScrollView extends ScrollView {
	public TranslucentScrollView(Context context) {
		super(context);
	}

	public TranslucentScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TranslucentScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public interface OnScrollChangedListener {
		public void onScrolled(ScrollView who, int l, int t, int oldl, int oldt);
	}

	public OnScrollChangedListener scrollListener;

	/**
	 * The superclass runs first, so its own scroll handling is done before the listener sees the
	 * change. With no listener nothing else happens.
	 */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrolled(this, l, t, oldl, oldt);
		}
	}

	public void setOnScrollChangedListener(OnScrollChangedListener l) {
		this.scrollListener = l;
	}
}
