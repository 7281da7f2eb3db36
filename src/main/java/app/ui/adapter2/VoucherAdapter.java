/*
 * Supplies rows for a list of strings, each row being the shoppingvouchersfragment1_item layout
 * inflated once and reused afterwards. The tag holder has no fields and getView writes nothing
 * into the row, so the strings decide only how many rows appear.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calberel.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券适配器
 */
public class VoucherAdapter extends BaseAdapter {

    /**
     * The empty list set here is always replaced by the constructor argument.
     */
    public List<String> items = new ArrayList<>();
    public Context context;

    public VoucherAdapter(Context context, List<String> items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherHolder h = null;
        // Inflates only when there is no view to reuse; a reused view's tag is cast back to
        // VoucherHolder.
        if (convertView == null) {
            h = new VoucherHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shoppingvouchersfragment1_item,parent,false);
            convertView.setTag(h);
        }else {
            h = (VoucherHolder)convertView.getTag();
        }

        return convertView;
    }

    public class VoucherHolder{

    }

}
