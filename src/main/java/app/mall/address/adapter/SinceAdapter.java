/*
 * Shows each SinceBean as a row of name, full address and phone number, reusing inflated rows
 * through a tagged ViewHolder; the list passed to the constructor is read directly on every bind.
 */
package app.mall.address.adapter;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.mall.bean.SinceBean;

import java.util.List;

public class SinceAdapter extends BaseAdapter {

    public List<SinceBean> sinces;
    public Context context;

    public SinceAdapter(Context context, List<SinceBean> list) {
        sinces = list;
        this.context = context;
    }

    public int getCount() {
        return sinces.size();
    }

    public Object getItem(int position) {
        return sinces.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.since_item, parent, false);
            holder.nameText = (TextView) convertView.findViewById(ViewIds.nameTextView);
            holder.addressText = (TextView) convertView.findViewById(ViewIds.dizhiTextView);
            holder.mobileText = (TextView) convertView.findViewById(ViewIds.mobileTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SinceBean bean = sinces.get(position);
        holder.nameText.setText(bean.getName());
        // The address line is the localized address label followed by five parts joined with
        // hyphens in fixed order: province, city, county, town, address; e.g. parts A, B, C, D, E
        // give the label then A-B-C-D-E. Every part is appended even when empty, leaving adjacent
        // hyphens.
        holder.addressText.setText(context.getString(ResourceIds.address) + bean.getProvince() + "-" + bean.getCity() + "-" + bean.getCounty() + "-" + bean.getTown() + "-" + bean.getAddress());
        // The phone value is appended straight after a localized label string, with no separator
        // added here.
        holder.mobileText.setText(context.getString(ResourceIds.mall_96) + bean.getMobile());

        return convertView;
    }

    public class ViewHolder {
        public TextView nameText;
        public TextView addressText;
        public TextView mobileText;

    }
}
