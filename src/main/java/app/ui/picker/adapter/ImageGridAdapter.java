/*
 * Backs a grid of up to nine picked images that ends in an add-picture tile while there is room.
 * Each file position loads that file's original URI into the cell, and the position just after the
 * last file shows the add icon.
 */
package app.ui.picker.adapter;

import app.common.util.ImageLoadUtils;
import app.common.util.DebugLog;
import app.core.DrawableIds;
import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import common.app.my.localalbum.bean.LocalFile;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {



    @Override
    public long getItemId(int position) {
        return 0;
    }

    public List<LocalFile> files;
    public Context context;


    public ImageGridAdapter(Context context, List<LocalFile> imageContents) {
        this.files = imageContents;
        this.context = context;
    }


    @Override
    public int getCount() {
        // Nine files fill the grid, so no add tile is counted. Below that, one extra cell is
        // added: 3 files give 4 cells, and position 3 is the add tile.
        if (files.size() == 9) {
            return 9;
        }
        return (files.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers can't get a file back through the adapter.
        return null;
    }

    /**
     * ListView Item设置
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageViewHolder imageViewHolder;

        // A new cell is inflated only when there is no recycled view; a recycled one already holds
        // its ImageViewHolder as its tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_published_grida, parent, false);

            imageViewHolder = new ImageViewHolder();

            imageViewHolder.imageView = (ImageView) convertView.findViewById(ViewIds.item_grida_image);
            convertView.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) convertView.getTag();
        }


        // The position equal to files.size() is the extra cell from getCount, so it shows the add
        // icon in place of a picture.
        if (position == files.size()) {
            ImageLoadUtils.loadResourceImage(context, DrawableIds.icon_addpic_unfocused, imageViewHolder.imageView);
            if (position == 9) {
                imageViewHolder.imageView.setVisibility(View.GONE);
            }

        } else {
            DebugLog.logDebug("zzz", "加载图片地址" + files.get(position).getOriginalUri());
            ImageLoadUtils.loadImageSimple(context, files.get(position).getOriginalUri(), imageViewHolder.imageView);
        }

        return convertView;
    }


    public class ImageViewHolder {
        public ImageView imageView;

    }
}
