/*
 * Draws a separator after each visible RecyclerView child and reserves matching space, for lists
 * laid out vertically or horizontally. A constructor reads the theme's list divider drawable, or a
 * given drawable resource, together with the orientation. getItemOffsets adds dividerSize below or
 * to the right of each item. onDraw then picks the pass that paints the drawable, and a filled
 * rectangle when a paint is set, into that gap. The one orientation field drives both the offset
 * side and the drawing pass, so the two stay consistent.
 */
package app.ui.divider;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Theme attribute looked up in the first constructor; its drawable is read at index 0.
     */
    public static final int[] ATTRS = { android.R.attr.listDivider };
    /**
     * Thickness in pixels of the reserved gap: 2 by default, or the drawable's intrinsic height
     * with the resource constructor.
     */
    public int dividerSize;
    /**
     * Never assigned in this class; when set from outside, a rectangle is drawn over the same
     * bounds as the drawable.
     */
    public Paint paint;
    public Drawable divider;
    public int orientation;
    
    /**
     * Pass for horizontal lists: a strip right of each child spanning the padded height; with
     * child right 100, rightMargin 4 and dividerSize 2 it covers x from 104 to 106.
     */
    public void drawVertical(final Canvas canvas, final RecyclerView recyclerView) {
        final int paddingTop = recyclerView.getPaddingTop();
        final int height = recyclerView.getHeight();
        final int paddingBottom = recyclerView.getPaddingBottom();
        for (int childCount = recyclerView.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = this.dividerSize + left;
            if (this.divider != null) {
                this.divider.setBounds(left, paddingTop, right, height - paddingBottom);
                this.divider.draw(canvas);
            }
            if (this.paint != null) {
                canvas.drawRect((float)left, (float)paddingTop, (float)right, (float)(height - paddingBottom), this.paint);
            }
        }
    }
    
    @Override
    public void getItemOffsets(final Rect rect, final int itemPosition, final RecyclerView recyclerView) {
        // A vertical list stacks items, so the gap goes below each one; otherwise it goes to the
        // right, matching the drawing passes.
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            rect.set(0, 0, 0, this.dividerSize);
        }
        else {
            rect.set(0, 0, this.dividerSize, 0);
        }
    }
    
    @Override
    public void onDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.State state) {
        // RecyclerView's default implementation forwards to the two-argument onDraw below, where
        // the drawing happens.
        super.onDraw(canvas, recyclerView, state);
    }
    
    @Override
    public void onDraw(final Canvas canvas, final RecyclerView recyclerView) {
        // Items stacked vertically are separated by horizontal lines, so the horizontal pass draws
        // them.
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            this.drawHorizontal(canvas, recyclerView);
        }
        else {
            this.drawVertical(canvas, recyclerView);
        }
    }
    
    /**
     * Pass for vertical lists: a line under each child spanning the padded width; with child
     * bottom 300, bottomMargin 0 and dividerSize 2 it covers y from 300 to 302.
     */
    public void drawHorizontal(final Canvas canvas, final RecyclerView recyclerView) {
        final int paddingLeft = recyclerView.getPaddingLeft();
        final int width = recyclerView.getWidth();
        final int paddingRight = recyclerView.getPaddingRight();
        for (int childCount = recyclerView.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = recyclerView.getChildAt(i);
            new RecyclerView(recyclerView.getContext());
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = this.dividerSize + top;
            if (this.divider != null) {
                this.divider.setBounds(paddingLeft, top, width - paddingRight, bottom);
                this.divider.draw(canvas);
            }
            if (this.paint != null) {
                canvas.drawRect((float)paddingLeft, (float)top, (float)(width - paddingRight), (float)bottom, this.paint);
            }
        }
    }
    
    public void setOrientation(final int orientation) {
        // Only LinearLayoutManager's two orientation constants are accepted; any other value
        // throws.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
    
    public DividerItemDecoration(final Context context, final int orientation) {
        // Default thickness used when the theme drawable is taken.
        this.dividerSize = 2;
        final TypedArray attributes = context.obtainStyledAttributes(DividerItemDecoration.ATTRS);
        this.divider = attributes.getDrawable(0);
        // Recycling returns the shared TypedArray once the drawable has been read.
        attributes.recycle();
        this.setOrientation(orientation);
    }
    
    public DividerItemDecoration(final Context context, final int orientation, final int drawableId) {
        // The theme lookup runs first and its drawable is then replaced by the given resource.
        this(context, orientation);
        this.divider = ContextCompat.getDrawable(context, drawableId);
        // The thickness comes from the drawable's intrinsic height in both orientations.
        this.dividerSize = this.divider.getIntrinsicHeight();
    }
}
