/*
 * Callback contract for a long-pressed list item, returning a boolean to the caller.
 */
package ui.listener;

import android.view.View;
import android.widget.AdapterView;

public interface ItemLongClickListener {

    boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
