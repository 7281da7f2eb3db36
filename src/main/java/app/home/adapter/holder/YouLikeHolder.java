/*
 * Shows a two-column grid of recommended products, or a no-data view in its place when there are
 * none. The constructor sets the grid layout once. bind toggles the two views and refreshes the
 * MallYouLikeGoodsAdapter over the holder's own products list.
 */
package app.home.adapter.holder;

import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.base.fragment.mall.adapter.MallYouLikeGoodsAdapter;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class YouLikeHolder extends ViewItemHolder<List<ProductEntity>> {
    public RecyclerView productList;
    public MallYouLikeGoodsAdapter adapter;
    public View noDataView;
    public List<ProductEntity> products = new ArrayList<>();
    public static YouLikeHolder create(Context context, ViewGroup parent, int viewType){
        View root = LayoutInflater.from(context)
                .inflate(R.layout.mall_youlike_product,parent,false);
        return new YouLikeHolder(root, context);
    }

    public YouLikeHolder(View root, Context context){
        super(root);
        productList = root.findViewById(ViewIds.youlike_product_list);
        noDataView = root.findViewById(ViewIds.nodata);

        // 初始化列表
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        // Set in the constructor so repeated binds reuse the same two-column grid.
        productList.setLayoutManager(layoutManager);
    }

    @Override
    public void bind(final Context context, final List<ProductEntity> productEntities) {
        Log.d("MallYouLikeProducts", "bind()" + productEntities);

        // Null or empty input shows noDataView and hides the list, returning before products is
        // touched, so the previous items remain in that list.
        if (productEntities == null || productEntities.size() == 0 ) {
            noDataView.setVisibility(View.VISIBLE);
            productList.setVisibility(View.GONE);
            return;
        }
        noDataView.setVisibility(View.GONE);
        productList.setVisibility(View.VISIBLE);

        // The list is refilled in place because the adapter was handed this same products object
        // when it was created, so later binds only call notifyDataSetChanged.
        products.clear();
        products.addAll(productEntities);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }else{
            adapter = new MallYouLikeGoodsAdapter(context);
            adapter.setProductList(products);
            productList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
