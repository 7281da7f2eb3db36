/*
 * Shows a grid of picked images followed by one add cell, up to maxCount images. Tapping the add
 * cell calls addClickListener. Each image cell's remove button passes its position to
 * removeListener, which must change the list and refresh the grid, because the adapter never
 * changes the list itself. Images marked as http are loaded from their original URI; all others
 * are set from their bitmap.
 */
package app.ui.adapter2;

import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.calberel.app.R;

import common.app.my.localalbum.bean.LocalFile;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    public Context context;
    /**
     * A value of zero or less means no limit, because getCount and getView check maxCount > 0
     * before applying it.
     */
    public int maxCount=4;
    public View.OnClickListener addClickListener;
    public List<LocalFile> images;
    public OnImageRemoveListener removeListener;
    public ImageGridAdapter(Context context,  OnImageRemoveListener removeListener,View.OnClickListener addClickListener ,int maxCount,List<LocalFile> images) {
        this.context = context;
        this.removeListener=removeListener;
        this.addClickListener=addClickListener;
        this.maxCount=maxCount;
        this.images=images;
    }

    // the extra last cell is the add button, dropped once maxCount is reached
    @Override
    public int getCount() {
        // For example, with maxCount 4: a null list gives 1 cell, two images give 3 cells, and
        // four images give exactly 4 cells with no add cell.
        if (images==null){
            return 1;
        }else{
            if((maxCount>0)&&(images.size()==maxCount)){
                return maxCount;
            }else {
                return images.size()+1;
            }

        }

    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers must read images from the list directly rather than through
        // getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageViewHolder viewHolder;
        if (convertView == null) {
           convertView = LayoutInflater.from(context).inflate(R.layout.bug_submit_img_item, null);
           viewHolder=new ImageViewHolder();
           viewHolder.imageView=(ImageView)convertView.findViewById(R.id.image_iv);
           viewHolder.removeButton=(ImageButton)convertView.findViewById(R.id.remove_btn);
           convertView.setTag(viewHolder);
        }else {
           viewHolder=(ImageViewHolder) convertView.getTag();
        }
        // Attached in every cell, including the add cell, where the button is hidden below and
        // cannot be tapped.
        viewHolder.removeButton.setOnClickListener(v -> {
            if (removeListener!=null){
                removeListener.onRemove(position);
            }
        });

        // The cell just past the last image is the add cell; with a null list, position 0 is that
        // cell.
        if(images==null||position==images.size()){
            viewHolder.imageView.setImageResource(R.mipmap.skill_img_add);
            viewHolder.imageView.setOnClickListener(addClickListener);
            viewHolder.removeButton.setVisibility(View.GONE);
            if ((maxCount>0)&&(position)==maxCount){
                viewHolder.imageView.setVisibility(View.GONE);
            }
        }else {
            viewHolder.removeButton.setVisibility(View.VISIBLE);
            // Clears the picker listener that a recycled add cell may still carry, so tapping an
            // image does not open the picker.
            viewHolder.imageView.setOnClickListener(null);
            // ishttp chooses between loading from the original URI and showing the in-memory
            // bitmap already held by the LocalFile.
            if (images.get(position).ishttp()){
                ImageLoadUtils.loadBitmap(context,images.get(position).getOriginalUri(),viewHolder.imageView,null);
            }else{
                viewHolder.imageView.setImageBitmap(images.get(position).getBitmap());
            }

        }
        return convertView;
    }
    public class ImageViewHolder{
        public ImageView imageView;
        public ImageButton removeButton;
    }
    public interface OnImageRemoveListener{
        void onRemove(int position);
    }
}
