/*
 * Shows a list of plain strings, one text row each. The row layout is inflated and its text view
 * cached in the tag only when no recycled view is passed in. The text is rebound on every call, so
 * reused rows always show the string at their current position.
 */
package app.merchants.adapter;

import com.calberel.app.R;
import app.res.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class HistoryCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<String> categories;

    public HistoryCategoryAdapter(Context context, List<String> categories) {
        this.categories = categories;
        // The list is held by reference, so the caller's changes are picked up on the next redraw.
        this.context = context;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only a fresh row pays for inflation and the view lookup, and later reuses read the
        // cached holder back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.historyproductcategory_item, viewGroup, false);
            holder.nameView = view.findViewById(ResourceIds.nameTextView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameView.setText(categories.get(i));
        return view;
    }

    static class ViewHolder {
        private TextView nameView;
    }
}
