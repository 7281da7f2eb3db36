/*
 * Lists map POI results as rows of name and address, reusing inflated rows through a holder kept
 * in each row's tag. selectedIndex marks one row by showing its distance view and hiding it on
 * every other row. setSelectedIndex only stores the index, so rows change only when getView runs
 * again.
 */
package poi;

import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class LocationPoiAdapter extends BaseAdapter {
    public Context context;
    public List<PoiInfo> pois;
    public LinearLayout container;
    /**
     * Defaults to 0, so the first row is marked until another index is set; an index outside the
     * list marks no row.
     */
    public int selectedIndex = 0;
    public LocationPoiAdapter(Context context, List<PoiInfo> pois) {
        super();
        this.context = context;
        this.pois = pois;
    }

    public void setSelectedIndex(int i){
        selectedIndex = i;
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem and getView still index pois and need a
        // non-null list.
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
        LocationPoiHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chatlocationpois_item, null);
            // Assigned only when a row is inflated, so it refers to the latest inflated row, not
            // the row for this position.
            container = (LinearLayout) convertView.findViewById(ViewIds.locationpois_linearlayout);
            holder = new LocationPoiHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (LocationPoiHolder) convertView.getTag();
        }
        PoiInfo info = pois.get(position);
        holder.nameView.setText(info.name);
        holder.addressView.setText(info.address);
        // The view is hidden first because a recycled row may still be VISIBLE from a previously
        // selected position.
        holder.distanceView.setVisibility(View.GONE);
        if(selectedIndex == position)
            holder.distanceView.setVisibility(View.VISIBLE);
        return convertView;
    }
    public class LocationPoiHolder {
        public TextView nameView;
        public TextView addressView;
        public TextView distanceView;
        public LocationPoiHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(ViewIds.locationpois_name);
            addressView = (TextView) convertView.findViewById(ViewIds.locationpois_address);
            distanceView = (TextView) convertView.findViewById(ViewIds.locationpois_dis);
        }
    }
}
