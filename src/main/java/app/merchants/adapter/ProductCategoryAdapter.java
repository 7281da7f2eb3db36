/*
 * Shows product categories as a list of names. getView inflates productcategory_item only when no
 * recycled row is passed in, and keeps the name TextView in a ProductCategoryViewHolder stored as
 * the row's tag. On every call it writes the category name for the current position, so a reused
 * row never shows a stale name.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.ProductCategoryBean;

import com.calberel.app.R;
import app.res.ResourceIds;

import java.util.List;

public class ProductCategoryAdapter extends BaseAdapter{
	public List<ProductCategoryBean> categories;
	public Context context;
	public ProductCategoryAdapter(Context context,List<ProductCategoryBean> categories){
		this.categories = categories;
		this.context = context;
	}
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View conView, ViewGroup parent) {
		ProductCategoryViewHolder viewHolder = null;
		if (conView == null) {
			// 获取组件布局
			viewHolder = new ProductCategoryViewHolder();
			conView = LayoutInflater.from(context).inflate(R.layout.productcategory_item, parent, false);
			// 将组件引用，加入到缓冲类
			viewHolder.setNameView((TextView) conView.findViewById(ResourceIds.nameTextView));
			// 设置缓存
			conView.setTag(viewHolder);
		} else {
			// 取出布局
			viewHolder = (ProductCategoryViewHolder) conView.getTag();
		}
		ProductCategoryBean category = categories.get(position);

		viewHolder.getNameView().setText(category.getCname());
		return conView;
	}
	
	
	
	/**
	 * Holds the row's name view so reused rows skip findViewById. The setter returns the view it
	 * stored.
	 */
	public class ProductCategoryViewHolder{
		public TextView nameView;

		public TextView getNameView() {
			return nameView;
		}

		public TextView setNameView(TextView nameView) {
			this.nameView = nameView;
			return nameView;
		}
	}
}
