/*
 * Shows a list of strings, one per row, each in the title view of popbtlist_item. Rows are reused
 * through a view holder stored as the view's tag, and each bind only sets the text for its
 * position. getItem returns the string itself, and the row id is its position.
 */
package app.ui.picker.adapter;

import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 字符串列表
 */

public class StringListAdapter extends BaseAdapter {

    public Context context;

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow the current order of the list, not the strings.
        return position;
    }

    public StringListAdapter(Context context, List<String> items) {
        super();
        this.context = context;
        this.items = items;
    }

    public List<String> items;

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        StringViewHolder viewHolder;

        // A new view is inflated and its label looked up once; a recycled view gets its holder
        // back from the tag, so findViewById is not called again.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            convertView = inflater.inflate(R.layout.popbtlist_item, parent,
                    false);
            viewHolder = new StringViewHolder();
            viewHolder.label = (TextView) convertView.findViewById(ViewIds.title);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StringViewHolder) convertView.getTag();
        }

        // Set on every bind because a recycled row still shows the text of its previous position.
        viewHolder.label.setText(items.get(position));

        return convertView;
    }

    private class StringViewHolder {
        public TextView label;

    }

}
