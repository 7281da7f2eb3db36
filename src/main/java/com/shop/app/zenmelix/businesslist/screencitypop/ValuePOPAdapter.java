/*
 * Supplies the rows of a selectable list of POPBean values. getView inflates a row layout only
 * when it has no recycled view, and keeps the row's ViewHolder in the view's tag. Each row then
 * shows the bean's name, and its check image and text color follow the bean's chose flag.
 */
package com.shop.app.zenmelix.businesslist.screencitypop;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.POPBean;

import java.util.ArrayList;
import java.util.List;

public class ValuePOPAdapter extends BaseAdapter {

    public Context context;
    /**
     * Starts empty, so getCount returns 0 until setItems is called; a null list would make
     * getCount throw.
     */
    public List<POPBean> items = new ArrayList<>();

    public ValuePOPAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up whenever
     * rows are next drawn.
     */
    public void setItems(List<POPBean> items) {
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
        // The id is only the position, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ValuePOPAdapter.ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in its tag, which saves looking the views
        // up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cityvalue_pop, parent, false);
            holder = new ValuePOPAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ValuePOPAdapter.ViewHolder) convertView.getTag();
        }
        // Both branches set the visibility and the color, because a recycled row still shows
        // whatever the previous item left. For example, chose 0 hides the image and uses the
        // default color, and any other value shows it and uses the stress color.
        if (items.get(position).getChose() == 0) {
            holder.chooseImg.setVisibility(View.INVISIBLE);
            holder.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_text_color));
        } else {
            holder.chooseImg.setVisibility(View.VISIBLE);
            holder.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_stress_color));
        }
        holder.shoplistpopItemName.setText(items.get(position).getName());

        return convertView;
    }

    public class ViewHolder {
        @BindView(ViewIds.choose_img)
        public ImageView chooseImg;
        @BindView(ViewIds.shoplistpop_item_name)
        public TextView shoplistpopItemName;
        @BindView(ViewIds.menu_body)
        public LinearLayout menuBody;

        /**
         * Binding goes through ValuePOPAdapter$ViewHolder_ViewBinding, which throws if the
         * inflated row lacks one of the three ids.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
