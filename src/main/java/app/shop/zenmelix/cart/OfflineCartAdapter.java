/*
 * Binds cart entries to list rows, reusing row views through a holder. Each bind reattaches
 * listeners that act on the entity at that row's position. The checkbox flips the entity's chosen
 * flag and reports how many entries are chosen. The minus and plus buttons change the quantity,
 * refresh the list, save the entry and then call the count listener.
 */
package app.shop.zenmelix.cart;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import common.app.mall.db.ZenmeLixCarEntity;
import common.app.mall.db.ZenmeLixCarImpl;
import common.app.ui.view.RegionNumberEditText;

import java.util.List;

/**
 * Cart list adapter. Quantity changes are saved at once through ZenmeLixCarImpl.updOne, and
 * checkbox changes are reported as a count of selected items.
 */
public class OfflineCartAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes to entities here are visible to whoever supplied the list.
     */
    public List<ZenmeLixCarEntity> items;
    public Context context;

    public CountChangeListener countListener;

    public ZenmeLixCarImpl shopCarImpl = new ZenmeLixCarImpl();

    public OfflineCartAdapter(Context context, List<ZenmeLixCarEntity> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Caches the row's views so findViewById runs only when a row is first inflated.
     */
    public class ViewHolder {
        public TextView nameText;
        public CheckBox checkBox;
        public TextView specText;
        public RegionNumberEditText number;
        public ImageView minusButton;
        public ImageView plusButton;
        public TextView priceText;
        public TextView oldPriceText;
        public ImageView image;

    }

    /**
     * Must be set before any checkbox or quantity button is tapped, because the handlers call it
     * without a null check.
     */
    public interface CountChangeListener {
        public void onCountChanged(int num);
    }

    public void setCountListener(CountChangeListener countListener) {
        this.countListener = countListener;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Passing the parent with false applies its layout params without attaching the row.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.offlineitemlistview_item, parent, false);

            holder.nameText = (TextView) convertView.findViewById(ViewIds.title);
            holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.xuanze);
            holder.specText = (TextView) convertView.findViewById(ViewIds.guige);
            holder.number = (RegionNumberEditText) convertView.findViewById(ViewIds.number);
            holder.minusButton = (ImageView) convertView.findViewById(ViewIds.jian);
            holder.plusButton = (ImageView) convertView.findViewById(ViewIds.jia);
            holder.priceText = (TextView) convertView.findViewById(ViewIds.money);
            holder.oldPriceText = (TextView) convertView.findViewById(ViewIds.oldmoney);
            holder.image = (ImageView) convertView.findViewById(ViewIds.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every bind, so a recycled row acts on its current entity and
        // position.
        final ZenmeLixCarEntity entity = this.items.get(position);

        ImageLoadUtils.loadImageWithSharedOptions(context, entity.getProduct_logo(), holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
        holder.nameText.setText(entity.getProduct_name());
        holder.specText.setText(entity.getExt_name());
        // The yen sign is prefixed to the raw value, e.g. 12.5 shows as "¥12.5".
        holder.priceText.setText("\u00a5" + entity.getProduct_sellprice());
        holder.oldPriceText.setText("\u00a5" + entity.getProduct_oldprice());
        holder.oldPriceText.getPaint().setAntiAlias(true);
        // Draws the old price struck through.
        holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.number.setText(entity.getNum() + "");
        // Reset from the entity on every bind, so a recycled row does not keep the previous row's
        // check state.
        holder.checkBox.setChecked(entity.getChoose());

        holder.specText.setVisibility(View.VISIBLE);

        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (entity.getChoose() == true) {
                    entity.setChoose(false);
                } else {
                    entity.setChoose(true);
                }
                // Recounts across all entries after the toggle, e.g. with 2 of 3 chosen, checking
                // the third reports 3.
                int num = 0;
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).getChoose() == true) {
                        num += 1;
                    }
                }
                countListener.onCountChanged(num);
            }
        });

        holder.minusButton.setOnClickListener(view -> {
            // Stops at 1: tapping minus at quantity 1 does nothing.
            if (items.get(position).getNum() > 1) {
                items.get(position).setNum(items.get(position).getNum() - 1);
                // Refreshing rebinds the visible rows so the number shows the new quantity; the
                // entry is then saved through updOne.
                notifyDataSetChanged();
                shopCarImpl.updOne(items.get(position));
                countListener.onCountChanged(position);
            }
        });
        holder.plusButton.setOnClickListener(view -> {
            // Caps the quantity at 10000: from 9999 one tap gives 10000, and further taps are
            // ignored.
            if (items.get(position).getNum() < 10000) {
                items.get(position).setNum(items.get(position).getNum() + 1);
                notifyDataSetChanged();
                shopCarImpl.updOne(items.get(position));
                countListener.onCountChanged(position);
            }
        });

        return convertView;
    }
}
