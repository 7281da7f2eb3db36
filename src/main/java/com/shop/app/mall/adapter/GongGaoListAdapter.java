/*
 * Shows a list of notices, each with a title, a subtitle, a pinned marker, an optional image and a
 * formatted time. getView inflates a row and its ViewHolder once, stores the holder in the row's
 * tag and reuses both for later positions. Each bind overwrites every view from the bean, so
 * nothing from an earlier position stays; a null bean skips the fill and leaves the reused row's
 * content as it was.
 */
package com.shop.app.mall.adapter;

import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.view.RoundImageView;

import java.util.List;

public class GongGaoListAdapter extends BaseAdapter {

    /**
     * Read directly by getCount, getItem and getView; the list is not copied.
     */
    public List<NoticeBean.DataBean> notices;
    public LayoutInflater inflater;
    public Context context;
    public GongGaoListAdapter(Context context, List<NoticeBean.DataBean> notices) {
        this.context = context;
        this.notices = notices;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gonggao_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NoticeBean.DataBean bean = notices.get(position);
        if (bean != null) {
            viewHolder.mTitle.setText(bean.getTitle());
            viewHolder.tvTwotitle.setText(bean.two_title);
            // Only is_top equal to 1 shows the marker; both branches set visibility, so a reused
            // row never keeps the previous notice's state.
            if (bean.is_top==1){
                viewHolder.tv_zhiding.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_zhiding.setVisibility(View.GONE);
            }
            // An image is requested only for a non-empty URL. With no URL, the image view is
            // cleared.
            if (!TextUtils.isEmpty(bean.image)){
                ImageLoadUtils.loadImage(context,bean.image,viewHolder.iv_logo);
            }else {
                viewHolder.iv_logo.setImageDrawable(null);
            }
            // w_time is in seconds; multiplying by 1000L turns it into milliseconds in long
            // arithmetic, for example 1000 seconds becoming 1,000,000 ms.
            viewHolder.mTime.setText(DateFormatter.formatDate(bean.getW_time() * 1000L));
        }
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind through GongGaoListAdapter$ViewHolder_ViewBinding;
     * every listed id must exist in the row layout.
     */
    public static class ViewHolder {
        @BindView(ViewIds.title)
        public TextView mTitle;
        @BindView(ViewIds.tv_twotitle)
        public TextView tvTwotitle;
        @BindView(ViewIds.tv_zhiding)
        public TextView tv_zhiding;
        @BindView(ViewIds.iv_logo)
        public RoundImageView iv_logo;
        @BindView(ViewIds.time)
        public TextView mTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
