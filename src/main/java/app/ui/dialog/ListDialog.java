/*
 * Shows a titled list of strings in a title-less Dialog whose rows come from AddressAdapter. The
 * constructor prepares the dialog and the adapter; show() builds or reuses the content view, looks
 * up the list and title, then displays the dialog. Click listeners may be set before or after
 * show(), because they are kept in fields and applied to the list whenever one exists.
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

import java.util.List;

public class ListDialog {

	public List<String> items;
	public LayoutInflater inflater;
	public Dialog dialog;
	public ListView listView;
	public TextView titleView;
	public AddressAdapter adapter;
	public View contentView;
	public String title;
	public AdapterView.OnItemClickListener itemClickListener;
	public AdapterView.OnItemLongClickListener itemLongClickListener;

	public ListDialog(Context context, String title, List<String> items) {
		this.title = title;
		this.items = items;
		dialog = new Dialog(context);
		// The feature is requested here, before show() calls setContentView, because Android
		// accepts window features only before content is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		inflater = LayoutInflater.from(context);
		adapter = new AddressAdapter(context, items);
	}

	public void hide() {
		dialog.dismiss();
	}

	public final void applyItemListeners() {
		if (listView != null) {
			listView.setOnItemClickListener(itemClickListener);
			listView.setOnItemLongClickListener(itemLongClickListener);
		}
	}

	public void show() {
		// The content view is inflated once and kept, so a second show() reuses it, while the list
		// and title lookups below still run on each call.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.simple_list_dialog, null);
		}
		listView = (ListView) contentView.findViewById(ViewIds.listview);
		titleView = (TextView) contentView.findViewById(ViewIds.title);

		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}

		// A null or empty list leaves the ListView with no adapter.
		if (items != null && items.size() > 0) {
			listView.setAdapter(adapter);
		}

		applyItemListeners();

		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
		applyItemListeners();
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		itemLongClickListener = listener;
		applyItemListeners();
	}
}
