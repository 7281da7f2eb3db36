/*
 * Lists map POI results as rows of name and address, and hides the address line when it is null or
 * empty. Rows are recycled through a holder kept in each row's tag, so each getView call must
 * reset every field it changes, including visibility.
 */
package poi;

import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class OptionalAddressPoiAdapter extends BaseAdapter {
    public Context context;
    public List<PoiInfo> pois;
    public LinearLayout container;
    public OptionalAddressPoiAdapter(Context context, List<PoiInfo> pois) {
        super();
        this.context = context;
        this.pois = pois;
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
        OptionalAddressPoiHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.locationpois_item, null);
            // Reassigned on each fresh inflate, so it refers only to the latest inflated row.
            container = (LinearLayout) convertView.findViewById(ViewIds.locationpois_linearlayout);
            holder = new OptionalAddressPoiHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (OptionalAddressPoiHolder) convertView.getTag();
        }
        PoiInfo info = pois.get(position);
        holder.nameView.setText(info.name);
        holder.addressView.setText(info.address);
        // Both branches are needed: a recycled row whose address was hidden must be made visible
        // again for a POI that has an address.
        if (TextUtils.isEmpty(info.address)) {
            holder.addressView.setVisibility(View.GONE);
        } else {
            holder.addressView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    public class OptionalAddressPoiHolder {
        public TextView nameView;
        public TextView addressView;
        public TextView distanceView;
        /**
         * Caches the row's text views so that findViewById runs once per inflated row rather than
         * on every bind.
         */
        public OptionalAddressPoiHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(ViewIds.locationpois_name);
            addressView = (TextView) convertView.findViewById(ViewIds.locationpois_address);
            distanceView = (TextView) convertView.findViewById(ViewIds.locationpois_dis);
        }
    }
}
