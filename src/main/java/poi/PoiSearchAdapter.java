/*
 * Binds map POI search results to rows showing name and address, reusing inflated rows through a
 * holder stored in each row's tag. getCount treats a null list as empty, while getItem and getView
 * index the list directly.
 */
package poi;

import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {
	public Context context;
	public List<PoiInfo> pois;

	public PoiSearchAdapter(Context context, List<PoiInfo> pois) {
		super();
		this.context = context;
		this.pois = pois;
	}

	@Override
	public int getCount() {
		if (pois == null) {
			return 0;
		} else {
			return pois.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return pois.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoiSearchHolder holder = null;
		// A new row is inflated only when no recycled view is offered; a recycled row keeps its
		// holder in the tag, so findViewById runs once per row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.poisearch_item, null);
			holder = new PoiSearchHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (PoiSearchHolder) convertView.getTag();
		}

		// Both text fields are rewritten on every call, so a recycled row never shows the previous
		// position's values.
		PoiInfo info = pois.get(position);
		holder.nameView.setText(info.name);
		holder.addressView.setText(info.address);
		return convertView;
	}
	
	public class PoiSearchHolder {
		public TextView nameView;
		public TextView addressView;
		public TextView distanceView;
		/**
		 * distanceView is cached along with name and address, but getView writes only the name and
		 * address.
		 */
		public PoiSearchHolder(View convertView) {
			nameView = (TextView) convertView.findViewById(ViewIds.poisearch_name);
			addressView = (TextView) convertView.findViewById(ViewIds.poisearch_address);
			distanceView = (TextView) convertView.findViewById(ViewIds.poisearch_distance);
		}
	}
}
