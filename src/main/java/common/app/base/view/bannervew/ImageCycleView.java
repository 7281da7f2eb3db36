/*
 * Shows a banner of advert images in a pager with a row of indicator dots and advances it
 * automatically. setAdvertList builds one dot per advert, installs an adapter that creates image
 * pages and leaves image loading and click handling to a caller-supplied listener, and starts the
 * timer. The timer task moves to the next page, wrapping to the first after the last; when the
 * pager settles, the page listener re-arms the timer, and on selection it highlights the matching
 * dot. Touching the pager pauses the timer until the finger lifts.
 */
package common.app.base.view.bannervew;

import app.core.DrawableIds;
import com.calberel.app.R;
import app.core.ViewIds;
import app.common.util.TimeFormatter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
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

public class ImageCycleView extends LinearLayout {

    public Context context;
    /**
     * 滚动图片视图
     */
    public ViewPager pager = null;
    /**
     * 滚动图片指示
     */
    public LinearLayout indicatorLayout;
    /**
     * 滚动图片指示视图
     */
    public ImageView dotView = null;
    /**
     * 滚动图片指示视图列表
     */
    public ImageView[] dots = null;
    /**
     * 图片滚动当前图片下标
     */
    public int currentIndex = 0;
    /**
     * Handler bound to the constructing thread's looper; the auto-scroll task runs on it.
     */
    public Handler handler = new Handler();
    public AdvertPagerAdapter adapter;
    public float density;

    public interface OnTouchCallback {

    }

    public ImageCycleView(Context context) {
        super(context);
    }

    /**
     * Removing any pending task first keeps at most one advance queued, however often this is
     * called.
     */
    public final void startAutoScroll() {
        stopAutoScroll();
        handler.postDelayed(autoScrollTask, 3000);
    }

    public final void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    /**
     * Runs once per post and does not re-post itself; the next run is queued by startAutoScroll
     * when the pager returns to idle or a touch ends. For 3 adverts the index goes 0, 1, 2, 0.
     * Nothing happens until setAdvertList has created the dots.
     */
    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (dots != null) {
                currentIndex++;
                if (currentIndex == dots.length) currentIndex = 0;
                pager.setCurrentItem(currentIndex);
            }
        }
    };

    public ImageCycleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        LayoutInflater.from(context).inflate(R.layout.view_banner_content, this);
        pager = (ViewPager) findViewById(ViewIds.pager_banner);
        pager.setOnPageChangeListener(new PageChangeListener());
        pager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event except release or cancel pauses the auto-advance; release or cancel restarts it.
                if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    stopAutoScroll();
                } else {
                    startAutoScroll();
                }
                // Returning false lets the pager still handle the touch, so swiping works while
                // the timer is paused.
                return false;
            }
        });
        indicatorLayout = (LinearLayout) findViewById(ViewIds.viewGroup);
    }

    public void setTouchListener(OnTouchCallback touchCallback) {

    }

    /**
     * * 设置广告图片滚动适配器
     *
     */
    public void setAdvertList(List<AdvertEntity> advertList, ImageCycleViewListener imageCycleViewListener) {
        // Old dots are removed so a repeated call leaves exactly one dot per advert.
        indicatorLayout.removeAllViews();
        //========创建下标=========
        int size = advertList.size();
        dots = new ImageView[size];
        for (int i = 0; i < size; i++) { // 创建图片滚动指示视图
            dotView = new ImageView(context);
            LayoutParams params = new LayoutParams(TimeFormatter.dpToPx(context, 5), TimeFormatter.dpToPx(context, 5));
            // Margins are raw pixels while the dot size is converted from dp.
            params.setMargins(12, 0, 12, 0);
            dotView.setLayoutParams(params);
            dots[i] = dotView;
            // Only the first dot starts highlighted; later changes come from onPageSelected.
            if (i == 0)
                dots[i].setBackgroundResource(DrawableIds.banner_check); // 设置选中状态
            else
                dots[i].setBackgroundResource(DrawableIds.banner_notcheck); // 设置未选中状态
            indicatorLayout.addView(dots[i]); // 加入指示视图
        }

        adapter = new AdvertPagerAdapter(context, advertList, imageCycleViewListener); // 创建适配器
        pager.setAdapter(adapter); // 设置适配器

        // The first automatic advance happens 3000 ms after the list is set.
        startAutoScroll();
    }


    public interface ImageCycleViewListener {
        void loadImage(String image, ImageView imageView);

        void onAdvertClick(AdvertEntity advert, int position, View view);
    }

    /**
     * 滚动条广告栏适配器
     */
    public class AdvertPagerAdapter extends PagerAdapter {
        public List<AdvertEntity> adverts = new ArrayList();
        public Context context;
        public ImageCycleViewListener listener;
        //可复用的view回收池
        public ArrayList<ImageView> recycledViews;

        public AdvertPagerAdapter(Context context, List<AdvertEntity> adverts, ImageCycleViewListener listener) {
            this.context = context;
            this.adverts = adverts;
            this.listener = listener;
            recycledViews = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return adverts.size();
        }

        /**
         * 创建指定位置的页面视图
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String imageUrl = null;
            // An empty or null list yields a null page object.
            if (adverts == null || adverts.size() == 0) return null;
            imageUrl = adverts.get(position).getImage();
            ImageView imageView;
            // Image views released by destroyItem are reused before new ones are created; the
            // click listener is replaced so a reused view reports its new position.
            if (recycledViews.isEmpty()) {
                imageView = new ImageView(context);
                LayoutParams params = new LayoutParams(TimeFormatter.dpToPx(context, 8), TimeFormatter.dpToPx(context, 8));
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageView = recycledViews.remove(0);
            }

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdvertClick(adverts.get(position), position, v);
                }
            });
            imageView.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            container.addView(imageView);
            // The image is loaded by the caller's listener only after the view is in the
            // container.
            listener.loadImage(imageUrl, imageView);
            return imageView;
        }

        /**
         * 判断页面是否来自指定对象
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView imageView = (ImageView) object;
            container.removeView(imageView);
            // Removed views go to the pool that instantiateItem draws from.
            recycledViews.add(imageView);
        }

    }

    /**
     * 图片滚动事件监听
     */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
            // Re-arms the timer whenever the pager settles, whether after a timed advance or a
            // swipe.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                startAutoScroll();
            }
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            Log.i("lkmr", position + "--------------------------------------------------------------------");
            // The page position is used directly as a dot index, so pages and dots must correspond
            // one to one; with no dots nothing is updated.
            if (dots.length == 0) return;
            // Storing the position lets the next timed advance continue from a page the user
            // swiped to.
            currentIndex = position;
            dots[position].setBackgroundResource(DrawableIds.banner_check);
            for (int i = 0; i < dots.length; i++) {
                if (position != i) {
                    dots[i].setBackgroundResource(DrawableIds.banner_notcheck);
                }
            }
        }
    }

    public void alignIndicatorRight() {
        indicatorLayout.setGravity(Gravity.RIGHT);
    }
}
