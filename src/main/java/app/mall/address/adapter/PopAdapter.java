/*
 * Binds a list of pop-up options to the same row layout the industry list uses, reusing rows
 * through a tagged ViewHolder. A chose flag of zero draws the name in the default text colour with
 * the check image hidden; any other value uses the stress colour and shows the image.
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

import com.shop.app.mall.bean.POPBean;

import java.util.ArrayList;
import java.util.List;

public class PopAdapter extends BaseAdapter {
	public Context context;
	public List<POPBean> pops = new ArrayList<POPBean>();

	public PopAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Swaps in the caller's list reference; the adapter reads it live in getCount and getView.
	 */
	public void setPops(List<POPBean> pops) {
		this.pops = pops;
	}

	@Override
	public int getCount() {
		return pops.size();
	}

	@Override
	public Object getItem(int position) {
		return pops.get(position);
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
		// Colour and visibility are both reset on every bind so a recycled row that was once
		// chosen does not keep its highlight; for example a row reused from position 2 (chose 1)
		// for position 5 (chose 0) turns back to the default colour with the image hidden.
		if (pops.get(position).getChose() == 0) {
			holder.nameText.setTextColor(context.getResources().getColor(R.color.default_text_color));
			holder.chooseImage.setVisibility(View.INVISIBLE);
		} else {
			holder.nameText.setTextColor(context.getResources().getColor(R.color.default_stress_color));
			holder.chooseImage.setVisibility(View.VISIBLE);
		}
		holder.nameText.setText(pops.get(position).getName());
		return convertView;
	}

	public class ViewHolder {
		public LinearLayout shopLayout;
		public TextView nameText;
		public ImageView chooseImage;
	}
}
