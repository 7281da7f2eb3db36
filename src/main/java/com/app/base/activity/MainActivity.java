/*
 * Runs the main screen: a bottom tab bar linked to a view pager of five fragments, where the four
 * tabs flagged as needing login return to the previous tab and open the login screen instead. On
 * creation it compares the stored area version with the one in the cached config and either
 * downloads and stores the region hierarchy or goes straight to the location permission request,
 * whose outcome is written to location preferences. Event-bus events fill errorInfo, which
 * showErrorDialog turns into a blocking or dismissible dialog, right away or 500 ms after resume
 * if the screen was paused. Network availability triggers an update check while in the foreground,
 * and onDestroy unregisters listeners and clears subscriptions.
 */
package com.app.base.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.core.AppState;
import app.core.RxBus;
import app.net.rx.ApiObserver;
import app.api.user.UserApi;
import app.ui.base.PermissionResultCallback;
import app.qr.QrCodeHandler;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.crash.CrashHandler;
import app.base.model.AccountError;
import app.base.model.IntRange;
import app.ui.picker.PopupItem;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.common.util.ApiPreferences;
import app.common.util.DebugLog;
import app.common.util.ImageFileUtils;
import app.common.util.LocationPrefs;
import app.common.util.MapHelper;
import app.common.util.PinyinUtils;
import app.common.util.UpdateManager;
import app.core2.ChatManager;
import feature.mine.ui.dialog.ActiveDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.base.fragment.me.NewMeFragment;
import com.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.app.model.DataRepository;
import com.app.my.beans.ActiveBean;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.cyrevel.newhome.JdMallHomeFragment;
import com.cyrevel.tihuozhuanqu.JdTihuoFragment;
import com.cyrevel.zhaipai.JdZhaipaiFragment;
import com.calberel.app.R;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;

