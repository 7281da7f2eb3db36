/*
 * Runs the offline-shop home screen: a pull-to-refresh list of shops whose header carries a
 * banner, an industry menu and an advert grid. The presenter, built for a city name, fetches the
 * data and pushes it back through the show methods. refreshMode records whether a pull-down or
 * pull-up started the request, so the matching refresh state can be closed. On each resume the
 * screen asks for location permission, and the first location fix replaces the saved city,
 * rebuilds the presenter and reloads. A city picked in the city chooser comes back through
 * onActivityResult and switches the presenter's city.
 */
package com.shop.app.offlineshop.business;

import app.ui.base.PermissionResultCallback;

import app.common.util.ImageLoadUtils;
import app.common.util.LocationPrefs;
import app.common.util.MapHelper;

import app.update.util.ToastUtil;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;

import app.zenmelix.list.ZenmeLixContract;
import app.zenmelix.list.ZenmeLixPresenter;
import app.zenmelix.list.ZenmeLixView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.shop.app.mall.ChooseCityActivity;
import com.shop.app.mall.Search;
import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.zenmelix.view.OffLineMenuPageView;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.im.ui.view.RoundNumber;
import common.app.mall.BaseActivity;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.my.Web;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline-shop home screen: a list whose header holds the banner, the industry menu and the advert
 * grid, fed by an ZenmeLixPresenter.
 */
public class BusinessActivity extends BaseActivity implements View.OnClickListener, ZenmeLixView {

    private ImageView qrButton, newsButton, goTopButton;
    private TextView addressView;
    private PullableListView contentListView;
    private BusinessAdapter businessAdapter;

    private View headerView;
    private ImageCycleView bannerView;
    private OffLineMenuPageView menuPageView;

    private NoScrollGridView adGridView;
  private  BusinessADAdapter adAdapter;

    private LinearLayout searchLayout;
    private RoundNumber tabNumber;
    // 0：初次加载，1：下拉刷新，2：上拉加载
    private int refreshMode = 0;
    private PullToRefreshLayout refreshLayout;
    private ZenmeLixContract presenter;

    private List<AllIndustryBean> industryList = new ArrayList<AllIndustryBean>();
    private List<AdvertEntity> adList = new ArrayList<AdvertEntity>();
    private List<OfflineShopBean> shopList = new ArrayList<OfflineShopBean>();
    private Intent intent;

