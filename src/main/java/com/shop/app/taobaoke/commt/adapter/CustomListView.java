/*
 * RelativeLayout that places its children left to right in rows and wraps a child to a new row
 * when it would pass the view's width, then sets its own height to the total of the rows. A
 * ListViewBinder fills it: setAdapter stores the binder and calls bindListView on this view, and
 * the click listeners are forwarded to the binder. While the static refreshing flag is set, each
 * layout pass starts a thread that waits 50 ms. That thread posts a message to a main-thread
 * handler, which clears the flag and binds the list again.
 */
package com.shop.app.taobaoke.commt.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ui.listener.adapter.ListViewBinder;

public class CustomListView extends RelativeLayout {
    public ListViewBinder adapter;
    public String logTag = CustomListView.class.getSimpleName();
    /**
     * Static, so every CustomListView shares one flag; setting it true makes the next onLayout of
     * any instance start a rebind.
     */
    public static boolean refreshing;
    public int dividerHeight = 0;
    public int dividerWidth = 0;


    public static final boolean isRefreshing() {
        return refreshing;
    }

    public static boolean setRefreshing(boolean refreshing ){
        CustomListView.refreshing = refreshing;
        return refreshing;
    }


    public static void sendBundle(CustomListView view , Handler handler ,
                                   Bundle bundle )  {
        view.sendBundleMessage(handler, bundle);

    }
    public final class RefreshRunnable implements Runnable {
        @Override
        public void run() {
            Bundle	bundle	=	new Bundle();
            try {
                Thread.sleep(50);
            } catch (Exception ignored) {

            } finally {
                // This runs in finally, so the message is still sent if the sleep is interrupted.
                bundle.putBoolean("getRefreshThreadHandler", true);
                CustomListView.sendBundle(CustomListView.this, getRefreshHandler(CustomListView.this), bundle);
            }
        }
    }

    public CustomListView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    public final int getDividerHeight() {
        return dividerHeight;
    }

    public final int getDividerWidth() {
        return dividerWidth;
    }

    public static Handler getRefreshHandler(CustomListView view) {
        return view.refreshHandler;
    }

    public static ListViewBinder getAdapterOf(CustomListView view) {
        return view.adapter;
    }
    /**
     * Uses the main Looper, so bindListView runs on the UI thread even though RefreshRunnable
     * sends from a worker thread. The flag is cleared before binding, and an exception from
     * binding is logged as a warning, not rethrown.
     */
    public final Handler refreshHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.getData().containsKey("getRefreshThreadHandler")) {
                    CustomListView.setRefreshing(false);
                    CustomListView.getAdapterOf(CustomListView.this).bindListView(CustomListView.this);
                }
            } catch (Exception exception) {
                Log.w(CustomListView.getLogTag(CustomListView.this), exception);
            }

        }
    };


    public static String getLogTag(CustomListView view) {
        return view.logTag;
    }


    /**
     * MARK: 布局
     */

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.i(logTag, "L:"+l+" T:"+t+" R:"+r+" B:"+b);

        int childCount = getChildCount();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i=0; i<childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // rowWidth is 0 only before the first child, so the divider width goes between
            // children and never before the first one.
            if (rowWidth==0) {
                rowWidth += childWidth;
            }
            else {
                rowWidth += getDividerWidth() + childWidth;
            }

            // 第一个height为第一行cell的高度
            if (i==0) {
                // The first row's height comes from the first child alone, and only if that child
                // fits. A first child wider than the view leaves 0 here and is handled by the wrap
                // branch.
                if (rowWidth <= r - l) {
                    rowHeight += childHeight;
                }
            }

            // Compared with the view's own width (r - l). Example:
            // width 300, widths 120 and 200 with divider 10 give 330, so the second child wraps.
            if ((rowWidth) > r - l) {
                // 换行：子控件放到新一行的最左侧
                rowHeight += getDividerHeight() + childHeight;
                // Continuing the example with heights 40 and divider height 5: rowHeight goes from
                // 40 to 85, the child is placed at (0, 45, 200, 85), and rowWidth restarts at 200.
                child.layout(0, rowHeight-childHeight, childWidth, rowHeight);
                rowWidth = 0;
                rowWidth += childWidth;

            }
            else {
                // Children that fit end at rowWidth and are bottom-aligned on the current row; the
                // first child of width 120 and height 40 goes to (0, 0, 120, 40).
                child.layout(rowWidth-childWidth, rowHeight-childHeight, rowWidth,   rowHeight);
            }

        }

        ViewGroup.LayoutParams params = CustomListView.this.getLayoutParams();
        // The height becomes the sum of the row heights and dividers, 85 in the example.
        params.height = rowHeight;
        CustomListView.this.setLayoutParams(params);
        if (isRefreshing()) {
            new Thread(new RefreshRunnable()).start();
        }
    }

    /**
     * MARK:
     * <br> 测量子控件
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getSize(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A spec of 0 is UNSPECIFIED with size 0, so each child measures to the size it wants,
            // whatever this view's bounds are.
            child.measure(0,0);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public static void setAddChildType(boolean value) {

    }

    public void setDividerHeight(int val) {
        dividerHeight = val;
    }

    public void setDividerWidth(int val) {
        dividerWidth = val;
    }



    public void setAdapter( ListViewBinder  adapter) {
        this.adapter = adapter;
        setAddChildType(true);
        adapter.bindListView(this);

    }
    /**
     * 监听列表项点击
     */
    public void setOnItemClickListener(ui.listener.ItemClickListener listener) {
        // This forwards to the binder, so setAdapter must be called first.
        adapter.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(ui.listener.ItemLongClickListener listener) {
        adapter.setOnItemLongClickListener(listener);
    }

    public final void sendBundleMessage(Handler handler, Bundle bundle) {
        Message message = handler.obtainMessage();
        message.setData(bundle);
        handler.sendMessage(message);
    }

}
