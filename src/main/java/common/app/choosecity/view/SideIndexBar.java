/*
 * Draws a vertical index bar of 29 labels (two tag labels, A–Z and #), each in an equal-height
 * slot. onSizeChanged computes itemHeight and startOffset, which onDraw uses to place each label's
 * baseline. onTouchEvent maps the finger's y to a slot, highlights it, shows it in hintView and
 * reports it to the listener, then clears it when the finger lifts.
 */
package common.app.choosecity.view;

import com.calberel.app.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 城市选择的右侧索引栏
 */
public class SideIndexBar extends View {
    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 索引表中的字母，包括了定位标签、热门标签和26个字母以及#标签
     */
    public static final String[] INDEX_LABELS = {"定位",
            "热门",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public List<String> indexList;//索引列表
    public Paint normalPaint;//文本画笔，用于普通状态
    public Paint selectedPaint;//文本画笔，用于选中状态
    public TextView hintView;//显示文字提示的View

    /**
     * -1 means nothing is highlighted; onDraw paints every label with normalPaint in that case.
     */
    public int selectedIndex = -1;//当前选中的字母索引
    public int height;//控件高度，在onSizeChanged获取
    public int width;//控件宽度，在onSizeChanged获取
    public int textSize;//字母的大小，在init()中取得
    public int normalTextColor, selectedTextColor;//字母在普通状态和选中状态下的颜色，在init()中取得
    public float itemHeight;//每个字母的高度，在onSizeChanged中计算
    public int navigationBarHeight;//虚拟导航栏的高度，在setNavigationBarHeight中取得
    public float startOffset;//字母排版的起始点y坐标，使字母在控件中垂直居中

    public void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public OnLetterChangedListener listener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling performClick keeps the view's click handling, such as accessibility events,
        // while touches are consumed here.
        performClick();
        int action = event.getAction();
        float y = event.getY();//当前手指的y坐标
        int labelCount = indexList.size();//索引表字母数量
        // Slot from y alone, clamped to the valid range: with itemHeight 50, y = 130 gives 2
        // ("A"), y = -5 gives 0 and y = 5000 gives 28.
        int selectedIndex = (int) (y / (float) (itemHeight));
        if (selectedIndex < 0) {
            selectedIndex = 0;
        } else if (selectedIndex >= labelCount) {
            selectedIndex = labelCount - 1;
        }

        switch (action) {
            case MotionEvent.ACTION_MOVE://手指在本控件内滑动
            case MotionEvent.ACTION_DOWN://手指按下
                // Without a listener nothing is highlighted. Repeated moves within the same slot
                // are skipped, so the listener fires once per slot change.
                if (listener != null && selectedIndex >= 0 && selectedIndex < labelCount && selectedIndex != this.selectedIndex) {
                    this.selectedIndex = selectedIndex;
                    if (hintView != null) {
                        hintView.setVisibility(View.VISIBLE);//显示手指按下部分的字母
                        hintView.setText(indexList.get(selectedIndex));
                    }
                    listener.onLetterChanged(indexList.get(selectedIndex), this.selectedIndex);
                    invalidate();//重绘控件
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.selectedIndex = -1;
                if (hintView != null) {
                    hintView.setVisibility(View.GONE);
                }
                invalidate();
                break;
        }
        // Always consuming the event keeps the MOVE and UP events of the same gesture coming to
        // this view.
        return true;
    }

    /**
     * 初始化控件
     */
    public final void init(Context context) {
        indexList = new ArrayList<>();
        indexList.addAll(Arrays.asList(INDEX_LABELS));
        //字体大小和颜色从主题属性中取得
        TypedValue typedValue = new TypedValue();
        // One TypedValue is reused for all three lookups; the theme must define each attribute so
        // that resourceId points to a real resource.
        context.getTheme().resolveAttribute(R.attr.cpIndexBarTextSize, typedValue, true);
        textSize = context.getResources().getDimensionPixelSize(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.cpIndexBarNormalTextColor, typedValue, true);
        normalTextColor = context.getResources().getColor(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.cpIndexBarSelectedTextColor, typedValue, true);
        selectedTextColor = context.getResources().getColor(typedValue.resourceId);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalTextColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedTextColor);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < indexList.size(); i++) {
            String text = indexList.get(i);
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top; //这个返回的是字体高度

            //先获取给定画笔大小下的字体占的长度，这样我们才能得到XY坐标点，才能调用drawText()方法
            float textHeight = normalPaint.measureText(text);
            float x = (width - textHeight) / 2.0f;
            // Centres the glyph box (top to bottom) in slot i: baseline = slot middle + half the
            // font height − bottom, then shifted by i slots and startOffset.
            float y = (itemHeight) / 2.0f + fontHeight / 2.0f - fontMetrics.bottom + i * itemHeight + startOffset;

            canvas.drawText(text, x, y, i == selectedIndex ? selectedPaint : normalPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        // A height change of exactly navigationBarHeight is accepted as the new height; any other
        // change keeps the larger of the current and previous heights.
        if (Math.abs(h - oldh) ==
                navigationBarHeight) {//设置了虚拟导航栏（因为h-oldh==navigationBarHeight）
            height = h;
        } else {
            height = Math.max(getHeight(), oldh);
        }
        // 整数除法，余下的像素由startOffset上下平分
        itemHeight = (height / indexList.size());
        startOffset = (height - indexList.size() * itemHeight) / 2.0f;
    }

    /**
     * 自定义的监听触摸字母后改变的接口
     */
    public interface OnLetterChangedListener {
        /**
         * index is the label's position in indexList, from 0 to 28.
         */
        public void onLetterChanged(String letter, int index);
    }

}
