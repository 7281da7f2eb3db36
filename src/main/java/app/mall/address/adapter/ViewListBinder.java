/*
 * Builds a CustomListView's children by hand rather than through an adapter: subclasses override
 * getItemCount and createItemView, and bindListView clears the list, adds one view per item in
 * index order, then attaches click and long-click handlers to those children. Listeners are kept
 * in fields so a later bind or attach reapplies them.
 */
package app.mall.address.adapter;

import app.mall.callbacks.ItemClickListener;
import app.mall.callbacks.LongClickListener;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.ui.view.CustomListView;

public class ViewListBinder {
	public View convertView;
	public ViewGroup container;
	public String tag = ViewListBinder.class.getSimpleName();
	public CustomListView listView;
	public ItemClickListener clickListener;
	public LongClickListener longClickListener;
	/**
	 * 绑定ListView之前，需要生成控件
	 */
	public final void populateViews() {
		listView.removeAllViews();
		for (int i = 0; i < getItemCount(); i++) {
			// The same convertView field is passed for every position, so a subclass that inflates
			// when it is null gets a fresh view per item.
			View item = createItemView(i, convertView, container);
			listView.addView(item, i);
		}
	}
	/**
	 * 绑定ListView之后，需要添加控件
	 */
	public void attach() {
		// Needs listView set by an earlier bindListView, since it rebinds that same list after
		// switching the static add-child mode.
		CustomListView.setAddChildType(true);
		bindListView(listView);
	}
	/**
	 * 绑定方法
	 * @param listView 要绑定的ListView
	 */
	public void bindListView(CustomListView listView) {
		this.listView = listView;
		listView.removeAllViews();
		populateViews();//生成视图
		// Listeners go on after populateViews because they are set only on children present now;
		// rows added later would have none.
		setOnItemClickListener(clickListener);
		setOnItemLongClickListener(longClickListener);
	}
	public void setOnItemClickListener(final ItemClickListener listener) {
		clickListener = listener;
		for (int i = 0; i < listView.getChildCount(); i++) {
			final int index = i;
			listView.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.i(tag, "当前Item的值 : " + index);
					// The parent argument is always null here and the last argument is the item
					// count, not an id.
					listener.onItemClick(null, v, index, getItemCount());
				}
			});
		}
	}
	public void setOnItemLongClickListener(final LongClickListener listener) {
		longClickListener = listener;
		for (int i = 0; i < listView.getChildCount(); i++) {
			final int index = i;
			listView.getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (listener != null) {
						listener.onItemLongClick(null, v, index, getItemCount());
					}
					// Returns true even with no listener, so the long press is consumed and no
					// click follows it.
					return true;
				}
			});
		}
	}
	
	/**
	 * 需要实现
	 */
	public int getItemCount() {
		return 0;
	}
	/**
	 * 需要实现
	 */
	public View createItemView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
