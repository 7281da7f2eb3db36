/*
 * Feeds customer service contacts into a ListView-style widget, one row per bean. getView inflates
 * item_server only when no recycled view is offered, and keeps the bound views in a ViewHolder
 * stored as the row's tag. It then fills in name and logo and wires two buttons: one opens a chat
 * screen through ActivityRouter, and the other opens the phone dialer with the contact's mobile
 * number.
 */
package com.app.my.adapter;

import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.my.beans.CoustomerServiceBean;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.im.event.Chat;

import java.util.List;

public class MyServiceAdapter extends BaseAdapter {

    public List<CoustomerServiceBean> beans;
    public Context context;

    public MyServiceAdapter(Context context, List<CoustomerServiceBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_server, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CoustomerServiceBean bean = beans.get(position);
        // The in-app chat button is hidden on every bind, whatever the bean, so only the dial
        // button shows. Its click listener below is still set.
        viewHolder.customerCallPhone.setVisibility(View.GONE);
        viewHolder.customerName.setText(bean.getNickname());
        ImageLoadUtils.loadImageWithSharedOptions(context, bean.getLogo(), viewHolder.customerLogo);
        // Listeners are reassigned on every call, so a recycled row acts on the bean now at this
        // position, not the one it showed before.
        viewHolder.customerCallPhone.setOnClickListener(v -> {
            ActivityRouter.startPContentActivity(context, "messager.app.im.ui.fragment.conversion.ConversionFragment", new Chat(0, bean.getId(), bean.getNickname(), true));
        });
        viewHolder.customerCallPhoneSys.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // NEW_TASK is set because the context handed to the adapter need not be an Activity.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.customer_logo)
        public ImageView customerLogo;
        @BindView(R.id.customer_name)
        public TextView customerName;
        @BindView(R.id.customer_content)
        public TextView customerContent;
        @BindView(R.id.customer_call_phone_sys)
        public TextView customerCallPhoneSys;
        @BindView(R.id.customer_call_phone)
        public TextView customerCallPhone;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
