package com.calberel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.captcha.request.Md5Utils;

import backend.Store;

import com.google.gson.JsonObject;
import com.shop.app.merchants.merchants.ui.ApplicationStoreActivity;
import com.shop.app.merchants.merchants.ui.Classification;
import com.shop.app.merchants.merchants.ui.CommodityManagementActivity;
import com.shop.app.merchants.merchants.ui.IndustryActivity;
import com.shop.app.merchants.merchants.ui.LoanWallet;
import com.shop.app.merchants.merchants.ui.OperationReport;
import com.shop.app.merchants.merchants.ui.ProductCategory;
import com.shop.app.merchants.merchants.ui.RequestOffLineStoreActivity;
import com.shop.app.merchants.merchants.ui.Specifications;
import com.shop.app.merchants.merchants.ui.StoreSettings;
import com.shop.app.merchants.merchants.ui.home.BusinessActivity;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.ActivityRouter;
import common.app.mall.PaymentOptions;
import common.app.mall.RichEditorActivity;
import common.app.mall.db.City;
import common.app.my.AreaSelectActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The merchant jobs: apply for a store, publish and manage products, ship orders, handle refunds, verify ticket codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MerchantJobsTest {

    private static final String MERCHANT = "13900000001";
    private static final String BUYER = "13900000002";
    private static final String PAY_PASSWORD = "123456";

    @Test
    public void applyForAStoreAndPayTheEntryFee() {
        Accounts.signIn(MERCHANT);
        BusinessActivity centre = start(BusinessActivity.class, ActivityRouter.getIntent(app(), BusinessActivity.class.getName()));
        Steps.until(() -> centre.tips.getText().length() > 0, 10000);
        assertEquals(centre.getString(R.string.noopenbuss), centre.tips.getText().toString());

        centre.approve.performClick();
        idle();
        Intent toForm = shadowOf(centre).peekNextStartedActivity();
        assertTrue(toForm.getBooleanExtra("is_enter_pay", false));
        ApplicationStoreActivity form = Steps.follow(centre, ApplicationStoreActivity.class);
        Steps.until(() -> form.enterInfo != null, 10000);
        assertEquals("100.00", form.moneyTextView.getText().toString());

        form.shopNameEditText.setText("山水茶庄");
        form.findViewById(R.id.hangye).performClick();
        Intent toIndustry = shadowOf(form).peekNextStartedActivity();
        IndustryActivity industry = Steps.follow(form, IndustryActivity.class);
        Steps.until(() -> industry.listView.getAdapter() != null, 10000);
        click(industry.listView, 1);
        back(form, toIndustry, industry);
        assertEquals("生鲜果蔬", form.industryTextView.getText().toString());

        form.nameEditText.setText("张三");
        form.idCardEditText.setText("11010519491231002X");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View[] slots = {form.shopIcon, form.idCardImg, form.idCardBackImg, form.licenseImg};
        for (int i = 0; i < slots.length; i++) {
            int slot = i;
            pickImage(form, slots[i]);
            Steps.until(() -> !form.imagePaths.get(slot).isEmpty(), 10000);
        }

        AreaSelectActivity.SelectedArea area = new AreaSelectActivity.SelectedArea();
        area.province = city("110000", "北京市");
        area.city = city("110100", "北京市");
        area.district = city("110105", "朝阳区");
        form.findViewById(R.id.dizhi).performClick();
        answer(form, Activity.RESULT_OK, new Intent().putExtra("addressInfo", area));
        AreaSelectActivity.SelectedArea town = new AreaSelectActivity.SelectedArea();
        town.town = city("110105001", "建外街道");
        form.townTextView.performClick();
        answer(form, Activity.RESULT_OK, new Intent().putExtra("addressInfo", town));
        form.addressEditText.setText("建国路1号");
        form.agreeCheckBox.setChecked(true);

        form.approveButton.performClick();
        Steps.until(() -> shadowOf(form).peekNextStartedActivity() != null, 20000);
        JsonObject shop = StandInApp.server.store().first("shops", "name", "山水茶庄");
        assertEquals("0", Store.str(shop, "status"));
        assertEquals("2", Store.str(shop, "industry_id"));
        assertTrue(Store.str(shop, "img_card").startsWith(StandInApp.server.baseUrl()));
        Intent toPay = shadowOf(form).peekNextStartedActivity();
        assertEquals("enter", toPay.getStringExtra("orderType"));
        JsonObject fee = StandInApp.server.store().get("enterorders", toPay.getStringExtra("id"));
        payFromWallet(form, MERCHANT, "500.00");
        assertEquals("1", Store.str(fee, "status"));
        assertEquals("400.00", Store.str(user(MERCHANT).getAsJsonObject("wallet"), "money"));

        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        back(centre, toForm, form);
        Steps.until(() -> centre.getString(R.string.shenqingshenhe).equals(centre.tips.getText().toString()), 10000);
        assertEquals(View.GONE, centre.approve.getVisibility());

        shop.addProperty("status", 2);
        BusinessActivity refused = start(BusinessActivity.class, ActivityRouter.getIntent(app(), BusinessActivity.class.getName()));
        Steps.until(() -> refused.getString(R.string.shenhe_shibai).equals(refused.tips.getText().toString()), 10000);
        refused.offlineLayout.performClick();
        RequestOffLineStoreActivity offline = Steps.follow(refused, RequestOffLineStoreActivity.class);
        Steps.until(() -> offline.shopNameEditText.getText().length() > 0, 10000);
        assertEquals("山水茶庄", offline.shopNameEditText.getText().toString());
        assertEquals("生鲜果蔬", offline.industryTextView.getText().toString());
    }

    @Test
    public void publishAProductAndListIt() {
        Accounts.signIn(MERCHANT);
        openShop(MERCHANT);
        BusinessActivity centre = start(BusinessActivity.class, ActivityRouter.getIntent(app(), BusinessActivity.class.getName()));
        Steps.until(() -> centre.content_view.getAdapter() != null, 10000);

        centre.fabu.performClick();
        Releases form = Steps.follow(centre, Releases.class);
        Steps.until(() -> form.config != null, 10000);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        form.imageGridView.performItemClick(null, 0, 0);
        idle();
        shadowOf((Application) app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn2).performClick();
        answer(form, Activity.RESULT_OK, new Intent().setData(picture(null)));
        form.nameEditText.setText("明前龙井 500g");

        form.findViewById(R.id.leimu).performClick();
        Intent toCategory = shadowOf(form).peekNextStartedActivity();
        ProductCategory category = Steps.follow(form, ProductCategory.class);
        category.searchEdit.setText("茶");
        category.findViewById(R.id.searchButton).performClick();
        Steps.until(() -> category.categoryList.getAdapter().getCount() > 0, 10000);
        click(category.categoryList, 0);
        back(form, toCategory, category);
        assertEquals("4", form.categoryId);
        assertEquals(form.getString(R.string.app_string_334), form.categoryTextView.getText().toString());

        form.sellTypeTextView.performClick();
        click((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 0);
        form.findViewById(R.id.guige).performClick();
        Intent toSpecs = shadowOf(form).peekNextStartedActivity();
        Specifications specs = Steps.follow(form, Specifications.class);
        Steps.until(() -> specs.fieldBeans != null && specs.batchGridView.getChildCount() == 3, 10000);
        String[] values = {"98.00", "", "20"};
        for (int i = 0; i < values.length; i++) {
            ((EditText) specs.batchGridView.getChildAt(i).findViewById(R.id.editEditText)).setText(values[i]);
        }
        specs.findViewById(R.id.okButton).performClick();
        back(form, toSpecs, specs);
        assertEquals(form.getString(R.string.app_string_335), form.specTextView.getText().toString());

        form.findViewById(R.id.dianneifenlei).performClick();
        Intent toShopCategory = shadowOf(form).peekNextStartedActivity();
        Classification shopCategory = Steps.follow(form, Classification.class);
        Steps.until(() -> shopCategory.list.size() == 0 && shopCategory.noData.getVisibility() == View.VISIBLE, 10000);
        shopCategory.findViewById(R.id.add).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.input_text)).setText("绿茶");
        name.findViewById(R.id.yes).performClick();
        Steps.until(() -> shopCategory.list.size() == 1, 10000);
        ListView shopCategories = shopCategory.listView;
        shopCategories.getAdapter().getView(0, null, shopCategories).findViewById(R.id.titleTextView).performClick();
        back(form, toShopCategory, shopCategory);
        assertEquals("绿茶", form.shopCategoryTextView.getText().toString());

        form.findViewById(R.id.shangpinmiaoshu).performClick();
        Intent toDesc = shadowOf(form).peekNextStartedActivity();
        RichEditorActivity desc = Steps.follow(form, RichEditorActivity.class);
        desc.editor.setText("新茶上市");
        desc.titleBar.getRightTextView().performClick();
        back(form, toDesc, desc);

        form.findViewById(R.id.okButton).performClick();
        Steps.until(form::isFinishing, 20000);
        JsonObject product = StandInApp.server.store().first("products", "product_name", "明前龙井 500g");
        assertEquals("98.00", Store.str(product, "sell_price"));
        assertEquals("20", Store.str(product, "stock"));
        assertEquals(form.categorySupplyId, Store.str(product, "category_supply_id"));

        product.addProperty("status", 1);
        column(centre, "shangpinguanli");
        CommodityManagementActivity list = Steps.follow(centre, CommodityManagementActivity.class);
        Steps.until(() -> list.tabText1.getText().toString().endsWith("(1)"), 10000);
        assertEquals("出售中(1)", list.tabText1.getText().toString());
        assertEquals("已下架(0)", list.tabText2.getText().toString());
        ListView onSale = list.firstTabFragment.getView().findViewById(R.id.list_view);
        View row = onSale.getAdapter().getView(0, null, onSale);
        assertEquals("库存：20", ((TextView) row.findViewById(R.id.kucunTextView)).getText().toString());
        assertEquals("¥98.00", ((TextView) row.findViewById(R.id.moneyTextView)).getText().toString());

        row.findViewById(R.id.bianjiLinearLayout).performClick();
        Intent toEdit = shadowOf(list).peekNextStartedActivity();
        Releases edit = Steps.follow(list, Releases.class);
        Steps.until(() -> !edit.specPrice.isEmpty() && !edit.sellType.isEmpty(), 10000);
        edit.nameEditText.setText("明前龙井 250g");
        edit.findViewById(R.id.okButton).performClick();
        Steps.until(edit::isFinishing, 20000);
        assertEquals("明前龙井 250g", Store.str(product, "product_name"));
        assertEquals("20", Store.str(product, "stock"));
        shadowOf(list).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Steps.until(() -> "明前龙井 250g".equals(((TextView) onSale.getAdapter().getView(0, null, onSale).findViewById(R.id.nameTextView)).getText().toString()), 10000);

        list.titleBar.getRightTextView().performClick();
        ((CheckBox) onSale.getAdapter().getView(0, null, onSale).findViewById(R.id.selectCheckBox)).setChecked(true);
        list.offShelfButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Steps.until(() -> "已下架(1)".equals(list.tabText2.getText().toString()), 10000);
        assertEquals("出售中(0)", list.tabText1.getText().toString());
        assertEquals("0", Store.str(product, "is_show"));
    }

    @Test
    public void setUpTheStoreAndReadItsFigures() {
        Accounts.signIn(MERCHANT);
        openShop(MERCHANT);
        BusinessActivity centre = start(BusinessActivity.class, ActivityRouter.getIntent(app(), BusinessActivity.class.getName()));
        Steps.until(() -> centre.content_view.getAdapter() != null, 10000);

        column(centre, "shangjiashezhi");
        StoreSettings settings = Steps.follow(centre, StoreSettings.class);
        Steps.until(() -> settings.nameInput.getText().length() > 0, 10000);
        assertEquals("山水茶庄", settings.nameInput.getText().toString());
        assertEquals("生鲜果蔬", settings.industryView.getText().toString());
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pickImage(settings, settings.headView);
        settings.gridView.performItemClick(null, 0, 0);
        idle();
        shadowOf((Application) app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn2).performClick();
        answer(settings, Activity.RESULT_OK, new Intent().setData(picture(null)));
        settings.introInput.setText("明前新茶，产地直供");
        settings.phoneInput.setText("010-85000000");
        settings.mapView.performClick();
        answer(settings, Activity.RESULT_OK, new Intent().putExtra("latitude", 39.9087).putExtra("longitude", 116.4605).putExtra("address", "建国路1号"));
        settings.titleBar.getRightTextView().performClick();
        Steps.until(settings::isFinishing, 20000);
        JsonObject shop = StandInApp.server.store().first("shops", "user_id", Store.str(user(MERCHANT), "id"));
        assertEquals("明前新茶，产地直供", Store.str(shop, "desc"));
        assertEquals("010-85000000", Store.str(shop, "tel"));
        assertEquals("116.4605", Store.str(shop, "longitude"));
        assertTrue(Store.str(shop, "logo").startsWith(StandInApp.server.baseUrl()));
        assertTrue(Store.str(shop, "banner_wap").startsWith(StandInApp.server.baseUrl()));
        assertEquals("", Store.str(shop, "backgroud"));

        column(centre, "yunyingbaobiao");
        OperationReport report = Steps.follow(centre, OperationReport.class);
        Steps.until(() -> report.columns.size() == 7, 10000);
        assertEquals("山水茶庄", report.nameText.getText().toString());
        assertEquals("0", report.orderText.getText().toString());
        assertEquals(7, report.pageViews.size());

        column(centre, "huokuanqianbao");
        LoanWallet wallet = Steps.follow(centre, LoanWallet.class);
        TextView total = wallet.findViewById(R.id.totalmoneyTextView);
        Steps.until(() -> total.getText().length() > 0, 10000);
        assertEquals("0.00", total.getText().toString());
    }

    // ---- helpers ----

    private static JsonObject user(String mobile) {
        return StandInApp.server.store().first("users", "mobile", mobile);
    }

    /** The account's session with the stand-in, for calls made as that user outside the app. */
    private static String token(String mobile) {
        return Store.str(StandInApp.server.store().first("tokens", "user_id", Store.str(user(mobile), "id")), "guid");
    }

    /**
     * Pays on the PaymentOptions screen that {@code caller} opened, from the wallet: the platform tops the wallet up
     * (recharge channels stay unpaid here) and the user sets a pay password, then the screen pays with it.
     */
    private static void payFromWallet(Activity caller, String mobile, String balance) {
        user(mobile).getAsJsonObject("wallet").addProperty("money", balance);
        Accounts.post("user/password/editPwd", "device", token(mobile), "type", "pay",
                "newPwd", Md5Utils.encode(PAY_PASSWORD), "rePwd", Md5Utils.encode(PAY_PASSWORD));
        Intent toPay = shadowOf(caller).peekNextStartedActivity();
        PaymentOptions pay = Steps.follow(caller, PaymentOptions.class);
        Steps.until(() -> ((LinearLayout) pay.findViewById(R.id.ll_wallet)).getChildCount() > 0, 10000);
        pay.findViewById(R.id.pay).performClick();
        Accounts.typePayPassword(PAY_PASSWORD);
        Steps.until(pay::isFinishing, 10000);
        back(caller, toPay, pay);
    }

    /** The merchant's store, filed as the store form files it and approved by the platform's back office. */
    private static JsonObject openShop(String mobile) {
        Accounts.post("user/register/Enter", "device", token(mobile), "agreement", "1", "name", "山水茶庄", "industry_id", "2",
                "province", "北京市", "city", "北京市", "county", "朝阳区", "town", "建外街道", "address_detail", "建国路1号");
        JsonObject shop = StandInApp.server.store().first("shops", "name", "山水茶庄");
        shop.addProperty("status", 1);
        return shop;
    }

    /** Taps the merchant centre's column with that id. */
    private static void column(BusinessActivity centre, String id) {
        for (int i = 0; i < centre.columnBeans.size(); i++) {
            if (id.equals(centre.columnBeans.get(i).getId())) centre.content_view.performItemClick(null, i, i);
        }
        idle();
    }

    private static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Hands what {@code done} finished with back to {@code caller}, as the system does for startActivityForResult. */
    private static void back(Activity caller, Intent request, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** Answers the activity {@code caller} just asked for (a system picker or another job's screen) with a result. */
    private static Intent answer(Activity caller, int code, Intent data) {
        idle();
        Intent request = shadowOf(caller).getNextStartedActivity();
        assertNotNull(request);
        shadowOf(caller).receiveResult(request, code, data);
        idle();
        return request;
    }

    private static City city(String code, String name) {
        City c = new City();
        c.setId(code);
        c.setName(name);
        return c;
    }

    private static int pictures;

    /** A picture in the device's media store: the row (a new one unless given) and its file. */
    private static Uri picture(Uri row) {
        ContentResolver media = app().getContentResolver();
        if (row == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "picture" + (++pictures) + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            row = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        try (Cursor c = media.query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            assertTrue(c.moveToFirst());
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return row;
    }

    /** Taps an image slot, picks "from the album" in the popup and answers the gallery (and the crop screen, if asked) as the device would. */
    private static void pickImage(Activity screen, View slot) {
        slot.performClick();
        idle();
        shadowOf((Application) app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn2).performClick();
        answer(screen, Activity.RESULT_OK, new Intent().setData(picture(null)));
        Intent crop = shadowOf(screen).peekNextStartedActivity();
        if (crop != null && "com.android.camera.action.CROP".equals(crop.getAction())) {
            picture((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            answer(screen, Activity.RESULT_OK, new Intent());
        }
    }
}
