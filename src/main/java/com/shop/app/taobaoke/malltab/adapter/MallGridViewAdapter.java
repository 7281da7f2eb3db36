/*
 * Adapts a list of nav entries to a grid. Each cell shows the entry's logo image, and tapping the
 * image opens the HomeListTbk screen with the entry's name as title and its link id as params.
 * Cells are recycled through a holder kept in the view's tag.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.res.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk;

import common.app.base.fragment.mall.model.NavBean;

import java.util.List;

public class MallGridViewAdapter extends BaseAdapter {

    public List<NavBean> navBeans;
    public Context context;
    /**
     * Holds the intent of the latest tap only; each click builds a new one.
     */
    public Intent clickIntent;

    public MallGridViewAdapter(Context context, List<NavBean> navBeans) {
        this.context = context;
        this.navBeans = navBeans;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new cell is inflated and given a holder once. Recycled cells reuse the holder from
        // their tag, so the tag must always be a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.mallgridview_item_tbk, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final NavBean navBean = navBeans.get(position);
        ImageLoadUtils.loadImageWithSharedOptions(context,navBean.getLogo(),viewHolder.imgImageView);
        // The listener is replaced on every bind, so a recycled cell opens the entry at its
        // current position, not the one it first showed.
        viewHolder.imgImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickIntent = new Intent(context, HomeListTbk.class);
                clickIntent.putExtra("title", navBean.getName());
                clickIntent.putExtra("fromActivity", "productlists");
                clickIntent.putExtra("params", navBean.getLink_objid());
                context.startActivity(clickIntent);
            }
        });
        return convertView;
    }

    /**
     * ViewHolder 设计模式减少findViewById方法查找方法提升listview的效率
     */
    public class ViewHolder {
        @BindView(ViewIds.imgImageView)
        public ImageView imgImageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
