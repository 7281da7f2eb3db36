/*
 * Lists nav entries by name for picking a search type. Each row is one text view bound through a
 * holder stored in the row's tag.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.calberel.app.R;
import app.res.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.base.fragment.mall.model.NavBean;

import java.util.List;

public class SeachTypeAdapter extends BaseAdapter {

    public List<NavBean> navBeans;
    public Context context;

    /**
     * Keeps the caller's list, not a copy; a null list would make getCount throw.
     */
    public SeachTypeAdapter(Context context, List<NavBean> navBeans) {
        this.navBeans = navBeans;
        this.context = context;
    }


    @Override
    public int getCount() {
        return navBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return navBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow an entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // Only new rows are inflated and bound; recycled ones take their holder from the tag. The
        // name is set in both cases, so no stale text remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.seachtype_item_tbk, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final NavBean navBean = navBeans.get(position);

        viewHolder.nameTextView.setText(navBean.getName());

        return convertView;
    }

    /**
     * ViewHolder 设计模式减少findViewById方法查找方法提升listview的效率
     */
    public class ViewHolder {
        @BindView(ViewIds.nameTextView)
        public TextView nameTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
