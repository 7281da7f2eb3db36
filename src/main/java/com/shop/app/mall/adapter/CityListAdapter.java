/*
 * Shows a list of City records from the app's database package, one name per row. setCityList
 * swaps the backing list, which getCount, getItem and getView read by position. getView reuses
 * recycled rows through the ViewHolder kept in the tag. The ViewHolder is bound by ButterKnife
 * through CityListAdapter$ViewHolder_ViewBinding.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.mall.db.City;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    public Context context;
    public List<City> cityList = new ArrayList<>();

    /**
     * 构造
     *
     * @param context 上下文
     */
    public CityListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference as it is. The list shown changes only after the adapter is
     * told its data changed, and a null list makes getCount throw.
     */
    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    @Override
    public int getCount() {
        return cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when nothing is recycled. A reused row already has its holder in
        // the tag, so no lookup is repeated.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.city_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        City city = cityList.get(position);
        // Only the text is set, so a recycled row shows the name of whichever city is now at this
        // position.
        viewHolder.name.setText(city.getName());
        return convertView;
    }

    /**
     * Binding
     */
    public class ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
