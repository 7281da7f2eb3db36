/*
 * Lets the user pick an administrative area one level at a time and returns the picks as a
 * Parcelable result. onCreate picks the starting list level from the intent extras: 1 with no ids,
 * 4 with a country id, or 3 with a city id. Picks reported through onAreaSelected are recorded in
 * the shared SelectedArea, and each either stacks the next level's list on the back stack or
 * finishes with RESULT_OK. Back navigation pops one level per press and finishes once the back
 * stack is empty.
 */
package common.app.my;

import androidx.fragment.app.FragmentTransaction;

import com.calberel.app.R;
import app.core.ViewIds;
import app.ui.picker.AreaFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import common.app.mall.BaseActivity;
import common.app.mall.db.City;
import common.app.ui.view.TitleBarView;

/**
 * 地区选择页面
 */

public class AreaSelectActivity extends BaseActivity implements AreaFragment.AreaSelectListener {

    private String countryId = null;
    private String cityId = null;
    /**
     * Filled in as levels are picked and never cleared, so a field set by an earlier pick keeps
     * its value until that level is picked again.
     */
    private SelectedArea selectedArea = new SelectedArea();
    /**
     * When true, a non-leaf level-3 pick opens a level-4 list instead of returning.
     */
    private boolean useFourLevel = false;     // 是否四级查找
    /**
     * Only passed on to the level-3 list created from a city pick.
     */
    private boolean useRegionManage = false;  //是否用区域管理接口

    /**
     * The current list is hidden, not removed, when a deeper one is pushed, so these references
     * are needed to hide the right one.
     */
    private Fragment rootFragment;
    private Fragment subFragment;
    private AreaFragment levelFragment;

    private TitleBarView titleBar;
    /**
     * When true, any level-2 pick returns at once.
     */
    private boolean useTwoLevel = false;      // 是否二级查找

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);
        ButterKnife.bind(this);

        countryId = getIntent().getStringExtra("countryId");//国家id
        cityId = getIntent().getStringExtra("cityId");      //城市id
        useFourLevel = getIntent().getBooleanExtra("useFourLevel", false);
        useTwoLevel = getIntent().getBooleanExtra("useTwoLevel", false);
        useRegionManage = getIntent().getBooleanExtra("QUYUGUANLI", false);

        // If both ids are given, the country id wins and the list starts at level 4.
        if (TextUtils.isEmpty(countryId) && TextUtils.isEmpty(cityId)) {
            rootFragment = AreaFragment.newInstance("", 1);
        } else {
            if (!TextUtils.isEmpty(countryId)) {
                rootFragment = AreaFragment.newInstance(countryId, 4);//进入页面 传入国家id，返回区域
            } else if (!TextUtils.isEmpty(cityId)) {
                rootFragment = AreaFragment.newInstance(cityId, 3);//进入页面 传入城市id，返回区域
            }
        }

        // 显示第一级地区列表
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replaced without a back-stack entry, so the first list is the base and back from it
        // finishes the activity.
        transaction.replace(ViewIds.content, rootFragment);
        transaction.commit();
        // header
        titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                // Finishing here sets no result, so the caller gets the default cancelled result.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void onAreaSelected(City area, int level, boolean isLeaf) {
        // A null area is ignored, with no navigation and no result.
        if (area == null) {
            return;
        }
        boolean shouldReturn = false;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (level) {
            case 1:
                selectedArea.province = area;
                if (!isLeaf) {
                    transaction.hide(rootFragment);
                    // The picked area's code, turned into a string, becomes the parent id of the
                    // next list.
                    transaction.add(ViewIds.content, subFragment = AreaFragment.newInstance(area.getCode() + "", 2));
                    // The back-stack entry makes back undo this push: it removes the new list and
                    // shows the hidden one again.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                break;
            case 2:
                selectedArea.city = area;
                if (!useTwoLevel) {
                    if (!isLeaf) {
                        // Example: useTwoLevel false and a non-leaf city pick hide the level-2
                        // list and push level 3; with useTwoLevel true the same pick returns
                        // province and city.
                        transaction.hide(subFragment);
                        transaction.add(ViewIds.content, levelFragment = AreaFragment.newInstance(area.getCode() + "", 3, useRegionManage));
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                } else {
                    shouldReturn = true;
                }
                break;
            case 3:
                selectedArea.district = area;
                if (useFourLevel) {
                    if (!isLeaf) {
                        // levelFragment is null when the screen started at level 3 from a city id,
                        // so the root list is the one hidden.
                        transaction.hide(levelFragment != null ? levelFragment : rootFragment);
                        // The level-4 list is not kept in a field because a level-4 pick always
                        // returns.
                        transaction.add(ViewIds.content, AreaFragment.newInstance(area.getCode() + "", 4));
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                } else {
                    shouldReturn = true;
                }
                break;
            case 4:
                selectedArea.town = area;
                shouldReturn = true;
                break;
        }
        // A leaf at any level ends the flow, even below the configured depth, and returns all
        // fields filled so far.
        if (isLeaf || shouldReturn) {
            Intent data = new Intent();
            data.putExtra("addressInfo", selectedArea);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button mirrors the title bar's back button; any item click is reported
        // as handled.
        if (item.getItemId() == android.R.id.home) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int count = fragmentManager.getBackStackEntryCount();
            if (count > 0) {
                fragmentManager.popBackStack();
            } else {
                finish();
            }
        }
        return true;
    }

    /**
     * Carries the four picked levels back to the caller; reads and writes use the same fixed
     * order: province, city, district, town.
     */
    public static class SelectedArea implements Parcelable {
        public static final Creator<SelectedArea> CREATOR = new Creator<SelectedArea>() {
            @Override
            public SelectedArea createFromParcel(Parcel source) {
                return new SelectedArea(source);
            }

            @Override
            public SelectedArea[] newArray(int size) {
                return new SelectedArea[size];
            }
        };
        public City province;
        public City city;
        public City district;
        public City town;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.province, flags);
            dest.writeParcelable(this.city, flags);
            dest.writeParcelable(this.district, flags);
            dest.writeParcelable(this.town, flags);
        }

        public SelectedArea() {
        }

        /**
         * Must read in the same order that writeToParcel writes; null slots come back as null.
         */
        protected SelectedArea(Parcel in) {
            this.province = in.readParcelable(City.class.getClassLoader());
            this.city = in.readParcelable(City.class.getClassLoader());
            this.district = in.readParcelable(City.class.getClassLoader());
            this.town = in.readParcelable(City.class.getClassLoader());
        }
    }
}
