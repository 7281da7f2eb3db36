/*
 * Binds order products to selectable rows showing a radio button, name, price and image, and
 * reuses inflated rows through a ViewHolder kept in each view's tag. The checked row comes only
 * from selectedPosition, and a tap passes that row's position to itemClickListener. Nothing here
 * changes selectedPosition, so the owner must update it and refresh the list.
 */
package app.adapter;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;

import app.resource.ids.ViewIds;
import app.listener.CommodityActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.shop.app.pojo.Order;

import java.util.List;

/**
 * 适配器
 */
public class EvaluateItemAdapter extends BaseAdapter {
    /**
     * Read directly by getCount, getItem and getView, so it must be non-null; the caller's list is
     * held by reference, not copied.
     */
    public List<Order.OrderProduct> products;
    public Context context;
    //定义当前选择的位置
    public int selectedPosition = 0;

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public CommodityActionListener itemClickListener;

    public EvaluateItemAdapter(Context context, List<Order.OrderProduct> products){
        this.products = products;
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder vh;
        if (view != null) {
            vh = (ViewHolder) view.getTag();
        } else {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.evaluate_item, parent, false);
            vh.item = (LinearLayout) view.findViewById(ViewIds.item);
            vh.radioButton = view.findViewById(ViewIds.radioButton);
            vh.name = view.findViewById(ViewIds.name);
            vh.image = view.findViewById(ViewIds.img);
            vh.price = view.findViewById(ViewIds.price);
            view.setTag(vh);

        }

        // The checked state is set on every bind because a recycled row keeps the state of the
        // item it last showed.
        if (selectedPosition == position ) {
            //给选中的设置为true
            vh.radioButton.setChecked(true);
        } else {//其他默认为false
            vh.radioButton.setChecked(false);
        }

        // A new listener is attached on each bind so that a recycled row reports its current
        // position, not an earlier one.
        vh.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onScrollStart(position);
            }
        });

        vh.name.setText(products.get(position).productName);
        vh.price.setText(products.get(position).sellPrice);
        String image = products.get(position).image;

        ImageLoadUtils.loadImageWithSharedOptions(context, image, vh.image);

        return view;
    }

    public static class ViewHolder {
        public LinearLayout item;
        public RadioButton radioButton;
        public TextView name;
        public ImageView image;
        public TextView price;
    }
}
