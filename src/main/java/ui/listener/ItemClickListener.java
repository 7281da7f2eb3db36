/*
 * Callback contract for a tapped list item: parent, view, position and id.
 */
package ui.listener;

import android.view.View;
import android.widget.AdapterView;

public interface ItemClickListener {
    public void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
