/*
 * Drives the shop app's screens end to end under Robolectric, against the local server
 * StandInApp.server, whose in-memory store both seeds the data and is read back to check what each
 * tap changed. Each test signs a buyer in and sets up state, either through the server's HTTP
 * paths (asUser posts with the user's latest session guid) or by editing store rows directly. It
 * then builds activities, taps views through Steps and polls with Steps.until until the screen or
 * the store catches up. A screen that another screen starts is either taken with Steps.follow or
 * built from its captured intent, and its result is fed back with receiveResult. The helpers at
 * the foot build the fixtures (addresses, a coupon, unpaid, shipped and evaluated orders) and
 * decode the product's QR image.
 */
package com.calberel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;

import app.captcha.request.Md5Utils;
import app.mall.address.adapter.ShoppingCartAdapter;

import backend.Store;

import com.app.base.activity.MainActivity;
import com.app.base.fragment.me.NewMeFragment;
import com.cyrevel.payresult.PayJdResultActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.shop.app.invoice.EnterInvoiceActivity;
import com.shop.app.invoice.InvoiceDetilActivity;
import com.shop.app.mall.ChoiceAddress;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.ProductQRCodeActivity;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.mall.dialog.YouHuiQuanDialog;
import com.shop.app.mall.fragment.CommodityDetailsFragment;
import com.shop.app.mall.since.Since;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;
import com.shop.app.my.Evaluate;
import com.shop.app.my.Logistics;
import com.shop.app.my.OrderDetailActivity;
import com.shop.app.my.Orders;
import com.shop.app.my.reevaluate.ReEvaluationActivity;

import common.app.ActivityRouter;
import common.app.mall.PaymentOptions;
import common.app.my.Photo;
import common.app.my.localalbum.LocalAlbum;
import common.app.my.localalbum.LocalAlbumDetail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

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

