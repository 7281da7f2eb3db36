/*
 * Shows a paged list of offline shops for one industry and lets the user narrow it with three
 * drop-down filters: category, area or distance, and sort order. Every filter pick,
 * pull-to-refresh, city change or new search keyword goes through applyFilter, which hands the
 * full filter state held in this activity's fields to the presenter. The presenter answers through
 * the ZenmeLixView callbacks, which fill the adapter, the popups and the tab labels. Load-more
 * asks the presenter for more shops without touching the filter. City choice and search run as
 * child screens, and their results come back through onActivityResult.
 */
package com.shop.app.zenmelix.businesslist;

import app.common.util.LocationPrefs;
import app.popup.mall.CityFilterPopup;
import app.popup.shop.IndustryPopup;
import app.popup.shop.ScreenPopup;
import app.zenmelix.presenter.ZenmeLixPresenterImpl;
import app.zenmelix.presenter.ZenmeLixView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calberel.app.R;
import com.shop.app.mall.ChooseCityActivity;
import com.shop.app.mall.Search;
import com.shop.app.mall.bean.POPBean;
import com.shop.app.offlineshop.bean.IndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.bean.ScreenBean;
import com.shop.app.offlineshop.business.BusinessAdapter;
import com.shop.app.offlineshop.markmap.MarkMapActivity;

import common.app.base.base.BaseActivity;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import java.util.List;

/**
 * 线下商家列表（某一行业）：分类、区域/距离、排序三个筛选，下拉刷新、上拉加载，可搜索、换城市、
 * 看地图。"mIndustryId" 行业，"mCategoryId" 分类，"keyword" 搜索词。
 */
public class ZenmeLixList extends BaseActivity implements ZenmeLixView {
    public ImageView back;
    public TextView textpop;
    public ImageView textpopMark;
    public LinearLayout textpopLin;
    public TextView textpop1;
    public ImageView textpop1Mark;
    public LinearLayout textpop1Lin;
    public TextView textpop2;
    public ImageView textpop2Mark;
    public LinearLayout textpop2Lin;
    public PullableListView mList;
    public PullToRefreshLayout ptrl;
    public TextView addressUser;
    public ImageView changeAddress;
    public LinearLayout topShaixunMain;
    public TextView seachText;
    public LinearLayout search;
    public ImageView businessMap;

    public ZenmeLixPresenterImpl presenter;
    public BusinessAdapter adapter;
    public IndustryPopup industryPopup;
    public CityFilterPopup areaPopup;
    public ScreenPopup sortPopup;
    /**
     * Filter state, sent whole to the presenter by every applyFilter call; each field starts as an
     * empty string or an orEmpty result, so none is null at first.
     */
    public String industryId;
    public String categoryId = "";
    public String areaValue = "";
    public String areaFirst = "";
    public String areaSecond = "";
    public String sortType = "";

