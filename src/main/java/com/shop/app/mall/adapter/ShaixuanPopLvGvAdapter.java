/*
 * Feeds a grid of check boxes, one for each property value in the list passed in, and keeps each
 * value's isChoice flag in step with its box. getView reuses recycled rows through the ViewHolder
 * stored in the view tag, sets the box from the model, then installs a listener that writes
 * changes back into the same list. The adapter keeps the list reference it was given, so the
 * caller reads the user's selection straight from its own list.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.ShaixuanPopBean;

import java.util.List;

public class ShaixuanPopLvGvAdapter extends BaseAdapter {

    public Context context;
    public List<ShaixuanPopBean.PropValue> propValues;

    public ShaixuanPopLvGvAdapter(Context context, List<ShaixuanPopBean.PropValue> proValue) {

        this.context = context;
        propValues = proValue;

    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no rows and getItem is never reached.
        return propValues == null ? 0 : propValues.size();
    }

    @Override
    public Object getItem(int position) {
        return propValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ShaixuanPopBean.PropValue value = (ShaixuanPopBean.PropValue) getItem(position);
        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled one, and its holder is stored as
        // the tag so later binds skip the id lookups.
        if (convertView==null){

            convertView = View.inflate(context,
                    R.layout.item_shaixuan_pop_lv_gv, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled cells keep the previous row's listener, so it is cleared before setChecked to
        // keep this row's state from being written into another item's isChoice.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(value.isChoice);
        holder.checkBox.setText(value.name);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {

                // Uses the position captured by this bind, so the listener updates whichever item
                // the cell shows now.
                propValues.get(position).isChoice = check;
            }
        });

        return convertView;
    }

    /**
     * Looks up the row's check box once, in the constructor; a holder is made only for a freshly
     * inflated row.
     */
    public class ViewHolder{

        @BindView(R.id.shaixuan_check_box)
        public CheckBox checkBox;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }

}
