/*
 * Binds product reviews to list rows. Each row is inflated once and paired with a holder that
 * keeps its child views. The row is refilled from the review at its position whenever it is shown
 * or recycled. A row shows an avatar, star rating, date, text, an optional follow-up review with
 * its own time and pictures, and an optional merchant reply. Tapping a picture in either grid
 * measures where each picture sits on screen and opens the photo viewer with the image list, the
 * tapped index and those positions.
 */
package com.shop.app.mall.fragment;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import com.store.mall.ui.detail.ProductImageAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.ProductCommandBean;

import common.app.my.Photo;
import common.app.my.beans.LocationBean;
import common.app.my.view.CircularImage;
import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EvaluateAdapter extends BaseAdapter {
    public Context context;
    public List<ProductCommandBean> commands = new ArrayList<>();
    /**
     * Shared by every grid click listener: each click clears it and refills it with the on-screen
     * bounds of the tapped grid's cells.
     */
    public List<LocationBean> locations=new ArrayList<>();

    public EvaluateAdapter(Context context) {
        this.context = context;
        // Starts as an immutable empty list, so the count is zero until setCommands supplies data.
        this.commands = Collections.emptyList();
    }

    public void setCommands(List<ProductCommandBean> commands) {
        // Keeps the caller's list by reference. Nothing here notifies the list view, so new rows
        // appear only after a data-change notification.
        this.commands = commands;
    }

    @Override
    public int getCount() {
        return this.commands.size();
    }

    @Override
    public Object getItem(int position) {
        return this.commands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no row can be reused, so one is inflated and its holder stored
        // as the view's tag. A recycled row gets its holder back from that tag and still shows the
        // previous review until it is refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_evaluate, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ProductCommandBean bean = this.commands.get(position);
        viewHolder.command = bean;
        viewHolder.stars1.setStarMark(this.commands.get(position).getMs_lev());
        ImageLoadUtils.loadImageWithSharedOptions(this.context, bean.getLogo(), viewHolder.userLogo);
        // times are delivered in seconds; append "000" to get milliseconds
        viewHolder.commandTime.setText(formatTime(bean.getW_time() + "000"));
        // Null nickname and follow-up text become empty strings, so the checks below need no null
        // tests.
        String userName = bean.getNickname()==null?"":bean.getNickname();
        String zhuimsg =bean.getZhui_content()==null?"": bean.getZhui_content();

        // Visibility is set on both paths because a recycled row keeps whatever the previous
        // review left.
        if(!"".equals(zhuimsg)){
            viewHolder.businessRespodRel.setVisibility(View.VISIBLE);
            viewHolder.tv_zhuitime.setText(formatTime(bean.getZhui_time() + "000"));
            viewHolder.zhuipin.setText(bean.getZhui_content());
        }else {
            viewHolder.businessRespodRel.setVisibility(View.GONE);
        }
        if(bean.getReply()!=null&&bean.getReply().length()>0) {
            viewHolder.businessRespod.setVisibility(View.VISIBLE);
            // Three leading tabs indent the reply, with the label from resources placed between
            // the tabs and the reply text.
            SpannableString span = new SpannableString("\t\t\t" + context.getString(ResourceIds.shang_hui) + bean.getReply());
            // Colors characters 0 to 7, which are the three tabs and the next five characters. If
            // the label is shorter than five characters, the color runs into the reply text.
            span.setSpan(new ForegroundColorSpan(0xFF4C6786), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.businessRespod.setText(span);
        }else {
            viewHolder.businessRespod.setVisibility(View.GONE);
        }
        // A review whose private flag is 1 shows a resource string instead of the nickname.
        if (this.commands.get(position).getIs_private() == 1) {
            userName = this.context.getString(ResourceIds.mall_166);
        }
        viewHolder.commandUsername.setText(userName);
        viewHolder.commandContent.setText(this.commands.get(position).getComments());
        // Picture fields are comma-separated. split drops trailing empty pieces, so a value made
        // only of commas yields zero entries and skips the grid block below.
        String[] imgs = this.commands.get(position).getPic().split(",");
        String[] zhuiimgs = this.commands.get(position).getZhui_img().split(",");
        if (imgs.length > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                // Keeps only pieces longer than four characters. For "a.jpg,,b" the list is just
                // "a.jpg".
                if (imgs[i].length() > 4) {
                    list.add(imgs[i]);
                }
            }
            viewHolder.commandImgs.setAdapter(new ProductImageAdapter(this.context, list));
            // Each grid's listener holds the same filtered list its adapter shows, so the tapped
            // position indexes that list.
            viewHolder.commandImgs.setOnItemClickListener(new GridItemClickListener(viewHolder.commandImgs,list));
        }
        if (zhuiimgs.length > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < zhuiimgs.length; i++) {
                if (zhuiimgs[i].length() > 4) {
                    list.add(zhuiimgs[i]);
                }
            }
            viewHolder.commandZhuiImgs.setAdapter(new ProductImageAdapter(this.context, list));
            viewHolder.commandZhuiImgs.setOnItemClickListener(new GridItemClickListener(viewHolder.commandZhuiImgs,list));
        }
        return convertView;
    }

    /**
     * Parses the text as milliseconds since the epoch and formats it in the device's default time
     * zone. Text that is not a whole number makes the Long constructor throw
     * NumberFormatException. For a stored 12, "12" + "000" gives 12000 ms.
     */
    public static String formatTime(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long longTime = new Long(time);
        return dateFormat.format(new Date(longTime));
    }
    public  class GridItemClickListener implements AdapterView.OnItemClickListener {
        public NoScrollGridView gridView;
        public List<String> images;

        public GridItemClickListener(NoScrollGridView gridView,List<String>images) {
            this.gridView = gridView;
            this.images=images;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            locations.clear();
            int childCount=images.size();
            // Takes coordinates and size from the grid child at each image index, so entry i of
            // the bounds list matches image i.
            for (int i=0;i<childCount;i++){
                LocationBean location=new LocationBean();
                int[] loc=new int[2];
                View v=gridView.getChildAt(i);
                v.getLocationOnScreen(loc);
                location.setLocationX(loc[0]);
                location.setLocationY(loc[1]);
                location.setWidth(v.getWidth());
                location.setHeight(v.getHeight());
                locations.add(location);
            }
            // The viewer gets the images, the tapped index and the bounds under the keys "images",
            // "position" and "locationlist".
            Intent intent=new Intent(context, Photo.class);
            intent.putExtra("images",(ArrayList)images);
            intent.putExtra("position",position);
            Bundle bundle=new Bundle();
            bundle.putSerializable("locationlist",(Serializable)locations);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Runs after ButterKnife has filled the annotated fields, so the stars exist here. It
            // keeps a row's rating from being changed by touch.
            this.stars1.setReadOnly(true);
        }

        @BindView(R.id.user_logo)
        public CircularImage userLogo;
        @BindView(R.id.command_username)
        public TextView commandUsername;
        @BindView(R.id.command_time)
        public TextView commandTime;
        @BindView(R.id.stars1)
        public Stars stars1;
        @BindView(R.id.command_content)
        public TextView commandContent;
        @BindView(R.id.business_respond)
        public TextView businessRespod;
        @BindView(R.id.zhuipin)
        public TextView zhuipin;
        @BindView(R.id.business_respond_rel)
        public RelativeLayout businessRespodRel;
        @BindView(R.id.commandzhui_imgs)
        public NoScrollGridView commandZhuiImgs;
        @BindView(R.id.tv_zhuitime)
        public TextView tv_zhuitime;
        @BindView(R.id.command_imgs)
        public NoScrollGridView commandImgs;
        public ProductCommandBean command;

    }
}
