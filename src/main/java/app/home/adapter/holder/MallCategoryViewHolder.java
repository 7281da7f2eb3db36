/*
 * Shows a list of mall categories in a NoScrollListView inside a feed row. bind copies the beans
 * into mallItems, the list owned by the holder. The first bind creates a MallFragmentAdapter
 * around that list and attaches it. Later binds only notify that same adapter, since it keeps
 * referencing mallItems.
 */
package app.home.adapter.holder;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.mall.viewitem.ViewItemHolder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.mall.adapter.MallFragmentAdapter;

import common.app.ui.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class MallCategoryViewHolder extends ViewItemHolder<List<MallBean>> {
    public NoScrollListView categoryList;
    /**
     * Refilled in place by bind rather than replaced, because the adapter holds this list
     * instance.
     */
    public List<MallBean> mallItems = new ArrayList<>();
    public MallFragmentAdapter adapter;

    public MallCategoryViewHolder(View itemView) {
        super(itemView);
        categoryList = (NoScrollListView)itemView.findViewById(ViewIds.fenleiListview);
    }

    public static MallCategoryViewHolder create(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.categorys_view_item, parent, false);
        return new MallCategoryViewHolder(itemView);
    }

    @Override
    public void bind(Context context, List<MallBean> bean) {
        Log.d("CategorysViewHold", "bind()" + bean);
        if(bean == null) {
            return;
        }
        Log.d("CategorysViewHold", "xxxbind()");

        // An empty list is not skipped: it clears mallItems, and the refreshed adapter then shows
        // no rows.
        mallItems.clear();
        mallItems.addAll(bean);

        // The new adapter already sees the filled list, so only later binds need
        // notifyDataSetChanged.
        if(adapter == null) {
            adapter = new MallFragmentAdapter(context,mallItems);
            categoryList.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

    }

}
