/*
 * Shows a string in a bare TextView and pops up a short Toast with the same string when the row is
 * tapped.
 */
package app.home.adapter;

import app.mall.viewitem.ViewItemHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class TextItemViewHolder extends ViewItemHolder<String> {

    public TextView textView;

    public TextItemViewHolder(View itemView) {
        super(itemView);
    }

    public static TextItemViewHolder create(Context context, ViewGroup parent, int viewType) {
        // The holder is built around a plain TextView, which also serves as textView for bind.
        TextView view = new TextView(context);
        TextItemViewHolder holder = new TextItemViewHolder(view);
        holder.textView = view;
        return holder;
    }

    @Override
    public void bind(Context context, final String text) {
        this.textView.setText(text);
        // Each bind sets a new listener that replaces the previous one, so a recycled holder
        // toasts the text of its latest binding.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
