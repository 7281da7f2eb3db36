/*
 * Shows two tab labels above a lazy view pager and keeps the highlighted label in step with the
 * current page. Tab clicks and page swipes both go through freshTabText, which sets the background
 * and text colour of the labels. initView looks up the views and must run before initData, because
 * initData dereferences titleBar, the tab labels and the pager to attach listeners and the
 * adapter. The pager adapter is given a list holding a single CollectionFragment.
 */
package com.shop.app.taobaoke.tbkbasemall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.picker.adapter.FragmentTabAdapter;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import common.app.mall.BaseActivity;
import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;
import com.calberel.app.R;
import app.res.ids.ViewIds;
import ui.page.CollectionFragment;

import java.util.ArrayList;

public class Collectiontbk extends BaseActivity implements View.OnClickListener{



    public TitleBarView titleBar;

    public TextView tab1Text,tab2Text;
    /**
     * Written by the page-change listener with the position of the last selected page.
     */
    public int selectedTab;
    public LazyViewPager viewPager;
    public ArrayList<Fragment> fragments ;
    /**
     * Fills the view fields; every later method in this class assumes they are non-null.
     */
    private void initView() {

        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.white));
        titleBar = findViewById(ViewIds.title_bar);
        tab1Text = findViewById(ViewIds.tv_guid1);
        tab2Text = findViewById(ViewIds.tv_guid2);
        viewPager = findViewById(ViewIds.viewpager);
    }

    /**
     * Position 0 highlights the first label, and any other value highlights the second. For
     * example, position 1 gives colorIds {default_text_three_color, white}, and tab2Text gets the
     * r_hong_bgs background.
     */
    public final void freshTabText(int position) {
        int[] colorIds = new int[2];
        for(int i=0;i<2;i++) {
            if(i == position) {
                colorIds[i] = getResources().getColor(R.color.white);
            }else{
                colorIds[i] = getResources().getColor(R.color.default_text_three_color);
            }
        }
        // Both backgrounds are reset first so that the label highlighted before loses its
        // background.
        tab1Text.setBackgroundResource(R.color.transparent);
        tab2Text.setBackgroundResource(R.color.transparent);
        if(position == 0){
            tab1Text.setBackgroundResource(R.drawable.r_hong_bgs);
        }else{
            tab2Text.setBackgroundResource(R.drawable.r_hong_bgs);
        }
        tab1Text.setTextColor(colorIds[0]);
        tab2Text.setTextColor(colorIds[1]);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Runs after the base class setup so the lookups happen once the base initialisation is
        // done.
        initView();

    }

    @Override
    public void initData() {
        super.initData();
        // The right-side click does nothing, and back closes the activity.
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        tab1Text.setOnClickListener(new TabClickListener(0));
        tab2Text.setOnClickListener(new TabClickListener(1));
        fragments = new ArrayList<>();
        CollectionFragment collectionFragment = new CollectionFragment();
        fragments.add(collectionFragment);
        // The adapter is built from the fragments list, which has one page here, and starts on
        // page 0.
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new TabPageChangeListener());
    }

    @Override
    public void onClick(View view) {
        //返回
        if (view.getId() == 2773) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayoutAlt(R.layout.activity_collectiontbk);
    }




    /**
     * Keeps the labels in step when the user swipes, and records the new position in selectedTab.
     */
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            selectedTab = position;
            freshTabText(position);
        }
    }

    /**
     * Moves the pager and refreshes the labels right away. If the page changes, onPageSelected
     * calls freshTabText again with the same position, which gives the same result.
     */
    public class TabClickListener implements View.OnClickListener {
        public int position = 0;
        public TabClickListener(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(position);
            freshTabText(position);
        }
    }
}
