/*
 * Shows the LocalFile images passed in the intent as swipeable zoomable pages, lets the user
 * delete the current one, and returns the remaining list. initData reads the "list" extra and
 * builds one PhotoView per file. It loads remote and local files differently and hands the shared
 * pageViews list to PhotoPagerAdapter. The page listener keeps currentPosition, which the delete
 * button uses to remove the same index from both files and pageViews so they stay aligned. The
 * back key, the title bar's back button and deleting the last image all go through returnResult,
 * which returns files under "list" with RESULT_OK.
 */
package common.app.my;

import androidx.viewpager.widget.PagerAdapter;

import com.calberel.app.R;
import app.core.ViewIds;
import app.common.util.ImageLoadUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import common.app.mall.BaseActivity;
import common.app.my.localalbum.bean.LocalFile;
import uk.co.senab.photoview.PhotoView;
import common.app.my.zoom.ViewPagerFixed;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;

/**
 * 图片浏览主 activity
 */
public class GalleryActivity extends BaseActivity {

    /**
     * Holds the incoming intent during initData; returnResult replaces it with the result intent.
     */
    private Intent intent;
    /**
     * Updated only by onPageSelected and used as the index to delete.
     */
    private int currentPosition = 0;
    // 图片集合
    private ArrayList<View> pageViews = new ArrayList<View>();

    // 图片集合
    private ArrayList<LocalFile> files = new ArrayList<LocalFile>();
    private ViewPagerFixed galleryPager;
    private TitleBarView titleBar;
    private PhotoPagerAdapter adapter;
    private boolean showDelBtn = true;

    /**
     * 返回数据
     */
    private void returnResult() {
        // Returns whatever is left in files, so deletions made on this screen reach the caller.
        intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", files);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
        galleryPager = (ViewPagerFixed) findViewById(ViewIds.gallery01);
        // initData uses titleBar and showDelBtn, so this must run first.
        showDelBtn = getIntent().getBooleanExtra("showDelBtn", true);
    }

    @Override
    public void initData() {
        super.initData();
        intent = getIntent();
        files = intent.getParcelableArrayListExtra("list");
        //没有传入参数的直接关闭当前页面
        if (files == null) {
            finish();
            return;
        }
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Deleting the only remaining image returns an empty list instead of leaving an
                // empty pager.
                if (pageViews.size() == 1) {
                    files.clear();
                    returnResult();
                } else {
                    // Example: with 3 files on page 1, index 1 is removed from both files and
                    // pageViews, leaving 2 aligned entries.
                    files.remove(currentPosition);
                    // The adapter reports every page as changed (-2 is
                    // PagerAdapter.POSITION_NONE), so the pager is cleared and its pages re-added
                    // from the shortened list.
                    galleryPager.removeAllViews();
                    pageViews.remove(currentPosition);
                    // The adapter caches the count, so setPages must be called before the
                    // notification to update getCount.
                    adapter.setPages(pageViews);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onBackClick() {
                returnResult();
            }
        });
        if (!showDelBtn) {
            titleBar.setRightImgVisable(false);
        }
        intent = getIntent();
        String position = intent.getStringExtra("position");
        // The "position" extra must be a decimal integer string, or parseInt throws.
        int id = Integer.parseInt(position);

        galleryPager.addOnPageChangeListener(pageChangeListener);
        pageViews.clear();
        // Pages are built in file order, so page i shows files.get(i); deletion depends on this.
        for (int i = 0; i < files.size(); ++i) {
            LocalFile item = files.get(i);
            if (item.ishttp()) {
                PhotoView photoView = new PhotoView(this);
                // 网络图片
                ImageLoadUtils.loadImageWithSharedOptions(this, item.getOriginalUri(), photoView);
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pageViews.add(photoView);
            } else {
                PhotoView photoView = new PhotoView(this);
                // 本地图片
                ImageLoadUtils.loadImageSimple(this, item.getOriginalUri(), photoView);
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pageViews.add(photoView);
            }
        }

        adapter = new PhotoPagerAdapter(pageViews);
        galleryPager.setAdapter(adapter);
        galleryPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10));
        // The first page shown comes from the int extra "ID", with 0 as the default.
        int index = intent.getIntExtra("ID", 0);
        galleryPager.setCurrentItem(index);

    }

    // 填充ViewPager的数据适配器
    private class PhotoPagerAdapter extends PagerAdapter {
        /**
         * The same list object as pageViews; count is a snapshot taken in the constructor or
         * setPages.
         */
        private ArrayList<View> pages;
        private int count;

        public PhotoPagerAdapter(ArrayList<View> pages) {
            this.pages = pages;
            // A null list gives a count of 0, so the pager shows nothing.
            this.count = (pages == null ? 0 : pages.size());
        }

        @Override
        public Object instantiateItem(View view, int position) {
            try {
                ((ViewPagerFixed) view).addView(pages.get(position % count), 0);
            } catch (Exception e) {
            }
            // Positions run from 0 to count-1, so the modulo leaves them unchanged; any exception
            // from addView is ignored and the page is still returned.
            return pages.get(position % count);
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPagerFixed) view).removeView(pages.get(position % count));
        }

        @Override
        public int getCount() {
            return this.count;
        }

        public void setPages(ArrayList<View> list) {
            this.pages = list;
            this.count = (pages == null ? 0 : pages.size());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity check is enough.
            return view == object;
        }

        @Override
        public void finishUpdate(View view) {
        }

        @Override
        public int getItemPosition(Object object) {
            // 数据变化时所有页面重新创建
            return -2;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_galler);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case android.view.KeyEvent.KEYCODE_BACK:
                returnResult();
                break;
        }
        return true;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // 当前位置
            currentPosition = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
