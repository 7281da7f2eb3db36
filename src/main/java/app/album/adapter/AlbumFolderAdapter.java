/*
 * Adapts a map from folder name to images into list rows, each showing a folder's name, its file
 * count and the first file's thumbnail. folderNames fixes the row order while albumMap supplies
 * each row's files. getCount uses albumMap's size, so the two collections must hold the same
 * folders. Rows reuse a ViewHolder kept in the view tag to avoid repeated view lookups.
 */
package app.album.adapter;

import com.calberel.app.R;
import app.core.ViewIds;
import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.app.my.localalbum.bean.LocalFile;

import java.util.List;
import java.util.Map;

public class AlbumFolderAdapter extends BaseAdapter {


    public Map<String, List<LocalFile>> albumMap;
    public List<String> folderNames;
    public Context context;

    public AlbumFolderAdapter(Context context, Map<String, List<LocalFile>> albumMap, List<String> folderNames) {
        this.albumMap = albumMap;
        this.context = context;
        this.folderNames = folderNames;
    }


    @Override
    public int getCount() {
        return albumMap.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }



    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled view without a tag is inflated afresh, so the holder cast below only runs on
        // views this adapter tagged.
        if (view == null || view.getTag() == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_albumfoler, null);
            holder.thumbnail = (ImageView)view. findViewById(ViewIds.imageView);
            holder.title = (TextView) view.findViewById(ViewIds.textview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // folderNames gives the order and albumMap the contents, so every name at a position must
        // be a key in albumMap, or files is null and size() throws.
        String folderName = folderNames.get(position);
        List<LocalFile> files = albumMap.get(folderName);
        // A folder named "Camera" holding 12 files shows the title "Camera(12)".
        holder.title.setText(folderName + "(" + files.size() + ")");
        // An empty list skips the image load, since get(0) would throw on it.
        if (files.size() > 0) {
            ImageLoadUtils.loadImageSimple(context, files.get(0).getThumbnailUri(), holder.thumbnail);
        }
        return view;
    }

    public class ViewHolder {
        public ImageView thumbnail;
        public TextView title;

    }
}
