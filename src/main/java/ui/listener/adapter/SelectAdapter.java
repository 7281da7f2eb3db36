/*
 * Adapter that shows a list of SelectBean entries as single text rows, restyling each row on every
 * bind according to the bean's selected flag. Rows are recycled: a new row is inflated only when
 * no convertView is given, and its TextView is cached in a ViewHolder stored as the view's tag.
 */
package ui.listener.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calberel.app.R;
import app.res.ids.ViewIds;

import com.shop.app.taobaoke.commt.bean.SelectBean;

import java.util.List;

public class SelectAdapter extends BaseAdapter {

    private Context context;
	private List<SelectBean> items;
	
	

	public SelectAdapter(Context context, List<SelectBean> items) {
		this.items = items;
		this.context = context;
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
		// Ids are list positions, so they change when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.select_item_tbk, parent, false);
			holder.titleView = (TextView) convertView.findViewById(ViewIds.text1TextView);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SelectBean bean = items.get(position);
		// Both branches set background and text color, so a recycled row never keeps the previous
		// item's styling.
		if(bean.isSelect()){
			holder.titleView.setBackgroundResource(R.drawable.r_red_bg);
			holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			holder.titleView.setBackgroundResource(R.drawable.r_hui_bg);
			holder.titleView.setTextColor(context.getResources().getColor(R.color.default_text_two_color));
		}
		holder.titleView.setText(bean.getTitle());
		return convertView;
	}
	
	private class ViewHolder {
		private TextView titleView; //名称
	}
	
}
