package app.mall.viewitem;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that keeps its own context and bound item; subclasses fill them in bind.
 */
public abstract class ViewItemHolder<T> extends RecyclerView.ViewHolder {
    public Context context;
    public T item;
    public abstract void bind(Context context, T item);
    public ViewItemHolder(View view) { super(view); }
}
