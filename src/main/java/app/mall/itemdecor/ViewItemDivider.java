/*
 * Adds a top offset to each RecyclerView row, reading that row's top margin from the shared item
 * list by adapter position.
 */
package app.mall.itemdecor;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mall.viewitem.ViewItemData;

import java.util.List;

public class ViewItemDivider extends RecyclerView.ItemDecoration {

    public List<ViewItemData> items;

    public ViewItemDivider(List<ViewItemData> items) {
        this.items = items;
    }

    public final int topMarginAt(int position_) {
        int top = 0;
        // A null list or an out-of-range position, such as -1 for a view no longer in the adapter,
        // gives a margin of 0.
        if (items != null && position_ >= 0 && items.size() > position_) {
            top = items.get(position_).topMargin;
        }
        return top;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        rect.top = topMarginAt(position);
        Log.d("ViewItemDivider", "position=" + position);
    }
}
