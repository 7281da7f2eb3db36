/*
 * Draws a line chart of PageViewData values, one point per item at a fixed horizontal spacing. The
 * points are joined by a stroked path with a filled area beneath it. Each point gets a circle
 * marker, its date under the chart and its value above it, all over a background rectangle and a
 * grid. setDataTotal swaps the list and requests a layout, and onMeasure then sizes the width from
 * the item count and computes the maxValue and itemCount that onDraw uses. The paints only get
 * colours, styles and text sizes in setColors.
 */
package common.app.ui.view;

import app.common.util.TimeFormatter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import common.app.pojo.PageViewData;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View{

    public Paint backgroundPaint;	//背景画笔
    public Paint areaPaint;	//区域画笔
    public Paint pointPaint;	//节点画笔
    public Paint gridPaint;	//网格画笔
    public Paint linePaint;	//线画笔
    public Paint dateTextPaint;	//日期画笔
    public Paint valueTextPaint;	//数值画笔
    public Paint pointFillPaint;   //节点填充画笔

    public Path linePath;	//连线路径
    public List<PageViewData> dataList;	//数值集合
    public float maxValue;	//最大数值
    public int chartHeight;	//走势图高度
    public int gridStep;	//网格步长
    public boolean isFirstPoint;	//是否是第一个点
    public float firstPointX;	//第一个点X
    public float firstPointY;	//第一个点Y
    public int chartWidth;	//实际走势图宽度
    /**
     * Field initializers run after the View super constructor returns, so getContext() already
     * works here. xCursor is the x of the current item; onDraw advances it per item and resets it
     * to this same starting value after each pass.
     */
    public int xCursor = TimeFormatter.dp2px(getContext(), 10.0F);	//画笔绘制点X轴坐标---增加 左边缩进距离
    public int itemCount;	//数据个数

    public int paddingTop = TimeFormatter.dp2px(getContext(), 5.0F); //上间距
    public int paddingBottom = TimeFormatter.dp2px(getContext(), 30.0F); //底间距
    public int paddingHorizontal = TimeFormatter.dp2px(getContext(), 12.0F); //左右间距
    public int valueTextOffsetX = TimeFormatter.dp2px(getContext(), 0.0F);
    public int dateTextOffsetX = TimeFormatter.dp2px(getContext(), 0.0F);
    public int valueTextOffsetY = TimeFormatter.dp2px(getContext(), 5.0F);  //数值字体偏移距离
    public int dateTextOffsetY = TimeFormatter.dp2px(getContext(), 10.0F);  //底部字体偏移距离
    public int itemSpacing = TimeFormatter.dp2px(getContext(), 60.0F); //每组详情的间隔距离
    public float pointRadius = TimeFormatter.dp2px(getContext(), 5.0F);    //节点圆点的半径
    public float innerRadius = TimeFormatter.dp2px(getContext(), 3.0F); //中间圆点半径
    public int viewWidth;
    public int viewHeight;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化画笔
        backgroundPaint = new Paint();
        areaPaint = new Paint();
        pointPaint = new Paint();
        gridPaint = new Paint();
        linePaint = new Paint();
        dateTextPaint = new Paint();
        valueTextPaint = new Paint();
        pointFillPaint = new Paint();
        //初始化连线路径
        linePath = new Path();
        //初始化数值集合
        dataList = new ArrayList<PageViewData>();
    }

    public LineChartView(Context context)
    {
        this(context, null);
    }

    /**
     * Scans the list once for the largest value and counts the items. maxValue starts at 0, so a
     * list whose values are all zero or negative leaves it at 0. onDraw then divides by
     * Math.max(1, ...) instead.
     */
    public final void calculateMaxValue(List<PageViewData> dataList)
    {
        maxValue = 0;
        itemCount = 0;
        int len = dataList.size();
        for (int i = 0; i < len; i++) {
            if (dataList.get(i).getPageViewValue() > maxValue)
            {
                maxValue = dataList.get(i).getPageViewValue();
            }
            itemCount ++;
        }
    }

    /**
     * 设置折线图的颜色
     *
     * @param bgColor 背景颜色
     * @param areaColor 连线下区域颜色
     * @param gridColor 网格线颜色
     * @param lineColor 连线颜色
     * @param textColor 日期文字的颜色
     * @param pointFillColor “节点圆点”样式中，点的填充颜色
     * @param pointColor “节点圆点”样式中，画笔的颜色
     * @param valueTextColor 文字的颜色
     */
    public void setColors(int bgColor, int areaColor, int gridColor, int lineColor, int textColor, int pointFillColor, int pointColor, int valueTextColor) {
        backgroundPaint.setColor(bgColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        areaPaint.setColor(areaColor);
        areaPaint.setStyle(Paint.Style.FILL);

        pointPaint.setColor(pointColor);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(5);
        pointPaint.setAntiAlias(true);

        pointFillPaint.setColor(pointFillColor);
        pointFillPaint.setStyle(Paint.Style.FILL);
        pointFillPaint.setAntiAlias(true);

        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);

        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(TimeFormatter.dp2px(getContext(), 5.0F));
        linePaint.setAntiAlias(true);

        dateTextPaint.setColor(textColor);
        dateTextPaint.setTextSize(TimeFormatter.dp2px(getContext(), 10.0F));
        dateTextPaint.setTextAlign(Paint.Align.CENTER);
        dateTextPaint.setAntiAlias(true);

        valueTextPaint.setColor(valueTextColor);
        valueTextPaint.setTextSize(TimeFormatter.dp2px(getContext(), 12.0F));
        valueTextPaint.setTextAlign(Paint.Align.CENTER);
        valueTextPaint.setAntiAlias(true);

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        //每次开始绘制就将isFirstPoint置为true
        isFirstPoint = true;

        //实际走势图高度为view高度-下间距
        chartHeight = viewHeight - paddingBottom;
        // This is integer division, and the five horizontal grid lines sit at 0 to 4 steps. For
        // example, chartHeight 403 gives step 100 and lines at 0, 100, 200, 300 and 400.
        gridStep = chartHeight / 4;

        //实际走势图宽度为 view宽度 - 两侧间距
        chartWidth = viewWidth -  paddingHorizontal * 2;

        //绘制背景
        canvas.drawRect(xCursor, paddingTop, xCursor + chartWidth, paddingTop + chartHeight, backgroundPaint);
        int len = dataList.size();

        for (int i = 0; i < len; i++) {

            float value = dataList.get(i).getPageViewValue();
            if (isFirstPoint)
            {
                //记录连线起点坐标，最后封闭区域时使用
                firstPointX = xCursor;
                // Maps a value to y as paddingTop + (1 - value / (max * 1.5)) * chartHeight, with
                // max truncated to int, so the largest value sits a third of the way down. For
                // example, max 200, value 100 and chartHeight 300 give 1 - 100/300 = 2/3, so y =
                // paddingTop + 200. The first point is kept so the area fill can close back to it.
                firstPointY = paddingTop + ( (1 - value / (Math.max(1, (int)maxValue) * 1.5f)) * chartHeight );

                linePath.moveTo(firstPointX, firstPointY);
                isFirstPoint = false;
            }

            //走势图上一个个点的连线路径
            linePath.lineTo(xCursor,  paddingTop + ( (1 - value / (Math.max(1, (int)maxValue) * 1.5f)) * chartHeight ));
            xCursor += itemSpacing;
        }


        // Reset so the marker pass below uses the same x values as the path. The path is then
        // stroked, extended to the chart's bottom-right and bottom-left corners and back to the
        // first point, and filled as the area. chartWidth equals (n - 1) * itemSpacing, so xCursor
        // + chartWidth is the last point's x.
        xCursor = TimeFormatter.dp2px(getContext(), 10.0F);    //重置

        //绘制走势图折线
        canvas.drawPath(linePath, linePaint);

        //绘制区域
        linePath.lineTo(xCursor + chartWidth, paddingTop + chartHeight);
        linePath.lineTo(xCursor, paddingTop + chartHeight);
        linePath.lineTo(firstPointX, firstPointY);
        canvas.drawPath(linePath, areaPaint);

        //绘制节点,注意 要使用同一个 xCursor
        int count = dataList.size();
        for (int i = 0; i < count; i++)
        {
            float value = dataList.get(i).getPageViewValue();
            // Each marker is a filled circle of pointRadius with a stroked circle of innerRadius
            // over it. The value label sits valueTextOffsetY above the point, and "" + value
            // prints the float form, so 100 shows as "100.0".
            canvas.drawCircle(xCursor, paddingTop + ( (1 - value / (Math.max(1, (int)maxValue) * 1.5f)) * chartHeight ), pointRadius, pointFillPaint);
            canvas.drawCircle(xCursor, paddingTop + ( (1 - value / (Math.max(1, (int)maxValue) * 1.5f)) * chartHeight ), innerRadius, pointPaint);
            //绘制底部日期
            canvas.drawText("" + dataList.get(i).getDate(), xCursor + dateTextOffsetX, viewHeight - dateTextOffsetY , dateTextPaint);
            //绘制节点上方的数值
            canvas.drawText("" + value, xCursor + valueTextOffsetX, paddingTop + ( (1 - value / (Math.max(1, (int)maxValue) * 1.5f)) * chartHeight ) - valueTextOffsetY, valueTextPaint);

            xCursor += itemSpacing;
        }

        //绘制表格
        xCursor = TimeFormatter.dp2px(getContext(), 10.0F);    //重置
        //绘制竖线
        for (int i = 0; i < itemCount; i++) {
            // One vertical line per item at that item's x. The grid is drawn last, so it lies over
            // the area, line and markers.
            canvas.drawLine(xCursor + itemSpacing * i, paddingTop, xCursor + itemSpacing * i, paddingTop + chartHeight, gridPaint);
        }
        //绘制横线
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(xCursor, paddingTop + gridStep * i, xCursor + chartWidth, paddingTop + gridStep * i, gridPaint);
        }

        // Clears the path so the next onDraw builds it from scratch instead of adding to this
        // frame's points.
        linePath.reset();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (dataList != null) {
            //这里是根据数据个数动态算出View的宽度
            viewWidth = paddingHorizontal * 2 + ((dataList.size() - 1) * itemSpacing);
            calculateMaxValue(dataList);
        }
        viewHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setDataTotal(List<PageViewData> dataList)
    {
        this.dataList = dataList;
        // requestLayout makes onMeasure run again, which recomputes the width, maxValue and
        // itemCount for the new list.
        requestLayout();
        invalidate();
    }
}