    /**
     * Code of the current city as text, or empty when the name matches no stored city; it is
     * passed to the city chooser.
     */
    private String cityId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.fragment_business);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Starts from the city name saved in preferences and stores its looked-up code back, so
        // both saved values agree before any location fix arrives.
        cityName = LocationPrefs.getAddress(this);
        cityId = queryCityCode(cityName);
        LocationPrefs.saveCityId(this, cityId);
        // The map SDK is initialised with the application context here, before onResume uses its
        // location classes.
        SDKInitializer.initialize(getApplicationContext());
        qrButton = (ImageView) findViewById(ViewIds.business_qr);
        newsButton = (ImageView) findViewById(ViewIds.business_news);
        addressView = (TextView) findViewById(ViewIds.business_address);
        searchLayout = (LinearLayout) findViewById(ViewIds.search_lin);
        tabNumber = (RoundNumber) findViewById(ViewIds.tab_number);
        tabNumber.setMessage("");

        qrButton.setOnClickListener(this);
        newsButton.setOnClickListener(this);
        addressView.setOnClickListener(this);

        searchLayout.setOnClickListener(this);

        findViewById(ViewIds.imgBack).setOnClickListener(this);

        refreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);
        contentListView = (PullableListView) findViewById(ViewIds.content_view);

        // 添加头部默认的内容
        headerView = getLayoutInflater().inflate(R.layout.business_hared, null);
        // The header holding banner, industry menu and advert grid is inflated on its own and
        // later added to the list.
        menuPageView = (OffLineMenuPageView) headerView.findViewById(ViewIds.business_menu);
        bannerView = (ImageCycleView) headerView.findViewById(ViewIds.view_pager);


        BusinessMenuAdapter businessMenuAdapter = new BusinessMenuAdapter(this);

        // The advert adapter keeps adList itself, so showAds must change that list in place rather
        // than assign a new one.
        adGridView = (NoScrollGridView) headerView.findViewById(ViewIds.business_ad);
        adAdapter = new BusinessADAdapter(this, adList);
        adGridView.setAdapter(adAdapter);

        goTopButton = (ImageView) findViewById(ViewIds.gotop);
        addressView.setText(cityName);

        // Built here with the saved city name; initData starts it, and the first location fix
        // replaces it.
        presenter = new ZenmeLixPresenter(this, this, cityName);

        // The header is added before the adapter is set, so it sits at position 0 and the shop
        // rows follow it.
        contentListView.addHeaderView(headerView);
        businessAdapter = new BusinessAdapter(this);
        contentListView.setAdapter(businessAdapter);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                refreshMode = 1;
                // A pull-down reloads every section through start.
                presenter.start();
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                refreshMode = 2;
                // A pull-up asks only for more shops.
                presenter.loadShops();
            }
        });

        contentListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The top button is updated only once scrolling settles (state 0, idle). It shows
                // when the last visible row is past 6, but landing on row 0 hides it. For example,
                // last 9 and first 3 shows it; last 9 and first 0 hides it.
                if (scrollState == 0) {
                    if (contentListView.getLastVisiblePosition() > 6) {
                        goTopButton.setVisibility(View.VISIBLE);
                    } else goTopButton.setVisibility(View.GONE);

                    if (contentListView.getFirstVisiblePosition() == 0) {
                        goTopButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        goTopButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The first load runs with refreshMode at 0, so neither refresh indicator is closed when
        // its data arrives.
        presenter.start();
    }

    @Override
    public void accept(ZenmeLixContract presenter) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    // 1000 is the request code used when opening the city chooser in onClick; the
                    // returned name and code are saved, and the presenter switches to the new city
                    // name.
                    case 1000:
                        addressView.setText(data.getExtras().getString("cityName"));
                        LocationPrefs.saveCityId(this, data.getExtras().getString("cityId"));
                        LocationPrefs.saveAddress(this, data.getExtras().getString("cityName"));
                        presenter.changeCity(data.getExtras().getString("cityName"));
                        break;
                }
            }
        }
    }

    @Override
    public void showLoadFailed() {
        // In mode 0 no refresh indicator is open, so a failed first load changes nothing here.
        if (refreshMode == 1) {
            refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
        } else if (refreshMode == 2) {
            refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
        }
    }

    @Override
    public void showBanners(List<AdvertEntity> adverts) {
        // A null or empty list hides the banner; otherwise each tap opens the advert link and
        // images load through the shared loader.
        if (adverts != null && adverts.size() >= 1) {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setAdvertList(adverts, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void onAdvertClick(final AdvertEntity entity, int position, View imageView) {
                    Web.launch(BusinessActivity.this, ImageLoadUtils.prependBaseUrl(entity.getUrl()), entity.getName(), null);
                }

                @Override
                public void loadImage(String imageURL, ImageView imageView) {
                    ImageLoadUtils.loadImageWithSharedOptions(BusinessActivity.this, imageURL, imageView);
                }
            });
        } else {
            bannerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showIndustries(List<AllIndustryBean> industryList) {
        // A null list keeps the menu's previous industries; otherwise the field is refilled in
        // place and handed to the menu view.
        if (industryList == null) {
            return;
        }

        this.industryList.clear();
        this.industryList.addAll(industryList);
        menuPageView.setImageResources(this.industryList);
    }

    @Override
    public void showShops(List<OfflineShopBean> shops) {
        // A null result leaves the shown shops unchanged, yet the refresh state below is still
        // closed as succeeded.
        if (shops != null) {
            shopList.clear();
            shopList.addAll(shops);
            businessAdapter.setShops(shopList);
            businessAdapter.notifyDataSetChanged();
        }
        if (refreshLayout != null) {
            if (refreshMode == 1) {
                refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            } else if (refreshMode == 2) {
                refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }
    }

    @Override
    public void showAds(List<AdvertEntity> ads) {
        // Cleared first, so a null or empty result both empties the grid and hides it; three ads,
        // for example, show the grid with three cells.
        adList.clear();
        if (ads != null && ads.size() >= 1) {
            adGridView.setVisibility(View.VISIBLE);
        } else adGridView.setVisibility(View.GONE);

        if (ads != null) {
            adList.addAll(ads);
        }
        adAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(int resId) {

    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.imgBack) {
            finish();
        } else if (id == ViewIds.gotop) {
            // Jumps to the top, then issues a smooth scroll to the same row, and hides the button
            // since the list is now at the top.
            contentListView.setSelection(0);
            contentListView.smoothScrollToPosition(0);
            goTopButton.setVisibility(View.GONE);
        } else if (id == ViewIds.business_address) {
            // Opens the city chooser with the current name and code and expects the result under
            // request code 1000.
            intent = new Intent(this, ChooseCityActivity.class);
            intent.putExtra("LocationCity", cityName);
            intent.putExtra("LocationCityId", cityId);
            startActivityForResult(intent, 1000);
        } else if (id == ViewIds.search_lin) {
            // Opens search with type offline and an empty industry id.
            intent = new Intent(this, Search.class);
            intent.putExtra("type", "offline");
            intent.putExtra("mIndustryId", "");
            startActivity(intent);
        }
    }

    /**
     * True until this activity's first location fix; only that fix overwrites the city.
     */
    private boolean locateFirst = true;

    private String cityName = "";

    @Override
    public void onResume() {
        super.onResume();
        // 请求定位，并获取更新中

        checkPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionResultCallback() {
            // Refusing the location permissions shows a message and closes the screen.
            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtil.showDebounced(getString(ResourceIds.mall_525));
                finish();
            }

            @Override
            public void onAllGranted() {
                // Each fix saves the coordinates to preferences and hands them to the shop
                // adapter.
                MapHelper.init(new MapHelper.LocationCallback() {

                    @Override
                    public void onLocation(BDLocation location) {
                        LocationPrefs.saveLatLng(BusinessActivity.this, new LatLng(location.getLatitude(), location.getLongitude()));
                        businessAdapter.currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        if (locateFirst) {
                            cityName = location.getCity();
                            // Three resource strings are removed from the reported city name
                            // before it is looked up and saved.
                            cityName = cityName.replace(getString(ResourceIds.shop_string_50), "");
                            cityName = cityName.replace(getString(ResourceIds.shop_string_51), "");
                            cityName = cityName.replace(getString(ResourceIds.shop_string_52), "");
                            cityId = queryCityCode(cityName);
                            LocationPrefs.saveAddress(BusinessActivity.this, cityName);
                            LocationPrefs.saveCityId(BusinessActivity.this, cityId);
                            locateFirst = false;
                            addressView.setText(cityName);
                            // A new presenter for the located city replaces the old one and
                            // reloads all sections; refreshMode keeps whatever value it last had.
                            presenter = new ZenmeLixPresenter(BusinessActivity.this, BusinessActivity.this, cityName);
                            presenter.start();
                        }
                    }
                }, BusinessActivity.this, false);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // The location client is held statically in MapHelper, so it is stopped and cleared on
        // pause; onResume runs the permission check and MapHelper.init again.
        if (null != MapHelper.locationClient) {
            MapHelper.locationClient.stop();
            MapHelper.locationClient = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the pause shutdown in case the client still exists at destruction.
        if (null != MapHelper.locationClient) {
            MapHelper.locationClient.stop();
            MapHelper.locationClient = null;
        }
    }

    //  根据城市名称查询城市编码
    private String queryCityCode(String cityName) {
        // Returns the code of the first city matching the name, as text; a null or empty query
        // result gives an empty string.
        CityImpl cityImpl = new CityImpl();
        List<City> list = cityImpl.queryCityId(cityName);
        if (list != null && list.size() >= 1) {
            return list.get(0).getCode() + "";
        } else
            return "";
    }
}
