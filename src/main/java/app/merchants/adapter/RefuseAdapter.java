/*
 * Lists selectable reasons, each a RefuseBean with a text and a selected flag. getView inflates
 * companies_item for new rows, caches the name and checkbox views in a RefuseViewHolder on the row
 * tag, then binds the bean at the current position. Selection is held in the beans and this
 * adapter only reads isSelect, so whoever toggles it must redraw the list to show the change.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.RefuseBean;

import com.calberel.app.R;
import app.res.ResourceIds;

import java.util.List;

public class RefuseAdapter extends BaseAdapter{
	public List<RefuseBean> refuses;
	public Context context;
	public RefuseAdapter(Context context,List<RefuseBean> refuses){
		this.refuses = refuses;
		this.context = context;
	}
	@Override
	public int getCount() {
		return refuses.size();
	}

	@Override
	public Object getItem(int position) {
		return refuses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View conView, ViewGroup parent) {
		RefuseViewHolder viewHolder = null;
		if (conView == null) {
			// 获取组件布局
			viewHolder = new RefuseViewHolder();
			conView = LayoutInflater.from(context).inflate(R.layout.companies_item, parent, false);
			// 将组件引用，加入到缓冲类
			viewHolder.setNameView((TextView) conView.findViewById(ResourceIds.nameTextView));
			viewHolder.setSelectView((ImageView) conView.findViewById(ResourceIds.selectImageView));
			// 设置缓存
			conView.setTag(viewHolder);
		} else {
			// 取出布局
			viewHolder = (RefuseViewHolder) conView.getTag();
		}
		RefuseBean refuse = refuses.get(position);
		// Both branches set the checkbox image, because a recycled row would otherwise keep the
		// previous row's tick.
		if(refuse.isSelect()){
			viewHolder.getSelectView().setImageResource(R.drawable.checkbox_yes);
		}else{
			viewHolder.getSelectView().setImageResource(R.drawable.checkbox_no);
		}
		viewHolder.getNameView().setText(refuse.getItem());
		return conView;
	}
	/**
	 * Caches the two child views found once at inflation. Each setter returns the view it was
	 * given.
	 */
	public class RefuseViewHolder{
		public TextView nameView;

        public TextView getNameView() {
            return nameView;
        }

        public TextView setNameView(TextView nameView) {
            this.nameView = nameView;
            return nameView;
        }

        public ImageView selectView;

        public ImageView getSelectView() {
            return selectView;
        }

        public ImageView setSelectView(ImageView selectView) {
            this.selectView = selectView;
            return selectView;
        }
	}
}
