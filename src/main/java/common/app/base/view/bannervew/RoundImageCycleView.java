/*
 * Builds a banner carousel. setAdverts fills a ViewPager through the inner BannerAdapter and adds
 * one indicator dot per advert to dotContainer; the adapter recycles page views and hands image
 * loading and clicks to a BannerItemListener. PageChangeListener moves currentIndex and the
 * highlighted dot to the selected page, and autoScrollTask steps currentIndex forward with
 * wrap-around. Touches on the pager, and the pager settling to idle, remove any queued
 * autoScrollTask from handler. The two-argument constructor must run before setAdverts, because it
 * inflates the layout that supplies viewPager and dotContainer.
 */
package common.app.base.view.bannervew;

import app.common.util.DebugLog;
import app.common.util.TimeFormatter;
import app.core.DrawableIds;
import com.calberel.app.R;
import app.core.ViewIds;
import ui.holder.ViewHolder;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.ArrayList;
import java.util.List;

public class RoundImageCycleView extends LinearLayout {

    public ViewPager viewPager = null;// 广告条Viewpager
    public ImageView[] dots = null;

    /**
     * Shared by autoScrollTask, onPageSelected and the static index helpers, so it always names
     * the page whose dot is highlighted.
     */
    public int currentIndex = 0; // 当前图片的索引号

    public Context context;
    public ViewHolder pagerScroller;

    public List<AdvertEntity> adverts;// 广告列表
    public BannerAdapter adapter;

    public LinearLayout dotContainer;

    // 自动滚动事件
    public Handler handler = new Handler();

    /**
     * Only removes queued autoScrollTask runs; nothing in this method posts a new one.
     */
    public void resetAutoScroll() {
        stopAutoScrollTask();
    }

    public final void stopAutoScrollTask() {
        removeScrollCallbacks();
    }

    public final void removeScrollCallbacks() {
        handler.removeCallbacks(autoScrollTask);
    }

