package com.calberel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;


import backend.Store;

import com.app.base.activity.MainActivity;
import com.app.my.AddBankCard;
import com.app.my.Recharge;
import com.app.my.Withdrawals;
import com.app.my.WithdrawalsList;
import com.app.my.WithdrawalsListFragment;
import com.app.my.wallet.NewWalletActivity;
import com.app.my.wallet.walletdetail.WalletDetailActivity;
import com.cyrevel.baozhengjin.BaozhenjinActivity;
import com.cyrevel.shourumingxi.ShourumingxiDetailActivity;
import com.cyrevel.suocang.CangDanDetailActivity;
import com.cyrevel.yue.YuEDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import common.app.ActivityRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet jobs: balances and records, recharge, offline recharge, withdraw, transfer, receive money. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletJobsTest {

    @Test
    public void walletShowsTheStandInsBalancesAndRecords() {
        Accounts.signIn("13600000001");
        Accounts.fund("money", "320.00");
        Accounts.fund("deposit", "80.00");

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                ActivityRouter.getMainActivityIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(4).select();
        idle();
        main.findViewById(R.id.wallet).performClick();
        NewWalletActivity wallet = Steps.follow(main, NewWalletActivity.class);
        Steps.until(() -> "320.00".equals(wallet.yue.getText().toString()), 10000);
        assertEquals("保证金", wallet.walletItemOneTitle.getText().toString());
        assertEquals("80.00", wallet.walletItemOne.getText().toString());

        wallet.yue.performClick();
        WalletDetailActivity detail = Steps.follow(wallet, WalletDetailActivity.class);
        Steps.until(() -> detail.historyList.size() == 1, 10000);
        assertEquals("320.00", detail.yue.getText().toString());
        assertEquals("充值", detail.historyList.get(0).typname);

        YuEDetailActivity yue = open(YuEDetailActivity.class);
        Steps.until(() -> yue.histories.size() == 1, 10000);
        assertEquals("320.00", yue.tvYue.getText().toString());

        BaozhenjinActivity deposit = open(BaozhenjinActivity.class);
        Steps.until(() -> "80.00".equals(deposit.tvYue.getText().toString()), 10000);
        deposit.linShouru.performClick();
        ShourumingxiDetailActivity income = Steps.follow(deposit, ShourumingxiDetailActivity.class);
        Steps.until(() -> income.adapter != null && income.adapter.getCount() == 1, 10000);

        CangDanDetailActivity lockUp = open(CangDanDetailActivity.class);
        Steps.until(() -> "80.00".equals(lockUp.tv_keyong.getText().toString()), 10000);
    }

    @Test
    public void onlineRechargeStaysUnpaid() {
        Accounts.signIn("13600000002");
        Accounts.fund("money", "50.00");
        NewWalletActivity wallet = open(NewWalletActivity.class);
        wallet.findViewById(R.id.zhanghuchongzhi).performClick();
        Recharge recharge = Steps.follow(wallet, Recharge.class);
        Steps.until(() -> recharge.payWays.size() > 1, 10000);

        recharge.findViewById(R.id.zhifufangshi).performClick();
        ListView ways = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        ways.performItemClick(null, 0, 0);
        assertEquals("银联支付", recharge.payWayText.getText().toString());
        recharge.numberEdit.setText("100");
        recharge.seekBar.setProgress(100);
        shadowOf(recharge.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(recharge.seekBar);
        recharge.agreeCheck.setChecked(true);
        recharge.submitButton.performClick();

        Steps.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        JsonObject payment = store().first("payments", "user_id", Store.str(me(), "id"));
        assertEquals("100.00", Store.str(payment, "number"));
        assertEquals("0", Store.str(payment, "status"));
        assertEquals("50.00", balance(me(), "money"));
    }

    @Test
    public void withdrawToANewBankCard() {
        Accounts.signIn("13600000004");
        Accounts.fund("money", "500.00");
        me().addProperty("approve_user", 1);
        WalletDetailActivity detail = open(WalletDetailActivity.class, "wallet_type", "money");
        detail.tixian.performClick();
        Withdrawals withdraw = waitFor(detail, Withdrawals.class);
        Steps.until(() -> withdraw.info != null, 10000);
        assertEquals("最低提现100元", withdraw.shuomingNum.getText().toString());

        // no card yet: add one from the card chooser
        withdraw.findViewById(R.id.xuanze).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        AddBankCard add = Steps.follow(withdraw, AddBankCard.class);
        Steps.until(() -> add.bankList.size() > 0, 10000);
        add.findViewById(R.id.yinhangleixing).performClick();
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        banks.getAdapter().getView(0, null, banks).findViewById(R.id.check).performClick();
        add.bankNameInput.setText("朝阳支行");
        add.bankAddressInput.setText("北京市朝阳区");
        add.bankCardInput.setText("6222020200112233445");
        add.accountNameInput.setText("张三");
        add.findViewById(R.id.add).performClick();
        Steps.until(() -> add.isFinishing(), 10000);
        Steps.until(() -> withdraw.bankCards.size() == 1, 10000);

        withdraw.findViewById(R.id.xuanze).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        withdraw.wallet.setText("150");
        withdraw.findViewById(R.id.request).performClick();
        Accounts.typePayPassword(Accounts.PAY_PASSWORD);
        WithdrawalsList list = waitFor(withdraw, WithdrawalsList.class);

        assertEquals("350.00", balance(me(), "money"));
        JsonObject cash = store().first("takecash", "user_id", Store.str(me(), "id"));
        assertEquals("0", Store.str(cash, "status"));
        assertEquals("6222020200112233445", Store.str(cash, "bankcard"));
        list.findViewById(R.id.tv_guid2).performClick();
        idle();
        WithdrawalsListFragment pending = (WithdrawalsListFragment) list.fragments.get(1);
        Steps.until(() -> pending.historyList.size() == 1, 10000);
        assertEquals("150.00", pending.historyList.get(0).number);
    }

    // ---- helpers ----

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Store store() {
        return StandInApp.server.store();
    }

    private static JsonObject me() {
        return store().first("users", "mobile", app.core.AppState.getInstance().getAccount().account);
    }

    private static String balance(JsonObject user, String wallet) {
        return Store.str(user.getAsJsonObject("wallet"), wallet);
    }

    /** Waits until {@code from} starts the expected screen, then starts it. */
    private static <T extends Activity> T waitFor(Activity from, Class<T> expected) {
        Steps.until(() -> shadowOf(from).peekNextStartedActivity() != null, 10000);
        return Steps.follow(from, expected);
    }

    /** A screen opened by class name with string extras, as the Me tab's menu opens it. */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = ActivityRouter.getIntent(RuntimeEnvironment.getApplication(), screen.getName());
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }
}
