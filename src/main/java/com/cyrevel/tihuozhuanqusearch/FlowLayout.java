/*
 * Lays out child views left to right, wrapping to a new row when the next child would exceed the
 * available width, and builds clickable TextView tags from strings. onMeasure measures every
 * child, groups the children into FlowRow objects in rows, and sums the row heights and vertical
 * gaps to get its own height. onLayout then places each row from that same list, so it depends on
 * the preceding measure pass. Text style fields come from XML attributes or setters and are read
 * only when addTags creates a tag, while the spacings are read at measure and layout time.
 */
package com.cyrevel.tihuozhuanqusearch;


import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.calberel.app.R;


import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends RelativeLayout {

    public int horizontalSpacing = dpToPx(15); // 默认横坐标间距
    public int verticalSpacing = dpToPx(15); // 默认纵坐标间距
    /**
     * Rebuilt by every onMeasure and read by onLayout; it holds one FlowRow per visual line, in
     * top-to-bottom order.
     */
    public List<FlowRow> rows = new ArrayList<>(); // 使用ArrayList实例化子行集合
    public FlowRow currentRow; // 当前的子行
    /**
     * Running width of the current row, including one horizontalSpacing after each child already
     * placed.
     */
    public int currentRowWidth = 0; // 当前行控件的总宽度

    // 自定义属性
    public int textSize = spToPx(15); // 默认字体大小为15sp
    public int textColor = Color.BLACK; // 默认字体颜色为黑色
    /**
     * Drawable resource applied to each tag, not to this layout itself.
     */
    public int background = R.drawable.bg_frame; // 默认文本框背景
    // 文本的上、下、左、右内边距
    public int textPaddingH = dpToPx(15);
    public int textPaddingV = dpToPx(8);

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources.Theme theme = context.getTheme(); //获得主题资源对象
        // Attribute values override the field defaults only when present in XML. The cases are
        // indices into R.styleable.FlowLayoutAttrs.
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.FlowLayoutAttrs, defStyle, 0); //获得属性值
        // getIndexCount counts only the attributes actually set, so the loop visits only those.
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            // Because only attributes that are set are visited, a field without an attribute keeps
            // its initializer (15dp spacing, for instance). The smaller fallbacks passed to the
            // getters, such as 10dp, are not the defaults.
            if (attr == R.styleable.FlowLayoutAttrs_fl_hspace) { // 横坐标间距
                // 获得属性值,第二个参数代表默认值
                horizontalSpacing = ta.getDimensionPixelSize(attr, dpToPx(10));
            } else if (attr == R.styleable.FlowLayoutAttrs_fl_vspace) { // 纵坐标间距
                verticalSpacing = ta.getDimensionPixelSize(attr, dpToPx(10));
            } else if (attr == R.styleable.FlowLayoutAttrs_fl_textSize) { // 字体大小
                textSize = ta.getDimensionPixelSize(attr, spToPx(15));
            } else if (attr == R.styleable.FlowLayoutAttrs_fl_textColor) { // 字体颜色
                textColor = ta.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.FlowLayoutAttrs_fl_background) { // 背景图
                background = ta.getResourceId(attr, R.drawable.bg_frame);
            } else if (attr == R.styleable.FlowLayoutAttrs_fl_textXPadding) { // 水平内边距
                textPaddingH = ta.getDimensionPixelSize(attr, dpToPx(7));
            } else if (attr == R.styleable.FlowLayoutAttrs_fl_textYPadding) { // 竖直内边距
                textPaddingV = ta.getDimensionPixelSize(attr, dpToPx(4));
            }
        }
        ta.recycle(); // 回收资源，防止内存泄漏
    }

    // 根据传入的字符串数据动态添加TextView
    public void addTags(List<String> tags, final OnTagClickListener listener) {
        // 遍历数据
        for (int i = 0; i < tags.size(); i++) {
            // Each tag takes the style fields as they are at this moment, so calling a style
            // setter later does not restyle tags that already exist.
            final TextView tagView = new TextView(getContext()); // 创建TextView
            tagView.setText(tags.get(i)); // 设置文本
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize); // 设置文本大小
            tagView.setTextColor(textColor); // 设置文本颜色
            tagView.setGravity(Gravity.CENTER); // 设置剧中显示
            tagView.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV); // 设置文本内边距
            tagView.setClickable(true); // 允许点击事件
            tagView.setBackgroundResource(background); // 设置背景

            // WRAP_CONTENT makes each tag as wide as its text plus padding, and onMeasure wraps
            // rows by these measured widths.
            addView(tagView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // With a null listener the tags are still clickable but report nothing.
            if (listener != null) {
                // 注意这里用的是final的TextView对象
                tagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the text is reported, so tags with the same text cannot be told
                        // apart by the listener.
                        listener.onTagClick(tagView.getText().toString());
                    }
                });
            }
        }
    }

    // 点击事件接口
    public interface OnTagClickListener {
        void onTagClick(String text);
    }

    /**
     * Called at the start of each measure pass. The fresh row is not yet in rows; it is added when
     * a later child overflows or at the end of onMeasure.
     */
    public final void clearRows() {
        rows.clear();
        currentRow = new FlowRow();
        currentRowWidth = 0;
    }

    /**
     * Commits the current row to rows and starts an empty one with zero width.
     */
    public final void startNewRow() {
        if (currentRow != null) {
            rows.add(currentRow);
        }
        currentRow = new FlowRow();
        currentRowWidth = 0;
    }

    // 子行
    public class FlowRow {
        public List<View> views = new ArrayList<>(); // 子标签集合
        public int height; // 子标签高度

        /**
         * A row's height is the tallest member's measured height, so the view must be measured
         * before it is added.
         */
        public void addView2(View view) {
            views.add(view);
            if (height < view.getMeasuredHeight()) {
                // 计算子行的高度
                height = view.getMeasuredHeight();
            }
        }

        public int getHeight() {
            return height;
        }

        /**
         * Places the row's views left to right from left, top-aligned at top, separated by
         * horizontalSpacing.
         */
        public void layoutViews(int left, int top) {
            final int measuredWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // 遍历子行内子标签集合
            for (int i = 0; i < views.size(); i++) {
                // 取得当个标签
                View view = views.get(i);
                // 布局每个标签
                view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
                // 更新每个标签的left值
                left += view.getMeasuredWidth() + horizontalSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获得宽度和高度
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 开始测量,先清空所有行
        clearRows();
        // 遍历所有子视图
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 如果控件是EXACTLY类型就转化为AT_MOST，其它类型不作改变
            child.measure(MeasureSpec.makeMeasureSpec(width, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode),
                    MeasureSpec.makeMeasureSpec(height, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));
            if (currentRow == null) {
                currentRow = new FlowRow();
            }
            // 计算在当前行现有的基础上添加新的标签控件宽度值
            currentRowWidth += child.getMeasuredWidth();
            // The trailing spacing is not counted against the width. With width 300, spacing 15
            // and children 100, 120, 90, the running width goes 100 (fits, then 115), 235 (fits,
            // then 250), 340 (overflows). The third child then starts a new row at 0 + 90 + 15 =
            // 105.
            if (currentRowWidth <= width) { // 新标签控件宽度和没有超过可用宽度,则继续同行添加
                // 将View添加到currentRow里面
                currentRow.addView2(child);
                currentRowWidth += horizontalSpacing;
            } else {
                // 另开一行
                startNewRow();
                currentRow.addView2(child);
                currentRowWidth = currentRowWidth + child.getMeasuredWidth() + horizontalSpacing;

            }
        }
        // Adds the last row, which no overflow committed. The contains check keeps a row from
        // being added twice. With no children, this adds one empty row, so the measured height is
        // just the padding.
        if (currentRow != null && !rows.contains(currentRow)) {  // 存在但是没被加入到rows里面
            rows.add(currentRow);
        }

        // 测量所有行的总高度
        int h = 0;
        for (int i = 0; i < rows.size(); i++) {
            h += rows.get(i).getHeight();
        }
        // 再加上行间距
        h += verticalSpacing * (rows.size() - 1);
        int heightResult = h + getPaddingBottom() + getPaddingTop();
        // The width is always the full spec size. resolveSize uses an EXACTLY height as given and
        // caps the content height by an AT_MOST limit.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(heightResult, heightMeasureSpec));
    }

    /**
     * The superclass lays children out first by RelativeLayout rules; each row then relays its
     * views, so the row positions are what remain.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 通知子控件进行布局
        super.onLayout(changed, l, t, r, b);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < rows.size(); i++) {
            FlowRow row = rows.get(i); // 取出每个子行
            row.layoutViews(left, top); // 设置该子行的布局
            // Each row advances top by its tallest view plus verticalSpacing.
            top += row.getHeight() + verticalSpacing; // 更新top值
        }
    }

    /**
     * The int cast truncates: 15dp at density 2.625 is 39.375, which becomes 39 px.
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    public final int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }

    // 设置新的数据
    public void setTags(List<String> tags, final OnTagClickListener listener) {
        // Replaces every existing child, tag or not, with tags for the new strings.
        removeAllViews();
        addTags(tags, listener);
    }

    // 重置View的背景
    @Override
    public void setBackgroundResource(int background) {
        this.background = background;
    }

    // 设置水平内边距 参入的是dp值，在内部转换
    public void setTextPaddingH(int textPaddingH) {
        // Converted from dp once, here; only tags added later use the new padding.
        this.textPaddingH = dpToPx(textPaddingH);
    }

    // 设置竖直内边距 参入的是dp值，在内部转换
    public void setTextPaddingV(int textPaddingV) {
        this.textPaddingV = dpToPx(textPaddingV);
    }

    // 设置水平间距 参入的是dp值，在内部转换
    public void setHorizontalSpacing(int horizontalSpacing) {
        // Read in onMeasure and onLayout, so the new spacing applies to existing tags at the next
        // layout pass. This setter does not request one.
        this.horizontalSpacing = dpToPx(horizontalSpacing);
    }

    // 设置垂直间距
    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dpToPx(verticalSpacing);
    }

    // 设置文字大小 参入的是sp值，在内部转换
    public void setTextSize(int textSize) {
        // Takes sp and stores pixels, because addTags applies it with COMPLEX_UNIT_PX.
        this.textSize = spToPx(textSize);
    }

    // 设置文字颜色
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

}
