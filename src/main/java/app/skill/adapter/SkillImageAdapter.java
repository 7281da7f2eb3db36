/*
 * Binds a list of image paths or URLs to rows that each show one image, loaded through
 * ImageLoadUtils with its shared options. The adapter keeps the caller's list by reference and
 * reads it on every call. Each bind reuses the holder from the view tag, forces the image to a
 * fixed height and then starts the load for that position.
 */
package app.skill.adapter;

import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calberel.app.R;

import java.util.List;

public class SkillImageAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<String> images;
    public Context context;

    public SkillImageAdapter(Context context, List<String> imgs) {
        this.images = imgs;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder viewHodler;
        if (convertView == null) {
            viewHodler = new ImageViewHolder();
            // Inflating against the parent without attaching lets the row's root take layout
            // params generated by the parent.
            convertView = inflater.inflate(R.layout.skill_center_img_item, parent, false);
            viewHodler.setImageView((ImageView)convertView.findViewById(R.id.img));
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ImageViewHolder) convertView.getTag();
        }

        // 固定图片高度为 100dp
        viewHodler.getImageView().setAdjustViewBounds(false);
        ViewGroup.LayoutParams layoutParams = viewHodler.getImageView().getLayoutParams();
        layoutParams.height = TimeFormatter.dpToPx(context,100.0F);
        viewHodler.getImageView().setLayoutParams(layoutParams);
        String resource = images.get(position);
        // The load is started on every bind, so a recycled view gets the image for its new
        // position rather than keeping the old one.
        ImageLoadUtils.loadImageWithSharedOptions(context,resource,viewHodler.getImageView());
        return convertView;
    }

    /**
     * Caches the row's image view so that rebinding does not search the view tree again.
     */
    public class ImageViewHolder {
        private ImageView imageView;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
    }
}
