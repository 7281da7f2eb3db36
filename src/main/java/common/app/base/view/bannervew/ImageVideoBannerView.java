/*
 * Shows a list of pages in a ViewPager that auto-advances every 3 seconds, with either dot
 * indicators or a "current/total" counter. setItems builds the pages, from a BannerItemSource when
 * one is given or else as ImageViews that load AdvertEntity URLs, then installs a PageViewAdapter
 * and starts the timer. A single Handler and autoScrollTask drive the timer: touching the pager
 * stops it, and lifting the finger or the pager settling to idle restarts it. onPageSelected keeps
 * currentIndex, the counter text and the indicator backgrounds in step with the visible page.
 * release() clears the handler so later start and stop calls do nothing.
 */
package common.app.base.view.bannervew;

import app.banner.preview.BannerItemSource;
import app.common.util.AdClickHandler;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import app.core.DrawableIds;
import com.calberel.app.R;
import app.core.ViewIds;
import app.ui.dialog.pager.PageViewAdapter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.ArrayList;
import java.util.List;

public class ImageVideoBannerView extends RelativeLayout
{
    /**
     * Only the AttributeSet constructor sets this and inflates the layout; the one-argument
     * constructor leaves it, viewPager, countView and indicatorGroup null.
     */
    public Context  context;
    public ViewPager viewPager = null;//滑动的图片集合
    public List<View> customViews = new ArrayList<>();//图片集合

    /**
     * Size of the list from the last setItems call; it is used in the counter text and to choose
     * the branch in onPageSelected.
     */
    public int itemCount;
    public PageViewAdapter adapter;
    /**
     * Has the same length as itemCount, but a slot stays null when a source returns no indicator
     * image; autoScrollTask wraps around at this length.
     */
    public ImageView[] indicators = null;//小圆点图片的集合
    /**
     * Page the timer will advance from; onPageSelected updates it only when there are 20 or fewer
     * items.
     */
    public int currentIndex = 0;
    public LinearLayout indicatorGroup;//小圆点的容器
    public OnItemClickListener2 itemClickListener;//图片点击结果回调
    public TextView countView; //图片数量提示view
    public OnPageSelectedListener pageSelectedListener;

    /**
     * Raw list; createPageView loads an image and handles ad clicks only for elements that are
     * AdvertEntity.
     */
    public List items;  //显示轮播详情集合,AdvertEntity

    public ImageVideoBannerView(Context context)
    {
        super(context);
    }

