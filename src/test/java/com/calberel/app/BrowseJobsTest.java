/*
 * Robolectric tests that drive the app's browsing screens end to end against the server reached
 * through StandInApp.server, whose record store each test seeds, edits and reads back. Each test
 * signs an account in through Accounts, builds activities with Robolectric, moves between them
 * with the Steps helpers, and asserts on what the views show and on what the store holds after
 * each action. The main looper runs in PAUSED mode, so posted work and replies reach the screens
 * only when a test idles the looper or waits through Steps.until or Steps.settle. The private
 * helpers at the end hold the checks and navigation that several tests share, such as reading list
 * rows past their headers, finding a tab's fragment, reading coupon badges or rule sheets, and
 * publishing a post.
 */
package com.calberel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.captcha.request.Md5Utils;
import app.collection.fragment.ShopCollectionFragment;

import com.app.base.activity.MainActivity;
import com.app.my.Whosee;
import com.app.my.dynamic.MyDynamic;
import com.app.my.publishdynamic.Publish;
import com.app.my.skill.ExChangeSkillActivity;
import com.app.my.skill.MySkillActivity;
import com.app.my.skill.SkillCenterActivity;
import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.cyrevel.tihuozhuanqu.JdTihuoFragment;
import com.cyrevel.tihuozhuanqusearch.SearchTihuoActivity;
import com.cyrevel.zhaipai.JdZhaipaiFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.shop.app.mall.BrandActivity;
import com.shop.app.mall.Category;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.allcategory.AllCategoriesActivity;
import com.shop.app.mall.fragment.CommodityDetailsFragment;
import com.shop.app.mall.groupbuy.GroupBuyListActivity;
import com.shop.app.mall.miaosha.MiaoShaListActivity;
import com.shop.app.my.Collection;
import com.shop.app.my.history.History;
import com.shop.app.taobaoke.malltab.CommodityListTbk;
import com.shop.app.taobaoke.malltab.MySearch;
import com.shop.app.taobaoke.malltab.ShareDetails;
import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.tbkbasemall.Collectiontbk;
import com.shop.app.taobaoke.tbkbasemall.MallFragmentTbkActivity;
import com.shop.app.taobaoke.tuiguan.BuyPromotionActivity;
import com.shop.app.taobaoke.tuiguan.PromotionActivity;

