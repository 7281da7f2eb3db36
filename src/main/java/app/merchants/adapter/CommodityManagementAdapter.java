/*
 * Supplies a list widget with product rows in one of two layouts, chosen for the whole list by the
 * selectMode flag rather than per item. In one mode a row shows image, name, price, sales, stock
 * and time, with edit, delete and share areas; in the other it shows the same product data with a
 * checkbox whose state is written back to the product bean. Row views are reused through holders
 * kept in the view tag, and the adapter reports two view types so recycled views are only handed
 * back to rows of the same layout. User actions go out through the action listener with the row
 * position, except share, which is handled in place.
 */
package app.merchants.adapter;

import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import app.core.base.share.ShareHelper;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.listener.CommodityActionListener;

import android.app.Activity;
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

import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentDataBean;

import java.util.List;

public class CommodityManagementAdapter extends BaseAdapter {
    public Context        context;
    /**
     * Inflater is built once from the constructor's context and reused for every new row.
     */
    public LayoutInflater inflater;

    /**
     * The caller's list is kept by reference; getCount, getItem and getView all read from it.
     */
    public List<CommodityManagementFragmentDataBean> items     = null;
    /**
     * Starts true, so a new adapter shows the detail layout (type 0) until setSelectMode(false) is
     * called.
     */
    public                                           boolean                              selectMode   = true;
    public                                           CommodityActionListener              actionListener;

