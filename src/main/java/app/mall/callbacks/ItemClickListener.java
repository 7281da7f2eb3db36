/*
 * Callback with AdapterView's item-click parameters, for clicks inside an item.
 */
package app.mall.callbacks;

import android.view.View;
import android.widget.AdapterView;

/**
 * item内部的点击事件
 */
public interface ItemClickListener {

    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
