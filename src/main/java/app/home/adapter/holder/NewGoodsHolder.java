/*
 * Shows newly added products in a horizontal list with a button that opens the full commodity
 * list. bind sets up or refreshes the NewGoodsAdapter and then attaches the button's click
 * handler.
 */
package app.home.adapter.holder;

import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.base.fragment.mall.NewGoodsAdapter;
import com.shop.app.mall.CommodityList;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

public class NewGoodsHolder extends ViewItemHolder<List<ProductEntity>> {
    public RecyclerView goodsList;
    public NewGoodsAdapter adapter;
    public TextView moreButton;

    public static NewGoodsHolder create(Context context, ViewGroup parent, int viewType){
        View root = LayoutInflater.from(context)
                .inflate(R.layout.newgoods_view_item,parent,false);
        return new NewGoodsHolder(root);
    }

    public NewGoodsHolder(View root){
        super(root);
        goodsList = root.findViewById(ViewIds.news_goodslist);
        moreButton = root.findViewById(ViewIds.news_goods_more);
    }

    @Override
    public void bind(final Context context, final List<ProductEntity> products) {
        // A null list returns early, so neither the list nor the button listener is touched.
        if(products == null) return;

        // The layout manager and adapter are set up only on the first bind. Later binds hand the
        // adapter the new products and refresh.
        if(adapter == null ){
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            goodsList.setLayoutManager(layoutManager);
            adapter = new NewGoodsAdapter(context);
            adapter.setProducts(products);
            goodsList.setAdapter(adapter);
        }else{
            adapter.setProducts(products);
            // The refresh goes through goodsList.getAdapter(), which is the same adapter instance
            // set on the first bind.
            goodsList.getAdapter().notifyDataSetChanged();
        }

        // The listener is replaced on every bind. The intent carries two string extras:
        // "fromActivity" set to "productlists", and "params" holding a JSON object with recommend
        // set to "4".
        moreButton.setOnClickListener(view -> {

            Intent intent = new Intent(context, CommodityList.class);
            intent.putExtra("fromActivity", "productlists");
            intent.putExtra("params", "{\"recommend\":\"4\"}");
            context.startActivity(intent);
        });
    }
}