    /**
     * advertList must not be null. Dots are rebuilt from scratch each call, so calling it again
     * replaces the old dots instead of appending to them. Dot 0 starts highlighted to match
     * setCurrentItem(0).
     */
    public void setAdverts(List<AdvertEntity> advertList, BannerItemListener listener) {
        DebugLog.logDebug("logN", advertList.size() + "图片总数");
        dotContainer.removeAllViews();
        this.adverts = advertList;
        int size = advertList.size();
        dots = new ImageView[size];
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each dot gets a left margin equal to the value TimeFormatter.dpToPx returns for
            // 3.0f, which spaces the dots apart.
            params.setMargins(TimeFormatter.dpToPx(context, 3.0f), 0, 0, 0);
            imageView.setLayoutParams(params);
            dots[i] = imageView;
            if (i == 0) {
                dots[i].setBackgroundResource(DrawableIds.banner_dian2);
            } else {
                dots[i].setBackgroundResource(DrawableIds.banner_dian);
            }
            dotContainer.addView(dots[i]);
        }
        // A new adapter, with a new recycled-view pool, is created for every advert list.
        adapter = new BannerAdapter(context, adverts, listener);
        viewPager.setAdapter(adapter);// 设置填充ViewPager页面的适配器
        viewPager.setCurrentItem(0);
        resetAutoScroll();
    }

    public void setTouchListener(TouchListener tl) {
    }

    // 自动滚动任务
    public Runnable autoScrollTask = new Runnable() {
        // Example with 3 dots: currentIndex 2 becomes 3, equals dots.length and wraps to 0, so the
        // pager returns to the first page.
        public void run() {
            // 如果没有广告图片，绕过
            if (dots != null) {
                currentIndex++;
                if (currentIndex == dots.length) {
                    currentIndex = 0;
                }
                viewPager.setCurrentItem(currentIndex);
            }
        }
    };

    // 监听滚动后背景圆球图片变换
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once a swipe or programmatic scroll settles, any pending auto-scroll step is
            // removed.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                stopAutoScroll(RoundImageCycleView.this);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int pos) {
            // A position of dots.length + 1 is ignored, leaving both currentIndex and the dots
            // unchanged.
            if (pos == dots.length + 1) { // 复位
                return;
            }
            currentIndex = pos;
            // Every dot is cleared first so that exactly one dot ends up highlighted, even after a
            // jump of several pages.
            for (int i = 0; i < dots.length; i++) {// 重置所有圆点的背景
                dots[i].setBackgroundResource(DrawableIds.banner_dian);
            }
            dots[currentIndex].setBackgroundResource(DrawableIds.banner_dian2);// 将指定位置的背景换为选择时的背景状态
        }

    }

    /**
     * Skips inflation, so viewPager and dotContainer stay null on this path.
     */
    public RoundImageCycleView(Context context) {
        super(context);
    }

    public RoundImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_banner_content, this);// 从布局文件获取插件布局文件视图
        viewPager = (ViewPager) findViewById(ViewIds.pager_banner);// 获取控件
        if (pagerScroller == null) {
            pagerScroller = new ViewHolder(viewPager);
        }

        viewPager.setOnPageChangeListener(new PageChangeListener());// 设置页面改变事件监听器

        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Down, move and every other non-up action remove queued auto-scroll steps; up
                // does the same through stopAutoScroll.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    cancelAutoScroll(RoundImageCycleView.this);
                } else {
                    stopAutoScroll(RoundImageCycleView.this);
                }
                // Returning false lets the ViewPager still handle the swipe itself.
                return false;
            }
        });
        // 获取显示小圆点的LinearLayout布局
        dotContainer = (LinearLayout) findViewById(ViewIds.viewGroup);

    }

    public interface TouchListener {
    }

    public static void stopAutoScroll(RoundImageCycleView view) {
        view.stopAutoScrollTask();
    }

    public static void cancelAutoScroll(RoundImageCycleView view) {
        view.removeScrollCallbacks();
    }

    public static ImageView[] getDots(RoundImageCycleView view) {
        return view.dots;
    }

    public static int getCurrentIndex(RoundImageCycleView view) {
        return view.currentIndex;
    }

    /**
     * Post-increment: returns the index before it is raised, e.g. 2 is returned and the index
     * becomes 3.
     */
    public static int incrementIndex(RoundImageCycleView view) {
        return view.currentIndex++;
    }

    public static int setCurrentIndex(RoundImageCycleView view, int index) {
        return view.currentIndex = index;
    }

    public static ViewPager getViewPager(RoundImageCycleView view) {
        return view.viewPager;
    }

    /**
     * Pages are the inflated views themselves, so isViewFromObject is an identity check.
     */
    public class BannerAdapter extends PagerAdapter {

        public List<AdvertEntity> adverts = new ArrayList<>();

        public Context context;
        public ArrayList<View> recycledViews;
        public BannerItemListener listener;

        public BannerAdapter(Context context, List<AdvertEntity> adverts, BannerItemListener listener) {
            this.context = context;
            this.adverts = adverts;
            this.listener = listener;
            recycledViews = new ArrayList<>();
        }

        @Override
        public void destroyItem(ViewGroup container, int pos, Object view) {
            // Detached pages go into the pool so that instantiateItem can reuse them instead of
            // inflating new ones.
            View view_ = (View) view;
            container.removeView(view_);
            recycledViews.add(view_);
        }

        @Override
        public int getCount() {
            return adverts.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (adverts == null || adverts.size() == 0) {
                return null;
            }
            String url = adverts.get(position).getImage();
            View view = null;
            if (recycledViews.isEmpty()) {
                view = View.inflate(context, R.layout.round_image_viewpage, null);
            } else {
                // The oldest pooled view is reused first.
                view = recycledViews.remove(0);
            }

            // 设置滚动图片的点击事件
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(adverts.get(position), position, v);
                }
            });

            view.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning false leaves the touch unconsumed, so the click listener above
                    // still fires.
                    return false;
                }
            });
            container.addView(view);
            ImageView imageView = (ImageView) view.findViewById(ViewIds.find_logo);
            // listener must be non-null, because image loading is always delegated to it.
            listener.loadImage(url, imageView);
            return view;
        }
    }

    public interface BannerItemListener {
        // 加载图片资源
        void loadImage(String url, ImageView imagesView);

        // 广告轮播点击事件
        void onItemClick(AdvertEntity adverts, int position, View imageView);
    }
}
