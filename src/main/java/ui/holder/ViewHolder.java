/*
 * Wraps one view, kept in the public itemView field.
 */
package ui.holder;

import android.view.View;

public class ViewHolder {
    public View itemView;
    public ViewHolder(View view) {
        this.itemView = view;
    }
}
