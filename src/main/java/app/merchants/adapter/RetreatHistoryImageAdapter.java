/*
 * Shows a list of image strings as image rows, handing each string to ImageLoadUtils together with
 * the row's ImageView. Rows are inflated once and then recycled through a holder kept in the
 * view's tag. The list is stored as passed in, so later changes to it appear after
 * notifyDataSetChanged.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.common.util.ImageLoadUtils;
import com.calberel.app.R;
import app.res.ResourceIds;

import java.util.List;

public class RetreatHistoryImageAdapter extends BaseAdapter {

    private Context mContext;
    private RetreatImageViewHolder mHolder;
    private List<String> mImgList;

    public RetreatHistoryImageAdapter(Context mContext,List<String> mImgList) {
        this.mImgList=mImgList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mImgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // Inflation and view lookup happen only for new rows; recycled rows reuse the ImageView
        // cached in the holder tag.
        if(convertView==null)
        {
            mHolder = new RetreatImageViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.retreathistoryimg_item,parent,false);
            mHolder.setImageView((ImageView) view.findViewById(ResourceIds.img));
            view.setTag(mHolder);
        }
        else
        {
            mHolder = (RetreatImageViewHolder) convertView.getTag();
            view = convertView;
        }
        // Loading is requested on every bind, including for recycled rows, so each bind asks for
        // the image at the current position.
        ImageLoadUtils.loadImageWithSharedOptions(mContext,mImgList.get(position), mHolder.getImageView());
        return view;
    }

    class RetreatImageViewHolder
    {
        private ImageView imageView;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
    }

}