import common.app.ActivityRouter;
import feature.mine.ui.skill.SkillCenterFragment;
import common.app.article.BaseWebViewNoTitleActivity;
import common.app.article.CommantDetailActivity;
import common.app.article.postarticle.PostArticleActivity;
import common.app.article.postarticle.PostArticleListActivity;
import common.app.base.activity.ContentActivity;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.share.bean.ShareData;
import common.app.my.beans.FriendCircleBean;
import common.app.my.Web;
import common.app.my.agreement.AgreementWeb;
import common.app.lg4e.entity.Account;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Browsing jobs: pick-up and delisting zones, categories and lists, collections and history, TBK mall, web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BrowseJobsTest {

    /**
     * Six-digit pay password. member() and the refused-claims test store its Md5Utils.encode hash
     * on the user record, and the delisting-zone purchase types it into the pay dialog. Typing any
     * other six digits, as "000000" does later, is how a wrong password is tried.
     */
    private static final String PAY_PIN = "135790";

    /**
     * Covers the main screen's pick-up zone (tab 1), its search screen and the delisting zone (tab
     * 2) for a signed-in member. Expected list sizes come from the store's own "products",
     * "categories" and "zhaipai" records, so the counts follow whatever the seed holds. A claim
     * and a renling purchase are then made, and their effects are read from the store and the
     * screen.
     */
    @Test
    public void pickUpAndDelistingZonesShowStandInRecords() {
        // member() must run before MainActivity is built, so the user record already has rank 11
        // and the pay password when the screens first load it. The later wait on zhaipai.rank > 10
        // depends on that rank.
        member(Accounts.signIn("13900000001"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                ActivityRouter.getMainActivityIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Setup posts work to the main looper, and in PAUSED mode none of it runs until the looper
        // is idled here.
        idle();
        TabLayout tabs = main.findViewById(R.id.tl_main);
        Steps.tap(tabs.getTabAt(1).view);
        JdTihuoFragment tihuo = tab(main, JdTihuoFragment.class);
        Steps.until(() -> tihuo.gridView.getAdapter().getCount() > 0, 10000);
        // Expected count is every "products" record in the store, so adding one in another step of
        // this test would change it. The name check uses the private row(), which builds row 0
        // with no convertView. That is enough to read text, but the row is not laid out in the
        // grid.
        assertEquals(StandInApp.server.store().all("products").size(), tihuo.gridView.getAdapter().getCount());
        assertEquals(backend.Store.str(StandInApp.server.store().all("products").get(0), "product_name"),
                ((TextView) row(tihuo.gridView, 0).findViewById(R.id.product_name)).getText().toString());
        // Steps.row is used wherever on-screen order is checked, because Steps.above and
        // Steps.beside compare positions and need a row placed in the grid.
        View shown = Steps.row(tihuo.gridView, 0);
        Steps.above(shown.findViewById(R.id.product_logo), shown.findViewById(R.id.product_name), shown.findViewById(R.id.product_price)); // picture, name, then the price
        Steps.beside(shown.findViewById(R.id.price_unit), shown.findViewById(R.id.product_price));
        Steps.beside(shown.findViewById(R.id.xiaoshu), shown.findViewById(R.id.huaxian)); // ¥, price, cents and the struck price in one row
        marketPriceWorded(shown);
        // The category menu sits in a separate page view that can be built after the grid fills,
        // so it is waited for before its list is read. Its item count must match the top-level
        // categories, those whose parent_id is "0".
        Steps.until(() -> tihuo.mMenuPageView.findViewById(R.id.menu_list) != null, 10000);
        RecyclerView menu = tihuo.mMenuPageView.findViewById(R.id.menu_list);
        assertEquals(StandInApp.server.store().find("categories", "parent_id", "0").size(), menu.getAdapter().getItemCount());

        Steps.tap(tihuo.search);
        SearchTihuoActivity search = Steps.follow(main, SearchTihuoActivity.class);
        // The keyword matches exactly one seeded product name, and the assertion of 1 below
        // depends on that.
        search.edSeach.setText("耳机");
        Steps.tap(search.tvSearch);
        Steps.until(() -> search.gridView.getAdapter().getCount() > 0, 10000);
        assertEquals(1, search.gridView.getAdapter().getCount());
        marketPriceWorded(Steps.row(search.gridView, 0));

        Steps.tap(tabs.getTabAt(2).view);
        JdZhaipaiFragment zhaipai = tab(main, JdZhaipaiFragment.class);
        Steps.until(() -> zhaipai.pullGridview.getAdapter().getCount() > 0, 10000);
        assertEquals(StandInApp.server.store().all("zhaipai").size(), zhaipai.pullGridview.getAdapter().getCount());
        // Row 0's money text is compared word for word with what the first zhaipai record makes
        // the row show.
        assertEquals("1-5万", ((TextView) row(zhaipai.pullGridview, 0).findViewById(R.id.tv_money1)).getText().toString());

        // Without this wait, the tap on row 1 could be judged before the member's rank has been
        // read. pagingStopsAtLastPageEmptySearchAndRefusedClaims shows the refusal toast that a
        // user without rank gets from the same tap.
        Steps.until(() -> zhaipai.rank > 10, 10000); // the member's rank arrives on its own reply
        Steps.tap(zhaipai.pullGridview, 1);
        Steps.until(() -> zhaipai.claimDialog.dialog.isShowing(), 10000);
        // Claim amount typed into the dialog. The zhaipaibuys record found afterwards by claim "0"
        // is the one this claim wrote, and its type must read "2".
        zhaipai.claimEditText.setText("6");
        Steps.tap(zhaipai.claimActionTv);
        Steps.until(() -> StandInApp.server.store().first("zhaipaibuys", "claim", "0") != null, 10000);
        assertEquals("2", backend.Store.str(StandInApp.server.store().first("zhaipaibuys", "claim", "0"), "type"));

        Steps.tap(zhaipai.tvRengling);
        // Two taps on the dialog's iv_right step the count up twice. The need text then reads
        // 需要4认养单 for that count.
        Steps.tap(zhaipai.renlingDialog.dialog.findViewById(R.id.iv_right));
        Steps.tap(zhaipai.renlingDialog.dialog.findViewById(R.id.iv_right));
        assertEquals("需要4认养单", zhaipai.needZpTv.getText().toString());
        Steps.above(zhaipai.renlingEditText, zhaipai.needZpTv, zhaipai.renlingActionTv); // the count, what it needs, then 确定
        Steps.tap(zhaipai.renlingActionTv);
        assertEquals("the code row shows in a pay dialog that asks for no code", View.GONE, Steps.dialogHolding(R.id.input_text).findViewById(R.id.getCodeView).getVisibility());
        // Matches the hash member() stored, so the purchase goes through. The wait that follows
        // ends when tvKeshu reads "2", the count after the purchase.
        Accounts.typePayPassword(PAY_PIN);
        Steps.until(() -> "2".equals(zhaipai.tvKeshu.getText().toString()), 10000);
        assertEquals("棵数 2", Steps.words((ViewGroup) zhaipai.tvKeshu.getParent())); // the count with its word
    }

    /**
     * Covers the mall's category screen, a recommend-filtered product list, the brand list, a
     * shop's own categories, and the flash-sale and group-buy lists with their detail pages. Each
     * product count of 2 and each text comes from the seeded store.
     */
    @Test
    public void categoriesListsBrandsFlashSaleAndGroupBuyShowSeed() {
        Context app = RuntimeEnvironment.getApplication();
        Category category = Robolectric.buildActivity(Category.class, ActivityRouter.getIntent(app, "com.shop.app.mall.Category")).setup().get();
        // Three top-level categories are expected in the title list. The list's adapter may be
        // null until the reply comes, so the null check guards the count.
        Steps.until(() -> category.titleListView.getAdapter() != null && category.titleListView.getAdapter().getCount() == 3, 10000);
        ListView subs = category.findViewById(R.id.content_view);
        Steps.until(() -> subs.getAdapter().getCount() > 0, 10000);
        // shown() adds the list's header count before fetching, so item 0 here is the first
        // subcategory, not a header.
        View tea = shown(subs, 0);
        assertEquals("茶叶", ((TextView) tea.findViewById(R.id.class_title)).getText().toString());
        Steps.press(tea.findViewById(R.id.class_title)); // a tap on the category's name opens its products
        assertEquals(2, products(Steps.follow(category, CommodityList.class)));
        // Index 1 of the title list is 日用, which has no subcategories. The product fragment's
        // nodata view must become visible, and findViewsWithText must find exactly one view under
        // it whose text contains 暂无数据, so a missing or doubled label fails.
        Steps.tap(category.titleListView, 1); // 日用, with no subcategories: the empty list says so
        View none = category.productFragment.getView().findViewById(R.id.nodata);
        Steps.until(none::isShown, 10000);
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        none.findViewsWithText(words, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());

        // Opens CommodityList directly. fromActivity is "productlists" and params is a JSON string
        // asking for recommend "4", and the seeded store answers with two products.
        Intent newGoods = new Intent(app, CommodityList.class);
        newGoods.putExtra("fromActivity", "productlists");
        newGoods.putExtra("params", "{\"recommend\":\"4\"}");
        assertEquals(2, products(Robolectric.buildActivity(CommodityList.class, newGoods).setup().get()));

        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class).setup().get();
        Steps.until(() -> brands.listView.getAdapter().getCount() == 2, 10000);
        // Brand row 1 is tapped. The first product of the list it opens is looked up in the store
        // by product_id and must have brand_id "2", which ties the list to the tapped brand.
        Steps.tap(brands.listView, 1);
        CommodityList byBrand = Steps.follow(brands, CommodityList.class);
        assertEquals(2, products(byBrand));
        assertEquals("2", backend.Store.str(StandInApp.server.store().first("products", "product_id", ((ProductEntity) byBrand.listView.getAdapter().getItem(0)).getProduct_id()), "brand_id"));

        // AllCategoriesActivity reads its shop from the businessId extra. The shop "9001" has one
        // category, whose title opens a list of two products.
        Intent shopCategories = new Intent(app, AllCategoriesActivity.class);
        shopCategories.putExtra("businessId", "9001");
        AllCategoriesActivity all = Robolectric.buildActivity(AllCategoriesActivity.class, shopCategories).setup().get();
        Steps.until(() -> all.listView.getAdapter().getCount() == 1, 10000);
        Steps.tap(shown(all.listView, 0).findViewById(R.id.titleTextView));
        assertEquals(2, products(Steps.follow(all, CommodityList.class)));

        MiaoShaListActivity flash = Robolectric.buildActivity(MiaoShaListActivity.class).setup().get();
        Steps.until(() -> flash.mListView.getAdapter().getCount() == 1, 10000);
        // The title is read from a row built with no convertView. The row placed by Steps.row is
        // used for the top-to-bottom order check.
        assertEquals("蓝牙耳机 限时秒杀", ((TextView) flash.mListView.getAdapter().getView(0, null, flash.mListView).findViewById(R.id.title)).getText().toString());
        View sale = Steps.row(flash.mListView, 0); // picture, title, price, then the button
        Steps.above(sale.findViewById(R.id.img), sale.findViewById(R.id.title), sale.findViewById(R.id.newmoney), sale.findViewById(R.id.btnSubmit));
        // The pattern needs 距结束, a space, one or more day digits, then three two-digit fields, for
        // example "距结束 0:05:09:33". The clock keeps moving, so only the shape is checked, never
        // the value.
        String left = ((TextView) sale.findViewById(R.id.time)).getText().toString(); // days:hours:minutes:seconds to the sale's end
        assertTrue("the flash sale reads " + left, left.matches("距结束 \\d+:\\d\\d:\\d\\d:\\d\\d"));
        Steps.tap(flash.mListView, 0); // its page: the sale's price, its countdown and 规则
        CommodityDetailsFragment sold = Steps.follow(flash, CommodityDetails.class).commodityFragment;
        // The countdown fills only after the details reply, so it is awaited before the price and
        // other fields are read.
        Steps.until(() -> sold.miaoShaTimeDown.getText().toString().startsWith("距结束"), 10000);
        assertEquals("¥159.00", sold.activityProductPrice.getText().toString());
        assertTrue("the countdown and 规则 shown", sold.miaoShaTimeDown.isShown() && sold.guize.isShown());
        // Name, stock text and the activity's buy button are joined with spaces, so one assertion
        // checks all three together.
        assertEquals("蓝牙耳机 剩余10件 立即抢购", sold.productName.getText() + " " + sold.activityProductLook.getText() + " " + ((CommodityDetails) sold.getActivity()).buyButton.getText());
        assertTrue("the name, 分享 and 咨询商家 shown", sold.productName.isShown() && sold.getView().findViewById(R.id.product_share).isShown() && sold.productTackwithBusiness.isShown());
        Steps.above(sold.productName, sold.activityProductPrice); // the name, then the sale's price
        // rules() gives the sheet's text after its style block, so this compares only the sale's
        // rule sentence.
        assertEquals("秒杀期间限时价 ¥159.00；每人限购 2 件，售完即止。", rules(sold));
        GroupBuyListActivity group = Robolectric.buildActivity(GroupBuyListActivity.class).setup().get();
        Steps.until(() -> group.mListView.getAdapter().getCount() == 1, 10000);
        TextView groupLeft = Steps.row(group.mListView, 0).findViewById(R.id.time);
        // The time text stays empty until the timer's first tick, so its shape can only be matched
        // after this wait.
        Steps.until(() -> groupLeft.getText().length() > 0, 10000); // the timer's first tick
        assertTrue("the group buy reads " + groupLeft.getText(), groupLeft.getText().toString().matches("距结束 \\d+:\\d\\d:\\d\\d:\\d\\d"));
        Steps.tap(group.mListView, 0); // its page: the group price and the group's buttons
        CommodityDetails grouped = Steps.follow(group, CommodityDetails.class);
        // The buy button reading 发起拼团 shows the details screen has switched to group mode. The
        // share button then reads 单独购买, and the price title reads 拼团价.
        Steps.until(() -> "发起拼团".equals(grouped.buyButton.getText().toString()), 10000);
        assertEquals("单独购买 拼团价 ¥68.00", grouped.shareButton.getText() + " " + grouped.commodityFragment.priceTitle.getText() + " " + grouped.commodityFragment.activityProductPrice.getText());
        assertTrue("the group buy's name shown", grouped.commodityFragment.productName.isShown() && "红茶礼盒".equals(grouped.commodityFragment.productName.getText().toString()));
        assertEquals("拼团价 ¥68.00，满 3 人成团，每人限购 5 件；到期未成团，货款原路退回。", rules(grouped.commodityFragment));
    }

    /**
     * Signs in, opens two products, favourites the first, and then checks the counters on the me
     * tab. Next it deletes both rows from history one edit round at a time, and finally removes
     * the favourite from the collection.
     */
    @Test
    public void viewedProductInHistoryAndFavouriteInCollection() {
        Accounts.signIn("13900000003");
        // Ids are looked up by product name, so the test does not rely on the ids the seed happens
        // to give.
        String earphones = backend.Store.str(StandInApp.server.store().first("products", "product_name", "蓝牙耳机"), "product_id");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommodityDetails.class);
        open.putExtra("productId", earphones);
        CommodityDetails details = Robolectric.buildActivity(CommodityDetails.class, open).setup().get();
        // Waiting for isFavorite 0 makes sure the tap on collectionLayout adds the favourite
        // instead of removing an existing one. The wait ends when the store holds a favourite
        // whose favId is the earphones' id.
        Steps.until(() -> details.productDetail.getIsFavorite() == 0 && details.productInfo != null, 10000);
        Steps.tap(details.collectionLayout);
        Steps.until(() -> StandInApp.server.store().first("favorites", "favId", earphones) != null, 10000);

        // The same Intent is reused. putExtra replaces the earlier productId, so this opens the
        // tea box.
        open.putExtra("productId", backend.Store.str(StandInApp.server.store().first("products", "product_name", "红茶礼盒"), "product_id"));
        CommodityDetails tea = Robolectric.buildActivity(CommodityDetails.class, open).setup().get();
        Steps.until(() -> tea.productInfo != null, 10000);

        MainActivity main = Steps.meTab();
        TextView favourites = main.findViewById(R.id.soucangnumTextView), viewed = main.findViewById(R.id.zujinumTextView);
        // One favourite and two viewed products, the earphones and the tea box opened above.
        Steps.until(() -> "1".equals(favourites.getText().toString()) && "2".equals(viewed.getText().toString()), 10000);
        Steps.tap(main.findViewById(R.id.zujiLinearLayout));
        History history = Steps.follow(main, History.class);
        Steps.until(() -> history.listView.getAdapter().getCount() == 2, 10000);
        View visited = history.listView.getAdapter().getView(0, null, history.listView);
        // The row's date must equal today's date in yyyy-MM-dd form, built the same way.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), ((TextView) visited.findViewById(R.id.time)).getText().toString());
        // both of the day's rows show their product's name, under the one date
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) {
            View row = history.listView.getAdapter().getView(i, null, history.listView);
            // Walks from the title up through each parent to the row itself. A GONE container
            // anywhere on that path would hide the name, and this loop fails on it, not only on
            // the title view.
            for (View v = row.findViewById(R.id.title); v != row; v = (View) v.getParent()) assertEquals(View.VISIBLE, v.getVisibility());
            names.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        assertEquals(java.util.Set.of("蓝牙耳机", "红茶礼盒"), names);
        // Checked by identity: the refresh layout holding the list must be a direct child of the
        // view the screen shows when it has data.
        assertSame(history.contentView, history.refreshLayout.getParent()); // the view shown for data holds the list
        // 编辑 lets one row be ticked and deleted; the list then leaves edit mode
        assertTrue(history.titleBar.getRightTextView().isShown());
        assertEquals("编辑", history.titleBar.getRightTextView().getText().toString());
        // The right title button enters edit mode. xuanze ticks the second row and delete removes
        // it. The bottom bar being GONE after the count drops shows edit mode was left.
        Steps.tap(history.titleBar.findViewById(R.id.btn_titlebar_rights));
        Steps.tap(shown(history.listView, 1).findViewById(R.id.xuanze));
        Steps.tap(history.findViewById(R.id.delete));
        Steps.until(() -> history.listView.getAdapter().getCount() == 1, 10000);
        assertEquals(View.GONE, history.bottomBar.getVisibility());
        // Edit mode must be entered again for the second round, since the first delete left it.
        Steps.tap(history.titleBar.findViewById(R.id.btn_titlebar_rights)); // the last row too: the empty 足迹 says so
        Steps.tap(shown(history.listView, 0).findViewById(R.id.xuanze));
        Steps.tap(history.findViewById(R.id.delete));
        Steps.until(() -> history.noDataView.isShown(), 10000);
        assertEquals("暂无足迹", history.noDataView.titleView.getText().toString());

        Steps.tap(main.findViewById(R.id.shoucangLinearLayout));
        Collection collection = Steps.follow(main, Collection.class);
        ListView goods = collection.findViewById(R.id.list_view);
        Steps.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1, 10000);
        View kept = shown(goods, 0); // picture, name, price, shop, time, then 删除 beside 购买
        // Order is checked top to bottom on a row placed by shown(), from the picture down to 删除.
        // A separate check puts 删除 beside 购买.
        Steps.above(kept.findViewById(R.id.img), kept.findViewById(R.id.title), kept.findViewById(R.id.money), kept.findViewById(R.id.name), kept.findViewById(R.id.time), kept.findViewById(R.id.delete));
        Steps.beside(kept.findViewById(R.id.delete), kept.findViewById(R.id.goumai));
        Steps.tap(shown(goods, 0).findViewById(R.id.delete));
        Steps.until(() -> goods.getAdapter().getCount() == 0, 10000);
        // find() returns every favourite with the earphones' favId, so the empty result means no
        // copy is left anywhere, not just that the first one went.
        assertTrue(StandInApp.server.store().find("favorites", "favId", earphones).isEmpty());
        common.app.my.view.NoDataView noGoods = collection.findViewById(R.id.no);
        assertTrue(noGoods.isShown());
        assertEquals("暂无收藏", noGoods.titleView.getText().toString());
    }

    /**
     * Covers sorting, switching between list and grid, and the slide-in filter panel on the
     * recommend-filtered product list, which starts with two products.
     */
    @Test
    public void filterPanelNarrowsProductListByBrandAndPrice() {
        Intent newGoods = new Intent(RuntimeEnvironment.getApplication(), CommodityList.class);
        newGoods.putExtra("fromActivity", "productlists");
        newGoods.putExtra("params", "{\"recommend\":\"4\"}");
        CommodityList list = Robolectric.buildActivity(CommodityList.class, newGoods).setup().get();
        assertEquals(2, products(list));
        // the sort tabs name what they ask for, and the list comes in that order
        assertEquals("人气 销量", ((TextView) list.findViewById(R.id.top_text1)).getText() + " " + ((TextView) list.findViewById(R.id.top_text2)).getText());
        // Edits the store record directly. With the earphones' look_num at 3, sorting by 人气 puts
        // them above the tea, which comes first under the stored order.
        StandInApp.server.store().first("products", "product_name", "蓝牙耳机").addProperty("look_num", 3);
        // The 价格 tab flips direction on each tap: the first tap sorts highest first, the next
        // lowest first.
        sortBy(list, R.id.top_text3_lin, "蓝牙耳机", "明前龙井 250g"); // 价格: highest first
        sortBy(list, R.id.top_text3_lin, "明前龙井 250g", "蓝牙耳机"); // 价格 again: lowest first
        sortBy(list, R.id.top_text1_lin, "蓝牙耳机", "明前龙井 250g"); // 人气
        // 销量 is tapped on its text view, top_text2, while the other tabs are tapped on their _lin
        // containers.
        sortBy(list, R.id.top_text2, "明前龙井 250g", "蓝牙耳机"); // 销量
        sortBy(list, R.id.top_text_lin, "明前龙井 250g", "蓝牙耳机"); // 综合: as stored
        readsPictureNamePrice(shown(list.listView, 0));
        Steps.press(shown(list.listView, 0).findViewById(R.id.product_img)); // a tap on a product's picture opens it, in the list and the grid
        Steps.follow(list, CommodityDetails.class);
        // qiehuan switches the list to the grid. The grid's row 0 gets the same picture, name and
        // price layout check and the same press-to-open check.
        Steps.tap(list.findViewById(R.id.qiehuan));
        readsPictureNamePrice(Steps.row(list.gridView, 0));
        Steps.press(Steps.row(list.gridView, 0).findViewById(R.id.product_img));
        Steps.follow(list, CommodityDetails.class);
        Steps.tap(list.findViewById(R.id.shaixuan));
        // the panel slides in; each frame's draw moves it on (computeScroll), and Robolectric draws no frames
        Steps.until(() -> {
            // Called on each check so the drawer moves one step further every time. The wait ends
            // once the drawer reports itself open at the end edge.
            list.drawerLayout.computeScroll();
            return list.drawerLayout.isDrawerOpen(android.view.Gravity.END);
        }, 10000);
        GridView brands = list.findViewById(R.id.pinpai_gv);
        Steps.until(() -> brands.getAdapter().getCount() == 2, 10000);
        // Both brands are ticked and the lowest price is set to 150. Only the earphones pass both
        // filters, so the list answers with one product.
        Steps.tap((CheckBox) Steps.row(brands, 0).findViewById(R.id.check_box_pinpai));
        Steps.tap((CheckBox) Steps.row(brands, 1).findViewById(R.id.check_box_pinpai));
        ((EditText) list.findViewById(R.id.start_price)).setText("150");
        Steps.tap(list.findViewById(R.id.btnSubmit));
        Steps.until(() -> list.listView.getAdapter().getCount() == 1, 10000);
        assertEquals("蓝牙耳机", ((ProductEntity) list.listView.getAdapter().getItem(0)).getProduct_name());
    }

    /** A pick-up or search row's market price is struck, with its word (原价：) before it. */
    private static void marketPriceWorded(View row) {
        // The label is taken as the sibling just before the struck price in the same parent, at
        // index indexOf(price) - 1. It must read the string resource mall_1342 and sit beside the
        // price. The STRIKE_THRU_TEXT_FLAG bit must be set in the price's paint flags, so the AND
        // is nonzero.
        TextView price = row.findViewById(R.id.huaxian);
        ViewGroup line = (ViewGroup) price.getParent();
        TextView word = (TextView) line.getChildAt(line.indexOfChild(price) - 1);
        assertEquals(price.getContext().getString(R.string.mall_1342), word.getText().toString());
        Steps.beside(word, price);
        assertTrue("the market price is struck", (price.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    /** A product row reads its picture, its name, then its price with the unit before it and the struck price after it. */
    private static void readsPictureNamePrice(View row) {
        // Layout checks only, no text. Each call needs a row placed on screen, so callers pass
        // rows from shown() or Steps.row.
        Steps.above(row.findViewById(R.id.product_img), row.findViewById(R.id.product_name), row.findViewById(R.id.product_price));
        Steps.beside(row.findViewById(R.id.price_unit), row.findViewById(R.id.product_price));
        Steps.beside(row.findViewById(R.id.product_price), row.findViewById(R.id.huaxian));
    }

    /** Taps the product list's sort tab {@code tab} and checks the list it answers with: the products {@code names}, in order. */
    private static void sortBy(CommodityList list, int tab, String... names) {
        // Row 0's entity is kept before the tap. The wait compares by reference, so a new object
        // at row 0 ends it even when the first name is unchanged, as with 综合. All names in the
        // adapter are then compared with names in order, for example ["蓝牙耳机", "明前龙井 250g"].
        Object before = list.listView.getAdapter().getItem(0);
        Steps.tap(list.findViewById(tab));
        Steps.until(() -> list.listView.getAdapter().getItem(0) != before, 10000);
        assertEquals(Arrays.asList(names), IntStream.range(0, list.listView.getAdapter().getCount())
                .mapToObj(i -> ((ProductEntity) list.listView.getAdapter().getItem(i)).getProduct_name()).collect(Collectors.toList()));
    }

    /**
     * Opens the product whose product_ext_id is "101", goes to its shop, and follows the shop. It
     * then reaches the shop again from the collection's shops tab and unfollows it there.
     */
    @Test
    public void shopPageFollowedAndUnfollowedFromCollection() {
        Accounts.signIn("13900000007");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommodityDetails.class);
        open.putExtra("productId", backend.Store.str(StandInApp.server.store().first("products", "product_ext_id", "101"), "product_id"));
        CommodityDetails details = Robolectric.buildActivity(CommodityDetails.class, open).setup().get();
        Steps.until(() -> details.productInfo != null, 10000);
        Steps.tap(details.findViewById(R.id.business_name));
        StoreDetails shop = Steps.follow(details, StoreDetails.class);
        TextView name = shop.findViewById(R.id.business_name);
        Steps.until(() -> "山茶自营店".equals(name.getText().toString()), 10000);
        // All four advert squares must be hidden for a shop that has no adverts.
        for (int ad : new int[] {R.id.must_look_left, R.id.must_look_right, R.id.must_look_right2, R.id.must_look_bottem}) {
            assertTrue(!shop.findViewById(ad).isShown()); // a shop with no adverts shows no advert squares
        }
        ListView groups = shop.findViewById(R.id.shop_product_list);
        // Row 1 of the shop's product list is the 茗茶 group. Its row is built with no convertView
        // so that only its title is read.
        assertEquals("茗茶", ((TextView) groups.getAdapter().getView(1, null, groups).findViewById(R.id.class_title)).getText().toString());
        Steps.tap(shop.findViewById(R.id.collection_lin));
        // Following the shop writes a favourite with favType "1", which is what the wait looks
        // for.
        Steps.until(() -> StandInApp.server.store().first("favorites", "favType", "1") != null, 10000);
        // Row 1 of the group list holds its own grid. The press goes to the picture in that grid's
        // first row.
        Steps.press(Steps.row((GridView) Steps.row(groups, 1).findViewById(R.id.gridview), 0).findViewById(R.id.product_img)); // a tap on a product's picture opens it
        Steps.follow(shop, CommodityDetails.class);

        MainActivity main = Steps.meTab();
        // guanzhu counts followed shops. It reads 1 after the follow above.
        Steps.until(() -> "1".equals(((TextView) main.findViewById(R.id.guanzhunumTextView)).getText().toString()), 10000);
        Steps.tap(main.findViewById(R.id.shoucangLinearLayout));
        Collection collection = Steps.follow(main, Collection.class);
        Steps.tap(collection.findViewById(R.id.tv_guid2));
        ShopCollectionFragment followed = null;
        // tv_guid2 switches the collection to its shops tab. The loop takes the
        // ShopCollectionFragment from the manager's fragments, and a later match replaces an
        // earlier one.
        for (Fragment f : collection.getSupportFragmentManager().getFragments()) if (f instanceof ShopCollectionFragment) followed = (ShopCollectionFragment) f;
        ListView shops = followed.listView;
        Steps.until(() -> shops.getAdapter().getCount() == 1, 10000);
        View row = shown(shops, 0);
        assertEquals("山茶自营店", ((TextView) row.findViewById(R.id.title)).getText().toString());
        Steps.tap(row.findViewById(R.id.item));
        StoreDetails again = Steps.follow(collection, StoreDetails.class);
        TextView againName = again.findViewById(R.id.business_name);
        Steps.until(() -> "山茶自营店".equals(againName.getText().toString()), 10000);

        Steps.tap(shown(shops, 0).findViewById(R.id.remone));
        // Both must hold at once: no favourite of favType "1" remains in the store, and the shop
        // list is empty.
        Steps.until(() -> StandInApp.server.store().first("favorites", "favType", "1") == null && shops.getAdapter().getCount() == 0, 10000);
        assertTrue(followed.noDataView.isShown());
        assertEquals("暂无收藏", followed.noDataView.titleView.getText().toString());
    }

    /**
     * Seeds three product favourites and three followed shops, then removes two rows in each tab
     * before either reply is handled. The check is that the right row stays and that the store
     * drops to one record of each kind.
     */
    @Test
    public void twoQuickRemovalsInCollectionEachDropTheirOwnRow() {
        Accounts.signIn("13900078101");
        JsonObject user = StandInApp.server.store().first("users", "mobile", "13900078101");
        // Each pair is favType then name or id. Type "0" entries name a product, whose product_id
        // becomes favId, and type "1" entries give the shop id directly.
        for (String[] fav : new String[][] {{"0", "明前龙井 250g"}, {"0", "红茶礼盒"}, {"0", "竹制牙刷 4支装"}, {"1", "9001"}, {"1", "9002"}, {"1", "9003"}}) {
            JsonObject f = new JsonObject(); // three products and three shops, as earlier taps on 收藏 and 关注 left them
            f.add("user_id", user.get("id"));
            f.addProperty("favType", fav[0]);
            f.addProperty("favId", "0".equals(fav[0]) ? backend.Store.str(StandInApp.server.store().first("products", "product_name", fav[1]), "product_id") : fav[1]);
            StandInApp.server.store().add("favorites", f);
        }
        // Counts this user's favourites of one favType, by filtering the records found by user_id
        // on their favType.
        java.util.function.Function<String, Long> mine = type -> StandInApp.server.store().find("favorites", "user_id", backend.Store.str(user, "id")).stream()
                .filter(f -> type.equals(backend.Store.str(f, "favType"))).count();
        MainActivity main = Steps.meTab();
        Steps.tap(main.findViewById(R.id.shoucangLinearLayout));
        Collection collection = Steps.follow(main, Collection.class);
        ListView goods = collection.findViewById(R.id.list_view);
        Steps.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 3, 10000);
        // Product favourites start at three. The helper expects one left, and expects row 2's
        // title to be the one that stays.
        removeFirstTwoAtOnce(goods, R.id.delete, () -> mine.apply("0"));
        // the same on the followed shops
        Steps.tap(collection.findViewById(R.id.tv_guid2));
        ShopCollectionFragment followed = null;
        for (Fragment f : collection.getSupportFragmentManager().getFragments()) if (f instanceof ShopCollectionFragment) followed = (ShopCollectionFragment) f;
        ListView shops = followed.listView;
        Steps.until(() -> shops.getAdapter().getCount() == 3, 10000);
        removeFirstTwoAtOnce(shops, R.id.remone, () -> mine.apply("1"));
    }

    /**
     * Taps {@code button} on the first two rows, the second before the first one's reply (the stand-in answers once
     * both are in): the third row is what stays, and {@code left} (the stand-in's records of that kind) falls to 1.
     */
    private static void removeFirstTwoAtOnce(ListView list, int button, java.util.function.LongSupplier left) {
        // Row 2's title is read before any tap, because after the removals the kept row sits at
        // index 0.
        String kept = ((TextView) shown(list, 2).findViewById(R.id.title)).getText().toString();
        // Both taps happen while this thread holds StandInApp.server's lock. That keeps them in
        // the same window, with the second tap made before the first reply can be handled.
        synchronized (StandInApp.server) {
            Steps.tap(shown(list, 0).findViewById(button));
            Steps.tap(shown(list, 1).findViewById(button));
        }
        // Both counts must reach 1: three records minus the two removed, in the store and in the
        // list.
        Steps.until(() -> left.getAsLong() == 1 && list.getAdapter().getCount() == 1, 10000);
        assertEquals(kept, ((TextView) shown(list, 0).findViewById(R.id.title)).getText().toString());
    }

    /**
     * Covers the second mall screen: a nav grid leads to a kind list with sorting, list and grid
     * views, and paging. The test then searches and opens details with their like list, and
     * finally shares an item and checks the coupon link sent. An unmatched search must end on an
     * empty keyword list.
     */
    @Test
    public void taobaokeMallSearchDetailsAndShare() {
        Accounts.signIn("13900000004");
        MallFragmentTbkActivity mall = Robolectric.buildActivity(MallFragmentTbkActivity.class).setup().get();
        // The screen has loaded once it holds two 猜你喜欢 items and one nav entry.
        Steps.until(() -> mall.youLikeList.size() == 2 && mall.navList.size() == 1, 10000);
        Steps.tap(Steps.row(mall.gridView, 0).findViewById(R.id.imgImageView));
        com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk kind = Steps.follow(mall, com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk.class);
        Steps.until(() -> kind.productList.size() == 2, 10000);
        // The kind list must take more than half the root view's height.
        assertTrue(kind.listView.getHeight() > kind.listView.getRootView().getHeight() / 2);
        assertEquals("价格 销量", kind.priceSortText.getText() + " " + kind.salesSortText.getText());
        Steps.tap(kind.findViewById(R.id.top_text1_lin)); // price, low to high
        // The first tap on top_text1_lin sorts low to high, so "49.00" must come first. The second
        // tap, further down, sorts high to low and puts "99.00" first.
        Steps.until(() -> kind.productList.size() == 2 && "49.00".equals(kind.productList.get(0).getItemendprice()), 10000);
        assertEquals("券 10 元", badge(shown(kind.listView, 0)));
        Steps.readable(shown(kind.listView, 0).findViewById(R.id.quanLinearLayout), shown(kind.listView, 0).findViewById(R.id.product_shop));
        Steps.press(shown(kind.listView, 0).findViewById(R.id.product_img));
        // Counts the like rows shown on the details page that the press opened.
        assertEquals(2, likes(Steps.follow(kind, TBKProductDetails.class))); // HomeListTbk sends no category: any category
        Steps.tap(kind.switchViewButton);
        // Rows 0 and 1 sharing a top edge means they sit side by side.
        assertEquals(Steps.row(kind.gridView, 0).getTop(), Steps.row(kind.gridView, 1).getTop()); // two columns
        assertEquals("券 30 元", badge(Steps.row(kind.gridView, 1)));
        Steps.press(Steps.row(kind.gridView, 1).findViewById(R.id.product_img));
        // Row 1's press opens details whose num_iid extra is the id of that grid item.
        assertEquals("610000000001", Steps.follow(kind, TBKProductDetails.class).getIntent().getStringExtra("num_iid"));
        Steps.tap(kind.findViewById(R.id.top_text1_lin)); // then high to low, in the grid, which follows
        Steps.until(() -> kind.productList.size() == 2 && "99.00".equals(kind.productList.get(0).getItemendprice()), 10000);
        assertEquals("99.00", ((TextView) Steps.row(kind.gridView, 0).findViewById(R.id.product_price)).getText().toString());
        Steps.tap(kind.findViewById(R.id.top_text3_lin)); // most sold first
        Steps.until(() -> kind.productList.size() == 2 && "3400".equals(kind.productList.get(0).getItemsale()), 10000);
        // Ten copies of item 610000000002 are added, each with num_iid "62000000000" + i (for
        // example "620000000003") and a numbered title. With the two seeded items that makes
        // twelve: the pull-down loads ten, and the pull-up after scrolling adds the last two.
        for (int i = 0; i < 10; i++) { // ten more of the kind: the grid's pull-down loads a page of ten, its pull-up the next
            JsonObject more = StandInApp.server.store().first("tbkitems", "num_iid", "610000000002").deepCopy();
            more.remove("id");
            more.addProperty("num_iid", "62000000000" + i);
            more.addProperty("title", "纯棉短袖T恤 " + i);
            StandInApp.server.store().add("tbkitems", more);
        }
        Steps.pull(kind.gridRefreshLayout, 10, 250);
        Steps.until(() -> kind.gridView.getAdapter().getCount() == 10, 10000);
        // Scrolled as far as it goes, so the grid is at its end before the upward pull.
        kind.gridRefreshLayout.pullableView.scrollTo(0, Integer.MAX_VALUE); // scrolled to the grid's end
        Steps.pull(kind.gridRefreshLayout, 250, 10);
        Steps.until(() -> kind.gridView.getAdapter().getCount() == 12, 10000);
        // Fetching row 11, the twelfth, checks that the last loaded item can be placed on screen.
        Steps.row(kind.gridView, 11);

        assertEquals("券 30 元", badge(shown(mall.listView, 0)));
        Steps.press(shown(mall.listView, 0).findViewById(R.id.product_img)); // 猜你喜欢 sends its category as text, read as none
        // Ten, the first page of the twelve items now stored.
        assertEquals(10, likes(Steps.follow(mall, TBKProductDetails.class))); // a page of ten of the twelve
        Steps.tap(mall.search);
        MySearch mySearch = Steps.follow(mall, MySearch.class);
        // The first of MySearch's fragments holds the search field and button.
        View searchPage = mySearch.fragments.get(0).getView();
        ((EditText) searchPage.findViewById(R.id.seach_edit)).setText("连衣裙");
        Steps.tap(searchPage.findViewById(R.id.search));
        CommodityListTbk found = Steps.follow(mySearch, CommodityListTbk.class);
        ListView list = found.findViewById(R.id.list_view);
        Steps.until(() -> list.getAdapter().getCount() > 0, 10000);
        assertEquals(1, list.getAdapter().getCount());
        // Text of the three sort tabs, in screen order, joined with spaces.
        assertEquals("比率 销量 价格", Arrays.stream(new int[]{R.id.top_text1, R.id.top_text3, R.id.top_text4})
                .mapToObj(id -> ((TextView) found.findViewById(id)).getText().toString()).collect(Collectors.joining(" ")));

        assertEquals("券 30 元", badge(shown(list, 0)));
        Steps.press(shown(list, 0).findViewById(R.id.product_img));
        TBKProductDetails details = Steps.follow(found, TBKProductDetails.class);
        // The title is read only after the details bean has arrived and the description list shows
        // one entry.
        Steps.until(() -> details.detailsBean != null && details.descList.getAdapter().getCount() == 1, 10000);
        assertEquals("夏季碎花连衣裙", details.titleView.getText().toString());
        Steps.until(() -> details.likeList.getAdapter() != null, 10000);
        Steps.above(details.titleView, details.priceView, details.likeList); // title and prices first, the like list last
        Steps.beside(details.priceView, details.originalPriceView);
        View like = Steps.row(details.likeList, 0);
        Steps.above(like.findViewById(R.id.product_img), like.findViewById(R.id.product_name), like.findViewById(R.id.product_price), like.findViewById(R.id.product_shop));
        // Words of the price line and of the shop line under it, joined with a space: the price,
        // the struck original price, then the coupon.
        assertEquals("￥ 99.00 ￥129.00 券 30 元", Steps.words((ViewGroup) like.findViewById(R.id.product_price).getParent())
                + " " + Steps.words((ViewGroup) like.findViewById(R.id.product_shop).getParent()));
        Steps.press(Steps.row(details.likeList, 0).findViewById(R.id.product_img));
        Steps.follow(details, TBKProductDetails.class);
        Steps.tap(details.buyButton);
        // No app on the test device can take the buy intent, so the screen shows this toast
        // instead.
        assertEquals("无法打开淘宝页面", ShadowToast.getTextOfLatestToast());

        Steps.tap(details.shareButton);
        ShareDetails share = Steps.follow(details, ShareDetails.class);
        TextView kouling = share.findViewById(R.id.koulingTextView1);
        // Opening the share screen makes the server store a tbkcodes record for the item. The
        // kouling text must contain that record's pwd.
        Steps.until(() -> StandInApp.server.store().first("tbkcodes", "num_iid", "610000000001") != null && kouling.getText().length() > 0, 10000);
        String pwd = backend.Store.str(StandInApp.server.store().first("tbkcodes", "num_iid", "610000000001"), "pwd");
        assertTrue(kouling.getText().toString().contains(pwd));
        Steps.above(share.titleTextView, share.zaishoujiaTextView, share.quanhoujiaTextView, kouling, share.findViewById(R.id.fenxiangTextView)); // as the copied text reads, 分享 last
        Steps.beside(share.oneimg, share.selectImageView);
        Steps.tap(share.selectImageView); // the main picture, chosen from the start, is unchosen
        // The main picture starts chosen, so one tap on selectImageView leaves isSelect false.
        assertTrue(!share.isSelect);
        // Write-storage permission is granted before 立即分享 is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Steps.tap(share.findViewById(R.id.fenxiangTextView)); // 立即分享: the item's page, as 立即购买 opens it
        Steps.until(() -> shadowOf(share).peekNextStartedActivity() != null, 10000);
        Intent shared = shadowOf(share).getNextStartedActivity();
        // Action and shared text are compared as one list, so a wrong action or a wrong link shows
        // both values in the failure.
        assertEquals(Arrays.asList(Intent.ACTION_SEND, "https://uland.taobao.com/coupon/edetail?e=1"), Arrays.asList(shared.getAction(), shared.getStringExtra(Intent.EXTRA_TEXT)));
        // The search result list also switches to a two-column grid, and a press on grid row 0
        // opens details.
        Steps.tap(found.findViewById(R.id.qiehuan));
        GridView grid = found.findViewById(R.id.grid_view);
        Steps.press(Steps.row(grid, 0).findViewById(R.id.product_img));
        Steps.follow(found, TBKProductDetails.class);
        assertEquals(2, grid.getNumColumns());

        ((EditText) searchPage.findViewById(R.id.seach_edit)).setText("无此商品"); // an empty search leads to the keyword list, which says so
        Steps.tap(searchPage.findViewById(R.id.search));
        com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk none = Steps.follow(Steps.follow(mySearch, CommodityListTbk.class),
                com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk.class);
        Steps.until(() -> none.noDataView.isShown(), 10000);
        assertEquals("暂无商品", none.noDataView.titleView.getText().toString());
    }

    /** The row count of a details page's like list, once its reply is in. */
    private static int likes(TBKProductDetails details) {
        // The adapter is null until the like-list reply arrives, so it is awaited before counting.
        Steps.until(() -> details.likeList.getAdapter() != null, 10000);
        return details.likeList.getAdapter().getCount();
    }

    /** The words of a product row's coupon badge (券, the amount, 元), once the amount's colour differs from the badge's art. */
    private static String badge(View row) {
        // The badge background must be a BitmapDrawable, which the cast requires. Its centre
        // pixel, at (width/2, height/2), for example (30, 15) on a 60×30 image, must differ from
        // the amount's text colour, so the amount stands out from the art.
        ViewGroup badge = row.findViewById(R.id.quanLinearLayout);
        android.graphics.Bitmap art = ((android.graphics.drawable.BitmapDrawable) badge.getBackground()).getBitmap();
        int amountColour = ((TextView) row.findViewById(R.id.product_shop)).getCurrentTextColor();
        assertTrue(badge.isShown() && art.getPixel(art.getWidth() / 2, art.getHeight() / 2) != amountColour);
        // Every child of the badge must be a TextView. Their texts are joined with spaces, for
        // example "券 10 元".
        return IntStream.range(0, badge.getChildCount())
                .mapToObj(i -> ((TextView) badge.getChildAt(i)).getText().toString()).collect(Collectors.joining(" "));
    }

    /**
     * Covers the second mall's brand list, a brand's product details and adding it to favourites.
     * It then checks the promotion screens, opens the favourites list from there and removes the
     * favourite again.
     */
    @Test
    public void taobaokeBrandFavouriteAndPromotion() {
        Accounts.signIn("13900000004");
        com.shop.app.taobaoke.malltab.BrandActivity brands = Robolectric.buildActivity(com.shop.app.taobaoke.malltab.BrandActivity.class).setup().get();
        Steps.until(() -> brands.brandList.size() == 2, 10000);
        // seachImg beside seachText, and seachText beside shopingCar, make one search row.
        // shopingCar reads 搜索.
        Steps.beside(brands.seachImg, brands.seachText); // one search row: picture, field, 搜索
        Steps.beside(brands.seachText, brands.shopingCar);
        assertEquals("搜索", brands.shopingCar.getText().toString());
        Steps.tap(brands.listView, 0);
        CommodityListTbk byBrand = Steps.follow(brands, CommodityListTbk.class);
        ListView list = byBrand.findViewById(R.id.list_view);
        Steps.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000);
        assertEquals(1, list.getAdapter().getCount());
        Steps.press(shown(list, 0).findViewById(R.id.product_img));
        TBKProductDetails details = Steps.follow(byBrand, TBKProductDetails.class);
        Steps.until(() -> details.detailsBean != null, 10000);
        assertEquals("纯棉短袖T恤", details.titleView.getText().toString());
        assertEquals("券 10 元", Steps.words(details.couponLayout)); // the Taobao badge, white on its art
        Steps.readable(details.couponLayout, details.couponView);
        Steps.tap(details.findViewById(R.id.product_collection));
        // is_fav turns "1" once the favourite reply arrives. The favourite's parent then shows
        // only the word from resource tbkmal_string_90.
        Steps.until(() -> "1".equals(details.detailsBean.getIs_fav()), 10000);
        assertEquals(details.getString(R.string.tbkmal_string_90), Steps.words((ViewGroup) details.favoriteView.getParent())); // the state word, no second 收藏

        BuyPromotionActivity buy = Robolectric.buildActivity(BuyPromotionActivity.class).setup().get();
        assertEquals("", buy.moneyText.getText().toString()); // no placeholder 金额 that nothing fills
        Steps.tap(buy.applyButton);
        // The apply button closes the screen.
        assertTrue(buy.isFinishing());
        PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        // collectionText reaches "1" from the favourite made above, while countText stays "0".
        Steps.until(() -> "1".equals(promotion.collectionText.getText().toString()), 10000);
        assertEquals("0", promotion.countText.getText().toString());
        Steps.beside(promotion.returnLeftIcon, promotion.titleText);
        assertEquals("推广收益", promotion.titleText.getText().toString());
        Steps.above(promotion.titleText, promotion.orderLayout, promotion.collectionLayout, promotion.findViewById(R.id.tv_yugushouru), promotion.rewardNumText,
                promotion.incomeText, promotion.income2Text, promotion.getCommissionText);
        // Six boxes are read in screen order and their words joined with "|". The one string
        // checks orders, favourites and the four income lines at once.
        assertEquals("订单 0 笔 0.00 元|收藏 1|今日付款 0|今日 0.00|本月 0.00|上月 0.00", java.util.stream.Stream.of(promotion.orderLayout, promotion.collectionLayout,
                promotion.rewardNumText.getParent(), promotion.incomeText.getParent(), promotion.income2Text.getParent(), promotion.getCommissionText.getParent())
                .map(box -> Steps.words((ViewGroup) box)).collect(Collectors.joining("|")));
        Steps.tap(promotion.collectionLayout);
        Collectiontbk favourites = Steps.follow(promotion, Collectiontbk.class);
        ListView favList = favourites.findViewById(R.id.list_view);
        Steps.until(() -> favList.getAdapter() != null && favList.getAdapter().getCount() == 1, 10000);
        View favourite = Steps.row(favList, 0);
        assertEquals("纯棉短袖T恤", ((TextView) favourite.findViewById(R.id.product_name)).getText().toString());
        assertEquals("券 10 元", Steps.words(favourite.findViewById(R.id.quanLinearLayout)));
        Steps.tap(favList, 0);
        TBKProductDetails again = Steps.follow(favourites, TBKProductDetails.class);
        Steps.until(() -> again.detailsBean != null, 10000);
        Steps.tap(again.findViewById(R.id.product_collection));
        Steps.until(() -> "0".equals(again.detailsBean.getIs_fav()), 10000);
        // Unfavouriting from the details page reached through the favourites list leaves no
        // tbkfavs records.
        assertTrue(StandInApp.server.store().all("tbkfavs").isEmpty());
    }

    /**
     * Checks the share screen's open link and the login screen's privacy link. Each must load the
     * configured address or content, and show the title its caller passed.
     */
    @Test
    public void webPagesOpenTheirCallersUrlWithTitle() {
        Account account = Accounts.signIn("13900000005");
        Intent toShare = new Intent(RuntimeEnvironment.getApplication(), ShareDetails.class);
        toShare.putExtra("num_iid", "610000000002");
        toShare.putExtra("title", "纯棉短袖T恤");
        ShareDetails share = Robolectric.buildActivity(ShareDetails.class, toShare).setup().get();
        // kaitongTextView is tapped only after the share url has arrived and the view is visible.
        Steps.until(() -> share.shareUrl != null && share.kaitongTextView.getVisibility() == View.VISIBLE, 10000);
        Steps.tap(share.kaitongTextView);
        // The dialog's permission_btn leads on to the Web screen.
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.permission_btn));
        Web web = Steps.follow(share, Web.class);
        String invite = backend.Store.str(StandInApp.server.store().first("config", "name", "invite"), "url");
        String loaded = shadowOf(web.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl();
        // Only the start is compared: the invite url from config, then ?device= and the signed-in
        // account's access token. Anything the screen adds after the token does not fail the
        // check.
        assertTrue(loaded, loaded.startsWith(invite + "?device=" + account.getAccessToken()));
        assertEquals(web.getIntent().getStringExtra("title"), web.titleView.getText().toString());

        ContentActivity login = Robolectric.buildActivity(ContentActivity.class, LoginFragment.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        // LoginFragment is shown inside ContentActivity, and the looper is idled so its views
        // exist before yinsizhengce is tapped.
        Steps.tap(login.findViewById(R.id.yinsizhengce));
        AgreementWeb agreement = Steps.follow(login, AgreementWeb.class);
        Steps.until(() -> shadowOf(agreement.web).getLastLoadDataWithBaseURL() != null, 10000);
        String privacy = backend.Store.str(StandInApp.server.store().first("config", "type", "private"), "content");
        // The privacy text is loaded as data, not as a url, and must end with the config record's
        // content.
        assertTrue(shadowOf(agreement.web).getLastLoadDataWithBaseURL().data.endsWith(privacy));
        assertEquals(agreement.getIntent().getStringExtra("title"), agreement.titleBar.titleTextView.getText().toString());
    }

    /**
     * Covers posting an article from an empty list, then liking it, commenting, replying, liking
     * the reply and sharing the article's link.
     */
    @Test
    public void articleLikeCommentReplyAndShare() {
        Accounts.signIn("13900000005");
        PostArticleListActivity mine = Robolectric.buildActivity(PostArticleListActivity.class).setup().get();
        // The empty list is waited for, and exactly one view under nodata must carry 暂无文章.
        Steps.until(() -> mine.nodata.isShown(), 10000); // no articles yet: the list says so
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        mine.nodata.findViewsWithText(words, "暂无文章", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());
        Steps.tap(mine.findViewById(R.id.post_article));
        PostArticleActivity post = Steps.follow(mine, PostArticleActivity.class);
        assertEquals("请输入标题", String.valueOf(post.articleTitle.getHint()));
        Steps.above(post.findViewById(R.id.tv_back), post.findViewById(R.id.tv_title), post.articleLogo, post.articleTitle, post.articleContent, post.findViewById(R.id.tv_action));
        Steps.tap(post.articleLogo); // the cover picker: camera or album
        // Opening the cover picker and cancelling it leaves the cover unset, so it is set directly
        // on the next line.
        Steps.tap(post.pickerDialog.popupView.findViewById(R.id.btn_cancel));
        post.cover = "uploads/article/2.jpg"; // as the cover upload (to the OSS, not the stand-in) leaves it
        post.articleTitle.setText("秋季护肤心得");
        // A tap on the content field starts an editor activity. Its result is handed back with an
        // html extra as the article body.
        Steps.tap(post.articleContent);
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("html", "<p>补水最重要。</p>"));
        idle();
        Steps.tap(post.findViewById(R.id.tv_action));
        Steps.until(post::isFinishing, 10000);
        // The post screen's own intent is passed back as the request, with RESULT_OK. mine then
        // reloads and shows the one article.
        shadowOf(mine).receiveResult(post.getIntent(), Activity.RESULT_OK, null);
        Steps.until(() -> mine.articles.size() == 1, 10000);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The time text must begin with 更新时间: and today's date in yyyy-MM-dd.
        assertTrue(((TextView) shown(mine.assetsList, 0).findViewById(R.id.edit_time)).getText().toString().startsWith("更新时间: " + today));
        Steps.tap(mine.findViewById(R.id.tv_back));
        assertTrue(mine.isFinishing());
        JsonObject stored = StandInApp.server.store().first("articles", "title", "秋季护肤心得");
        // The stored content string is passed as the page address and the record's id as the
        // article id.
        BaseWebViewNoTitleActivity article = article(backend.Store.str(stored, "content"), stored);
        assertEquals("13900000005", article.username.getText().toString());
        Steps.above(article.avatar, article.username, article.creatTime); // the author first
        Steps.above(article.dianzan, article.zanNum, article.allpinglun); // 点赞 in its box, under its picture
        Steps.tap(article.dianzanLin);
        // is_updown turns 1 when the like reply arrives. The count text then shows the resource
        // click_zaned.
        Steps.until(() -> article.articleInfo.getIs_updown() == 1, 10000);
        assertEquals(article.getString(R.string.click_zaned), article.zanNum.getText().toString());

        Steps.tap(article.sendCommand);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.command_detail)).setText("很实用");
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub));
        // One comment in the list and a comment count of "1" show the comment was stored and read
        // back.
        Steps.until(() -> article.commands.size() == 1 && "1".equals(article.commandSum.getText().toString()), 10000);
        View said = shown(article.findCommandList, 0);
        Steps.above(article.dianzanLin, article.allpinglun, article.findCommandList); // 全部评论 heads the comments
        Steps.above(said.findViewById(R.id.avatar), said.findViewById(R.id.nickname), said.findViewById(R.id.content_view), said.findViewById(R.id.zan_num));
        Steps.beside(said.findViewById(R.id.dianzan), said.findViewById(R.id.zan_num));
        Steps.tap(shown(article.findCommandList, 0).findViewById(R.id.dianzan));
        Steps.until(() -> article.commands.get(0).getIs_ilike() == 1, 10000);
        assertEquals(1, StandInApp.server.store().all("remarklikes").size());
        // The first tap on command_reply opens the reply dialog. After a reply exists, the same
        // tap further down opens CommantDetailActivity instead.
        Steps.tap(shown(article.findCommandList, 0).findViewById(R.id.command_reply));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.command_detail)).setText("同感");
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub));
        Steps.until(() -> article.commands.size() == 1 && article.commands.get(0).getReply_num() == 1, 10000);
        // The reply is found in "replies" by the comment's id, and its content must be 同感.
        assertEquals("同感", backend.Store.str(StandInApp.server.store().first("replies", "remark_id", article.commands.get(0).getId()), "content"));
        Steps.tap(shown(article.findCommandList, 0).findViewById(R.id.command_reply));
        CommantDetailActivity detail = Steps.follow(article, CommantDetailActivity.class);
        Steps.until(() -> detail.comment != null && detail.replies.size() == 1, 10000);
        assertEquals("很实用", detail.content.getText().toString());
        Steps.tap(shown(detail.findCommandList, 0).findViewById(R.id.dianzan));
        Steps.until(() -> detail.replies.get(0).getIs_ilike() == 1, 10000);
        // Liking the reply adds one remarklikes record of type "reply", next to the earlier
        // comment like.
        assertEquals(1, StandInApp.server.store().find("remarklikes", "type", "reply").size());
        Steps.tap(article.command); // to the comments
        // After the tap, contentView's scroll offset must equal the comment list's top, so the
        // list sits at the top edge.
        assertEquals(article.findCommandList.getTop(), article.contentView.getScrollY());

        Steps.tap(article.findViewById(R.id.share));
        Steps.until(() -> shadowOf(article).peekNextStartedActivity() != null, 10000);
        Intent sent = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text is the server's base url, then wap/#/article/, then the stored record's
        // id.
        assertEquals(StandInApp.server.baseUrl() + "wap/#/article/" + backend.Store.str(stored, "id"), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Opens an article by an id that matches no record. The page must say so with a toast and keep
     * no article info, and a like tap then leaves the screen open.
     */
    @Test
    public void likeAnArticleThatIsGone() {
        Accounts.signIn("13900000005");
        Intent toArticle = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewNoTitleActivity.class);
        toArticle.putExtra("url", StandInApp.server.baseUrl());
        toArticle.putExtra("id", "99999"); // taken down since the list was shown
        BaseWebViewNoTitleActivity article = Robolectric.buildActivity(BaseWebViewNoTitleActivity.class, toArticle).setup().get();
        Steps.until(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()), 10000);
        Steps.tap(article.dianzanLin); // nothing to like: the screen stays
        assertTrue(!article.isFinishing() && article.articleInfo == null);
    }

    /**
     * Covers posting with a friend reminder, each 谁可以看 option, a picture and a video, then likes
     * and comments on posts. It also covers skills and a skill exchange, and finally what a second
     * user sees of the first user's posts.
     */
    @Test
    public void socialPostsMySkillsAndSkillCentre() throws java.io.IOException {
        Accounts.signIn("13900000006");
        // Camera and storage permissions, with mounted storage, let the album picker hand back
        // picture and video files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // the phone's storage
        ActivityController<MyDynamic> myPosts = Robolectric.buildActivity(MyDynamic.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDynamic.class)).setup();
        MyDynamic mine = myPosts.get();
        // page 1 with canLoadMore set means the first page has loaded.
        Steps.until(() -> mine.page == 1 && mine.canLoadMore, 10000);
        // A fans record linking friend uid "8" to this user gives the remind screen exactly one
        // friend to tick.
        JsonObject friend = com.google.gson.JsonParser.parseString("{\"uid\":\"8\",\"nickname\":\"山友\",\"avatar\":\"\"}").getAsJsonObject();
        friend.addProperty("user_id", backend.Store.str(StandInApp.server.store().first("users", "mobile", "13900000006"), "id"));
        StandInApp.server.store().add("fans", friend); // a friend to remind
        publish(mine, "周末去爬山", R.id.all, null, true);
        // Pausing and resuming the screen brings the new post in. The wait below ends when the
        // list holds it.
        myPosts.pause().resume();
        Steps.until(() -> mine.lists.size() == 1, 10000);
        assertEquals("周末去爬山", mine.lists.get(0).getContent());
        Steps.tap(shown(mine.listView, 0).findViewById(R.id.pop));
        // The pop button opens a popup with a like action. The latest popup window is the one just
        // opened.
        Steps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dianzan));
        Steps.until(() -> "1".equals(mine.lists.get(0).getIs_thumbs_up()), 10000);
        FriendCircleBean praised = mine.lists.get(0);
        mine.refreshLayout.autoRefresh();
        // The refresh must bring a new object for the post, so the like state below comes from the
        // server, not from the tapped object.
        Steps.until(() -> mine.lists.size() == 1 && mine.lists.get(0) != praised, 10000);
        assertEquals("1", mine.lists.get(0).getIs_thumbs_up());
        Steps.tap(shown(mine.listView, 0).findViewById(R.id.pop));
        Steps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pinglun));
        // The pinglun action opens a second popup, the comment box, which is now the latest
        // window.
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.chattext)).setText("好天气");
        Steps.tap(box.findViewById(R.id.go));
        Steps.until(() -> mine.lists.get(0).getReply().size() == 1, 10000);
        View praisedPost = shown(mine.listView, 0);
        Steps.above(praisedPost.findViewById(R.id.avatar), praisedPost.findViewById(R.id.nickname), praisedPost.findViewById(R.id.content));
        Steps.above(praisedPost.findViewById(R.id.zanall), praisedPost.findViewById(R.id.xian), praisedPost.findViewById(R.id.listview)); // likes, the line between, comments
        ListView comments = praisedPost.findViewById(R.id.listview);
        View comment = shown(comments, 0);
        assertEquals("好天气", ((TextView) comment.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, comment.findViewById(R.id.huifu).getVisibility());
        ViewGroup row = comment.findViewById(R.id.item);
        // The comment row's children must be in this order: name, huifu, toname, content. huifu is
        // GONE here because the comment answers no one.
        assertEquals(Arrays.asList(R.id.name, R.id.huifu, R.id.toname, R.id.content),
                IntStream.range(0, row.getChildCount()).mapToObj(i -> row.getChildAt(i).getId()).collect(Collectors.toList()));
        Steps.tap(row);
        // A tap on the comment row asks to delete it, and yes confirms. The post's reply list and
        // the store's postreplies both end empty.
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Steps.until(() -> mine.lists.get(0).getReply().isEmpty(), 10000);
        assertTrue(StandInApp.server.store().all("postreplies").isEmpty());
        publish(mine, "只给自己看", R.id.my, null, false);
        myPosts.pause().resume();
        Steps.until(() -> mine.lists.size() == 2, 10000);
        // The praised post's row, reused for the new post with no praise, hides the names with the praise row.
        assertEquals("只给自己看", mine.lists.get(0).getContent());
        // Row 1's freshly built view is passed as convertView for row 0. The praise container must
        // then be GONE for the new post, which has no praise.
        View reused = mine.adapter.getView(0, mine.adapter.getView(1, null, mine.listView), mine.listView);
        assertEquals(View.GONE, ((View) reused.findViewById(R.id.zan).getParent()).getVisibility());
        // a post with one picture, sized as the picture is
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "hill.png");
        // A 48×36 PNG written to the cache dir. The stored post must report width "48" and height
        // "36".
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(48, 36, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        publish(mine, "山顶的风景", R.id.all, picture, false);
        myPosts.pause().resume();
        Steps.until(() -> mine.lists.size() == 3, 10000);
        assertEquals(Arrays.asList("山顶的风景", "48", "36"), Arrays.asList(mine.lists.get(0).getContent(), mine.lists.get(0).getWidth(), mine.lists.get(0).getHeight()));
        assertEquals(View.VISIBLE, shown(mine.listView, 0).findViewById(R.id.img).getVisibility());
        // ten posts on the server, then an 11th with a video: it heads the reloaded list, with its video row
        for (int i = 0; i < 7; i++) {
            JsonObject older = StandInApp.server.store().first("posts", "content", "周末去爬山").deepCopy();
            older.remove("id");
            older.addProperty("content", "旧动态" + i);
            StandInApp.server.store().add("posts", older);
        }
        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "hill.mp4");
        // Eight bytes written to a file named .mp4, picked as the post's video.
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        publish(mine, "山顶的视频", R.id.all, clip, false);
        myPosts.pause().resume();
        Steps.until(() -> mine.lists.size() == 10 && "山顶的视频".equals(mine.lists.get(0).getContent()), 10000);
        common.app.my.player.JCVideoPlayer player = shown(mine.listView, 0).findViewById(R.id.player_list_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        // its cover is an upload that the stand-in serves, a picture: the row shows it cropped to the cover's box, not the 48 px error art
        assertTrue(player.thumb.startsWith(StandInApp.server.baseUrl() + "upload/"));
        // The thumb address must load as an image through ImageIO, so the row has a real picture
        // to crop.
        assertTrue(javax.imageio.ImageIO.read(new java.net.URL(player.thumb)) != null);
        Steps.until(() -> player.ivThumb.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) player.ivThumb.getDrawable()).getBitmap().getWidth() == player.ivThumb.getWidth(), 10000);

        MySkillActivity mySkills = Robolectric.buildActivity(MySkillActivity.class).setup().get();
        // The screen is ready once both skill lists have loaded. The add field's hint is resource
        // add_skill_error.
        Steps.until(() -> mySkills.skillsLoaded && mySkills.canSkillsLoaded, 10000);
        assertEquals(mySkills.getString(R.string.add_skill_error), mySkills.mInputSkillEtv.getHint().toString());
        for (String skill : new String[]{"摄影", "烹饪"}) {
            mySkills.mInputSkillEtv.setText(skill);
            Steps.tap(mySkills.mAddSkillBtn);
        }
        // The title bar's right text saves the two skills and closes the screen.
        Steps.tap(mySkills.mTitleBar.rightTextView);
        Steps.until(mySkills::isFinishing, 10000);

        SkillCenterActivity centre = Robolectric.buildActivity(SkillCenterActivity.class).setup().get();
        // The fragment the activity shows is taken from currentFragment, so its fields can be
        // read.
        SkillCenterFragment skillCentre = (SkillCenterFragment) centre.currentFragment;
        Steps.until(() -> skillCentre.emptyView.isShown(), 10000);
        assertEquals(Arrays.asList("暂无技能交换", "技能交换"), Arrays.asList(skillCentre.emptyView.titleView.getText().toString(), skillCentre.exchangeButton.getText().toString()));
        Steps.tap(skillCentre.exchangeButton);
        ExChangeSkillActivity exchange = Steps.follow(centre, ExChangeSkillActivity.class);
        Steps.until(() -> exchange.canSkills.size() == 2, 10000);
        // each field and add button says what it is for
        assertEquals(5, java.util.stream.Stream.of(exchange.mInputCanSkillEtv.getHint(), exchange.mInputWantSkillEtv.getHint(), exchange.mNoteEv.getHint(),
                exchange.mAddCanSkillBtn.getText(), exchange.mAddWantSkillBtn.getText()).filter(w -> w != null && w.length() > 0).map(Object::toString).distinct().count());
        exchange.mInputWantSkillEtv.setText("吉他");
        Steps.tap(exchange.mAddWantSkillBtn);
        // A picture is added through the album path and then removed, so the offer is published
        // with no file.
        Steps.tap(Steps.row(exchange.mSkillsImgGv, 0).findViewById(R.id.image_iv)); // a picture, then removed
        Steps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn2));
        shadowOf(exchange).receiveResult(shadowOf(exchange).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        Steps.tap(Steps.row(exchange.mSkillsImgGv, 0).findViewById(R.id.remove_btn));
        assertTrue(exchange.selectedFiles.isEmpty());
        exchange.mNoteEv.setText("互相学习");
        Steps.tap(exchange.mPublishBtn);
        Steps.until(() -> skillCentre.skills.size() == 1, 10000);
        // Compared as sets, so the order the skills come back in does not matter.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("摄影", "烹饪")), new java.util.HashSet<>(skillCentre.skills.get(0).skill_goodat));
        assertEquals(java.util.Arrays.asList("吉他"), skillCentre.skills.get(0).skill_want);
        assertEquals("互相学习", skillCentre.skills.get(0).remark);
        View offer = shown(skillCentre.listView, 0);
        // The offer's position text is empty.
        assertEquals("", ((TextView) offer.findViewById(R.id.position)).getText().toString());
        Steps.above(offer.findViewById(R.id.avatar), offer.findViewById(R.id.nickname), offer.findViewById(R.id.content), offer.findViewById(R.id.can_skill_gridview), offer.findViewById(R.id.want_skill_gridview));
        Steps.tap(shown(skillCentre.listView, 0).findViewById(R.id.pop));
        Steps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dianzan));
        Steps.until(() -> skillCentre.skills.get(0).is_thumbs_up == 1, 10000);
        Object liked = skillCentre.skills.get(0);
        // refreshSkills(true, "") reloads from the server. The wait needs a new object holding one
        // thumbsup, so the like is read from stored data.
        skillCentre.refreshSkills(true, "");
        Steps.until(() -> skillCentre.skills.size() == 1 && skillCentre.skills.get(0) != liked && skillCentre.skills.get(0).thumbsup.size() == 1, 10000);
        assertEquals(1, skillCentre.skills.get(0).is_thumbs_up);
        Steps.tap(shown(skillCentre.listView, 0).findViewById(R.id.pop));
        View likePop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The like popup now shows the cancel word from resource skill_center_cancel_zan, beside
        // its picture.
        Steps.beside(likePop.findViewById(R.id.xinimg), likePop.findViewById(R.id.zan)); // one control: the picture and the state word, no second 赞
        assertEquals(centre.getString(R.string.skill_center_cancel_zan), Steps.words((ViewGroup) likePop.findViewById(R.id.zan).getParent()));
        Steps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pinglun));
        View skillBox = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) skillBox.findViewById(R.id.chattext)).setText("一起练");
        Steps.tap(skillBox.findViewById(R.id.go));
        Steps.until(() -> skillCentre.skills.get(0).comment.size() == 1, 10000);
        // The first row of the offer's nested comment list is tapped and yes confirms, which
        // deletes the comment.
        Steps.tap((ListView) shown(skillCentre.listView, 0).findViewById(R.id.listview), 0);
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Steps.until(() -> skillCentre.skills.get(0).comment.isEmpty(), 10000);
        Object commented = skillCentre.skills.get(0);
        skillCentre.refreshSkills(true, "");
        // A reload after the delete must still show no comments, so the delete reached the server.
        Steps.until(() -> skillCentre.skills.size() == 1 && skillCentre.skills.get(0) != commented, 10000);
        assertTrue(skillCentre.skills.get(0).comment.isEmpty());
        Steps.tap(skillCentre.backButton);
        assertTrue(centre.isFinishing());

        Accounts.signIn("13900000007");
        MyDynamic other = Robolectric.buildActivity(MyDynamic.class, new Intent(RuntimeEnvironment.getApplication(), MyDynamic.class)).setup().get();
        Steps.until(() -> other.page == 1 && other.canLoadMore, 10000);
        // Eleven posts exist and one is visible only to its author, so this user's first page
        // holds exactly the other ten.
        assertEquals(10, other.lists.size());
        // The oldest post is last at index 9, and the picture post is just before it at 8 with its
        // picture shown.
        assertEquals("周末去爬山", other.lists.get(9).getContent());
        assertTrue(other.lists.stream().noneMatch(post -> "只给自己看".equals(post.getContent())));
        assertEquals("山顶的风景", other.lists.get(8).getContent());
        assertEquals(View.VISIBLE, shown(other.listView, 8).findViewById(R.id.img).getVisibility());
    }

    /**
     * The activity is recreated once. Afterwards its manager must hold exactly one fragment, and
     * the skill page must still reach its empty view.
     */
    @Test
    public void skillCentreOutlivesTurningTheScreen() {
        Accounts.signIn("13900000010");
        ActivityController<SkillCenterActivity> turned = Robolectric.buildActivity(SkillCenterActivity.class).setup();
        turned.recreate(); // the screen turns: the activity is made again and its manager brings the skill page back
        SkillCenterActivity centre = turned.get();
        // One fragment and no more: a second skill page added on recreate would make this 2.
        assertEquals(1, centre.getSupportFragmentManager().getFragments().size());
        SkillCenterFragment skillCentre = (SkillCenterFragment) centre.currentFragment;
        Steps.until(() -> skillCentre.emptyView.isShown(), 10000);
    }

    /** Publishes a post from the posts screen, visible as the 谁可以看 option {@code whoSees} sets, with the picture or video {@code pick} from the album (or none), reminding the one friend if {@code remind}. */
    private static void publish(MyDynamic mine, String text, int whoSees, java.io.File pick, boolean remind) {
        // The title bar's right button opens a dialog whose fabiao entry leads to Publish.
        Steps.tap(mine.titleBar.rightButton);
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.fabiao));
        Publish publish = Steps.follow(mine, Publish.class);
        ((EditText) publish.findViewById(R.id.content)).setText(text);
        if (pick != null) {
            // With a file given, the first cell of the picture grid opens a popup. Its btn2 starts
            // an activity whose result is answered with the file's uri.
            Steps.tap((GridView) publish.findViewById(R.id.gridviewimg), 0);
            Steps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn2));
            shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(pick)));
        }
        if (remind) {
            Steps.tap(publish.findViewById(R.id.tixingshuikan));
            com.app.my.FriendData friends = Steps.follow(publish, com.app.my.FriendData.class);
            Steps.until(() -> friends.friends.size() == 1, 10000);
            // Ticking the only friend and confirming makes FriendData set a result. That result is
            // handed to Publish, whose reminder text must then count one friend.
            Steps.tap((ListView) friends.findViewById(R.id.listview), 0);
            Steps.tap(((common.app.ui.view.TitleBarView) friends.findViewById(R.id.title_bar)).rightTextView);
            shadowOf(publish).receiveResult(friends.getIntent(), Activity.RESULT_OK, shadowOf(friends).getResultIntent());
            assertEquals("提醒1位好友看", publish.reminderText.getText().toString());
        }
        Steps.tap(publish.findViewById(R.id.shuikeyikan));
        Whosee who = Steps.follow(publish, Whosee.class);
        // one tick shows, beside the chosen option: 全部 at the start
        java.util.function.Supplier<java.util.List<Boolean>> ticks = () -> java.util.stream.Stream.of(who.allImage, who.bufenImage, who.myImage, who.noImage)
                .map(t -> t.isShown() && t.getDrawable() != null).collect(Collectors.toList());
        assertEquals(Arrays.asList(true, false, false, false), ticks.get());
        Steps.tap(who.findViewById(whoSees));
        // Callers pass R.id.all or R.id.my, so only the first or third tick can be expected on
        // after the tap.
        assertEquals(Arrays.asList(whoSees == R.id.all, false, whoSees == R.id.my, false), ticks.get());
        Steps.tap(who.titleBar.rightTextView);
        // Whosee's result is handed back to Publish, and the title bar's right text then
        // publishes.
        shadowOf(publish).receiveResult(who.getIntent(), Activity.RESULT_OK, shadowOf(who).getResultIntent());
        Steps.tap(publish.titleBar.rightTextView);
        Steps.until(publish::isFinishing, 10000);
    }

    /** Row {@code item} of a list as the screen shows it (after the list's header rows), scrolled into view. */
    private static View shown(ListView list, int item) {
        // Header rows come first in a ListView's adapter. With one header, item 0 is fetched at
        // position 1.
        return Steps.row(list, item + list.getHeaderViewsCount());
    }

    /**
     * Covers a load-more when nothing follows, a search with no match, a claim refused to a user
     * without rank, and a renling paid with a wrong password, which leaves no purchase behind.
     */
    @Test
    public void pagingStopsAtLastPageEmptySearchAndRefusedClaims() {
        JsonObject user = StandInApp.server.store().first("users", "username", Accounts.signIn("13900000006").getUserName());
        // Only the pay password is set, with no rank, so the claim below is refused.
        user.addProperty("pay_password", Md5Utils.encode(PAY_PIN));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                ActivityRouter.getMainActivityIntent(RuntimeEnvironment.getApplication())).setup().get();
        TabLayout tabs = main.findViewById(R.id.tl_main);
        Steps.tap(tabs.getTabAt(1).view);
        JdTihuoFragment tihuo = tab(main, JdTihuoFragment.class);
        int all = StandInApp.server.store().all("products").size();
        Steps.until(() -> tihuo.gridView.getAdapter().getCount() == all, 10000);
        // The listener is called directly. page moves to 2 at once and returns to 1 when the reply
        // has nothing more, and the row count stays at all the products.
        tihuo.refreshView.listener.onLoadMore(tihuo.refreshView);
        assertEquals(2, tihuo.page);
        Steps.until(() -> tihuo.page == 1, 10000);
        assertEquals(all, tihuo.gridView.getAdapter().getCount());

        Steps.tap(tihuo.search);
        SearchTihuoActivity search = Steps.follow(main, SearchTihuoActivity.class);
        search.edSeach.setText("没有这件商品");
        Steps.tap(search.tvSearch);
        Steps.until(() -> search.nodata.getVisibility() == View.VISIBLE, 10000);
        // With no match, nodata shows and the grid is GONE.
        assertEquals(View.GONE, search.gridView.getVisibility());

        Steps.tap(tabs.getTabAt(2).view);
        JdZhaipaiFragment zhaipai = tab(main, JdZhaipaiFragment.class);
        Steps.until(() -> zhaipai.pullGridview.getAdapter().getCount() > 0, 10000);
        Steps.tap(zhaipai.pullGridview, 0);
        // The refused tap shows the toast at once, and no zhaipaibuys record exists.
        assertEquals("未升级会员，不可认养", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInApp.server.store().all("zhaipaibuys").isEmpty());

        Steps.tap(zhaipai.tvRengling);
        zhaipai.renlingEditText.setText("1");
        Steps.tap(zhaipai.renlingActionTv);
        // Six digits that do not match the stored hash. The wrong-password toast comes back and no
        // purchase is stored.
        Accounts.typePayPassword("000000");
        Steps.until(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        assertTrue(StandInApp.server.store().all("zhaipaibuys").isEmpty());
    }

    @Test
    public void cachedCategoryTabsStayTappableWhenTheShopListsNone() {
        Context app = RuntimeEnvironment.getApplication();
        Intent open = ActivityRouter.getIntent(app, "com.shop.app.mall.Category");
        Category first = Robolectric.buildActivity(Category.class, open).setup().get();
        Steps.until(() -> first.titleListView.getAdapter() != null && first.titleListView.getAdapter().getCount() == 3, 10000);
        // Lets the first screen finish its work, so what it cached is in place before the records
        // are removed.
        Steps.settle();
        // the shop takes its top categories off the menu; the next start shows the three it cached
        for (JsonObject top : StandInApp.server.store().find("categories", "parent_id", "0")) StandInApp.server.store().remove("categories", top);
        Category again = Robolectric.buildActivity(Category.class, open).setup().get();
        Steps.settle(); // the empty list has come
        // The three cached categories stay, and tapping 日用 still opens its empty subcategory view.
        assertEquals(3, again.titleListView.getAdapter().getCount());
        Steps.tap(again.titleListView, 1); // 日用, with no subcategories: the empty list says so
        View none = again.productFragment.getView().findViewById(R.id.nodata);
        Steps.until(none::isShown, 10000);
    }

    /** Taps a sale page's 规则 once its rules' reply has come, and returns the text its sheet shows. */
    private static String rules(CommodityDetailsFragment page) {
        // Waits for the rules reply before tapping guize. The sheet's WebView is the listview
        // child of the latest popup.
        Steps.settle();
        Steps.tap(page.guize);
        String shown = shadowOf((android.webkit.WebView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview)).getLastLoadDataWithBaseURL().data;
        // "</style>\n" is nine characters, so adding 9 to its index starts the result just after
        // the style block.
        return shown.substring(shown.indexOf("</style>\n") + 9);
    }

    /** Opens an article's page at the address given and waits for its info. */
    private static BaseWebViewNoTitleActivity article(String url, JsonObject record) {
        Intent toArticle = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewNoTitleActivity.class);
        toArticle.putExtra("url", url);
        toArticle.putExtra("id", backend.Store.str(record, "id"));
        // The Intent carries the address as url and the record's id as id. The returned screen has
        // its articleInfo set.
        BaseWebViewNoTitleActivity article = Robolectric.buildActivity(BaseWebViewNoTitleActivity.class, toArticle).setup().get();
        Steps.until(() -> article.articleInfo != null, 10000);
        return article;
    }

    /** The product count a product list shows once its reply is in. */
    private static int products(CommodityList list) {
        // Waits until the list has at least one product, then returns the count.
        Steps.until(() -> list.listView.getAdapter().getCount() > 0, 10000);
        return list.listView.getAdapter().getCount();
    }

    /** A member of rank 11 with a pay password, as an upgraded account is on the server. */
    private static void member(Account account) {
        // The user record is found by the account's user name. It is edited in the store, so the
        // next replies report rank 11 and the hashed pay password.
        JsonObject user = StandInApp.server.store().first("users", "username", account.getUserName());
        user.addProperty("rank", 11);
        user.addProperty("pay_password", Md5Utils.encode(PAY_PIN));
    }

    private static void idle() {
        // Runs everything posted to the main looper up to now, which PAUSED mode otherwise holds
        // back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // Returns the first fragment of the given type that the main screen's manager holds. If
        // there is none, it fails with the type's simple name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static View row(GridView grid, int position) {
        // No convertView is passed, so the adapter builds a row that is not placed in the grid. It
        // suits text checks, not position checks.
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Shares an article whose logo is a picture on the server. With no local file to attach, only
     * the title and link may be sent as plain text, with no stream extra.
     */
    @Test
    public void sharingAnArticleWhoseLogoIsOnTheServer() {
        Accounts.signIn("13900000005");
        JsonObject seeded = StandInApp.server.store().first("articles", "title", "夏日穿搭指南");
        BaseWebViewNoTitleActivity article = article(backend.Store.str(seeded, "url"), seeded);
        ShareData data = new ShareData(); // share data of a kind that shares its logo, a picture on the server
        data.title = "夏日穿搭指南";
        data.logo = StandInApp.server.baseUrl() + backend.Store.str(seeded, "cover");
        data.url = backend.Store.str(seeded, "url");
        data.type = 1;
        // Share type 1 with a logo url on the server. The dialog's share_weixin entry starts a
        // chooser, and the intent inside the chooser is what gets checked.
        article.shareToPlatform(data, 0);
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_weixin));
        Intent sent = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // no file of this device to hand on: the title and link go as text
        assertEquals(Arrays.asList("text/plain", "夏日穿搭指南" + data.url, false),
                Arrays.asList(sent.getType(), sent.getStringExtra(Intent.EXTRA_TEXT), sent.hasExtra(Intent.EXTRA_STREAM)));
    }

    /**
     * Picks the first category from the search page's popup, which must read 女装. A search then
     * opens the result list with cid "16".
     */
    @Test
    public void searchPageCategoryPickerNarrowsTheSearch() {
        Context app = RuntimeEnvironment.getApplication();
        MySearch search = Robolectric.buildActivity(MySearch.class, new Intent(app, MySearch.class)).setup().get();
        View page = search.fragments.get(0).getView();
        TextView kind = page.findViewById(R.id.seact_type);
        // The category list must have arrived before seact_type is tapped, or the popup would be
        // empty.
        Steps.settle(); // the categories' reply has come
        Steps.tap(kind);
        Steps.tap((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview), 0);
        assertEquals("女装", kind.getText().toString());
        ((EditText) page.findViewById(R.id.seach_edit)).setText("连衣裙");
        Steps.tap(page.findViewById(R.id.search));
        assertEquals("16", Steps.follow(search, CommodityListTbk.class).getIntent().getStringExtra("cid"));
    }

    /**
     * Publishes a skill exchange with a picture while the client points at a closed port. The wait
     * must end, the screen must stay open, and no exchange may be stored.
     */
    @Test
    public void skillExchangeWithAPictureEndsItsWaitWhenTheNetworkIsDown() throws java.io.IOException {
        Accounts.signIn("13900000010");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ExChangeSkillActivity exchange = Robolectric.buildActivity(ExChangeSkillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExChangeSkillActivity.class)).setup().get();
        // Waits for the screen's first load, so the later wait on the same dialog refers only to
        // the publish.
        Steps.until(() -> !exchange.holdOnDialog.isLoading(), 10000);
        exchange.mInputCanSkillEtv.setText("摄影");
        Steps.tap(exchange.mAddCanSkillBtn);
        exchange.mInputWantSkillEtv.setText("吉他");
        Steps.tap(exchange.mAddWantSkillBtn);
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(48, 36, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        Steps.tap(Steps.row(exchange.mSkillsImgGv, 0).findViewById(R.id.image_iv));
        Steps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn2));
        shadowOf(exchange).receiveResult(shadowOf(exchange).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        common.app.base.model.http.config.HttpMethods http = common.app.base.model.http.config.HttpMethods.getInstance();
        retrofit2.Retrofit online = http.getRetrofit();
        int closed;
        // Port 0 makes the system pick a free port. Once the socket closes, nothing listens there,
        // so connections to it are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort(); // nothing listens there once it is closed: the network is down
        }
        // Only the retrofit field is swapped. The finally block puts the original back, so later
        // steps and tests still reach the server.
        http.retrofit = http.build("http://127.0.0.1:" + closed + "/");
        try {
            Steps.tap(exchange.mPublishBtn);
            Steps.until(() -> !exchange.holdOnDialog.isLoading(), 10000);
        } finally {
            http.retrofit = online;
        }
        org.junit.Assert.assertFalse(exchange.isFinishing());
        assertTrue(StandInApp.server.store().all("exchanges").isEmpty());
    }

    /**
     * Shrinks and restores the skill page's root as an opening and closing keyboard would, while
     * nothing in the window has focus. The empty view must still show afterwards.
     */
    @Test
    public void skillCentreTakesTheKeyboardClosingWithNothingFocused() {
        Accounts.signIn("13900000010");
        SkillCenterActivity centre = Robolectric.buildActivity(SkillCenterActivity.class).setup().get();
        SkillCenterFragment skillCentre = (SkillCenterFragment) centre.currentFragment;
        Steps.until(() -> skillCentre.emptyView.isShown(), 10000);
        assertSame(null, centre.getCurrentFocus()); // nothing in the screen's own window holds focus
        View root = skillCentre.rootView;
        // The keyboard height is half the display height, so a 1280 px display takes 640 px off
        // the root's bottom and then gives it back.
        int bottom = root.getBottom(), keyboard = centre.getWindowManager().getDefaultDisplay().getHeight() / 2;
        root.layout(root.getLeft(), root.getTop(), root.getRight(), bottom - keyboard); // the keyboard opens: the window shrinks
        root.layout(root.getLeft(), root.getTop(), root.getRight(), bottom); // and closes again
        idle();
        assertTrue(skillCentre.emptyView.isShown());
    }

    /**
     * Leaves and destroys the skill centre while its next-page request is unanswered. When the
     * reply arrives afterwards, nothing may reach the main thread's uncaught exception handler.
     */
    @Test
    public void skillCentreLeftBeforeItsNextPageAnswers() {
        Accounts.signIn("13900000010");
        ActivityController<SkillCenterActivity> screen = Robolectric.buildActivity(SkillCenterActivity.class).setup();
        SkillCenterFragment skillCentre = (SkillCenterFragment) screen.get().currentFragment;
        Steps.until(() -> skillCentre.emptyView.isShown(), 10000);
        // Holding the server's lock keeps the next-page reply back until the screen has been
        // destroyed.
        synchronized (StandInApp.server) { // the screen is left before the stand-in answers
            Steps.pull(skillCentre.refreshLayout, 600, 10); // up from the bottom: the next page
            assertEquals("正在加载...", ((TextView) skillCentre.refreshLayout.findViewById(R.id.loadstate_tv)).getText().toString());
            Steps.tap(skillCentre.backButton);
            screen.pause().stop().destroy();
        }
        Thread main = Thread.currentThread();
        // The old handler is kept, and restored in finally even if settling throws. The
        // one-element array lets the lambda record the throwable.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        Throwable[] crash = {null}; // on a phone, what reaches the main thread's uncaught handler ends the app
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            Steps.settle(); // its empty page comes to the screen that was left
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        assertSame(null, crash[0]);
    }

    /**
     * Pulls the category list down and then up, and checks that each pull settles: the head reads
     * 下拉刷新 again, the foot reads 上拉加载更多, and the list is back at top 0.
     */
    @Test
    public void categoryListPulledDownOrUpSettlesAgain() {
        Category category = Robolectric.buildActivity(Category.class, ActivityRouter.getIntent(RuntimeEnvironment.getApplication(), "com.shop.app.mall.Category")).setup().get();
        ListView subs = category.findViewById(R.id.content_view);
        Steps.until(() -> subs.getAdapter().getCount() > 0, 10000);
        View refresh = category.productFragment.getView().findViewById(R.id.refresh_view);
        TextView head = refresh.findViewById(R.id.state_tv), foot = refresh.findViewById(R.id.loadstate_tv);
        // While the lock is held, the refresh reply cannot arrive, so the head must still read
        // 正在刷新....
        synchronized (StandInApp.server) { // before the stand-in answers
            Steps.pull(refresh, 10, 600); // down from the top: the list again
            assertEquals("正在刷新...", head.getText().toString());
        }
        Steps.until(() -> "下拉刷新".equals(head.getText().toString()) && subs.getTop() == 0, 10000); // its reply has come: the head folds away
        Steps.pull(refresh, 600, 10); // up from the bottom: there is no next page
        Steps.until(() -> "上拉加载更多".equals(foot.getText().toString()) && subs.getTop() == 0, 10000);
    }

    /**
     * Starts a delisting row counting down, then destroys the main screen and runs the looper on
     * for three seconds. The row's text must not change.
     */
    @Test
    public void delistingZoneCountdownsStopWhenTheScreenIsLeft() {
        Accounts.signIn("13900000001");
        // A remain_day of 3600 keeps the first row's countdown running while the test watches it.
        StandInApp.server.store().all("zhaipai").get(0).addProperty("remain_day", 3600); // a row still counting down
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                ActivityRouter.getMainActivityIntent(RuntimeEnvironment.getApplication())).setup();
        Steps.tap(((TabLayout) screen.get().findViewById(R.id.tl_main)).getTabAt(2).view);
        JdZhaipaiFragment zhaipai = tab(screen.get(), JdZhaipaiFragment.class);
        Steps.until(() -> zhaipai.pullGridview.getAdapter().getCount() > 0, 10000);
        TextView left = Steps.row(zhaipai.pullGridview, 0).findViewById(R.id.tv_time);
        Steps.until(() -> left.getText().length() > 0, 10000); // the countdown's first tick
        screen.pause().stop().destroy();
        try {
            // Idling after destroy can throw ExitException. It is caught so the test can still
            // read the countdown text.
            idle();
        } catch (common.app.crash.ExitException guard) { // the screen's crash guard ends its loop, as on a phone
        }
        String shown = left.getText().toString();
        // Moves the main looper's clock three seconds on. Any ticking countdown would change the
        // text in that time.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(shown, left.getText().toString()); // the countdowns stopped with the screen
    }

    /**
     * Refreshes the group-buy list so the row is bound to a new product, then destroys the screen.
     * Three more seconds of looper time must leave the row's countdown unchanged.
     */
    @Test
    public void groupBuyCountdownsStopWhenTheScreenIsLeft() {
        ActivityController<GroupBuyListActivity> screen = Robolectric.buildActivity(GroupBuyListActivity.class).setup();
        GroupBuyListActivity group = screen.get();
        Steps.until(() -> group.mListView.getAdapter().getCount() == 1, 10000);
        View row = Steps.row(group.mListView, 0);
        TextView left = row.findViewById(R.id.time);
        Steps.until(() -> left.getText().length() > 0, 10000); // the countdown's first tick
        Object first = group.products.get(0);
        Steps.pull(group.mRefreshView, 10, 600); // the list again: the row is bound to the new reply's product
        // The row's ViewHolder must be bound to the new reply's first product, which is a
        // different object from the first one. That way the countdown of a rebound row is also
        // shown to stop.
        Steps.until(() -> group.products.get(0) != first && ((com.shop.app.mall.groupbuy.GroupBuyAdapter.ViewHolder) row.getTag()).boundProduct == group.products.get(0), 10000);
        screen.pause().stop().destroy();
        String shown = left.getText().toString();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(shown, left.getText().toString()); // the countdowns stopped with the screen
    }
}
