/*
 * Shows a horizontal strip of categories where the item with ischoose equal to 1 is styled as
 * selected. Tapping an item clears the flag on every category, sets it on the tapped one and
 * redraws the whole list. The selection state therefore lives in the CategoryBean objects, not in
 * the adapter. An extra left view is shown only on the last item.
 */
package com.shop.app.base.fragment.mall.adapter;

import com.calberel.app.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryAdapter extends RecyclerView.Adapter<MallCategoryAdapter.ViewHolder> {
    /**
     * Empty by default, so getItemCount is 0 until setCategories is called.
     */
    public List<CategoryBean> categories = new ArrayList<>();
    public MallCategoryAdapter(Context context) {

    }

    public void setCategories(List<CategoryBean> categories) {
        // Keeps the caller's list without notifying; clicks later change the ischoose flags on
        // these same objects.
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mall_category_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        CategoryBean category = categories.get(position);
        viewHolder.category = category;

        // Only the final item shows leftView; with 5 categories that is position 4.
        if(position==categories.size()-1){
            viewHolder.leftView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.leftView.setVisibility(View.GONE);
        }

        // Selected items get 20 sp dark text, and the rest get 14 sp grey text.
        if(category.getIschoose()==1){
            viewHolder.productChoose.setVisibility(View.VISIBLE);
            viewHolder.categoryName.setTextSize(20);
            viewHolder.categoryName.setTextColor(0xFF111111);
        }else{
            // INVISIBLE, unlike GONE, keeps the marker's space, so rows do not shift when the
            // selection moves.
            viewHolder.productChoose.setVisibility(View.INVISIBLE);
            viewHolder.categoryName.setTextSize(14);
            viewHolder.categoryName.setTextColor(0xFF999999);
        }
        viewHolder.categoryName.setText(category.getCategory_name());
        viewHolder.itemBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting every flag first keeps at most one category selected.
                for (int i = 0 ;i< categories.size();i++){
                    categories.get(i).setIschoose(0);
                }
                categories.get(position).setIschoose(1);
                // A full redraw is needed because the row that was selected before may be anywhere
                // in the list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_name)
        public TextView categoryName;
        @BindView(R.id.product_choose)
        public View productChoose;
        @BindView(R.id.item_body)
        public View itemBody;
        @BindView(R.id.left_view)
        public View leftView;
        public CategoryBean category;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The marker background is set once per holder, not on each bind.
            productChoose.setBackgroundResource(R.drawable.bt_bg);
        }
    }
}
