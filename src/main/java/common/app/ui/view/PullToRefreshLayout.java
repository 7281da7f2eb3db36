/*
 * Stacks a header, the content and a footer, and shifts all three by pullDownY (zero or positive)
 * or pullUpY (zero or negative). dispatchTouchEvent turns finger movement into those offsets and
 * drives the state from INIT to RELEASE_TO_REFRESH or RELEASE_TO_LOAD, then to REFRESHING or
 * LOADING. A finish call sets DONE and returns to INIT after 500 ms. changeState and showIcons
 * rewrite the header and footer texts and icons for each state. findParts binds the three children
 * lazily on the first touch, layout or reset, because they are not known at construction.
 */
package common.app.ui.view;

import poi.Pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calberel.app.R;

/**
 * Pull-to-refresh container. Its three children are the refresh header (head_view), the pullable
 * content and the load-more footer (loadmore_view). Pulling the content down past the header
 * height refreshes, pulling it up past the footer height loads more; the caller reports the end
 * with refreshFinish / loadmoreFinish (0 success, 1 failure).
 */
public class PullToRefreshLayout extends RelativeLayout {
    /**
     * SUCCEED and FAIL are result codes for the finish methods; INIT shares the value 0 but
     * belongs to the separate state set.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    public static final int INIT = 0;
    public static final int RELEASE_TO_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int RELEASE_TO_LOAD = 3;
    public static final int LOADING = 4;
    public static final int DONE = 5;

    /**
     * The current gesture or loading stage; moves are ignored while it is REFRESHING, LOADING or
     * DONE.
     */
    public int state = INIT;
    public OnRefreshListener listener;
    public OnDownListener downListener;
    /**
     * At most one of pullDownY and pullUpY is nonzero, because each pull branch in
     * dispatchTouchEvent starts only when the other offset is 0.
     */
    public float pullDownY;
    public float pullUpY;
    /**
     * Finger y from the previous event; each move measures its step from here.
     */
    public float lastY;
    /**
     * Becomes true at the first move that shifts the layout and stays true until the next
     * ACTION_DOWN.
     */
    public boolean pulling;
    public boolean canPullDown = true;
    public boolean canPullUp = true;
    public View refreshView;
    public View pullableView;
    public View loadmoreView;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnDownListener(OnDownListener downListener) {
        this.downListener = downListener;
    }

    /**
     * Ready for both pulls, in the idle state.
     */
    public void initRefresh() {
        init();
    }

    public void initLayout() {
        // Only turns pull-down off; the state and offsets are left as they are.
        disablePullDown();
    }

    /**
     * Back to the idle state with both pulls allowed.
     */
    public void init() {
        // The order matters. Pulls are re-enabled and the children bound first, then the offsets
        // are zeroed, and changeState(INIT) resets both the header and footer texts before the
        // relayout moves the views back.
        enablePull();
        findParts();
        pullDownY = 0;
        pullUpY = 0;
        changeState(INIT);
        requestLayout();
    }

    public void resetState() {
        init();
    }

    /**
     * Turns load-more off, e.g. after the last page.
     */
    public void setNoMoreData() {
        canPullUp = false;
    }

    public void enablePull() {
        canPullDown = true;
        canPullUp = true;
    }

    public void disablePull() {
        canPullDown = false;
        canPullUp = false;
    }

    public void disablePullDown() {
        canPullDown = false;
    }

