/*
 * Shows POPBean items as list rows inflated from one item layout, each row with the item's name.
 * Rows are recycled through a holder stored in the view tag, and each item's chose flag picks one
 * of two colour pairs for the row. setItems swaps the list without notifying, so callers must
 * refresh the list view afterwards.
 */
package app.popup.mall;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.mall.bean.POPBean;

import java.util.ArrayList;
import java.util.List;

public class PopAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so getCount is 0 until setItems runs.
     */
    private List<POPBean> items = new ArrayList<POPBean>();
    /**
     * Caches the row's layout and name views so a recycled row needs no further findViewById
     * lookups.
     */
    private class PopViewHolder {
        private LinearLayout layout;
        private TextView nameView;
    }

    public PopAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<POPBean> items){
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PopViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shoplistpop_item, parent, false);
            viewHolder.layout = (LinearLayout) convertView.findViewById(ViewIds.dianpu);
            viewHolder.nameView = (TextView) convertView.findViewById(ViewIds.shoplistpop_item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PopViewHolder) convertView.getTag();
        }
        // A chose value of 0 gets the unselected colours and any other value, such as 1, gets the
        // selected ones; both branches set both colours because a recycled row still carries its
        // previous item's colours.
        if (items.get(position).getChose() == 0) {
            viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.default_top_background_color));
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.default_text_color));
        } else {
            viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.default_background_color));
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.default_button_color));
        }
        viewHolder.nameView.setText(items.get(position).getName());
        return convertView;
    }

}
