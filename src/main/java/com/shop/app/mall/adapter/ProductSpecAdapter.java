/*
 * Shows a RecyclerView list of product spec groups, with each row holding the group name and a
 * CustomListView of its values. The caller supplies the groups with setSpecs and a
 * SpecChooseListener with setSpecListener. onBindViewHolder builds a SpecValueAdapter for each
 * row. When a value that is not already chosen is tapped, it becomes the only chosen value in its
 * group through the ischoose flags, the value list is refreshed, and the group and value positions
 * go to the listener. Choice state lives in the ProductSpecBean objects themselves, so it survives
 * row recycling.
 */
package com.shop.app.mall.adapter;

import app.common.util.TimeFormatter;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.mall.address.adapter.SpecValueAdapter;
import app.mall.callbacks.ItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.ui.view.CustomListView;

import java.util.Collections;
import java.util.List;

public class ProductSpecAdapter extends RecyclerView.Adapter<ProductSpecAdapter.ViewHolder> {
    public List<ProductSpecBean> specs;
    public SpecChooseListener specListener;
    public Context context;

    public ProductSpecAdapter(Context context) {
        this.context = context;
        // Starts with an immutable empty list so getItemCount returns 0 before setSpecs is called.
        specs = Collections.emptyList();
    }

    public void setSpecListener(SpecChooseListener specListener) {
        this.specListener = specListener;
    }

    /**
     * Stores the caller's list as is without calling notifyDataSetChanged, so the caller must
     * refresh the adapter itself.
     */
    public void setSpecs(List<ProductSpecBean> specs) {
        this.specs = specs;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        final ProductSpecBean spec = specs.get(pos);
        holder.position = pos;
        holder.spec = spec;

        // A group with a null or empty value list shows only its name, with an empty value
        // adapter and no click listener of its own.
        holder.productClasName.setText(spec.getSpec_name());
        if (spec.getSpec_value() != null && spec.getSpec_value().size() > 0) {
            final SpecValueAdapter adapter = new SpecValueAdapter(context, spec.getSpec_value());
            // Both gaps between value cells are 10 dp, converted to pixels by dpToPx for the
            // current display.
            holder.product_choice.setDividerHeight(TimeFormatter.dpToPx(context, 10.0F));
            holder.product_choice.setDividerWidth(TimeFormatter.dpToPx(context, 10.0F));
            holder.product_choice.setAdapter(adapter);
            holder.product_choice.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the value that is already chosen (ischoose not 0) does nothing, so
                    // the listener fires only on a change. Example: with values A(1) and B(0),
                    // tapping B clears both to 0, sets B to 1 and reports (pos, 1).
                    if (spec.getSpec_value().get(position).getIschoose() == 0) {
                        for (int i = 0; i < spec.getSpec_value().size(); i++) {
                            spec.getSpec_value().get(i).setIschoose(0);
                        }
                        spec.getSpec_value().get(position).setIschoose(1);
                        adapter.attach();
                        specListener.onSpecChoose(pos, position);
                    }
                }
            });
        } else {
            holder.product_choice.setAdapter(new SpecValueAdapter(context, Collections.emptyList()));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_class_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(ViewIds.product_class_name)
        public TextView productClasName;
        @BindView(ViewIds.product_choice)
        public CustomListView product_choice;
        public ProductSpecBean spec;
        public int position;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    public interface SpecChooseListener { //规格选择
        void onSpecChoose(int specPositon, int valuePosition);
    }
}
