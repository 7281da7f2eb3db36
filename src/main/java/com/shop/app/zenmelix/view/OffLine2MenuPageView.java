/*
 * Lays out a list of menu items as swipeable pages of grids, with one dot indicator per page.
 * setImageResources drives the flow. It clears pages and lets addMenuPages cut the items into
 * pages of rowCount × columnCount cells, each with its own BusinessMenu2Adapter. It then builds
 * the dots, attaches a new PageViewAdapter and, after layout, may fix the pager height. The
 * page-change listener then reads the shared indicators array to check the dot for the selected
 * page.
 */
package com.shop.app.zenmelix.view;

import app.ui.adapter.ListAdapter;
import app.ui.dialog.pager.PageViewAdapter;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.DrawableRes;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.shop.app.offlineshop.business.BusinessMenu2Adapter;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class OffLine2MenuPageView extends LinearLayout {

    /**
     * 上下文对象
     */
    public Context context;

    /**
     * 行数
     */
    public int rowCount = 2;

    /**
     * 列数
     */
    public int columnCount = 4;

    /**
     * 图片轮播组件
     */
    public WrapContentHeightViewPager viewPager = null;
    /**
     * 页数集合
     */
    public List<View> pages = new ArrayList<View>();

    /**
     * 点点的集合
     */
    public ImageView[] indicators = null;

    /**
     * 点点的布局
     */
    public LinearLayout indicatorGroup;

    /**
     * 轮播微件的构造函数
     */
    public OffLine2MenuPageView(Context context, AttributeSet attrs) {
        // Only this constructor inflates the layout and sets viewPager, indicatorGroup and the
        // listener. An instance built with the one-argument constructor leaves them null, so
        // setImageResources needs this one.
        super(context, attrs);
        this.context = context;
        // 这样可以让这个布局中的组件和当前的类进行对应
        LayoutInflater.from(context).inflate(R.layout.view_offline_menu_viewpager, this);
        // 获取轮播控件
        viewPager = (WrapContentHeightViewPager) findViewById(ViewIds.pager_banner);
        // 为轮播控件添加监听
        viewPager.addOnPageChangeListener(new OffLine2MenuPageChangeListener());
        // 获取轮播点点
        indicatorGroup = (LinearLayout) findViewById(ViewIds.viewGroup);
        // 为轮播组件设置数据
        viewPager.setAdapter(new PageViewAdapter(pages));
    }

    /**
     * 布局管理器的构造函数 直接在java代码中调用就是调用的这个函数
     */
    public OffLine2MenuPageView(Context context) {
        super(context);
    }

    /**
     * 添加菜单项
     */
    public final void addMenuPages(List menuModles) {
        // Cells per page, 2 × 4 = 8 by default; a zero or negative product falls back to 8.
        int everyPageSize = rowCount * columnCount;
        if (everyPageSize <= 0) {
            everyPageSize = 8;
        }
        // Ceiling division: 10 items at 8 per page gives 10 / 8 = 1, plus 1 for the remainder of
        // 2, so 2 pages. 16 items give exactly 2 pages, and an empty list gives 0 pages.
        int pageSize = menuModles.size() / everyPageSize;
        if (menuModles.size() % everyPageSize > 0) {
            pageSize += 1;
        }
        // 分页创建
        for (int i = 0; i < pageSize; i++) {
            // The context is cast to Activity, so it must be one or this throws
            // ClassCastException; each page is inflated without a parent.
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.offline_mall_menu, null);
            // 图标进行限制
            GridView menuListView = (NoScrollGridView) view.findViewById(ViewIds.menu_list);
            // 设置列数
            menuListView.setNumColumns(columnCount);
            if (rowCount > 0 && columnCount > 0) {
                menuListView.setNumColumns(columnCount);
            }
            List menus = new ArrayList();
            // 加载每一页的图标
            for (int j = i * everyPageSize; j < menuModles.size(); j++) {
                // Only indices below (i + 1) × everyPageSize are kept, so in the 10-item case page
                // 1 gets items 8 and 9.
                if (j < (everyPageSize + (i * everyPageSize))) {
                    menus.add(menuModles.get(j));
                }
            }
            ListAdapter adapter = new BusinessMenu2Adapter(context);
            adapter.setData(menus);
            menuListView.setAdapter(adapter);
            // 添加到集合里面
            pages.add(view);
        }
    }

    public void setImageResources(List menuModles) {
        // Clearing first makes each call replace the pages rather than append to them.
        pages.clear();
        addMenuPages(menuModles);
        // 刷新
        viewPager.getAdapter().notifyDataSetChanged();
        // 初始化点点
        indicators = new ImageView[pages.size()];
        // 根据图片的数量设置点点的数量 以及点点当中的图片
        if (pages.size() < 2) {
            // With zero or one page the dots are hidden, and indicators holds only null slots.
            indicatorGroup.setVisibility(View.GONE);
        } else {
            // Old dots are removed before new ones are added, so repeated calls don't stack them.
            indicatorGroup.removeAllViews();
            indicatorGroup.setVisibility(View.VISIBLE);
            // 根据图片集合的大小生成对应数量的点点
            for (int i = 0; i < pages.size(); i++) {
                // 当前Java代码中创建的是相应的图片
                ImageView imageView = new ImageView(context);

                // Each dot is wrap-content with 12-pixel margins on the left and right.
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // 设置图片的缩放方式
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // 外边距
                layoutParams.setMargins(12, 0, 12, 0);
                imageView.setLayoutParams(layoutParams);
                // The first dot starts checked, matching the first page.
                if (i == 0) {
                    imageView.setImageResource(DrawableRes.banner_check);
                } else {
                    imageView.setImageResource(DrawableRes.banner_notcheck);
                }
                indicators[i] = imageView;

                indicatorGroup.addView(indicators[i]);
            }
        }
        // 再次为轮播控件设置数据
        viewPager.setAdapter(new PageViewAdapter(pages));

        // 适应高度
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the pager's pending layout pass; the fixed height is applied only
                // when the pager has exactly one child more than there are pages.
                if (pages.size() == viewPager.getChildCount() - 1) {
                    viewPager.applyFixedHeight(0);
                }
            }
        });
    }

    /**
     * 处理轮播滑动的监听
     */
    public final class OffLine2MenuPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Checks the dot at position and unchecks every other one; with three pages, selecting
            // 1 checks dot 1 and unchecks dots 0 and 2.
            indicators[position].setImageResource(DrawableRes.banner_check);
            for (int i = 0; i < indicators.length; i++) {
                if (position != i) {
                    indicators[i].setImageResource(DrawableRes.banner_notcheck);
                }
            }
        }
    }
}
