/*
 * Shows a swipeable gallery of images whose FileInfo list arrives as a serializable intent extra
 * under the key "FileInfo". onCreate sets the layout and calls initView, which reads the list,
 * sets up the toolbar with a "position/total" title and attaches an adapter that makes one
 * ImagePreviewFragment per file path. A page-change listener keeps the title in step with the page
 * shown, and the toolbar's back arrow closes the activity. The activity and its inner adapter
 * share fileInfos, so the list must be filled before the adapter is set.
 */
package common.app.qq_file.activity;

import androidx.fragment.app.FragmentPagerAdapter;

import com.calberel.app.R;
import app.core.ViewIds;
import app.core.media.fragment.ImagePreviewFragment;
import app.core.media.util.DisplayUtils;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import common.app.qq_file.bean.FileInfo;
import common.app.qq_file.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends AppCompatActivity {


    /**
     * Zero-based index of the first page shown; the title shows it plus one, so index 0 of 5 files
     * reads "1/5".
     */
    public int currentPosition = 0;
    public List<FileInfo> fileInfos = new ArrayList<>();
    public CustomViewPager previewPager;
    public LinearLayout barLayout;
    public Toolbar toolbar;
    /**
     * True means the bars are visible now and the next toggleBars call hides them; the flag flips
     * after each toggle.
     */
    public boolean fullScreen = true;

    /**
     * ORs FLAG_FULLSCREEN into the current window attributes and leaves other flags alone;
     * setAttributes must run again for the change to take effect.
     */
    public final void enterFullScreen() {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attr);
    }

    public final void exitFullScreen() {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // ANDs with the complement, so only the fullscreen bit is cleared.
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
    }

    public void initView() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The window may lay out behind the system bars, so bottom padding equal to the navigation
        // bar height keeps content from being drawn under that bar.
        getWindow().getDecorView()
                .findViewById(android.R.id.content)
                .setPadding(0, 0, 0, DisplayUtils.getNavigationBarHeight(this));

        // Unchecked cast: the caller must put a serializable List of FileInfo under this key, and
        // a missing extra leaves null, which fails at the size call below.
        fileInfos = (List<FileInfo>) getIntent().getSerializableExtra("FileInfo");

        barLayout = findViewById(ViewIds.bar_layout);
        toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle(currentPosition + 1 + "/" + fileInfos.size());
        this.setSupportActionBar(this.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        previewPager = (CustomViewPager) this.findViewById(ViewIds.preview_pager);
        // The adapter reads fileInfos on every call, so the list has to be assigned before this
        // line.
        previewPager.setAdapter(new ImagePreviewAdapter(getSupportFragmentManager()));
        previewPager.setCurrentItem(currentPosition);
        previewPager.setIsPagingEnabled(true);
        bindListeners();
    }

    public void bindListeners() {
        previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page of 7 reads "3/7".
                toolbar.setTitle(position + 1 + "/" + fileInfos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Hides both bars and enters fullscreen when fullScreen is true, otherwise shows them and
     * leaves fullscreen; starting from true, the first call hides the bars and sets the flag to
     * false.
     */
    public void toggleBars() {
        barLayout.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        toolbar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        if (fullScreen) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
        fullScreen = !fullScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_preview);
        initView();
        bindListeners();
    }

    /**
     * Pager adapter reading straight from the activity's fileInfos, with one page per entry.
     */
    public class ImagePreviewAdapter extends FragmentPagerAdapter {

        public ImagePreviewFragment currentFragment;

        public ImagePreviewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fileInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for a position that has no fragment yet, so
            // currentFragment is the one most recently created, not necessarily the one on screen.
            currentFragment = ImagePreviewFragment.newInstance(fileInfos.get(position).getFilePath());
            return currentFragment;
        }
    }
}
