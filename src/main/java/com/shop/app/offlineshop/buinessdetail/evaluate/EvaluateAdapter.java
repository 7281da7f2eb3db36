/*
 * Binds each shop review to an item_evaluate row. A row shows the avatar, star level, time, a name
 * or anonymous label, the text, an optional merchant reply and an optional follow-up with its own
 * time and pictures. Rows are recycled through ViewHolder, so each optional part is shown or
 * hidden explicitly on every bind. Both picture grids get an EvaluateImageAdapter and a
 * PhotoClickListener, which records the screen bounds of the grid cells and opens the Photo screen
 * at the tapped picture.
 */
package com.shop.app.offlineshop.buinessdetail.evaluate;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;
import app.product.evaluate.EvaluateImageAdapter;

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

import com.shop.app.offlineshop.bean.OfflineShopCommandBean;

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


    public List<OfflineShopCommandBean> items = new ArrayList<>();
    public Context context;
    /**
     * Shared by every PhotoClickListener of this adapter; each click clears it and refills it
     * before starting Photo.
     */
    public List<LocationBean> locations = new ArrayList<LocationBean>();


    public EvaluateAdapter(Context context) {
        this.context = context;
        // Replaces the field's ArrayList with an immutable empty list, so getCount is 0 until
        // setItems is called.
        this.items = Collections.emptyList();
    }

    public void setItems(List<OfflineShopCommandBean> items) {
        // Keeps the caller's list by reference; the caller must call notifyDataSetChanged
        // afterwards.
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and stores its holder as the tag; a recycled row reuses
        // the holder, so every field below must be set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bean = items.get(position);
        holder.stars1.setStarMark(items.get(position).getMs_lev());
        ImageLoadUtils.loadImageWithSharedOptions(context, holder.bean.getLogo(), holder.userLogo);
        // The stored time is in seconds, and "000" turns it into milliseconds, e.g. 1500000000
        // becomes 1500000000000.
        holder.commandTime.setText(formatTime(holder.bean.getW_time() + "000"));
        String userName = holder.bean.getNickname() == null ? "" : holder.bean.getNickname();
        String zhuitime = holder.bean.getZhui_content() == null ? "" : holder.bean.getZhui_content();
        // The follow-up block is shown only when getZhui_content is non-null and non-empty;
        // otherwise the whole block is hidden.
        if ("".equals(zhuitime)) {
            holder.businessRespodRel.setVisibility(View.GONE);
        } else {
            holder.businessRespodRel.setVisibility(View.VISIBLE);
            holder.tv_zhuitime.setText(formatTime(holder.bean.getZhui_time() + "000"));
            holder.zhuipin.setText(holder.bean.getZhui_content());
        }
        if (holder.bean.getReply() != null && holder.bean.getReply().length() > 0) {
            holder.businessRespod.setVisibility(View.VISIBLE);
            // Three tab characters indent the label, then the reply follows directly after it.
            SpannableString sp = new SpannableString("\t\t\t" + context.getString(ResourceIds.shang_hui) + holder.bean.getReply());
            // Colours the first 8 characters with a fixed ARGB value: the three tabs plus the
            // first five characters of the label text.
            sp.setSpan(new ForegroundColorSpan(-11769978), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.businessRespod.setText(sp);
        } else {
            holder.businessRespod.setVisibility(View.GONE);
        }
        int is_private = items.get(position).getIs_private();
        if (is_private == 1) {// 1 为匿名，0 不匿名
            userName = context.getString(ResourceIds.mall_166);
        }
        holder.commandUsername.setText(userName);
        holder.commandContent.setText(items.get(position).getComments());
        // split always returns at least one element, so both blocks below run on every bind and
        // replace the grid adapters of a recycled row.
        String[] photoImg = items.get(position).getPic().split(",");
        String[] photoImgZhui = items.get(position).getZhui_img().split(",");

        if (photoImg.length > 0) {
            List<String> paths = new ArrayList<String>();
            for (int image = 0; image < photoImg.length; image++) {
                // Drops entries of 4 characters or fewer. For example, "a1.jpg,,b2.png" splits
                // into three parts, and only the two file names are kept.
                if (photoImg[image].length() > 4) {
                    paths.add(photoImg[image]);
                }
            }
            holder.commandImgs.setAdapter(new EvaluateImageAdapter(context, paths));
            holder.commandImgs.setOnItemClickListener(new PhotoClickListener(holder.commandImgs, paths));
        }
        if (photoImgZhui.length > 0) {
            List<String> paths = new ArrayList<String>();
            for (int image = 0; image < photoImgZhui.length; image++) {
                if (photoImgZhui[image].length() > 4) {
                    paths.add(photoImgZhui[image]);
                }
            }
            holder.commandZhuiImgs.setAdapter(new EvaluateImageAdapter(context, paths));
            holder.commandZhuiImgs.setOnItemClickListener(new PhotoClickListener(holder.commandZhuiImgs, paths));
        }
        return convertView;
    }

    @SuppressWarnings("SimpleDateFormat")
    public static String formatTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 这个是你要转成后的时间的格式
        // Parses the whole string as a number of milliseconds; a non-numeric string makes this
        // throw NumberFormatException.
        Long wtime = new Long(time);
        return sdf.format(new Date(wtime));
    }

    /***
     * ListView控件引用类
     *
     */
    public class ViewHolder {
        public OfflineShopCommandBean bean;

        @BindView(ViewIds.user_logo)
        public CircularImage userLogo;
        @BindView(ViewIds.command_username)
        public TextView commandUsername;
        @BindView(ViewIds.command_time)
        public TextView commandTime;
        @BindView(ViewIds.stars1)
        public Stars stars1;
        @BindView(ViewIds.command_content)
        public TextView commandContent;
        @BindView(ViewIds.command_imgs)
        public NoScrollGridView commandImgs;
        @BindView(ViewIds.business_respond)
        public TextView businessRespod;
        @BindView(ViewIds.zhuipin)
        public TextView zhuipin;
        @BindView(ViewIds.business_respond_rel)
        public RelativeLayout businessRespodRel;
        @BindView(ViewIds.commandzhui_imgs)
        public NoScrollGridView commandZhuiImgs;
        @BindView(ViewIds.tv_zhuitime)
        public TextView tv_zhuitime;

        /**
         * ButterKnife fills every view field before stars1 is used, and the star widget is made
         * read-only so the rating only displays.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            stars1.setReadOnly(true);
        }
    }

    /**
     * Opens the Photo screen for one grid. It passes the image list, the tapped index and each
     * cell's on-screen position and size.
     */
    public class PhotoClickListener implements AdapterView.OnItemClickListener {

        public NoScrollGridView gridView;
        public List<String> imageUrls;

        public PhotoClickListener(NoScrollGridView gridView, List<String> imageUrls) {
            this.gridView = gridView;
            this.imageUrls = imageUrls;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Each click rebuilds the shared list, so it holds only this grid's cells.
            locations.clear();
            int len = imageUrls.size();
            // Reads one grid child per image URL, in URL order, so the entry at index i matches
            // imageUrls at index i.
            for (int i = 0; i < len; i++) {
                LocationBean location = new LocationBean();
                int[] loc = new int[2];
                View v = gridView.getChildAt(i);
                v.getLocationOnScreen(loc);
                location.setLocationX(loc[0]);
                location.setLocationY(loc[1]);
                location.setWidth(v.getWidth());
                location.setHeight(v.getHeight());
                locations.add(location);
            }
            Intent it = new Intent(context, Photo.class);
            it.putExtra("images", (ArrayList) imageUrls);
            // position is the index of the tapped cell within paths, after short entries have been
            // removed.
            it.putExtra("position", position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("locationlist", (Serializable) locations);
            it.putExtras(bundle);
            context.startActivity(it);
        }
    }
}
