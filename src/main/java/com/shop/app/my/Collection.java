/*
 * Shows the user's collected goods and followed shops on a two-page ViewPager, with two text
 * labels acting as tabs. Swipes and label taps both end in the pager, whose page change callback
 * calls showTab. That keeps the highlighted label in line with the page shown.
 */
package com.shop.app.my;

import app.collection.fragment.GoodsCollectionFragment;
import app.collection.fragment.ShopCollectionFragment;
import app.ui.picker.adapter.FragmentTabAdapter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calberel.app.R;

import common.app.base.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;

/**
 * 我的收藏: collected goods and followed shops on two tabs; the "tab" extra picks the first one
 * shown (0 goods, 1 shops).
 */
public class Collection extends BaseActivity {
    public TextView tab1Text;
    public TextView tab2Text;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_collection);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.me_app_collect));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        tab1Text = findViewById(R.id.tv_guid1);
        tab2Text = findViewById(R.id.tv_guid2);
        viewPager = findViewById(R.id.viewpager);
        // The order matters: index 0 is goods and index 1 is shops, matching the labels and the
        // "tab" extra.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new GoodsCollectionFragment());
        fragments.add(new ShopCollectionFragment());
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // A tap only moves the pager; the label highlight then changes through onPageSelected.
        tab1Text.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tab2Text.setOnClickListener(v -> viewPager.setCurrentItem(1));
        int tab = getIntent().getIntExtra("tab", 0);
        viewPager.setCurrentItem(tab);
        // Called directly because setCurrentItem(0) on a pager already at page 0 fires no
        // onPageSelected. Without this call, no label would be highlighted at the start.
        showTab(tab);
    }

    /**
     * Highlights a label only for positions 0 and 1; any other value clears both.
     */
    public final void showTab(int position) {
        tab1Text.setSelected(position == 0);
        tab2Text.setSelected(position == 1);
    }
}
