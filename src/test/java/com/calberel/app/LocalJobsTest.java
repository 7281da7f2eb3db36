/*
 * Drives the app's offline-shop, map, album and file-picking screens under Robolectric with a
 * paused main looper, one user scenario per test method. Each scenario grants the runtime
 * permissions its screens check, builds activities directly or follows the ones a tap starts, and
 * feeds positions by calling the app's location listeners with fix() instead of waiting for a real
 * location client. Loads that finish later are awaited with Steps.until before their results are
 * read, and idle() drains the main looper where a tap only queues work. The Images provider
 * answers media-store queries from files the test wrote, and its static list and latch carry over
 * between tests, so each test that uses them resets them first.
 */
package com.calberel.app;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.album.loader.LocalAlbumLoader;
import app.collection.fragment.ShopCollectionFragment;
import app.common.util.MapHelper;
import app.core.media.fragment.ImageFragment;
import app.media.fragment.AvFragment;
import app.media.fragment.DocFragment;
import app.media.item.FileItemEntity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonObject;
import com.shop.app.mall.ChooseCityActivity;
import com.shop.app.mall.ShopList;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.bean.POPBean;
import com.shop.app.my.Collection;
import com.shop.app.offlineshop.business.BusinessActivity;
import com.shop.app.offlineshop.buinessdetail.evaluate.EvaluateActivity;
import com.shop.app.offlineshop.markmap.MarkMapActivity;
import com.shop.app.offlineshop.shopingcar.OfflineShoppingCartFragment;
import com.shop.app.zenmelix.businesslist.ZenmeLixList;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.base.activity.ContentActivity;
import common.app.lg4e.entity.Account;
import common.app.mall.ChatMapActivity;
import common.app.mall.ChatMapSeachActivity;
import common.app.mall.MapActivity;
import common.app.mall.PaymentOptions;
import common.app.mall.db.ZenmeLixCarEntity;
import common.app.mall.db.ZenmeLixCarImpl;
import common.app.my.GalleryActivity;
import common.app.my.localalbum.LocalAlbum;
import common.app.my.localalbum.LocalAlbumDetail;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.player.FullScreenActivity;
import common.app.qq_file.activity.ImagePreviewActivity;
import common.app.qq_file.activity.MainFragmentActivity;
import common.app.qq_file.bean.FileDao;
import common.app.qq_file.fragment.LocalMainFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The local jobs: offline shops (list, filters, map, cart), picking media and files, maps and location. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocalJobsTest {

    /** Where the user stands: Wangjing, Beijing, near two of the seed's offline shops. */
    private static final LatLng HERE = new LatLng(39.993, 116.474);

    /**
     * One account's whole offline-shop path, in order: the shop home, the filtered shop list, its
     * map, the reviews of shop 9003, then a cart line for 9003 checked out into an order. The list
     * and map are reached through taps from home, so they depend on the screens before them, while
     * reviews and cart are built directly.
     */
    @Test
    public void offlineShopsListFilterMapAndCart() {
        // The account's innerAccount is used later both as the cart line's owner and to check that
        // the cart is empty after checkout.
        Account me = Accounts.signIn("13900007001");
        Steps.loadRegions();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, so the permission checks the screens make during
        // setup already pass.
        shadowOf(app).grantPermissions(READ_PHONE_STATE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        BusinessActivity home = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        // The fix goes to the shared receiver after setup(), when the home screen already exists;
        // the distances the rows show are measured from HERE.
        MapHelper.locationReceiver.onReceiveLocation(fix(HERE, "北京市"));
        ListView shops = home.findViewById(R.id.content_view);
        // The adapter fills asynchronously, so its count is awaited rather than read straight
        // after the fix.
        Steps.until(() -> shops.getAdapter().getCount() == 1 + 4, 10000);
        // Row 2 is one of the seeded shops near HERE; its distance label is formatted in
        // kilometres with two decimals.
        assertEquals("0.71KM", text(shops.getAdapter().getView(2, null, shops), R.id.business_distance));
        // Layout checks: Steps.above takes views in top-to-bottom order and Steps.beside takes a
        // left and a right view.
        Steps.above(home.findViewById(R.id.imgBack), home.findViewById(R.id.business_address), home.findViewById(R.id.business_news)); // back first
        Steps.beside(home.findViewById(R.id.business_news), home.findViewById(R.id.tab_number)); // 消息's dot beside it
        ImageCycleView banner = home.findViewById(R.id.view_pager);
        GridView ads = home.findViewById(R.id.business_ad);
        // Banner and ad grid load separately, so both are awaited together before either name is
        // read.
        Steps.until(() -> banner.adapter != null && ads.getAdapter().getCount() == 1, 10000);
        assertEquals("周边好店", banner.adapter.adverts.get(0).getName());
        assertEquals("到店优惠", ((AdvertEntity) ads.getAdapter().getItem(0)).getName());
        View menu = home.findViewById(R.id.business_menu);
        // The menu body is inflated later than the activity, so it is awaited before it can be
        // tapped.
        Steps.until(() -> menu.findViewById(R.id.menu_body) != null, 10000);
        Steps.tap(menu.findViewById(R.id.menu_body));
        // Steps.follow returns the activity that home started through the tap, which is how the
        // list screen is reached.
        ZenmeLixList list = Steps.follow(home, ZenmeLixList.class);
        Steps.until(() -> list.adapter.getCount() == 3, 10000);

        Steps.tap(list.textpopLin);
        // With the looper paused, the tap only queues the popup; idling lets the popup's content
        // view exist before its list is looked up.
        idle();
        ListView categories = list.industryPopup.getContentView().findViewById(R.id.listview);
        // The second category narrows the list from three shops to two, and its name replaces the
        // filter label.
        Steps.tap(categories, 1);
        Steps.until(() -> list.adapter.getCount() == 2, 10000);
        assertEquals("火锅", list.textpop.getText().toString());
        // The area popup's city list is awaited before it is opened, because taps on cityList
        // index into it.
        Steps.until(() -> list.areaPopup.cities.size() == 3, 10000);
        Steps.tap(list.textpop1Lin);
        // The first city entry is a distance filter: picking it shows the label 1千米 and leaves one
        // shop.
        Steps.tap(list.areaPopup.cityList, 0);
        Steps.until(() -> list.adapter.getCount() == 1, 10000);
        assertEquals("1千米", list.textpop1.getText().toString());
        Steps.tap(list.textpop1Lin);
        // Choosing the second province reloads the cities; the test waits until the last entry is
        // 丰台区 before tapping index 2, so the tap cannot hit a stale list.
        Steps.tap(list.areaPopup.provinceList, 1);
        Steps.until(() -> "丰台区".equals(list.areaPopup.cities.get(list.areaPopup.cities.size() - 1).getName()), 10000);
        Steps.tap(list.areaPopup.cityList, 2);
        Steps.until(() -> list.adapter.getCount() == 1 && "南苑火锅城".equals(text(list.adapter.getView(0, null, list.mList), R.id.business_name)), 10000);
        assertEquals("丰台区", list.textpop1.getText().toString());
        // Position getHeaderViewsCount() is the first shop row after any header rows.
        View shop = Steps.row(list.mList, list.mList.getHeaderViewsCount());
        Steps.above(shop.findViewById(R.id.business_img), shop.findViewById(R.id.business_name), shop.findViewById(R.id.buiness_type));

        Steps.tap(list.businessMap);
        MarkMapActivity map = Steps.follow(list, MarkMapActivity.class);
        // The map screen needs its own fix after it starts; the earlier one reached only the home
        // screen.
        MapHelper.locationReceiver.onReceiveLocation(fix(HERE, "北京市"));
        BaiduMap baidu = map.mMapView.getMap();
        // Two overlays are expected for the filtered shops; clicking the first marker fills the
        // info window whose shop name is read next.
        Steps.until(() -> baidu.overlays.size() == 2, 10000);
        baidu.markerClickListener.onMarkerClick((Marker) baidu.overlays.get(0));
        assertEquals("望京小吃铺", ((TextView) baidu.infoWindow.view.findViewById(R.id.business_name)).getText().toString());
        Steps.tap(map.imgBack);
        Steps.tap(home.findViewById(R.id.imgBack));
        // Both back taps only finish their screens, which isFinishing confirms without tearing the
        // activities down.
        assertTrue(map.isFinishing() && home.isFinishing());

        // The reviews screen is opened directly with the shop id as a string extra, independent of
        // the screens above.
        Intent toReviews = new Intent(app, EvaluateActivity.class).putExtra("shopId", "9003");
        EvaluateActivity reviews = Robolectric.buildActivity(EvaluateActivity.class, toReviews).setup().get();
        Steps.until(() -> reviews.adapter.getCount() == 1, 10000);
        assertEquals("羊肉新鲜，服务热情", text(reviews.adapter.getView(0, null, reviews.listView), R.id.command_content));

        // The cart line copies id, name and price from the server's first product whose supply_id
        // is 9003, so the order built later matches that product.
        JsonObject lamb = StandInApp.server.store().first("products", "supply_id", "9003");
        ZenmeLixCarEntity line = new ZenmeLixCarEntity();
        line.shop_id = "9003";
        line.shop_name = "老北京涮肉";
        line.user_id = me.innerAccount;
        line.product_id = backend.Store.str(lamb, "product_id");
        line.product_name = backend.Store.str(lamb, "product_name");
        line.product_sellprice = backend.Store.str(lamb, "sell_price");
        line.num = 1;
        // The line goes into the local cart store before the cart screen is built, so the screen
        // reads it during setup.
        new ZenmeLixCarImpl().insertProduct(line);
        Intent intent = ActivityRouter.getStrContentActivity(app, OfflineShoppingCartFragment.class.getName(), "9003");
        ContentActivity cart = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // Idling runs the cart's queued list fill, so getChildAt(0) exists for the taps below.
        idle();
        ListView lines = cart.findViewById(R.id.listview);
        // The plus button raises the line's quantity from 1 to 2, which the settlement label and
        // the order total below depend on.
        Steps.tap(lines.getChildAt(0).findViewById(R.id.jia));
        View row = lines.getChildAt(0);
        Steps.above(row.findViewById(R.id.xuanze), row.findViewById(R.id.img), row.findViewById(R.id.title), row.findViewById(R.id.number));
        Steps.beside(row.findViewById(R.id.jian), row.findViewById(R.id.number));
        Steps.beside(row.findViewById(R.id.number), row.findViewById(R.id.jia));
        // The first tap turns the title bar into its edit state, shown by the 完成 label; the second
        // tap below leaves it again before checkout.
        Steps.tap(cart.findViewById(R.id.btn_titlebar_right)); // the title bar's picture: into the edit state and out again
        assertEquals("完成", text(cart.findViewById(R.id.title_bar), R.id.btn_titlebar_rights));
        Steps.tap(cart.findViewById(R.id.btn_titlebar_right));
        // Selecting all marks the line for checkout; the button's count then reads 2.
        Steps.tap(cart.findViewById(R.id.all));
        assertEquals("结算(2)", ((TextView) cart.findViewById(R.id.settlement)).getText().toString());
        Steps.tap(cart.findViewById(R.id.settlement));
        // Settlement starts the payment screen only after the order request returns, so the
        // started intent is awaited.
        Steps.until(() -> shadowOf(cart).peekNextStartedActivity() != null, 10000);
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentOptions.class.getName(), pay.getComponent().getClassName());
        // The payment intent carries the new order's id as the "id" extra, which is used to fetch
        // the order from the server store.
        JsonObject order = StandInApp.server.store().get("orders", pay.getStringExtra("id"));
        assertEquals("136.00", backend.Store.str(order, "pay_total"));
        assertEquals("9003", backend.Store.str(order, "supply_id"));
        // Checkout removes this account's lines for shop 9003 from the local cart store.
        assertTrue(new ZenmeLixCarImpl().queryBusiness("9003", me.innerAccount).isEmpty());
    }

    /**
     * From an empty followed-shops tab to the shop list, its relocation screen, its category and
     * sort filters and one shop's detail page.
     */
    @Test
    public void followedShopsLeadToTheShopListAndItsFilters() {
        Accounts.signIn("13900007002");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(READ_PHONE_STATE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        // The "tab" extra 1 opens the screen on the tab whose fragment is looked up next.
        Collection followed = Robolectric.buildActivity(Collection.class, new Intent(app, Collection.class).putExtra("tab", 1)).setup().get();
        ShopCollectionFragment tab = fragment(followed.getSupportFragmentManager(), ShopCollectionFragment.class);
        // The empty view is shown only once the account's followed shops have loaded and none came
        // back.
        Steps.until(() -> tab.noDataView.getVisibility() == View.VISIBLE, 10000);
        Steps.tap(tab.noDataView.leftButtonLayout);
        ShopList list = Steps.follow(followed, ShopList.class);
        // ShopList takes its fix through its own listener, not the shared MapHelper receiver the
        // other screens use.
        list.locationListener.onReceiveLocation(fix(HERE, "北京市"));
        // Shops and category items load separately; the filters below need both.
        Steps.until(() -> list.shopAdapter.getCount() == 4 && list.categoryItems.size() > 1, 10000);
        Steps.beside(list.addressText, list.findViewById(R.id.change_address)); // 当前位置, 切换, 刷新 in one row
        Steps.beside(list.findViewById(R.id.change_address), list.locationText);
        // The location text opens the map screen for choosing an address; its back button only
        // finishes it, leaving the list as it was.
        Steps.tap(list.locationText);
        MapActivity relocate = Steps.follow(list, MapActivity.class);
        Steps.tap(relocate.backButton);
        assertTrue(relocate.isFinishing());

        // Category and sort share one dropdown popup, so the same list view, pops, serves every
        // pick below.
        Steps.tap(list.categoryTab);
        ListView pops = list.dropdownPopup.getContentView().findViewById(R.id.listview);
        Steps.tap(pops, 1);
        // Category 1 leaves three of the four shops; picking 0 afterwards brings all four back.
        Steps.until(() -> list.shopAdapter.getCount() == 3, 10000);
        assertEquals("餐饮美食", list.categoryText.getText().toString());
        Steps.tap(list.categoryTab);
        Steps.tap(pops, 0);
        Steps.until(() -> list.shopAdapter.getCount() == 4, 10000);
        Steps.tap(list.sortTab);
        // Sort option 2 puts 望京小吃铺 first and 老北京涮肉 second in the adapter.
        Steps.tap(pops, 2);
        Steps.until(() -> "望京小吃铺".equals(text(list.shopAdapter.getView(0, null, list.shopListView), R.id.business_name)), 10000);
        assertEquals("老北京涮肉", text(list.shopAdapter.getView(1, null, list.shopListView), R.id.business_name));
        // The adapter's order is already checked, but its visible children update on a later
        // layout pass, so the first child is awaited too.
        Steps.until(() -> list.shopListView.getChildCount() > 0 && "望京小吃铺".equals(text(list.shopListView.getChildAt(0), R.id.business_name)), 10000);
        View first = list.shopListView.getChildAt(0);
        Steps.above(first.findViewById(R.id.business_logo), first.findViewById(R.id.business_name), first.findViewById(R.id.business_content));
        // go_shop opens the detail screen for the tapped row, whose name is awaited since it loads
        // asynchronously.
        Steps.tap(first.findViewById(R.id.go_shop));
        StoreDetails shop = Steps.follow(list, StoreDetails.class);
        Steps.until(() -> "望京小吃铺".equals(((TextView) shop.findViewById(R.id.business_name)).getText().toString()), 10000);
        Steps.tap(shop.findViewById(R.id.back));
        Steps.tap(list.findViewById(R.id.back));
        assertTrue(shop.isFinishing() && list.isFinishing());
    }

    /**
     * A list located in Beijing switched to 上海市 through the city chooser, and a second list
     * located in Shanghai showing its single shop and its districts.
     */
    @Test
    public void theShopListOpenedInASecondCityShowsItsDistrictsAndShops() {
        Steps.loadRegions();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        ShopList beijing = Robolectric.buildActivity(ShopList.class).setup().get();
        beijing.locationListener.onReceiveLocation(fix(HERE, "北京市"));
        Steps.until(() -> beijing.shopAdapter.getCount() == 4 && beijing.categoryItems.size() > 1, 10000);
        // the city chooser: the located city and 热门城市 first, then the letters and a letter's cities; 上海市 picked by S
        Steps.tap(beijing.cityText);
        ChooseCityActivity chooser = Steps.follow(beijing, ChooseCityActivity.class);
        // The letter's index comes from letterList, so the tap does not depend on where S sits in
        // the grid.
        Steps.tap(chooser.letterGridView, chooser.letterList.indexOf("S"));
        Steps.above(chooser.currentCityView, chooser.hotCityGridView, chooser.letterGridView, chooser.chooseLetterView, chooser.cityListGridView);
        Steps.tap(chooser.cityListGridView, 0);
        // Robolectric does not hand a finished activity's result to its caller, so the chooser's
        // result intent is delivered to the list by hand.
        shadowOf(beijing).receiveResult(chooser.getIntent(), Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("上海市", beijing.cityText.getText().toString());

        // A new list built with a Shanghai fix, separate from the first list, so its shops come
        // from the fix's city alone.
        ShopList list = Robolectric.buildActivity(ShopList.class).setup().get();
        list.locationListener.onReceiveLocation(fix(new LatLng(31.240, 121.490), "上海市"));
        Steps.until(() -> list.shopAdapter.getCount() == 1, 10000);
        assertEquals("声悦数码店", text(list.shopAdapter.getView(0, null, list.shopListView), R.id.business_name));
        Steps.tap(list.areaTab);
        ListView districts = list.dropdownPopup.getContentView().findViewById(R.id.listview);
        // The district dropdown ends with the city's own name after its districts.
        assertEquals("上海市", ((POPBean) districts.getAdapter().getItem(districts.getAdapter().getCount() - 1)).getName());
    }

    /**
     * Choosing an address before any fix has reached the list must finish the list instead of
     * failing on its empty state.
     */
    @Test
    public void anAddressPickedBeforeTheFirstFixClosesTheShopListWithoutACrash() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        ShopList list = Robolectric.buildActivity(ShopList.class).setup().get();
        Steps.tap(list.locationText); // no fix has come yet, so no shops are listed
        MapActivity relocate = Steps.follow(list, MapActivity.class);
        MapHelper.locationReceiver.onReceiveLocation(fix(HERE, "北京市"));
        // The list must hold more than two places because the tap below picks index 2.
        Steps.until(() -> relocate.poiList.size() > 2, 10000);
        Steps.tap(relocate.poiListView, 2);
        // The picked place is delivered to the list by hand, as Robolectric does not return
        // results itself.
        shadowOf(list).receiveResult(relocate.getIntent(), Activity.RESULT_OK, shadowOf(relocate).getResultIntent());
        assertTrue(list.isFinishing());
    }

    /**
     * A fix with an empty city, after a city was picked by hand, must not overwrite that city or
     * its shops.
     */
    @Test
    public void aFailedFixKeepsTheCityPickedOnTheShopList() {
        Steps.loadRegions();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        ShopList list = Robolectric.buildActivity(ShopList.class).setup().get();
        list.locationListener.onReceiveLocation(fix(HERE, "")); // the fix finds no city: 全国's shops
        // An empty city still loads more than one shop, the nationwide list, before the city is
        // chosen.
        Steps.until(() -> list.shopAdapter.getCount() > 1, 10000);
        Steps.tap(list.cityText);
        ChooseCityActivity chooser = Steps.follow(list, ChooseCityActivity.class);
        Steps.tap(chooser.letterGridView, chooser.letterList.indexOf("S"));
        Steps.tap(chooser.cityListGridView, 0);
        shadowOf(list).receiveResult(chooser.getIntent(), Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        Steps.until(() -> list.shopAdapter.getCount() == 1, 10000);
        list.locationListener.onReceiveLocation(fix(HERE, "")); // the client's next report finds no city either
        // Steps.settle lets any work the second fix queued finish, so the assertions see its final
        // effect.
        Steps.settle();
        assertEquals("上海市", list.cityText.getText().toString());
        assertEquals(1, list.shopAdapter.getCount());
        assertEquals("声悦数码店", text(list.shopAdapter.getView(0, null, list.shopListView), R.id.business_name));
    }

    /**
     * Places around the located point on the chat map, keyword search from it, sending a place,
     * and the address picker's own search.
     */
    @Test
    public void mapsListPlacesAroundAPointAndFindThemInTheCity() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(READ_PHONE_STATE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        // A first screen is opened only to check that its back button finishes it; a second, kept
        // in a controller, is used for pause and resume below.
        ChatMapActivity left = Robolectric.buildActivity(ChatMapActivity.class).setup().get();
        Steps.tap(left.imgBack);
        assertTrue(left.isFinishing());
        ActivityController<ChatMapActivity> chatScreen = Robolectric.buildActivity(ChatMapActivity.class).setup();
        ChatMapActivity chat = chatScreen.get();
        MapHelper.locationReceiver.onReceiveLocation(fix(HERE, "北京市"));
        // Six entries are expected, written as 1 + 5: entry 0 is the near-the-point entry and the
        // named places follow.
        Steps.until(() -> chat.poisLL.getAdapter().getCount() == 1 + 5, 10000);
        assertEquals("阜通地铁站附近", ((PoiInfo) chat.poisLL.getAdapter().getItem(0)).name);
        assertEquals("望京SOHO", ((PoiInfo) chat.poisLL.getAdapter().getItem(2)).name);
        View place = Steps.row(chat.poisLL, 2);
        Steps.above(place.findViewById(R.id.locationpois_name), place.findViewById(R.id.locationpois_address));

        Steps.tap(chat.search);
        // The search screen is opened twice: first to check that its back button closes it, then
        // to search.
        ChatMapSeachActivity quit = Steps.follow(chat, ChatMapSeachActivity.class);
        Steps.tap(quit.imgBack);
        assertTrue(quit.isFinishing());
        Steps.tap(chat.search);
        ChatMapSeachActivity find = Steps.follow(chat, ChatMapSeachActivity.class);
        assertEquals("请输入关键词", String.valueOf(find.mainSearchAddress.getHint()));
        // Setting the text is enough here, with no editor action, for the search screen to find
        // two places.
        find.mainSearchAddress.setText("地铁");
        Steps.until(() -> find.pois.size() == 2, 10000);
        Steps.tap(find.mainSearchPois, 0);
        // The picked place goes back to the chat screen by hand, and the pause and resume cycle
        // below happens before the list is checked for it.
        shadowOf(chat).receiveResult(find.getIntent(), Activity.RESULT_OK, shadowOf(find).getResultIntent());
        chatScreen.pause().resume();
        Steps.until(() -> "望京地铁站".equals(((PoiInfo) chat.poisLL.getAdapter().getItem(0)).name), 10000);
        // The locate button re-centres on the device position, which needs one more fix to arrive.
        Steps.tap(chat.dingwei);
        MapHelper.locationReceiver.onReceiveLocation(fix(HERE, "北京市"));
        Steps.until(() -> "阜通地铁站附近".equals(((PoiInfo) chat.poisLL.getAdapter().getItem(0)).name), 10000);
        // Entry 3 is the place whose name and latitude the send result carries, checked to 1e-9.
        Steps.tap(chat.poisLL, 3);
        Steps.tap(chat.tvSend);
        Intent sent = shadowOf(chat).getResultIntent();
        assertEquals("望京地铁站", sent.getStringExtra("address"));
        assertEquals(39.9982, sent.getDoubleExtra("latitude", 0), 1e-9);

        MapActivity pick = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)).setup().get();
        MapHelper.locationReceiver.onReceiveLocation(fix(HERE, "北京市"));
        // The picker lists seven entries, written as 2 + 5, before its search is used.
        Steps.until(() -> pick.poiList.size() == 2 + 5, 10000);
        assertEquals("请输入关键词", String.valueOf(pick.searchEdit.getHint()));
        pick.searchEdit.setText("地铁");
        // Only the editor's search action starts the search; setting text alone leaves the result
        // list hidden.
        pick.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Steps.until(() -> pick.searchPoiListView.getVisibility() == View.VISIBLE, 10000);
        Steps.above(pick.searchEdit, pick.searchPoiListView, pick.poiListView); // the results right under the search box
        // While results are shown, back only hides them and keeps the screen open.
        Steps.tap(pick.backButton);
        assertTrue(pick.searchPoiListView.getVisibility() == View.GONE && !pick.isFinishing());
        pick.searchEdit.setText("望京");
        pick.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Steps.until(() -> pick.searchResults.size() == 3, 10000);
        Steps.tap(pick.searchPoiListView, 2);
        // Picking a search result puts that same object at index 2 of the place list, so identity
        // is compared, not equality.
        Steps.until(() -> pick.poiList.size() > 2 && pick.poiList.get(2) == pick.searchResults.get(2), 10000);
        Steps.tap(pick.poiListView, 2);
        assertEquals("望京公园", shadowOf(pick).getResultIntent().getStringExtra("address"));
        // The "uid" extra of the result carries the city name the fix reported.
        assertEquals("北京市", shadowOf(pick).getResultIntent().getStringExtra("uid"));
    }

    /**
     * Picks two camera images in the album, views them in the gallery, picks one image and one
     * document in the file picker, then opens a video in the full-screen player.
     */
    @Test
    public void pickImagesAndFilesThenViewThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        File camera = new File(app.getExternalFilesDir(null), "DCIM/Camera");
        // The list is static and outlives earlier tests, so it is cleared before this test's files
        // are added.
        Images.files.clear();
        Images.files.add(write(new File(camera, "a.jpg")));
        Images.files.add(write(new File(camera, "b.jpg")));
        // Registers Images under the media store authority, so the album's queries reach it.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);

        Intent pick = new Intent(app, LocalAlbum.class).putExtra("num", 3);
        // The latch is closed before the album is built and opened right after setup(), so a query
        // issued during setup waits until the screen is up, or ten seconds at most.
        Images.answer = new CountDownLatch(1);
        ActivityController<LocalAlbum> albumScreen = Robolectric.buildActivity(LocalAlbum.class, pick).setup();
        Images.answer.countDown();
        LocalAlbum album = albumScreen.get();
        // cameraFolder pauses the album while the folder screen covers it; resuming it below
        // refreshes the title count.
        LocalAlbumDetail folder = cameraFolder(albumScreen);
        assertEquals("完成", text(album.titleBar, R.id.btn_titlebar_rights));
        Steps.until(() -> folder.gridView.getChildCount() > 1, 10000);
        Steps.tap(folder.gridView.getChildAt(0).findViewById(R.id.checkbox));
        Steps.tap(folder.gridView.getChildAt(1).findViewById(R.id.checkbox));
        Steps.tap(folder.findViewById(R.id.btn_titlebar_rights));
        albumScreen.resume();
        // Two pictures picked out of the maximum of 3 given by the "num" extra.
        assertEquals("完成(2/3)", text(album.titleBar, R.id.btn_titlebar_rights));
        Steps.tap(album.findViewById(R.id.itemLinearLayout));
        // The camera row starts an image-capture intent, which is only checked and not answered.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(album).getNextStartedActivity().getAction());
        Steps.tap(album.findViewById(R.id.btn_titlebar_rights));
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        // The album leaves its picks in the LocalAlbumLoader singleton, read here after the done
        // button returns RESULT_OK.
        List<LocalFile> picked = LocalAlbumLoader.getInstance().getImages();
        assertEquals(2, picked.size());

        // The gallery's "position" extra is passed as a string here.
        Intent view = new Intent(app, GalleryActivity.class).putParcelableArrayListExtra("list", new ArrayList<>(picked)).putExtra("position", "0");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, view).setup().get();
        Steps.tap(gallery.findViewById(R.id.btn_titlebar_left));
        // Leaving the gallery returns the list it showed, as a serializable extra, with the same
        // original URI at index 0.
        ArrayList<LocalFile> back = (ArrayList<LocalFile>) shadowOf(gallery).getResultIntent().getSerializableExtra("list");
        assertEquals(picked.get(0).getOriginalUri(), back.get(0).getOriginalUri());

        File files = app.getExternalFilesDir(null);
        // Files are written under the app's external files directory in the tencent and dzsh
        // folders before the picker is built.
        write(new File(files, "tencent/photo.jpg"));
        write(new File(files, "dzsh/report.pdf"));
        File clip = write(new File(files, "tencent/clip.mp4"));
        MainFragmentActivity picker = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        LocalMainFragment local = fragment(picker.getSupportFragmentManager(), LocalMainFragment.class);
        // The view pager must hold all four pages before a tab is tapped.
        Steps.until(() -> local.mViewPager.getChildCount() == 4, 10000);
        Steps.tap(local.mTabLayout.getTabAt(3).view);
        ImageFragment photos = fragment(local.getChildFragmentManager(), ImageFragment.class);
        Steps.until(() -> photos.adapter != null && photos.adapter.getData().size() == 1, 10000);
        Steps.tap(Steps.row(photos.recyclerView, 0));
        Steps.tap(Steps.row(photos.recyclerView, 1));
        // Idling lets the two row taps update the send bar before its layout is checked.
        idle();
        Steps.above(local.mTabLayout, local.mViewPager, local.tv_send); // the send row last
        Steps.beside(local.tv_preview, local.tv_send);
        Steps.tap(local.tv_preview);
        ImagePreviewActivity preview = Steps.follow(picker, ImagePreviewActivity.class);
        // The preview title 1/1 shows a single picked image.
        assertEquals("1/1", preview.toolbar.getTitle().toString());
        Steps.tap(local.mTabLayout.getTabAt(2).view);
        DocFragment docs = fragment(local.getChildFragmentManager(), DocFragment.class);
        Steps.until(() -> docs.adapter.getData().size() == 5, 10000);
        // Tapping row 2 opens a section, putting report.pdf at index 3, which the next tap picks.
        Steps.tap(Steps.row(docs.recyclerView, 2));
        assertEquals("report.pdf", ((FileItemEntity) docs.adapter.getData().get(3)).getFileInfo().getFileName());
        Steps.tap(Steps.row(docs.recyclerView, 3));
        idle();
        // The count 2 covers the image and the PDF picked in the two tabs; sending stores both
        // through FileDao.
        assertEquals("发送(2)", local.tv_send.getText().toString());
        Steps.tap(local.tv_send);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(2, FileDao.queryAll().size());

        // The player is opened on the written clip's absolute path, and its title and url fields
        // must echo the extras.
        Intent play = new Intent(app, FullScreenActivity.class).putExtra("state", 0).putExtra("url", clip.getAbsolutePath()).putExtra("title", "clip.mp4");
        FullScreenActivity player = Robolectric.buildActivity(FullScreenActivity.class, play).setup().get();
        assertEquals("clip.mp4", player.videoPlayer.tvTitle.getText().toString());
        assertEquals(clip.getAbsolutePath(), player.videoPlayer.url);
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /**
     * Recordings and spreadsheets sit in closed sections that open on a tap and list their files.
     */
    @Test
    public void recordingsAndSpreadsheetsAreListedToSend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        File files = app.getExternalFilesDir(null);
        write(new File(files, "tencent/clip.mp4"));
        write(new File(files, "tencent/voice.amr"));
        write(new File(files, "dzsh/report.pdf"));
        write(new File(files, "dzsh/sheet.xlsx"));
        MainFragmentActivity picker = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        LocalMainFragment local = fragment(picker.getSupportFragmentManager(), LocalMainFragment.class);
        AvFragment av = fragment(local.getChildFragmentManager(), AvFragment.class);
        // The audio/video tab starts with three section rows and no files shown.
        Steps.until(() -> av.adapter != null && av.adapter.getData().size() == 3, 10000);
        // Opening the third section inserts its one file after it, making four entries with
        // voice.amr at index 3.
        Steps.tap(Steps.row(av.recyclerView, 2)); // 录音, the third section, opened
        assertEquals(4, av.adapter.getData().size());
        assertEquals("voice.amr", ((FileItemEntity) av.adapter.getData().get(3)).getFileInfo().getFileName());
        Steps.tap(local.mTabLayout.getTabAt(2).view);
        DocFragment docs = fragment(local.getChildFragmentManager(), DocFragment.class);
        Steps.until(() -> docs.adapter != null && docs.adapter.getData().size() == 5, 10000);
        // Opening the second section puts sheet.xlsx at index 2 and raises the count from 5 to 6.
        Steps.tap(Steps.row(docs.recyclerView, 1)); // EXCEL, opened
        assertEquals(6, docs.adapter.getData().size());
        assertEquals("sheet.xlsx", ((FileItemEntity) docs.adapter.getData().get(2)).getFileInfo().getFileName());
    }

    /**
     * Waits until the manager holds a fragment of exactly this class, since getClass is compared
     * and a subclass does not match, then returns the first such fragment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        Steps.until(() -> fm.getFragments().stream().anyMatch(f -> f.getClass() == type), 10000);
        return (T) fm.getFragments().stream().filter(f -> f.getClass() == type).findFirst().get();
    }

    private static String text(View row, int id) {
        // Reads the text of the TextView with this id inside the given row or view.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // With the looper paused, posted work runs only when the main looper is idled, as done
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A position fix as the location service would deliver it. */
    private static BDLocation fix(LatLng at, String city) {
        // Overrides only latitude, longitude and city; every other getter keeps BDLocation's
        // default, and an empty city string is passed on unchanged.
        return new BDLocation() {
            @Override
            public double getLatitude() {
                return at.latitude;
            }

            @Override
            public double getLongitude() {
                return at.longitude;
            }

            @Override
            public String getCity() {
                return city;
            }
        };
    }

    /** A small file of the given name, as a camera or a download leaves it. */
    private static File write(File file) throws IOException {
        // Creates missing parent folders first, so nested paths such as tencent/clip.mp4 can be
        // written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes give each file a nonzero length for the size column the provider
            // reports.
            out.write(new byte[2048]);
        }
        return file;
    }

    /** The device's media store as far as the album and the camera use it: the images the test placed, no thumbnails, and a file
     *  it scans in (the camera's output) as a row. */
    public static class Images extends ContentProvider {
        /**
         * Static and shared by every query and scan, so tests must clear it themselves; the row id
         * of files.get(i) is i + 1.
         */
        static final List<File> files = new ArrayList<>();
        /** Open once the screen is up: a device's media store answers a scan after the album has shown. */
        static CountDownLatch answer = new CountDownLatch(0);

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            try {
                // The await result is ignored, so after ten seconds the query goes on even if the
                // latch was never counted down.
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Values are filled by position as id, path, a zero and length, so the caller's
            // projection must have exactly four columns in that order, or addRow throws.
            MatrixCursor rows = new MatrixCursor(projection);
            // Any other URI, such as a thumbnail table, gets an empty cursor with the requested
            // columns.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (int i = 0; i < files.size(); i++) {
                    rows.addRow(new Object[]{i + 1, files.get(i).getAbsolutePath(), 0, files.get(i).length()});
                }
            }
            return rows;
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) { // MediaStore.scanFile: the file becomes a row
            // Every call, whatever its method name, appends the path as a new image row.
            files.add(new File(path));
            Bundle out = new Bundle();
            // The returned id is the new list size, matching that row's 1-based id: a third file
            // gets index 2 and id 3.
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size()));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups and writes are not supported: null or 0 is returned and nothing
            // changes.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The album's Camera folder, opened as a user does: its row on the album screen, then its pictures. */
    static LocalAlbumDetail cameraFolder(ActivityController<LocalAlbum> albumScreen) {
        // Waits for the folder list, then taps the position of "Camera" in folderNames, so the
        // folder order does not matter.
        LocalAlbum album = albumScreen.get();
        Steps.until(() -> album.albumList.getAdapter() != null, 10000);
        Steps.tap(album.albumList, album.folderNames.indexOf("Camera"));
        // The album is paused because the folder screen now covers it, as on a device.
        albumScreen.pause();
        LocalAlbumDetail folder = Steps.follow(album, LocalAlbumDetail.class);
        Steps.until(() -> folder.gridView.getAdapter() != null, 10000);
        return folder;
    }

    /**
     * An address and city given without coordinates: the map looks up the address and lists places
     * around it, the address itself at index 2.
     */
    @Test
    public void aPlaceGivenByItsCityAndAddressListsThePlacesAroundIt() {
        Application app = RuntimeEnvironment.getApplication();
        MapActivity pick = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)
                .putExtra("cityName", "北京市").putExtra("address", "望京公园")).setup().get(); // no coordinates: the map finds the address
        Steps.until(() -> pick.poiList.size() > 2, 10000);
        Steps.tap(pick.poiListView, 2); // the nearest place, the address itself
        assertEquals("望京公园", shadowOf(pick).getResultIntent().getStringExtra("address"));
        // The result's latitude is the found address's, checked to 1e-9.
        assertEquals(39.9858, shadowOf(pick).getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
    }
}
