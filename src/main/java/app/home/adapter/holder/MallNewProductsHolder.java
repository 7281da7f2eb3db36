/*
 * Shows a horizontal strip of new products under a count label, or hides the whole body when there
 * are none. bind copies the products into its own list. It builds the adapter and horizontal
 * layout manager only once, and on later binds it just notifies the adapter. Tapping the count
 * label opens the product list screen with a filter for today's products.
 */
package app.home.adapter.holder;

import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.base.fragment.mall.adapter.MallTodayNewGoodsAdapter;
import com.shop.app.base.fragment.mall.adapter.bean.BaseMallNewProductBean;
import com.shop.app.mall.CommodityList;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class MallNewProductsHolder extends ViewItemHolder<BaseMallNewProductBean> {
    public RecyclerView recyclerView;
    public TextView countText;
    public MallTodayNewGoodsAdapter adapter;
    public List<ProductEntity> products = new ArrayList<>();
    public View body;
    public MallNewProductsHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(ViewIds.newproduct_list);
        countText = (TextView) itemView.findViewById(ViewIds.mall_new_num);
        body= itemView.findViewById(ViewIds.body);
    }

    public static MallNewProductsHolder createHolder(Context mContext, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.mall_new_product, parent, false);
        return new MallNewProductsHolder(itemView);
    }
    @Override
    public void bind(Context mContext, BaseMallNewProductBean item) {
        // Stored in the inherited context field, which the click listener below reads when the
        // label is tapped.
        this.context=mContext;
        if (item==null || item.getList()==null || item.getList().size()<1){
            // Hidden rather than left blank, so the body takes no space; the next non-empty bind
            // shows it again.
            body.setVisibility(View.GONE);
            return ;
        }
            Log.d("MallNewProductsViewHold", "bind()" + item.getList().size()+item.getNum());
            body.setVisibility(View.VISIBLE);
            // The count sits between two string resources: a count of 5 gives the first string,
            // then 5, then the second.
            countText.setText(mContext.getString(ResourceIds.shop_string_30) + item.getNum() + mContext.getString(ResourceIds.shop_string_31));
            products.clear();
            products.addAll(item.getList());
            // The layout manager and adapter are attached once; a later bind of this holder only
            // refreshes the shared products list.
            if (adapter == null) {
                adapter =new MallTodayNewGoodsAdapter(mContext) ;
                adapter.setProducts(products);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }

            // A fresh listener is set on each non-empty bind and replaces the previous one.
            countText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CommodityList.class);
                    intent.putExtra("fromActivity", "productlists");
                    // params carries a JSON object as a string; the product list screen receives
                    // it along with fromActivity.
                    intent.putExtra("params", "{\"product_date\":\"today\"}");
                    context.startActivity(intent);
                }
            });
        }

}
