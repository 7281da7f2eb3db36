package com.calberel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.picker.AreaFragment;

import app.captcha.request.Md5Utils;
import app.core.AppState;

import com.app.base.activity.MainActivity;
import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.app.my.About;
import com.app.my.CustomerService;
import com.app.my.bugsubmit.BugSubmitActivity;
import com.cyrevel.addacc.AddAccActivity;
import com.cyrevel.fankuilist.FankuiDetailActivity;
import com.cyrevel.fankuilist.FankuiListActivity;
import com.cyrevel.switchaccount.SwitchAccountActivity;
import com.app.my.Address;
import com.app.my.BindAccount;
import com.app.my.BindEmail;
import com.app.my.BindMobile;
import com.app.my.MyQR;
import com.app.my.NewAddress;
import com.app.my.personal_info.PersonalInfoActivity;
import com.app.my.reset_paw.ResetPayPwdActivity;
import com.app.my.Security;
import com.app.my.settingsecurity.CheckPhoneActivity;
import com.app.my.settingsecurity.CheckSecurityActivity;
import com.app.my.settingsecurity.SettingSecurityActivity;
import com.app.my.setting.MySettingActivity;
import com.app.remit.activity.BindRemitAccountActivity;
import com.google.gson.JsonObject;

import common.app.ActivityRouter;
import common.app.my.AreaSelectActivity;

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

import backend.Store;

