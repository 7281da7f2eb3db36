/*
 * Feeds a RecyclerView from a list of ViewItemData, where each entry's type picks the holder and
 * its data goes to that holder. getItemViewType reports the entry's type, and RecyclerView hands
 * it back to onCreateViewHolder, which asks ViewItemFactory for a matching holder.
 * onBindViewHolder then passes the entry's data to the holder's bind, together with the adapter's
 * context.
 */
package app.home.adapter;

import app.mall.itemdecor.ViewItemFactory;
import app.mall.viewitem.ViewItemData;
import app.mall.viewitem.ViewItemHolder;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HomeRecycleViewAdapter extends RecyclerView.Adapter<ViewItemHolder> {
    public Context context;
    public List<ViewItemData> items;

    public HomeRecycleViewAdapter(Context context, List<ViewItemData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("HomeRecycleViewAdapter", "onCreateViewHolder()" + viewType);
        // The view type goes to the factory in both the first and the last argument positions.
        return ViewItemFactory.createViewItem(viewType, context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, int position) {
        Log.d("HomeRecycleViewAdapter", "onBindViewHolder()" + position);
        holder.bind(context, this.items.get(position).data);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }
}
