/*
 * Adapts a list of share-detail items, showing each item's main image with a mark for whether it
 * is selected. Rows are recycled through a ViewHolder stored in the view tag, and every bind sets
 * both images again.
 */
package app.shop.tbk.share;

import app.common.util.ImageLoadUtils;

import app.res.ids.DrawableIds;
import com.calberel.app.R;
import app.res.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.shop.app.taobaoke.malltab.bean.ShareDetailsBean;

import java.util.List;

public class ShareDetailsAdapter
		extends
		BaseAdapter {

  private
  Context context;
  private
  List<ShareDetailsBean> items;

  public
  ShareDetailsAdapter(Context context, List<ShareDetailsBean> items) {
    // Keeps the caller's list object itself, so toggling isSelect on an item shows after the
    // adapter is notified.
    this.items=items;
    this.context=context;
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
    // A row is inflated only when there is no recycled view; otherwise the holder stored in its
    // tag is reused.
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.sharedetails_item_tbk, parent, false);
      holder.setImage((ImageView) convertView.findViewById(ViewIds.imgImageView));
      holder.setSelectImage((ImageView) convertView.findViewById(ViewIds.selectImageView));
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    ShareDetailsBean item = items.get(position);
    // 主图
    ImageLoadUtils.loadImageWithSharedOptions(context, item.getImg(), holder.getImage());

    // Both branches set an icon, c1_tbk when selected and c2_tbk otherwise, so a recycled row
    // never keeps the mark from its previous item.
    holder.getSelectImage().setImageResource(item.isSelect() ? DrawableIds.c1_tbk : DrawableIds.c2_tbk);

    return convertView;
  }

  class ViewHolder {

    private
    ImageView image;
    private
    ImageView selectImage;

    public
    ImageView getImage() {
      return image;
    }

    public
    void setImage(ImageView image) {
      this.image=image;
    }

    public
    ImageView getSelectImage() {
      return selectImage;
    }

    public
    void setSelectImage(ImageView image) {
      selectImage=image;
    }

  }

}
