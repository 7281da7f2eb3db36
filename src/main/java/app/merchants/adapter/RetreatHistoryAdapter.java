/*
 * Renders a history of entries, each a RetreatHistoryBean with an avatar, name, time, HTML log
 * text and optional pictures. getView inflates retreathistory_item for new rows and caches five
 * child views in a RetreatHistoryViewHolder on the tag. It then rebinds all of them on each call,
 * so recycled rows show only the current entry. Pictures go into a nested grid through a fresh
 * RetreatHistoryImageAdapter, and tapping one opens the Photo activity at that picture.
 */
package app.merchants.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.RetreatHistoryBean;

import common.app.my.Photo;
import common.app.ui.view.NoScrollGridView;

import app.common.util.ImageLoadUtils;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.ui.callback.ResultCallback;

import java.util.List;

public class RetreatHistoryAdapter extends BaseAdapter {

	public List<RetreatHistoryBean> retreatHistories;
	public Context context;
	
	public RetreatHistoryAdapter(Context context,List<RetreatHistoryBean> retreatHistories){
		this.retreatHistories = retreatHistories;
		this.context = context;
	}

	@Override
	public int getCount() {
		return retreatHistories.size();
	}

	@Override
	public Object getItem(int position) {
		return retreatHistories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View conView, ViewGroup parent) {
		RetreatHistoryAdapter.RetreatHistoryViewHolder viewHolder = null;
		if (conView == null) {
			// 获取组件布局
			viewHolder = new RetreatHistoryAdapter.RetreatHistoryViewHolder();
			conView = LayoutInflater.from(context).inflate(R.layout.retreathistory_item, parent, false);
			
			viewHolder.setGridView((NoScrollGridView) conView.findViewById(ResourceIds.gridview));
			viewHolder.setIconView((ImageView) conView.findViewById(ResourceIds.iconImageView));
			viewHolder.setNameView((TextView) conView.findViewById(ResourceIds.nameTextView));
			viewHolder.setTimeView((TextView) conView.findViewById(ResourceIds.timeTextView));
			viewHolder.setDescView((TextView) conView.findViewById(ResourceIds.descTextView));
			// 设置缓存
			conView.setTag(viewHolder);

		} else {
			// 取出布局
			viewHolder = (RetreatHistoryAdapter.RetreatHistoryViewHolder) conView.getTag();
		}

        final RetreatHistoryBean history = retreatHistories.get(position);

        // Only a row with pictures gets a grid adapter and click listener; a row without pictures
        // has both cleared.
        if(history.getPics() != null){
            // A new image adapter is built on each bind, since the grid may be a recycled one
            // still showing another entry's pictures.
            viewHolder.getGridView().setAdapter(new RetreatHistoryImageAdapter(context,history.getPics()));
            viewHolder.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    //跳转到图片浏览页面
                    Intent intent = new Intent(context,Photo.class);
                    // The whole picture list and the tapped index are sent so the viewer can open
                    // at that picture and page through the rest.
                    intent.putExtra("images",history.getPics());
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.getGridView().setAdapter(null);
            viewHolder.getGridView().setOnItemClickListener(null);
        }
		ImageLoadUtils.loadImageWithSharedOptions(context,history.getAvatar(),viewHolder.getIconView());
		viewHolder.getNameView().setText(history.getName());
		// The time is shown as the bean already formats it; this adapter does no date handling.
		viewHolder.getTimeView().setText(history.getFormat_time());
		// Html.fromHtml turns the log string's markup into styled text instead of showing the tags
		// literally.
		viewHolder.getDescView().setText(Html.fromHtml(history.getLog_str()));
		 
		return conView;
	}

	/**
	 * Getter and setter pairs wrap each public view field. Setters return the view they store, so
	 * they can be used inline.
	 */
	public class RetreatHistoryViewHolder {
		public NoScrollGridView getGridView() {
			return gridView;
		}

		public NoScrollGridView setGridView(NoScrollGridView gridView) {
			this.gridView = gridView;
			return gridView;
		}

		public NoScrollGridView gridView;

		public ImageView getIconView() {
			return iconView;
		}

		public ImageView setIconView(ImageView iconView) {
			this.iconView = iconView;
			return iconView;
		}

		public ImageView iconView;     //用户头像

		public TextView getNameView() {
			return nameView;
		}

		public TextView setNameView(TextView nameView) {
			this.nameView = nameView;
			return nameView;
		}

		public TextView nameView;		//用户昵称

		public TextView getTimeView() {
			return timeView;
		}

		public TextView setTimeView(TextView timeView) {
			this.timeView = timeView;
			return timeView;
		}

		public TextView timeView;		//时间

		public TextView getDescView() {
			return descView;
		}

		public TextView setDescView(TextView descView) {
			this.descView = descView;
			return descView;
		}

		public TextView descView;		//描述

	}

	public void setNoticeListener(ResultCallback resultCallback) {

    }
}
