/*
 * Shows a grid of ShaixuanPopBean.Brand cells, each with the brand image and a check box whose
 * state is written back to the brand's isChoice flag. getView recycles cells through a ViewHolder
 * in the view tag, loads the image and sets the check box from the bean. setBrands replaces the
 * list and refreshes the grid, while the constructor only stores the list.
 */
package com.shop.app.mall.adapter;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.ShaixuanPopBean;

import java.util.List;

public class ShaixuanPopGvAdapter extends BaseAdapter {
    public Context context;
    public List<ShaixuanPopBean.Brand> brands;

    public ShaixuanPopGvAdapter(Context context, List<ShaixuanPopBean.Brand> brands) {
        this.context = context;
        this.brands = brands;
    }

    public void setBrands(List<ShaixuanPopBean.Brand> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid shows nothing instead of failing before
        // any brands are set.
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent view, so the layout parameters of the layout's root
            // element are not resolved against the grid.
            convertView = View.inflate(context, R.layout.item_shaixuan_pop_gv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoadUtils.loadImageWithSharedOptions(context, brands.get(position).image, holder.imageView);
        // Clearing the listener first matters on recycled cells. The old listener still writes to
        // the brand at the position the cell showed before, and it would copy this cell's state
        // into that brand.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Runs with the previous row's listener cleared and before the new listener is set, so no
        // listener receives this state change.
        holder.checkBox.setChecked(brands.get(position).isChoice);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                brands.get(position).isChoice = isChecked;
            }
        });
        return convertView;
    }

    public class ViewHolder {
        @BindView(ViewIds.image_pinpai)
        public ImageView imageView;
        @BindView(ViewIds.check_box_pinpai)
        public CheckBox checkBox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
