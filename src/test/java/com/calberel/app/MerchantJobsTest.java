/*
 * Runs the merchant side of the app end to end under Robolectric with a paused main looper,
 * checking both the screens and the JSON rows in StandInApp.server.store(). Each test signs in
 * through Accounts, seeds what it needs through direct API posts or by editing stored rows, and
 * opens screens with start or by following the activity that a tap launched. Shared helpers build
 * the common starting points: openShop files and approves the shop, and paidOrder goes further by
 * publishing a product and having the buyer pay for two units. No activity result arrives on its
 * own here, so back and answer pass results between screens by hand. Every tap or result is
 * followed by idle or a Steps.until poll before its effects are read, because queued main-thread
 * work runs only then.
 */
package com.calberel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.captcha.request.Md5Utils;

import backend.Store;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.merchant.commodity.management.MerchantOrderListFragment;

import com.app.base.activity.MainActivity;
import com.app.my.Withdrawals;
import com.app.my.checkquanma.CheckQuanMaActivity;
import com.app.my.checkquanma.QuanMaInfoActivity;

import com.shop.app.merchants.merchants.ui.AddCommoditySpecification;
import com.shop.app.merchants.merchants.ui.ApplicationStoreActivity;
import com.shop.app.merchants.merchants.ui.Auditing;
import com.shop.app.merchants.merchants.ui.Classification;
import com.shop.app.merchants.merchants.ui.CommodityManagementActivity;
import com.shop.app.merchants.merchants.ui.CommoditySpecification;
import com.shop.app.merchants.merchants.ui.DeliverGoods;
import com.shop.app.merchants.merchants.ui.IndustryActivity;
import com.shop.app.merchants.merchants.ui.LoanWallet;
import com.shop.app.merchants.merchants.ui.LogisticsCompany;
import com.shop.app.merchants.merchants.ui.MerchantOrder;
import com.shop.app.merchants.merchants.ui.OperationReport;
import com.shop.app.merchants.merchants.ui.ProductCategory;
import com.shop.app.merchants.merchants.ui.Refuse;
import com.shop.app.merchants.merchants.ui.Region.Region;
import com.shop.app.merchants.merchants.ui.RequestOffLineStoreActivity;
import com.shop.app.merchants.merchants.ui.Retreat;
import com.shop.app.merchants.merchants.ui.RetreatHistory;
import com.shop.app.merchants.merchants.ui.RetreatList;
import com.shop.app.merchants.merchants.ui.Return;
import com.shop.app.merchants.merchants.ui.Screen;
import com.shop.app.merchants.merchants.ui.Specifications;
import com.shop.app.merchants.merchants.ui.StayWord;
import com.shop.app.merchants.merchants.ui.StoreSettings;
import com.shop.app.merchants.merchants.ui.addlogisticscost.AddLogisticsCost;
import com.shop.app.merchants.merchants.ui.home.BusinessActivity;
import com.shop.app.merchants.merchants.ui.logisticscost.LogisticsCost;
import com.shop.app.merchants.merchants.ui.releases.Releases;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;
import com.shop.app.mall.StoreDetails;
import com.shop.app.my.Logistics;
import com.shop.app.my.Orders;
import com.shop.app.zenmelix.VerificationActivity;

import common.app.ActivityRouter;
import common.app.mall.PaymentOptions;
import common.app.mall.RichEditorActivity;
import common.app.mall.db.City;
import common.app.my.AreaSelectActivity;
import common.app.ui.view.PullToRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import rules.popup.ProductSpecPopup;

