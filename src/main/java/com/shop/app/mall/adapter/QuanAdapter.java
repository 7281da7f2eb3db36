/*
 * Lists QuanBean entries through a BaseAdapter, with each row showing the limit amount text and a
 * check box. Row views are recycled through a ViewHolder kept in the view's tag. Tapping a check
 * box makes that entry the single checked one in the whole list, then redraws every row from the
 * beans' check flags.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.QuanBean;

import java.util.ArrayList;
import java.util.List;

public class QuanAdapter extends BaseAdapter {

    public Context context;
    /**
     * Starts empty so getCount is 0 until setQuans replaces the list. setQuans does not notify the
     * view.
     */
    public List<QuanBean> quans = new ArrayList<>();

    public QuanAdapter(Context context) {
        this.context = context;
    }

    public void setQuans(List<QuanBean> quans) {
        this.quans = quans;
    }

    @Override
    public int getCount() {
        return quans.size();
    }

    @Override
    public Object getItem(int position) {
        return quans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_quan, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final QuanBean itemBean = quans.get(position);
        holder.tvName.setText(itemBean.getLimit_amount_str());

        holder.cbCheck.setChecked(itemBean.isCheck());
        // This is a click listener, not a change listener, so the setChecked call above during
        // binding never triggers it.
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with three entries and position 2 tapped, entry 2 becomes checked and
                // entries 0 and 1 are cleared, even if entry 2 was already checked.
                quans.get(position).setCheck(true);
                for (int i = 0; i < quans.size(); i++) {
                    if (i != position) {
                        quans.get(i).setCheck(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public class ViewHolder {
        @BindView(ViewIds.tvName)
        public TextView tvName;
        @BindView(ViewIds.cbCheck)
        public CheckBox cbCheck;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
