/*
 * ListView adapter over a list it shares with its owner. It never copies or changes that list, so
 * the owner changes it and then calls notifyDataSetChanged. getView reuses a recycled row through
 * the ViewHolder stored as its tag. It writes the entry's content, a replied or not-replied label
 * chosen by reply_status, and the creation time.
 */
package com.cyrevel.fankuilist;

import app.common.util.DateFormatter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calberel.app.R;


import common.app.base.fragment.mall.model.FankuiListBaen;
import common.app.base.view.RoundImageView;

import java.util.List;

public class FankuiListAdapter extends BaseAdapter{

    public LayoutInflater inflater;
    public List<FankuiListBaen.DataBean> items;
    public Context context;

    public FankuiListAdapter(Context context,List<FankuiListBaen.DataBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Counts the shared list at the moment of the call, so it reflects the owner's latest
        // changes.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when no recycled view is
        // offered; a recycled view hands its holder back through getTag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.fankui_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FankuiListBaen.DataBean dataBean = items.get(position);
        if(dataBean != null){
            holder.mTitle.setText(dataBean.content);
            // Only reply_status 1 counts as replied; any other value, such as 0, gets the
            // not-replied label. The two labels differ in both text and colour.
            if (dataBean.reply_status==1){
                holder.tv_zhiding.setText("已回复");
                holder.tv_zhiding.setTextColor(Color.parseColor("#33AE39"));
            }else {
                holder.tv_zhiding.setText("未回复");
                holder.tv_zhiding.setTextColor(Color.parseColor("#E58628"));
            }

            // create_time is in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic, so large values do not overflow int.
            holder.mTime.setText(DateFormatter.formatDateTimeChinese(dataBean.create_time * 1000L));
        }

        return convertView;
    }

    /**
     * Bound once for each inflated row in its constructor, then reused through the row's tag.
     */
    public static class ViewHolder {
        @BindView(R.id.title)
        public TextView mTitle;
        @BindView(R.id.tv_twotitle)
        public TextView tvTwotitle;

        @BindView(R.id.tv_zhiding)
        public TextView tv_zhiding;


        @BindView(R.id.iv_logo)
        public RoundImageView iv_logo;

        @BindView(R.id.time)
        public TextView mTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
