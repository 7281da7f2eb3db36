/*
 * Binds a list of classification entries to rows showing a title, an arrow and, in edit mode, a
 * checkbox image, and reuses rows through a ViewHolder kept in each row's tag. Tapping the title
 * or the arrow reports the row position to the listener's onScrollStep. Tapping the checkbox flips
 * the entry's check flag and redraws the list. Callers set editMode directly and must call
 * setListener before any title or arrow tap, because the click handlers use the listener without a
 * null check.
 */
package app.merchants.classification.adapter;

import app.listener.CommodityActionListener;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.beans.ClassificationBean;

import java.util.List;

public class ClassificationAdapter extends BaseAdapter {

  /**
   * Read on every getView, so after changing it the caller needs notifyDataSetChanged for the
   * visible rows to show or hide the checkbox.
   */
  public boolean editMode = false;
  /**
   * Held by reference, so check flags flipped here are seen by whoever owns the list.
   */
  public List<ClassificationBean.ClassificationDataBean> items;
  public Context context;
  public CommodityActionListener listener;

  public ClassificationAdapter(Context context, List<ClassificationBean.ClassificationDataBean> items) {
    this.items = items;
    this.context = context;
  }

  public void setListener(CommodityActionListener listener) {
    this.listener = listener;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids follow list order rather than entries.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    // Only a fresh row is inflated and has its views looked up; a recycled row reuses the holder
    // stored in its tag, which is why setTag must follow the lookups.
    if (convertView == null) {
      viewHolder = new ViewHolder();
      convertView = LayoutInflater.from(context)
          .inflate(R.layout.classification_item, parent, false);
      viewHolder.titleView =  convertView.findViewById(ViewIds.titleTextView);
      viewHolder.goView =  convertView.findViewById(ViewIds.goImageView);
      viewHolder.deleteView =  convertView.findViewById(ViewIds.deleteImageView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    final ClassificationBean.ClassificationDataBean item = items.get(position);
    //处于编辑状态的时候设置不同的删除图片
    if (editMode){
      if (item.isCheck()){
        viewHolder.deleteView.setImageResource(R.drawable.checkbox_yes);
      }else {
        viewHolder.deleteView.setImageResource(R.drawable.checkbox_no);
      }
      viewHolder.deleteView.setVisibility(View.VISIBLE);
      //点击切换选中状态
      viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Flipping the flag alone would not repaint; notifyDataSetChanged re-runs getView, which
          // swaps the image between checkbox_yes and checkbox_no.
          item.setCheck(!item.isCheck());
          notifyDataSetChanged();
        }
      });
    }else {
      viewHolder.deleteView.setVisibility(View.GONE);
    }
    //标题设置
    viewHolder.titleView.setText(item.getCategory_name());
    //点击标题
    viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onScrollStep(position);
      }
    });
    //点击箭头
    viewHolder.goView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onScrollStep(position);
      }
    });
    return convertView;
  }

  public class ViewHolder {
    public TextView titleView;
    public ImageView goView;  //箭头
    public ImageView deleteView;
  }
}