import common.app.base.base.BaseActivity;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.im.ui.dialog.error.ErrorDialog;
import common.app.im.ui.dialog.error.ErrorUrlDialog;
import common.app.im.ui.view.RoundNumber;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.my.abstracts.NoScrollLazyViewPager;
import common.app.pojo.MainTabBean;
import common.app.pojo.XsyConfigBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    public TabLayout tabLayout; //底部tab菜单
    public NoScrollLazyViewPager viewPager;//主页面切换
    /**
     * List order defines tab and page positions; onEvent addresses tabs 0 and 1 by index, so
     * reordering entries changes which badges it drives.
     */
    public List<MainTabBean> tabBeans;

    /**
     * Used for both the shop config request and the area list request.
     */
    public UserApi apiClient = new UserApi();

    public BroadcastReceiver networkReceiver;
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Shared Gson used to re-serialize loosely typed response data and parse it into beans.
     */
    public Gson jsonParser = new Gson();

    public JdMallHomeFragment homeFragment; //线上商城
    public NewMeFragment meFragment; //个人中心
    /**
     * Holds the pager position, updated only in onPageSelected, so a tab click blocked for login
     * can restore it.
     */
    public int selectedTabIndex = 0; //当前选项卡
    /**
     * Created in onCreate rather than here, so loadActiveBanner must not subscribe before onCreate
     * has assigned it; cleared in onDestroy.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Handed to ApiObserver for the area request and cleared in onDestroy.
     */
    public CompositeDisposable requestDisposables = new CompositeDisposable();

    /**
     * 本地缓存的弹出框信息
     */
    public AccountError errorInfo;
    /**
     * Only what == 1 is acted on; onResume sends it with a 500 ms delay to show an error that
     * arrived while paused. onDestroy removes pending messages.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showErrorDialog();
            }
        }
    };
    /**
     * Set in onPause and cleared in onResume; it gates both error dialogs and update checks.
     */
    public boolean isPaused = false;
    /**
     * Kept so that showing a new dialog of the same kind first dismisses the previous unhandled
     * one.
     */
    public ErrorDialog errorDialog = null;
    public ErrorUrlDialog errorUrlDialog = null;


    //是否可以关闭
    public boolean canDismissDialog = true;


    /**
     * Builds the tab list in display order; only the home entry is created with the login flag
     * false. The home and me fragments are kept in fields because other methods call into them
     * directly.
     */
    @Override
    public void initView() {
        homeFragment = new JdMallHomeFragment();
        meFragment = new NewMeFragment();

        tabBeans = new ArrayList<MainTabBean>();
        tabBeans.add(new MainTabBean(getString(R.string.main_shouye),
                R.drawable.main_tab_selector_group, homeFragment, false));
        tabBeans.add(new MainTabBean(getString(R.string.main_thzq),
                R.drawable.main_tab_selector_chat, new JdTihuoFragment(), true));
        tabBeans.add(new MainTabBean(getString(R.string.main_zpzq),
                R.drawable.main_tab_selector_live_video, new JdZhaipaiFragment(), true));
        tabBeans.add(new MainTabBean(getString(R.string.main_gwc),
                R.drawable.main_tab_selector_mall, new ShoppingCartFragment(), true));
        tabBeans.add(new MainTabBean(getString(R.string.main_grzx),
                R.drawable.main_tab_selector_me, meFragment, true));
    }

    @Override
    public void initData() {
        // The adapter reads pages from tabBeans, so page order and tab order stay the same.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return tabBeans.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabBeans.get(position).getTabTitle();
            }

            @Override
            public Fragment getItem(ViewGroup container, int position) {
                return tabBeans.get(position).getFragment();
            }
        });
        /**
         * 事件拦截
         */
        viewPager.setOnTouchListener((touchedView, event) -> {
            // Stops parent views from intercepting the touch sequence; returning false still lets
            // the pager handle the event itself.
            touchedView.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewPager.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onPageSelected(int position) {
                selectedTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Each tab gets a custom view with icon, title, a color state list for selected/unselected
        // text, and a number badge that stays hidden until an IntRange event arrives.
        for (int i = 0; i < tabBeans.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null, false);
            ImageView imageView = view.findViewById(R.id.tab_iv);
            imageView.setImageResource(tabBeans.get(i).getTabLogo());

            TextView textView = view.findViewById(R.id.tab_tv);
            textView.setText(tabBeans.get(i).getTabTitle());

            ColorStateList colorStateList = getResources().getColorStateList(R.color.main_tab_tv_color);
            textView.setTextColor(colorStateList);

            RoundNumber roundNumber = view.findViewById(R.id.tab_number);
            roundNumber.setVisibility(View.GONE);

            CharSequence title = tabBeans.get(i).getTabTitle();
            textView.setText(title);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: on tab 0 while logged out, tapping tab 3 (login needed) reselects tab
                // 0, which re-enters this listener for a page without the flag and keeps the pager
                // on page 0, then opens the login screen. The pager never moves to page 3.
                int position = tab.getPosition();
                Fragment fragmentItem = tabBeans.get(position).getFragment();
                //需要登录且未登录
                if (tabBeans.get(position).isNeedLogin() && !isLoggedIn()) {
                    //切换回原状
                    tabLayout.getTabAt(selectedTabIndex).select();
                    startActivity(LoginFragment.getIntent(MainActivity.this));
                } else {
                    // This fragment is notified before the pager switches to it.
                    if (fragmentItem instanceof JdZhaipaiFragment) {
                        ((JdZhaipaiFragment) fragmentItem).onTabSelected();
                    }
                    viewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // ViewPager keeps this many pages alive on each side of the current one, so with five tabs
        // no page fragment is destroyed while switching.
        viewPager.setOffscreenPageLimit(tabBeans.size());
        // Selecting the initial tab goes through the listener above, so the first page is chosen
        // under the same login check.
        tabLayout.getTabAt(selectedTabIndex).select();

        registerNetworkListener();
        loadActiveBanner();

        // Runs after the pager is set up; it calls methods on meFragment, which was created in
        // initView.
        applyXsyConfig();
    }

    /**
     * 活动弹窗
     */
    public final void loadActiveBanner() {
        // Sends an empty parameter map.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        apiClient.getShopConfig(treeMap)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Depends on compositeDisposable having been created in onCreate.
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            // The response data is loosely typed, so it is turned back into JSON
                            // and parsed as ActiveBean. The dialog is shown only for status 1 and
                            // a non-empty image.
                            String data = jsonParser.toJson(baseEntity.getData());
                            ActiveBean activeBean = jsonParser.fromJson(data, ActiveBean.class);
                            if (activeBean != null && activeBean.getImage() != null && !TextUtils
                                    .isEmpty(activeBean.getImage())) {
                                ActiveDialog activeDialog = new ActiveDialog(MainActivity.this,
                                        activeBean);
                                activeDialog.show();
                            }
                        }
                    }

                    // Failures are ignored, so no dialog appears.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 按配置设置个人中心入口
     */
    public final void applyXsyConfig() {

        // With no cached config, or config that fails to parse, the method returns and the me page
        // keeps its default entries.
        String configJson = ApiPreferences.getXsyConfig();
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        XsyConfigBean configBean = null;
        try {
            configBean = jsonParser.fromJson(ApiPreferences.getXsyConfig(), XsyConfigBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (configBean == null) {
            return;
        }
        // A flag equal to 0 hides the entry; any other value leaves it as it is.
        if (configBean.getIs_enable_sign() == 0) {
            //hidden signIn in ui
            meFragment.hideSign();
        }
        if (configBean.getIs_enable_offlinesupply() == 0) {
            meFragment.hideOfflineSupply();
        }
        // Called whenever the config parsed, whatever the flag values.
        meFragment.setLiveVideo(configBean.getLivevideo());
    }

    /**
     * Both outcomes end in location preferences, so readers always find an address and coordinates
     * after this runs.
     */
    public final void requestLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionResultCallback() {

            @Override
            public void onDenied(List<String> denied) {
                // On denial a placeholder string and the point (0, 0) are stored, the same values
                // used when a location fix fails.
                LocationPrefs.saveAddress(MainActivity.this, getString(R
                        .string.common_string_0));
                LocationPrefs.saveLatLng(MainActivity.this, new LatLng(0, 0));
            }

            @Override
            public void onAllGranted() {

                MapHelper.LocationCallback locationCallback = new MapHelper.LocationCallback() {
                    @Override
                    public void onLocation(BDLocation bdLocation) {
                        // A null fix or either coordinate exactly 0 is treated as a failed fix.
                        if (bdLocation == null
                                || bdLocation.getLatitude() == 0 || bdLocation.getLongitude() == 0) {
                            LocationPrefs.saveAddress(MainActivity.this, getString(R
                                    .string.common_string_0));
                            LocationPrefs.saveLatLng(MainActivity.this, new LatLng(0, 0));
                        } else {
                            // Administrative suffixes are stripped from the city, e.g. "广州市"
                            // becomes "广州". An empty city keeps the previously stored address, but
                            // coordinates are still saved.
                            String address = bdLocation.getCity();
                            if (!TextUtils.isEmpty(address)) {
                                address = address.replace("市", "").replace("自治州", "")
                                        .replace("自治区", "");
                                LocationPrefs.saveAddress(MainActivity.this, address);
                            }
                            LocationPrefs.saveLatLng(MainActivity.this, new LatLng(
                                    bdLocation.getLatitude(), bdLocation.getLongitude()));
                        }
                    }
                };
                MapHelper.init(locationCallback, getActivity(), true);
            }
        });
    }

    /**
     * 注册全局异常监听
     */
    public final void setupCrashHandler() {
        // Installed at the start of onCreate and removed in onDestroy; the listener only posts a
        // runnable with an empty body to the main looper.
        CrashHandler.install(new CrashHandler.ExceptionListener() {
            @Override
            public void onException(Thread thread, Throwable throwable) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * 加载城市数据
     */
    public final void loadCityList(final int areaVersion) {
        // The requested version is passed through so it is stored only after a successful import.
        // A non-1 status or empty list leaves the stored version unchanged, so the next launch
        // retries; on that path the location request is also skipped.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        apiClient.getAllArea(treeMap)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, requestDisposables) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            Gson parser = new Gson();
                            String json = parser.toJson(baseEntity.getData());
                            List<City> list = parser.fromJson(json, new TypeToken<List<City>>() {
                            }.getType());

                            if (list != null && list.size() > 0) {
                                importCities(list, areaVersion);
                            }
                        }
                    }
                });
    }

    /**
     * 导入城市数据
     */
    public final void importCities(final List<City> cities, final int areaVersion) {
        // Flattens a three-level tree: top-level entries are tagged province, their children city,
        // and grandchildren are collected as counties without a type being set here.
        List<City> provinces = new ArrayList<City>();
        List<City> citys = new ArrayList<City>();
        List<City> counties = new ArrayList<City>();
        for (int i = 0; i < cities.size(); i++) {
            provinces.add(cities.get(i));
            provinces.get(i).setType("province");
            citys.addAll(provinces.get(i).getChild());
        }
        for (int i = 0; i < citys.size(); i++) {
            citys.get(i).setType("city");
            counties.addAll(citys.get(i).getChild());
        }

        //存储到本地
        CityImpl cityImpl = new CityImpl();
        // Existing rows are deleted before inserting, so the stored table mirrors only this
        // download.
        cityImpl.delAll();
        cityImpl.insertCityList(sortCities(provinces));
        cityImpl.insertCityList(sortCities(citys));
        cityImpl.insertCityList(sortCities(counties));

        // The version is written only after the insert, so an import that throws keeps the old
        // version and the download runs again on the next launch.
        ApiPreferences.setAreaVersion(areaVersion);
        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("cityFrist24", false).apply();

        // Requested here so the location step follows the import on the download path, as it
        // follows directly in onCreate otherwise.
        requestLocationPermission();
    }


    /**
     * 首字母排序
     */
    public final List<City> sortCities(List<City> cities) {
        //首字母
        List<City> citylist = new ArrayList<>();
        // Keeps input order and only assigns sort letters; entries whose pinyin is null or empty
        // are dropped from the result.
        for (int i = 0; i < cities.size(); i++) {
            City cityModel = cities.get(i);
            String name = cityModel.getName().trim();
            name = PinyinUtils.toPinyinSimple(name);
            if (name == null || name.length() < 1) { // 没有拼音则跳过
                continue;
            }

            City sortCity = new City();

            String pinyin = PinyinUtils.getFirstLetter(name);
            // Example: a name starting with "长" is forced to "C" whatever the pinyin lookup
            // returns.
            if (cityModel.getName().trim().startsWith("长")) { // 多音字“长”按 C 处理
                pinyin = "C";
            }
            // Only a single uppercase A–Z letter qualifies; anything else, including a lowercase
            // letter, is grouped under "#".
            if (pinyin.matches("[A-Z]")) {
                cityModel.setSortLetters(pinyin.toUpperCase());
                sortCity.setSortLetters(pinyin.toUpperCase());

            } else {
                cityModel.setSortLetters("#");
                sortCity.setSortLetters("#");
            }

            citylist.add(cityModel);
        }
        return citylist;
    }

    @SuppressLint("MissingPermission")
    public void registerNetworkListener() {
        // Below Lollipop a connectivity broadcast receiver is used, and onDestroy unregisters it.
        // On Lollipop and later a network callback is registered, which onDestroy also
        // unregisters.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // 切入后台，不检测版本
                    if (isPaused) {
                        return;
                    }
                    // Each connectivity broadcast received in the foreground builds a new
                    // UpdateManager and runs a check with an empty completion callback.
                    UpdateManager updateManager = new UpdateManager(context, 1);

                    updateManager.checkUpdate(() -> {
                    });
                }
            };
            getActivity().registerReceiver(networkReceiver, intentFilter);
        } else {
            ConnectivityManager connectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Also acts as the null check on the system service.
            if (connectionManager instanceof ConnectivityManager) {
                networkCallback = new ConnectivityManager.NetworkCallback() {

                    @Override
                    public void onAvailable(Network network) {// 可用
                        // 切入后台，不检测版本
                        if (isPaused) {
                            return;
                        }
                        UpdateManager updateManager = new UpdateManager(MainActivity.this, 1);
                        updateManager.checkUpdate(() -> {
                        });
                    }

                    @Override
                    public void onLost(Network network) {// 不可用
                        super.onLost(network);
                    }
                };
                NetworkRequest.Builder request = new NetworkRequest.Builder();
                // Only networks with internet capability trigger the callback.
                request.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                connectionManager.registerNetworkCallback(request.build(), networkCallback);
            }
        }
    }

    /**
     * 弹出错误提示框
     */
    public final void showErrorDialog() {
        // Returns when nothing is pending, which makes repeated delayed messages or events
        // harmless after the error has been shown once.
        if (null == errorInfo) {
            return;
        }

        // url类型的错误框，这里的消息内容是跳转URL
        if (errorInfo.message.startsWith("http")) {
            // 先关闭之前未处理的Dialog
            if (null != errorUrlDialog) {
                errorUrlDialog.dismissAllowingStateLoss();
            }

            errorUrlDialog = new ErrorUrlDialog();

            // 禁止关闭的弹出框
            if (4692 == errorInfo.errorCode || 4693 == errorInfo.errorCode) {
                canDismissDialog = false;
            } else {
                canDismissDialog = true;
            }
            errorUrlDialog.setArguments(ErrorDialog
                    .createArguments(errorInfo.title, errorInfo.message, canDismissDialog, errorInfo.errorCode));
            // The dialog always closes; when it was non-dismissible, logout follows. A successful
            // logout posts PopupItem(3), opens login and finishes; a failure shows the returned
            // info; a null result does nothing.
            errorUrlDialog.setUrlListener((clickViewId) -> {
                errorUrlDialog.dismiss();
                if(!canDismissDialog){
                    DataRepository.getInstance().logout((result) -> {
                        if (result != null) {
                            if (result.isSuccess()) {
                                RxBus.getInstance().post(new PopupItem(3));

                                startActivity(LoginFragment.getIntent(MainActivity.this));
                                finish();
                            } else {
                                showToast(result.getInfo());
                            }
                        }
                    });
                }
            });

            // Cleared before showing, so a later resume or queued message does not show the same
            // error twice.
            errorInfo = null;
            errorUrlDialog.show(getSupportFragmentManager(), errorUrlDialog.getClass().getSimpleName());

            // 正常类型弹出框
        } else {
            Log.d("MainActivity", "showDialog()" + errorInfo.toString());
            // 先关闭之前未处理的Dialog
            if (null != errorDialog) {
                errorDialog.dismissAllowingStateLoss();
            }

            errorDialog = new ErrorDialog();

            // 禁止关闭的弹出框
            if (10002 == errorInfo.errorCode || 4692 == errorInfo.errorCode
                    || 4693 == errorInfo.errorCode || 4694 == errorInfo.errorCode) {
                canDismissDialog = false;
            } else {
                canDismissDialog = true;
            }
            errorDialog.setArguments(ErrorDialog
                    .createArguments(errorInfo.title, errorInfo.message, canDismissDialog, errorInfo.errorCode));
            errorDialog.setListener((clickViewId) -> {
                errorDialog.dismiss();
                if(!canDismissDialog){
                    // Example: the forced password error built in onEvent has code 4694; when the
                    // click listener receives view id 4694 it opens phone password retrieval
                    // instead of logging out.
                    if(clickViewId == 4694){
                        startActivity(RetrievePwdFragment.createPhoneRetrieveIntent(this));
                    } else {
                        DataRepository.getInstance().logout((result) -> {
                            if (result != null) {
                                if (result.isSuccess()) {
                                    RxBus.getInstance().post(new PopupItem(3));

                                    startActivity(LoginFragment.getIntent(MainActivity.this));
                                    finish();
                                } else {
                                    showToast(result.getInfo());
                                }
                            }
                        });
                    }
                }
            });

            // Same clearing as in the URL branch, before the dialog is shown.
            errorInfo = null;
            errorDialog.show(getSupportFragmentManager(), errorDialog.getClass().getSimpleName());
        }

    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof PopupItem) {

            // Code 3 finishes this screen, which is also what a successful logout posts; code 17
            // selects the first tab.
            if (3 == ((PopupItem)event).code) {
                finish();
            } else if (17 == ((PopupItem)event).code) {
                tabLayout.getTabAt(0).select();
            // force change pwd
            } else if(12 == ((PopupItem) event).code){
                // Code 12 queues a non-dismissible error with code 4694; when paused it waits for
                // onResume to show it.
                errorInfo = new AccountError(getString(R.string.main_set_pwd_title),
                        getString(R.string.main_set_pwd_content), 4694);
                if(!isPaused){
                    showErrorDialog();
                }
                Log.d("MainActivity", "rxnotice force set pwd");
            } else if(13 == ((PopupItem) event).code){
                // Code 13 drops any pending error and dismisses only the plain error dialog,
                // returning before the other event checks.
                errorInfo = null;
                if(null != errorDialog){
                    errorDialog.dismissAllowingStateLoss();
                }
                Log.d("MainActivity", "rxnotice remove force set pwd");
                return;
            }
        }

        //错误信息 data
        if (event instanceof AccountError) {
            // An AccountError replaces any pending error, so only the latest one is shown if
            // several arrive while paused.
            errorInfo = (AccountError) event;
            DebugLog.logError("MainActivity", errorInfo + "succeed");
            if (!isPaused) {
                showErrorDialog();
            }
        }
        // Badges show no number, only visibility: start drives the tab at index 1 and end the tab
        // at index 0. Example: start 0, end 5 hides the index-1 badge and shows the index-0 badge.
        // Relies on the custom tab views built in initData.
        if (event instanceof IntRange) {
            IntRange range = (IntRange) event;
            View view = tabLayout.getTabAt(1).getCustomView();
            RoundNumber roundNumber = (RoundNumber) view.findViewById(R.id.tab_number);
            roundNumber.setMessage("");//不显示内容
            if (range.start <= 0) {
                roundNumber.setVisibility(View.GONE);
            } else {
                roundNumber.setVisibility(View.VISIBLE);
            }

            View homeTabView = tabLayout.getTabAt(0).getCustomView();
            RoundNumber homeTabBadge = (RoundNumber) homeTabView.findViewById(R.id.tab_number);
            homeTabBadge.setMessage("");//不显示内容
            if (range.end <= 0) {
                homeTabBadge.setVisibility(View.GONE);
            } else {
                homeTabBadge.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The activity is sent to the background instead of finishing, so it stays alive with its
        // state.
        moveTaskToBack(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed before anything else so errors thrown during setup are reported.
        setupCrashHandler();
        // Created before any subscription can be added to it.
        compositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        // A view intent whose data starts with the expected prefix is handed to the QR handler
        // before the layout is set.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {

            Uri data = intent.getData();
            if (null != data) {
                String scheme = data.toString();
                if (scheme.startsWith("calberel")) {
                    QrCodeHandler.getInstance(MainActivity.this).handleScanResult(data.toString());
                }
            }
        }

        setContentView(R.layout.activity_main);
        // Translucent status is applied on every API level except 22.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }

        // Both views are looked up before super.onCreate; initData dereferences them, so they must
        // be set before it runs.
        tabLayout = (TabLayout) findViewById(R.id.tl_main);
        viewPager = (NoScrollLazyViewPager) findViewById(R.id.vp_main);
        super.onCreate(savedInstanceState);

        String configJson = ApiPreferences.getXsyConfig();
        // Example: stored version 2 and config version 3 downloads the area list; equal versions
        // go straight to the location request. With no cached config this stays 0, so the download
        // runs only if the stored version is below 0.
        int cloudVersion = 0;//服务端配置的地区版本,默认为0
        if (!TextUtils.isEmpty(configJson
        )) {
            XsyConfigBean configBean = jsonParser
                    .fromJson(configJson, XsyConfigBean.class);
            if (configBean != null) {
                cloudVersion = configBean.getArea_version();
            } else {
                Log.e("MainActivity", "xsy config is null");
            }
        }
        if (ApiPreferences.getAreaVersion() < cloudVersion) {
            loadCityList(cloudVersion);
        } else {
            requestLocationPermission();
        }
        //准备图片目录
        ImageFileUtils.ensureSaveDir();
        // 弱密码，跳转
        if (!TextUtils.isEmpty(getIntent().getStringExtra("weakPwd"))) {
            startActivity(RetrievePwdFragment.createPhoneRetrieveIntent(this));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("现在销毁=====MainAc");
        //清空文件夹
        ImageFileUtils.deleteRecursively(new File(ImageFileUtils.saveDir));
        // Exactly one of the receiver or the callback was registered, depending on API level, so
        // each is unregistered only if set.
        if (null != networkReceiver) {
            getActivity().unregisterReceiver(networkReceiver);
        }
        if (null != networkCallback) {
            ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }

        CrashHandler.uninstall();

        // rx
        if (null != requestDisposables) {
            requestDisposables.clear();
        }

        // handler
        if (null != handler) {
            // Dropping all messages keeps a delayed what == 1 from showing a dialog after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
        if (null != compositeDisposable) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, together with a chat login for the current account.
        ApiPreferences.setLiveing(false); // 应用切入前台，更改视屏是否播放标志
        isPaused = false;
        ChatManager.getInstance().login(this, AppState.getInstance().getAccount());
        // A non-null error here arrived while paused; it is shown after a 500 ms delay through the
        // handler.
        if (null != errorInfo) {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }
}
