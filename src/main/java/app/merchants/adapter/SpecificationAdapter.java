/*
 * Shows a mutable list of strings as editable form rows and writes each edit straight back into
 * the same list object the caller passed in. Row 0 is labelled as the specification name and every
 * later row as a value. Only rows from index 2 on show a delete icon, which removes that entry and
 * refreshes the list. Rows are recycled through a ViewHolder kept in the row's tag. The edit
 * field's own tag holds the row's current position, so the single SpecTextWatcher on each row
 * always writes into the right index.
 */
package app.merchants.adapter;

import com.calberel.app.R;
import app.res.ResourceIds;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class SpecificationAdapter extends BaseAdapter {
	public Context context;
	public List<String> items;

	public SpecificationAdapter(Context context, List<String> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Holder and watcher are created only when a row is first inflated, so each EditText gets
		// exactly one watcher however often the row is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.addcommodityspecification_item, parent, false);

			holder.setDeleteView((ImageView) convertView
					.findViewById(ResourceIds.deleteImageView));
			holder.setNameView((TextView) convertView
					.findViewById(ResourceIds.nameTextView));
			holder.setValueInput((EditText) convertView
					.findViewById(ResourceIds.valueEditText));

			// 输入框的 tag 记录当前位置，供 SpecTextWatcher 回写
			holder.getValueInput().setTag(position);
			holder.getValueInput().addTextChangedListener(
					new SpecTextWatcher(holder));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row may now show a different index, so the tag must be updated before
			// setText below fires the watcher, or the text would be written into the old slot.
			holder.getValueInput().setTag(position);
		}
		// The first two rows hide the delete icon, so the name and the first value cannot be
		// removed through this adapter.
		if (position < 2) {
			if (position == 0) {
				holder.getNameView().setText("*规格名：");
			} else {
				holder.getNameView().setText("*规格值：");
			}
			holder.getDeleteView().setVisibility(View.GONE);
		} else {
			holder.getNameView().setText("*规格值：");
			holder.getDeleteView().setVisibility(View.VISIBLE);
			holder.getDeleteView()
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Uses the position captured by this getView call; with five items,
							// deleting index 3 shifts the old index 4 down to 3 before the rebind.
							items.remove(position);
							notifyDataSetChanged();
						}
					});
		}
		// TextUtils.isEmpty also accepts null, so a null entry shows as blank. The watcher then
		// stores "" back into the list for that entry.
		if (!TextUtils.isEmpty(items.get(position))) {
			holder.getValueInput().setText(items.get(position));
		} else {
			holder.getValueInput().setText("");
		}
		return convertView;
	}

	public class ViewHolder {
		public ImageView deleteView;
		public TextView nameView;
		public EditText valueInput;

		public ImageView getDeleteView() {
			return deleteView;
		}

		public ImageView setDeleteView(ImageView deleteView) {
			this.deleteView = deleteView;
			return deleteView;
		}

		public TextView getNameView() {
			return nameView;
		}

		public TextView setNameView(TextView nameView) {
			this.nameView = nameView;
			return nameView;
		}

		public EditText setValueInput(EditText valueInput) {
			this.valueInput = valueInput;
			return valueInput;
		}

		public EditText getValueInput() {
			return valueInput;
		}

	}

	public class SpecTextWatcher implements TextWatcher {
		public ViewHolder holder;

		public SpecTextWatcher(ViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Reads the Integer that getView stored, not a position captured when the watcher was
			// built, because the row may have been recycled since.
			int position = ((Integer) holder.getValueInput().getTag())
					.intValue();
			items.set(position, editable.toString());
		}

	};
}
