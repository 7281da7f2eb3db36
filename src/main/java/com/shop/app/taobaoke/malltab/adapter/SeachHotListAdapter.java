/*
 * Feeds a list of hot search terms to a ListViewBinder, one text item per term. Items are recycled
 * through a holder kept in each view's tag.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.calberel.app.R;
import app.res.ids.ViewIds;
import ui.listener.adapter.ListViewBinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SeachHotListAdapter extends ListViewBinder {

    public List<String> hotList;
    public Context context;

    /**
     * The list is kept as given. It must not be null, since getCount reads its size.
     */
    public SeachHotListAdapter(Context context, List<String> hotList) {
        this.context = context;
        this.hotList = hotList;
    }


    @Override
    public int getCount() {
        return hotList.size();
    }

    /**
     * Builds or reuses the view for one position and sets its text, so a reused view never keeps
     * an older term.
     */
    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_seach_hot_tbk, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.seachText.setText(hotList.get(position));
        return convertView;
    }

    /**
     * ViewHolder 设计模式减少findViewById方法查找方法提升listview的效率
     */
    public class ViewHolder {
        @BindView(ViewIds.seach_text)
        public TextView seachText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
