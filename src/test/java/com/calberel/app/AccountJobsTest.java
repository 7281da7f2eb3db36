package com.calberel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.captcha.request.Md5Utils;
import app.common.util.PrefsUtils;
import app.core.AppState;
import app.update.ui.UpdateDialog;
import app.login.account.ThirdPartyLoginListener;

import backend.Store;

import com.app.base.activity.MainActivity;
import com.app.base.activity.WelcomActivity;
import com.app.lg4e.ui.dialog.info.InfoDialog;
import com.app.lg4e.ui.fragment.bind.NewBindFragment;
import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.app.lg4e.ui.fragment.register.RegisterFragment;
import com.app.my.reset_paw.ResetLoginPwdMvvm;
import com.app.my.setting.MySettingActivity;
import com.cyrevel.addacc.AddAccActivity;
import com.cyrevel.switchaccount.SwitchAccountActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import common.app.ActivityRouter;
import common.app.base.activity.ContentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs, from the screens that open them, against the backend stand-in: log in (password, SMS code),
 * register, bind a QQ login to an account, recover or change the login password, add and switch accounts, and the
 * rules they rest on. SMS codes are read from the stand-in's store, as the user reads their SMS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountJobsTest {

    @Test
    public void logInWithPassword() {
        register("13800000001", Accounts.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                ActivityRouter.getMainActivityIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(main).clearNextStartedActivities(); // the location permission prompt it opens at start
        Steps.tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(4).view);
        shadowOf(Looper.getMainLooper()).idle();
        ContentActivity login = Steps.follow(main, ContentActivity.class);
        assertFalse(login.findViewById(R.id.weichat_login_name_delete).isShown()); // no code clears the name: no ×
        ((EditText) login.findViewById(R.id.weichat_login_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.weichat_login_pwd)).setText(Accounts.PASSWORD);
        Steps.tap(login.findViewById(R.id.weichat_login));
        Steps.until(() -> shadowOf(login).peekNextStartedActivity() != null, 10000);
        Steps.follow(login, MainActivity.class);
        assertEquals("13800000001", AppState.getInstance().getAccount().account);
        assertNotNull(StandInApp.server.store().first("tokens", "guid", AppState.getInstance().getAccount().accessToken));
    }

    @Test
    public void logInWithSmsCode() {
        register("13800000002", Accounts.PASSWORD);
        ContentActivity login = open(LoginFragment.getIntent(RuntimeEnvironment.getApplication()));
        Steps.tap(login.findViewById(R.id.weichat_login_phone));
        ContentActivity sms = Steps.follow(login, ContentActivity.class);
        Steps.above(sms.findViewById(R.id.ver_phone), sms.findViewById(R.id.ver_code)); // the number, then the code beside its 获取验证码
        Steps.beside(sms.findViewById(R.id.ver_code), sms.findViewById(R.id.ver4code));
        type(sms, R.id.ver_phone, "请输入手机号", "13800000002");
        Steps.until(() -> sms.findViewById(R.id.ver4code).isEnabled(), 10000);
        Steps.tap(sms.findViewById(R.id.ver4code));
        confirmInfoDialog(sms);
        Steps.until(() -> StandInApp.server.store().first("codes", "account", "13800000002") != null, 10000);
        type(sms, R.id.ver_code, "请输入验证码", code("13800000002"));
        Steps.tap(sms.findViewById(R.id.ver_login));
        Steps.until(() -> shadowOf(sms).peekNextStartedActivity() != null, 10000);
        Steps.follow(sms, MainActivity.class);
        assertEquals("13800000002", AppState.getInstance().getAccount().account);
        assertNotNull(StandInApp.server.store().first("tokens", "guid", AppState.getInstance().getAccount().accessToken));
    }

    @Test
    public void registerWithSmsCodeThenSetPassword() {
        register("13800000015", Accounts.PASSWORD); // an inviter the site offers
        StandInApp.server.store().first("config", "name", "register").getAsJsonArray("introducer").add("13800000015");
        ContentActivity reg = openRegister();
        // the site config shows one invite-code field, and no user name or address field
        assertTrue(reg.findViewById(R.id.register_invite_code).isShown());
        assertFalse(reg.findViewById(R.id.register_invite_code2).isShown());
        assertEquals(View.GONE, reg.findViewById(R.id.user_name).getVisibility());
        assertEquals(View.GONE, reg.findViewById(R.id.register_addr).getVisibility());
        ((EditText) reg.findViewById(R.id.register_phone)).setText("13800000003");
        // the invite help names the default code once, and lists the site's inviters under 选择推荐人
        Steps.tap(reg.findViewById(R.id.invite_suggest_ico));
        Dialog help = Steps.dialogHolding(R.id.positive_btn);
        assertEquals("如没有邀请码，可填写默认邀请码，确认使用吗？", ((TextView) help.findViewById(R.id.content)).getText().toString());
        Steps.above(help.findViewById(R.id.title), help.findViewById(R.id.content), help.findViewById(R.id.positive_btn)); // 邀请码, its question, then the buttons
        Steps.tap(help.findViewById(R.id.positive_btn));
        Dialog inviters = Steps.dialogHolding(R.id.listview);
        assertEquals("选择推荐人", ((TextView) inviters.findViewById(R.id.title)).getText().toString());
        Steps.tap((ListView) inviters.findViewById(R.id.listview), 0);
        Steps.tap(reg.findViewById(R.id.register4code));
        confirmInfoDialog(reg);
        Steps.until(() -> StandInApp.server.store().first("codes", "account", "13800000003") != null, 10000);
        ((EditText) reg.findViewById(R.id.register_code)).setText(code("13800000003"));
        Steps.tap(reg.findViewById(R.id.register_agree));
        Steps.tap(reg.findViewById(R.id.register_next));
        Steps.until(() -> shadowOf(reg).peekNextStartedActivity() != null, 10000);
        ContentActivity setPwd = Steps.follow(reg, ContentActivity.class);
        typePasswords(setPwd, "b654321", "c112233");
        Steps.tap(setPwd.findViewById(R.id.reset_pwd_ok));
        Steps.until(() -> shadowOf(setPwd).peekNextStartedActivity() != null, 10000);
        Steps.follow(setPwd, MainActivity.class);
        JsonObject user = StandInApp.server.store().first("users", "mobile", "13800000003");
        assertEquals(Md5Utils.encode("b654321"), Store.str(user, "passwd"));
        assertEquals("13800000015", Store.str(user, "intro"));
        assertEquals(Store.str(user, "id"), AppState.getInstance().getAccount().innerAccount);
        // where the site asks for the region, a register without it names the missing field
        JsonObject config = StandInApp.server.store().first("config", "name", "register");
        config.getAsJsonArray("show").add("province");
        config.getAsJsonArray("require").add("province");
        ContentActivity again = openRegister();
        ((EditText) again.findViewById(R.id.register_phone)).setText("13800000014");
        ((EditText) again.findViewById(R.id.register_code)).setText("123456");
        shadowOf(again).clearNextStartedActivities(); // the main screen's permission prompt
        Steps.tap(again.findViewById(R.id.register_next));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void bindQqLoginToExistingAccount() throws Exception {
        register("13800000004", Accounts.PASSWORD);
        ContentActivity login = open(LoginFragment.getIntent(RuntimeEnvironment.getApplication()));
        LoginFragment loginForm = (LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        Steps.tap(login.findViewById(R.id.qq_login_oauth));
        shadowOf(Looper.getMainLooper()).idle();
        // QQ can't answer here; its user-info reply arrives through the callback the screen gave it
        loginForm.oneKeyHelper.callback.onComplete(new JSONObject()
                .put("openid", "QQ-OPENID-4").put("nickname", "小明").put("gender", "男").put("figureurl_qq_2", ""));
        Steps.until(() -> shadowOf(login).peekNextStartedActivity() != null, 10000);
        ContentActivity bind = Steps.follow(login, ContentActivity.class);
        ((EditText) bind.findViewById(R.id.register_phone)).setText("13800000004");
        Steps.tap(bind.findViewById(R.id.register_agree));
        Steps.tap(bind.findViewById(R.id.register_next));
        NewBindFragment bindForm = (NewBindFragment) bind.getSupportFragmentManager().getFragments().get(0);
        Steps.until(() -> bindForm.bindDialog != null, 10000);
        Steps.tap(bindForm.bindDialog.yesButton);
        shadowOf(Looper.getMainLooper()).idle();
        Steps.tap(bind.findViewById(R.id.register4code));
        confirmInfoDialog(bind);
        Steps.until(() -> StandInApp.server.store().first("codes", "account", "13800000004") != null, 10000);
        ((EditText) bind.findViewById(R.id.register_code)).setText(code("13800000004"));
        Steps.tap(bind.findViewById(R.id.register_next));
        Steps.until(() -> shadowOf(bind).peekNextStartedActivity() != null, 10000);
        Steps.follow(bind, MainActivity.class);
        JsonObject link = StandInApp.server.store().first("socialbinds", "openid", "QQ-OPENID-4");
        assertEquals("qq", Store.str(link, "type"));
        assertEquals(Store.str(StandInApp.server.store().first("users", "mobile", "13800000004"), "id"),
                Store.str(link, "user_id"));
        assertEquals("13800000004", AppState.getInstance().getAccount().account);
    }

    @Test
    public void bindWeChatLoginToNewAccountThenSignInWithWeChat() {
        // a site that asks for no invite code
        StandInApp.server.store().first("config", "name", "register").getAsJsonArray("show").remove(new JsonPrimitive("intro"));
        ContentActivity login = open(LoginFragment.getIntent(RuntimeEnvironment.getApplication()));
        weChatAnswers(login, "WX-CODE-12");
        ContentActivity bind = Steps.follow(login, ContentActivity.class);
        ((EditText) bind.findViewById(R.id.register_phone)).setText("13800000012");
        Steps.tap(bind.findViewById(R.id.register_agree));
        Steps.tap(bind.findViewById(R.id.register_next));
        NewBindFragment bindForm = (NewBindFragment) bind.getSupportFragmentManager().getFragments().get(0);
        Steps.until(() -> bindForm.bindDialog != null, 10000);
        Steps.tap(bindForm.bindDialog.yesButton); // a new account, registered with the binding
        Steps.until(() -> bind.findViewById(R.id.reset_pwd).getVisibility() == View.VISIBLE && bindForm.registerInfo != null, 10000);
        assertFalse(bind.findViewById(R.id.register_invite_code).isShown());
        Steps.tap(bind.findViewById(R.id.register4code));
        confirmInfoDialog(bind);
        Steps.until(() -> StandInApp.server.store().first("codes", "account", "13800000012") != null, 10000);
        ((EditText) bind.findViewById(R.id.register_code)).setText(code("13800000012"));
        typePasswords(bind, "w123456", "p123456");
        Steps.tap(bind.findViewById(R.id.register_next));
        Steps.until(() -> shadowOf(bind).peekNextStartedActivity() != null, 10000);
        Steps.follow(bind, MainActivity.class);
        JsonObject link = StandInApp.server.store().first("socialbinds", "openid", "WX-CODE-12");
        assertEquals("weixin", Store.str(link, "type"));
        assertEquals(Store.str(StandInApp.server.store().first("users", "mobile", "13800000012"), "id"),
                Store.str(link, "user_id"));
        // the next WeChat sign-in finds the account
        ContentActivity again = open(LoginFragment.getIntent(RuntimeEnvironment.getApplication()));
        shadowOf(again).clearNextStartedActivities(); // the main screen's permission prompt
        weChatAnswers(again, "WX-CODE-12");
        Steps.follow(again, MainActivity.class);
        assertEquals("13800000012", AppState.getInstance().getAccount().account);
        // its profile loads on the Me tab
        TextView name = Steps.meTab().findViewById(R.id.name);
        Steps.until(() -> "13800000012".equals(name.getText().toString()), 10000);
    }

    @Test
    public void recoverForgottenPasswordWithSmsCode() {
        register("13800000005", Accounts.PASSWORD);
        ContentActivity login = open(LoginFragment.getIntent(RuntimeEnvironment.getApplication()));
        Steps.tap(login.findViewById(R.id.weichat_login_find_pwd));
        ContentActivity retrieve = Steps.follow(login, ContentActivity.class);
        // one recovery method shows at a time: the phone's fields first, the email's or the 密保's once its tab is chosen
        assertOnlyShown(retrieve, R.id.retrieve_phone, R.id.retrieve_email, R.id.retrieve_mibao, R.id.daan1);
        Steps.tap(retrieve.findViewById(R.id.email_find));
        assertOnlyShown(retrieve, R.id.retrieve_email, R.id.retrieve_phone, R.id.retrieve_mibao, R.id.daan1);
        Steps.tap(retrieve.findViewById(R.id.mibao_find));
        assertOnlyShown(retrieve, R.id.retrieve_mibao, R.id.retrieve_phone, R.id.retrieve_email, R.id.daan1);
        int[] answers = {R.id.daan1, R.id.daan2, R.id.daan3}; // shown once the account's questions come
        for (int i = 0; i < 3; i++) { // hinted as the toasts ask for them
            assertEquals("请输入问题" + (i + 1) + "的答案", String.valueOf(((EditText) retrieve.findViewById(answers[i])).getHint()));
        }
        Steps.tap(retrieve.findViewById(R.id.phone_find));
        assertOnlyShown(retrieve, R.id.retrieve_phone, R.id.retrieve_email, R.id.retrieve_mibao, R.id.daan1);
        ((EditText) retrieve.findViewById(R.id.retrieve_phone)).setText("13800000005");
        Steps.tap(retrieve.findViewById(R.id.retrieve4code));
        confirmInfoDialog(retrieve);
        Steps.until(() -> StandInApp.server.store().first("codes", "account", "13800000005") != null, 10000);
        ((EditText) retrieve.findViewById(R.id.retrieve_code)).setText(code("13800000005"));
        Steps.tap(retrieve.findViewById(R.id.retrieve_next));
        Steps.until(() -> shadowOf(retrieve).peekNextStartedActivity() != null, 10000);
        ContentActivity reset = Steps.follow(retrieve, ContentActivity.class);
        Steps.above(reset.findViewById(R.id.btn_left), reset.findViewById(R.id.weichat_login_topbar), reset.findViewById(R.id.reset_pwd)); // back, 重置密码, the form
        Steps.beside(reset.findViewById(R.id.reset_pwd), reset.findViewById(R.id.reset_pwd_eye)); // each field with its own eye
        Steps.beside(reset.findViewById(R.id.reset_pwd2), reset.findViewById(R.id.reset_pwd2_eye));
        type(reset, R.id.reset_pwd, "请输入新密码", "n7788");
        type(reset, R.id.reset_pwd2, "请再次输入新密码", "n7788");
        Steps.tap(reset.findViewById(R.id.reset_pwd_ok));
        assertEquals("密码至少6位且两次一致", ShadowToast.getTextOfLatestToast()); // one toast names both rules
        ((EditText) reset.findViewById(R.id.reset_pwd)).setText("n778899");
        ((EditText) reset.findViewById(R.id.reset_pwd2)).setText("n778899");
        Steps.tap(reset.findViewById(R.id.reset_pwd_ok));
        Steps.until(() -> shadowOf(reset).peekNextStartedActivity() != null, 10000);
        Steps.follow(reset, MainActivity.class);
        assertEquals("13800000005", AppState.getInstance().getAccount().account);
        assertEquals("账号或密码错误", logIn("13800000005", Accounts.PASSWORD));
        assertEquals(null, logIn("13800000005", "n778899"));
    }

    @Test
    public void changeLoginPasswordInSettings() {
        Accounts.signIn("13800000006");
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Steps.tap(settings.findViewById(R.id.account_safe));
        ResetLoginPwdMvvm change = Steps.follow(settings, ResetLoginPwdMvvm.class);
        View account = change.findViewById(R.id.user_name);
        Steps.above(change.findViewById(R.id.titabar), account, change.findViewById(R.id.oldPwd)); // the account first under the title
        Steps.beside(((ViewGroup) account.getParent()).getChildAt(0), account); // beside its word 账号
        assertTrue(change.findViewById(R.id.oldPwd).getBottom() <= change.findViewById(R.id.newPwd).getTop()); // 原密码 first
        type(change, R.id.oldPwd, "请输入原密码", Accounts.PASSWORD);
        type(change, R.id.newPwd, "请输入新密码", "m4455");
        type(change, R.id.reNewPwd, "请输入确认新密码", "m4455");
        Steps.tap(change.findViewById(R.id.update));
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast()); // the rule the code checks: 6 or more characters
        ((EditText) change.findViewById(R.id.newPwd)).setText("m445566");
        ((EditText) change.findViewById(R.id.reNewPwd)).setText("m445566");
        Steps.tap(change.findViewById(R.id.update));
        Steps.until(change::isFinishing, 10000);
        assertEquals(Md5Utils.encode("m445566"),
                Store.str(StandInApp.server.store().first("users", "mobile", "13800000006"), "passwd"));
        assertEquals("账号或密码错误", logIn("13800000006", Accounts.PASSWORD));
        assertEquals(null, logIn("13800000006", "m445566"));
    }

    @Test
    public void addAccountThenSwitchToIt() throws Exception {
        register("13800000008", "k123456");
        Accounts.signIn("13800000013"); // an earlier login on this device
        Accounts.signIn("13800000007");
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Steps.tap(settings.findViewById(R.id.btn_switch));
        SwitchAccountActivity switcher = Steps.follow(settings, SwitchAccountActivity.class);
        RecyclerView list = switcher.findViewById(R.id.jd_recycler);
        Steps.until(() -> switcher.accountAdapter.getData().size() == 1, 10000);
        assertEquals("13800000007", switcher.accountAdapter.getItem(0).username); // the signed-in one, first
        Steps.tap(((ViewGroup) Steps.row(list, 1)).getChildAt(0)); // the footer: add an account
        AddAccActivity add = Steps.follow(switcher, AddAccActivity.class);
        // an empty field is named by its hint; the user taps again a moment later (taps within a second are dropped)
        Steps.tap(add.findViewById(R.id.retrieve_next));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.retrieve_phone)).setText("13800000008");
        Thread.sleep(1100);
        Steps.tap(add.findViewById(R.id.retrieve_next));
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.login_pwd)).setText("k123456");
        Thread.sleep(1100);
        Steps.tap(add.findViewById(R.id.retrieve_next));
        Steps.until(add::isFinishing, 10000);
        Steps.until(() -> switcher.accountAdapter.getData().size() == 2, 10000);
        assertEquals("13800000008", switcher.accountAdapter.getItem(1).username);
        // each row reads logo, name, ID, then 当前登录 on the signed-in one and 解绑 on the other
        for (int row = 0; row < 2; row++) {
            View r = Steps.row(list, row);
            Steps.above(r.findViewById(R.id.iv_logo), r.findViewById(R.id.tv_name), r.findViewById(R.id.tv_id), r.findViewById(row == 0 ? R.id.tv_status : R.id.tv_jiebang));
        }
        Steps.tap(Steps.row(list, 1).findViewById(R.id.item_body));
        shadowOf(Looper.getMainLooper()).idle();
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Steps.until(() -> shadowOf(switcher).peekNextStartedActivity() != null, 10000);
        Steps.follow(switcher, MainActivity.class);
        assertEquals("13800000008", AppState.getInstance().getAccount().account);
        // the next start signs in the account switched to
        Steps.startFromLauncher();
        assertSignedIn("13800000008");
    }

    @Test
    public void nextStartSignsInTheLastLogin() {
        Accounts.signIn("13800000010");
        Accounts.signIn("13800000011");
        Steps.startFromLauncher();
        assertSignedIn("13800000011");
        // with a newer version on offer, 立即更新 starts its download and 取消下载 stops it; the start goes on
        JsonObject version = StandInApp.server.store().first("versions", "type", "android");
        version.addProperty("client_version", "1.0.1");
        version.addProperty("client_download_status", 1);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WelcomActivity splash = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        Steps.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 10000);
        TextView start = ((UpdateDialog) ShadowDialog.getLatestDialog()).startButton;
        assertEquals("立即更新", start.getText().toString());
        Steps.tap(start);
        Steps.tap(Steps.dialogHolding(R.id.yes).findViewById(R.id.yes)); // not on Wi-Fi: download anyway
        assertEquals("取消下载", start.getText().toString());
        Steps.tap(start);
        Steps.until(() -> startedMain(splash), 10000);
        // the login screen lists both saved logins, and a row's delete forgets its login
        ContentActivity login = open(LoginFragment.getIntent(RuntimeEnvironment.getApplication()));
        LoginFragment loginForm = (LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        Steps.until(() -> loginForm.accountList.size() == 2, 10000);
        String gone = loginForm.accountList.get(1).loginUser;
        Steps.tap(login.findViewById(R.id.weichat_login_name_more));
        Steps.tap(Steps.row((ListView) login.findViewById(R.id.weichat_list_account), 1).findViewById(R.id.wx_account_list_item_account_del));
        Steps.until(() -> loginForm.accountList.size() == 1, 10000);
        assertNotEquals(gone, loginForm.accountList.get(0).loginUser);
    }

    @Test
    public void loginRulesRefuseAndRecover() {
        Accounts.signIn("13800000009");
        int sessions = StandInApp.server.store().all("tokens").size();
        // a wrong password is refused with the server's message, and no session is opened
        assertEquals("账号或密码错误", logIn("13800000009", "wrong99"));
        assertEquals(sessions, StandInApp.server.store().all("tokens").size());
        // WeChat, QQ and one-tap sign-in can't be had here: each says so and stays on the login screen
        ContentActivity login = open(LoginFragment.getIntent(RuntimeEnvironment.getApplication()));
        Steps.tap(login.findViewById(R.id.weichat_login_oauth));
        Steps.until(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 10000);
        Steps.tap(login.findViewById(R.id.qq_login_oauth));
        Steps.until(() -> "QQ不可用".equals(ShadowToast.getTextOfLatestToast()), 10000);
        Steps.tap(login.findViewById(R.id.onephone_login_oauth));
        Steps.until(() -> "本机号码一键登录不可用".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
        // a login lost on the server ("请重新登录") sends the user back to the login screen
        StandInApp.server.store().all("tokens").clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                ActivityRouter.getMainActivityIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(main).clearNextStartedActivities(); // the location permission prompt it opens at start
        Steps.tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(4).view);
        Steps.until(() -> main.errorDialog != null && main.errorDialog.getDialog() != null, 10000);
        Steps.tap(((AlertDialog) main.errorDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // past the permission prompt, which may come again first
        assertEquals(LoginFragment.class.getName(), Steps.follow(main, ContentActivity.class).getIntent().getStringExtra("CLASS"));
        assertEquals(null, AppState.getInstance().getAccount());
    }

    @Test
    public void savedCustomServerShowsAgainInTheDebugSettings() {
        // 调试's 自定义 and 保存 store the fields as mode 2 and turn debug on, which shows 调试 on the login screen
        app.common.util.ApiPreferences.setType(2);
        app.common.util.ApiPreferences.setDebug(true);
        ContentActivity login = open(LoginFragment.getIntent(RuntimeEnvironment.getApplication()));
        Steps.tap(login.findViewById(R.id.btTiaoShi));
        com.app.ApiSettingActivity settings = Steps.follow(login, com.app.ApiSettingActivity.class);
        assertTrue("自定义 checked", settings.zdyClose.isChecked());
        assertEquals(StandInApp.server.baseUrl(), settings.hostEdit.getText().toString()); // the saved server, which 保存 would keep
    }

    /** The app's current account is the one named, with a session the stand-in knows. */
    private static void assertSignedIn(String mobile) {
        assertEquals(mobile, AppState.getInstance().getAccount().account);
        assertNotNull(StandInApp.server.store().first("tokens", "guid", AppState.getInstance().getAccount().accessToken));
    }

    /** The first view shows on the screen, the others do not. */
    private static void assertOnlyShown(Activity a, int shown, int... hidden) {
        assertTrue(a.findViewById(shown).isShown());
        for (int id : hidden) assertFalse(a.findViewById(id).isShown());
    }

    /** Types the login password and the pay password, each twice, as a register screen asks. */
    private static void typePasswords(Activity a, String login, String pay) {
        type(a, R.id.reset_pwd, "请输入登录密码", login);
        type(a, R.id.reset_pwd2, "请再次输入登录密码", login);
        type(a, R.id.pay_pwd, "请输入支付密码", pay);
        type(a, R.id.repay_pwd, "请再次输入支付密码", pay);
    }

    /** Taps the field its hint names and types into it. */
    private static void type(Activity a, int id, String hint, String text) {
        EditText field = a.findViewById(id);
        assertEquals(hint, String.valueOf(field.getHint()));
        Steps.tap(field);
        field.setText(text);
    }

    /** WeChat can't answer here: its auth code reaches the listener the login screen hands to WeChat sign-in. */
    private static void weChatAnswers(ContentActivity login, String code) {
        new ThirdPartyLoginListener((LoginFragment) login.getSupportFragmentManager().getFragments().get(0)).onComplete(code);
        Steps.until(() -> shadowOf(login).peekNextStartedActivity() != null, 10000);
    }

    /** Logs in on a fresh login screen (after a sign-in on this device): null when it signs in, else the toast it shows. */
    private static String logIn(String mobile, String password) {
        ContentActivity login = open(LoginFragment.getIntent(RuntimeEnvironment.getApplication()));
        LoginFragment loginForm = (LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        Steps.until(() -> !loginForm.accountList.isEmpty(), 10000); // the accounts saved on this device fill the name
        ((EditText) login.findViewById(R.id.weichat_login_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.weichat_login_pwd)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        Steps.tap(login.findViewById(R.id.weichat_login));
        boolean[] signedIn = {false};
        Steps.until(() -> (signedIn[0] |= startedMain(login)) || ShadowToast.shownToastCount() > toasts, 10000);
        return signedIn[0] ? null : ShadowToast.getTextOfLatestToast();
    }

    /** Whether the activity asked for the main screen (other requests, such as permissions, are passed over). */
    private static boolean startedMain(Activity a) {
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) return true;
        }
        return false;
    }

    private static void register(String mobile, String password) {
        Accounts.post("user/verify/GetMobileVerify", "mobile", mobile, "is_new", "1");
        Accounts.post("user/register/RegisterApp", "mobile", mobile, "verify", code(mobile),
                "passwd_one", Md5Utils.encode(password));
    }

    private static String code(String mobile) {
        return Store.str(StandInApp.server.store().first("codes", "account", mobile), "code");
    }

    /** Taps OK on the InfoDialog the screen's fragment shows before sending a code. */
    private static void confirmInfoDialog(ContentActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        InfoDialog dialog = (InfoDialog) a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        Steps.above(dialog.getView().findViewById(R.id.info_title), dialog.getView().findViewById(R.id.info_message), dialog.getView().findViewById(R.id.info_cancel)); // the title, the number, then 取消 and 确定 side by side
        Steps.beside(dialog.getView().findViewById(R.id.info_cancel), dialog.getView().findViewById(R.id.info_ok));
        Steps.tap(dialog.getView().findViewById(R.id.info_ok));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen's 注册, followed to the register screen once its settings (the site config) have arrived. */
    private static ContentActivity openRegister() {
        ContentActivity login = open(LoginFragment.getIntent(RuntimeEnvironment.getApplication()));
        Steps.tap(login.findViewById(R.id.goto_regist));
        ContentActivity reg = Steps.follow(login, ContentActivity.class);
        RegisterFragment form = (RegisterFragment) reg.getSupportFragmentManager().getFragments().get(0);
        Steps.until(() -> form.registerInfo != null, 10000);
        return reg;
    }

    private static ContentActivity open(Intent intent) {
        ContentActivity a = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void failedUpdateDownloadSaysSo() throws Exception {
        PrefsUtils.edit(RuntimeEnvironment.getApplication()).putBoolean("isfirst", false).commit(); // the guide was seen
        // a newer version whose file can't be reached: 立即更新, download anyway, and the failure is told
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        JsonObject version = StandInApp.server.store().first("versions", "type", "android");
        version.addProperty("client_version", "1.0.1");
        version.addProperty("client_download_status", 1);
        version.addProperty("client_file", "http://127.0.0.1:" + closedPort + "/app-1.0.1.apk");
        Robolectric.buildActivity(WelcomActivity.class).setup();
        Steps.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 10000);
        Steps.tap(((UpdateDialog) ShadowDialog.getLatestDialog()).startButton);
        Steps.tap(Steps.dialogHolding(R.id.yes).findViewById(R.id.yes)); // not on Wi-Fi: download anyway
        Steps.until(() -> "连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