    public void autoRefresh() {
        findParts();
        // Opens the header to its full height, as a released pull would. Before the first measure
        // that height is 0, so the header stays hidden.
        pullDownY = refreshView == null ? 0 : refreshView.getMeasuredHeight();
        changeState(REFRESHING);
        requestLayout();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void refreshFinish(int result) {
        // Any result other than SUCCEED is shown as a failure.
        setText(refreshView, R.id.state_tv, result == SUCCEED ? "刷新成功" : "刷新失败");
        finish();
    }

    public void finishRefresh(int result) {
        refreshFinish(result);
    }

    public void loadmoreFinish(int result) {
        setText(loadmoreView, R.id.loadstate_tv, result == SUCCEED ? "加载成功" : "加载失败");
        finish();
    }

    public void refreshDone(int result) {
        refreshFinish(result);
    }

    public void setLoadMore(int result) {
        loadmoreFinish(result);
    }

    /**
     * Ends whichever of refresh or load-more is running.
     */
    public void finishLoading(int result) {
        // Any state other than LOADING, including INIT, is treated as a refresh.
        if (state == LOADING) {
            loadmoreFinish(result);
        } else {
            refreshFinish(result);
        }
    }

    public void loadMoreFinish(int result) {
        loadmoreFinish(result);
    }

    public void finishLoadMore(int result) {
        loadmoreFinish(result);
    }

    public void finish() {
        // DONE blocks new pulls and hides every icon while the result text stays visible; after
        // 500 ms the views snap back and the state returns to INIT.
        state = DONE;
        showIcons(false);
        postDelayed(() -> {
            pullDownY = 0;
            pullUpY = 0;
            changeState(INIT);
            requestLayout();
        }, 500);
    }

    public void changeState(int to) {
        state = to;
        // Load-side states write to the footer; all others write to the header.
        boolean up = to == RELEASE_TO_LOAD || to == LOADING;
        String text;
        switch (to) {
            case RELEASE_TO_REFRESH:
                text = "释放立即刷新";
                break;
            case REFRESHING:
                text = "正在刷新...";
                break;
            case RELEASE_TO_LOAD:
                text = "释放立即加载";
                break;
            case LOADING:
                text = "正在加载...";
                break;
            default:
                // INIT and any unlisted value reset the footer text as well, so a finished load
                // leaves no stale footer message.
                setText(loadmoreView, R.id.loadstate_tv, "上拉加载更多");
                text = "下拉刷新";
        }
        setText(up ? loadmoreView : refreshView, up ? R.id.loadstate_tv : R.id.state_tv, text);
        showIcons(to == REFRESHING || to == LOADING);
    }

    public void showIcons(boolean busy) {
        // The pull arrows show only when idle and not DONE, and each spinner only in its own busy
        // state. For LOADING, only loading_icon is visible.
        setVisible(refreshView, R.id.pull_icon, !busy && state != DONE);
        setVisible(refreshView, R.id.refreshing_icon, busy && state == REFRESHING);
        setVisible(loadmoreView, R.id.pullup_icon, !busy && state != DONE);
        setVisible(loadmoreView, R.id.loading_icon, busy && state == LOADING);
    }

    public void setText(View parent, int id, String text) {
        // A missing parent, a missing id or a view that is not a TextView is silently skipped.
        View view = parent == null ? null : parent.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setVisible(View parent, int id, boolean visible) {
        View view = parent == null ? null : parent.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean contentAtTop() {
        // A Pullable child decides for itself. Otherwise the content counts as at the top when it
        // cannot scroll further up (-1 is upward). With no content it is never at the top.
        if (pullableView instanceof Pullable) {
            return ((Pullable) pullableView).canPullDown();
        }
        return pullableView != null && !pullableView.canScrollVertically(-1);
    }

    public boolean contentAtBottom() {
        if (pullableView instanceof Pullable) {
            return ((Pullable) pullableView).canPullUp();
        }
        return pullableView != null && !pullableView.canScrollVertically(1);
    }

    public void findParts() {
        // Binds only once and only with at least three children. Later changes to the children are
        // not picked up, because refreshView is already set.
        if (refreshView == null && getChildCount() >= 3) {
            refreshView = getChildAt(0);
            pullableView = getChildAt(1);
            loadmoreView = getChildAt(2);
            changeState(INIT);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        findParts();
        // With fewer than three children the layout behaves as a plain RelativeLayout.
        if (refreshView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Half of the finger's travel moves the content.
                if (downListener != null && ev.getY() > lastY) {
                    // The listener gets the full, unhalved travel, before the state check, so it
                    // fires even while refreshing or while pull-down is off.
                    downListener.onDown((int) (ev.getY() - lastY));
                }
                // Halving the step gives the pull its resistance: a 40 px finger move shifts the
                // content by 20 px.
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                // While busy or DONE, moves pass straight to the children.
                if (state == REFRESHING || state == LOADING || state == DONE) {
                    break;
                }
                // A pull-down starts only on a downward move with pull-down allowed and the
                // content at its top. Once the header shows, upward moves shrink it, clamped at 0.
                // With a 100 px header, 200 px of finger travel reaches the RELEASE_TO_REFRESH
                // threshold.
                if (pullUpY == 0 && (pullDownY > 0 || (dy > 0 && canPullDown && contentAtTop()))) {
                    pullDownY = Math.max(0, pullDownY + dy);
                    changeState(pullDownY >= refreshView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT);
                    pulling = true;
                } else if (pullDownY == 0 && (pullUpY < 0 || (dy < 0 && canPullUp && contentAtBottom()))) {
                    // This mirrors the pull-down branch with a negative offset clamped at 0; its
                    // magnitude is compared with the footer height.
                    pullUpY = Math.min(0, pullUpY + dy);
                    changeState(-pullUpY >= loadmoreView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT);
                    pulling = true;
                }
                if (pulling) {
                    requestLayout();
                    // Once pulling, every later move in the gesture reaches the children as a
                    // cancel, so the list neither scrolls nor registers a click at the same time.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH) {
                    // Snaps the offset to the exact header height, so the header sits fully open
                    // while refreshing, whatever the distance pulled past it.
                    pullDownY = refreshView.getMeasuredHeight();
                    changeState(REFRESHING);
                    if (listener != null) {
                        listener.onRefresh(this);
                    } else {
                        finish(); // nothing listens: back to idle
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    pullUpY = -loadmoreView.getMeasuredHeight();
                    changeState(LOADING);
                    if (listener != null) {
                        listener.onLoadMore(this);
                    } else {
                        finish(); // nothing listens: back to idle
                    }
                } else if (state == INIT) {
                    pullDownY = 0;
                    pullUpY = 0;
                }
                requestLayout();
                break;
        }
        super.dispatchTouchEvent(ev);
        // Returning true whatever the children do keeps the rest of the gesture coming here, even
        // if no child took the down event.
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        findParts();
        if (refreshView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        // The sum works because one term is always 0. With pullDownY 60 and a 100 px header, the
        // header spans -40 to 60 and the content starts at 60.
        int top = (int) (pullDownY + pullUpY);
        int width = getMeasuredWidth();
        refreshView.layout(0, top - refreshView.getMeasuredHeight(), width, top);
        pullableView.layout(0, top, width, top + pullableView.getMeasuredHeight());
        int bottom = top + pullableView.getMeasuredHeight();
        loadmoreView.layout(0, bottom, width, bottom + loadmoreView.getMeasuredHeight());
    }

    /**
     * Some screens name the two callbacks after the gesture (onPullDownToRefresh, onPullUpToLoad or
     * onPullUpToRefresh); the layout calls onRefresh / onLoadMore, which pass on to those.
     */
    public interface OnRefreshListener {
        /**
         * The defaults chain: onRefresh calls onPullDownToRefresh, and onLoadMore calls
         * onPullUpToLoad, which calls onPullUpToRefresh. An implementer may override any link. If
         * none is overridden, nothing runs and the state stays REFRESHING or LOADING until a
         * finish method is called.
         */
        default void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            onPullDownToRefresh(pullToRefreshLayout);
        }

        default void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            onPullUpToLoad(pullToRefreshLayout);
        }

        default void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        }

        default void onPullUpToLoad(PullToRefreshLayout pullToRefreshLayout) {
            onPullUpToRefresh(pullToRefreshLayout);
        }

        default void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        }
    }

    /**
     * Adds nothing to OnRefreshListener and carries the same defaults.
     */
    public interface RefreshListener extends OnRefreshListener {
    }

    /**
     * Told of every downward finger move (in px), also while pulling down is off.
     */
    public interface OnDownListener {
        void onDown(int y);
    }
}
