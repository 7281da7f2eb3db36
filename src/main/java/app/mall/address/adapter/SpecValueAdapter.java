/*
 * Supplies the spec-value chips that ViewListBinder lays out in a CustomListView: the binder asks
 * getItemCount for the size and calls createItemView for each position, and each view is a text
 * chip whose background marks whether that value is chosen.
 */
package app.mall.address.adapter;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.app.mall.bean.ProductSpecBean;

import java.util.List;

public class SpecValueAdapter extends ViewListBinder{
	public Context context;
	public List<ProductSpecBean.SpecValueBean> specValues;
	public LayoutInflater inflater;
	public SpecValueAdapter(Context context, List<ProductSpecBean.SpecValueBean> specValues) {
		this.context = context;
		this.specValues = specValues;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return specValues.size();
	}


	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		SpecViewHolder holder = null;
		if (convertView == null) {
			holder = new SpecViewHolder();
			// Inflated without a parent, so the layout root's own layout parameters are not
			// applied here; the binder adds the view to the list afterwards.
			convertView = inflater.inflate(R.layout.adapter_sexangle_item_style, null);
			holder.valueText = (TextView) convertView.findViewById(ViewIds.adapter_text);
			convertView.setTag(holder);
		} else {
			holder = (SpecViewHolder) convertView.getTag();
		}
		// Only an ischoose of exactly 1 gets the selected background; 0 or any other value gets
		// the plain one.
		if (specValues.get(position).getIschoose()==1){
			holder.valueText.setBackgroundResource(R.drawable.xuanze_select_bg);
		}else{
			holder.valueText.setBackgroundResource(R.drawable.xuanze_bg);
		}
		String spec_value_name = specValues.get(position).getSpec_value_name();

		holder. valueText.setText(spec_value_name);
		return convertView;
	}
	public class SpecViewHolder {
		public TextView valueText;
	}
}
