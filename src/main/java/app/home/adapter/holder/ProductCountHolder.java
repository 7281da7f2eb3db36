/*
 * Shows two product counts in one info row, the overall total and the newly added total, filling
 * both text views from the ProductCountBean in bind.
 */
package app.home.adapter.holder;

import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.app.base.fragment.mall.model.ProductCountBean;

public class ProductCountHolder extends ViewItemHolder<ProductCountBean> {
    public TextView productSum;
    public TextView todayAdd;

    public static ProductCountHolder create(Context context, ViewGroup parent, int viewType){
        View root = LayoutInflater.from(context)
                .inflate(R.layout.mallinfo_view_item,parent,false);
        return new ProductCountHolder(root);
    }

    public ProductCountHolder(View root){
        super(root);
        productSum = root.findViewById(ViewIds.product_sum);
        todayAdd = root.findViewById(ViewIds.today_add);
    }

    @Override
    public void bind(final Context context, final ProductCountBean bean) {
        if(bean == null) return;
        // Concatenating with "" passes a String to setText whatever type the getter returns; a
        // bare int would select the resource-id overload instead.
        productSum.setText(bean.getProduct_total()+"");
        todayAdd.setText(bean.getProduct_new_total()+"");
    }
}
