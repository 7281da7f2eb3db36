/*
 * Shows local media in four tabbed child pages above a footer that summarises the file list stored
 * in FileDao: the entry count on the send button, the summed size, and a preview button for photo
 * entries. A ContentObserver on a notify URI is registered in initData and removed in
 * onDestroyView. It calls refreshData whenever that URI signals a change, so the footer follows
 * the stored list. Tapping send returns RESULT_OK to the host activity and closes it. Tapping
 * preview opens ImagePreviewActivity with the photo entries.
 */
package common.app.qq_file.fragment;

import com.calberel.app.R;
import app.core.StringIds;
import app.base.fragment.BaseFragment;
import app.media.fragment.AvFragment;
import app.media.fragment.DocFragment;
import app.core.media.fragment.ImageFragment;
import app.core.media.fragment.MusicFragment;
import app.media.item.TabPagerAdapter;
import app.core.media.util.DensityUtil;
import app.media.util.FileUtil;

import android.app.Activity;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import common.app.qq_file.activity.ImagePreviewActivity;
import common.app.qq_file.bean.FileDao;
import common.app.qq_file.bean.FileInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LocalMainFragment extends BaseFragment {

    @BindView(3395)
    public TabLayout mTabLayout;
    @BindView(3524)
    public ViewPager mViewPager;

    @BindView(3454)
    public TextView tv_all_size;
    @BindView(3475)
    public TextView tv_send;
    @BindView(3473)
    public TextView tv_preview;

    /**
     * Titles and fragments are paired by index, with title 0 labelling the first page and so on,
     * so both lists must keep the same length and order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> pageTitles = new ArrayList<>();

    /**
     * Holds the subset of FileDao.queryAll() whose entries report getIsPhoto(). It is rebuilt from
     * scratch on every refreshData call.
     */
    public List<FileInfo> previewList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_local;
    }

    @Override
    public void initData() {
        // The matching unregister happens in onDestroyView. The placeholder texts set just below
        // are overwritten at once by refreshData.
        registerFileObserver();
        tv_all_size.setText(getString(StringIds.size, "0B"));
        tv_send.setText(getString(StringIds.send, "0"));
        refreshData();
        {
            pageTitles.add(getString(StringIds.common_string_62));
            pageTitles.add(getString(StringIds.common_string_63));
            pageTitles.add(getString(StringIds.common_string_64));
            pageTitles.add(getString(StringIds.common_string_65));
        }
        {
            fragments.add(new AvFragment());
            fragments.add(new MusicFragment());
            fragments.add(new DocFragment());
            fragments.add(new ImageFragment());
        }
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pageTitles, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // A limit of 4 exceeds the three other pages, so all four child fragments stay alive while
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the tab's page without the sliding animation.
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // This runs after setupWithViewPager has created the tab views, because the loop only
        // adjusts children that exist at that moment.
        adjustTabStrip(mTabLayout);
    }


    public final void registerFileObserver() {
        // The true argument also delivers notifications for URIs below this path.
        Uri uri = Uri.parse("content://com.calberel.app.notify.provider/" + FileDao.FILEDAO_UPDATE);
        getContext().getApplicationContext().getContentResolver().registerContentObserver(uri, true, fileObserver);
    }

    // Reaches the tab strip by reflection to give every tab an equal width and side margins.
    public final void adjustTabStrip(TabLayout tabLayout) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field mTabStrip = null;
        try {
            // getDeclaredField searches only the exact runtime class and not its superclasses. If
            // the field is absent, the exception is printed, mTabStrip stays null and the tabs are
            // left unchanged.
            mTabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            mTabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        LinearLayout mTabStripLinearLayout = null;
        try {
            if (mTabStrip != null) {
                mTabStripLinearLayout = (LinearLayout) mTabStrip.get(tabLayout);
                for (int i = 0; i < mTabStripLinearLayout.getChildCount(); i++) {
                    View tabView = mTabStripLinearLayout.getChildAt(i);
                    tabView.setPadding(0, 0, 0, 0);
                    // A width of 0 with weight 1 gives each tab an equal share of the strip. With
                    // four tabs, each gets a quarter of the space left after margins.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    int widthSpace = DensityUtil.dp2px(30);
                    // setMarginStart and setMarginEnd exist only from API 17 on, so older devices
                    // get equal widths without the 30 dp side margins.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        layoutParams.setMarginStart(widthSpace);
                        layoutParams.setMarginEnd(widthSpace);
                    }

                    tabView.setLayoutParams(layoutParams);

                    tabView.invalidate();
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(3475)
    public void onClick() {
        // Ends the hosting activity with RESULT_OK and no data Intent.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterFileObserver();
    }

    public final void unregisterFileObserver() {
        getContext().getApplicationContext().getContentResolver().unregisterContentObserver(fileObserver);
    }

    /**
     * The Handler is created on the thread that constructs the fragment, and callbacks are posted
     * through it, so refreshData, which touches views, runs on that thread.
     */
    public ContentObserver fileObserver = new ContentObserver(new Handler()) {
        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {

        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            refreshData();
        }
    };

    public void refreshData() {
        // For example, stored entries of 1024 and 2048 bytes, only one of them a photo, give a
        // previewList of one. They also give a send label built from "2" and an allSize of 3072
        // passed to formatFileSize.
        previewList.clear();
        List<FileInfo> list = FileDao.queryAll();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsPhoto()) {
                previewList.add(list.get(i));
            }
        }
        // With no photos the preview button is hidden. The else branch shows it again with the
        // blue active style.
        if (previewList.size() == 0) {
            tv_preview.setBackgroundResource(R.drawable.shape_bt_send);
            tv_preview.setVisibility(View.GONE);
            tv_preview.setTextColor(getResources().getColor(R.color.default_text_three_color));
        } else {
            tv_preview.setVisibility(View.VISIBLE);
            tv_preview.setBackgroundResource(R.drawable.shape_bt_send_blue);
            tv_preview.setTextColor(getResources().getColor(R.color.default_button_text_color));
        }
        if (list.size() == 0) {
            tv_send.setBackgroundResource(R.drawable.shape_bt_send);
            tv_send.setTextColor(getResources().getColor(R.color.default_text_three_color));
            tv_all_size.setText(getString(StringIds.size, "0B"));
        } else {
            tv_send.setBackgroundResource(R.drawable.shape_bt_send_blue);
            tv_send.setTextColor(getResources().getColor(R.color.default_button_text_color));
            // A long total keeps the sum from overflowing once many file sizes together pass the
            // int range.
            long allSize = 0;
            for (int i = 0; i < list.size(); i++) {
                FileInfo fileInfo = list.get(i);
                allSize += fileInfo.getFileSize();
            }
            tv_all_size.setText(getString(StringIds.size, FileUtil.formatFileSize(allSize)));
        }
        tv_send.setText(getString(StringIds.send, list.size() + ""));
    }

    @OnClick(3473)
    public void tv_preview() {
        // Without photos there is nothing to show, so no activity is started.
        if (previewList.size() == 0) {
            return;
        }
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        // The cast holds because previewList starts as an ArrayList and, within this class, is
        // only cleared and refilled.
        intent.putExtra("FileInfo", (ArrayList<FileInfo>) previewList);
        startActivity(intent);
    }
}
