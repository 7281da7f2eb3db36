/*
 * A WebView that reports whether the page is scrolled to its top or bottom; setNo turns the bottom
 * check off, while canPullDown ignores that flag.
 */
package common.app.ui.view;

import poi.Pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullableWebView extends WebView implements Pullable {

    public boolean canPullUp = true;
    @Override
    public boolean canPullUp() {
        if (!canPullUp) return false;
        // Content height is scaled to view pixels: 2000 at scale 1.5 becomes 3000, so with a 1000
        // px view the bottom is reached at scrollY 2000.
        if (getScrollY() >= getContentHeight() * getScale() - getMeasuredHeight())
            return true;
        else
            return false;
    }

    @Override
    public boolean canPullDown() {
        if (getScrollY() == 0)
            return true;
        else
            return false;
    }

    public void setNo(boolean no) {
        canPullUp = no;
    }

    public PullableWebView(Context context) {
        super(context);
    }

    public PullableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
