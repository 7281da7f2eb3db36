/*
 * Backs a grid of picked images for publishing, with a remove button on each image and a trailing
 * add tile. The caller supplies the list and two callbacks. The click listener goes only on the
 * add tile, while the remove listener gets the tapped image's position and leaves changing the
 * list to the caller. Web images load by URI, local ones show their bitmap, and the add tile hides
 * once the list holds maxCount entries.
 */
package app.skill.adapter;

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

public class SkillPublishImageAdapter extends BaseAdapter {
    /**
     * The default is replaced by the constructor's maxCount argument.
     */
    public int maxCount=3;//最多可添加的图片数
    public Context context;
    public OnRemoveListener removeListener;
    public View.OnClickListener clickListener;
    public List<LocalFile> images;

    /**
     * Receives the row position only; the adapter itself removes nothing from the list.
     */
    public interface OnRemoveListener{
        public void onRemove(Integer pos);
    }

    public SkillPublishImageAdapter(Context context, OnRemoveListener deleLister, View.OnClickListener clickListener, int maxCount, List<LocalFile> list) {
        this.context=context;
        this.removeListener=deleLister;
        this.clickListener=clickListener;
        this.maxCount= maxCount;
        images=list;
    }


    @Override
    public int getCount() {
        // 最后一项为添加按钮
        return images.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder viewHodler;
        if(convertView == null){
            convertView=LayoutInflater.from(context).inflate(R.layout.skill_publish_img_item, null);
            viewHodler = new ImageViewHolder();
            viewHodler.imageView=(ImageView)convertView.findViewById(R.id.image_iv);
            viewHodler.remove=(ImageButton) convertView.findViewById(R.id.remove_btn);
            convertView.setTag(viewHodler);
        }else{
            viewHodler = (ImageViewHolder) convertView.getTag();
        }
        // The listener is reattached on every bind, so a recycled button reports its current
        // position rather than the one it was first created for.
        viewHodler.remove.setOnClickListener(v -> {
            if(removeListener != null)
                removeListener.onRemove(position);
        });
        // Reset to visible first, because a recycled view may have been a hidden add tile.
        viewHodler.imageView.setVisibility(View.VISIBLE);
        if(position==images.size()){
            viewHodler.imageView.setImageResource(R.mipmap.skill_img_add);
            viewHodler.imageView.setOnClickListener(clickListener);
            viewHodler.remove.setVisibility(View.GONE);
            // 已达上限时隐藏添加按钮
            if(position==maxCount){
                viewHodler.imageView.setVisibility(View.GONE);
            }
        }else{
            viewHodler.remove.setVisibility(View.VISIBLE);
            // Clearing the listener stops a recycled add tile from still firing clickListener once
            // it shows an image.
            viewHodler.imageView.setOnClickListener(null);
            // ishttp picks the source: remote entries load from their original URI, while local
            // ones already hold a bitmap.
            if(images.get(position).ishttp()){
                ImageLoadUtils.loadBitmap(context,images.get(position).getOriginalUri(),viewHodler.imageView,null);
            }else{
                viewHodler.imageView.setImageBitmap(images.get(position).getBitmap());
            }

        }
        return convertView;
    }

    public class ImageViewHolder{
        public ImageView imageView;
        public ImageButton remove;
    }

}
