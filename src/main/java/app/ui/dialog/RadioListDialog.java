/*
 * Shows a single-choice list of RadioListItemBean rows in a title-less Dialog. show() inflates or
 * reuses the content view, sets the title, and gives the list a SimpleRadioListAdapter whose
 * per-row callback forwards to itemClickListener; the same listener is also set on the ListView
 * itself. The listener may be set before or after show().
 */
package app.ui.dialog;

import com.calberel.app.R;
import app.core.ViewIds;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import common.app.base.model.RadioListItemBean;
import common.app.base.view.adapter.SimpleRadioListAdapter;

import java.util.List;

public class RadioListDialog {

	public List<RadioListItemBean> items;
	public LayoutInflater inflater;
	public Dialog dialog;
	public ListView listView;
	public TextView titleView;
	public Context context;
	public View contentView;
	public String title;
	public AdapterView.OnItemClickListener itemClickListener;

	public RadioListDialog(Context context, String title, List<RadioListItemBean> items) {
		this.context = context;
		this.title = title;
		this.items = items;
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		inflater = LayoutInflater.from(context);
	}

	public void hide() {
		dialog.dismiss();
	}

	public final void applyItemClickListener() {
		if (listView != null) {
			listView.setOnItemClickListener(itemClickListener);
		}
	}

	public void show() {
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.simple_radio_list_dialog, null);
		}
		listView = (ListView) contentView.findViewById(ViewIds.listview);
		titleView = (TextView) contentView.findViewById(ViewIds.title);

		// An empty title leaves the title view as the layout defines it, whereas ListDialog hides
		// it.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		if (items != null && items.size() > 0) {
			SimpleRadioListAdapter adapter = new SimpleRadioListAdapter(context, items);
			// The lambda reads itemClickListener at click time, so a listener set after show()
			// still gets adapter clicks. It passes null as the parent and the index as both
			// position and id, so listeners cannot rely on the parent argument.
			adapter.setListener((itemView, index) -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, itemView, index, index);
                }
            });
			listView.setAdapter(adapter);
		}

		applyItemClickListener();

		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
		applyItemClickListener();
	}
}
