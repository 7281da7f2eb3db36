/*
 * Shows a list of video entries as RecyclerView rows, each with a thumbnail, a name and a play
 * button. The constructor keeps the caller's list and an inflater. onCreateViewHolder inflates one
 * row, and its ViewHolder binds the row's views through ButterKnife. onBindViewHolder then fills
 * those views from the entry at the given position. Tapping play only shows a debounced toast
 * message.
 */
package com.shop.app.base.fragment.mall.adapter.videos;

import app.update.util.ToastUtil;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;

import common.app.base.view.RoundImageView;

import java.util.List;

public class VideosRecyleViewAdapter extends RecyclerView.Adapter<VideosRecyleViewAdapter.ViewHolder> {


    public Context context;
    public LayoutInflater inflater;
    public List<HotActiveVideoBean.VideosBean.ListBeanXX> videos;

    /**
     * The list reference is stored as given, so later changes the caller makes to it show up on
     * the next count or bind; a null list fails in getItemCount.
     */
    public VideosRecyleViewAdapter(Context context,List<HotActiveVideoBean.VideosBean.ListBeanXX> data) {
        this.context = context;
        this.videos = data;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        HotActiveVideoBean.VideosBean.ListBeanXX bean = videos.get(position);
        ImageLoadUtils.loadImageWithSharedOptions(context, bean.getVideo_image(), viewHolder.mVideoImg);
        viewHolder.mVideoName.setText(bean.getNickname());
        // A new listener is set on every bind, replacing the one left from the row's previous
        // entry when the holder is recycled.
        viewHolder.mPlayBtn.setOnClickListener(v -> ToastUtil.showDebounced(context.getString(ResourceIds.shop_string_25)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it here; the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.fd_videos_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These ids must match the ids used in the generated binding.
         */
        @BindView(R.id.video_img)
        public RoundImageView mVideoImg;
        @BindView(R.id.play_btn)
        public RelativeLayout mPlayBtn;
        @BindView(R.id.video_name)
        public TextView mVideoName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView, so each field is usable as soon as
            // the holder is constructed.
            ButterKnife.bind(this, itemView);
        }
    }
}
