/*
 * Backs a list of category rows, each showing a CategoryBean's name and highlighted when its
 * ischoose flag is 1. The adapter keeps a reference to the caller's list rather than a copy, so
 * changes the caller makes to the list show after the view is redrawn. Row views are recycled
 * through a ViewHolder kept in each view's tag.
 */
package app.mall.address.adapter;

import com.calberel.app.R;
import app.resource.ids.DrawableRes;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.app.mall.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter{
	private List<CategoryBean> items = new ArrayList<CategoryBean>();
	private Context context;
	public CategoryAdapter(Context context,List<CategoryBean> items){
		this.items=items;
		this.context=context;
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
		// The row position doubles as the id, so an id follows the position and not the bean if
		// the list is reordered.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder =null;
		// Only a fresh row is inflated and searched with findViewById; a recycled convertView
		// already carries its holder in its tag.
		if(convertView==null){
			viewHolder = new ViewHolder();
			convertView= LayoutInflater.from(context).inflate(R.layout.titleitem, parent,false);
			viewHolder.title = (TextView)convertView.findViewById(ViewIds.title);
			viewHolder.itemBody = (RelativeLayout)convertView.findViewById(ViewIds.item_body);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		viewHolder.title.setText(items.get(position).getCategory_name());
		// Only ischoose == 1 counts as selected. Each branch sets the text colour, the body
		// background and the title background, so a recycled row never keeps the previous row's
		// style.
		if(items.get(position).getIschoose()==1){
			viewHolder.title.setTextColor(context.getResources().getColor(R.color.default_text_color));
			viewHolder.itemBody.setBackgroundColor(context.getResources().getColor(R.color.default_top_background_color));
			viewHolder.title.setBackgroundResource(DrawableRes.class_new_bg);
		}else{
			viewHolder.title.setTextColor(context.getResources().getColor(R.color.default_text_three_color));
			viewHolder.itemBody.setBackgroundColor(Color.TRANSPARENT);
			// Resource id 0 clears the title's background drawable.
			viewHolder.title.setBackgroundResource(0);
		}
		return convertView;
	}
	public class ViewHolder {
		private TextView title;
		private RelativeLayout itemBody;
	}
}
