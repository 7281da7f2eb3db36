/*
 * Feeds a ListView with industry rows from a replaceable list, inflating the shared pop-up row
 * layout once per recycled view and caching its children in a ViewHolder tag. Each bind sets the
 * row's name text and shows the check image only for entries whose chose flag is not zero.
 */
package app.mall.address.adapter;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.offlineshop.bean.IndustryBean;

import java.util.ArrayList;
import java.util.List;

public class IndustryAdapter extends BaseAdapter {
	public Context context;
	public List<IndustryBean> industries = new ArrayList<IndustryBean>();

	public IndustryAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so getCount and getView read whatever
	 * that list holds at the time they run.
	 */
	public void setIndustries(List<IndustryBean> industries) {
		this.industries = industries;
	}

	@Override
	public int getCount() {
		return industries.size();
	}

	@Override
	public Object getItem(int position) {
		return industries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shoplistpop_item, parent, false);
			holder.shopLayout = (LinearLayout) convertView.findViewById(ViewIds.dianpu);
			holder.nameText = (TextView) convertView.findViewById(ViewIds.shoplistpop_item_name);
			holder.chooseImage = (ImageView) convertView.findViewById(ViewIds.choose_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both branches set visibility because a recycled row keeps its old state; INVISIBLE,
		// unlike GONE, keeps the image's space in the row.
		if (industries.get(position).getChose() == 0) {
			holder.chooseImage.setVisibility(View.INVISIBLE);
		} else {
			holder.chooseImage.setVisibility(View.VISIBLE);
		}
		holder.nameText.setText(industries.get(position).getCategory_name());
		return convertView;
	}

	public class ViewHolder {
		public LinearLayout shopLayout;
		public TextView nameText;
		public ImageView chooseImage;
	}
}
