/*
 * Fills a CustomListView with child views and wires per-child click and long-press callbacks to
 * the two listener interfaces. bindListView is the entry point. It stores the list and rebuilds
 * its children through populateItems, which asks getCount and createItemView for each index. It
 * then re-applies the stored listeners to the new children. The setter methods walk the list's
 * current children, so they only reach rows that exist when called, and bindListView re-runs them
 * after every rebuild.
 */
package ui.listener.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.taobaoke.commt.adapter.CustomListView;

import ui.listener.ItemClickListener;
import ui.listener.ItemLongClickListener;

public class ListViewBinder {

    protected String tag = ListViewBinder.class.getSimpleName();

    private ViewGroup parent;
    private CustomListView listView;
    private View templateView;
    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;
  
    /**
     * 根据index和ViewParent创建Item视图
     */
    public View createItemView(final int index,  View templateView, ViewGroup ViewParent) {
        return null;
    }

    /**
     * @return item数目
     */
    public int getCount() {
        return 0;
    }

    /**
     * 开始设置CustomListView各个子项
     */
    private void populateItems() {
        listView.removeAllViews();

        // getCount is re-evaluated on each loop pass; with the default of 0 no children are added.
        for (int i = 0; i < getCount(); i++) {
            View view = createItemView(i, templateView, parent);
            listView.addView(view, i);
        }

    }

    /**
     * 绑定当前CustomListView
     */
    public void bindCurrentListView() {
        CustomListView.setAddChildType(true);
        // Re-binds the list stored by an earlier bindListView call, so that call must come first.
        bindListView(listView);
    }

    /**
     * 绑定CustomListView,逻辑入口
     */
    public void bindListView(CustomListView listView) {
        this.listView = listView;
        listView.removeAllViews();
        populateItems();
        setOnItemClickListener(clickListener);
        setOnItemLongClickListener(longClickListener);
    }

    /**
     * Item添加点击事件
     */
    public void setOnItemClickListener(final ItemClickListener listener) {
        this.clickListener = listener;
        for (int i = 0; i < listView.getChildCount(); i++) {
            final int position = i;
            listView.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(tag, "当前Item的值 : " + position);
                    // The parent argument is always null here, and the id slot receives
                    // getCount(), not a row id.
                    listener.onItemClick(null, view, position, getCount());
                }
            });
        }
    }

    /**
     * Item添加长按事件
     */
    public void setOnItemLongClickListener(final ItemLongClickListener listener) {
        this.longClickListener = listener;
        for (int i = 0; i < listView.getChildCount(); i++) {
            final int position = i;
            listView.getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onItemLongClick(null, view,position, getCount());
                    }
                    // Always consumes the long press, whether or not a listener is set.
                    return true;
                }
            });
        }
    }
}