    public CommodityManagementAdapter(Context context, List<CommodityManagementFragmentDataBean> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Changing the flag changes getItemViewType for every position at once, so a full redraw is
     * needed for rows already on screen to switch layout.
     */
    public void setSelectMode(boolean select) {
        selectMode = select;
        notifyDataSetChanged();
    }

    public void setActionListener(CommodityActionListener actionListener) {
        this.actionListener = actionListener;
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
    public int getViewTypeCount() {
        // Two pools of recycled views, one per layout; this count must cover every value
        // getItemViewType can return (0 and 1).
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on selectMode, not on the position: with selectMode true every row
        // is type 0 (detail layout), with false every row is type 1 (checkbox layout).
        if (selectMode) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only one of the two holders is filled on a given call, matching the type; the other
        // stays null.
        DetailItemHolder detailItemHolder = null;
        SelectableItemHolder selectableItemHolder = null;
        int type = getItemViewType(position);
        // Because the widget hands back a convertView only from the same type's pool, the tag read
        // below is the holder class created for that type.
        if (convertView == null) {
            if (type == 0) {
                convertView = inflater.inflate(R.layout.commoditymanagementfragment1_item, parent, false);
                detailItemHolder = new DetailItemHolder();
                DetailItemHolder.setImage(detailItemHolder, (ImageView) convertView.findViewById(ResourceIds.imgImageView));
                DetailItemHolder.setNameText(detailItemHolder, (TextView) convertView.findViewById(ResourceIds.nameTextView));
                DetailItemHolder.setPriceText(detailItemHolder, (TextView) convertView.findViewById(ResourceIds.moneyTextView));
                DetailItemHolder.setSalesText(detailItemHolder, (TextView) convertView.findViewById(ResourceIds.yishouTextView));
                DetailItemHolder.setStockText(detailItemHolder, (TextView) convertView.findViewById(ResourceIds.kucunTextView));
                DetailItemHolder.setTimeText(detailItemHolder, (TextView) convertView.findViewById(ResourceIds.timeTextView));
                DetailItemHolder.setEditLayout(detailItemHolder, (LinearLayout) convertView.findViewById(ResourceIds.bianjiLinearLayout));
                DetailItemHolder.setDeleteLayout(detailItemHolder, (LinearLayout) convertView.findViewById(ResourceIds.deleteLinearLayout));
                DetailItemHolder.setShareLayout(detailItemHolder, (LinearLayout) convertView.findViewById(ResourceIds.fenxaingLinearLayout));
                convertView.setTag(detailItemHolder);
            } else if (type == 1) {
                convertView = inflater.inflate(R.layout.commoditymanagementfragment_item, parent, false);
                selectableItemHolder = new SelectableItemHolder();
                SelectableItemHolder.setImage(selectableItemHolder, (ImageView) convertView.findViewById(ResourceIds.imgImageView));
                SelectableItemHolder.setNameText(selectableItemHolder, (TextView) convertView.findViewById(ResourceIds.nameTextView));
                SelectableItemHolder.setPriceText(selectableItemHolder, (TextView) convertView.findViewById(ResourceIds.moneyTextView));
                SelectableItemHolder.setSalesText(selectableItemHolder, (TextView) convertView.findViewById(ResourceIds.yishouTextView));
                SelectableItemHolder.setStockText(selectableItemHolder, (TextView) convertView.findViewById(ResourceIds.kucunTextView));
                SelectableItemHolder.setCheckBox(selectableItemHolder, (CheckBox) convertView.findViewById(ResourceIds.selectCheckBox));
                convertView.setTag(selectableItemHolder);
            }
        } else {
            if (type == 0) {
                detailItemHolder = (DetailItemHolder) convertView.getTag();
            } else if (type == 1) {
                selectableItemHolder = (SelectableItemHolder) convertView.getTag();
            }
        }

        // Binding happens on every call, new or recycled, so each text, image and handler is
        // overwritten for the current item.
        final CommodityManagementFragmentDataBean item = items.get(position);
        switch (type) {
            case 0:
                // The image is loaded into the row's ImageView through the shared loader options,
                // replacing whatever a recycled row showed before.
                ImageLoadUtils.loadImageWithSharedOptions(context, item.getImage(), DetailItemHolder.getImage(detailItemHolder));
                DetailItemHolder.getNameText(detailItemHolder).setText(item.getProduct_name());
                // The price is the currency sign joined to the raw value, e.g. a sell price of
                // 12.50 is shown as ¥12.50 with no further formatting.
                DetailItemHolder.getPriceText(detailItemHolder).setText("¥" + item.getSell_price());
                // Label text from a string resource followed by the count, e.g. label plus a
                // sell_num of 8 gives the label directly followed by 8.
                DetailItemHolder.getSalesText(detailItemHolder).setText(context.getString(ResourceIds2.app_string_228) + item.getSell_num());
                DetailItemHolder.getStockText(detailItemHolder).setText(context.getString(ResourceIds2.app_string_kucun) + item.getStock_num());
                // The stored time value is turned into display text by TimeFormatter.formatTime.
                DetailItemHolder.getTimeText(detailItemHolder).setText(TimeFormatter.formatTime(item.getW_time()));
                // Edit reports onScrollStart and delete reports onScrollEnd, each with the
                // position captured when the row was bound.
                DetailItemHolder.getEditLayout(detailItemHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.onScrollStart(position);
                    }
                });
                DetailItemHolder.getDeleteLayout(detailItemHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.onScrollEnd(position);
                    }
                });
                DetailItemHolder.getShareLayout(detailItemHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The context is cast to Activity here, so the adapter must be built with
                        // an Activity context for sharing; the share uses the type "product" and
                        // the item's product id.
                        ShareHelper shareHelper = new ShareHelper((Activity) context);
                        shareHelper.shareBySystem("product", item.getProduct_id(), null);
                    }
                });
                break;
            case 1:
                // Type 1 shows the same product data as type 0 but without the time and action
                // areas, and its sales label comes from a different string resource.
                ImageLoadUtils.loadImageWithSharedOptions(context, item.getImage(), SelectableItemHolder.getImage(selectableItemHolder));
                SelectableItemHolder.getNameText(selectableItemHolder).setText(item.getProduct_name());
                SelectableItemHolder.getPriceText(selectableItemHolder).setText("¥" + item.getSell_price());
                SelectableItemHolder.getSalesText(selectableItemHolder).setText(context.getString(ResourceIds2.app_string_230) + item.getSell_num());
                SelectableItemHolder.getStockText(selectableItemHolder).setText(context.getString(ResourceIds2.app_string_kucun) + item.getStock_num());
                // a recycled row still carries the listener of its previous item
                SelectableItemHolder.getCheckBox(selectableItemHolder).setOnCheckedChangeListener(null);
                // Setting the checked state while no listener is attached means this redraw does
                // not count as a user change and does not write to any bean.
                SelectableItemHolder.getCheckBox(selectableItemHolder).setChecked(item.isSelect());
                // A user toggle stores the new state on this item's bean, then reports
                // onScrollStep with the position so the listener can react to the changed
                // selection.
                SelectableItemHolder.getCheckBox(selectableItemHolder).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        item.setSelect(isChecked);
                        actionListener.onScrollStep(position);
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Caches the child views of the detail layout: the product data views plus the edit, delete
     * and share areas.
     */
    public static class DetailItemHolder {
        public ImageView     image;
        public TextView      nameText;
        public TextView      priceText;
        public TextView      salesText;
        public TextView      stockText;
        public TextView      timeText;
        public LinearLayout  editLayout;
        public LinearLayout  deleteLayout;
        public LinearLayout  shareLayout;

        public static TextView getStockText(DetailItemHolder holder) {
            return holder.stockText;
        }

        public static ImageView setImage(DetailItemHolder holder, ImageView image) {
            holder.image = image;
            return holder.image;
        }

        public static ImageView getImage(DetailItemHolder holder) {
            return holder.image;
        }

        public static TextView setNameText(DetailItemHolder holder, TextView nameText) {
            holder.nameText = nameText;
            return holder.nameText;
        }

        public static TextView getNameText(DetailItemHolder holder) {
            return holder.nameText;
        }

        public static TextView setPriceText(DetailItemHolder holder, TextView priceText) {
            holder.priceText = priceText;
            return holder.priceText;
        }

        public static TextView getPriceText(DetailItemHolder holder) {
            return holder.priceText;
        }

        public static TextView setSalesText(DetailItemHolder holder, TextView salesText) {
            holder.salesText = salesText;
            return holder.salesText;
        }

        public static TextView getSalesText(DetailItemHolder holder) {
            return holder.salesText;
        }

        public static TextView setStockText(DetailItemHolder holder, TextView stockText) {
            holder.stockText = stockText;
            return holder.stockText;
        }

        public static TextView setTimeText(DetailItemHolder holder, TextView timeText) {
            holder.timeText = timeText;
            return holder.timeText;
        }

        public static TextView getTimeText(DetailItemHolder holder) {
            return holder.timeText;
        }

        public static LinearLayout setEditLayout(DetailItemHolder holder, LinearLayout editLayout) {
            holder.editLayout = editLayout;
            return holder.editLayout;
        }

        public static LinearLayout getEditLayout(DetailItemHolder holder) {
            return holder.editLayout;
        }

        public static LinearLayout setDeleteLayout(DetailItemHolder holder, LinearLayout deleteLayout) {
            holder.deleteLayout = deleteLayout;
            return holder.deleteLayout;
        }

        public static LinearLayout getDeleteLayout(DetailItemHolder holder) {
            return holder.deleteLayout;
        }

        public static LinearLayout setShareLayout(DetailItemHolder holder, LinearLayout shareLayout) {
            holder.shareLayout = shareLayout;
            return holder.shareLayout;
        }

        public static LinearLayout getShareLayout(DetailItemHolder holder) {
            return holder.shareLayout;
        }
    }

    /**
     * Caches the child views of the checkbox layout; it has no time view or action areas.
     */
    public static class SelectableItemHolder {
        public ImageView image;
        public TextView nameText;
        public TextView priceText;
        public TextView salesText;
        public TextView stockText;
        public CheckBox checkBox;

        public static TextView getStockText(SelectableItemHolder holder) {
            return holder.stockText;
        }

        public static ImageView setImage(SelectableItemHolder holder, ImageView image) {
            holder.image = image;
            return holder.image;
        }

        public static ImageView getImage(SelectableItemHolder holder) {
            return holder.image;
        }

        public static TextView setNameText(SelectableItemHolder holder, TextView nameText) {
            holder.nameText = nameText;
            return holder.nameText;
        }

        public static TextView getNameText(SelectableItemHolder holder) {
            return holder.nameText;
        }

        public static TextView setPriceText(SelectableItemHolder holder, TextView priceText) {
            holder.priceText = priceText;
            return holder.priceText;
        }

        public static TextView getPriceText(SelectableItemHolder holder) {
            return holder.priceText;
        }

        public static TextView setSalesText(SelectableItemHolder holder, TextView salesText) {
            holder.salesText = salesText;
            return holder.salesText;
        }

        public static TextView getSalesText(SelectableItemHolder holder) {
            return holder.salesText;
        }

        public static TextView setStockText(SelectableItemHolder holder, TextView stockText) {
            holder.stockText = stockText;
            return holder.stockText;
        }

        public static CheckBox setCheckBox(SelectableItemHolder holder, CheckBox checkBox) {
            holder.checkBox = checkBox;
            return holder.checkBox;
        }

        public static CheckBox getCheckBox(SelectableItemHolder holder) {
            return holder.checkBox;
        }
    }

}
