/*
 * A popup strip of side-by-side tappable cells with a triangular pointer, drawn entirely on the
 * canvas. The host sets the geometry fields (arrow tip, box origin, cell size, corner radius), the
 * separator colour, the PopupWindow and a listener, then passes the item list, whose titles are
 * shortened to fit one cell. onDraw picks the upward or downward layout from arrowPosition, draws
 * the arrow and one cell per item, rebuilds itemRects with each cell's bounds and writes the
 * titles centred in them. onTouchEvent hit-tests against those rects: a press darkens a cell, and
 * a release reports it to the listener and closes the popup.
 */
package common.app.my.view;

import app.dialog.ShareItem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public class TipView extends View {
    /**
     * Items after setTipItemList has trimmed their titles; index i matches itemRects entry i after
     * each draw.
     */
    public List<ShareItem> tipItems;
    // 1: 箭头朝上，2: 箭头朝下
    public int arrowPosition;
    // 箭头半宽
    public int arrowHalfWidth;
    // 箭头尖坐标
    public int arrowY;
    /**
     * The triangle's tip; its base is centred on arrowX, lies on boxTop and extends arrowHalfWidth
     * to each side.
     */
    public int arrowX;
    // 矩形框基准坐标
    public int boxTop;
    /**
     * Cells start at boxLeft and sit itemWidth apart; with the arrow up they span boxTop down to
     * boxTop + itemHeight, with the arrow down they span boxTop - itemHeight up to boxTop.
     */
    public int boxLeft;
    // item宽高
    public int itemWidth;
    public int itemHeight;
    // 圆角大小
    public int cornerRadius;
    /**
     * -1 means no cell is pressed; set on ACTION_DOWN and used to darken the pressed cell and the
     * arrow.
     */
    public int selectedIndex;
    public Paint arrowPaint;
    public Paint textPaint;
    // 每个item的矩形区域
    public java.util.List<Rect> itemRects;
    /**
     * Dismissed on every ACTION_UP, so it must be set before the user touches the view.
     */
    public PopupWindow popupWindow;
    public Path path;
    public OnItemClickListener itemClickListener;
    /**
     * Colour of the vertical line drawn on the right edge of every cell except the last.
     */
    public int separateLineColor;

    /**
     * Only the lists, path and paints are created here; geometry, colours, listener and popup are
     * left for the host to set.
     */
    public TipView(Context context) {
        super(context);
        tipItems = new java.util.ArrayList<>();
        itemRects = new java.util.ArrayList<>();
        path = new Path();
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedIndex = -1;
    }

    public interface OnItemClickListener {
        /**
         * Receives the ellipsized title and its index.
         */
        void onItemClick(String item, int position);

        /**
         * Called on every release, whether or not a cell was hit, just before the popup closes.
         */
        void dismiss();
    }

    private void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 当内容过长时做截断处理
    public final String ellipsize(String origin) {
        // Drops characters from the end until the remainder plus "..." fits within itemWidth less
        // 10 dp of padding, and appends "..." only when something was removed. The width test
        // always includes the ellipsis, so a title that fits alone but not with "..." still loses
        // characters.
        int index = origin.length();
        String append = "";
        while (measureTextWidth(origin.substring(0, index) + "...", this.textPaint) > itemWidth - dipToPx(10.0f)) {
            index--;
            append = "...";
        }

        return origin.substring(0, index) + append;
    }

    // dp转px
    public final int dipToPx(float dip) {
        // Adding 0.5 before truncating rounds to nearest, e.g. 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5.0, so 5 px.
        return (int) (dip * this.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void clearCanvas(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
    }

    // 绘制箭头朝上的tip
    public final void drawUpTip(Canvas canvas) {
        // itemRects is rebuilt on every draw, so touches are tested against the layout last drawn;
        // before the first draw nothing can be hit.
        this.itemRects.clear();
        this.path.reset();
        if (this.selectedIndex != -1) {
            this.arrowPaint.setColor(Color.DKGRAY);
        } else {
            this.arrowPaint.setColor(Color.BLACK);
        }

        // Triangle from the tip to two base points on boxTop; filling the open path closes it back
        // to the tip.
        path.moveTo(arrowX, arrowY);
        path.lineTo(arrowX - arrowHalfWidth, boxTop);
        path.lineTo(arrowX + arrowHalfWidth, boxTop);
        canvas.drawPath(path, arrowPaint);
        for (int i = 0; i < tipItems.size(); i++) {
            if (selectedIndex == i) {
                textPaint.setColor(Color.DKGRAY);
            } else {
                textPaint.setColor(Color.BLACK);
            }
            // First cell: the path rounds only the left corners, and a separator is drawn on its
            // right edge.
            if (i == 0) {
                path.reset();
                path.moveTo(boxLeft + itemWidth, boxTop);
                path.lineTo(boxLeft + cornerRadius, boxTop);
                path.quadTo(boxLeft, boxTop, boxLeft, boxTop + cornerRadius);
                path.lineTo(boxLeft, boxTop + itemHeight - cornerRadius);
                path.quadTo(boxLeft, boxTop + itemHeight, boxLeft + cornerRadius, boxTop + itemHeight);
                path.lineTo(boxLeft + itemWidth, boxTop + itemHeight);
                canvas.drawPath(path, textPaint);
                textPaint.setColor(separateLineColor);
                canvas.drawLine(boxLeft + itemWidth, boxTop, boxLeft + itemWidth, boxTop + itemHeight, textPaint);
            } else if (i == tipItems.size() - 1) {
                // Last cell: rounded right corners and no separator. A single item takes only the
                // first-cell branch, so its right corners stay square.
                path.reset();
                path.moveTo(boxLeft + itemWidth * (tipItems.size() - 1), boxTop);
                path.lineTo(boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius, boxTop);
                path.quadTo(boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth, boxTop, boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth, boxTop + cornerRadius);
                path.lineTo(boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth, boxTop + itemHeight - cornerRadius);
                path.quadTo(boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth, boxTop + itemHeight, boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius, boxTop + itemHeight);
                path.lineTo(boxLeft + itemWidth * (tipItems.size() - 1), boxTop + itemHeight);
                canvas.drawPath(path, textPaint);
            } else {
                // Middle cells are plain rectangles; the left edge boxLeft + itemWidth*(n-1) -
                // (n-(i+1))*itemWidth reduces to boxLeft + itemWidth*i, e.g. n = 3, i = 1 gives
                // boxLeft + itemWidth.
                canvas.drawRect(boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth, boxTop, boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth, boxTop + itemHeight, textPaint);
                textPaint.setColor(separateLineColor);
                canvas.drawLine(boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth, boxTop, boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth, boxTop + itemHeight, textPaint);
            }
            // Stores the same cell bounds for hit-testing and text placement.
            itemRects.add(new Rect(boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth, boxTop, boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth, boxTop + itemHeight));
        }
        // Titles are drawn after all cells so no later fill covers them.
        drawItemTexts(canvas);
    }

    // 绘制箭头朝下的tip
    public final void drawDownTip(Canvas canvas) {
        // Same steps as drawUpTip, but each cell spans boxTop - itemHeight to boxTop, so the arrow
        // base meets the cells' bottom edge.
        this.itemRects.clear();
        this.path.reset();
        if (this.selectedIndex != -1) {
            this.arrowPaint.setColor(Color.DKGRAY);
        } else {
            this.arrowPaint.setColor(Color.BLACK);
        }

        path.moveTo(arrowX, arrowY);
        path.lineTo(arrowX - arrowHalfWidth, boxTop);
        path.lineTo(arrowX + arrowHalfWidth, boxTop);
        canvas.drawPath(path, arrowPaint);
        for (int i = 0; i < tipItems.size(); i++) {
            if (selectedIndex == i) {
                textPaint.setColor(Color.DKGRAY);
            } else {
                textPaint.setColor(Color.BLACK);
            }
            if (i == 0) {
                path.reset();
                path.moveTo(boxLeft + itemWidth, boxTop - itemHeight);
                path.lineTo(boxLeft + cornerRadius, boxTop - itemHeight);
                path.quadTo(boxLeft, boxTop - itemHeight, boxLeft, boxTop - itemHeight + cornerRadius);
                path.lineTo(boxLeft, boxTop - cornerRadius);
                path.quadTo(boxLeft, boxTop, boxLeft + cornerRadius, boxTop);
                path.lineTo(boxLeft + itemWidth, boxTop);
                canvas.drawPath(path, textPaint);
                textPaint.setColor(separateLineColor);
                canvas.drawLine(boxLeft + itemWidth, boxTop - itemHeight, boxLeft + itemWidth, boxTop, textPaint);
            } else if (i == tipItems.size() - 1) {
                path.reset();
                path.moveTo(boxLeft + itemWidth * (tipItems.size() - 1), boxTop - itemHeight);
                path.lineTo(boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius, boxTop - itemHeight);
                path.quadTo(boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth, boxTop - itemHeight, boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth, boxTop - itemHeight + cornerRadius);
                path.lineTo(boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth, boxTop - cornerRadius);
                path.quadTo(boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth, boxTop, boxLeft + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius, boxTop);
                path.lineTo(boxLeft + itemWidth * (tipItems.size() - 1), boxTop);
                canvas.drawPath(path, textPaint);
            } else {
                canvas.drawRect(boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth, boxTop - itemHeight, boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth, boxTop, textPaint);
                textPaint.setColor(separateLineColor);
                canvas.drawLine(boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth, boxTop - itemHeight, boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth, boxTop, textPaint);
            }
            itemRects.add(new Rect(boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth, boxTop - itemHeight, boxLeft + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth, boxTop));
        }
        drawItemTexts(canvas);
    }

    // 获取文字高度
    public final float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative, so subtracting it adds its magnitude to bottom - descent; the result
        // is used to centre text vertically.
        return fontMetrics.bottom - fontMetrics.descent - fontMetrics.ascent;
    }

    public final void drawItemTexts(Canvas canvas) {
        // Loops over itemRects, so it writes only titles for cells laid out in this pass.
        for (int i = 0; i < itemRects.size(); i++) {
            ShareItem item = tipItems.get(i);
            // Text colour comes from the item's getPages value, replacing the cell colour left in
            // textPaint.
            textPaint.setColor(item.getPages());
            // Text starts at the cell centre minus half the title width. The baseline is the
            // cell's vertical centre plus half the text height, so the text appears centred.
            // itemWidth / 2 and itemHeight / 2 are integer divisions.
            if (arrowPosition == 2) {
                canvas.drawText(item.getTitle(), itemRects.get(i).left + itemWidth / 2 - measureTextWidth(item.getTitle(), textPaint) / 2, boxTop - itemHeight / 2 + getTextHeight(textPaint) / 2, textPaint);
            } else if (arrowPosition == 1) {
                canvas.drawText(item.getTitle(), itemRects.get(i).left + itemWidth / 2 - measureTextWidth(item.getTitle(), textPaint) / 2, itemRects.get(i).bottom - itemHeight / 2 + getTextHeight(textPaint) / 2, textPaint);
            }
        }
    }

    // 文字宽度
    public final float measureTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }

    public final boolean isPointInRect(PointF p, Rect r) {
        // Edges are inclusive, so a point on the line shared by two cells matches both.
        return (p.x >= r.left) && (p.x <= r.right) && (p.y >= r.top) && (p.y <= r.bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clearCanvas(canvas);
        // 1 draws the upward layout, 2 the downward one; any other value draws nothing.
        switch (arrowPosition) {
            case 1: {
                drawUpTip(canvas);
                break;
            }
            case 2: {
                drawDownTip(canvas);
                break;
            }
            default:
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Hit-testing runs only when a listener is set; the hit cell becomes selectedIndex
                // and only its area is redrawn in the darker colour.
                for (int i = 0; i < itemRects.size(); i++) {
                    if ((itemClickListener != null) && isPointInRect(new PointF(event.getX(), event.getY()), itemRects.get(i))) {
                        selectedIndex = i;
                        postInvalidate(itemRects.get(i).left, itemRects.get(i).top, itemRects.get(i).right, itemRects.get(i).bottom);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP: {
                // Release reports the cell under the finger and clears the selection; the listener
                // and popup are dismissed whether or not a cell was hit.
                for (int i = 0; i < itemRects.size(); i++) {
                    if ((itemClickListener != null) && isPointInRect(new PointF(event.getX(), event.getY()), itemRects.get(i))) {
                        itemClickListener.onItemClick(tipItems.get(i).getTitle(), i);
                        selectedIndex = -1;
                    }
                }
                if (itemClickListener != null) {
                    itemClickListener.dismiss();
                }
                popupWindow.dismiss();
                break;
            }
            default:
        }
        // Returning true claims the whole gesture, so ACTION_UP reaches this view after
        // ACTION_DOWN.
        return true;
    }

    public void setPopupWindow(final PopupWindow window) {
        this.popupWindow = window;
    }

    public void setSeparateLineColor(int separateLineColor) {
        this.separateLineColor = separateLineColor;
    }

    public void setTipItemList(final java.util.List<ShareItem> list) {
        // Replaces the previous items. Each title is ellipsized in place on the caller's ShareItem
        // objects, and empty or null titles become "", so itemWidth and the text size must be set
        // first.
        this.tipItems.clear();
        for (final ShareItem item : list) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                item.setTitle(ellipsize(item.getTitle()));
            } else {
                item.setTitle("");
            }
            this.tipItems.add(item);
        }
    }

}
