/*
 * Shows a swipeable banner of adverts in a ViewPager, with a row of bar-shaped indicator images
 * below it. The two-argument constructor inflates the layout and wires the page-change and touch
 * listeners. It must run before setData, which uses the pager, the indicator layout and the
 * context that only that constructor sets. setData rebuilds the indicators and installs a
 * BannerAdapter that inflates or reuses page views and hands image loading and clicks to a
 * CycleViewListener. The indicator array and currentIndex are shared by the scroll task and the
 * page listener, while touches and idle scroll states remove pending scroll callbacks from the
 * handler.
 */
package com.calberel.app.view;

import com.calberel.app.R;
import app.core.ViewIds;
import ui.holder.ViewHolder;
import app.common.util.DebugLog;
import app.common.util.TimeFormatter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.ArrayList;
import java.util.List;

public class RoundImageCycleViewNew extends LinearLayout {
  public Context context;
  public List<AdvertEntity> adverts;
  public BannerAdapter adapter;
  public ViewPager viewPager = null;
  public LinearLayout indicatorLayout;
  public ImageView[] imageViews = null;
  /**
   * Index of the highlighted indicator; autoScrollTask advances it and onPageSelected overwrites
   * it with the real page.
   */
  public int currentIndex = 0;

  public Handler handler = new Handler();
  /**
   * Moves one page ahead and wraps: with 3 images, index 2 becomes 3, which equals the length and
   * resets to 0; before setData builds imageViews it does nothing.
   */
  public Runnable autoScrollTask = new Runnable() {
    @Override
    public void run() {
      if (imageViews != null) {
        currentIndex++;
        if (currentIndex == imageViews.length) {
          currentIndex = 0;
        }
        viewPager.setCurrentItem(currentIndex);
      }
    }
  };

  // Only clears pending callbacks; the scroll task is not posted again here.
  public final void resumeAutoScroll() {
    stopAutoScroll();
  }

  public final void stopAutoScroll() {
    handler.removeCallbacks(autoScrollTask);
  }

  /**
   * Only calls the superclass, so the layout is not inflated and context, viewPager and
   * indicatorLayout stay unset.
   */
  public RoundImageCycleViewNew(Context context) {
    super(context);
  }

  public RoundImageCycleViewNew(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.view_banner_content_new, this);
    viewPager = findViewById(ViewIds.pager_banner);
    viewPager.setPageMargin(TimeFormatter.dpToPx(context, 8.0f));

    // Field initializers run before this body and pagerScroller has none, so it is null here and a
    // new ViewHolder wrapping the pager is created for each instance.
    if (pagerScroller == null) {
      pagerScroller = new ViewHolder(viewPager);
    }

    viewPager.setOnPageChangeListener(new PageChangeListener());
    viewPager.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Down and move events clear pending scroll callbacks; returning false leaves the event to
        // the pager, so swiping still works.
        if (event.getAction() != MotionEvent.ACTION_UP) {
          stopAutoScroll();
        } else {
          resumeAutoScroll();
        }
        return false;
      }
    });

    indicatorLayout = findViewById(ViewIds.viewGroup);
  }

  public void resetAutoScroll() {
    resumeAutoScroll();
  }

  public void setTouchListener(TouchListener listener) {

  }


  /**
   * The list must be non-null because its size is read first; an empty list gives no indicators
   * and an adapter with zero pages.
   */
  public void setData(List<AdvertEntity> adverts, CycleViewListener listener) {
    DebugLog.logDebug("logN", adverts.size() + "图片总数");

    // Drops indicators from an earlier call so that repeated setData calls do not stack them.
    indicatorLayout.removeAllViews();
    this.adverts = adverts;

    int count = adverts.size();
    imageViews = new ImageView[count];

    for (int i = 0; i < count; i++) {
      ImageView imageView = new ImageView(context);
      // Each indicator is 18 by 4 dp with a 6 dp left margin, and only the first starts as
      // jd_index_yes to match page 0.
      LayoutParams layoutParams = new LayoutParams(TimeFormatter.dpToPx(context, 18.0f), TimeFormatter.dpToPx(context, 4.0f));
      layoutParams.setMargins(TimeFormatter.dpToPx(context, 6.0f), 0, 0, 0);
      imageView.setLayoutParams(layoutParams);
      imageViews[i] = imageView;
      if (i == 0) {
        imageViews[i].setBackgroundResource(R.drawable.jd_index_yes);
      } else {
        imageViews[i].setBackgroundResource(R.drawable.jd_index_no);
      }

      indicatorLayout.addView(imageViews[i]);
    }

    adapter = new BannerAdapter(context, adverts, listener);
    viewPager.setAdapter(adapter);
    viewPager.setPageTransformer(false, new OooO0o0.OooOOO0.OooO00o.OooO0O0.OooO00o_2(1.0f));

    // Starts on the first page, in line with the first indicator highlighted above.
    viewPager.setCurrentItem(0);
    resetAutoScroll();
  }

  public interface TouchListener {
  }

  public interface CycleViewListener {
    public void onItemClick(AdvertEntity entry, int position, View v);

    void loadImage(String path, ImageView imageView);


  }


  public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int state) {
      if (state == ViewPager.SCROLL_STATE_IDLE) {
        resumeAutoScroll();
      }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
      // Returns early only for a position one past the end of the list; any other position becomes
      // currentIndex, and the highlight moves by resetting every indicator to jd_index_no and then
      // marking the selected one.
      if (pos == imageViews.length + 1) {
        return;
      }

      currentIndex = pos;
      for (int i = 0; i < imageViews.length; i++) {
        imageViews[i].setBackgroundResource(R.drawable.jd_index_no);
      }
      imageViews[currentIndex].setBackgroundResource(R.drawable.jd_index_yes);
    }
  }

  public ViewHolder pagerScroller;

  /**
   * Gives one page per advert; views removed in destroyItem are queued in recycledViews and reused
   * by instantiateItem before it inflates new ones.
   */
  public class BannerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public List<AdvertEntity> items = new ArrayList<AdvertEntity>();
    public Context context;
    public CycleViewListener listener;
    public ArrayList<View> recycledViews;

    public BannerAdapter(Context context, List<AdvertEntity> items, CycleViewListener listener) {
      this.context = context;
      this.items = items;
      this.listener = listener;
      recycledViews = new ArrayList<View>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
      // With no items there is no page view to return; getCount is 0 in that case as well.
      if (items == null || items.size() == 0) {
        return null;
      }
      View v = null;
      String path = items.get(position).getImage();
      ImageView imageView = null;
      if (recycledViews.isEmpty()) {
        v = View.inflate(context, R.layout.round_image_viewpage, null);
      } else {
        // A reused view still holds the old click listener, so it is replaced below to capture the
        // new position.
        v = recycledViews.remove(0);
      }
      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onItemClick(items.get(position), position, view);
        }
      });
      v.setOnTouchListener(new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return false;
        }
      });
      container.addView(v);
      imageView = (ImageView) v.findViewById(ViewIds.find_logo);
      // Image loading is left to the listener; the returned view itself is the key that
      // isViewFromObject compares against.
      listener.loadImage(path, imageView);
      return v;
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
      View v = (View) view;
      container.removeView(v);
      recycledViews.add(v);
    }
  }
}
