/*
 * Shows a paged introduction with one page per entry in splashResIds, each page either a GIF image
 * or a resource video depending on useGif, plus a row of dot indicators. initViews builds the dots
 * and fills pageViews, and initEvents hands pageViews to the pager adapter, so it relies on
 * initViews having run first. Page changes move the selected dot. For GIF pages they also arm a
 * 3-second timer through the shared handler and skipTask on the last page, and cancel it on any
 * other page. The skip button, the timer and, when showEntry is set, a tap on the last page all
 * end in skipToWelcome, which updates preferences and opens the welcome screen.
 */
package com.app.lg4e.ui.fragment.guide;

import app.ui.base.BaseFragment2;
import app.ui.dialog.pager.PageViewAdapter;
import app.common.util.DensityUtils;
import app.common.util.PrefsUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.base.activity.WelcomActivity;
import com.calberel.app.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class GuideFragment extends BaseFragment2 {

    /**
     * Set in onCreateView and released in onDestroyView; unbind nulls the three bound view fields.
     */
    public Unbinder unbinder;
    @BindView(R.id.guide_vp)
    public ViewPager mGuideVp;
    @BindView(R.id.guide_iv_skip)
    public ImageView mGuideIvSkip;
    @BindView(R.id.guide_ll_point_group)
    public LinearLayout mGuideLlPointGroup;

    //装引导页面的集合
    public ArrayList<View> pageViews;
    /**
     * The no-argument Handler uses the constructing thread's Looper; it carries the delayed
     * SkipTask.
     */
    public Handler handler;

    //定义要展示的图片的资源id
    public int[] splashResIds = new int[]{R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3};
    /**
     * true gives GIF pages with an auto-skip on the last page; false gives VideoViews that play
     * when their page is selected, with no timer.
     */
    public boolean useGif = true;
    /**
     * Controls both the dot row's visibility and the tappable entry image on the last page.
     */
    public boolean showEntry = false;


    public GuideFragment() {
        pageViews = new ArrayList<>();
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        // ButterKnife.bind locates GuideFragment_ViewBinding and fills the three @BindView fields
        // from this view.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removes a pending skip so it cannot open the welcome screen after the view is gone;
        // skipTask is null when no timer is armed.
        if (handler != null && skipTask != null) {

            handler.removeCallbacks(skipTask);
        }
    }

    @Override
    public void initViews() {
        //循环新建指示圆点和引导页面

        final int pointWidth = DensityUtils.dp2px(mActivity.getApplicationContext(), 10);
        final int pointHeight = DensityUtils.dp2px(mActivity.getApplicationContext(), 10);

        // Each id yields one dot and one page at the same index, which selectPoint relies on when
        // matching page to dot.
        for (int i = 0; i < splashResIds.length; i++) {

            ImageView ivPoint = new ImageView(mActivity);
            //默认点
            if (i == 0) {
                ivPoint.setBackgroundResource(R.drawable.guide_point_selected);
            } else {
                ivPoint.setBackgroundResource(R.drawable.guide_point_selected_2);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pointWidth, pointHeight);

            //设置滑块之间的margin,左边默认离容器的边的距离为 0
            if (i != 0) {
                // Dots after the first get a one-dot left gap; e.g. at a density of 3, dots are
                // 30px wide and 30px apart.
                layoutParams.leftMargin = pointWidth;
            }
            ivPoint.setLayoutParams(layoutParams);
            mGuideLlPointGroup.addView(ivPoint);

            View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_entry, null);


            if (useGif) {
                GifImageView ivSplash = view.findViewById(R.id.splash_iv);
                ivSplash.setImageResource(splashResIds[i]);
            } else {
                final VideoView videoView = view.findViewById(R.id.video_preview);

                ViewGroup.LayoutParams lp = videoView.getLayoutParams();
                // Replaces the params with a square whose two sides both take the current width
                // param.
                videoView.setLayoutParams(new RelativeLayout.LayoutParams(lp.width, lp.width));

                // Builds an android.resource URI from the package name and the numeric resource
                // id, so in this mode the ids are played as videos.
                Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + splashResIds[i]);
                videoView.setVideoURI(uri);

                videoView.setZOrderOnTop(true);

                if (i == 0) {
                    // Only the first video starts here; the others start when onPageSelected
                    // reaches them.
                    videoView.start();
                }
            }
            // Only the last page can carry the entry image and the click-through.
            if (i == (splashResIds.length - 1)) {
                if (showEntry) {
                    view.findViewById(R.id.guide_iv_entry).setVisibility(View.VISIBLE);

                    view.setOnClickListener(v -> {
                        skipToWelcome();
                    });
                }
            }

            pageViews.add(view);
        }
        if (showEntry) {
            mGuideLlPointGroup.setVisibility(View.VISIBLE);
        } else {
            mGuideLlPointGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        mGuideVp.setAdapter(new PageViewAdapter(pageViews));
        // A limit equal to the page count keeps every page in memory while swiping.
        mGuideVp.setOffscreenPageLimit(splashResIds.length);


        mGuideVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                selectPoint(i);

                if (!useGif) {
                    // Video mode re-applies the square size and the URI and restarts playback on
                    // every selection.
                    final VideoView videoView = pageViews.get(i).findViewById(R.id.video_preview);

                    ViewGroup.LayoutParams lp = videoView.getLayoutParams();

                    videoView.setLayoutParams(new RelativeLayout.LayoutParams(lp.width, lp.width));

                    Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + splashResIds[i]);
                    videoView.setVideoURI(uri);
                    videoView.start();
                } else {
                    // E.g. with three ids, reaching page 2 arms the 3000 ms skip, and swiping back
                    // to 0 or 1 cancels it.
                    if (i == splashResIds.length - 1) {
                        scheduleSkip();
                    } else cancelSkipTask();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mGuideIvSkip.setOnClickListener(view -> skipToWelcome());
    }

    //将选中页对应的圆点设为选中状态，其余恢复默认
    public final void selectPoint(int i) {
        // Resets every dot to the unselected drawable, then marks the one at index i, which must
        // be below the dot count or getChildAt returns null.
        int childCount = mGuideLlPointGroup.getChildCount();

        for (int index = 0; index < childCount; index++) {

            mGuideLlPointGroup.getChildAt(index).setBackgroundResource(R.drawable.guide_point_selected_2);
        }
        View view = mGuideLlPointGroup.getChildAt(i);
        view.setBackgroundResource(R.drawable.guide_point_selected);
    }

    /**
     * Null unless a skip is pending; cancelSkipTask resets it.
     */
    public SkipTask skipTask;

    public class SkipTask implements Runnable {

        @Override
        public void run() {
            skipToWelcome();
        }
    }

    public void scheduleSkip() {

        // Cancelling first means reselecting the last page restarts the 3000 ms delay instead of
        // posting a second task.
        cancelSkipTask();
        skipTask = new SkipTask();
        handler.postDelayed(skipTask, 3000);
    }

    public final void skipToWelcome() {

        // Returns without effect if mActivity is null.
        if (mActivity == null)
            return;

        // Stores false under "isfirst" and saves the version name before the welcome activity
        // opens.
        PrefsUtils.edit(mActivity).putBoolean("isfirst", false).apply();
        PrefsUtils.saveVersionName(mActivity);
        startActivity(new Intent(mActivity, WelcomActivity.class));
        // Finishing the host activity means back navigation does not return to these pages.
        mActivity.finish();
        System.gc();
    }

    public final void cancelSkipTask() {

        if (skipTask != null) {
            // Removal matches this exact task instance, which is why the field keeps it until
            // cancelled.
            handler.removeCallbacks(skipTask);
            skipTask = null;
        }
    }
}
