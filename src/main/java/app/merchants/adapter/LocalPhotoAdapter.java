/*
 * Feeds a photo-picking grid. Each chosen LocalFile becomes a cell showing its image, followed by
 * one add-picture cell until the list reaches maxCount. getCount and getView both read the files
 * list the caller passed in.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import common.app.my.localalbum.bean.LocalFile;

import app.common.util.ImageLoadUtils;
import app.res.DrawableIds;
import com.calberel.app.R;
import app.res.ResourceIds;

import java.util.List;

public class LocalPhotoAdapter extends BaseAdapter {
	public List<LocalFile> files;
	public Context context;
	public int maxCount = 9;
	public LocalPhotoAdapter(Context context,List<LocalFile> files){
		this.files = files;
		this.context = context;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	@Override
	public int getCount() {
		// With maxCount 9, three files give 4 cells: three photos plus the add cell at position 3.
		// Nine files give exactly 9 cells, so the add cell drops out.
		if(files.size() == maxCount)
			return maxCount;
		else
			return files.size() + 1;
	}

	/**
	 * Always returns null, and getItemId always returns 0, so callers read files directly.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoGridViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_published_grida,parent,false);
			holder = new PhotoGridViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(ResourceIds.item_grida_image);
			convertView.setTag(holder);
		} else {
			holder = (PhotoGridViewHolder) convertView.getTag();
		}
		if(position == files.size()){
			ImageLoadUtils.loadResourceImage(context,DrawableIds.icon_addpic_unfocused,holder.imageView);
			if(position == maxCount){
				holder.imageView.setVisibility(View.GONE);
			}
		}else{
			ImageLoadUtils.loadImage(context, files.get(position).getOriginalUri(), holder.imageView);
		}

		return convertView;
	}

	public class PhotoGridViewHolder {
		public ImageView imageView;
	}
}
