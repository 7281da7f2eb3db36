/*
 * Shows radio items in a list view and keeps their checked flags in step with clicks: after a
 * click on an unchecked row, only that row's item stays checked. getView inflates or reuses a row,
 * binds the item's checked flag and text, and attaches a click handler to the radio button. That
 * handler clears every item's flag, sets its own, asks the list to redraw, and then reports the
 * click to an optional listener.
 */
package common.app.base.view.adapter;

import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.base.model.RadioListItemBean;

import java.util.List;

public class SimpleRadioListAdapter extends BaseAdapter {
    public Context context;
    public List<RadioListItemBean> items;

    public SimpleRadioListAdapter(Context context, List<RadioListItemBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public LayoutInflater inflater;

    public OnItemClickListener2 listener;

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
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
        // Item ids are just positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_list_radio_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RadioListItemBean bean = items.get(position);
        if (bean != null) {
            holder.mRadioBtn.setChecked(bean.checked);
            holder.mContent.setText(bean.content);
            // A fresh listener is set on every bind so the reused radio button reports the
            // position and item of the row it now shows, not the one it was created for.
            holder.mRadioBtn.setOnClickListener(new ItemClickListener(convertView,bean, position));

        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(ViewIds.radio_btn)
        public RadioButton mRadioBtn;
        @BindView(ViewIds.content)
        public TextView mContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class ItemClickListener implements View.OnClickListener {
        public RadioListItemBean bean;
        public int position;
        public View itemView;

        public ItemClickListener(View view, RadioListItemBean bean, int position) {
            this.bean = bean;
            this.position = position;
            this.itemView = view;
        }

        @Override
        public void onClick(View v) {
            // Clicking an already checked item skips the reset and redraw but still reaches the
            // listener; e.g. with A checked and B not, clicking B clears A, sets B and redraws
            // both rows.
            if (!bean.checked) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) != null) {
                        items.get(i).checked = false;
                    }
                }
                bean.checked = true;
                notifyDataSetChanged();
            }
            if (listener != null) {
                listener.onItemClick(itemView, position);
            }
        }
    }


}
