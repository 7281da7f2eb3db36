/*
 * Binds a list of commodity beans to list rows in one of two layouts, chosen for the whole list by
 * the editMode flag: a detail row with edit and delete actions, or a selection row with a
 * checkbox. getView inflates a layout only when no recycled view is given, caches its child views
 * in a matching holder stored as the view tag, then fills the holder from the bean at that
 * position. Clicks and checkbox changes are passed to the CommodityActionListener with the row
 * position. Checkbox changes are also written back into the bean's select flag, so selection
 * survives scrolling and view reuse.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.listener.CommodityActionListener;

import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentDataBean;

import java.util.List;

public class CommodityManagementAdapter2 extends BaseAdapter {
    /**
     * Stored by reference, not copied; count and row contents are read from it on every call, so
     * callers that change it must call notifyDataSetChanged.
     */
    public List<CommodityManagementFragmentDataBean> commodities;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Every row click handler calls this without a null check, so setListener must be called
     * before any row can be clicked.
     */
    public CommodityActionListener listener;

    /**
     * Defaults to true, so the list starts with detail rows (view type 0) until setEditMode(false)
     * is called.
     */
    public boolean editMode = true;

    public CommodityManagementAdapter2(Context context, List<CommodityManagementFragmentDataBean> commodities) {
        this.commodities = commodities;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * notifyDataSetChanged makes the list ask for view types again and rebind every visible row in
     * the new layout.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setListener(CommodityActionListener listener) {
        this.listener = listener;
    }


    @Override
    public int getCount() {
        return commodities.size();
    }

    @Override
    public Object getItem(int i) {
        return commodities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it follows the slot and not the commodity when the list
        // is reordered.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values returned by getItemViewType (0 and 1), or the list cannot keep a
        // separate recycle pool for each layout.
        return 2;
    }

    // 0: row with edit/delete actions, 1: row with a selection checkbox
    @Override
    public int getItemViewType(int position) {
        // Depends only on editMode and never on position, so every row has the same type at any
        // one time.
        if (editMode) return 0;
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Exactly one of these two holders is set in each call, the one matching type; the switch
        // below reads only that one.
        DetailViewHolder holder = null;
        SelectViewHolder selectHolder = null;
        final int type = getItemViewType(position);

        if (convertView == null) {
            if(type == 0) {
                convertView = inflater.inflate(R.layout.commoditymanagementfragment1_item, parent, false);
                holder = new DetailViewHolder();
                DetailViewHolder.setImage(holder,(ImageView) convertView.findViewById(ResourceIds.imgImageView)) ;
                DetailViewHolder.setName(holder,(TextView) convertView.findViewById(ResourceIds.nameTextView)) ;
                DetailViewHolder.setMoney(holder,(TextView) convertView.findViewById(ResourceIds.moneyTextView)) ;
                DetailViewHolder.setSold(holder,(TextView) convertView.findViewById(ResourceIds.yishouTextView)) ;
                DetailViewHolder.setStock(holder,(TextView) convertView.findViewById(ResourceIds.kucunTextView)) ;
                DetailViewHolder.setTime(holder,(TextView) convertView.findViewById(ResourceIds.timeTextView)) ;
                DetailViewHolder.setEditLayout(holder,(LinearLayout) convertView.findViewById(ResourceIds.bianjiLinearLayout)) ;
                DetailViewHolder.setDeleteLayout(holder,(LinearLayout) convertView.findViewById(ResourceIds.deleteLinearLayout)) ;
                DetailViewHolder.setShareLayout(holder,(LinearLayout) convertView.findViewById(ResourceIds.fenxaingLinearLayout)) ;
                DetailViewHolder.setOffShelf(holder, (TextView) convertView.findViewById(ResourceIds.yixiajia));
                convertView.setTag(holder);
            }
            else if(type == 1) {
                convertView = inflater.inflate(R.layout.commoditymanagementfragment_item, parent, false);
                selectHolder = new SelectViewHolder();
                SelectViewHolder.setImage(selectHolder,(ImageView) convertView.findViewById(ResourceIds.imgImageView)) ;
                SelectViewHolder.setName(selectHolder,(TextView) convertView.findViewById(ResourceIds.nameTextView)) ;
                SelectViewHolder.setMoney(selectHolder,(TextView) convertView.findViewById(ResourceIds.moneyTextView)) ;
                SelectViewHolder.setSold(selectHolder,(TextView) convertView.findViewById(ResourceIds.yishouTextView)) ;
                SelectViewHolder.setStock(selectHolder,(TextView) convertView.findViewById(ResourceIds.kucunTextView)) ;
                SelectViewHolder.setCheckBox(selectHolder,(CheckBox) convertView.findViewById(ResourceIds.selectCheckBox)) ;
                convertView.setTag(selectHolder);
            }
        } else {
            // The list only passes a convertView of the same view type, so the tag is the holder
            // class that matches the type.
            if(type == 0)
                holder = (DetailViewHolder) convertView.getTag();
            else if(type == 1)
                selectHolder = (SelectViewHolder)convertView.getTag();

        }
        final CommodityManagementFragmentDataBean commodity = commodities
                .get(position);

switch (type){
    case 0:
        // Every field is set again on each call, because a recycled view still shows the previous
        // commodity's data.
        ImageLoadUtils.loadImageWithSharedOptions(context, commodity.getImage(),  DetailViewHolder.getImage(holder));
        DetailViewHolder.getName(holder).setText(commodity.getProduct_name());
        // The price is joined to the currency sign as it is; a sell price of 12.5 shows as
        // "¥12.5".
        DetailViewHolder.getMoney(holder).setText("¥" + commodity.getSell_price());
        // The label string and the count are joined with no separator; the label resource must
        // supply any spacing.
        DetailViewHolder.getSold(holder).setText(context.getString(ResourceIds2.app_string_230) + commodity.getSell_num());
        DetailViewHolder.getStock(holder).setText(context.getString(ResourceIds2.app_string_kucun) + commodity.getStock_num());
        DetailViewHolder.getTime(holder).setText(TimeFormatter.formatTime(commodity.getW_time()));

        DetailViewHolder.getEditLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The closure captures this call's position, and each rebind replaces the
                // listener, so a recycled row reports its current position.
                listener.onScrollStart(position);
            }
        });
        DetailViewHolder.getDeleteLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onScrollEnd(position);
            }
        });

        // Every detail row hides the share action and shows the off-shelf label, whatever the bean
        // holds.
        DetailViewHolder.getShareLayout(holder).setVisibility(View.GONE);
        DetailViewHolder.getOffShelfView(holder).setVisibility(View.VISIBLE);

        break;
    case 1:
        ImageLoadUtils.loadImageWithSharedOptions(context, commodity.getImage(), SelectViewHolder.getImage(selectHolder));
        SelectViewHolder.getName(selectHolder).setText(commodity.getProduct_name());
        SelectViewHolder.getMoney(selectHolder).setText("¥" + commodity.getSell_price());
        SelectViewHolder.getSold(selectHolder).setText(context.getString(ResourceIds2.app_string_230) + commodity.getSell_num());
        SelectViewHolder.getStock(selectHolder).setText(context.getString(ResourceIds2.app_string_kucun) + commodity.getStock_num());
        // The old listener is removed first, so that setChecked on a recycled view does not fire
        // the previous row's listener. That listener would write this state into a different
        // commodity and notify the listener with a stale position.
        SelectViewHolder.getCheckBox(selectHolder).setOnCheckedChangeListener(null);
        SelectViewHolder.getCheckBox(selectHolder).setChecked(commodity.isSelect());
        SelectViewHolder.getCheckBox(selectHolder).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Stores the choice in the bean, because the view is reused and getView restores
                // the box from isSelect on the next bind.
                commodity.setSelect(isChecked);
                listener.onScrollStep(position);
            }
        });
        break;
}

        return convertView;
    }


    /**
     * Caches the child views of the detail layout so that findViewById runs once per inflated
     * view; it is reached through the static accessors that take the holder as their first
     * argument.
     */
    public class DetailViewHolder {
        public TextView name;
        public TextView money;
        public TextView sold;
        public TextView stock;
        public TextView time;
        public ImageView image;
        public TextView offShelfView;

        public static TextView getSold(DetailViewHolder me) {
            return me.sold;
        }

        public static ImageView getImage(DetailViewHolder me) {
            return me.image;
        }

        public static TextView getOffShelfView(DetailViewHolder me) {
            return me.offShelfView;
        }

        public static TextView setOffShelf(DetailViewHolder me, TextView offShelfView) {
            me.offShelfView = offShelfView;
            return offShelfView;
        }

        public static ImageView setImage(DetailViewHolder me, ImageView image) {
            me.image = image;
            return image;
        }

        public static TextView setName(DetailViewHolder me, TextView name) {
            me.name = name;
            return name;
        }

        public static TextView getName(DetailViewHolder me) {
            return me.name;
        }

        public static TextView getMoney(DetailViewHolder me) {
            return me.money;
        }

        public static TextView setMoney(DetailViewHolder me, TextView money) {
            me.money = money;
            return money;
        }

        public static TextView setSold(DetailViewHolder me, TextView sold) {
            me.sold = sold;
            return sold;
        }

        public static TextView getStock(DetailViewHolder me) {
            return me.stock;
        }

        public static TextView setStock(DetailViewHolder me, TextView stock) {
            me.stock = stock;
            return stock;
        }

        public static TextView setTime(DetailViewHolder me, TextView time) {
            me.time = time;
            return time;
        }

        public static TextView getTime(DetailViewHolder me) {
            return me.time;
        }

        public static LinearLayout getEditLayout(DetailViewHolder me) {
            return me.editLayout;
        }

        public static LinearLayout setEditLayout(DetailViewHolder me, LinearLayout editLayout) {
            me.editLayout = editLayout;
            return editLayout;
        }

        public static LinearLayout setDeleteLayout(DetailViewHolder me, LinearLayout deleteLayout) {
            me.deleteLayout = deleteLayout;
            return deleteLayout;
        }

        public static LinearLayout getDeleteLayout(DetailViewHolder me) {
            return me.deleteLayout;
        }

        public static LinearLayout getShareLayout(DetailViewHolder me) {
            return me.shareLayout;
        }

        public static LinearLayout setShareLayout(DetailViewHolder me, LinearLayout shareLayout) {
            me.shareLayout = shareLayout;
            return shareLayout;
        }

        public LinearLayout editLayout;
        public LinearLayout deleteLayout;
        public LinearLayout shareLayout;
    }
    /**
     * Caches the child views of the selection layout; it has no time, action or off-shelf views.
     */
    public class SelectViewHolder {
        public TextView name;
        public TextView money;
        public TextView sold;
        public TextView stock;
        public CheckBox checkBox;
        public ImageView image;

        public static TextView getStock(SelectViewHolder me) {
            return me.stock;
        }

        public static ImageView getImage(SelectViewHolder me) {
            return me.image;
        }

        public static ImageView setImage(SelectViewHolder me, ImageView image) {
            me.image = image;
            return image;
        }

        public static TextView getName(SelectViewHolder me) {
            return me.name;
        }

        public static TextView setName(SelectViewHolder me, TextView name) {
            me.name = name;
            return name;
        }

        public static TextView setMoney(SelectViewHolder me, TextView money) {
            me.money = money;
            return money;
        }

        public static TextView getMoney(SelectViewHolder me) {
            return me.money;
        }

        public static TextView getSold(SelectViewHolder me) {
            return me.sold;
        }

        public static TextView setSold(SelectViewHolder me, TextView sold) {
            me.sold = sold;
            return sold;
        }

        public static TextView setStock(SelectViewHolder me, TextView stock) {
            me.stock = stock;
            return stock;
        }

        public static CheckBox getCheckBox(SelectViewHolder me) {
            return me.checkBox;
        }

        public static CheckBox setCheckBox(SelectViewHolder me, CheckBox checkBox) {
            me.checkBox = checkBox;
            return checkBox;
        }


    }

}