    /**
     * Called once in onCreate before ButterKnife.bind, so a subclass that overrides it swaps the
     * whole layout the fields are bound from.
     */
    public int getLayoutId() {
        return R.layout.activity_zenmelix_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(getLayoutId());
        ButterKnife.bind(this);
        // Missing extras become empty strings, so the presenter and the isEmpty check in
        // showIndustries get "" rather than null.
        industryId = orEmpty(getIntent().getStringExtra("mIndustryId"));
        categoryId = orEmpty(getIntent().getStringExtra("mCategoryId"));
        String keyword = orEmpty(getIntent().getStringExtra("keyword"));
        // seachText, search and businessMap are null-checked because the layout from getLayoutId
        // may not contain them.
        if (seachText != null && !TextUtils.isEmpty(keyword)) {
            seachText.setText(keyword);
        }
        addressUser.setText(LocationPrefs.getAddress(this));
        adapter = new BusinessAdapter(this);
        mList.setAdapter(adapter);
        industryPopup = new IndustryPopup(this);
        // A category pick stores its id, shows its name on the first tab and reloads the list with
        // the new filter.
        industryPopup.setItemListener((id, name) -> {
            categoryId = id;
            textpop.setText(name);
            industryPopup.dismiss();
            applyFilter();
        });
        areaPopup = new CityFilterPopup(this);
        areaPopup.itemListener = (type, provinceId, cityId, provinceName, cityName) -> {
            // A non-empty type means a distance pick: the region fields are cleared and the type
            // goes into areaSecond. Otherwise the most specific region wins: areaValue is the city
            // id, or the province id when no city was chosen. For example, a province with an
            // empty cityId sends the province id and puts the province name on the tab.
            if (!TextUtils.isEmpty(type)) {
                // a distance of the sort entry
                areaValue = "";
                areaFirst = "";
                areaSecond = type;
            } else {
                areaValue = TextUtils.isEmpty(cityId) ? provinceId : cityId;
                areaFirst = provinceName;
                areaSecond = cityName;
            }
            textpop1.setText(TextUtils.isEmpty(cityName) ? provinceName : cityName);
            areaPopup.dismiss();
            applyFilter();
        };
        sortPopup = new ScreenPopup(this);
        // position indexes presenter.mSorter, so the popup's rows must be in the same order as
        // that list.
        sortPopup.setItemListener((position, type) -> {
            sortType = type;
            textpop2.setText(presenter.mSorter.get(position).getName());
            sortPopup.dismiss();
            applyFilter();
        });
        // These listeners read presenter only when they fire, which happens after presenter is
        // assigned at the end of onCreate.
        back.setOnClickListener(v -> finish());
        textpopLin.setOnClickListener(v -> industryPopup.toggleDropDown(topShaixunMain));
        textpop1Lin.setOnClickListener(v -> areaPopup.showDropDown(topShaixunMain));
        textpop2Lin.setOnClickListener(v -> sortPopup.toggleDropDown(topShaixunMain));
        // Opens the city chooser with the presenter's current city; the pick comes back as request
        // 1000 in onActivityResult.
        changeAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChooseCityActivity.class);
            intent.putExtra("LocationCity", presenter.city);
            intent.putExtra("LocationCityId", presenter.cityCode);
            startActivityForResult(intent, 1000);
        });
        if (search != null) {
            // Search opens with the current keyword and returns the new one as request 1001.
            search.setOnClickListener(v -> {
                Intent intent = new Intent(this, Search.class);
                intent.putExtra("type", "offline");
                intent.putExtra("key", presenter.keyword);
                startActivityForResult(intent, 1001);
            });
        }
        if (businessMap != null) {
            businessMap.setOnClickListener(v -> {
                Intent intent = new Intent(this, MarkMapActivity.class);
                intent.putExtra("mIndustryId", industryId);
                intent.putExtra("mIndustryName", getIntent().getStringExtra("mIndustryName"));
                startActivity(intent);
            });
        }
        // Pull-down re-applies the whole filter through applyFilter; pull-up calls loadShops
        // without changing the filter.
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                applyFilter();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout layout) {
                presenter.loadShops();
            }
        });
        // The presenter is created last, after the adapter and popups exist, because its view
        // callbacks write into them.
        presenter = new ZenmeLixPresenterImpl(this, this, keyword, industryId, 0);
        presenter.start();
        applyFilter();
    }

    /**
     * Sends the six filter fields in a fixed order; every filter change, refresh and returned
     * result ends up here.
     */
    public final void applyFilter() {
        presenter.applyFilter(industryId, categoryId, areaValue, areaFirst, areaSecond, sortType);
    }

    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen, or one that returns no data, leaves the filter and labels
        // untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The new city is saved to LocationPrefs, which onCreate reads the address label from, and
        // is set on the presenter before buildPopMenu and applyFilter run, so both use the new
        // city code.
        if (requestCode == 1000) {
            String cityName = data.getStringExtra("cityName");
            String cityId = data.getStringExtra("cityId");
            LocationPrefs.saveAddress(this, cityName);
            LocationPrefs.saveCityId(this, cityId);
            addressUser.setText(cityName);
            presenter.city = cityName;
            presenter.cityCode = cityId;
            presenter.buildPopMenu();
            applyFilter();
        } else if (requestCode == 1001) {
            // A missing keyword becomes empty and replaces the presenter's keyword before the list
            // reloads.
            presenter.keyword = orEmpty(data.getStringExtra("keyword"));
            if (seachText != null) {
                seachText.setText(presenter.keyword);
            }
            applyFilter();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Both the refresh and the load-more indicators are finished, because no field records
        // which gesture started the request.
        ptrl.refreshFinish(PullToRefreshLayout.SUCCEED);
        ptrl.loadMoreFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void onError() {
        ptrl.refreshFinish(PullToRefreshLayout.FAIL);
        ptrl.loadMoreFinish(PullToRefreshLayout.FAIL);
    }

    @Override
    public void showBanners(List<AdvertEntity> items) {
    }

    @Override
    public void showShops(List<OfflineShopBean> items) {
        adapter.setShops(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSorters(List<ScreenBean.SorterBean> items) {
        sortPopup.updateSorters(items);
    }

    @Override
    public void showIndustries(List<IndustryBean> items1, List<IndustryBean> items2, String title) {
        industryPopup.updateIndustries(items2);
        // The title fills the tab only while no category is chosen. Opened with an empty
        // mCategoryId, the tab shows the title; once a pick sets categoryId, later calls keep the
        // picked name.
        if (TextUtils.isEmpty(categoryId)) {
            textpop.setText(title);
        }
    }

    @Override
    public void showPopMenu(List<POPBean> items) {
        areaPopup.loadProvinces(items, presenter.cityCode);
    }
}
