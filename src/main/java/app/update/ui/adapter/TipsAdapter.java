/*
 * List adapter that shows one text row per tip string and reads the given list directly, so the
 * list's size and entries are what the list view shows.
 */
package app.update.ui.adapter;

import com.calberel.app.R;
import app.core.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class TipsAdapter extends BaseAdapter {

    public List<String> tips;

    public TipsAdapter(List<String> tips) {
        this.tips = tips;
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @Override
    public Object getItem(int i) {
        return tips.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its text view is cached in a ViewHolder tag; a recycled row
        // reuses that holder, so only the text needs to be set.
        if (view == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // Inflated without a parent, so the layout params on the row layout's root are not
            // applied.
            view = inflater.inflate(R.layout.dialog_list_update, null, false);
            holder.text = (TextView) view.findViewById(ViewIds.dialog_content);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();
        //此处賦值

        holder.text.setText(tips.get(i));

        return view;
    }

    public static class ViewHolder {
        public TextView text;

    }
}
