/*
 * Grid view that draws divider lines over its cells after drawing the children, and measures
 * itself at its full content height. The column count comes from the grid width divided by the
 * first child's width. Each cell's index then decides which of its edges get a line. showSideLines
 * switches the inner vertical lines, which are shortened at both ends by dividerInset.
 */
package com.app.my.view;

import app.common.util.TimeFormatter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import com.calberel.app.R;


public class LineGridView extends GridView
{
    /**
     * Pixels cut from the top and bottom of each inner vertical line: 10dp with the context-only
     * constructor and 0 with the others.
     */
    public int dividerInset = 0;
    public boolean showSideLines = true;

    public LineGridView(Context context)
    {
        super(context);
        dividerInset = TimeFormatter.dip2px(context, 10.0f);
    }

    public LineGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        // Lines are drawn after the children so they sit on top of the cells.
        super.dispatchDraw(canvas);
        View firstChild = getChildAt(0);
        // An empty grid draws no lines, and returning here keeps the division below from reading a
        // missing child.
        if (firstChild == null)
        {
            return;
        }
        // Integer division, so a 1080 px grid with 350 px cells gives 3 columns.
        int columns = getWidth() / firstChild.getWidth();
        int childCount = getChildCount();
        System.out.println("子view的总数childCount==" + childCount);
        Paint localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setColor(getContext().getResources().getColor(R.color.default_dividing_line));
        for (int i = 0; i < childCount; i++)
        {
            View cellView = getChildAt(i);

            //绘制第一行顶部分割线
            if (i < 3)
            {
                canvas.drawLine(cellView.getLeft(), cellView.getTop(), cellView.getRight(), cellView.getTop(), localPaint);
            }
            //绘制每列左部边框分割线
            if (i % columns == 0)
            {
                canvas.drawLine(cellView.getLeft(), cellView.getTop(), cellView.getLeft(), cellView.getBottom(), localPaint);

            }
            //绘制每列下部边框与右侧边框分割线
            if ((i + 1) % columns == 0)
            {
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), localPaint);
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), localPaint);
            } else if ((i + 1) > (childCount - (childCount % columns)))//绘制底部边框分割线
            {
                if (showSideLines)
                    canvas.drawLine(cellView.getRight(), cellView.getTop() + dividerInset, cellView.getRight(), cellView.getBottom() - dividerInset, localPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), localPaint);
            } else//绘制中间部分横向格子线
            {
                if (showSideLines)
                    canvas.drawLine(cellView.getRight(), cellView.getTop() + dividerInset, cellView.getRight(), cellView.getBottom() - dividerInset, localPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), localPaint);
            }


        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // AT_MOST with a very large size lets the grid take the height of all its rows; shifting
        // right by 2 keeps the value inside the bits MeasureSpec keeps for a size.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Sets only showSideLines, which the next draw reads; nothing is invalidated here.
     */
    public void setExpanded(boolean expanded)
    {
        this.showSideLines = expanded;
    }
}
