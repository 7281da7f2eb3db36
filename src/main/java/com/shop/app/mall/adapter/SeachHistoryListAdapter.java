/*
 * Shows a list of keyword strings through a BaseAdapter, with one TextView per row. getView
 * inflates item_seach_history only when no recycled view is offered; otherwise it reuses the
 * ViewHolder stored in the view's tag. It then sets the keyword at that position.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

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
    /**
     * Empty by default, so the list shows no rows before setKeywords. setKeywords stores the given
     * list as is and does not call notifyDataSetChanged.
     */
    public List<String> keywords = new ArrayList<>();

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public SeachHistoryListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so an item's id changes when keywords before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_seach_history, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.seachText.setText(keywords.get(position));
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
