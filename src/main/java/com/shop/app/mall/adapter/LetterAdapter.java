/*
 * Feeds a list view one text row per string, reusing inflated rows through a holder stored in each
 * row's tag. The caller replaces the string list with setLetters, and each row's text is set again
 * on every getView call.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class LetterAdapter extends BaseAdapter {
    public Context context;
    public List<String> letters=new ArrayList<>();



    public void setLetters(List<String> letters) {
        // Keeps the caller's list reference rather than a copy; a null list would make getCount
        // throw.
        this.letters = letters;
    }

    public LetterAdapter(Context mcontext) {
        this.context = mcontext;
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the string, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and binds only when no recycled row is offered; recycled rows already carry
        // their holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.city_list_item, parent, false);
            holder = new ViewHolder(convertView );
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(letters.get(position));




        return convertView;
    }


    public class ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
