/*
 * Shows search history strings as a simple list, one text row per entry, and reuses rows through a
 * holder stored in each row's tag. The list starts empty and can be swapped with setHistoryList.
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

import java.util.ArrayList;
import java.util.List;

public class SeachHistoryListAdapter extends BaseAdapter {

    public Context context;
    public List<String> historyList = new ArrayList<>();

    public SeachHistoryListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show once the list
     * view redraws. A null list makes getCount throw.
     */
    public void setHistoryList(List<String> historyList) {
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // Inflation and binding happen only for new rows; recycled rows bring their holder in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_seach_history_tbk, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Row text is set again on every call.
        viewHolder.seachText.setText(historyList.get(position));
        return convertView;
    }

    public class ViewHolder {
        @BindView(ViewIds.seach_text)
        public TextView seachText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
