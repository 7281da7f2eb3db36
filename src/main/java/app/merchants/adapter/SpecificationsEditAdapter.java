/*
 * Lists specification groups, with each row showing a product name above a NoScrollGridView of
 * that group's fields. The grid is filled by a SpecificationsFieldAdapter built from the bean's
 * fields and the editable flag given at construction. Clicking the row's saoma view passes the row
 * position to the CommodityActionListener's onScrollEnd. The listener is read only at click time,
 * so setListener must be called before rows can be clicked.
 */
package app.merchants.adapter;

import com.calberel.app.R;
import app.res.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.SpecificationsEditBean;

import common.app.ui.view.NoScrollGridView;

import app.listener.CommodityActionListener;

import java.util.List;

public class SpecificationsEditAdapter extends BaseAdapter {
    private Context context;
    private List<SpecificationsEditBean> specifications;
    private boolean editable;
    /**
     * Stays null until setListener is called, and every saoma click dereferences it.
     */
    private CommodityActionListener listener;

    public void setListener(CommodityActionListener listener) {
        this.listener = listener;
    }

    public SpecificationsEditAdapter(Context context, List<SpecificationsEditBean> specifications, boolean editable) {
        this.specifications = specifications;
        // Fixed for the adapter's lifetime and handed to every nested field adapter, so all groups
        // are editable or none are.
        this.editable = editable;
        this.context = context;
    }

    @Override
    public int getCount() {
        return specifications.size();
    }

    @Override
    public Object getItem(int i) {
        return specifications.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.specificationsedit_item, viewGroup, false);
            holder.titleView = view.findViewById(ResourceIds.titleTextView);
            holder.gridView = view.findViewById(ResourceIds.gridview);
            holder.saomaView = view.findViewById(ResourceIds.saomaTextView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SpecificationsEditBean bean = specifications.get(position);

        // A new field adapter is built on every bind, even for a recycled row, so the grid always
        // shows the current bean's fields, at the cost of one allocation per bind.
        holder.gridView.setAdapter(new SpecificationsFieldAdapter(context, bean.getField(), editable));
        holder.titleView.setText(bean.getProduct_name());
        // The listener is replaced on each bind, so a reused row reports its current position, not
        // the one it was first created for.
        holder.saomaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onScrollEnd(position);
            }
        });
        return view;
    }

    static class ViewHolder {
        private TextView titleView;
        private NoScrollGridView gridView;
        private TextView saomaView;
    }
}
