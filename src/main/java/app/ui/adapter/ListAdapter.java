/*
 * Base list adapter backed by a raw, untyped List; subclasses still have to supply getView.
 */
package app.ui.adapter;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListAdapter extends BaseAdapter {

    public List data;

    public void setData(List data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so before setData the view requests no items.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
