/*
 * Callback for a long press on an AdapterView item; returns a boolean.
 */
package app.mall.callbacks;

import android.view.View;
import android.widget.AdapterView;

/**
 * 长按监听
 */
public interface LongClickListener {
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