/** The shopping jobs: view a product and add it to the cart, the cart, place an order, pay for it, track it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShoppingJobsTest {

    /**
     * Goes from the main screen's featured product to its page and checks that the page shows only
     * what a plain, non-wholesale, voucher-free product needs. It then opens the reviews tab and
     * the product's QR code, adds two of the product to the cart through the spec pop-up, and
     * finishes with go-top and back.
     */
    @Test
    public void viewProductAndAddToCart() {
        Accounts.signIn("13900000001");
        MainActivity main = mainScreen();
        TextView featured = main.findViewById(R.id.tv_name);
        // The featured row is bound from a server reply, so the test waits for a non-empty name
        // before tapping; the same text is compared on the detail page below.
        Steps.until(() -> featured.getText().length() > 0, 10000);
        Steps.tap(main.findViewById(R.id.rl_product));
        CommodityDetails details = Steps.follow(main, CommodityDetails.class);
        // productInfo and commodityFragment are read right after, so the page must first have set
        // fragmentCallback, which marks it as loaded.
        Steps.until(() -> details.fragmentCallback != null, 10000);
        // The featured name equals the loaded product's name only if the tap carried the right
        // product to the page.
        assertEquals(featured.getText().toString(), details.productInfo.getProduct_name());
        assertFalse("wholesale price tiers shown", details.commodityFragment.caigouTitlelin.isShown()); // not a wholesale product
        assertFalse("shopping voucher shown", details.commodityFragment.gouwuquanlin.isShown()); // the product gives none (coupon 0)
        CommodityDetailsFragment page = details.commodityFragment; // pictures, name, price beside its struck price, 已售, 库存, 选择规格, 评价, the shop; the bar under the page
        assertFalse("a promotion box shown", page.xuanfukuang.isShown() || page.miaoShaTimeDown.isShown() || page.guize.isShown() || page.productJifen.isShown() || page.productZuanshi.isShown()); // a plain product
        assertFalse("a video player shown", page.videoPlay.isShown()); // the product has no video
        // The parent of businessAddress holds the 发货地 label as child 0, so its words read the
        // label and then the place.
        ViewGroup from = (ViewGroup) page.businessAddress.getParent(); // 发货地 beside its place
        assertEquals("发货地 " + page.businessAddress.getText(), Steps.words(from));
        Steps.beside(from.getChildAt(0), page.businessAddress);
        // Steps.above takes the views in their top-to-bottom order, so one call checks the whole
        // column from the pictures down to the recommendations.
        Steps.above(page.viewPager, page.productName, page.productPrice, page.productLook, page.productStock, page.xuanzeguige, page.pingjia, page.businessName, page.busineeProductCount, page.zgtuijian);
        Steps.beside(page.productPrice, page.huaxian);
        Steps.above(details.findViewById(R.id.content), details.findViewById(R.id.business_detail_parent));

        // The 评价 tap moves the page to tab 2; the back press that follows returns to tab 0 instead
        // of finishing the activity, and the page is finished later only through its own back
        // arrow.
        Steps.tap(details.findViewById(R.id.pingjia));
        idle();
        assertEquals(2, details.currentTab);
        details.onBackPressed();
        idle();
        assertEquals(0, details.currentTab);
        Steps.tap(details.commodityFragment.column); // 更多: the way to the product's 二维码
        // The QR button sits in the 更多 panel, so the column tap before it has to open that panel
        // first.
        Steps.tap(details.commodityFragment.columnHelper.qrCodeButton);
        ImageView code = Steps.follow(details, ProductQRCodeActivity.class).findViewById(R.id.qrcode);
        // qrText returns null until the image holds a decodable bitmap, so the wait lasts until
        // the picture has loaded and reads as a QR code.
        Steps.until(() -> qrText(code) != null, 10000); // the stand-in's picture, as Glide loads it
        // The code encodes the server's base URL plus wap/#/product/detail/ and the page's
        // productId; for example, productId 7 would give baseUrl + "wap/#/product/detail/7".
        assertEquals(StandInApp.server.baseUrl() + "wap/#/product/detail/" + details.productId, qrText(code));

        // The tap on business_detail_share opens singleSpecDialog's pop-up, which the next lines
        // lay out and use.
        Steps.tap(details.findViewById(R.id.business_detail_share));
        idle();
        View spec = details.commodityFragment.singleSpecDialog.popupView;
        assertTrue(details.commodityFragment.singleSpecDialog.popupWindow.isShowing());
        Steps.above(spec.findViewById(R.id.top), spec.findViewById(R.id.number), spec.findViewById(R.id.addgouwuche)); // the header, − number +, then the buttons
        Steps.beside(spec.findViewById(R.id.jian), spec.findViewById(R.id.number));
        Steps.beside(spec.findViewById(R.id.number), spec.findViewById(R.id.jia));
        // One tap on jia raises the count once; the stored num of "2" below shows that the pop-up
        // started at 1.
        Steps.tap(spec.findViewById(R.id.jia));
        Steps.tap(spec.findViewById(R.id.addgouwuche));
        // The cart row is written by the server when the add request arrives, so the test polls
        // the store rather than the screen.
        Steps.until(() -> !store().find("cart", "user_id", userId()).isEmpty(), 10000);
        JsonObject line = store().find("cart", "user_id", userId()).get(0);
        assertEquals(details.productInfo.getProduct_ext_id(), Store.str(line, "product_ext_id"));
        assertEquals("2", Store.str(line, "num"));
        // The loop passes the scroll view 21 positions, 0, 200, … 4000, the way a drag would,
        // rather than making one jump.
        for (int y = 0; y <= 4000; y += 200) details.commodityFragment.scrollview.scrollTo(0, y); // dragged down the page, where its go-top shows
        // The go-top button may still be waiting for layout after the scrolls; its visible rect is
        // only meaningful once no layout is pending.
        Steps.until(() -> !details.commodityFragment.gotop.isLayoutRequested(), 10000);
        assertTrue("go-top in sight", details.commodityFragment.gotop.getGlobalVisibleRect(new Rect())); // floating over the page
        Steps.tap(details.commodityFragment.gotop);
        assertEquals(0, details.commodityFragment.scrollview.getScrollY());
        Steps.tap(details.commodityFragment.back);
        assertTrue(details.isFinishing());
    }

    /**
     * Fills the cart with three lines from two shops, then raises a count, deletes a line, moves
     * the lines into favourites in the edit state, and settles. On the order form it then picks
     * the tea shop's own pick-up point.
     */
    @Test
    public void shoppingCartChangesDeletesAndSettles() {
        Accounts.signIn("13900000002");
        addAddress("张三", "13900000002", "1");
        asUser("buyer/cart/Add", "ext_id", "101", "num", "1");
        asUser("buyer/cart/Add", "ext_id", "104", "num", "1");
        asUser("buyer/cart/Add", "ext_id", "105", "num", "1");
        MainActivity main = mainScreen();
        // Tab 3 of tl_main is the one that shows ShoppingCartFragment; idle runs the posted
        // fragment transaction so the fragment can be found.
        Steps.tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(3).view);
        idle();
        ShoppingCartFragment cart = fragment(main, ShoppingCartFragment.class);
        // The shop rows are what allitem counts: 101 sits alone in the first shop, and 104 and 105
        // share the second, as the delete below shows.
        Steps.until(() -> cart.allitem.size() == 2, 10000);

        View first = Steps.row(cart.myListView, 0);
        View line = Steps.row((ListView) first.findViewById(R.id.itemlistview), 0); // picture, name, prices, − number +, delete
        // The first shop's row keeps its ViewHolder as its tag, which gives direct access to the
        // tick, the shop name and the inner product list.
        ShoppingCartAdapter.ViewHolder shop = (ShoppingCartAdapter.ViewHolder) first.getTag(); // the shop's tick and name head its goods
        Steps.beside(shop.checkBox, shop.supplierName);
        Steps.above(shop.supplierName, shop.productList);
        Steps.above(line.findViewById(R.id.img), line.findViewById(R.id.title), line.findViewById(R.id.money), line.findViewById(R.id.number), line.findViewById(R.id.shoping_car_del));
        Steps.beside(line.findViewById(R.id.jian), line.findViewById(R.id.number));
        Steps.beside(line.findViewById(R.id.number), line.findViewById(R.id.jia));
        Steps.tap(first.findViewById(R.id.jia));
        Steps.until(() -> "2".equals(Store.str(cartLine("101"), "num")), 10000);
        // The row is looked up again on each poll because the list may rebind or replace its views
        // after the reply.
        Steps.until(() -> "2".equals(((TextView) Steps.row(cart.myListView, 0).findViewById(R.id.number)).getText().toString()), 10000);

        Steps.tap(Steps.row(cart.myListView, 1).findViewById(R.id.shoping_car_del));
        // Both conditions are needed: the store row gone shows that the server deleted 104, and a
        // second shop left with one line shows that the reply was applied to allitem.
        Steps.until(() -> cartLine("104") == null && cart.allitem.get(1).getDelivery_list().get(0).getProduct_list().size() == 1, 10000); // the answer handled: the line off its shop's list
        // In the edit state the right title text reads 完成; ticking all and then colection,
        // confirmed with yes, sends the ticked lines to favourites.
        Steps.tap(cart.titleBarView.rightButton); // into the edit state: the line into the collection, and out again
        assertEquals("完成", cart.titleBarView.rightTextView.getText().toString());
        Steps.tap(cart.allCheck);
        Steps.tap(cart.getView().findViewById(R.id.colection));
        Steps.tap(Steps.dialogHolding(R.id.yes).findViewById(R.id.yes));
        String product = Store.str(store().first("products", "product_ext_id", "101"), "id");
        // The first favourites row of this user must carry the product id of ext 101, which is
        // looked up through the products table rather than written into the test.
        Steps.until(() -> product.equals(Store.str(store().first("favorites", "user_id", userId()), "favId")), 10000);
        // Tapping 完成 leaves the edit state, so the bottom button goes back to settling instead of
        // collecting.
        Steps.tap(cart.titleBarView.rightTextView);

        Steps.tap(cart.allCheck);
        Steps.tap(cart.settlementButton);
        idle();
        // peekNextStartedActivity leaves the intent queued, so Steps.follow on the line below can
        // still take it.
        Intent settle = shadowOf(main).peekNextStartedActivity();
        assertEquals(ConfirmOrderNewActivity.class.getName(), settle.getComponent().getClassName());
        // The ids and counts are comma-joined in the same order: 101 with 2, and 105 with 1.
        assertEquals("101,105", settle.getStringExtra("ext_ids"));
        assertEquals("2,1", settle.getStringExtra("nums"));
        ConfirmOrderNewActivity confirm = Steps.follow(main, ConfirmOrderNewActivity.class); // two shops: the tea shop's 配送方式 offers its own pick-up point
        // The form is ready once the default address's name is shown and the list holds more than
        // three rows, the two shop rows among them.
        Steps.until(() -> "张三".equals(confirm.nameText.getText().toString()) && confirm.listView.getCount() > 3, 10000);
        View teaShop = Steps.row(confirm.listView, 1), teaWay = (View) teaShop.findViewById(R.id.peisongfangshi).getParent();
        // Scrolling by the row's top plus the way row's top inside it puts 配送方式 at the list's top,
        // so the row stays laid out and can be tapped.
        confirm.listView.scrollListBy(teaShop.getTop() + teaWay.getTop()); // scrolled until the tea shop's 配送方式 stands at the top, the other shop's row under it
        Steps.until(() -> confirm.listView.getLastVisiblePosition() >= 2, 10000);
        Steps.tap(teaShop.findViewById(R.id.peisongfangshi));
        // The dialog's content view holds one ViewGroup of choices; child 0 is 快递 and child 1 is
        // 自提点自提.
        ViewGroup ways = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("快递 自提点自提", Steps.words(ways));
        Steps.tap(ways.getChildAt(1));
        Intent askPoint = shadowOf(confirm).getNextStartedActivity();
        // The pick-up request carries the tea shop's id in suid, so only that shop's points are
        // listed.
        assertEquals("9001", askPoint.getStringExtra("suid"));
        Since since = Robolectric.buildActivity(Since.class, askPoint).setup().get();
        Steps.until(() -> since.list.size() == 1, 10000);
        Steps.tap(since.listView, 0);
        // Handing Since's result back to the form runs the form's result handling, which fills the
        // tea shop's zitiLinearLayout.
        shadowOf(confirm).receiveResult(askPoint, Activity.RESULT_OK, shadowOf(since).getResultIntent());
        String point = Steps.words((ViewGroup) Steps.row(confirm.listView, 1).findViewById(R.id.zitiLinearLayout));
        assertTrue("the tea shop's pick-up point reads " + point, point.startsWith("自提点 望京自提点"));
    }

    /**
     * Buys product 4 at once, switches to a second, non-default address, changes the count through
     * +/- and adds a note. It then submits and checks the order that the server stored.
     */
    @Test
    public void placeOrderFromBuyNow() {
        Accounts.signIn("13900000003");
        addAddress("张三", "13900000003", "1");
        String other = addAddress("李四", "13900000033", "0");
        // buyNow returns once the form shows the default address's addressee, so the 默认 badge
        // checks below apply to that address.
        ConfirmOrderNewActivity confirm = buyNow("4", "张三");
        assertTrue(confirm.defaultAddressLayout.isShown());
        assertEquals("默认", Steps.words(confirm.defaultAddressLayout));
        Steps.beside(confirm.nameText, confirm.phoneText); // name and phone, then 默认 beside the address, then 选择收货地址
        Steps.above(confirm.nameAndPhoneLayout, confirm.defaultAddressLayout, confirm.findViewById(R.id.dizhionclick));
        Steps.beside(confirm.defaultAddressLayout, confirm.addressText);

        Steps.tap(confirm.findViewById(R.id.dizhionclick));
        Intent choose = shadowOf(confirm).getNextStartedActivity();
        ChoiceAddress choice = Robolectric.buildActivity(ChoiceAddress.class, choose).setup().get();
        Steps.until(() -> choice.addresses.size() == 2, 10000);
        // The address list's order is not fixed by the test, so the row of the non-default address
        // is chosen by comparing ids: 0 if it comes first, otherwise 1.
        int at = choice.addresses.get(0).getId().equals(other) ? 0 : 1;
        View address = Steps.row(choice.addressList, at); // name and mobile, then the area
        Steps.beside(address.findViewById(R.id.name), address.findViewById(R.id.mobile));
        Steps.above(address.findViewById(R.id.name), address.findViewById(R.id.area));
        Steps.tap(choice.addressList, at);
        // The form's result handling takes the chosen address, and the wait below sees its name
        // replace the default one.
        shadowOf(confirm).receiveResult(choose, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        Steps.until(() -> "李四".equals(confirm.nameText.getText().toString()), 10000);
        // Starting from 1, the taps go +→2, +→3, −→2; each waits for the sum to show the new count
        // before the next tap, because each re-pricing is a server round trip.
        for (String step : new String[] {"+2", "+3", "-2"}) { // the line's +/-, each re-pricing the form
            Steps.tap(orderLine(confirm).findViewById(step.startsWith("+") ? R.id.jia : R.id.jian));
            // step.substring(1) drops the sign, so "+3" waits for "3".
            Steps.until(() -> step.substring(1).equals(((TextView) orderLine(confirm).findViewById(R.id.sum)).getText().toString()), 10000);
        }
        View line = orderLine(confirm); // − count + in one row
        Steps.beside(line.findViewById(R.id.jian), line.findViewById(R.id.sum));
        Steps.beside(line.findViewById(R.id.sum), line.findViewById(R.id.jia));
        View shop = Steps.row(confirm.listView, 1); // the shop's name, its lines, 共N件, then its amount
        Steps.above(shop.findViewById(R.id.shangjia), shop.findViewById(R.id.listview), shop.findViewById(R.id.total_num), shop.findViewById(R.id.hejijine));
        TextView way = shop.findViewById(R.id.peisongfangshi); // 配送方式 beside the shop's way
        assertEquals("配送方式 快递", Steps.words((ViewGroup) way.getParent()));
        Steps.beside(((ViewGroup) way.getParent()).getChildAt(0), way);
        Steps.beside(confirm.xiaoshuText, confirm.findViewById(R.id.go)); // 合计 ¥ amount beside 提交订单
        EditText note = shop.findViewById(R.id.liuyan); // the note to the shop
        // The hint is appended to the parent's words, because an empty EditText shows its hint
        // without holding it as text.
        assertEquals("留言 选填", Steps.words((ViewGroup) note.getParent()) + " " + note.getHint());
        Steps.tap(note);
        note.setText("工作日送达");

        assertEquals("提交订单", ((TextView) confirm.findViewById(R.id.go)).getText().toString());
        Steps.tap(confirm.findViewById(R.id.go));
        // Submitting waits for the order's creation, after which PaymentOptions is started with
        // the new order id under idKey.
        Steps.until(() -> shadowOf(confirm).peekNextStartedActivity() != null, 10000);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PaymentOptions.class.getName(), pay.getComponent().getClassName());
        JsonObject order = store().get("orders", pay.getStringExtra(PaymentOptions.idKey));
        assertEquals("waitPay", Store.str(order, "state"));
        assertEquals(other, Store.str(order, "address_id"));
        // Two items at 159.00 each give 318.00.
        assertEquals("318.00", Store.str(order, "pay_total")); // two at the flash sale's price
        assertEquals("工作日送达", Store.str(order, "desc"));
        // The address is stored joined without separators: province 北京市, city 北京市, county 朝阳区,
        // town 望京街道 and street 建国路1号 from addAddress.
        assertEquals("北京市北京市朝阳区望京街道建国路1号", Store.str(order, "rec_address"));
    }

    /**
     * Buys product 2 at its group price with a 满50减20 coupon, a personal invoice and a pick-up
     * point. It checks the amount shown, the amount passed to payment, and the stored order,
     * invoice and pick-up fields.
     */
    @Test
    public void orderFormTakesCouponInvoiceAndPickUpPoint() {
        Accounts.signIn("13900000007");
        addAddress("张三", "13900000007", "1");
        JsonObject coupon = giveCoupon();
        ConfirmOrderNewActivity confirm = buyNow("2", "张三"); // through 发起拼团, at the group price 68.00
        // The coupon row appears only after the form has loaded the coupons that the buyer can use
        // here.
        Steps.until(() -> confirm.quanLayout.getVisibility() == View.VISIBLE, 10000);

        // Fetching the last row makes the list lay out its foot, where quanLayout and
        // invoiceLayout sit.
        Steps.row(confirm.listView, confirm.listView.getCount() - 1); // the form's foot: coupon and invoice
        Steps.tap(confirm.quanLayout);
        idle();
        // YouHuiQuanDialog is a fragment dialog added under the tag "quan", so it is found through
        // the fragment manager.
        YouHuiQuanDialog quans = (YouHuiQuanDialog) confirm.getSupportFragmentManager().findFragmentByTag("quan");
        assertEquals("选择优惠券", quans.tvTitle.getText().toString());
        Steps.above(quans.tvTitle, quans.listView, quans.getDialog().findViewById(R.id.btWanCheng)); // 完成 after the list, each tick beside its coupon
        View quan = Steps.row(quans.listView, 1);
        Steps.beside(quan.findViewById(R.id.cbCheck), quan.findViewById(R.id.tvName));
        Steps.tap(quan.findViewById(R.id.cbCheck));
        Steps.tap(quans.getDialog().findViewById(R.id.btWanCheng));
        idle();
        // 68.00 less the 20.00 off, which the 50.00 threshold allows, leaves 48 on the form.
        assertEquals("48", confirm.allTotalMoneyText.getText().toString());

        assertEquals(View.VISIBLE, confirm.invoiceLayout.getVisibility());
        Steps.tap(confirm.invoiceLayout);
        // Row 1 of the invoice dialog's list starts EnterInvoiceActivity; the result code 4 handed
        // back below is the one the form is given here.
        Steps.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 1);
        Intent askInvoice = shadowOf(confirm).getNextStartedActivity();
        EnterInvoiceActivity invoice = Robolectric.buildActivity(EnterInvoiceActivity.class, askInvoice).setup().get();
        Steps.tap(invoice.radio_gr);
        // Choosing the personal type (radio_gr) must hide the company-only fields: tax number,
        // bank and phone.
        assertFalse("company fields shown", invoice.edit_sh.isShown() || invoice.edit_kh.isShown() || invoice.edit_dh.isShown());
        invoice.edit_tt.setText("张三");
        Steps.tap(invoice.enter);
        shadowOf(confirm).receiveResult(askInvoice, 4, shadowOf(invoice).getResultIntent());

        View shop = Steps.row(confirm.listView, 1);
        Steps.tap(shop.findViewById(R.id.peisongfangshi));
        Dialog ways = ShadowDialog.getLatestDialog();
        Steps.tap(((ViewGroup) ((ViewGroup) ways.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        Intent askPoint = shadowOf(confirm).getNextStartedActivity();
        Since since = Robolectric.buildActivity(Since.class, askPoint).setup().get();
        Steps.until(() -> since.list.size() == 1, 10000);
        View place = Steps.row(since.listView, 0); // name and phone, then the address
        Steps.above(place.findViewById(R.id.nameTextView), place.findViewById(R.id.dizhiTextView));
        Steps.tap(since.listView, 0);
        shadowOf(confirm).receiveResult(askPoint, Activity.RESULT_OK, shadowOf(since).getResultIntent());
        ViewGroup point = Steps.row(confirm.listView, 1).findViewById(R.id.zitiLinearLayout);
        // The point's words join the name, 地址：, the address parts with dashes and the 换一换 link.
        assertEquals("自提点 望京自提点 地址：北京市-北京市-朝阳区-望京街道-阜通东大街6号 换一换", Steps.words(point));
        // A second tap on 换一换 has to start Since again, and the line below checks the next started
        // activity's class.
        Steps.tap(point.findViewById(R.id.huanyizhanTextView)); // 换一换 asks for the points again
        assertEquals(Since.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        Steps.tap(confirm.findViewById(R.id.go));
        Steps.until(() -> shadowOf(confirm).peekNextStartedActivity() != null, 10000);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        // The amount reaches payment as the string "48.00" under moneyKey, the same as the stored
        // pay_total.
        assertEquals("48.00", pay.getStringExtra(PaymentOptions.moneyKey));
        JsonObject order = store().get("orders", pay.getStringExtra(PaymentOptions.idKey));
        assertEquals("48.00", Store.str(order, "pay_total"));
        assertEquals("1", Store.str(coupon, "status"));
        assertEquals("2", Store.str(order, "logistics_type"));
        assertEquals("1", Store.str(order, "pickup_id"));
        // The delivery address of a pick-up order is the point's name, a space, then its address
        // joined without separators.
        assertEquals("望京自提点 北京市北京市朝阳区望京街道阜通东大街6号", Store.str(order, "rec_address"));
        assertEquals("张三", Store.str(store().first("invoices", "order_id", Store.str(order, "id")), "header"));
    }

    /**
     * Pays an unpaid order for two of product 101 from the wallet, with a second wallet also
     * allowed under rule "1". The test checks the result screen, the detail page's totals and the
     * balance afterwards.
     */
    @Test
    public void payOrderFromWallet() {
        Accounts.signIn("13900000004");
        Accounts.fund("money", "500.00");
        String orderId = unpaidOrder("101", "2");
        // Setting pay to 1 on the deposit wallet's row puts it on the pay screen beside money, so
        // walletsByRule.get("1") holds two entries.
        store().first("wallets", "field", "deposit").addProperty("pay", 1); // the site lets a second wallet pay too
        PaymentOptions pay = payScreen(orderId, "256");
        assertEquals(2, pay.walletsByRule.get("1").size());
        // The wallet's tick sits directly in the row whose picture, name and memo are checked
        // below.
        View wallet = (View) pay.walletsByRule.get("1").get(0).checkBox.getParent(); // 钱包支付 and its amount over the wallets: picture, name, memo, tick
        Steps.above(pay.findViewById(R.id.rule_num), pay.findViewById(R.id.ll_wallet_list));
        Steps.above(wallet.findViewById(R.id.img), wallet.findViewById(R.id.name), wallet.findViewById(R.id.guanxi), wallet.findViewById(R.id.select));
        Steps.tap(pay.findViewById(R.id.pay));
        // The pay tap opens the password entry; typing the right password sends the payment.
        Accounts.typePayPassword(Accounts.PAY_PASSWORD);
        Steps.until(() -> shadowOf(pay).peekNextStartedActivity() != null, 10000);
        PayJdResultActivity result = Steps.follow(pay, PayJdResultActivity.class);
        assertEquals("付款成功", result.tv_content.getText().toString());
        Steps.tap(result.tvAction); // 查看详情: paid, not shipped, so no ship time row
        OrderDetailActivity detail = Steps.follow(result, OrderDetailActivity.class);
        Steps.until(() -> detail.mOrderNo.getText().length() > 0, 10000);
        assertEquals(Store.str(store().get("orders", orderId), "order_no"), detail.mOrderNo.getText().toString());
        assertFalse("an empty ship time row shown", detail.mTransTimeLayout.isShown());
        // Two items at an original price of 168.00 make 336.00 under the 原价总额 label, while 256.00
        // is what was paid.
        ViewGroup total = (ViewGroup) detail.tv_allmoney.getParent(); // 2 x 原价 168.00 named for what it is, not 商品总额 beside 实付款 256.00
        assertEquals("原价总额 ￥336.00", ((TextView) total.getChildAt(0)).getText() + " " + detail.tv_allmoney.getText());
        assertEquals("waitSend", Store.str(store().get("orders", orderId), "state"));
        // 500.00 funded less 256.00 paid leaves 244.00.
        assertEquals("244.00", balance());
    }

    /**
     * Follows a shipped order of product 103: the Me tab's ticker and its trace, the order list,
     * receipt with the pay password, a review with three album pictures, and the detail page with
     * its ship time.
     */
    @Test
    public void trackOrderLogisticsAndEvaluate() throws IOException {
        Accounts.signIn("13900000005");
        String orderId = shippedOrder("103");

        MainActivity main = Steps.meTab(); // the Me tab's ticker: the shipped order's number and its trace's latest step; a tap opens that trace
        // The ticker lives in NewMeFragment, the one found among the main screen's fragments;
        // get() throws if no such fragment was added.
        ViewFlipper ticker = main.getSupportFragmentManager().getFragments().stream().filter(NewMeFragment.class::isInstance)
                .map(me -> ((NewMeFragment) me).marqueeView).findFirst().get();
        Steps.until(() -> ticker.getChildCount() > 0, 10000);
        // SF1000001 is the tracking number that shipAsMerchant posts, so the latest trace step
        // names it.
        assertEquals(Store.str(store().get("orders", orderId), "order_no") + " 商家已发货，运单号 SF1000001", ((TextView) ticker.getChildAt(0)).getText().toString());
        Steps.tap(ticker);
        assertEquals("SF1000001", Steps.trace(main).expressNoText.getText().toString());
        Steps.tap(main.findViewById(R.id.all_order));
        Orders orders = Steps.follow(main, Orders.class);
        ListView list = orders.fragments.get(0).getView().findViewById(R.id.list_view);
        // More than one child means that at least the order's row is laid out in the 全部 list.
        Steps.until(() -> list.getChildCount() > 1, 10000);
        assertEquals("待收货", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
        assertFalse("暂无此类订单 shown above the orders", orders.fragments.get(0).getView().findViewById(R.id.title).isShown());
        View order = list.getChildAt(0); // shop and status, the goods (picture, name, spec), then the totals
        Steps.beside(order.findViewById(R.id.shopname), order.findViewById(R.id.status));
        Steps.above(order.findViewById(R.id.shopname), order.findViewById(R.id.product_img), order.findViewById(R.id.product_name), order.findViewById(R.id.product_attri), order.findViewById(R.id.product_price_info));

        assertEquals("查看物流", ((TextView) list.getChildAt(0).findViewById(R.id.look_email_btn)).getText().toString());
        Steps.tap(list.getChildAt(0).findViewById(R.id.look_email_btn));
        Logistics logistics = Steps.trace(orders);
        assertEquals("SF1000001", logistics.expressNoText.getText().toString());
        View latest = Steps.row(logistics.traceList, 0), box = latest.findViewById(R.id.textbg);
        TextView step = latest.findViewById(R.id.context), stepTime = latest.findViewById(R.id.context_time);
        assertEquals("商家已发货，运单号 SF1000001", step.getText().toString()); // the latest step first, above 已付款
        Steps.within(box, step, stepTime); // its words on its box, its dot beside the box
        Steps.beside(latest.findViewById(R.id.yuan), box);
        Steps.readable(box, step, stepTime);

        // Confirming receipt opens a password dialog; the right password moves the order from
        // waitSend to waitRate.
        Steps.tap(list.getChildAt(0).findViewById(R.id.get_confirm_btn));
        // the pay password under the title, 忘记密码 under it (this dialog asks for no code)
        Dialog password = Steps.dialogHolding(R.id.input_text);
        Steps.above(password.findViewById(R.id.dialog_title), password.findViewById(R.id.input_text), password.findViewById(R.id.find_pwd));
        Accounts.typePayPassword(Accounts.PAY_PASSWORD);
        Steps.until(() -> "waitRate".equals(Store.str(store().get("orders", orderId), "state")), 10000);
        // The store changes before the list is refreshed, so the rate button is waited for
        // separately.
        Steps.until(() -> list.getChildAt(0).findViewById(R.id.rate_btn).getVisibility() == View.VISIBLE, 10000);

        Steps.tap(list.getChildAt(0).findViewById(R.id.rate_btn));
        Evaluate evaluate = Steps.follow(orders, Evaluate.class);
        ((EditText) evaluate.findViewById(R.id.ganshoutext)).setText("包装完好，用着顺手");
        // three pictures from the album under the review: the form scrolls down to 评价
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        // The first grid cell opens the picture source pop-up, and btn2 there starts the picker
        // for a result.
        Steps.tap((android.widget.GridView) evaluate.findViewById(R.id.gridviewimg), 0);
        Steps.tap(evaluate.popupWindow.getContentView().findViewById(R.id.btn2));
        File album = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera");
        // The three picture files are written as real JPEGs, so that reading and uploading them
        // succeeds.
        android.content.ClipData three = android.content.ClipData.newRawUri("", Uri.fromFile(photo(new File(album, "r1.jpg"))));
        three.addItem(new android.content.ClipData.Item(Uri.fromFile(photo(new File(album, "r2.jpg")))));
        three.addItem(new android.content.ClipData.Item(Uri.fromFile(photo(new File(album, "r3.jpg")))));
        Intent picked = new Intent();
        picked.setClipData(three);
        // The picker's intent is taken from the queue and answered with the ClipData, as a
        // multi-select gallery returns it.
        shadowOf(evaluate).receiveResult(shadowOf(evaluate).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        Steps.tap(evaluate.findViewById(R.id.evaluatebtn));
        // After the review is posted, the order moves from waitRate to success and one evaluations
        // row is stored for it.
        Steps.until(() -> "success".equals(Store.str(store().get("orders", orderId), "state")), 10000);
        assertEquals(1, store().find("evaluations", "order_id", orderId).size());

        Steps.tap(list.getChildAt(0).findViewById(R.id.ll_product_list));
        OrderDetailActivity detail = Steps.follow(orders, OrderDetailActivity.class);
        Steps.until(() -> detail.mOrderNo.getText().length() > 0, 10000);
        assertEquals(Store.str(store().get("orders", orderId), "order_no"), detail.mOrderNo.getText().toString());
        // The words of mOrderNo's parent read the label, the number and the 复制 action, in that
        // order.
        assertEquals("订单编号 " + detail.mOrderNo.getText() + " 复制", Steps.words((ViewGroup) detail.mOrderNo.getParent()));
        Steps.above(detail.tv_status, detail.mRecName, detail.mShopname, detail.mLlProductList, detail.tv_allmoney, detail.mOrderNo, detail.mOrderTime);
        assertFalse("状态说明, 退款 or 钱包信息 shown", detail.tv_status_info.isShown() || detail.tv_tukuang.isShown() || detail.mWalletInfo.isShown());
        String shipped = Steps.words(detail.mTransTimeLayout);
        // The ship time must be shown once the order has shipped and must match ten date
        // characters, a space and eight time characters.
        assertTrue("the ship time row reads " + shipped, detail.mTransTimeLayout.isShown() && shipped.matches("发货时间 [-0-9]{10} [:0-9]{8}"));
    }

    @Test
    public void followUpEvaluationAndInvoiceFromOrderList() throws IOException {
        // evaluatedOrder signs the buyer in and leaves one evaluated order of product 102 waiting
        // for a follow-up.
        String orderId = evaluatedOrder("13900000008");

        Orders orders = ordersScreen();
        ListView list = orders.fragments.get(0).getView().findViewById(R.id.list_view);
        Steps.until(() -> list.getChildCount() > 1, 10000);
        // The first row's evaluate button reads 追加评价 for an order that already has a review.
        TextView followUp = list.getChildAt(0).findViewById(R.id.evluate_btn);
        assertEquals("追加评价", followUp.getText().toString());
        Steps.tap(followUp);
        Intent askFollowUp = shadowOf(orders).getNextStartedActivity();
        ReEvaluationActivity again = Robolectric.buildActivity(ReEvaluationActivity.class, askFollowUp).setup().get();
        View product = Steps.row(again.mListview, 0);
        ((EditText) product.findViewById(R.id.content)).setText("喝了一个月，依旧满意");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        android.widget.GridView images = product.findViewById(R.id.img_gv);
        android.widget.ImageView add = images.getChildAt(0).findViewById(R.id.image_iv);
        // The grid's add cell has to have its picture loaded before it takes the tap that opens
        // the picture source pop-up.
        Steps.until(() -> add.getDrawable() != null, 10000); // the add cell's picture, as Glide loads it
        // Images.files is static and shared with LocalJobsTest, so it is cleared before this
        // test's single album picture is added.
        LocalJobsTest.Images.files.clear(); // the device's album: one picture
        LocalJobsTest.Images.files.add(photo(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera/a.jpg")));
        // Registering the provider under MediaStore.AUTHORITY makes the album's media queries read
        // Images.files.
        Robolectric.setupContentProvider(LocalJobsTest.Images.class, MediaStore.AUTHORITY);
        Steps.tap(add);
        Steps.tap(again.popupWindow.getContentView().findViewById(R.id.btn2));
        Intent askAlbum = shadowOf(again).getNextStartedActivityForResult().intent;
        ActivityController<LocalAlbum> albumScreen = Robolectric.buildActivity(LocalAlbum.class, askAlbum).setup();
        LocalAlbum album = albumScreen.get();
        LocalAlbumDetail folder = LocalJobsTest.cameraFolder(albumScreen);
        Steps.tap(Steps.row(folder.gridView, 0).findViewById(R.id.checkbox));
        Steps.tap(folder.findViewById(R.id.btn_titlebar_rights));
        // Resuming the album screen returns it to the foreground after the folder screen closes,
        // with the picked picture held.
        albumScreen.resume();
        Steps.tap(album.findViewById(R.id.itemLinearLayout));
        Intent shoot = shadowOf(album).getNextStartedActivityForResult().intent;
        Uri shot = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the media store's row for the file the album named
        // The provider's ids count from 1 in the order of Images.files, so id 2 points at
        // files.get(1); writing a JPEG there stands for the camera's shot.
        photo(LocalJobsTest.Images.files.get((int) ContentUris.parseId(shot) - 1)); // the camera writes its shot there
        shadowOf(album).receiveResult(shoot, Activity.RESULT_OK, null);
        // Answering the camera finishes the album screen with both pictures, and the album's
        // result code is then passed to the follow-up screen.
        Steps.until(album::isFinishing, 10000);
        shadowOf(again).receiveResult(askAlbum, shadowOf(album).getResultCode(), null);
        Steps.tap(again.findViewById(R.id.btn_titlebar_rights));
        Steps.until(again::isFinishing, 10000);
        JsonObject review = store().first("evaluations", "order_id", orderId);
        assertEquals("喝了一个月，依旧满意", Store.str(review, "zhui_content"));
        String[] pictures = Store.str(review, "zhui_img").split(",");
        // One picked picture plus one shot give two uploaded URLs, comma-joined in zhui_img.
        assertEquals(2, pictures.length); // the album's picture and the shot, each stored as uploaded
        // Each URL's key is the text after "upload/" (7 characters), and the uploads row with that
        // key must hold data.
        for (String at : pictures) assertTrue(Store.str(store().first("uploads", "key", at.substring(at.indexOf("upload/") + 7)), "file_data").length() > 0);
        // Feeding the follow-up's result to Orders makes the list reload, after which the button
        // reads 已评价.
        shadowOf(orders).receiveResult(askFollowUp, Activity.RESULT_OK, null);
        Steps.until(() -> "已评价".equals(((TextView) list.getChildAt(0).findViewById(R.id.evluate_btn)).getText().toString()), 10000);

        Button invoice = list.getChildAt(0).findViewById(R.id.invoice_btn);
        assertEquals("可开发票", invoice.getText().toString());
        Steps.tap(invoice);
        Intent askInvoice = shadowOf(orders).getNextStartedActivity();
        EnterInvoiceActivity enter = Robolectric.buildActivity(EnterInvoiceActivity.class, askInvoice).setup().get();
        // With the company type (radio_dw) chosen, six fields show; each press of 确定 while one is
        // empty toasts that field's hint, in screen order.
        Steps.tap(enter.radio_dw); // a company's: 确定 asks for the fields top down, each by the words of its hint
        String[] typed = {"张三商贸有限公司", "91110105MA01", "招商银行望京支行", "6225880112345678", "北京市朝阳区建国路1号", "010-65000000"};
        List<EditText> fields = fields(enter.findViewById(android.R.id.content));
        for (int i = 0; i < typed.length; i++) {
            Steps.tap(enter.enter);
            // On pass i, fields 0..i-1 are filled, so the toast names field i; it is then filled,
            // and the seventh press submits.
            assertEquals(ShadowToast.getTextOfLatestToast(), String.valueOf(fields.get(i).getHint()));
            fields.get(i).setText(typed[i]);
        }
        Steps.tap(enter.enter);
        Steps.until(enter::isFinishing, 10000);
        shadowOf(orders).receiveResult(askInvoice, Activity.RESULT_OK, null);
        // After the invoice result, the row's invoice button turns from 可开发票 to 查看发票, which opens
        // InvoiceDetilActivity.
        Steps.until(() -> "查看发票".equals(((Button) list.getChildAt(0).findViewById(R.id.invoice_btn)).getText().toString()), 10000);
        Steps.tap(list.getChildAt(0).findViewById(R.id.invoice_btn));
        InvoiceDetilActivity shown = Steps.follow(orders, InvoiceDetilActivity.class);
        Steps.until(() -> shown.text_orderno.getText().length() > 0, 10000);
        assertEquals(Store.str(store().get("orders", orderId), "order_no"), shown.text_orderno.getText().toString());
        // Each label row's words are joined with |, so one assertion covers order number, header
        // and type.
        assertEquals("订单编号 " + shown.text_orderno.getText() + "|发票抬头 张三商贸有限公司|发票类型 单位", String.join("|", Steps.words((ViewGroup) shown.text_orderno.getParent()),
                Steps.words((ViewGroup) shown.text_tt.getParent()), Steps.words((ViewGroup) shown.text_type.getParent())));
        Steps.above(shown.text_type, shown.lin_sh);
        assertEquals("税号 91110105MA01|开户银行 招商银行望京支行|银行账号 6225880112345678|企业地址 北京市朝阳区建国路1号|企业电话 010-65000000",
                String.join("|", Steps.words(shown.lin_sh), Steps.words(shown.lin_yh), Steps.words(shown.lin_zh), Steps.words(shown.lin_dz), Steps.words(shown.lin_dh)));

        Steps.tap(list.getChildAt(0).findViewById(R.id.ll_product_list)); // the product's page, from the order's: its reviews show the follow-up
        OrderDetailActivity detail = Steps.follow(orders, OrderDetailActivity.class);
        Steps.until(() -> detail.mLlProductList.getChildCount() > 0, 10000);
        Steps.tap(detail.mLlProductList.getChildAt(0));
        CommodityDetails page = Steps.follow(detail, CommodityDetails.class);
        Steps.until(() -> page.fragmentCallback != null, 10000);
        // Row 0 of the product page's reviews is this buyer's review, with the follow-up shown
        // under it in business_respond_rel.
        View comment = Steps.row(page.commodityFragment.pingjiaList, 0); // avatar, name, stars, text, then the follow-up
        Steps.above(comment.findViewById(R.id.user_logo), comment.findViewById(R.id.command_username), comment.findViewById(R.id.stars1), comment.findViewById(R.id.command_content), comment.findViewById(R.id.business_respond_rel));
        String onPage = Steps.words(comment.findViewById(R.id.business_respond_rel));
        assertTrue("the follow-up reads: " + onPage, onPage.startsWith("追加评价 ") && onPage.endsWith(" 喝了一个月，依旧满意"));
    }

    /** The text fields that a screen shows, top down. */
    private static List<EditText> fields(View v) {
        // Walks the view tree depth first, taking a node before its children, and keeps only the
        // EditTexts that are shown; in stacked layouts that is the top-down order. An EditText is
        // not a ViewGroup, so the loop ends there, and hidden fields are left out.
        List<EditText> out = new java.util.ArrayList<>();
        if (v instanceof EditText && v.isShown()) out.add((EditText) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(fields(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * Checks the payment rules on one order of 102 and three of 103: the total, a refusal over the
     * balance, a refusal on a wrong password, paying ticked orders together, cancelling, and one
     * form across two shops ending on the order list.
     */
    @Test
    public void payRulesHold() {
        Accounts.signIn("13900000006");
        Accounts.fund("money", "100.00");
        asUser("buyer/cart/Add", "ext_id", "102", "num", "1");
        asUser("buyer/cart/Add", "ext_id", "103", "num", "3");
        // unpaidOrder passes the ids and counts in matching positions: 102 with 1, and 103 with 3.
        String orderId = unpaidOrder("102,103", "1,3");
        // the order total is the sum of its lines: 88.00 + 3 x 19.90
        assertEquals("147.70", Store.str(store().get("orders", orderId), "pay_total"));

        // more than the balance: the screen refuses before asking for the password
        PaymentOptions pay = payScreen(orderId, "147");
        Steps.tap(pay.findViewById(R.id.pay));
        idle();
        // The dialog that shows is the refusal; the order stays waitPay, as no password is asked
        // for and nothing is sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("waitPay", Store.str(store().get("orders", orderId), "state"));

        // a wrong pay password is refused by the server, nothing is paid
        Accounts.fund("money", "200.00");
        // A new pay screen is built after funding 200.00, so its wallet figures are read again.
        PaymentOptions again = payScreen(orderId, "147");
        Steps.tap(again.findViewById(R.id.pay));
        Accounts.typePayPassword("000000");
        // 000000 is not the account's pay password, so the server refuses with 支付密码错误 and the
        // order and balance stay as they were.
        Steps.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("waitPay", Store.str(store().get("orders", orderId), "state"));
        assertEquals("200.00", balance());

        String other = unpaidOrder("101", "1"); // a second unpaid order, listed first
        // 取消订单 -> 确定: the order's lines go back to the stock and off the sales
        Orders orders = ordersScreen();
        // Tab 1 of common_tab is 待付款, whose fragment is fragments.get(1).
        Steps.tap(((TabLayout) orders.findViewById(R.id.common_tab)).getTabAt(1).view); // 待付款, where orders are ticked to pay together
        View unpaid = orders.fragments.get(1).getView();
        ListView list = unpaid.findViewById(R.id.list_view);
        // The count holds two order rows plus the footer, hence more than 2.
        Steps.until(() -> list.getCount() > 2, 10000); // two orders and the footer
        // The 全部付款 button is hidden until at least one order is ticked.
        assertFalse("全部付款 shown with no order ticked", unpaid.findViewById(R.id.allpayBtn).isShown());
        Steps.tap(Steps.row(list, 0).findViewById(R.id.checkpay)); // 全选 and 全部付款 at the foot, under the orders
        Steps.above(unpaid.findViewById(R.id.refresh_view), unpaid.findViewById(R.id.allPayLayout));
        Steps.beside(unpaid.findViewById(R.id.check_all), unpaid.findViewById(R.id.allpayBtn));
        Steps.tap(unpaid.findViewById(R.id.check_all)); // one ticked, then 全选: both ticked, and 全部付款 pays both
        // After one row is ticked and 全选 tapped, the second row's box must be checked.
        assertTrue("the second order unticked after 全选", ((android.widget.CheckBox) Steps.row(list, 1).findViewById(R.id.checkpay)).isChecked());
        Steps.tap(unpaid.findViewById(R.id.allpayBtn));
        // The ticked ids are passed in list order, comma-joined; the newer order comes first.
        assertEquals(other + "," + orderId, shadowOf(orders).getNextStartedActivity().getStringExtra(PaymentOptions.idKey));
        ViewGroup lines = Steps.row(list, 1).findViewById(R.id.ll_product_list); // the order of two products, on its row and its detail
        stacked(lines);
        Steps.tap(lines);
        OrderDetailActivity detail = Steps.follow(orders, OrderDetailActivity.class);
        // Both product blocks must exist and be laid out before their widths are compared.
        Steps.until(() -> detail.mLlProductList.getChildCount() == 2 && !detail.mLlProductList.isLayoutRequested(), 10000);
        stacked(detail.mLlProductList);
        Steps.tap(Steps.row(list, 1).findViewById(R.id.cancel_order_btn));
        // Cancelling asks for confirmation; only after yes does the server close the order.
        Steps.tap(Steps.dialogHolding(R.id.yes).findViewById(R.id.yes));
        Steps.until(() -> "closed".equals(Store.str(store().get("orders", orderId), "state")), 10000);
        JsonObject brush = store().first("products", "product_ext_id", "103");
        // Cancelling returns the three brushes of 103 to stock and takes them off sell_num.
        assertEquals("200 40", Store.str(brush, "stock") + " " + Store.str(brush, "sell_num"));

        // one order form over two shops makes two orders, paid together: the job ends on the order list, not on one order's 查看详情
        Accounts.fund("money", "500.00");
        // The form across two shops makes two orders, whose comma-joined ids go to one pay screen
        // with 207 as the amount.
        PaymentOptions both = payScreen(unpaidOrder("101,105", "1,1"), "207");
        Steps.tap(both.findViewById(R.id.pay));
        Accounts.typePayPassword(Accounts.PAY_PASSWORD);
        // Paying two orders ends on Orders, the order list, so the test ends by following to it.
        Steps.follow(both, Orders.class);
    }

    /**
     * Opens the coupon list on the order form, recreates the activity as a screen turn would, and
     * checks that the restored list can be closed and opened again.
     */
    @Test
    public void couponListOpenWhenTheScreenTurns() {
        Accounts.signIn("13900000018");
        addAddress("张三", "13900000018", "1");
        giveCoupon();
        CommodityDetails details = productPage("2");
        Steps.tap(details.findViewById(R.id.business_detail_buy));
        idle();
        Steps.tap(details.commodityFragment.singleSpecDialog.popupView.findViewById(R.id.goumai));
        Steps.until(() -> shadowOf(details).peekNextStartedActivity() != null, 10000);
        // The form is built here through an ActivityController, rather than followed, so that
        // recreate() can be called on it.
        ActivityController<ConfirmOrderNewActivity> form = Robolectric.buildActivity(ConfirmOrderNewActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        Steps.until(() -> form.get().quanLayout.getVisibility() == View.VISIBLE, 10000);
        Steps.row(form.get().listView, form.get().listView.getCount() - 1); // the form's foot
        Steps.tap(form.get().quanLayout);
        idle();
        // recreate() tears the activity down and rebuilds it, and the fragment manager restores
        // the dialog under the tag "quan".
        form.recreate(); // the screen turned with the coupon list open
        idle();
        YouHuiQuanDialog kept = (YouHuiQuanDialog) form.get().getSupportFragmentManager().findFragmentByTag("quan");
        Steps.tap(kept.getDialog().findViewById(R.id.btWanCheng));
        // 完成 on the restored dialog must remove it, so isAdded turns false.
        assertFalse("the coupon list still open", kept.isAdded());
        // After recreate, form.get() is the new activity, so the form is fetched again instead of
        // reusing the old one.
        ConfirmOrderNewActivity turned = form.get(); // the form offers its coupons again
        Steps.until(() -> turned.quanLayout.getVisibility() == View.VISIBLE, 10000);
        Steps.row(turned.listView, turned.listView.getCount() - 1);
        Steps.tap(turned.quanLayout);
        idle();
        // Reopened on the rebuilt form, the coupon list holds two rows.
        assertEquals(2, ((YouHuiQuanDialog) turned.getSupportFragmentManager().findFragmentByTag("quan")).listView.getCount());
    }

    /** An order's two product blocks: 红茶礼盒, then the second under it, each as wide as the list. */
    private static void stacked(ViewGroup lines) {
        // Exactly two product blocks are expected. Each block's width must equal the list's width,
        // and the failure message names that block's product.
        assertEquals(2, lines.getChildCount());
        for (int i = 0; i < 2; i++) {
            View block = lines.getChildAt(i);
            assertEquals(((TextView) block.findViewById(R.id.product_name)).getText() + "'s block is as wide as the list", lines.getWidth(), block.getWidth());
        }
        assertEquals("红茶礼盒", ((TextView) lines.getChildAt(0).findViewById(R.id.product_name)).getText().toString());
        Steps.above(lines.getChildAt(0), lines.getChildAt(1));
    }

    // ---- helpers ----

    private static void idle() {
        // In PAUSED mode, posted main-thread work runs only when the looper is idled; this runs
        // every task that is due now, such as fragment transactions and pop-ups.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture file as the camera writes it. */
    private static File photo(File file) throws IOException {
        // Creates any missing parent folders, then writes a 40×30 ARGB bitmap as a JPEG at quality
        // 90, which gives a real picture file for pickers and uploads to read. The file is
        // returned, so calls can be nested inside Uri.fromFile or list adds.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The text of the QR code that the image shows, or null while it shows none. */
    private static String qrText(ImageView image) {
        // A drawable that is not a BitmapDrawable means that nothing decodable has loaded, so null
        // is returned and Steps.until keeps polling.
        if (!(image.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The array holds one ARGB int per pixel, width × height, in row order, which is the
        // layout RGBLuminanceSource reads.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            // HybridBinarizer turns luminance into black and white before QRCodeReader finds and
            // decodes the code.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (ReaderException e) {
            // ReaderException covers no code found or a code that fails to decode; either case
            // reads as no code yet.
            return null;
        }
    }

    /** A coupon the back office gave the signed-in buyer: 满50减20, unused. */
    private static JsonObject giveCoupon() {
        // The coupon row is added straight to the store for the signed-in user: 20.00 off once the
        // order reaches 50.00, with status 0.
        JsonObject coupon = new JsonObject();
        coupon.addProperty("user_id", userId());
        coupon.addProperty("supply_id", 0);
        coupon.addProperty("amount", "20.00");
        coupon.addProperty("limit_amount", "50.00");
        coupon.addProperty("limit_amount_str", "满50减20");
        coupon.addProperty("status", 0);
        store().add("coupons", coupon);
        return coupon;
    }

    /**
     * Every store read and write in these tests goes through the single server held by StandInApp.
     */
    private static Store store() {
        return StandInApp.server.store();
    }

    private static String userId() {
        // The signed-in account's mobile is looked up in users to get the row id that the other
        // tables use as user_id; it relies on Accounts.signIn having set AppState's account.
        return Store.str(store().first("users", "mobile", app.core.AppState.getInstance().getAccount().account), "id");
    }

    /** A POST to the stand-in as the signed-in user (with the user's session). */
    private static String asUser(String path, String... fields) {
        // The last tokens row of the user is taken as the current session, and its guid is sent as
        // device. With no token, get throws.
        List<JsonObject> tokens = store().find("tokens", "user_id", userId());
        // Two extra slots in front hold the device pair; the caller's name/value pairs follow
        // unchanged. For example, ("ext_id","101","num","1") is sent as
        // device,<guid>,ext_id,101,num,1.
        String[] all = new String[fields.length + 2];
        all[0] = "device";
        all[1] = Store.str(tokens.get(tokens.size() - 1), "guid");
        System.arraycopy(fields, 0, all, 2, fields.length);
        return Accounts.post(path, all);
    }

    /**
     * Built from the router's main intent; setup runs create, start and resume, and idle flushes
     * the work those steps posted.
     */
    private static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                ActivityRouter.getMainActivityIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        return main;
    }

    /**
     * Reaches the order list the way a user does: the Me tab, then all_order.
     */
    private static Orders ordersScreen() {
        MainActivity main = Steps.meTab();
        Steps.tap(main.findViewById(R.id.all_order));
        return Steps.follow(main, Orders.class);
    }

    /** The order form as the product page's buy-now opens it, once it shows the buyer's default address. */
    private static ConfirmOrderNewActivity buyNow(String productId, String addressee) {
        // Opens the product page, then buy, then the spec pop-up's goumai, and waits until the
        // form shows the given addressee. It then leaves the product page with its back arrow and
        // returns the still-open form.
        CommodityDetails details = productPage(productId);
        Steps.tap(details.findViewById(R.id.business_detail_buy));
        idle();
        Steps.tap(details.commodityFragment.singleSpecDialog.popupView.findViewById(R.id.goumai));
        ConfirmOrderNewActivity confirm = Steps.follow(details, ConfirmOrderNewActivity.class);
        Steps.until(() -> addressee.equals(confirm.nameText.getText().toString()), 10000);
        // The product page is finished here, which leaves the order form as the test's only live
        // screen.
        Steps.tap(details.commodityFragment.btn_titlebar_left); // back from the product page, the form open
        assertTrue(details.isFinishing());
        return confirm;
    }

    /** The order form's first product line, in its shop's row. */
    private static View orderLine(ConfirmOrderNewActivity confirm) {
        // Row 1 of the form's list is the shop's row, and row 0 of its inner listview is its first
        // product line.
        return Steps.row((ListView) Steps.row(confirm.listView, 1).findViewById(R.id.listview), 0);
    }

    /**
     * The page is started directly with productId in its intent and returned once fragmentCallback
     * shows that it has loaded.
     */
    private static CommodityDetails productPage(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetails.class).putExtra("productId", productId);
        CommodityDetails details = Robolectric.buildActivity(CommodityDetails.class, intent).setup().get();
        Steps.until(() -> details.fragmentCallback != null, 10000);
        return details;
    }

    /**
     * Returns the first fragment of the main screen that is of the given type; if none has been
     * added, it fails with an AssertionError naming the type.
     */
    static <T> T fragment(MainActivity main, Class<T> type) {
        for (Object f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Null means that the user's cart no longer has a line for that ext id, which the delete step
     * waits for.
     */
    private static JsonObject cartLine(String ext) {
        for (JsonObject c : store().find("cart", "user_id", userId())) if (ext.equals(Store.str(c, "product_ext_id"))) return c;
        return null;
    }

    /**
     * Posts a full Beijing address with the given name, phone and default flag, then returns the
     * id of the user's last address row, taken as the one just added.
     */
    private static String addAddress(String name, String mobile, String isDefault) {
        asUser("user/address/insert", "contact", name, "tel", mobile, "province", "北京市", "city", "北京市", "county", "朝阳区",
                "town", "望京街道", "province_code", "110000", "city_code", "110100", "county_code", "110105", "town_code", "110105001",
                "address", "建国路1号", "zipcode", "100020", "is_default", isDefault);
        List<JsonObject> mine = store().find("addresses", "user_id", userId());
        return Store.str(mine.get(mine.size() - 1), "id");
    }

    /**
     * The balance is read as the money field of the user's wallet object, as a string such as
     * "244.00".
     */
    private static String balance() {
        return Store.str(store().get("users", userId()).getAsJsonObject("wallet"), "money");
    }

    /** An unpaid order through the stand-in's own order path, from an address and cart lines. */
    private static String unpaidOrder(String exts, String nums) {
        // Adds a default address first, so ordering never lacks one, but orders to the user's
        // first stored address.
        addAddress("王五", "13900000099", "1");
        String reply = asUser("buyer/order/Create", "op_ids", exts, "num", nums, "address_id",
                Store.str(store().find("addresses", "user_id", userId()).get(0), "id"));
        // The reply's data string is kept when it is made of digits and commas, so two orders come
        // back as "id1,id2". If the pattern does not match, replaceAll returns the whole reply
        // unchanged.
        return reply.replaceAll(".*\"data\":\"([0-9,]+)\".*", "$1");
    }

    /**
     * The pay screen takes the order id or ids and the amount string through its intent keys and
     * is returned once payRule has loaded.
     */
    private static PaymentOptions payScreen(String orderId, String money) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentOptions.class)
                .putExtra(PaymentOptions.idKey, orderId).putExtra(PaymentOptions.moneyKey, money);
        PaymentOptions pay = Robolectric.buildActivity(PaymentOptions.class, intent).setup().get();
        Steps.until(() -> pay.payRule != null, 10000);
        return pay;
    }

    /** One of the product, ordered, paid from the wallet and shipped through the stand-in's own paths. */
    private static String shippedOrder(String ext) {
        // Funds 500.00, orders one of the product and pays it through user/pay/Pay, with the MD5
        // of the pay password and the money wallet, before shipping it.
        Accounts.fund("money", "500.00");
        String orderId = unpaidOrder(ext, "1");
        asUser("user/pay/Pay", "payname", "orders", "payids", orderId, "pay_pwd_set", Md5Utils.encode(Accounts.PAY_PASSWORD),
                "wallet_money_check_1", "money");
        shipAsMerchant(orderId);
        return orderId;
    }

    /** The shop's owner ships the order through the merchant path, with a courier and a tracking number. */
    private static void shipAsMerchant(String orderId) {
        // The shop's row names its owner, who is added as a user with a token whose guid is
        // "merchant" plus the order id. The send request then runs as that owner.
        JsonObject order = store().get("orders", orderId);
        JsonObject shop = store().get("shops", Store.str(order, "supply_id"));
        JsonObject owner = new JsonObject();
        owner.addProperty("id", Store.str(shop, "user_id"));
        owner.addProperty("username", Store.str(shop, "username"));
        store().add("users", owner);
        JsonObject token = new JsonObject();
        token.addProperty("guid", "merchant" + orderId);
        token.addProperty("user_id", Store.str(shop, "user_id"));
        store().add("tokens", token);
        // SF1000001 is the tracking number that the ticker and trace checks expect.
        Accounts.post("supply/sorder/Send", "device", "merchant" + orderId, "order_id", orderId, "company_id", "1", "com_no", "SF1000001");
    }

    /**
     * Gives product 101 a single spec value, 250g, opens the spec pop-up from the cart line, and
     * checks that a long press on the value is consumed and that the picture opens Photo.
     */
    @Test
    public void cartSpecPopupTakesALongPressAndOpensThePicture() {
        Accounts.signIn("13900000002");
        JsonObject tea = store().first("products", "product_ext_id", "101"); // one spec value, as the cart line names it
        // spec_value "1:1" on the product matches the one spec and its one value defined below, so
        // the pop-up can show which value the line holds.
        tea.addProperty("spec_value", "1:1");
        tea.add("spec", JsonParser.parseString(
                "[{\"spec_id\":\"1\",\"spec_name\":\"规格\",\"spec_value\":[{\"spec_value_id\":\"1\",\"spec_value_name\":\"250g\",\"ext_id\":\"101\"}]}]"));
        asUser("buyer/cart/Add", "ext_id", "101", "num", "1");
        MainActivity main = mainScreen();
        Steps.tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(3).view);
        idle();
        ShoppingCartFragment cart = fragment(main, ShoppingCartFragment.class);
        Steps.until(() -> cart.allitem.size() == 1, 10000);
        Steps.tap(Steps.row((ListView) Steps.row(cart.myListView, 0).findViewById(R.id.itemlistview), 0).findViewById(R.id.xuanzeguige));
        // The cart's spec pop-up is a PopupWindow rather than a dialog, so it is fetched as the
        // latest pop-up window.
        View spec = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View value = ((ViewGroup) Steps.row((RecyclerView) spec.findViewById(R.id.product_spec_list), 0).findViewById(R.id.product_choice)).getChildAt(0);
        // performLongClick returns true only if a listener consumed the press.
        assertTrue(value.performLongClick()); // a long press on a value is taken and does nothing
        Steps.tap(spec.findViewById(R.id.topimg)); // the picture in the cart's spec pop-up opens the viewer
        assertEquals(Photo.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Picks an album picture for a follow-up, deletes the file before sending, and checks that the
     * failed upload ends the wait with a toast while the screen stays open.
     */
    @Test
    public void aFollowUpWhosePictureFailsToUploadLeavesTheScreenFree() throws IOException {
        evaluatedOrder("13900000009");
        Orders orders = ordersScreen();
        ListView list = orders.fragments.get(0).getView().findViewById(R.id.list_view);
        Steps.until(() -> list.getChildCount() > 1, 10000);
        Steps.tap(list.getChildAt(0).findViewById(R.id.evluate_btn));
        ReEvaluationActivity again = Robolectric.buildActivity(ReEvaluationActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        View product = Steps.row(again.mListview, 0);
        ((EditText) product.findViewById(R.id.content)).setText("喝了一个月，依旧满意");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        ImageView add = ((android.widget.GridView) product.findViewById(R.id.img_gv)).getChildAt(0).findViewById(R.id.image_iv);
        Steps.until(() -> add.getDrawable() != null, 10000);
        File picture = photo(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera/b.jpg"));
        LocalJobsTest.Images.files.clear(); // the device's album: one picture
        LocalJobsTest.Images.files.add(picture);
        Robolectric.setupContentProvider(LocalJobsTest.Images.class, MediaStore.AUTHORITY);
        Steps.tap(add);
        Steps.tap(again.popupWindow.getContentView().findViewById(R.id.btn2));
        Intent askAlbum = shadowOf(again).getNextStartedActivityForResult().intent;
        ActivityController<LocalAlbum> albumScreen = Robolectric.buildActivity(LocalAlbum.class, askAlbum).setup();
        LocalAlbumDetail folder = LocalJobsTest.cameraFolder(albumScreen);
        Steps.tap(Steps.row(folder.gridView, 0).findViewById(R.id.checkbox));
        Steps.tap(folder.findViewById(R.id.btn_titlebar_rights));
        albumScreen.resume();
        Steps.tap(albumScreen.get().findViewById(R.id.btn_titlebar_rights));
        // The album's result code is handed back as the album returned it, with no data.
        shadowOf(again).receiveResult(askAlbum, shadowOf(albumScreen.get()).getResultCode(), null);
        // delete must succeed, or the upload would not be forced to fail.
        assertTrue(picture.delete()); // the picture is deleted from the phone before the follow-up is sent: its upload fails
        Steps.tap(again.findViewById(R.id.btn_titlebar_rights));
        // The wait ends once the loading dialog exists and no longer reports loading.
        Steps.until(() -> again.loadingDialog != null && !again.loadingDialog.isLoading(), 10000); // the wait ends and the screen takes taps again
        assertEquals("文件上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // the failed upload's request was cut off half sent, its connection left open in the pool: closed here, so the
        // stand-in stops waiting for the rest of it and later calls don't go out on it
        common.app.base.model.http.config.HttpMethods.instance.client.connectionPool().evictAll();
    }

    /** An order of goods 102 that the buyer signed in here has received and evaluated, so it waits for a follow-up: its id. */
    private static String evaluatedOrder(String buyer) throws IOException {
        // Signs the buyer in, ships an order of 102, confirms receipt with the MD5 of the pay
        // password, and posts a five-star review for the order's first line, leaving it ready for
        // a follow-up.
        Accounts.signIn(buyer);
        String orderId = shippedOrder("102");
        asUser("buyer/order/Confirm", "orderId", orderId, "pay_password", Md5Utils.encode(Accounts.PAY_PASSWORD));
        String line = Store.str(store().first("orderlines", "order_id", orderId), "id");
        asUser("buyer/evaluate/Add", "orderId", orderId, "eva", "[{\"oeid\":\"" + line + "\",\"ms_lev\":5,\"content\":\"茶香浓郁\"}]");
        return orderId;
    }
}
