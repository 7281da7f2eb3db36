/*
 * Builds and shows a single-choice dialog for picking a language from parallel arrays of keys and
 * label string ids. Each show() rebuilds the row models from the arrays, marks the row whose key
 * equals selected, and opens a new RadioListDialog. A click on a different row updates selected
 * and reports it through the listener.
 */
package app.ui.dialog;

import app.core.StringIds;
import app.core.ViewIds;

import android.content.Context;
import android.widget.RadioButton;

import common.app.base.model.RadioListItemBean;

import java.util.ArrayList;
import java.util.List;

public class RadioListBuilder {

    public List<RadioListItemBean> items = new ArrayList<>();
    public Context context;
    public String[] keys;
    public int[] labelIds;
    public String selected;
    public OnLanguageSelectedListener listener;

    /**
     * labelIds needs at least as many entries as keys, because key i takes its label from
     * labelIds[i].
     */
    public RadioListBuilder(Context context, String selected, String[] keys, int[] labelIds, OnLanguageSelectedListener listener) {
        this.context = context;
        this.selected = selected;
        this.keys = keys;
        this.labelIds = labelIds;
        this.listener = listener;
    }

    public void show() {
        // Clearing first stops repeated show() calls from appending duplicate rows.
        items.clear();
        for (int index = 0; index < keys.length; index++) {
            String key = keys[index];
            RadioListItemBean item = new RadioListItemBean();
            item.id = key;
            if (key.equals(selected)) {
                item.checked = true;
            } else {
                item.checked = false;
            }
            item.content = context.getString(labelIds[index]);
            items.add(item);
        }

        RadioListDialog dialog = new RadioListDialog(context, context.getString(StringIds.change_language), items);
        dialog.setOnItemClickListener((parent, view, position, id) -> {
            RadioListItemBean info = items.get(position);
            // A click on the row that is already selected only closes the dialog. For a new row,
            // selected changes before the listener runs, so the next show() marks it; for example,
            // with selected "en", a click on "fr" reports "fr".
            if (!info.id.equals(selected)) {
                if (view != null) {
                    RadioButton radioButton = (RadioButton) view.findViewById(ViewIds.radio_btn);
                    if (radioButton != null) {
                        radioButton.setChecked(true);
                    }
                }

                selected = info.id;
                if (listener != null) {
                    listener.onSelected(selected);
                }
            }
            dialog.hide();
        });
        dialog.show();
    }

    public interface OnLanguageSelectedListener {
        void onSelected(String id);
    }
}