/** Profile jobs from the Me tab: addresses, settings and security, team, feedback, articles, social. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileJobsTest {

    /**
     * Adds two addresses through the form, makes the second one default, edits the first and
     * deletes the second, checking each step against both the list on screen and the server's
     * addresses table.
     */
    @Test
    public void addressesAddSetDefaultAndDelete() {
        Accounts.signIn("13800000001");
        // Regions are loaded before any picker opens, because addAddress picks each level of the
        // region by name from the picker's lists.
        Steps.loadRegions();
        MySettingActivity settings = start(MySettingActivity.class);
        Steps.tap(settings.findViewById(R.id.address_setting));
        Address list = Steps.follow(settings, Address.class);

        addAddress(list, "张三", "北京市", "望京街道");
        addAddress(list, "李四", "上海市", "陆家嘴街道");
        List<JsonObject> stored = StandInApp.server.store().all("addresses");
        // The assertions read the stored rows in insert order, so index 0 is the first address
        // added and its town is the one typed first.
        assertEquals(2, stored.size());
        assertEquals("望京街道", Store.str(stored.get(0), "town"));

        // The list fetches its addresses by itself, so its rows are read only once both have
        // arrived.
        await(() -> list.addresses.size() == 2);
        View row = shownRow(list, "李四"); // name and mobile, the area, then 默认地址, 编辑, 删除 in one row
        Steps.beside(row.findViewById(R.id.name), row.findViewById(R.id.mobile));
        Steps.above(row.findViewById(R.id.name), row.findViewById(R.id.area), row.findViewById(R.id.default_adrr));
        Steps.beside(row.findViewById(R.id.default_adrr), row.findViewById(R.id.edit));
        Steps.beside(row.findViewById(R.id.edit), row.findViewById(R.id.delete));
        // Tapping 默认地址 on the second row should set is_default to "1" on that address's server
        // row, which the next wait polls for.
        Steps.tap(shownRow(list, "李四").findViewById(R.id.default_adrr));
        await(() -> "1".equals(Store.str(StandInApp.server.store().first("addresses", "name", "李四"), "is_default")));

        // The object is kept so the wait after saving can tell when the list reloaded: a reload
        // puts a new object in its place, and byName then returns a different reference.
        common.app.pojo.Address shown = byName(list, "张三");
        Steps.tap(shownRow(list, "张三").findViewById(R.id.edit));
        NewAddress edit = Steps.follow(list, NewAddress.class);
        Steps.above(edit.findViewById(R.id.name), edit.findViewById(R.id.mobile), edit.findViewById(R.id.dizhi), edit.findViewById(R.id.detail)); // name, mobile, region, detail
        ((TextView) edit.findViewById(R.id.detail)).setText("2号楼");
        assertEquals("保存", ((TextView) edit.findViewById(R.id.xinzeng)).getText().toString());
        // Waits past NewAddress's one-second window, since the add earlier in this test also
        // tapped a save button.
        sleep(1100);
        Steps.tap(edit.findViewById(R.id.xinzeng));
        await(() -> byName(list, "张三") != shown); // saved, and the list reloaded
        assertEquals("2号楼", byName(list, "张三").getDetail());
        // The area line joins province, city, county and town with the detail in parentheses, so
        // the 2号楼 just typed appears at its end.
        assertEquals("北京市北京市朝阳区望京街道(2号楼)", ((TextView) shownRow(list, "张三").findViewById(R.id.area)).getText().toString());

        // Delete only asks first; the yes button of the dialog that opens is what removes the row
        // on the server.
        Steps.tap(shownRow(list, "李四").findViewById(R.id.delete));
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        await(() -> list.addresses.size() == 1);
        // The server's table must shrink to the one address left, and that row must be the first
        // one added.
        assertEquals(1, StandInApp.server.store().all("addresses").size());
        assertEquals("张三", Store.str(StandInApp.server.store().all("addresses").get(0), "name"));
    }

    /**
     * Changes nickname and sex, saves the QR code, opens the remit binding, sets a first pay
     * password, checks the About screen and logs out.
     */
    @Test
    public void settingsChangeNicknameSetPayPasswordAndLogOut() {
        Accounts.signIn("13800000002");
        // Set straight on the store's user row, so the profile screen has a street to show beside
        // its region.
        user("13800000002").addProperty("address", "龙井路18号"); // the account's own street, as the back office keeps it
        MySettingActivity settings = start(MySettingActivity.class);

        Steps.tap(settings.findViewById(R.id.person_info));
        PersonalInfoActivity info = Steps.follow(settings, PersonalInfoActivity.class);
        TextView nick = info.findViewById(R.id.nick);
        // The nickname field is waited on until it reads the account's number, which the screen
        // shows before any nickname is set.
        await(() -> "13800000002".equals(nick.getText().toString()));
        Steps.above(info.head, nick, info.mobile, info.userNo, info.gander, info.tvBrithday, info.tvAddress, info.erWeiMa, info.update); // each value in its row, in the order they are filled, 立即更新 last
        assertEquals("收货地址", Steps.words((ViewGroup) info.findViewById(R.id.shouhuodizhi))); // the row only opens the address book
        Steps.beside(info.tvAddress, info.address); // the account's street stands with its region
        Steps.beside(((ViewGroup) info.findViewById(R.id.sex_layout)).getChildAt(0), info.findViewById(R.id.tv_gander)); // 性别 beside its value
        // The new name and sex are only picked in dialogs here; btn_update then saves them, and
        // the waits check both the app's account and the server row.
        Steps.tap(info.findViewById(R.id.nicheng));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.msg)).setText("小明");
        Steps.tap(edit.findViewById(R.id.yes));
        Steps.tap(info.findViewById(R.id.sex_layout));
        Steps.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 1); // 女
        Steps.tap(info.findViewById(R.id.btn_update));
        await(() -> "小明".equals(AppState.getInstance().getAccount().getNickName()));
        assertEquals("小明", Store.str(user("13800000002"), "nickname"));
        // my QR code, saved to the phone from below the picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Steps.tap(info.findViewById(R.id.erweima));
        MyQR qr = Steps.follow(info, MyQR.class);
        Steps.tap(qr.saveButton);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("二维码已保存至"));
        // Reopened from settings so the shown values come from the server again, which proves the
        // name and sex were kept.
        Steps.tap(settings.findViewById(R.id.person_info));
        PersonalInfoActivity again = Steps.follow(settings, PersonalInfoActivity.class);
        await(() -> "小明".equals(again.nick.getText().toString()));
        assertEquals("女 kept after reopening", "女", again.gander.getText().toString());

        Steps.tap(settings.findViewById(R.id.bangdingRemit));
        BindRemitAccountActivity remit = Steps.follow(settings, BindRemitAccountActivity.class);
        // The toolbar's back arrow finishes the remit screen straight away, with no wait.
        Steps.tap(remit.binding.toolbar.back);
        assertTrue(remit.isFinishing());

        Steps.tap(settings.findViewById(R.id.updata_paswd));
        ResetPayPwdActivity pay = Steps.follow(settings, ResetPayPwdActivity.class);
        // The old-password box is hidden for an account with no pay password, which this fresh
        // account is.
        await(() -> pay.old_pay_pwd_layout.getVisibility() == View.GONE); // no pay password yet: its box hidden
        assertFalse("原密码 shows with no pay password set", pay.oldPwd.isShown());
        ((TextView) pay.findViewById(R.id.newPwd)).setText("654321");
        ((TextView) pay.findViewById(R.id.reNewPwd)).setText("654321");
        // Setting the password finishes the screen once the server replies.
        Steps.tap(pay.findViewById(R.id.set));
        await(pay::isFinishing);
        // The stored value is Md5Utils.encrypt of the six typed digits, never the digits
        // themselves.
        assertEquals(Md5Utils.encrypt("654321"), Store.str(user("13800000002"), "pay_password"));

        Steps.tap(settings.findViewById(R.id.about));
        About about = Steps.follow(settings, About.class);
        Steps.above(about.findViewById(R.id.iv_logo), about.findViewById(R.id.app_ver), about.findViewById(R.id.bug_submit), about.findViewById(R.id.yisizhengce), about.findViewById(R.id.tv_copyright));
        Steps.beside(((ViewGroup) about.appVersionView.getParent()).getChildAt(0), about.appVersionView); // 版本号 beside the version

        // Logging out finishes settings and starts the next screen with a CLASS extra naming the
        // login fragment.
        Steps.tap(settings.findViewById(R.id.app_logout));
        await(settings::isFinishing);
        assertEquals(LoginFragment.class.getName(), shadowOf(settings).getNextStartedActivity().getStringExtra("CLASS"));
        // After logout the app holds no account and the server keeps no token row for this user's
        // id.
        assertNull(AppState.getInstance().getAccount());
        assertTrue(StandInApp.server.store().find("tokens", "user_id", Store.str(user("13800000002"), "id")).isEmpty());
    }

    /**
     * Sends a bug note with a picture, then reads it back in the feedback list and detail, and
     * checks the customer service list.
     */
    @Test
    public void feedbackShowsItsDateAndCustomerServiceItsNames() {
        Accounts.signIn("13800000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        // The report screen is opened through ActivityRouter by class name; the same Intent is
        // reused to open it a second time below.
        Intent report = ActivityRouter.getIntent(RuntimeEnvironment.getApplication(), "com.app.my.bugsubmit.BugSubmitActivity");
        BugSubmitActivity bug = Robolectric.buildActivity(BugSubmitActivity.class, report).setup().get();
        Steps.tap(bug.findViewById(R.id.btn_titlebar_rights));
        FankuiListActivity none = Steps.follow(bug, FankuiListActivity.class);
        // With no notes sent yet, the feedback list shows its empty view and its 暂无反馈 title.
        await(() -> none.mNoDataView.isShown()); // no notes yet
        assertEquals("暂无反馈", none.mNoDataView.titleView.getText().toString());
        EditText note = bug.findViewById(R.id.note_ev);
        assertEquals("请输入问题描述", String.valueOf(note.getHint()));
        note.setText("订单地址提交后不能修改，希望增加");
        GridView images = bug.findViewById(R.id.img_gv);
        Steps.above(note, bug.findViewById(R.id.note_num_tv), images, bug.findViewById(R.id.img_num_tv)); // the note the code asks for first, then the pictures
        Bitmap sent = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888); // a picture twice as wide as high
        // Two passes: the first takes a picture, the second removes it and takes another, so the
        // note is sent with one picture.
        for (int shot = 0; shot < 2; shot++) {
            if (shot > 0) Steps.tap(images.getChildAt(0).findViewById(R.id.remove_btn)); // the first shot, taken back by its delete
            Steps.tap(images.getChildAt(0).findViewById(R.id.image_iv));
            // btn1 of the pop-up that the image cell opens starts an activity for a result, which
            // is answered as a camera would, with the bitmap under "data".
            Steps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn1));
            Intent camera = shadowOf(bug).getNextStartedActivityForResult().intent;
            shadowOf(bug).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", sent));
        }
        Steps.tap(bug.findViewById(R.id.btnSubmit));
        // Submitting finishes the report screen once the server has taken the note.
        await(bug::isFinishing);
        // The year comes from the clock now, and both the list row's time and the detail's time
        // must start with it.
        String year = String.valueOf(java.time.Year.now().getValue());

        BugSubmitActivity again = Robolectric.buildActivity(BugSubmitActivity.class, report).setup().get();
        Steps.tap(again.findViewById(R.id.btn_titlebar_rights));
        FankuiListActivity list = Steps.follow(again, FankuiListActivity.class);
        await(() -> list.dataList.size() == 1);
        // The row is built straight from the adapter, so its text can be read without the list
        // laying out.
        View row = list.mListView.getAdapter().getView(0, null, list.mListView);
        assertTrue(((TextView) row.findViewById(R.id.time)).getText().toString().startsWith(year));
        Steps.tap(list.mListView, 0);
        FankuiDetailActivity detail = Steps.follow(list, FankuiDetailActivity.class);
        await(() -> detail.tvTime.getText().length() > 0);
        assertTrue(detail.tvTime.getText().toString().startsWith(year));
        // A 16 by 8 picture was sent, so width times 8 must equal height times 16: a 32 by 16
        // bitmap passes with 256 on each side, while a square 16 by 16 fails with 128 against 256.
        await(() -> { // the note's picture as Glide loads it: the one sent, in its shape, not the square placeholder or error art
            Bitmap shown = detail.ivFankui.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) detail.ivFankui.getDrawable()).getBitmap() : null;
            return shown != null && shown.getWidth() * sent.getHeight() == shown.getHeight() * sent.getWidth();
        });
        // The drawable's bounds mapped through the image matrix give the size the picture takes on
        // screen, which must be at least half the display's width, so at least 540 px on a 1080 px
        // wide display.
        RectF drawn = new RectF(detail.ivFankui.getDrawable().getBounds()); // the picture as its box draws it on the screen
        detail.ivFankui.getImageMatrix().mapRect(drawn);
        assertTrue("the picture shows " + drawn.width() + " px wide", drawn.width() >= detail.getResources().getDisplayMetrics().widthPixels / 2f);
        assertFalse(detail.ivLogoHui.isShown()); // no reply yet: its box, avatar and all, is hidden

        // The customer service list must show one entry, named 在线客服, with its logo, name and call
        // button stacked in that order.
        CustomerService service = start(CustomerService.class);
        await(() -> service.server_list.getAdapter() != null && service.server_list.getAdapter().getCount() == 1);
        View first = Steps.row(service.server_list, 0);
        Steps.above(first.findViewById(R.id.customer_logo), first.findViewById(R.id.customer_name), first.findViewById(R.id.customer_call_phone_sys)); // logo, name, then the call button
        assertEquals("在线客服", ((TextView) first.findViewById(R.id.customer_name)).getText().toString());
    }

    /**
     * Passes the phone check into the security questions, sets three questions, checks the linked
     * accounts' bind flows and then links another account from the account switcher.
     */
    @Test
    public void securityMenuOpensPhoneCheckAndLinkedAccounts() {
        Accounts.signIn("13800000004"); // an account to link
        Accounts.signIn("13800000003");
        Security security = start(Security.class);
        // The questions screen is opened, left by its back arrow, and opened again, so the second
        // pass starts from the phone check once more.
        SettingSecurityActivity left = questionsScreen(security);
        Steps.tap(left.imgBack); // left by its back arrow, then opened again
        assertTrue(left.isFinishing());
        assertTrue("the back arrow lies below the form", left.imgBack.getBottom() <= left.ask1.getTop());
        SettingSecurityActivity questions = questionsScreen(security);
        // The question chooser dialog is created by the screen after it opens, so the loop waits
        // for it first.
        await(() -> questions.questionDialog != null);
        // Three parallel arrays: index i gives question i's field, its chooser button and its
        // answer field.
        int[] asks = {R.id.ask1, R.id.ask2, R.id.ask3}, choosers = {R.id.choose_ask, R.id.choose_ask2, R.id.choose_ask3}, answers = {R.id.daan1, R.id.daan2, R.id.daan3};
        // For each question the hints are checked, the answer must lie above the next question,
        // question i is picked in the chooser, and an answer is typed.
        for (int i = 0; i < 3; i++) {
            TextView ask = questions.findViewById(asks[i]), answer = questions.findViewById(answers[i]);
            // charAt(i) picks 一, 二 or 三, so the first hint reads 请输入问题一.
            assertEquals("请输入问题" + "一二三".charAt(i), String.valueOf(ask.getHint())); // the hints name what the toasts ask for
            assertEquals(ask.getHint() + "的答案", String.valueOf(answer.getHint()));
            if (i < 2) assertTrue("answer " + (i + 1) + " lies below the next question", answer.getBottom() <= questions.findViewById(asks[i + 1]).getTop());
            Steps.tap(questions.findViewById(choosers[i]));
            Steps.tap(questions.questionDialog.listView, i);
            ((TextView) questions.findViewById(answers[i])).setText("答案" + i);
        }
        Steps.tap(questions.findViewById(R.id.register_next));
        await(questions::isFinishing);
        // The server marks the user's row with is_set_question 1 once all three are saved.
        assertEquals(1, StandInApp.server.store().first("users", "mobile", "13800000003").get("is_set_question").getAsInt());
        Steps.tap(security.findViewById(R.id.security));
        CheckSecurityActivity answer = Steps.follow(security, CheckSecurityActivity.class);
        // Answering the questions opens from 账户安全 now that questions are set; its back arrow
        // closes it straight away.
        Steps.tap(answer.findViewById(R.id.imgBack));
        assertTrue(answer.isFinishing());

        Steps.tap(security.findViewById(R.id.bangdingzhanghao));
        BindAccount linked = Steps.follow(security, BindAccount.class);
        // The bind statuses arrive from the server; row 0 is the mobile, row 1 the e-mail, which
        // is unbound (status 0).
        await(() -> linked.statuses.size() > 0);
        ListView list = linked.findViewById(R.id.listview);
        View mobile = linked.adapter.getView(0, null, list);
        // The mobile row shows the bound number itself in place of a status word.
        assertEquals("13800000003", ((TextView) mobile.findViewById(R.id.bind_status)).getText().toString());
        assertEquals("email", linked.statuses.get(1).type);
        assertEquals(0, linked.statuses.get(1).status);
        for (int row = 0; row < 2; row++) { // 手机 and 邮箱: the code sent to the phone first, then the number or e-mail to bind
            Steps.tap(Steps.row(list, row).findViewById(R.id.bind));
            Class<? extends Activity> screen = row == 0 ? BindMobile.class : BindEmail.class;
            Activity bind = Steps.follow(linked, screen);
            EditText code = bind.findViewById(R.id.code), field = bind.findViewById(R.id.phone);
            assertEquals("请输入验证码", String.valueOf(code.getHint()));
            // Tapping next with nothing typed leaves the screen as is and names the missing code
            // in a toast.
            Steps.tap(bind.findViewById(R.id.bind_next)); // an empty field is named by its toast
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
            Steps.tap(bind.findViewById(R.id.get_code));
            await(() -> bind.getString(R.string.login_send_code_succeed).equals(ShadowToast.getTextOfLatestToast())); // the app has the send's reply, so no late toast follows
            // The code is read from the server's codes table for the current number, as the SMS
            // would carry it.
            code.setText(Store.str(StandInApp.server.store().first("codes", "account", "13800000003"), "code"));
            Steps.tap(bind.findViewById(R.id.bind_next));
            // A correct code reveals the field for the new number or e-mail.
            await(field::isShown);
            Steps.above(field, code, bind.findViewById(R.id.bind_btn)); // number, code, 绑定
            Steps.beside(code, bind.findViewById(R.id.get_code));
            assertEquals(row == 0 ? "请输入手机号" : "请输入邮箱", String.valueOf(field.getHint()));
            Steps.tap(bind.findViewById(R.id.bind_btn));
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        }

        // The security menu's address item opens the address book.
        Steps.tap(security.findViewById(R.id.dizhi));
        Steps.follow(security, Address.class);

        // an account is linked once: a second add, or one's own account, is refused with its reason
        MySettingActivity settings = start(MySettingActivity.class);
        Steps.tap(settings.findViewById(R.id.btn_switch));
        SwitchAccountActivity switcher = Steps.follow(settings, SwitchAccountActivity.class);
        // The switcher starts with one account, the one signed in.
        await(() -> switcher.accountAdapter.getData().size() == 1);
        AddAccActivity add = null;
        // Each pair is the number typed and the toast the add must end with: a first link
        // succeeds, the same number again is refused, and the account's own number is refused.
        for (String[] attempt : new String[][]{{"13800000004", "绑定成功"}, {"13800000004", "该账号已关联"}, {"13800000003", "不能关联当前账号"}}) {
            // A new add screen is opened only when none is open or the last one finished; after a
            // refusal the same screen is reused.
            if (add == null || add.isFinishing()) {
                RecyclerView rows = switcher.findViewById(R.id.jd_recycler);
                // The looper is drained so the recycler has laid out its rows, footer included,
                // before its last child is read.
                shadowOf(Looper.getMainLooper()).idle();
                Steps.tap(((ViewGroup) rows.getChildAt(rows.getChildCount() - 1)).getChildAt(0)); // the footer: add an account
                add = Steps.follow(switcher, AddAccActivity.class);
            }
            ((EditText) add.findViewById(R.id.retrieve_phone)).setText(attempt[0]);
            ((EditText) add.findViewById(R.id.login_pwd)).setText(Accounts.PASSWORD);
            sleep(1100); // taps within a second are dropped
            Steps.tap(add.findViewById(R.id.retrieve_next));
            await(() -> attempt[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // Only the successful link adds a row: the switcher shows two accounts, the second being
        // the linked number, and the server keeps one bind for this user.
        await(() -> switcher.accountAdapter.getData().size() == 2);
        assertEquals("13800000004", switcher.accountAdapter.getItem(1).username);
        assertEquals(1, StandInApp.server.store().find("accountbinds", "user_id", Store.str(user("13800000003"), "id")).size());
    }

    /**
     * Signs in twice from the Me tab: the first tap succeeds, the second is refused for the day.
     */
    @Test
    public void signInOnceADayFromTheMeTab() {
        Accounts.signIn("13800000005");
        MainActivity main = Steps.meTab();
        for (String answer : new String[]{"操作成功", "今日已签到"}) {
            Steps.tap(main.findViewById(R.id.signbtn));
            await(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        }
        // The refused tap leaves a single sign row for the user.
        assertEquals(1, StandInApp.server.store().find("signs", "user_id", Store.str(user("13800000005"), "id")).size());
    }

    /** Security's 账户安全 for 13800000003, with no questions set: the phone check (login password and SMS code) opens the questions screen. */
    private SettingSecurityActivity questionsScreen(Security security) {
        // Opens the phone check from 账户安全, checks its hints and layout, asks for an SMS code and
        // passes the check with the password and that code.
        Steps.tap(security.findViewById(R.id.security));
        CheckPhoneActivity check = Steps.follow(security, CheckPhoneActivity.class);
        // Parallel to the hint array in the next line: login password, pay password, SMS code.
        int[] fields = {R.id.login_pwd, R.id.paypwd, R.id.register_code};
        for (int i = 0; i < 3; i++) assertEquals(new String[]{"请输入密码", "请输入支付密码", "请输入验证码"}[i], String.valueOf(((TextView) check.findViewById(fields[i])).getHint()));
        Steps.beside(check.findViewById(R.id.login_pwd), check.findViewById(R.id.reset_pwd_eye)); // the eye beside the password it shows
        Steps.above(check.findViewById(R.id.userphone), check.findViewById(R.id.register_code)); // the number the code goes to, above the code
        Steps.beside(check.findViewById(R.id.register_code), check.findViewById(R.id.register4code));
        ((TextView) check.findViewById(R.id.login_pwd)).setText(Accounts.PASSWORD);
        Steps.tap(check.findViewById(R.id.register4code));
        // Asking for a code first shows a dialog fragment, taken as the first fragment of the
        // screen's manager, and its info_ok confirms the send.
        Steps.tap(((androidx.fragment.app.DialogFragment) check.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.info_ok));
        // The code row only exists on the server once the send was handled, so its value is read
        // after this wait.
        await(() -> StandInApp.server.store().first("codes", "account", "13800000003") != null);
        ((TextView) check.findViewById(R.id.register_code)).setText(Store.str(StandInApp.server.store().first("codes", "account", "13800000003"), "code"));
        Steps.tap(check.findViewById(R.id.register_next));
        // Passing the check starts the next screen; the test waits for that start before following
        // it.
        await(() -> shadowOf(check).peekNextStartedActivity() != null);
        return Steps.follow(check, SettingSecurityActivity.class);
    }

    /**
     * The first users row whose username matches.
     */
    private static JsonObject user(String username) {
        return StandInApp.server.store().first("users", "username", username);
    }

    /** Fills NewAddress from the list's add button, picking the region through all four levels. */
    private void addAddress(Address list, String name, String province, String town) {
        // Opens the form from the list's add button, picks the region in the picker, fills the
        // rest and saves.
        Steps.tap(((View) list.findViewById(R.id.btn_titlebar_rights)));
        NewAddress edit = Steps.follow(list, NewAddress.class);
        Steps.tap(edit.findViewById(R.id.dizhi));
        // The form asks for the region by starting a picker for a result; the test builds that
        // picker itself from the same Intent.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        AreaSelectActivity picker = Robolectric.buildActivity(AreaSelectActivity.class, pick).setup().get();
        // A null level matches no name, so at stays 0 and the first city and county are taken; the
        // province and town are picked by name.
        for (String level : new String[]{province, null, null, town}) {
            await(() -> !topArea(picker).cities.isEmpty());
            AreaFragment area = topArea(picker);
            int at = 0;
            // With several entries of the same name, the last one wins.
            for (int i = 0; i < area.cities.size(); i++) if (area.cities.get(i).getName().equals(level)) at = i;
            Steps.tap(area.listView, at);
            // The picker finishes after its last level, so no further level is tried.
            if (picker.isFinishing()) break;
        }
        // The picker's result Intent is handed back to the form as the answer to its request.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The form's region text must end with the town picked.
        assertTrue(((TextView) edit.findViewById(R.id.dizhi)).getText().toString().endsWith(town));
        ((TextView) edit.findViewById(R.id.name)).setText(name);
        ((TextView) edit.findViewById(R.id.mobile)).setText("13900000000");
        ((TextView) edit.findViewById(R.id.detail)).setText("1号楼");
        sleep(1100); // NewAddress ignores a second tap on its button within a second
        Steps.tap(edit.findViewById(R.id.xinzeng));
        // Saving finishes the form once the server replies.
        await(edit::isFinishing);
    }

    /**
     * Returns the last AreaFragment in the manager's list that is not hidden, or null if none is.
     */
    private static AreaFragment topArea(AreaSelectActivity picker) {
        AreaFragment top = null;
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof AreaFragment && !f.isHidden()) top = (AreaFragment) f;
        }
        return top;
    }

    /** The row of the address named {@code name} as the list shows it. */
    private static View shownRow(Address list, String name) {
        // Finds the address by name, then its position in the list's data, and returns the row at
        // that position.
        return Steps.row(list.listView, list.addresses.indexOf(byName(list, name)));
    }

    /**
     * Returns the first address with that name, or fails the test if the list has none.
     */
    private static common.app.pojo.Address byName(Address list, String name) {
        for (common.app.pojo.Address a : list.addresses) if (name.equals(a.getName())) return a;
        throw new AssertionError("no address " + name);
    }

    /** Steps.until, naming the last toast when it times out. */
    private static void await(java.util.function.BooleanSupplier done) {
        // Same wait as Steps.until with a limit of 10000, but a timeout is rethrown with the
        // latest toast text, which often says why a screen did not advance.
        try {
            Steps.until(done, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** Waits {@code ms} milliseconds of real time, as a user does between taps (the screens drop a second tap within a second). */
    private static void sleep(long ms) {
        // Real time passes, unlike the paused looper, so screens that compare clock times between
        // taps see the gap.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt fails the test, keeping the original exception as its cause.
            throw new AssertionError(e);
        }
    }

    /**
     * Builds the screen from an explicit Intent and runs it through setup.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // The paused looper would keep work posted during setup waiting; draining it lets the
        // screen's first loads start.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Changes the bound mobile: a code for the current number unlocks the new-number field, then a
     * code for the new number completes the change.
     */
    @Test
    public void changingTheBoundMobileTakesTheUnbindCodeAsToken() {
        Accounts.signIn("13800000016");
        BindMobile bind = start(BindMobile.class); // as BindAccount's mobile row opens it
        // The first code goes to the number bound now, the only one the screen knows at this
        // point.
        Steps.tap(bind.mGetCode);
        await(() -> StandInApp.server.store().first("codes", "account", "13800000016") != null);
        bind.mCode.setText(Store.str(StandInApp.server.store().first("codes", "account", "13800000016"), "code"));
        Steps.tap(bind.mBindNext);
        await(bind.mPhone::isShown);
        bind.mPhone.setText("13800000017");
        Steps.tap(bind.mGetCode);
        // Asking for a code for the new number shows a confirm dialog first; its info_ok sends the
        // request.
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.info_ok));
        await(() -> StandInApp.server.store().first("codes", "account", "13800000017") != null);
        bind.mCode.setText(Store.str(StandInApp.server.store().first("codes", "account", "13800000017"), "code"));
        Steps.tap(bind.mBindBtn);
        await(bind::isFinishing);
        // The user's row on the server must hold the new number as its mobile.
        assertEquals("13800000017", Store.str(user("13800000016"), "mobile"));
    }
}
