/*
 * Adapts a list of description images for a list view, sizing each row's ImageView before loading
 * its picture. The height is the image's own height multiplied by ratio divided by the image
 * width. Rows are recycled through a ViewHolder kept in the view tag.
 */
package app.shop.tbk.share;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.res.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shop.app.taobaoke.malltab.bean.YunDuodetailsDescBean;

import java.util.List;

public class ImageListAdapter
		extends
		BaseAdapter {

  private
  Context context;
  private
  List<YunDuodetailsDescBean.ImgList> items;
  /**
   * Dividend of the scale; scale equals this value divided by an image's width.
   */
  private
  float ratio;

  public
  ImageListAdapter(Context context,
                   List<YunDuodetailsDescBean.ImgList> items,
                   float ratio) {
    // Keeps the caller's list object itself, so later changes to that list show up after the
    // adapter is notified.
    this.items=items;
    this.context=context;
    this.ratio=ratio;
  }

  @Override
  public
  int getCount() {
    return items.size();
  }

  @Override
  public
  Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public
  long getItemId(int position) {
    return position;
  }

  @Override
  public
  View getView(int position,
               View convertView,
               ViewGroup parent) {
    ViewHolder holder;
    // A new row is inflated only when there is no recycled view; otherwise the holder stored in
    // its tag is reused.
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.yunduodetailsdesc_item_tbk, parent, false);
      holder.setImage((ImageView) convertView.findViewById(ViewIds.img));
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    YunDuodetailsDescBean.ImgList item = items.get(position);
    // The cast requires the ImageView's parent in the row layout to be a LinearLayout.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getImage().getLayoutParams();
    // With ratio 720, width 360 and height 500, scale is 2 and the height becomes 1000.
    float scale = ratio / item.getWidth();
    if (scale > 1) {
      params.height = (int) (scale * item.getHeight());
    } else {
      // Height minus (1 - scale) times height equals scale times height, so ratio 360, width 720
      // and height 500 give 250.
      float value = (1 - scale) * item.getHeight();
      params.height = (int) (item.getHeight() - value);
    }
    holder.getImage().setLayoutParams(params);
    // The image is loaded after the height is set, so each recycled row gets its new size first.
    ImageLoadUtils.loadImageWithSharedOptions(context, item.getImgUrl(), holder.getImage());

    return convertView;
  }

  class ViewHolder {

    private
    ImageView image;

    public
    ImageView getImage() {
      return image;
    }

    public
    void setImage(ImageView image) {
      this.image=image;
    }

  }

}
