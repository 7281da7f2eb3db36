/*
 * Shows a list of image URLs, one ImageView per row, with each image loaded through
 * ImageLoadUtils. The fullWidth flag is fixed when the adapter is constructed: when it is true,
 * every row's image is stretched to the parent's width with a height taken from the dp_150
 * dimension. When it is false, the layout params from the row layout are left untouched.
 */
package app.ui.adapter2;

import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calberel.app.R;

import java.util.List;

/**
 * 朋友圈图片适配器
 */
public class FriendCircleImageAdapter extends BaseAdapter{

    public List<String> imageUrls;
    public Context context;
    /**
     * Fixed for the adapter's lifetime, so every row gets the same sizing.
     */
    public boolean fullWidth;
    public FriendCircleImageAdapter(Context context,List<String> imageUrls,boolean fullWidth) {
        this.imageUrls = imageUrls;
        this.context = context;
        this.fullWidth = fullWidth;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder h = null;
        // Inflates and caches the image view only when no reused view is given.
        if (convertView == null) {
            h = new ImageHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.friendcircleimg_item,parent,false);
            h.setImageView((ImageView)convertView.findViewById(R.id.img));
            convertView.setTag(h);
        }else {
            h = (ImageHolder)convertView.getTag();
        }
        // The params are changed on the image's existing LayoutParams object and then set back on
        // the view. getDimension returns pixels as a float and the cast drops the fraction, so
        // 412.5 becomes 412.
        if (fullWidth) { //需要宽度全屏
            ViewGroup.LayoutParams params = h.getImageView().getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int)context.getResources().getDimension(R.dimen.dp_150);
            h.getImageView().setLayoutParams(params);
        }
        // Runs after sizing, so the loader works with the final layout params.
        ImageLoadUtils.loadImage(context,imageUrls.get(position),h.getImageView());
        return convertView;
    }

    /**
     * Caches the single image view for reused rows.
     */
    public class ImageHolder{
        public ImageView imageView;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
    }

}
