/*
 * Lays its children out in rows, left to right, starting a new row when the next child would pass
 * the right edge, with divider gaps between them, and then sets its own height to the bottom of
 * the last row. setAdapter raises a static flag and binds the adapter. While that flag is up, each
 * layout starts a thread that waits 50 ms and posts a message to a main-thread handler. The
 * handler clears the flag and binds the adapter once more.
 */
package com.shop.app.ui.view;

import app.mall.address.adapter.ViewListBinder;
import app.mall.callbacks.ItemClickListener;
import app.mall.callbacks.LongClickListener;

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

public class CustomListView extends RelativeLayout{
    /**
     * Static, so shared by all instances: it is set by setAdapter and cleared by refreshHandler
     * just before the second bind.
     */
    public static boolean addChildType;
    public ViewListBinder adapter;
    public String logTag = CustomListView.class.getSimpleName();

    public int dividerHeight = 0;
    public int dividerWidth = 0;

    /**
     * 线程使用Handler
     */
    public final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            try
            {
                if (msg.getData().containsKey("getRefreshThreadHandler"))
                {
                    CustomListView.updateAddChildType(false);

                    CustomListView.this.adapter.bindListView(CustomListView.this);
                }
            }
            catch (Exception error)
            {
                // A failing bind, including one with a null adapter, is logged as a warning
                // instead of thrown.
                Log.w(CustomListView.this.logTag, error);
            }
        }
    };

    public CustomListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The message goes to the handler's own looper, so handleMessage runs on the main thread even
     * when this is called from a worker thread.
     */
    public final void sendBundleMessage(Handler handler, Bundle bundle)
    {
        Message message = handler.obtainMessage();

        message.setData(bundle);
        handler.sendMessage(message);
    }

    public final int getDividerWidth()
    {
        return this.dividerWidth;
    }

    public final int getDividerHeight()
    {
        return this.dividerHeight;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        Log.i(this.logTag, "L:" + l + " T:" + t + " R:" + r + " B:" + b);

        // Children are placed left to right; when one would pass the right edge it starts a new row
        int objectCount = this.getChildCount();
        // beforeRight is the right edge of the previous child in the current row, 0 meaning the
        // row is empty; top is the bottom of the current row. Example: width 300, dividers 10 wide
        // and 5 high, three children 100 by 40. The first child goes at 0..100 and top becomes 40.
        // The second gives 100+10+100 = 210, which fits. The third gives 320, so it opens a new
        // row at 0..100 with top 85.
        int beforeRight = 0;
        int top = 0;
        for (int index = 0; index < objectCount; ++index)
        {
            View view = this.getChildAt(index);

            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();

            int leftValue = 0;
            if (0 == beforeRight)
            {
                leftValue = beforeRight + viewWidth;
            }
            else
            {
                leftValue = beforeRight + getDividerWidth() + viewWidth;
            }

            // Each row's bottom is fixed by the child that opens it. If the first child alone is
            // wider than the layout, top stays 0 here, and the branch below places it after a
            // dividerHeight gap.
            if (0 == index)
            {
                if (leftValue <= r - l)
                {
                    top = top + viewHeight;
                }
            }

            if (leftValue > r - l)
            {
                top = top + getDividerHeight() + viewHeight;

                view.layout(0, top - viewHeight, viewWidth, top);

                beforeRight = viewWidth;
            }
            else
            {
                view.layout(leftValue - viewWidth, top - viewHeight, leftValue, top);

                beforeRight = leftValue;
            }
        }

        // Sets the total row height as this view's height; setLayoutParams requests another layout
        // pass.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = top;
        this.setLayoutParams(params);

        // Each layout while the flag is up starts a new thread.
        if (isAddChildType())
        {
            new Thread(new RefreshRunnable()).start();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Takes both spec sizes as its own size. It measures each child with spec 0, which is
        // UNSPECIFIED with size 0, so each child reports its natural size for onLayout.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        this.setMeasuredDimension(width, height);

        for (int index = 0; index < this.getChildCount(); ++index)
        {
            this.getChildAt(index).measure(0, 0);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final class RefreshRunnable implements Runnable
    {
        @Override
        public void run()
        {
            Bundle currentData = new Bundle();

            try
            {
                // The 50 ms wait happens off the main thread; the finally block sends the message
                // even if the sleep is interrupted.
                Thread.sleep(50);
            }
            catch (Exception error)
            {
            }
            finally
            {
                currentData.putBoolean("getRefreshThreadHandler", true);

                dispatchBundle(CustomListView.this, refreshHandler, currentData);
            }
        }
    }

    public static void dispatchBundle(CustomListView customListView, Handler handler, Bundle bundle)
    {
        customListView.sendBundleMessage(handler, bundle);
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean updateAddChildType(boolean addChildType)
    {
        CustomListView.addChildType = addChildType;

        return addChildType;
    }

    public static final boolean isAddChildType()
    {
        return addChildType;
    }

    public static void setAddChildType(boolean addChildType)
    {
        CustomListView.addChildType = addChildType;
    }

    /**
     * The adapter must not be null. The flag is set before binding so that the layout after this
     * bind schedules one delayed rebind.
     */
    public void setAdapter(ViewListBinder adapter)
    {
        this.adapter = adapter;

        CustomListView.setAddChildType(true);
        adapter.bindListView(this);
    }

    public void setDividerHeight(int dividerHeight)
    {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerWidth(int dividerWidth)
    {
        this.dividerWidth = dividerWidth;
    }

    /**
     * Requires setAdapter first, because the listener goes straight to the adapter.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener)
    {
        this.adapter.setOnItemClickListener(itemClickListener);
    }

    public void setOnItemLongClickListener(LongClickListener longClickListener)
    {
        this.adapter.setOnItemLongClickListener(longClickListener);
    }
}
