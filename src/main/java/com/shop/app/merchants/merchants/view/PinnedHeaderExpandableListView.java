/*
 * Extends ExpandableListView with a floating group header painted over the first rows that follows
 * the group now at the top. init registers the list as its own scroll and group-click listener;
 * onScroll and onLayout map the first visible flat position to a group and child and call
 * updateHeader. updateHeader asks the adapter for a state (0 hidden, 1 pinned, 2 pushed up) and
 * lays out the header view to match. onMeasure supplies the header size, dispatchDraw paints it
 * last, and onTouchEvent turns taps inside it into toggleGroup. The adapter given to setAdapter
 * must also implement PinnedHeaderAdapter, which tracks each group's expanded state as 0 or 1.
 */
package com.shop.app.merchants.merchants.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener,
        ExpandableListView.OnGroupClickListener {
    /**
     * Set by updateHeader, and gates both drawing the header and intercepting touches on it.
     */
    public boolean headerVisible;
    /**
     * Filled in onMeasure, and used both as the header's layout box and as the hit-test area for
     * taps.
     */
    public int headerWidth;
    public int headerHeight;
    public View headerView;
    /**
     * Starts at -1 so that the first onLayout with a header always lays the header out at the top.
     */
    public int lastHeaderState = -1;
    /**
     * Press coordinates saved on ACTION_DOWN and compared against the release on ACTION_UP.
     */
    public float downX;
    public float downY;
    public PinnedHeaderAdapter headerAdapter;

    /**
     * Contract the list adapter must meet; alpha passed to configureHeader runs from 0 to 255.
     */
    public interface PinnedHeaderAdapter {
        // 重置头部
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);

        // 获取头部状态
        int getHeaderState(int groupPosition, int childPosition);

        // 获取组展开状态
        int getGroupExpandedState(int groupPosition);

        // 设置组展开状态
        void setGroupExpanded(int groupPosition, int state);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        init();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // The flat index is converted to a packed position; the child part is -1 when the first
        // visible row is a group row.
        long flatPosition = getExpandableListPosition(firstVisibleItem);
        int groupPosition = ExpandableListView.getPackedPositionGroup(flatPosition);
        int childPosition = ExpandableListView.getPackedPositionChild(flatPosition);
        updateHeader(groupPosition, childPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter without this interface throws ClassCastException here, after super.setAdapter
        // has already installed it.
        headerAdapter = ((PinnedHeaderAdapter) adapter);
    }

    /**
     * 更新头布局
     *
     */
    public void updateHeader(int groupPosition, int childPosition) {
        // The adapter is cast back to read the group count; with no groups, no header, or no
        // adapter the header stays as it was.
        if ((headerView == null) || (headerAdapter == null)
                || (((ExpandableListAdapter) headerAdapter).getGroupCount() == 0)) {
            return;
        }
        int headerState = headerAdapter.getHeaderState(groupPosition, childPosition);
        switch (headerState) {
            case 1: // PINNED :1
                // Pinned means full opacity and the header snapped to the top edge.
                headerAdapter.configureHeader(headerView, groupPosition, childPosition, 255);

                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }

                headerVisible = true;
                break;
            case 2: // PUSHED_UP :2
                View firstView = getChildAt(0);
                int bottom = firstView.getBottom();
                int height = headerView.getHeight();
                int y;
                int alpha;
                // Example: header height 100 and first row bottom 40 give y = -60 and alpha = 255
                // * 40 / 100 = 102, so the header slides up 60 px and fades; once bottom reaches
                // the height it sits at 0, fully opaque.
                if (bottom < height) {
                    y = bottom - height;
                    alpha = 255 * (height + y) / height;
                } else {
                    y = 0;
                    alpha = 255;
                }
                headerAdapter.configureHeader(headerView, groupPosition, childPosition, alpha);
                // Layout is redone only when the top actually changes.
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            case 0:// 没有悬浮头部：0
                // State 0 hides the header; any other unlisted state leaves headerVisible
                // unchanged.
                headerVisible = false;
                break;
        }
    }

    public final void init() {
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout because rows can move, such as on expand or collapse, without
        // a scroll callback.
        long flatPosition = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(flatPosition);
        int childPosition = ExpandableListView.getPackedPositionChild(flatPosition);
        if ((headerView != null) && (headerAdapter != null)) {
            int state = headerAdapter.getHeaderState(groupPosition, childPosition);
            // A state change first resets the header to the top before updateHeader applies any
            // push-up offset.
            if (state != this.lastHeaderState) {
                this.lastHeaderState = state;
                headerView.layout(0, 0, headerWidth, headerHeight);
            }
        }
        updateHeader(groupPosition, childPosition);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is measured with the list's own specs; its size stays 0 until a header is
            // set and measured.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows so it covers them; headerVisible only becomes true after
            // updateHeader confirmed a header exists.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    public void setHeaderView(View view) {
        headerView = view;
        // view must not be null, because it is used before the null check.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        // Requesting layout runs onMeasure and onLayout so the new header gets a size and
        // position.
        requestLayout();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Expansion is driven by the adapter's stored state; returning true consumes the click so
        // the default toggle does not also run, and states other than 0 and 1 change nothing.
        if (headerAdapter.getGroupExpandedState(groupPosition) == 0) {
            headerAdapter.setGroupExpanded(groupPosition, 1);
            parent.expandGroup(groupPosition);
        } else if (headerAdapter.getGroupExpandedState(groupPosition) == 1) {
            headerAdapter.setGroupExpanded(groupPosition, 0);
            parent.collapseGroup(groupPosition);
        }
        return true;
    }

    public final void toggleGroup() {
        // Uses the group of the first visible row, the same group the header is showing.
        int groupPos = ExpandableListView.getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
        if (headerAdapter.getGroupExpandedState(groupPos) == 1) {
            collapseGroup(groupPos);
            headerAdapter.setGroupExpanded(groupPos, 0);
        } else {
            expandGroup(groupPos);
            headerAdapter.setGroupExpanded(groupPos, 1);
        }
        // Scrolls the toggled group to the top after its state changes.
        setSelectedGroup(groupPos);
    }

    /**
     * 对于ExpandableListView在拥有悬停View的情况下,我们要对事件进行处理,因为有的时候用户需要点击View,有的时候用户需要
     * 对ExpandableListView进行点击.因此,我们需要对按下的区域进行判断,看需要让谁来响应点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (headerVisible) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // Returning true for a press inside the header box keeps the gesture here so
                    // its ACTION_UP arrives; the box is measured from the list's top-left, not the
                    // header's pushed-up position.
                    if ((downX <= headerWidth) && (downY <= headerHeight)) {
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    float x = event.getX();
                    float y = event.getY();
                    float offsetX = Math.abs(x - downX);
                    float offsetY = Math.abs(y - downY);
                    // A release is treated as a header tap only if both the press and the release
                    // are inside the header and it has moved by no more than the header's size.
                    if ((downX <= headerWidth) && (downY <= headerHeight)
                            && (x <= headerWidth) && (y <= headerHeight)
                            && (offsetX <= headerWidth)
                            && (offsetY <= headerHeight)) {
                        if (headerView != null)
                            toggleGroup();
                        return true;
                    }
                    break;
            }
        }
        // Presses outside the header, and all touches while it is hidden, get the normal list
        // handling.
        return super.onTouchEvent(event);
    }
}
