/*
 * Supplies list rows for team members held in a list the caller owns. getView reuses a recycled
 * row's holder from its tag, or inflates a new row and binds a ViewHolder. It then fills the logo,
 * display name, phone and time from the bean at that position. The list is kept by reference, so
 * items the caller adds show up once notifyDataSetChanged runs.
 */
package com.cyrevel.myteam;

import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrevel.bean.Myteambean;
import com.calberel.app.R;

import common.app.base.view.RoundImageView;

import java.util.List;

public class JdMyteamAdapter extends BaseAdapter {
    public Context context;
    /**
     * Kept by reference: MyTeamActivity passes its own dataList and appends to it, so count and
     * items follow that list.
     */
    public List<Myteambean.ListBean.DataBean> dataList;

    public JdMyteamAdapter(Context context, List<Myteambean.ListBean.DataBean> dataList){
        this.context=context;
        this.dataList=dataList;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes when rows are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag, set below when it was first
        // inflated, so the view lookups are skipped.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_myteam_jd, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        Myteambean.ListBean.DataBean bean = dataList.get(position);
        ImageLoadUtils.loadImage(context, bean.logo, viewHolder.icLogo);
        String name = bean.nickname;
        // An empty or null nickname falls back to username, the same rule MyTeamActivity uses for
        // the name it passes on click.
        if (TextUtils.isEmpty(name)) {
            name = bean.username;
        }
        viewHolder.tvName.setText(name);
        viewHolder.tv_phone.setText("手机号："+bean.mobile);

        // w_time is in seconds; the formatter expects milliseconds
        viewHolder.tvTime.setText(DateFormatter.formatDateTimeSeconds(bean.w_time * 1000L));
        return convertView;
    }
    public static class ViewHolder {
        @BindView(R.id.ic_logo)
        public RoundImageView icLogo;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_phone)
        public TextView tv_phone;
        @BindView(R.id.item_body)
        public LinearLayout itemBody;
        /**
         * ButterKnife fills the annotated fields through JdMyteamAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
