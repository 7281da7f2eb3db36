/*
 * Passes the bound navigation entries to a paged menu view and skips the call when the list is
 * null or empty.
 */
package app.home.adapter.holder;

import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.app.base.fragment.mall.model.NavBean;
import common.app.base.view.bannervew.MenuPageView;

import java.util.List;

public class MallMenuHolder extends ViewItemHolder<List<NavBean>>{
    public MenuPageView menuPager;

    public MallMenuHolder(View itemView) {
        super(itemView);
        menuPager = (MenuPageView) itemView.findViewById(ViewIds.mall_menu_viewpage);

    }
    public static MallMenuHolder createHolder(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.menu_view_item, parent, false);
        return new MallMenuHolder(itemView);
    }
    @Override
    public void bind(Context context, List<NavBean> navDataList) {
        // On null or empty input the menu view is not touched and keeps whatever it showed before.
        if (navDataList==null || navDataList.size()==0){
            return;
        }
        menuPager.setImageResources(navDataList);
    }
}
