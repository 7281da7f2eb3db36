/*
 * Fills a non-scrolling list with product rows. It creates the adapter on the first non-empty
 * bind; on later binds it refills the same list and notifies the adapter.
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

import com.shop.app.mall.adapter.ShoppingGridViewAdapter;
import com.shop.app.mall.bean.MallDataListBean;

import common.app.ui.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class MallLikeProductsHolder extends ViewItemHolder<List<MallDataListBean>> {

    public NoScrollListView listView;
    public List<MallDataListBean> products=new ArrayList<>();
    public ShoppingGridViewAdapter adapter;

    public MallLikeProductsHolder(View itemView) {
        super(itemView);
        listView = (NoScrollListView) itemView.findViewById(ViewIds.products_list);

    }
    public static MallLikeProductsHolder createHolder(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.likeproducts_view_item, parent, false);
        return new MallLikeProductsHolder(itemView);
    }
    @Override
    public void bind(Context context, List<MallDataListBean> item) {

        Log.d("LikeProductsViewHold", "bind()" + item);
        // A null or empty list returns early, so the rows from the previous bind stay shown.
        if (item==null || item.size()==0){
            return;
        }
        Log.d("LikeProductsViewHold", "to bind()" + item.size());
        // products is the list given to the adapter when it was created; it is refilled in place,
        // so the adapter keeps the same object across binds.
        products.clear();
        products.addAll(item);
        if (adapter == null) {
            adapter = new ShoppingGridViewAdapter(context, products);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