/** The merchant jobs: apply for a store, publish and manage products, ship orders, handle refunds, verify ticket codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MerchantJobsTest {

    /**
     * The two accounts every test uses, found in the users table by their mobile field: MERCHANT
     * owns the shop and BUYER places the orders.
     */
    private static final String MERCHANT = "13900000001";
    private static final String BUYER = "13900000002";
    /**
     * Kept in plain form; each place that sends it to the server hashes it with Md5Utils.encode
     * first, while Accounts.typePayPassword types it as entered on the app's keypad.
     */
    private static final String PAY_PASSWORD = "123456";

    /**
     * Walks a store application from an empty merchant centre, through the form and the entry-fee
     * payment, to a later refusal. The shop row is filed by the form itself and is never approved
     * here, so its status stays as the form left it until the test writes 2.
     */
    @Test
    public void applyForAStoreAndPayTheEntryFee() {
        Accounts.signIn(MERCHANT);
        BusinessActivity centre = start(BusinessActivity.class, ActivityRouter.getIntent(app(), BusinessActivity.class.getName()));
        // The centre fills its tip text from a server reply after start, so the test polls for it
        // instead of reading it at once.
        Steps.until(() -> centre.tips.getText().length() > 0, 10000);
        assertEquals(centre.getString(R.string.noopenbuss), centre.tips.getText().toString());

        Steps.tap(centre.approve);
        idle();
        // Peeked, not taken, so the launch stays queued for Steps.follow; it is kept as toForm so
        // the form's result can be handed back to the centre at the end.
        Intent toForm = shadowOf(centre).peekNextStartedActivity();
        assertTrue(toForm.getBooleanExtra("is_enter_pay", false));
        ApplicationStoreActivity form = Steps.follow(centre, ApplicationStoreActivity.class);
        Steps.until(() -> form.enterInfo != null, 10000);
        // The fee comes from the form's loaded enterInfo, which is why the wait above checks that
        // field before the amount is read.
        assertEquals("100.00", form.moneyTextView.getText().toString());
        assertEquals("入驻费用", label(form.moneyTextView)); // the fee reads with its word
        assertTrue(form.moneyTextView.isShown());

        form.shopNameEditText.setText("山水茶庄");
        Steps.tap(form.findViewById(R.id.hangye));
        Intent toIndustry = shadowOf(form).peekNextStartedActivity();
        IndustryActivity industry = Steps.follow(form, IndustryActivity.class);
        // Waits for the adapter and then for a laid-out row per item, so the last child is the
        // last industry and its bottom edge shows whether the whole list fits in the ListView's
        // height.
        Steps.until(() -> industry.listView.getAdapter() != null, 10000);
        assertEquals("搜索行业", String.valueOf(industry.searchEdit.getHint()));
        assertEquals(View.GONE, industry.gridView.getVisibility()); // the unused grid leaves the screen to the list
        Steps.until(() -> industry.listView.getChildCount() == industry.listView.getAdapter().getCount(), 10000);
        View lastIndustry = industry.listView.getChildAt(industry.listView.getChildCount() - 1);
        assertTrue("the rows end at " + lastIndustry.getBottom() + " px in a list " + industry.listView.getHeight() + " px high", lastIndustry.getBottom() <= industry.listView.getHeight());
        // Position 1 is the industry that the filed shop later stores as industry_id "2" and whose
        // name the form shows after the result comes back.
        Steps.tap(industry.listView, 1);
        back(form, toIndustry, industry);
        assertEquals("生鲜果蔬", form.industryTextView.getText().toString());

        form.idCardEditText.setText("11010519491231002X");
        // Granted up front so tapping an image slot goes straight to the source popup rather than
        // to a permission request.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View[] slots = {form.shopIcon, form.idCardImg, form.idCardBackImg, form.licenseImg};
        // The slots are filled in the form's own order: shop icon, ID front, ID back, licence.
        // imagePaths is indexed the same way, so entry i turns non-empty once slot i's pick has
        // been handled.
        for (int i = 0; i < slots.length; i++) {
            // The loop index is copied into an effectively final local because both lambdas below
            // capture it.
            int slot = i;
            pickImage(form, () -> Steps.tap(slots[slot]));
            Steps.until(() -> !form.imagePaths.get(slot).isEmpty(), 10000);
        }
        // Four hints joined into one string, so one assertion failure shows every hint that
        // differs.
        assertEquals("请输入详细地址 请输入店铺名称 请输入正确的身份证号 请输入真实姓名", form.addressEditText.getHint() + " " + form.shopNameEditText.getHint() + " " + form.idCardEditText.getHint() + " " + form.nameEditText.getHint());
        // Every field except the real name is filled by now, so the form's check stops at that
        // field and toasts its hint text.
        Steps.tap(form.approveButton); // no real name yet
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        form.nameEditText.setText("张三");

        // The area picker's reply is built by hand. Province, city and district go in one
        // SelectedArea and the town in a second one, each under the "addressInfo" extra the form
        // reads.
        AreaSelectActivity.SelectedArea area = new AreaSelectActivity.SelectedArea();
        area.province = city("110000", "北京市");
        area.city = city("110100", "北京市");
        area.district = city("110105", "朝阳区");
        Steps.tap(form.findViewById(R.id.dizhi));
        // answer consumes the picker launch the tap queued, so the next peek sees only later
        // launches.
        answer(form, Activity.RESULT_OK, new Intent().putExtra("addressInfo", area));
        AreaSelectActivity.SelectedArea town = new AreaSelectActivity.SelectedArea();
        town.town = city("110105001", "建外街道");
        Steps.tap(form.townTextView);
        answer(form, Activity.RESULT_OK, new Intent().putExtra("addressInfo", town));
        form.addressEditText.setText("建国路1号");
        Steps.tap(form.agreeCheckBox);
        // Steps.above checks the views' on-screen order from top to bottom. The list follows the
        // order of the form's field checks, so an error toast always names the field the user
        // reaches next.
        Steps.above(form.shopIcon, form.shopNameEditText, form.industryTextView, form.nameEditText, form.idCardEditText, form.idCardImg,
                form.idCardBackImg, form.cityTextView, form.townTextView, form.addressEditText, form.licenseImg, form.agreeCheckBox); // in the order the form's checks ask
        // Each tappable row keeps its value view beside it, on the same line.
        Steps.beside(form.findViewById(R.id.hangye), form.industryTextView);
        Steps.beside(form.findViewById(R.id.dizhi), form.cityTextView);
        Steps.beside(form.agreeCheckBox, form.agreementTextView);

        Steps.tap(form.approveButton);
        // Submitting uploads four pictures and files the shop before the payment screen opens, so
        // this wait allows 20 seconds rather than 10.
        Steps.until(() -> shadowOf(form).peekNextStartedActivity() != null, 20000);
        JsonObject shop = StandInApp.server.store().first("shops", "name", "山水茶庄");
        // "0" is the status the filed shop keeps until approval; later the test writes 2 into the
        // same row to show a refusal.
        assertEquals("0", Store.str(shop, "status"));
        assertEquals("2", Store.str(shop, "industry_id"));
        // The stored ID picture is an uploaded URL under the server's base URL, not the local file
        // path the form picked.
        assertTrue(Store.str(shop, "img_card").startsWith(StandInApp.server.baseUrl()));
        Intent toPay = shadowOf(form).peekNextStartedActivity();
        assertEquals("enter", toPay.getStringExtra("orderType"));
        // The fee order is found by the id the form passes to the payment screen; the status check
        // below reads that same JSON row.
        JsonObject fee = StandInApp.server.store().get("enterorders", toPay.getStringExtra("id"));
        // Worked numbers: payFromWallet sets the wallet to 500.00 and the entry fee is 100.00, so
        // 400.00 remains afterwards.
        payFromWallet(form, MERCHANT, "500.00");
        assertEquals("1", Store.str(fee, "status"));
        assertEquals("400.00", Store.str(user(MERCHANT).getAsJsonObject("wallet"), "money"));

        // The dialog shown after payment holds the submit button that closes the form; its result
        // then goes back to the centre through toForm.
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        back(centre, toForm, form);
        // Back in the centre, the tip switches to the under-review text once the centre reloads,
        // and the apply button is hidden.
        Steps.until(() -> centre.getString(R.string.shenqingshenhe).equals(centre.tips.getText().toString()), 10000);
        assertEquals(View.GONE, centre.approve.getVisibility());

        // The test writes status 2 into the stored row, and a freshly started centre reads it as a
        // refused application.
        shop.addProperty("status", 2);
        BusinessActivity refused = start(BusinessActivity.class, ActivityRouter.getIntent(app(), BusinessActivity.class.getName()));
        Steps.until(() -> refused.getString(R.string.shenhe_shibai).equals(refused.tips.getText().toString()), 10000);
        Steps.tap(refused.offlineLayout);
        RequestOffLineStoreActivity offline = Steps.follow(refused, RequestOffLineStoreActivity.class);
        // The offline-store form loads the filed shop and prefills it; a non-empty name shows that
        // reply has arrived.
        Steps.until(() -> offline.shopNameEditText.getText().length() > 0, 10000);
        assertEquals("山水茶庄", offline.shopNameEditText.getText().toString());
        assertEquals("生鲜果蔬", offline.industryTextView.getText().toString());
        // The fee box stays hidden because the entry fee order is already paid.
        assertFalse(offline.moneyTextView.isShown()); // the fee is paid: no fee box
    }

    /**
     * Publishes a product with two spec rows, a shop category and a description. It then follows
     * the product through the merchant list, the buyer's shop page, the product page, the cart, an
     * edit, taking it off sale and deleting spec values. The later checks depend on the stock and
     * prices set in the spec step.
     */
    @Test
    public void publishAProductAndListIt() {
        Accounts.signIn(MERCHANT);
        openShop(MERCHANT);
        BusinessActivity centre = openCentre();
        Releases form = publishForm(centre);
        // Two album picks fill the image grid's first cell and the second image area; pickImage
        // also answers a crop request if the form makes one.
        pickImage(form, () -> Steps.tap(form.imageGridView, 0));
        pickImage(form, () -> Steps.tap(form.findViewById(R.id.imgRelativeLayout)));
        assertEquals("请输入商品名称", String.valueOf(form.nameEditText.getHint()));
        form.nameEditText.setText("明前龙井 500g");

        // First visit to the category search: with no history yet its clear icon is hidden.
        // Searching and then leaving through the title bar's left button leaves one history entry
        // for the second visit.
        Steps.tap(form.findViewById(R.id.leimu));
        ProductCategory first = Steps.follow(form, ProductCategory.class);
        assertFalse(first.findViewById(R.id.shanchuImageView).isShown()); // no history yet
        first.searchEdit.setText("耳");
        Steps.tap(first.findViewById(R.id.searchButton));
        Steps.tap(first.findViewById(R.id.btn_titlebar_left));
        Steps.tap(form.findViewById(R.id.leimu));
        Intent toCategory = shadowOf(form).peekNextStartedActivity();
        ProductCategory category = Steps.follow(form, ProductCategory.class);
        assertEquals("请输入行业信息", String.valueOf(category.searchEdit.getHint()));
        // Clearing on the second visit hides the history area. The history stored after the next
        // search holds only that search, which shows the earlier entry is gone.
        Steps.tap(category.findViewById(R.id.shanchuImageView)); // clears the search history
        assertEquals(View.GONE, category.historyLayout.getVisibility());
        category.searchEdit.setText("茶");
        Steps.tap(category.findViewById(R.id.searchButton));
        Steps.until(() -> category.categoryList.getAdapter().getCount() > 0, 10000);
        // The screen keeps its history as a JSON array string under "historyProductCategory" in
        // its store.
        assertEquals("[\"茶\"]", category.store.getAsString("historyProductCategory"));
        Steps.tap(category.categoryList, 0);
        back(form, toCategory, category);
        // The first search result carries category id "4"; the spec screen loads that category's
        // specs.
        assertEquals("4", form.categoryId);
        assertEquals(form.getString(R.string.app_string_334), form.categoryTextView.getText().toString());

        Steps.tap(form.sellTypeTextView);
        // Picks position 0 in the sell-type dialog's list.
        Steps.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 0);
        Steps.tap(form.findViewById(R.id.guige));
        Intent toSpecs = shadowOf(form).peekNextStartedActivity();
        Specifications specs = Steps.follow(form, Specifications.class);
        // Waits for the spec fields to load and for the batch grid to lay out its three inputs;
        // each spec row's grid later has the same three fields.
        Steps.until(() -> specs.fieldBeans != null && specs.batchGridView.getChildCount() == 3, 10000);
        Steps.tap(specs.titleBar.getRightTextView()); // 添加: the category's spec 颜色 with eight values
        Intent toAdd = shadowOf(specs).peekNextStartedActivity();
        AddCommoditySpecification add = Steps.follow(specs, AddCommoditySpecification.class);
        // The loop runs eight times (i from 2 to 9) and adds a row each time, which gives the fill
        // loop below its rows 0 to 9.
        for (int i = 2; i <= 9; i++) Steps.tap(add.findViewById(R.id.zengjiaButton)); // ten rows, more than the screen holds: rows are reused
        // Row 0 takes the spec name and rows 1 to 9 its values. Steps.row brings each row on
        // screen before it is written, even though the ListView recycles its row views.
        for (int i = 0; i <= 9; i++) {
            View row = Steps.row(add.listView, i);
            assertEquals(i == 0 ? "*规格名：" : "*规格值：", ((TextView) row.findViewById(R.id.nameTextView)).getText().toString());
            ((EditText) row.findViewById(R.id.valueEditText)).setText(i == 0 ? "颜色" : "颜色" + i);
        }
        // Fewer than ten children shows the views were recycled, so the entered values must be
        // kept in add.values and not only in the views.
        assertTrue(add.listView.getChildCount() < 10);
        // Deleting the tenth row drops 颜色9 and leaves the name plus eight values, nine entries in
        // all.
        Steps.tap(Steps.row(add.listView, 9).findViewById(R.id.deleteImageView)); // the tenth row's delete picture takes it away
        assertEquals("[颜色, 颜色1, 颜色2, 颜色3, 颜色4, 颜色5, 颜色6, 颜色7, 颜色8]", add.values.toString());
        Steps.tap(add.titleBar.getRightTextView());
        // The add screen finishes only after the server has accepted the spec.
        Steps.until(add::isFinishing, 10000); // it closes once the stand-in's answer comes
        back(specs, toAdd, add);
        View colours = Steps.row(specs.specListView, 0);
        // The spec now has 8 values. The collapsed grid shows 6 of them, and only the open button
        // brings all 8 into view.
        assertEquals(6, ((GridView) colours.findViewById(R.id.content_view)).getAdapter().getCount()); // the first few of the spec's 8 values, until it is opened
        Steps.tap(colours.findViewById(R.id.open));
        Steps.until(() -> ((GridView) specs.specListView.getChildAt(0).findViewById(R.id.content_view)).getAdapter().getCount() == 8, 10000);
        // Collects every EditText and gridview-id view that lies outside an AdapterView; an empty
        // list means all of the screen's inputs sit inside list rows.
        assertEquals("[]", fieldsOutsideRows(specs.getWindow().getDecorView(), new ArrayList<>()).toString());
        // Turning specs on gives each ticked value an edit row of its own.
        Steps.press(specs.formatSwitch); // specs on: each value ticked is a row of its own price and stock
        Steps.until(specs.formatSwitch::isOpen, 10000);
        // Each entry holds price, an empty middle field and stock, so the two ticked values get
        // 45.00 with 12 and 82.00 with 5.
        String[][] rows = {{"45.00", "", "12"}, {"82.00", "", "5"}};
        // Ticks the spec grid's first two values; their edit rows appear in the order ticked.
        for (int r = 0; r < rows.length; r++) Steps.tap((GridView) Steps.row(specs.specListView, 0).findViewById(R.id.content_view), r);
        for (int r = 0; r < rows.length; r++) {
            GridView fields = Steps.row(specs.editListView, r).findViewById(R.id.gridview);
            // Each edit row's grid holds three EditTexts, filled by position from rows[r].
            for (int i = 0; i < 3; i++) ((EditText) fields.getChildAt(i).findViewById(R.id.editEditText)).setText(rows[r][i]);
        }
        Steps.tap(specs.findViewById(R.id.okButton));
        back(form, toSpecs, specs);
        // The form's spec line switches to its filled-in text after the spec screen's result
        // arrives.
        assertEquals(form.getString(R.string.app_string_335), form.specTextView.getText().toString());

        Steps.tap(form.findViewById(R.id.dianneifenlei));
        Intent toShopCategory = shadowOf(form).peekNextStartedActivity();
        Classification shopCategory = Steps.follow(form, Classification.class);
        // A new shop has no shop categories, so the list is empty and the no-data view shows.
        Steps.until(() -> shopCategory.list.size() == 0 && shopCategory.noData.getVisibility() == View.VISIBLE, 10000);
        Steps.tap(shopCategory.findViewById(R.id.add));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.input_text)).setText("绿茶");
        Steps.tap(name.findViewById(R.id.yes));
        // The added category comes back from the server before the list holds one entry.
        Steps.until(() -> shopCategory.list.size() == 1, 10000);
        ListView shopCategories = shopCategory.listView;
        Steps.until(() -> shopCategories.getChildCount() > 0, 10000);
        // The arrow opens the sub-category screen, which is empty; going back from it must leave
        // the parent list as it was.
        Steps.tap(shopCategories.getChildAt(0).findViewById(R.id.goImageView)); // its sub-categories: none yet
        Intent toSub = shadowOf(shopCategory).peekNextStartedActivity();
        Classification sub = Steps.follow(shopCategory, Classification.class);
        Steps.until(() -> sub.noData.getVisibility() == View.VISIBLE, 10000);
        Steps.tap(sub.findViewById(R.id.btn_titlebar_left));
        back(shopCategory, toSub, sub);
        // Tapping the title picks the category and closes the screen with it as the result.
        Steps.tap(shopCategories.getChildAt(0).findViewById(R.id.titleTextView));
        back(form, toShopCategory, shopCategory);
        assertEquals("绿茶", form.shopCategoryTextView.getText().toString());

        Steps.tap(form.findViewById(R.id.shangpinmiaoshu));
        Intent toDesc = shadowOf(form).peekNextStartedActivity();
        RichEditorActivity desc = Steps.follow(form, RichEditorActivity.class);
        desc.editor.setText("新茶上市");
        Steps.tap(desc.titleBar.getRightTextView());
        back(form, toDesc, desc);
        // Checks the form's fields from top to bottom, in the order the user fills them.
        Steps.above(form.imageGridView, form.findViewById(R.id.imgRelativeLayout), form.nameEditText, form.categoryTextView, form.sellTypeTextView, form.specTextView, form.descTextView);
        Steps.beside(form.findViewById(R.id.shangpinmiaoshu), form.descTextView);

        Steps.tap(form.findViewById(R.id.okButton));
        // Saving uploads the images and posts the product, so the wait allows 20 seconds.
        Steps.until(form::isFinishing, 20000);
        JsonObject product = StandInApp.server.store().first("products", "product_name", "明前龙井 500g");
        // Worked numbers: the stored price is 45.00, the first row's price, and the stock is the
        // two rows' sum, 12 + 5 = 17.
        assertEquals("45.00", Store.str(product, "sell_price"));
        assertEquals("17", Store.str(product, "stock"));
        assertEquals(form.categorySupplyId, Store.str(product, "category_supply_id"));

        // Status 1 on the stored row puts the product on sale for the lists below.
        product.addProperty("status", 1);
        CommodityManagementActivity list = column(centre, R.string.app_string_291, CommodityManagementActivity.class);
        // Each tab count comes from its own reply, so the wait covers both before either is read.
        Steps.until(() -> list.tabText1.getText().toString().endsWith("(1)") && list.tabText2.getText().toString().endsWith(")"), 10000); // each tab counts from its own reply
        assertEquals("出售中(1)", list.tabText1.getText().toString());
        assertEquals("已下架(0)", list.tabText2.getText().toString());
        ListView onSale = list.firstTabFragment.getView().findViewById(R.id.list_view);
        // getView with a null convertView builds a fresh row straight from the adapter, whatever
        // the ListView has laid out.
        View row = onSale.getAdapter().getView(0, null, onSale);
        assertEquals("库存：17", ((TextView) row.findViewById(R.id.kucunTextView)).getText().toString());
        assertEquals("¥45.00", ((TextView) row.findViewById(R.id.moneyTextView)).getText().toString());
        // The buyer's page of the shop lists this product under its first category while it is on
        // sale.
        assertEquals(1, shopPage(product, "绿茶"));

        Steps.until(() -> onSale.getChildCount() > 0, 10000);
        // The shared text is the web product page for this product id; it is the same from the
        // merchant list and from the product page.
        String page = StandInApp.server.baseUrl() + "wap/#/product/detail/" + Store.str(product, "product_id");
        Steps.tap(onSale.getChildAt(0).findViewById(R.id.fenxaingLinearLayout));
        // shared takes the share launch off the queue, so it can't hide later launches from
        // peekNextStartedActivity.
        assertEquals(page, shared(list));
        CommodityDetails details = start(CommodityDetails.class, new Intent(app(), CommodityDetails.class).putExtra("productId", Store.str(product, "product_id")));
        Steps.until(() -> details.fragmentCallback != null, 10000);
        Steps.tap(details.findViewById(R.id.product_share));
        assertEquals(page, shared(details));
        // bought by spec: the pop-up lists the spec's values, and each gives its own price and stock, in the cart and the order
        assertEquals("颜色", details.commodityFragment.xuanzeguige.getText().toString());
        Steps.tap(details.commodityFragment.xuanzeguige);
        ProductSpecPopup pop = details.commodityFragment.singleSpecDialog;
        // The popup first shows the first value's stock, 12; picking the second value switches it
        // to 5 and the price to 82.00.
        Steps.until(() -> "12".equals(pop.stockText.getText().toString()), 10000);
        Steps.tap(((ViewGroup) Steps.row(pop.specList, 0).findViewById(R.id.product_choice)).getChildAt(1)); // 颜色2
        Steps.until(() -> "5".equals(pop.stockText.getText().toString()), 10000);
        assertEquals("¥82.00", pop.priceText.getText().toString());
        View group = Steps.row(pop.specList, 0); // the group's name over its values
        Steps.above(group.findViewById(R.id.product_class_name), group.findViewById(R.id.product_choice));
        // One unit chosen out of a stock of 5 leaves 4.
        assertEquals("剩余：4", pop.surplusText.getText().toString()); // what one leaves of its 5
        Steps.tap(pop.addCartText);
        JsonObject second = StandInApp.server.store().first("productexts", "spec_name", "颜色2");
        // The merchant is the buyer here, so the cart row to check is the one under the merchant's
        // own user id; it must point at the second value's product_ext_id.
        Steps.until(() -> Store.str(second, "product_ext_id").equals(Store.str(StandInApp.server.store().first("cart", "user_id", Store.str(user(MERCHANT), "id")), "product_ext_id")), 10000);
        Steps.tap(details.commodityFragment.xuanzeguige); // 立即购买 orders the chosen spec too
        Steps.tap(pop.buyButton);
        ConfirmOrderNewActivity now = Steps.follow(details, ConfirmOrderNewActivity.class);
        // Buy-now on the second value totals one unit at 82.
        Steps.until(() -> "82".equals(now.allTotalMoneyText.getText().toString()), 10000);
        // A default address is stored so the confirm screen can show a receiver.
        address(MERCHANT);
        MainActivity main = Steps.meTab();
        // Tab index 3 of the main tab bar holds the cart fragment.
        Steps.tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(3).view);
        ShoppingCartFragment cart = ShoppingJobsTest.fragment(main, ShoppingCartFragment.class);
        Steps.until(() -> cart.allitem.size() == 1, 10000);
        // The cart's first shop row holds its own item list; its first item is the line just
        // added.
        View inCart = Steps.row((ListView) Steps.row(cart.myListView, 0).findViewById(R.id.itemlistview), 0); // the line's spec changed in the cart, to 颜色1
        Steps.tap(inCart.findViewById(R.id.xuanzeguige));
        View changeSpec = shadowOf((Application) app()).getLatestPopupWindow().getContentView();
        // In the cart's change-spec popup, the first value of the first group is 颜色1.
        Steps.tap(((ViewGroup) Steps.row((androidx.recyclerview.widget.RecyclerView) changeSpec.findViewById(R.id.product_spec_list), 0).findViewById(R.id.product_choice)).getChildAt(0));
        Steps.tap(changeSpec.findViewById(R.id.addgouwuche));
        JsonObject firstSpec = StandInApp.server.store().first("productexts", "spec_name", "颜色1");
        Steps.until(() -> Store.str(firstSpec, "product_ext_id").equals(Store.str(StandInApp.server.store().first("cart", "user_id", Store.str(user(MERCHANT), "id")), "product_ext_id")), 10000);
        Steps.until(() -> "颜色1".equals(((TextView) ((ListView) Steps.row(cart.myListView, 0).findViewById(R.id.itemlistview)).getChildAt(0).findViewById(R.id.guiges)).getText().toString()), 10000);
        // Lets the replies still queued finish before checking that no cart-miss toast followed
        // the change.
        Steps.settle(); // the replies still on their way: no 购物车中没有该商品 follows
        assertNotEquals("购物车中没有该商品", ShadowToast.getTextOfLatestToast());
        Steps.tap(cart.allCheck);
        Steps.tap(cart.settlementButton);
        ConfirmOrderNewActivity confirm = Steps.follow(main, ConfirmOrderNewActivity.class);
        Steps.until(() -> "王五".equals(confirm.nameText.getText().toString()), 10000);
        Steps.tap(confirm.findViewById(R.id.go));
        PaymentOptions pay = Steps.follow(confirm, PaymentOptions.class);
        // Worked numbers: the cart line is now one unit of 颜色1 at 45.00, so the order's pay_total
        // is 45.00.
        assertEquals("45.00", Store.str(StandInApp.server.store().get("orders", pay.getIntent().getStringExtra(PaymentOptions.idKey)), "pay_total"));
        // Stocks after ordering one unit of 颜色1: 12 - 1 = 11, 颜色2 stays at 5, and the product
        // total goes from 17 to 16.
        assertEquals("11 5 16", Store.str(firstSpec, "stock") + " " + Store.str(second, "stock") + " " + Store.str(product, "stock"));
        assertEquals("编辑", ((TextView) ((android.view.ViewGroup) onSale.getChildAt(0).findViewById(R.id.bianjiLinearLayout)).getChildAt(0)).getText().toString());
        Steps.tap(onSale.getChildAt(0).findViewById(R.id.bianjiLinearLayout));
        Intent toEdit = shadowOf(list).peekNextStartedActivity();
        Releases edit = Steps.follow(list, Releases.class);
        // Waits until the edit form has loaded the product's spec prices and sell type, so saving
        // sends the whole product.
        Steps.until(() -> !edit.specPrice.isEmpty() && !edit.sellType.isEmpty(), 10000);
        edit.nameEditText.setText("明前龙井 250g");
        Steps.tap(edit.findViewById(R.id.okButton));
        Steps.until(edit::isFinishing, 20000);
        assertEquals("明前龙井 250g", Store.str(product, "product_name"));
        // The stored stock reads 17 once the edit is saved.
        assertEquals("17", Store.str(product, "stock"));
        // The list receives the edit's result by hand and reloads, after which its first row shows
        // the new name.
        shadowOf(list).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Steps.until(() -> "明前龙井 250g".equals(((TextView) onSale.getAdapter().getView(0, null, onSale).findViewById(R.id.nameTextView)).getText().toString()), 10000);

        assertEquals("编辑", list.titleBar.getRightTextView().getText().toString());
        // Outside edit mode neither select-all nor the off-shelf button is shown; the title's
        // right text switches the mode on.
        assertFalse(list.allSelectCheckBox.isShown() || list.offShelfButton.isShown());
        Steps.tap(list.titleBar.getRightTextView());
        // In edit mode the add button is hidden while select-all shows.
        assertTrue(list.allSelectCheckBox.isShown() && !list.findViewById(R.id.add).isShown());
        Steps.until(() -> onSale.getChildCount() > 0 && onSale.getChildAt(0).findViewById(R.id.selectCheckBox) != null, 10000);
        Steps.tap(onSale.getChildAt(0).findViewById(R.id.selectCheckBox));
        Steps.tap(list.offShelfButton);
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // Both tab counts swap once the off-shelf reply makes the lists reload.
        Steps.until(() -> "已下架(1)".equals(list.tabText2.getText().toString()) && "出售中(0)".equals(list.tabText1.getText().toString()), 10000);
        assertEquals("出售中(0)", list.tabText1.getText().toString());
        // Taking the product off sale clears is_show on the stored row.
        assertEquals("0", Store.str(product, "is_show"));
        // With the product off sale, the shop's category on the buyer's page lists nothing.
        assertEquals(0, shopPage(product, "绿茶"));

        // 商品规格指定: the values ticked are deleted, the others stay
        CommoditySpecification specList = column(centre, R.string.app_string_296, CommoditySpecification.class);
        // The spec column lists the one spec, and its grid shows all 8 values.
        Steps.until(() -> specList.listView.getChildCount() == 1, 10000);
        GridView ticks = specList.listView.getChildAt(0).findViewById(R.id.gridview);
        Steps.until(() -> ticks.getChildCount() == 8, 10000);
        // Ticks the first two values, 颜色1 and 颜色2, before the delete button and its confirmation.
        Steps.tap(ticks.getChildAt(0).findViewById(R.id.body_lin));
        Steps.tap(ticks.getChildAt(1).findViewById(R.id.body_lin));
        Steps.tap(specList.listView.getChildAt(0).findViewById(R.id.zhishanchuButton));
        Steps.tap(Steps.dialogHolding(R.id.yes).findViewById(R.id.yes));
        // Worked numbers: 8 - 2 = 6 values remain after the reload, and the first one is now 颜色3.
        Steps.until(() -> ((GridView) specList.listView.getChildAt(0).findViewById(R.id.gridview)).getChildCount() == 6, 10000); // reloaded without them
        assertEquals("颜色3", ((TextView) ((GridView) specList.listView.getChildAt(0).findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.nameTextView)).getText().toString());
    }

    /**
     * Starts from an order that was paid, shipped and then confirmed by the buyer. It then edits
     * the shop settings, manages a freight template, reads the report, and withdraws part of the
     * merchant's goods payment.
     */
    @Test
    public void setUpTheStoreAndReadItsFigures() {
        // Worked numbers: the order is two units at 68.00, 136.00 in all. It is shipped and then
        // confirmed by the buyer, both through the API.
        String orderId = paidOrder("1");
        Accounts.post("supply/sorder/Send", "device", token(MERCHANT), "order_id", orderId, "company_id", "1", "com_no", "SF2000003");
        Accounts.post("buyer/order/Confirm", "device", token(BUYER), "orderId", orderId, "pay_password", Md5Utils.encode(PAY_PASSWORD));
        user(MERCHANT).addProperty("approve_user", 1);
        BusinessActivity centre = openCentre();

        // The settings screen loads the stored shop, so a non-empty name means its reply has
        // arrived.
        StoreSettings settings = column(centre, R.string.app_string_294, StoreSettings.class);
        Steps.until(() -> settings.nameInput.getText().length() > 0, 10000);
        assertEquals("山水茶庄", settings.nameInput.getText().toString());
        assertEquals("生鲜果蔬", settings.industryView.getText().toString());
        assertEquals("请输入店铺介绍 请输入店铺名称 请输入联系电话", settings.introInput.getHint() + " " + settings.nameInput.getHint() + " " + settings.phoneInput.getHint());
        // label reads the view placed just before each picture slot in its parent.
        assertEquals("店铺幻灯片 店铺头像 店铺背景图", label(settings.gridView) + " " + label(settings.headView) + " " + label(settings.backgroundView));
        // Checks the order from top to bottom that the save checks follow.
        Steps.above(settings.nameInput, settings.introInput, settings.gridView, settings.phoneInput, settings.mapView); // in the order the save checks ask
        Steps.beside(word(settings.industryView), settings.industryView);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is reported as mounted for the picks on this screen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pickImage(settings, () -> Steps.tap(settings.headView));
        pickImage(settings, () -> Steps.tap(settings.gridView, 0));
        settings.introInput.setText("明前新茶，产地直供");
        settings.phoneInput.setText("010-85000000");
        Steps.tap(settings.mapView);
        // The map picker's reply is built by hand with the latitude, longitude and address extras
        // the settings screen reads.
        answer(settings, Activity.RESULT_OK, new Intent().putExtra("latitude", 39.9087).putExtra("longitude", 116.4605).putExtra("address", "建国路1号"));
        Steps.tap(settings.titleBar.getRightTextView());
        // Saving uploads the pictures, so the wait allows 20 seconds.
        Steps.until(settings::isFinishing, 20000);
        JsonObject shop = StandInApp.server.store().first("shops", "user_id", Store.str(user(MERCHANT), "id"));
        assertEquals("明前新茶，产地直供", Store.str(shop, "desc"));
        assertEquals("010-85000000", Store.str(shop, "tel"));
        assertEquals("116.4605", Store.str(shop, "longitude"));
        // Both picked pictures are stored as uploaded URLs under the server's base URL.
        assertTrue(Store.str(shop, "logo").startsWith(StandInApp.server.baseUrl()));
        assertTrue(Store.str(shop, "banner_wap").startsWith(StandInApp.server.baseUrl()));
        // No background picture was picked, so that field stays empty.
        assertEquals("", Store.str(shop, "backgroud"));

        // 物流费 -> 管理: each template shows its edit and delete pictures; edit opens the template, delete (confirmed) removes it
        Accounts.post("supply/freight/FreightInsert", "device", token(MERCHANT), "freight_name", "全国包邮", "freight_type", "1",
                "freight_ext", "[{\"first\":\"1\",\"first_price\":\"0\",\"last\":\"1\",\"last_price\":\"0\"}]");
        // The template is inserted through the API with one rule, so the list shows exactly one
        // row.
        LogisticsCost costs = column(centre, R.string.app_string_293, LogisticsCost.class);
        Steps.until(() -> costs.listView.getChildCount() == 1, 10000);
        // The manage button brings up each row's edit and delete pictures.
        Steps.tap(costs.findViewById(R.id.guanli));
        Steps.tap(costs.listView.getChildAt(0).findViewById(R.id.editImageView));
        // The edit screen starts after a poll, because the tap's launch is queued later.
        Steps.until(() -> shadowOf(costs).peekNextStartedActivity() != null, 10000);
        Intent toTemplate = shadowOf(costs).peekNextStartedActivity();
        AddLogisticsCost template = Steps.follow(costs, AddLogisticsCost.class);
        Steps.until(() -> template.typeDialog != null, 10000);
        // The template opens with its one stored rule once its types have loaded.
        assertEquals(1, template.beanList.size());
        Steps.tap(template.findViewById(R.id.btn_titlebar_left));
        back(costs, toTemplate, template);
        Steps.tap(costs.listView.getChildAt(0).findViewById(R.id.deleteImageView));
        Steps.tap(Steps.dialogHolding(R.id.yes).findViewById(R.id.yes));
        // Confirming the delete removes both the freights row on the server and the list row.
        Steps.until(() -> StandInApp.server.store().all("freights").isEmpty() && costs.listView.getChildCount() == 0, 10000);

        OperationReport report = column(centre, R.string.app_string_295, OperationReport.class);
        // The report waits for all seven columns; the single completed order gives an order count
        // of 1.
        Steps.until(() -> report.columns.size() == 7, 10000);
        assertEquals("山水茶庄", report.nameText.getText().toString());
        assertEquals("1", report.orderText.getText().toString());
        Steps.above(report.nameText, report.orderText, report.incomeText);
        Steps.beside(word(report.orderText), report.orderText);
        // One page view per column.
        assertEquals(7, report.pageViews.size());

        LoanWallet wallet = column(centre, R.string.app_string_297, LoanWallet.class);
        TextView total = wallet.findViewById(R.id.totalmoneyTextView);
        // 136.00 is the completed order's total, now held as goods payment.
        Steps.until(() -> "136.00".equals(total.getText().toString()), 10000);
        Steps.tap(wallet.findViewById(R.id.back_img));
        assertTrue(wallet.isFinishing());

        // 货款提现 takes the goods payment (s_money) to the merchant's card
        Accounts.post("user/bank/Insert", "device", token(MERCHANT), "bank_id", "1", "bankcard", "6222020200112233445", "truename", "李四");
        // Stored in hashed form, the form the app sends.
        user(MERCHANT).addProperty("pay_password", Md5Utils.encode(PAY_PASSWORD));
        Withdrawals withdraw = column(centre, R.string.app_string_298, Withdrawals.class);
        // Waits for the one card added above to load.
        Steps.until(() -> withdraw.bankCards.size() == 1, 10000);
        Steps.tap(withdraw.findViewById(R.id.xuanze));
        // Position 0 is the only card.
        Steps.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 0);
        withdraw.wallet.setText("100");
        Steps.tap(withdraw.findViewById(R.id.request));
        // The request is sent only after the pay password is typed.
        Accounts.typePayPassword(PAY_PASSWORD);
        Steps.until(withdraw::isFinishing, 10000);
        // Worked numbers: 136.00 - 100 = 36.00 stays in s_money, and the takecash row records
        // s_money as its wallet type.
        assertEquals("36.00", Store.str(user(MERCHANT).getAsJsonObject("wallet"), "s_money"));
        assertEquals("s_money", Store.str(StandInApp.server.store().first("takecash", "user_id", Store.str(user(MERCHANT), "id")), "wallet_type"));
        // the account's wallet screen (com.app.my.Wallet, in the manifest; no screen opens it) opens, and its back closes it
        com.app.my.Wallet account = start(com.app.my.Wallet.class, new Intent(app(), com.app.my.Wallet.class));
        // The account wallet screen loads two wallet entries before its back button is tried.
        Steps.until(() -> account.walletItems.size() == 2, 10000);
        Steps.tap(account.findViewById(R.id.back));
        assertTrue(account.isFinishing());
    }

    // ---- ship, refund, vouchers ----

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone the start uses (AppLauncher)
    public void setFreightAndShipAPaidOrder() {
        // A paid order with logistics type "1", shipped by courier, sits in the to-ship tab. The
        // freight editor is tried first on an empty template list.
        String orderId = paidOrder("1");
        BusinessActivity centre = openCentre();
        LogisticsCost costs = column(centre, R.string.app_string_293, LogisticsCost.class);
        Steps.until(() -> costs.noDataView.getVisibility() == View.VISIBLE, 10000);
        Steps.tap(costs.findViewById(R.id.add));
        Intent toAdd = shadowOf(costs).peekNextStartedActivity();
        AddLogisticsCost add = Steps.follow(costs, AddLogisticsCost.class);
        Steps.until(() -> add.typeDialog != null, 10000);
        // The type dialog's list is posted, so the looper is idled before its latest dialog is
        // read.
        Steps.tap(add.freightTypeView);
        idle();
        // Position 1 reads as per-item pricing and is stored as freight_type "1".
        Steps.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 1);
        assertEquals("按件计费", add.freightTypeView.getText().toString());
        // Row 0 is the default rule, with no region picked; only rows 1 to 4 get one.
        rule(add, 0, "1", "10", "1", "5");
        // Each entry holds first amount, first price, next amount and next price, for rules 1 to
        // 4.
        String[][] more = {{"2", "12", "1", "6"}, {"3", "15", "2", "8"}, {"2", "20", "2", "9"}, {"4", "30", "1", "7"}}; // the fifth scrolls the first off
        for (int i = 1; i <= more.length; i++) {
            // The row at position beanList.size() is the footer below the last rule, holding the
            // add button; it moves down one row after each add.
            Steps.tap(Steps.row(add.listView, add.beanList.size()).findViewById(R.id.addLinearLayout)); // 添加, below the rules
            assertEquals(i + 1, add.beanList.size());
            // The new rule's region field opens the region picker.
            Steps.tap(Steps.row(add.listView, i).findViewById(R.id.diquTextView));
            Intent toRegion = shadowOf(add).peekNextStartedActivity();
            Region region = Steps.follow(add, Region.class);
            Steps.until(() -> region.content.size() > 2, 10000);
            // Worked numbers: 1 + (i - 1) % 2 gives 1, 2, 1, 2 for i = 1 to 4. Rules 1 and 3 get
            // region position 1 and rules 2 and 4 position 2, stored as 110000 and 310000.
            Steps.tap(region.content_view, 1 + (i - 1) % 2); // the seed has two provinces
            Steps.tap(region.findViewById(R.id.preservationButton));
            back(add, toRegion, region);
            rule(add, i, more[i - 1][0], more[i - 1][1], more[i - 1][2], more[i - 1][3]);
        }
        assertEquals("110000", add.beanList.get(1).getArea());
        assertEquals("310000", add.beanList.get(2).getArea());
        // The courier picker on rule 1 opens and lists companies; only its list is checked, and no
        // answer is handed back.
        Steps.tap(Steps.row(add.listView, 1).findViewById(R.id.wuliuTextView));
        LogisticsCompany couriers = Steps.follow(add, LogisticsCompany.class);
        assertTrue(((ListView) couriers.findViewById(R.id.listview)).getAdapter().getCount() > 0);

        // Saving first asks for the template's name in a dialog, shown once the looper is idled.
        Steps.tap(add.findViewById(R.id.preservationButton));
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_text)).setText("北京另计");
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Steps.until(add::isFinishing, 10000);
        JsonObject template = StandInApp.server.store().first("freights", "freight_name", "北京另计");
        assertEquals("1", Store.str(template, "freight_type"));
        assertTrue(Store.str(template, "freight_ext").contains("\"area\":\"110000\""));
        // rules flattens freight_ext row by row; the five rules come back in the order typed, the
        // default rule first.
        assertEquals("1/10/1/5 2/12/1/6 3/15/2/8 2/20/2/9 4/30/1/7", rules(template));
        back(costs, toAdd, add);
        Steps.until(() -> costs.listView.getChildCount() > 0, 10000);
        View row = costs.listView.getChildAt(0);
        assertEquals("按件计费", ((TextView) row.findViewById(R.id.detailTextView)).getText().toString());

        // The edit link reopens the stored template in the same editor.
        Steps.tap(row.findViewById(R.id.editLinearLayout));
        Steps.until(() -> shadowOf(costs).peekNextStartedActivity() != null, 10000);
        Intent toEdit = shadowOf(costs).peekNextStartedActivity();
        AddLogisticsCost edit = Steps.follow(costs, AddLogisticsCost.class);
        Steps.until(() -> edit.typeDialog != null, 10000); // the rows show the rules once the types come
        // All five rules load, and rows 1 and 2 get their regions' names back from the stored
        // codes.
        assertEquals(5, edit.beanList.size());
        assertEquals("北京市", edit.beanList.get(1).getArea_name());
        assertEquals("上海市", edit.beanList.get(2).getArea_name());
        Steps.tap(edit.findViewById(R.id.preservationButton));
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_text)).setText("北京加价");
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Steps.until(edit::isFinishing, 10000);
        // Saving under a new name updates the same freights row and leaves its rules unchanged.
        assertEquals("北京加价", Store.str(template, "freight_name"));
        assertEquals("1/10/1/5 2/12/1/6 3/15/2/8 2/20/2/9 4/30/1/7", rules(template));
        back(costs, toEdit, edit);

        MerchantOrder orders = column(centre, R.string.app_string_292, MerchantOrder.class);
        // The third header selects tab index 2, the to-ship list.
        Steps.tap(orders.findViewById(R.id.tv_guid3));
        ListView toShip = orderList(orders, 2);
        Steps.until(() -> toShip.getChildCount() > 0, 10000);
        // In the to-ship tab the row's first button is the ship action.
        Button ship = toShip.getChildAt(0).findViewById(R.id.bt1Button);
        assertEquals("发货", ship.getText().toString());
        // The status sits above the quantity, and the button is last.
        Steps.above(toShip.getChildAt(0).findViewById(R.id.zhuangtaiTextView), toShip.getChildAt(0).findViewById(R.id.numTextView), ship); // status first, the button last

        Steps.tap(ship);
        Intent toDeliver = shadowOf(orders).peekNextStartedActivity();
        DeliverGoods deliver = Steps.follow(orders, DeliverGoods.class);
        // The delivery screen loads the order before it shows the receiver.
        Steps.until(() -> deliver.goodsBean != null, 10000);
        assertEquals("王五", deliver.recNameText.getText().toString());
        Steps.beside(word(deliver.orderNoText), deliver.orderNoText);
        Steps.beside(word(deliver.recNameText), deliver.recNameText);
        Steps.above(deliver.recAddrText, deliver.freightText, deliver.expressNoEdit); // the company, then its number
        Steps.tap(deliver.findViewById(R.id.yunfei));
        idle();
        // Courier position 0 in the dialog is the one later shown in the trace.
        Steps.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 0);
        assertEquals("顺丰速运", deliver.freightText.getText().toString());
        assertEquals("请输入快递单号", String.valueOf(deliver.expressNoEdit.getHint()));
        deliver.expressNoEdit.setText("SF2000001");
        assertEquals("确认发货", ((TextView) deliver.findViewById(R.id.approve)).getText().toString());
        Steps.tap(deliver.findViewById(R.id.approve));
        Steps.until(deliver::isFinishing, 10000);
        JsonObject order = StandInApp.server.store().get("orders", orderId);
        // Shipping moves the order to waitConfirm and stores the number typed.
        assertEquals("waitConfirm", Store.str(order, "state"));
        assertEquals("SF2000001", Store.str(order, "com_no"));

        back(orders, toDeliver, deliver);
        // After the reload the to-ship list is empty and the pager has moved on to tab 3.
        Steps.until(() -> toShip.getAdapter().getCount() == 0, 10000); // an empty tab hides its list (yes) for the no-data view
        assertEquals(3, orders.viewPager.getCurrentItem());
        ListView shipped = orderList(orders, 3);
        ((PullToRefreshLayout) shipped.getParent()).autoRefresh();
        Steps.until(() -> shipped.getChildCount() > 0, 10000);
        // The shipped tab shows the order as awaiting receipt, with a trace button in place of
        // ship.
        assertEquals("待收货", ((TextView) shipped.getChildAt(0).findViewById(R.id.zhuangtaiTextView)).getText().toString());
        // its 查看物流 opens the trace: the courier and number chosen above, the shipped step first
        Button track = shipped.getChildAt(0).findViewById(R.id.bt1Button);
        assertEquals("查看物流", track.getText().toString());
        Steps.tap(track);
        // Steps.trace follows the logistics screen the button opened; its first step records the
        // shipment.
        Logistics trace = Steps.trace(orders);
        assertEquals("顺丰速运 SF2000001", trace.companyText.getText() + " " + trace.expressNoText.getText());
        assertEquals("商家已发货，运单号 SF2000001", ((TextView) Steps.row(trace.traceList, 0).findViewById(R.id.context)).getText().toString());
    }

    /**
     * Covers two refunds from the buyer. The first is a return-and-refund on a shipped order,
     * written straight into the refunds table as waitAgree. The second is a refund of an unshipped
     * order, asked for through the buyer's order list. The merchant refuses the first, agrees to a
     * return, leaves a message, receives the goods and refunds it, then agrees to the second.
     */
    @Test
    public void handleARefundWithReturnFromRefusalToRefunded() {
        String orderId = paidOrder("1");
        Accounts.post("supply/sorder/Send", "device", token(MERCHANT), "order_id", orderId, "company_id", "1", "com_no", "SF2000002");
        Retreat none = column(openCentre(), R.string.app_string_299, Retreat.class); // before any request: no latest refund shown
        // With no refund yet, the pending count reads 0 and no latest-refund time is shown.
        Steps.until(() -> "0".equals(none.numText.getText().toString()), 10000);
        assertFalse(none.timeText.isShown());
        // the buyer asks for a return and refund on the web page
        Store store = StandInApp.server.store();
        // The refund row is copied from the order row: its id, its first line's id, and its user
        // and supply ids.
        JsonObject order = store.get("orders", orderId);
        JsonObject refund = new JsonObject();
        refund.addProperty("refund_no", "R" + orderId);
        refund.add("order_id", order.get("id"));
        refund.add("line_id", order.getAsJsonArray("ext").get(0).getAsJsonObject().get("id"));
        refund.add("user_id", order.get("user_id"));
        refund.add("supply_id", order.get("supply_id"));
        // 136.00 is the whole order, two units at 68.00.
        refund.addProperty("amount", "136.00");
        // has_goods_return "1" makes this a return-and-refund, not a refund only.
        refund.addProperty("has_goods_return", "1");
        refund.addProperty("refund_reason_cn", "商品与描述不符");
        refund.addProperty("refund_status_en", "waitAgree");
        store.add("refunds", refund);
        // and asks for the refund of a second order, not yet shipped, in the app's order list
        String unshipped = paidOrder("1");
        Accounts.signIn(BUYER);
        MainActivity me = Steps.meTab();
        Steps.tap(me.findViewById(R.id.all_order));
        Orders bought = Steps.follow(me, Orders.class);
        ListView boughtList = bought.fragments.get(0).getView().findViewById(R.id.list_view);
        // More than two items: the two orders plus the list's footer.
        Steps.until(() -> boughtList.getAdapter() != null && boughtList.getAdapter().getCount() > 2, 10000); // two orders, newest first, and the footer
        // Scrolls to the top and waits for layout to settle, so child 0 is the newest order, the
        // unshipped one.
        boughtList.setSelection(0); // the newest order heads the list: scrolled to the top, as a finger does
        Steps.until(() -> boughtList.getChildCount() > 0 && boughtList.getFirstVisiblePosition() == 0 && !boughtList.isLayoutRequested(), 10000);
        View ask = boughtList.getChildAt(0).findViewById(R.id.refund_btn);
        // The unshipped order offers the refund button right in the list.
        assertEquals(View.VISIBLE, ask.getVisibility());
        Steps.tap(ask);
        idle();
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The buyer's request creates a refund row for the unshipped order, waiting for the
        // merchant.
        Steps.until(() -> "waitAgree".equals(Store.str(store.first("refunds", "order_id", unshipped), "refund_status_en")), 10000);
        // Signs the merchant back in, since the merchant centre belongs to the shop owner.
        Accounts.signIn(MERCHANT);

        BusinessActivity centre = openCentre();
        Retreat retreat = column(centre, R.string.app_string_299, Retreat.class);
        // Two pending refunds: the inserted one and the buyer's.
        Steps.until(() -> "2".equals(retreat.numText.getText().toString()), 10000);
        // Reads the label placed before the count in its parent.
        assertEquals("待处理", ((TextView) ((LinearLayout) retreat.numText.getParent()).getChildAt(0)).getText().toString()); // the count's word
        // The latest refund is the unshipped order's. With two children the panel shows its time
        // and type, and no success line.
        LinearLayout last = retreat.zuiJinLinearLayout; // the latest refund, still pending: its time, then its type, no 退款成功 between
        assertEquals(2, last.getChildCount());
        assertTrue(retreat.timeText.isShown() && retreat.timeText.getText().toString().startsWith("最后操作时间："));
        assertEquals("仅退款", ((TextView) last.getChildAt(1)).getText().toString());
        Steps.tap(retreat.numText);
        RetreatList list = Steps.follow(retreat, RetreatList.class);
        Steps.until(() -> list.listView.getChildCount() == 2, 10000);
        // Filtering by the shipped order's number leaves one row.
        screen(list, Store.str(order, "order_no"), 1);
        assertEquals("待处理", ((TextView) list.listView.getChildAt(0).findViewById(R.id.typeTextView)).getText().toString());
        View asked = list.listView.getChildAt(0); // the product's picture, its name, then its price
        // Each row shows the product's picture, then its name, then its price.
        Steps.above(asked.findViewById(R.id.imgImageView), asked.findViewById(R.id.titleTextView), asked.findViewById(R.id.moneyTextView));
        Steps.tap(list.listView.getChildAt(0).findViewById(R.id.view));
        Intent toLook = shadowOf(list).peekNextStartedActivity();
        // The request is opened, left, and opened again, so the detail must load afresh each time;
        // the second opening is the one acted on.
        Auditing look = Steps.follow(list, Auditing.class);
        Steps.until(() -> look.auditingBean != null, 10000);
        assertEquals("退货退款", look.refundTypeTextView.getText().toString());
        assertFalse("the evidence form shows on a plain refund", look.descEditText.isShown() || look.gridView.isShown());
        Steps.beside(look.orderNoTextView, look.findViewById(R.id.fuzhiTextView1)); // each 复制 beside the number it copies
        Steps.beside(look.refundNoTextView, look.findViewById(R.id.fuzhiTextView2));
        Steps.beside(word(look.refundTypeTextView), look.refundTypeTextView);
        Steps.tap(look.findViewById(R.id.back)); // the merchant reads the request, goes back, and opens it again to act
        back(list, toLook, look);
        Steps.tap(list.listView.getChildAt(0).findViewById(R.id.view));
        Intent toAuditing = shadowOf(list).peekNextStartedActivity();
        Auditing auditing = Steps.follow(list, Auditing.class);
        Steps.until(() -> auditing.auditingBean != null, 10000);

        // act taps the action button whose text matches the resource and follows the screen it
        // opens.
        Refuse refuse = act(auditing, R.string.app_string_264, Refuse.class);
        Steps.until(() -> refuse.reasons != null, 10000);
        Steps.tap(refuse.yuanyinTextView);
        idle();
        // Picks position 1 of the refusal reason list.
        Steps.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 1);
        refuse.shuomingEditText.setText("商品完好，与描述一致");
        // Written before the submit so the refund the server returns after the refusal carries the
        // customer-service state, which brings up the evidence form.
        refund.addProperty("cs_status_en", "cs_wait_seller_say"); // the buyer, refused, calls in customer service on the web page, which asks for evidence
        Steps.tap(refuse.findViewById(R.id.tijiaoButton));
        // done waits for the action screen to finish, checks the stored state, hands the result
        // back, and waits until the detail shows that state.
        done(auditing, refuse, "refuseApply", refund);
        assertTrue(auditing.evidenceView.isShown());
        // The evidence form sits between the tip and the action buttons.
        Steps.above(auditing.tipTextView, auditing.evidenceView, auditing.buttonLayout); // the evidence form above 举证并提交, which sends it

        Return agree = act(auditing, R.string.app_string_271, Return.class);
        ((EditText) agree.findViewById(R.id.nameEditText)).setText("张三");
        ((EditText) agree.findViewById(R.id.phoneEditText)).setText("13900000001");
        assertEquals("请输入退货地址", String.valueOf(((EditText) agree.findViewById(R.id.dizhiEditText)).getHint()));
        ((EditText) agree.findViewById(R.id.dizhiEditText)).setText("北京市朝阳区建国路1号");
        Steps.tap(agree.findViewById(R.id.tijiaoButton));
        // Agreeing to a return with an address moves the refund to waitBack.
        done(auditing, agree, "waitBack", refund);

        StayWord word = act(auditing, R.string.app_string_257, StayWord.class);
        word.remarkEditText.setText("请用顺丰寄回");
        Steps.tap(word.findViewById(R.id.tijiaoButton));
        // Leaving a message keeps the refund at waitBack.
        done(auditing, word, "waitBack", refund);
        // Nothing has been sent back yet, so the return-shipment block stays hidden.
        assertFalse(auditing.returnLayout.isShown()); // nothing sent back yet: no 退货物流
        Steps.tap(auditing.findViewById(R.id.lishiLinearLayout));
        RetreatHistory history = Steps.follow(auditing, RetreatHistory.class);
        // The history holds three entries, and the last, at index 2, is the message just left.
        Steps.until(() -> history.datas.size() == 3, 10000);
        assertEquals("请用顺丰寄回", history.datas.get(2).getLog_str());
        // the buyer sends the goods back on the web page; the merchant opens the refund again and reads the return shipment
        refund.addProperty("refund_status_en", "waitConfirm");
        refund.add("logistics", JsonParser.parseString("{\"logistics_com\":\"顺丰速运\",\"logistics_no\":\"SF3000001\"}"));
        refund.addProperty("goods_return_time", System.currentTimeMillis() / 1000);
        Steps.tap(auditing.findViewById(R.id.back));
        back(list, toAuditing, auditing);
        Steps.tap(list.listView.getChildAt(0).findViewById(R.id.view));
        Intent toReturned = shadowOf(list).peekNextStartedActivity();
        Auditing returned = Steps.follow(list, Auditing.class);
        Steps.until(() -> returned.auditingBean != null, 10000);
        // Reopened, the detail shows the return shipment with its label, courier and number in
        // brackets.
        assertTrue(returned.logisticsTextView.isShown());
        assertEquals("退货物流 顺丰速运(SF3000001)", label(returned.logisticsTextView) + " " + returned.logisticsTextView.getText());
        // The return's trace shows the courier and number from the row, and its first step records
        // the goods sent back.
        Steps.tap(button(returned, returned.getString(R.string.app_string_278))); // the return's trace: its courier and number, its sending as the step
        Intent toTrace = shadowOf(returned).peekNextStartedActivity();
        Logistics trace = Steps.trace(returned);
        assertEquals("顺丰速运 SF3000001", trace.companyText.getText() + " " + trace.expressNoText.getText());
        assertEquals("买家已退货，运单号 SF3000001", ((TextView) Steps.row(trace.traceList, 0).findViewById(R.id.context)).getText().toString());
        // The trace has a step, so its no-data view stays hidden.
        assertFalse(trace.noDataView.isShown());
        Steps.tap(trace.titleBar.leftButton);
        back(returned, toTrace, trace);

        // Confirming the goods received pays the refund once the dialog is confirmed.
        Steps.tap(button(returned, returned.getString(R.string.app_string_279)));
        idle();
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Steps.until(returned::isFinishing, 10000);
        // Worked numbers: the buyer's wallet held 364.00 after the second order, and 136.00 comes
        // back, making 500.00.
        assertEquals("success", Store.str(refund, "refund_status_en"));
        assertEquals("500.00", Store.str(user(BUYER).getAsJsonObject("wallet"), "money"));
        back(list, toReturned, returned);
        // Under the shipped order's filter, nothing pending remains.
        Steps.until(() -> list.noDataView.getVisibility() == View.VISIBLE, 10000);

        // the unshipped order's refund: agreed, paid back, and the order closed
        screen(list, "", 1);
        Steps.tap(list.listView.getChildAt(0).findViewById(R.id.view));
        Intent toOnlyRefund = shadowOf(list).peekNextStartedActivity();
        Auditing onlyRefund = Steps.follow(list, Auditing.class);
        Steps.until(() -> onlyRefund.auditingBean != null, 10000);
        assertEquals("仅退款", onlyRefund.refundTypeTextView.getText().toString());
        Steps.tap(onlyRefund.findViewById(R.id.dianhuaLinearLayout));
        // The call dialog shows the buyer's number and closes on its close button.
        Dialog call = Steps.dialogHolding(R.id.dialog_close);
        assertEquals(BUYER, ((TextView) call.findViewById(R.id.phone_num)).getText().toString());
        Steps.tap(call.findViewById(R.id.dialog_close));
        assertFalse(call.isShowing());
        // Agreeing to a refund-only request needs a dialog confirmation.
        Steps.tap(button(onlyRefund, onlyRefund.getString(R.string.app_string_260)));
        idle();
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Steps.until(onlyRefund::isFinishing, 10000);
        // Agreeing closes the unshipped order and returns its 136.00, so the wallet reads 500.00 +
        // 136.00 = 636.00.
        assertEquals("closed", Store.str(store.get("orders", unshipped), "state"));
        assertEquals("636.00", Store.str(user(BUYER).getAsJsonObject("wallet"), "money"));
        back(list, toOnlyRefund, onlyRefund);
        Steps.until(() -> list.noDataView.getVisibility() == View.VISIBLE, 10000);
        // The refund centre's own back button finishes it.
        Steps.tap(retreat.findViewById(R.id.btn_titlebar_left));
        assertTrue(retreat.isFinishing());
    }

    @Test
    public void verifyAVoucherOfAPaidOrder() {
        // An order with logistics type "2", collected in the shop, gets a ticket row, which has
        // status "1" while it is unused.
        String orderId = paidOrder("2");
        JsonObject ticket = StandInApp.server.store().first("tickets", "order_id", orderId);
        assertEquals("1", Store.str(ticket, "status"));
        CheckQuanMaActivity check = start(CheckQuanMaActivity.class, new Intent(app(), CheckQuanMaActivity.class));
        assertEquals("请输入券码", String.valueOf(check.mInputEdit.getHint()));
        // The ticket number is typed exactly as it is stored.
        check.mInputEdit.setText(Store.str(ticket, "ticket_no"));
        // The scan button sits beside the input and the check button below it.
        Steps.beside(check.mInputEdit, check.mSaoyisoBtn);
        Steps.above(check.mInputEdit, check.mCheckBtn);
        Steps.tap(check.mCheckBtn);
        QuanMaInfoActivity info = Steps.follow(check, QuanMaInfoActivity.class);
        // The info screen loads the ticket's order before it shows the product.
        Steps.until(() -> info.quanMaInfo != null, 10000);
        assertEquals("明前龙井", info.mProductName.getText().toString());
        Steps.beside(word(info.mOrderNo), info.mOrderNo);
        assertEquals(Store.str(StandInApp.server.store().get("orders", orderId), "order_no"), info.mOrderNo.getText().toString());
        Steps.tap(info.mConfirmBtn);
        idle();
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Steps.until(info::isFinishing, 10000);
        // Confirming the use changes the ticket to status "2".
        assertEquals("2", Store.str(ticket, "status"));

        // a used voucher is refused at the verification screen
        VerificationActivity verify = start(VerificationActivity.class, new Intent(app(), VerificationActivity.class));
        assertEquals("请输入券码", String.valueOf(verify.yanzheng.getHint()));
        verify.yanzheng.setText(Store.str(ticket, "ticket_no"));
        Steps.tap(verify.findViewById(R.id.app_logout));
        // The second screen rejects the used code with the server's message, which appears as a
        // toast.
        Steps.until(() -> "数据不存在或状态不允许此操作".equals(ShadowToast.getTextOfLatestToast()), 10000);
        Steps.tap(verify.findViewById(R.id.img_back));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void payTheEntryFeeOfAStoreApprovedMeanwhile() {
        // A filed shop with status 0 stays under review with its fee unpaid, so the centre offers
        // payment.
        Accounts.signIn(MERCHANT);
        JsonObject shop = openShop(MERCHANT);
        shop.addProperty("status", 0); // filed, under review, its fee still due
        BusinessActivity centre = start(BusinessActivity.class, ActivityRouter.getIntent(app(), BusinessActivity.class.getName()));
        Steps.until(() -> centre.getString(R.string.shenqingshenhe).equals(centre.tips.getText().toString()), 10000);
        assertEquals("去缴费", centre.approve.getText().toString());
        // Approval is written before the tap, so the fee is paid for a shop already approved.
        shop.addProperty("status", 1); // the platform approves the store while the merchant pays
        Steps.tap(centre.approve);
        Steps.until(() -> shadowOf(centre).peekNextStartedActivity() != null, 10000);
        payFromWallet(centre, MERCHANT, "500.00");
        // After payment the centre shows the open-store panel and hides the other one, just as a
        // fresh visit to an approved shop does.
        Steps.until(() -> centre.yes.isShown() && !centre.no.isShown(), 10000); // the open store's panel, as a new visit shows it
    }

    @Test
    public void takeAPhotoForAProductHoldingThreeImages() {
        Accounts.signIn(MERCHANT);
        openShop(MERCHANT);
        BusinessActivity centre = openCentre();
        Releases form = publishForm(centre);
        // Each pick taps the cell at imageList.size(), which after n images is the add cell; three
        // picks fill positions 0 to 2.
        for (int i = 0; i < 3; i++) pickImage(form, () -> Steps.tap(form.imageGridView, form.imageList.size()));
        assertEquals(3, form.imageList.size());
        // Position 3 is the add cell again, and btn1 in its popup takes a photo instead of picking
        // from the album.
        Steps.tap(form.imageGridView, 3); // the add cell: 拍照 of the five the form takes
        Steps.tap(form.photoPopup.getContentView().findViewById(R.id.btn1));
        // The camera reply is a 40 by 30 Bitmap in the "data" extra, added as a fourth image.
        answer(form, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals(4, form.imageList.size());
    }

    // ---- helpers ----

    /**
     * An order of the merchant's shop, paid: the merchant applies for a store (the store form's call), the platform
     * approves it, the merchant publishes a product (the publish form's call; logistics type 1 shipped, 2 collected in
     * the shop) and a buyer on another phone orders it and
     * pays from the wallet. The merchant is signed in to the app.
     */
    private static String paidOrder(String logisticsType) {
        Accounts.signIn(BUYER);
        // openShop() signs the merchant in last, which is why the merchant is the signed-in user
        // on return.
        openShop();
        Store store = StandInApp.server.store();
        // One spec row priced 68.00 with stock 10, posted with the merchant's session.
        Accounts.post("supply/product/Insert", "device", token(MERCHANT), "product_name", "明前龙井", "spec_price", "[{\"sell_price\":\"68.00\",\"stock\":\"10\"}]",
                "logistics_type", logisticsType);
        // The product's product_ext_id is the id the order refers to.
        String ext = Store.str(store.first("products", "product_name", "明前龙井"), "product_ext_id");
        address(BUYER);
        // Worked numbers: two units at 68.00 make an order of 136.00.
        String reply = Accounts.post("buyer/order/Create", "device", token(BUYER), "op_ids", ext, "num", "2");
        // Takes the digits of the "data" string out of the JSON reply; when the reply has no such
        // field the pattern finds no match and the whole reply is returned unchanged.
        String orderId = reply.replaceAll(".*\"data\":\"([0-9]+)\".*", "$1");
        // The balance is set to 500.00 on each call, not added to.
        user(BUYER).getAsJsonObject("wallet").addProperty("money", "500.00");
        user(BUYER).addProperty("pay_password", Md5Utils.encode(PAY_PASSWORD));
        // Pays from the wallet with the hashed pay password.
        Accounts.post("user/pay/Pay", "device", token(BUYER), "payname", "orders", "payids", orderId,
                "pay_pwd_set", Md5Utils.encode(PAY_PASSWORD), "wallet_money_check_1", "money");
        return orderId;
    }

    /** The user's default address, as the address form stores it. */
    private static void address(String mobile) {
        // is_default "1" makes this the address the confirm screens pick without asking; its
        // receiver is the name those screens show.
        Accounts.post("user/address/insert", "device", token(mobile), "contact", "王五", "tel", "13900000099", "province", "北京市",
                "city", "北京市", "county", "朝阳区", "town", "建外街道", "address", "建国路1号", "is_default", "1");
    }

    /** The merchant signs in and applies for a store (the store form's call); the platform approves it. */
    private static void openShop() {
        Accounts.signIn(MERCHANT);
        // Polls until the app's current account is the merchant before filing the shop with that
        // session.
        Steps.until(() -> MERCHANT.equals(app.core.AppState.getInstance().getAccount().account), 10000);
        openShop(MERCHANT);
    }

    /** The text of the system share that {@code screen} starts. */
    private static String shared(Activity screen) {
        // Waits for a launch and then takes it off the queue; it must be a send action, and its
        // EXTRA_TEXT is the shared text.
        Steps.until(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000);
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The word that stands just before a picture slot in its box. */
    private static String label(View slot) {
        View word = word(slot);
        // Falls back to "(none)" when the view before the slot isn't a TextView, and also when
        // there is no view before it.
        return word instanceof TextView ? ((TextView) word).getText().toString() : "(none)";
    }

    /** The view that stands just before {@code value} in its box: its word. */
    private static View word(View value) {
        ViewGroup box = (ViewGroup) value.getParent();
        // For a first child the index is -1, and ViewGroup.getChildAt returns null for an
        // out-of-range index, so callers then get null.
        return box.getChildAt(box.indexOfChild(value) - 1);
    }

    /** The fields and grids of a screen that are not inside a list's rows. */
    private static List<View> fieldsOutsideRows(View view, List<View> found) {
        // Views inside an AdapterView are never visited, so list rows never add to found; the same
        // list gathers results through the whole recursion.
        if (view instanceof EditText || view.getId() == R.id.gridview) found.add(view);
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fieldsOutsideRows(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Types a freight rule's numbers into the editor's row. */
    private static void rule(AddLogisticsCost editor, int row, String first, String firstPrice, String last, String lastPrice) {
        // Steps.row brings the row on screen before its four fields are written.
        View r = Steps.row(editor.listView, row);
        ((EditText) r.findViewById(R.id.firstEditText)).setText(first);
        ((EditText) r.findViewById(R.id.shouzhongEditText)).setText(firstPrice);
        ((EditText) r.findViewById(R.id.lastEditText)).setText(last);
        ((EditText) r.findViewById(R.id.cizhongEditText)).setText(lastPrice);
    }

    /** A freight template's rules, row by row: first weight/first price/next weight/next price. */
    private static String rules(JsonObject template) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : JsonParser.parseString(Store.str(template, "freight_ext")).getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            // Worked numbers: a rule with first 1, first_price 10, last 1 and last_price 5 becomes
            // "1/10/1/5"; each rule after the first is preceded by one space.
            out.append(out.length() > 0 ? " " : "").append(String.join("/", Store.str(r, "first"), Store.str(r, "first_price"), Store.str(r, "last"), Store.str(r, "last_price")));
        }
        return out.toString();
    }

    /** The number of products the buyer's page of the product's shop lists under its first shop category (of that name). */
    private static int shopPage(JsonObject product, String category) {
        // The page is opened by the product's supply_id, its shop.
        StoreDetails page = start(StoreDetails.class, new Intent(app(), StoreDetails.class).putExtra("shopId", Store.str(product, "supply_id")));
        ListView groups = page.findViewById(R.id.shop_product_list);
        // the page shows its cached copy at once and the reply once its loading dialog closes
        Steps.until(() -> !ShadowDialog.getLatestDialog().isShowing() && groups.getAdapter() != null && groups.getAdapter().getCount() > 1, 10000);
        // Position 1 is read as the first category group, after whatever position 0 holds.
        View group = groups.getAdapter().getView(1, null, groups);
        assertEquals(category, ((TextView) group.findViewById(R.id.class_title)).getText().toString());
        // The group's grid adapter count is the number of products listed under it.
        return ((GridView) group.findViewById(R.id.gridview)).getAdapter().getCount();
    }

    /** Screens the refund list by an order's number (empty: all) on its screen page and waits for the list to show that many rows. */
    private static void screen(RetreatList list, String orderNo, int rows) {
        // Opens the filter page from the title's right text, sets the order number, hands the
        // result back, and then waits until both the loaded items and the laid-out rows number
        // rows.
        Steps.tap(list.titleBar.getRightTextView());
        Intent toScreen = shadowOf(list).peekNextStartedActivity();
        Screen screen = Steps.follow(list, Screen.class);
        screen.orderEditText.setText(orderNo);
        Steps.tap(screen.findViewById(R.id.okButton));
        back(list, toScreen, screen);
        Steps.until(() -> list.retreatItems.size() == rows && list.listView.getChildCount() == rows, 10000);
    }

    /** The refund screen's action button with that text. */
    private static View button(Auditing auditing, String text) {
        // The action buttons are added after the detail loads, so it waits for at least one.
        Steps.until(() -> auditing.buttonLayout.getChildCount() > 0, 10000);
        for (int i = 0; i < auditing.buttonLayout.getChildCount(); i++) {
            // Each child is read as a TextView and matched on its exact text; the first match is
            // returned.
            TextView b = (TextView) auditing.buttonLayout.getChildAt(i);
            if (text.equals(b.getText().toString())) return b;
        }
        throw new AssertionError("no button " + text);
    }

    /** Taps the refund screen's action and follows the screen it opens. */
    private static <T extends Activity> T act(Auditing auditing, int text, Class<T> screen) {
        Steps.tap(button(auditing, auditing.getString(text)));
        return Steps.follow(auditing, screen);
    }

    /** Waits for the action's screen to finish, hands its result back and waits for the refund screen to show the new state. */
    private static void done(Auditing auditing, Activity action, String state, JsonObject refund) {
        Steps.until(action::isFinishing, 10000);
        assertEquals(state, Store.str(refund, "refund_status_en"));
        // The action screen's own intent serves as the request, since the detail screen's launch
        // isn't kept.
        shadowOf(auditing).receiveResult(action.getIntent(), shadowOf(action).getResultCode(), shadowOf(action).getResultIntent());
        Steps.until(() -> auditing.auditingBean != null && state.equals(auditing.auditingBean.getRefund_status_en()), 10000);
    }

    /** The publish form, opened from the merchant centre, camera and storage granted. */
    private static Releases publishForm(BusinessActivity centre) {
        // The centre's publish entry opens the form.
        Steps.tap(centre.fabu);
        Releases form = Steps.follow(centre, Releases.class);
        // The form can be filled only once its config has loaded.
        Steps.until(() -> form.config != null, 10000);
        // Camera and storage are granted and storage reported mounted, so the image slots open
        // their source popup at once.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return form;
    }

    /** The merchant centre of an approved shop, with its columns shown. */
    private static BusinessActivity openCentre() {
        BusinessActivity centre = start(BusinessActivity.class, ActivityRouter.getIntent(app(), BusinessActivity.class.getName()));
        // The column grid's adapter is set only after the centre has loaded its columns.
        Steps.until(() -> centre.content_view.getAdapter() != null, 10000);
        return centre;
    }

    /** Taps the centre's column named by the string and follows the screen it opens. */
    private static <T extends Activity> T column(BusinessActivity centre, int name, Class<T> screen) {
        // Compares each column title with the string resource and taps the grid position of the
        // first match.
        for (int i = 0; i < centre.columnBeans.size(); i++) {
            if (centre.getString(name).equals(centre.columnBeans.get(i).getTitle())) {
                Steps.tap(centre.content_view, i);
                return Steps.follow(centre, screen);
            }
        }
        throw new AssertionError("no column " + centre.getString(name));
    }

    /** The list of the order screen's tab (0 all, 1 unpaid, 2 to ship, 3 shipped, 4 received). */
    private static ListView orderList(MerchantOrder orders, int tab) {
        // Each list fragment carries its tab in the "orderStatus" argument, and the first fragment
        // holding the requested tab is returned.
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MerchantOrderListFragment && f.getArguments().getInt("orderStatus") == tab) {
                return ((MerchantOrderListFragment) f).listView;
            }
        }
        throw new AssertionError("no tab " + tab);
    }


    /**
     * Looks up the users row whose mobile matches.
     */
    private static JsonObject user(String mobile) {
        return StandInApp.server.store().first("users", "mobile", mobile);
    }

    /** The account's session with the stand-in, for calls made as that user outside the app. */
    private static String token(String mobile) {
        // Joins users to tokens by user id and returns that session's guid.
        return Store.str(StandInApp.server.store().first("tokens", "user_id", Store.str(user(mobile), "id")), "guid");
    }

    /**
     * Pays on the PaymentOptions screen that {@code caller} opened, from the wallet: the platform tops the wallet up
     * (recharge channels stay unpaid here) and the user sets a pay password, then the screen pays with it.
     */
    private static void payFromWallet(Activity caller, String mobile, String balance) {
        // The balance is written directly rather than topped up through a recharge.
        user(mobile).getAsJsonObject("wallet").addProperty("money", balance);
        // Sets the pay password through the API, with both fields hashed.
        Accounts.post("user/password/editPwd", "device", token(mobile), "type", "pay",
                "newPwd", Md5Utils.encode(PAY_PASSWORD), "rePwd", Md5Utils.encode(PAY_PASSWORD));
        // Peeked first, so the payment screen's result can be handed back to caller at the end.
        Intent toPay = shadowOf(caller).peekNextStartedActivity();
        PaymentOptions pay = Steps.follow(caller, PaymentOptions.class);
        // Waits for the wallet options to be added before tapping pay.
        Steps.until(() -> ((LinearLayout) pay.findViewById(R.id.ll_wallet)).getChildCount() > 0, 10000);
        Steps.tap(pay.findViewById(R.id.pay));
        Accounts.typePayPassword(PAY_PASSWORD);
        Steps.until(pay::isFinishing, 10000);
        back(caller, toPay, pay);
    }

    /** The merchant's store, filed as the store form files it and approved by the platform's back office. */
    private static JsonObject openShop(String mobile) {
        // Files the shop with the store form's fields under the given user's session.
        Accounts.post("user/register/Enter", "device", token(mobile), "agreement", "1", "name", "山水茶庄", "industry_id", "2",
                "province", "北京市", "city", "北京市", "county", "朝阳区", "town", "建外街道", "address_detail", "建国路1号");
        // Looks the shop up by the name just filed.
        JsonObject shop = StandInApp.server.store().first("shops", "name", "山水茶庄");
        // Status 1 marks it as approved on the stored row.
        shop.addProperty("status", 1);
        return shop;
    }

    private static android.content.Context app() {
        // The Robolectric application serves as the context for intents, resources and the content
        // resolver.
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // With LooperMode PAUSED, posted main-thread work runs only when the looper idles; this
        // runs everything queued so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; idle
        // then runs whatever those steps posted.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    /** Hands what {@code done} finished with back to {@code caller}, as the system does for startActivityForResult. */
    private static void back(Activity caller, Intent request, Activity done) {
        // The screen must have called finish before its result is passed on.
        assertTrue(done.isFinishing());
        // Robolectric doesn't carry results between activities by itself, so the result code and
        // intent are handed over here.
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** Answers the activity {@code caller} just asked for (a system picker or another job's screen) with a result. */
    static Intent answer(Activity caller, int code, Intent data) {
        // Idles first so that the launch posted by the tap is queued.
        idle();
        // Taken rather than peeked, so a later peek sees the next launch.
        Intent request = shadowOf(caller).getNextStartedActivity();
        // Fails when the caller launched nothing.
        assertNotNull(request);
        shadowOf(caller).receiveResult(request, code, data);
        idle();
        return request;
    }

    static City city(String code, String name) {
        // A City holding only the code and name, the fields the area pickers' replies carry.
        City c = new City();
        c.setId(code);
        c.setName(name);
        return c;
    }

    /**
     * Counts pictures made so far, giving each new media row a distinct display name:
     * picture1.png, picture2.png, and so on.
     */
    private static int pictures;

    /** A picture in the device's media store: the row (a new one unless given) and its file. */
    private static Uri picture(Uri row) {
        ContentResolver media = app().getContentResolver();
        // A null row inserts a new media row; a given row, such as a crop's output, is reused.
        if (row == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "picture" + (++pictures) + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            row = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // The DATA column gives the file path behind the row; a 40 by 30 PNG is written there so
        // the row points at a real picture.
        try (Cursor c = media.query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            assertTrue(c.moveToFirst());
            File file = new File(c.getString(0));
            // The parent directory may not exist yet in the emulated storage.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (java.io.IOException e) {
            // An IO failure becomes a test failure.
            throw new AssertionError(e);
        }
        return row;
    }

    /** Taps an image slot, picks "from the album" in the popup and answers the gallery (and the crop screen, if asked) as the device would. */
    static void pickImage(Activity screen, Runnable tapSlot) {
        // Taps the slot, idles so the popup shows, then picks its second button, the album.
        tapSlot.run();
        idle();
        Steps.tap(shadowOf((Application) app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn2));
        // Answers the gallery launch with a freshly made picture's URI.
        answer(screen, Activity.RESULT_OK, new Intent().setData(picture(null)));
        Intent crop = shadowOf(screen).peekNextStartedActivity();
        // If the screen asks for a crop next, a picture is written into the row named by
        // EXTRA_OUTPUT, so that row holds an image when the empty OK result arrives.
        if (crop != null && "com.android.camera.action.CROP".equals(crop.getAction())) {
            picture((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            answer(screen, Activity.RESULT_OK, new Intent());
        }
    }

    /**
     * A product inserted without approval sits in the review tab. In edit mode it is ticked and
     * deleted, and the test waits for its products row to disappear.
     */
    @Test
    public void deleteAProductUnderReviewInEditMode() {
        Accounts.signIn(MERCHANT);
        openShop(MERCHANT);
        Accounts.post("supply/product/Insert", "device", token(MERCHANT), "product_name", "明前龙井", "spec_price", "[{\"sell_price\":\"68.00\",\"stock\":\"10\"}]");
        CommodityManagementActivity list = column(openCentre(), R.string.app_string_291, CommodityManagementActivity.class);
        // tabText3 selects the review tab, shown by secondTabFragment.
        Steps.tap(list.tabText3); // 待审核: the pager's page 1
        ListView pending = list.secondTabFragment.listView;
        Steps.until(() -> pending.getChildCount() == 1, 10000);
        Steps.tap(list.titleBar.getRightTextView()); // 编辑: the rows shown take a tick each
        // The tick boxes appear only once the rows rebind in edit mode.
        Steps.until(() -> pending.getChildAt(0).findViewById(R.id.selectCheckBox) != null, 10000);
        Steps.tap(pending.getChildAt(0).findViewById(R.id.selectCheckBox));
        Steps.tap(list.findViewById(R.id.deleteButton));
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The delete takes effect after the dialog is confirmed and the server replies.
        Steps.until(() -> StandInApp.server.store().first("products", "product_name", "明前龙井") == null, 10000);
    }

    /**
     * Seeds a two-value spec, has one value ticked with specs on, and then turns specs off and
     * submits, which trips the missing-price check. Turning specs on again, batch fill must then
     * copy the grid's price into the ticked value's row.
     */
    @Test
    public void batchFillAfterAFailedSingleItemCheckFillsTheSpecRows() {
        Accounts.signIn(MERCHANT);
        openShop(MERCHANT);
        // cid "4" is the category id that the first result of the tea search carries in
        // publishAProductAndListIt; the values are separated by a comma and a space.
        Accounts.post("supply/product/InsertSpecAndSpecValue", "device", token(MERCHANT), "spec_name", "颜色", "spec_value_data", "红色, 蓝色", "cid", "4");
        Releases form = publishForm(openCentre());
        Steps.tap(form.findViewById(R.id.leimu));
        Intent toCategory = shadowOf(form).peekNextStartedActivity();
        ProductCategory category = Steps.follow(form, ProductCategory.class);
        category.searchEdit.setText("茶");
        Steps.tap(category.findViewById(R.id.searchButton));
        Steps.until(() -> category.categoryList.getAdapter().getCount() > 0, 10000);
        Steps.tap(category.categoryList, 0);
        back(form, toCategory, category);
        Steps.tap(form.sellTypeTextView);
        Steps.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 0);
        Steps.tap(form.findViewById(R.id.guige));
        Specifications specs = Steps.follow(form, Specifications.class);
        // The seeded spec gives one row in the spec list, next to the three batch inputs.
        Steps.until(() -> specs.batchGridView.getChildCount() == 3 && specs.specListView.getChildCount() == 1, 10000);
        Steps.press(specs.formatSwitch); // specs on, 红色 ticked: a row of its own
        Steps.until(specs.formatSwitch::isOpen, 10000);
        Steps.tap((GridView) Steps.row(specs.specListView, 0).findViewById(R.id.content_view), 0);
        // With specs off the product is sent as one item with no retail price.
        Steps.press(specs.formatSwitch); // off: one item, sent without its 零售价
        Steps.until(() -> !specs.formatSwitch.isOpen(), 10000);
        Steps.tap(specs.findViewById(R.id.okButton));
        // The single-item submit lacks a retail price, so the check toasts.
        assertEquals("零售价未填写！", ShadowToast.getTextOfLatestToast());
        Steps.press(specs.formatSwitch); // on again: 批量填写 copies the grid's 零售价 into 红色's row
        Steps.until(specs.formatSwitch::isOpen, 10000);
        ((EditText) specs.batchGridView.getChildAt(0).findViewById(R.id.editEditText)).setText("45.00");
        Steps.tap(specs.findViewById(R.id.piliangButton));
        idle();
        GridView red = Steps.row(specs.editListView, 0).findViewById(R.id.gridview);
        // Row 0, the ticked value, now holds 45.00 in its first field.
        assertEquals("45.00", ((EditText) red.getChildAt(0).findViewById(R.id.editEditText)).getText().toString());
    }
}
