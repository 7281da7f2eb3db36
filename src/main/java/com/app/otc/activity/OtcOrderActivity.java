/*
 * Lists offline top-up orders in swipeable tabs, one list fragment per category. beforeInit reads
 * the is_cw extra into status and builds the categories: all, pending review and completed, plus
 * cancelled only when status is 1. initView styles the toolbar and calls setupTabs, which creates
 * a fragment per category, binds them to the ViewPager through the adapter, links the TabLayout
 * and gives each tab a custom view whose bold title and visible indicator mark the selected one.
 * setupTabs reads categories, so beforeInit must have filled it before initView runs.
 */
package com.app.otc.activity;

import androidx.core.content.ContextCompat;

import app.common.util.DensityUtils;

import app.core.AppState;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import app.otc.orderlist.OtcOrderListFragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.databinding.OtcOrderBinding;
import app.otc.tab.OtcOrderPagerAdapter;

import com.app.otc.bean.OtcCategoryBean;
import com.google.android.material.tabs.TabLayout;
import com.calberel.app.R;

import common.app.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class OtcOrderActivity extends BaseActivity {
    public OtcOrderBinding binding;
    /**
     * List order is tab order; filled once in beforeInit, so it holds 3 entries, or 4 when status
     * is 1.
     */
    public List<OtcCategoryBean> categories = new ArrayList<>();
    /**
     * Stays empty when the extra is missing or empty; it is passed to every list fragment and
     * decides whether the cancelled tab exists.
     */
    public String status = "";// intent中的is_cw

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.toolbar.backButton.setImageResource(R.mipmap.back1);
        binding.toolbar.titleText.setText("订单详请");
        binding.toolbar.titleText.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.toolbar.toolbarRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
            //由于沉浸式状态栏会占用状态栏位置，因此加上这个高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.toolbar.toolbarRoot.getLayoutParams();
            layoutParams.height = StatusBarUtil.getStatusBarHeight(getApplicationContext()) + DensityUtils.dp2px(AppState.getInstance().getApplicationContext(), 50.0F);
            binding.toolbar.toolbarRoot.setLayoutParams(layoutParams);
            binding.toolbar.toolbarRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        //返回
        binding.toolbar.backButton.setOnClickListener(v -> finish());
        //tab分类布局
        setupTabs(categories);
    }

    @Override
    public View createContentView(Bundle savedInstanceState) {
        binding = OtcOrderBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        //读取is_cw
        if (getIntent() != null) {
            String str = getIntent().getStringExtra("is_cw");
            // Keeps the empty default instead of storing null.
            if (!TextUtils.isEmpty(str)) {
                status = str;
            }
        }
        OtcCategoryBean bean1 = new OtcCategoryBean();
        // The all-orders tab uses an empty id, which its list fragment receives as the category.
        bean1.cateGoryId = "";
        bean1.categoryName = "全部";

        OtcCategoryBean bean2 = new OtcCategoryBean();
        bean2.cateGoryId = "0";//待审核
        bean2.categoryName = "待审核";
        //已审核
        OtcCategoryBean bean3 = new OtcCategoryBean();
        bean3.cateGoryId = "1";//已完成
        bean3.categoryName = "已完成";

        categories.add(bean1);
        categories.add(bean2);
        categories.add(bean3);
        //已撤销
        if ("1".equals(status)) {
            OtcCategoryBean bean4 = new OtcCategoryBean();
            bean4.cateGoryId = "3";
            bean4.categoryName = "已撤销";
            categories.add(bean4);
        }

    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    public final void setupTabs(List<OtcCategoryBean> list) {
        // Styling is done by hand because the tabs use custom views: a selected tab gets a bold
        // title and visible indicator, an unselected one a normal title and hidden indicator;
        // reselecting does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 获取当前选中的Tab的自定义视图
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    // 获取当前选中的Tab中的TextView
                    TextView textView = tabView.findViewById(R.id.itemTab_title);
                    // 设置当前选中的Tab中的文本样式
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    View indicatorView = tabView.findViewById(R.id.itemTab_indicator);
                    indicatorView.setVisibility(View.VISIBLE);
                }
                //viewpager与tablayout联动
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 获取未选中的Tab的自定义视图
                View previousTabView = tab.getCustomView();
                if (previousTabView != null) {
                    // 获取未选中的Tab中的TextView
                    TextView textView = previousTabView.findViewById(R.id.itemTab_title);
                    // 设置未选中的Tab中的文本样式
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    View indicatorView = previousTabView.findViewById(R.id.itemTab_indicator);
                    indicatorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        List<Fragment> fragments = new ArrayList<>();
        // 创建fragment列表
        for (int i = 0; i < list.size(); i++) {
            // Each fragment gets its own category id plus the shared status, so fragment i,
            // category i and tab i all match.
            fragments.add(OtcOrderListFragment.newInstance(list.get(i).cateGoryId, status));
        }
        // 设置适配器
        OtcOrderPagerAdapter adapter = new OtcOrderPagerAdapter(getSupportFragmentManager(), fragments, list);
        binding.viewPager.setAdapter(adapter);
        // 设置预加载的页面数量
        binding.viewPager.setOffscreenPageLimit(list.size());
        // 关联ViewPager和TabLayout
        binding.tabLayout.setupWithViewPager(binding.viewPager, true); // true表示自动刷新

        // 添加自定义样式的Tab
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // getTabAt returns null for an index past the created tabs, and such indices are
            // skipped.
            if (tab != null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so the layout params on item_tab's root are not
                // applied.
                View customView = inflater.inflate(R.layout.item_tab, null);
                TextView textView = customView.findViewById(R.id.itemTab_title);
                textView.setText(list.get(i).categoryName);
                // Tab 0 is styled as selected up front to match setCurrentItem(0); the others
                // start with a normal title and the indicator as the layout defines it.
                if (i == 0) {
                    // 设置第一个Tab的默认样式为粗体
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    View indicatorView = customView.findViewById(R.id.itemTab_indicator);
                    indicatorView.setVisibility(View.VISIBLE);
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                tab.setCustomView(customView);
            }
        }
        binding.viewPager.setCurrentItem(0); // 默认选中第一个Tab
    }


}
