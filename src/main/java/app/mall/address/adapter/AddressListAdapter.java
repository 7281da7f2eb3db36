/*
 * Binds a list of addresses to an AdapterView, one row per entry. Rows are recycled: a freshly
 * inflated row stores a holder of its child views as its tag, and later calls reuse that holder.
 * Each row shows the name, the mobile number, and the area followed by the detail in parentheses.
 * Its checkbox is ticked only when the address id equals the selected id. A separator view and a
 * choice layout are shown only for addresses whose default flag is 1.
 */
package app.mall.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import common.app.pojo.Address;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    private List<Address> addresses;
    private Context context;
    /**
     * Id of the address whose checkbox is ticked; when it is null or empty, no row is ticked.
     */
    private String selectedId;

    public AddressListAdapter(Context context, List<Address> addresses, String selectedId) {
        this.addresses = addresses;
        this.context = context;
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        AddressViewHolder holder ;
        // Only a fresh row inflates the layout and looks up its children; a recycled row reads the
        // cached holder from its tag instead.
        if (convertView == null) {
            holder = new AddressViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.choiceaddress_item, viewGroup, false);

            holder.nameView = (TextView)convertView.findViewById(ViewIds.name);
            holder.mobileView = (TextView)convertView.findViewById(ViewIds.mobile);
            holder.areaView = (TextView)convertView.findViewById(ViewIds.area);
            holder.xianView = convertView.findViewById(ViewIds.xian);
            holder.chooseLayout= (LinearLayout)convertView.findViewById(ViewIds.xuanze);
            holder.defaultCheckBox= (CheckBox)convertView.findViewById(ViewIds.default_adrr);

            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder)convertView.getTag();
        }

        Address address = addresses.get(i);
        holder.nameView.setText(address.getName());
        holder.mobileView.setText(address.getMobile());
        // For example, area "X" with detail "Y" shows "X(Y)"; string concatenation turns a null
        // detail into "null".
        holder.areaView.setText(address.getArea()+"("+address.getDetail()+")");
        // Both branches set the checkbox, because a recycled row still holds the previous row's
        // state.
        if (!TextUtils.isEmpty(selectedId) && address.getId().equals(selectedId)) {
            holder.defaultCheckBox.setChecked(true);
        } else {
            holder.defaultCheckBox.setChecked(false);
        }

        // Any flag value other than 1 hides both views; setting them in both branches resets
        // recycled rows.
        if(address.getIs_default()==1){
            holder.xianView.setVisibility(View.VISIBLE);
            holder.chooseLayout.setVisibility(View.VISIBLE);
        }else {
            holder.xianView.setVisibility(View.GONE);
            holder.chooseLayout.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Cached child views of one row, kept as the row's tag.
     */
    private class AddressViewHolder {
        private TextView nameView;
        private TextView mobileView;
        private TextView areaView;
        private View xianView;
        private LinearLayout chooseLayout;
        private CheckBox defaultCheckBox;

    }


}