    public ImageVideoBannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_banner_content, this);
        viewPager = (ViewPager)findViewById(ViewIds.pager_banner);
        countView = (TextView)findViewById(ViewIds.view_count);
        viewPager.addOnPageChangeListener(new BannerPageChangeListener());
        // Returns false so the ViewPager still gets the event and can handle the swipe itself.
        viewPager.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int action = event.getAction();
                // 如果手指松开、图片释放显示
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)
                {
                    // Down and move events pause the timer, so it cannot change the page while a
                    // finger is dragging.
                    ImageVideoBannerView.this.stopAutoScroll();
                }
                else
                {
                    ImageVideoBannerView.this.startAutoScroll();
                }
                return false;
            }

        });

        indicatorGroup = (LinearLayout)findViewById(ViewIds.viewGroup);
    }

    /**
     * 自定义对外的item点击事件
     */
    public interface OnItemClickListener2
    {
        public void onItemClick(final int index, final View v);
    }

    public interface OnPageSelectedListener
    {
        public void onSelected(final int index);
    }

    public void release()
    {
        stopAutoScroll();
        // With the handler null, startAutoScroll and stopAutoScroll both skip, so resume() no
        // longer restarts scrolling.
        handler = null;
    }

    public void pause()
    {
        stopAutoScroll();
    }

    /**
     * items must not be null because size() is called on it; earlier pages and dots are cleared
     * first, so repeated calls replace the content rather than add to it.
     */
    public void setItems(List items, final BannerItemSource source,
                         final OnItemClickListener2 itemClickListener)
    {
        this.itemClickListener = itemClickListener;
        this.indicatorGroup.removeAllViews();
        this.customViews.clear();
        this.items = items;
        this.itemCount = items.size();
        indicators = new ImageView[itemCount];
        if (source != null)
        {
            for (int i = 0; i < itemCount; i++)
            {
                View vItem = source.getItemView(i);
                if (vItem != null)
                {
                    if (this.itemClickListener != null)
                    {
                        // Copies the loop counter into a final local so the lambda captures this
                        // item's position.
                        final int index = i;
                        vItem.setOnClickListener(v -> this.itemClickListener.onItemClick(index, v));
                    }
                    customViews.add(vItem);
                }

                ImageView vIndicator = source.getItemImage(i);
                if (vIndicator != null)
                {
                    indicators[i] = vIndicator;
                    indicatorGroup.addView(indicators[i]);
                }
            }

        }
        else
        {
            for (int i = 0; i < itemCount; i++)
            {
                customViews.add(createPageView(i));

                ImageView indicator = createIndicator(i);

                indicators[i] = indicator;
                indicatorGroup.addView(indicators[i]);
            }
        }

        // With more than one item, the dots are removed from the group but kept in the array, and
        // the counter is shown instead, starting at "1/3" for three items.
        if (itemCount > 1)
        {
            indicatorGroup.removeAllViews();
            countView.setVisibility(View.VISIBLE);
            countView.setText("1/" + (itemCount));
        }

        adapter = new PageViewAdapter(customViews);
        viewPager.setAdapter(adapter);
        // Keeps every page attached, so cycling through the pages never destroys and rebuilds
        // them.
        viewPager.setOffscreenPageLimit(customViews.size());

        startAutoScroll();
    }

    /**
     * 创建圆点指示
     *
     * @param i
     * @return ImageView
     */
    public ImageView createIndicator(int i)
    {
        ImageView indicator = new ImageView(context);
        // Unqualified LayoutParams here is RelativeLayout.LayoutParams; the dot is 5dp square,
        // while setMargins takes raw pixels.
        LayoutParams params = new LayoutParams(TimeFormatter.dpToPx(this.context, 5.0F),
                TimeFormatter.dpToPx(this.context, 5.0F));
        params.setMargins(12, 0, 12, 0);
        indicator.setLayoutParams(params);
        if (i == 0)
        {
            indicator.setBackgroundResource(DrawableIds.banner_check);
        }
        else
        {
            indicator.setBackgroundResource(DrawableIds.banner_notcheck);
        }
        return indicator;
    }

    /**
     * 创建imageview
     */
    public View createPageView(int i)
    {
        ImageView img = new ImageView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        img.setScaleType(ImageView.ScaleType.FIT_XY);

        img.setLayoutParams(params);
        // Items that are not AdvertEntity get an empty image with no load.
        if (items.get(i) instanceof AdvertEntity)
        {
            ImageLoadUtils.loadImageWithSharedOptions(context,
                    ((AdvertEntity)items.get(i)).getUrl(), img);
        }
        // setItems assigns itemClickListener before building pages, so this check sees the
        // listener of the current call; without one, an AdvertEntity click goes to AdClickHandler.
        if (itemClickListener != null)
        {
            img.setOnClickListener(v -> itemClickListener.onItemClick(i, v));
        }
        else
        {
            img.setOnClickListener(v -> {
                if (items.get(i) instanceof AdvertEntity)
                {
                    AdClickHandler.handleAdClick(context, ((AdvertEntity) items.get(i)));
                }
            });
        }
        return img;
    }

    private static final int AUTO_SCROLL_DELAY_MS = 3000;
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the view.
     */
    public Handler handler = new Handler();

    /**
     * Runs once per post and does not repost itself; the next tick comes from startAutoScroll when
     * the pager returns to idle after the page change.
     */
    public Runnable autoScrollTask = new Runnable()
    {
        @Override
        public void run()
        {
            // 切换到下一张图片
            if (indicators != null)
            {
                // With 3 indicators and currentIndex 2, the increment gives 3, which equals the
                // length, so the index resets to 0 and the banner returns to the first page.
                if (++currentIndex == indicators.length)
                {// 滚动到图片集合的末尾, 让图片从开始的位置再进行滚动
                    currentIndex = 0;
                }
                viewPager.setCurrentItem(currentIndex);
            }
        }
    };

    public void resume()
    {
        startAutoScroll();
    }

    public final void startAutoScroll()
    {
        // Removing any pending task first means repeated start calls never queue two ticks.
        stopAutoScroll();
        if (handler != null)
        {
            handler.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY_MS);
        }
    }

    public final void stopAutoScroll()
    {
        if (handler != null)
        {
            handler.removeCallbacks(autoScrollTask);
        }
    }

    public void setCurrentItem(int currentItem)
    {
        viewPager.setCurrentItem(currentItem);
    }

    public void setOnChange(OnPageSelectedListener pageSelectedListener)
    {
        this.pageSelectedListener = pageSelectedListener;
    }

    /**
     * ViewPager的监听器 当ViewPager中页面的状态发生改变时调用
     *
     */
    public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener
    {

        // 当滑动状态改变时调用
        @Override
        public void onPageScrollStateChanged(int state)
        {
            // Idle follows both a user swipe and the scroll started by autoScrollTask, which is
            // what keeps the automatic cycle going.
            if (state == ViewPager.SCROLL_STATE_IDLE)
            {
                ImageVideoBannerView.this.startAutoScroll();
            }
        }

        // 当当前页面被滑动时调用
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {// position :当前页面，及你点击滑动的页面 positionOffset:当前页面偏移的百分比 positionOffsetPixels:当前页面偏移的像素位置
        }

        // 当新的页面被选中时调用
        @Override
        public void onPageSelected(int selectIndex)
        {
            // Returns early when there are no indicators, for example after setItems with an empty
            // list.
            if (indicators.length == 0 || indicators.length < selectIndex)
            {
                return;
            }
            // A null slot, from a source with no image for that item, skips the whole update,
            // including the counter text.
            if (indicators[selectIndex] != null)
            {
                // Above 20 items only the counter changes; for example, selecting index 4 of 25
                // shows "5/25", and neither currentIndex nor the listener is updated.
                if (itemCount > 20)
                {
                    indicatorGroup.removeAllViews();
                    countView.setText((selectIndex + 1) + "/" + itemCount);
                }
                else
                {
                    // Syncing here makes the next automatic tick continue from the page the user
                    // swiped to.
                    currentIndex = selectIndex;
                    countView.setText((selectIndex + 1) + "/" + itemCount);
                    if (pageSelectedListener != null)
                    {
                        pageSelectedListener.onSelected(currentIndex);
                    }
                    // 设置当前页面的圆点图片为亮色
                    indicators[selectIndex].setBackgroundResource(DrawableIds.banner_check);
                    // Null slots are skipped here, so a source may leave some indicators out.
                    for (int i = 0; i < indicators.length; i++)
                    {
                        if (selectIndex != i && indicators[i] != null)
                        {
                            indicators[i].setBackgroundResource(DrawableIds.banner_notcheck);
                        }
                    }
                }
            }
        }
    }

}
