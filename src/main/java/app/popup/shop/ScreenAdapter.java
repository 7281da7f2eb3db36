/*
 * Supplies rows for a list of sort options, each row showing a name and a check image. Rows are
 * recycled through a holder stored in the view tag. Each option's ischoose flag sets the text
 * colour and the image's visibility. setSorters swaps the list without notifying, so callers must
 * refresh the list view afterwards.
 */
package app.popup.shop;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.offlineshop.bean.ScreenBean;

import java.util.ArrayList;
import java.util.List;

public class ScreenAdapter extends BaseAdapter {

    private Context context;
    private List<ScreenBean.SorterBean> sorters = new ArrayList<ScreenBean.SorterBean>();
    /**
     * Holds the three child views, looked up once per inflated row.
     */
    private class ScreenViewHolder {
        private LinearLayout layout;
        private TextView nameView;
        private ImageView chooseImage;
    }

    public ScreenAdapter(Context context) {
        this.context = context;
    }

    public void setSorters(List<ScreenBean.SorterBean> sorters){
        this.sorters = sorters;
    }

    @Override
    public int getCount() {
        return sorters.size();
    }

    @Override
    public Object getItem(int position) {
        return sorters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScreenViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ScreenViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shoplistpop_item, parent, false);
            viewHolder.layout = (LinearLayout) convertView.findViewById(ViewIds.dianpu);
            viewHolder.nameView = (TextView) convertView.findViewById(ViewIds.shoplistpop_item_name);
            viewHolder.chooseImage = (ImageView) convertView.findViewById(ViewIds.choose_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ScreenViewHolder) convertView.getTag();
        }
        // Zero means unselected; INVISIBLE keeps the image's space in the row, and both branches
        // set colour and visibility because a recycled row keeps its last item's state.
        if (sorters.get(position).getIschoose() == 0) {
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.default_text_color));
            viewHolder.chooseImage.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.default_button_color));
            viewHolder.chooseImage.setVisibility(View.VISIBLE);
        }
        viewHolder.nameView.setText(sorters.get(position).getName());
        return convertView;
    }

}
