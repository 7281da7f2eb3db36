package com.calberel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.otc.orderlist.OtcOrderListFragment;


import backend.Store;

import com.app.base.activity.MainActivity;
import com.app.my.AddBankCard;
import com.app.my.Recharge;
import com.app.my.TransferAccounts;
import com.app.my.TransferAccountsData;
import com.app.my.Withdrawals;
import com.app.my.WithdrawalsList;
import com.app.my.WithdrawalsListFragment;
import com.app.my.authentication.AuthenticationMVVM;
import com.app.my.quickpayrecord.QuikPayRecordActivity;
import com.app.my.recharge_history.RechargeHistoryListActivity;
import com.app.my.wallet.NewWalletActivity;
import com.app.my.wallet.walletdetail.WalletDetailActivity;
import com.app.my.wallet.walletdetail.WalletOutActivity;
import com.app.my.wallet.walletdetail.WalletOutHitoryListActivity;
import com.app.otc.activity.OtcCompleteActivity;
import com.app.otc.activity.OtcOrderActivity;
import com.app.otc.activity.OtcWaitPassActivity;
import com.app.recharge.activity.UnderLineRechargeActivity;
import com.app.remit.activity.AddRemitActivity;
import com.app.remit.activity.BindRemitAccountActivity;
import com.cyrevel.baozhengjin.BaozhenjinActivity;
import com.cyrevel.myteam.MyTeamActivity;
import com.cyrevel.myteamone.MyTeamOneActivity;
import com.cyrevel.shourumingxi.ShourumingxiDetailActivity;
import com.cyrevel.suocang.CangDanDetailActivity;
import com.cyrevel.yue.YuEDetailActivity;
import com.google.gson.JsonObject;
import com.shop.app.mall.ReceiptCodeActivity;
import com.shop.app.mall.ReceiptCodeSettingActivity;
import com.shop.app.mall.personalreceipt.PersonalReceiptActivity;
import com.shop.app.merchants.merchants.ui.IndustryActivity;
import com.shop.app.merchants.merchants.ui.RequestOffLineStoreActivity;

import app.pay.tianfu.TianFuPayManager;

import common.app.ActivityRouter;
import common.app.base.pay.tianfupay.TianFuPayWebActivity;
import common.app.lg4e.entity.Account;
import common.app.mall.PaymentOptions;
import common.app.pojo.PayParams;
import common.app.my.AreaSelectActivity;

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

        MainActivity main = Steps.meTab();
        Steps.tap(main.findViewById(R.id.wallet));
        NewWalletActivity wallet = Steps.follow(main, NewWalletActivity.class);
        Steps.until(() -> "320.00".equals(wallet.yue.getText().toString()), 10000);
        assertEquals("保证金", wallet.walletItemOneTitle.getText().toString());
        assertEquals("80.00", wallet.walletItemOne.getText().toString());
        // each wallet's name before its amount, the header wallet's in one row at the top
        Steps.beside(wallet.yueName, wallet.yue);
        Steps.beside(wallet.walletItemOneTitle, wallet.walletItemOne);

        Steps.tap(wallet.yue);
        WalletDetailActivity detail = Steps.follow(wallet, WalletDetailActivity.class);
        Steps.until(() -> detail.historyList.size() == 1, 10000);
        assertEquals("320.00", detail.yue.getText().toString());
        assertEquals("充值", detail.historyList.get(0).typname);
        assertEquals("充值", detail.btChongZhi.getText().toString());
        // back and title first, then the balance beside 余额 and each sum in its row, above the buttons
        Steps.beside(detail.ivBack, detail.tvTitle);
        Steps.beside(detail.yueTitle, detail.yue);
        Steps.above(detail.ivBack, detail.yue, detail.tvShoppingVoucher, detail.tvDm, detail.btChongZhi);
        Steps.tap(detail.ivBack);
        assertTrue(detail.isFinishing());

        YuEDetailActivity yue = open(YuEDetailActivity.class);
        Steps.until(() -> yue.histories.size() == 1, 10000);
        assertEquals("320.00", yue.tvYue.getText().toString());

        BaozhenjinActivity deposit = open(BaozhenjinActivity.class);
        Steps.until(() -> "80.00".equals(deposit.tvYue.getText().toString()), 10000);
        ShourumingxiDetailActivity income;
        synchronized (StandInApp.server) { // 收入明细 too: before the stand-in answers, a member of rank 0 sees no week's sum to be settled
            Steps.tap(deposit.linShouru);
            income = Steps.follow(deposit, ShourumingxiDetailActivity.class);
            assertFalse("本周待结算 shows before the rank is known", income.tv_djs.isShown());
        }
        Steps.until(() -> income.adapter != null && income.adapter.getCount() == 1, 10000);
        View row = Steps.row(income.gridView, 0);
        Steps.beside(row.findViewById(R.id.tv_name), row.findViewById(R.id.tv_money)); // a record's type beside its amount

        synchronized (StandInApp.server) { // before the stand-in answers, a member of rank 0 sees no week's sum to be settled
            assertFalse("本周待结算 shows before the rank is known", open(CangDanDetailActivity.class).linBezhoudaijie.isShown());
        }
        me().addProperty("rank", "30"); // a 三星会员 also sees the week's sum to be settled
        CangDanDetailActivity lockUp = open(CangDanDetailActivity.class);
        Steps.until(() -> "80.00".equals(lockUp.tv_keyong.getText().toString()), 10000);
        Steps.until(() -> lockUp.linBezhoudaijie.isShown(), 10000);
        assertEquals("本周待结算： 0.00", Steps.words(lockUp.linBezhoudaijie));
        // the balance with its word at the top, the tabs above their list
        assertEquals("可用： 80.00", Steps.words((ViewGroup) lockUp.tv_keyong.getParent()));
        Steps.above(lockUp.tv_keyong, lockUp.tv_sfmx, lockUp.gridView);
        // 买入's dialog names its action first, above the amount field and 确定
        Steps.tap(lockUp.tv_mairu);
        Steps.dialogHolding(R.id.ed_action);
        assertEquals("买入", lockUp.tvTitle.getText().toString());
        Steps.above(lockUp.tvTitle, lockUp.edAction, lockUp.tvAction);

        // 转账 with no account shows the account field's hint; then to a user, and the records name the wallets
        register("13600000003", "");
        Steps.tap(deposit.tvZhuanzhang);
        deposit.amountInput.setText("30");
        Steps.tap(deposit.actionView);
        assertEquals("请输入对方账号", ShadowToast.getTextOfLatestToast());
        deposit.accountInput.setText("13600000003");
        Steps.tap(deposit.actionView);
        Accounts.typePayPassword(Accounts.PAY_PASSWORD);
        Steps.until(() -> "50.00".equals(deposit.tvYue.getText().toString()), 10000);
        Steps.tap(deposit.linZhuanzang);
        TransferAccountsData records = Steps.follow(deposit, TransferAccountsData.class);
        Steps.until(() -> records.recodes.size() == 1, 10000);
        row = Steps.row(records.listView, 0);
        assertEquals("保证金", ((TextView) row.findViewById(R.id.bank)).getText().toString());
        assertEquals("保证金", ((TextView) row.findViewById(R.id.to_bank)).getText().toString());
        Steps.beside(row.findViewById(R.id.myuser), row.findViewById(R.id.bank)); // payer and payee each beside its own wallet
        Steps.beside(row.findViewById(R.id.toUser), row.findViewById(R.id.to_bank));
        assertEquals(View.GONE, records.noDataView.getVisibility());
    }

    @Test
    public void onlineRechargeStaysUnpaid() {
        Accounts.signIn("13600000002");
        Accounts.fund("money", "50.00");
        NewWalletActivity wallet = open(NewWalletActivity.class);
        Steps.tap(wallet.findViewById(R.id.zhanghuchongzhi));
        Recharge recharge = Steps.follow(wallet, Recharge.class);
        Steps.until(() -> recharge.payWays.size() > 1, 10000);

        Steps.tap(recharge.findViewById(R.id.zhifufangshi));
        ListView ways = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        Steps.tap(ways, 0);
        assertEquals("银联支付", recharge.payWayText.getText().toString());
        assertEquals("请输入充值金额", String.valueOf(recharge.numberEdit.getHint()));
        recharge.numberEdit.setText("100");
        assertFalse(recharge.submitButton.isEnabled());
        // the form asks in the order the code checks: pay way, slider, agreement, 提交
        assertTrue("pay_way, tv, agress, tijiao stand top to bottom", top(recharge.payWayText) < top(recharge.statusText) && top(recharge.statusText) < top(recharge.agreeCheck)
                && top(recharge.agreeCheck) < top(recharge.submitButton));
        // let go short of the end, the slider snaps back and asks for a drag to the end, white on the theme colour
        slide(recharge.seekBar, 0.5f);
        assertEquals(0, recharge.seekBar.getProgress());
        assertEquals("请将滑块拖到最右边", recharge.statusText.getText().toString());
        assertTrue("tv has the theme colour behind it", recharge.statusText.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) recharge.statusText.getBackground()).getColor() == recharge.getResources().getColor(R.color.default_theme_color));
        slide(recharge.seekBar, 1f);
        assertEquals("验证通过", recharge.statusText.getText().toString());
        assertFalse(recharge.submitButton.isEnabled());
        Steps.tap(recharge.agreeCheck);
        assertTrue(recharge.submitButton.isEnabled());
        Steps.tap(recharge.submitButton);

        Steps.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        JsonObject payment = store().first("payments", "user_id", Store.str(me(), "id"));
        assertEquals("100.00", Store.str(payment, "number"));
        assertEquals("0", Store.str(payment, "status"));
        assertEquals("50.00", balance(me(), "money"));

        Steps.tap(recharge.findViewById(R.id.btn_titlebar_rights));
        RechargeHistoryListActivity records = Steps.follow(recharge, RechargeHistoryListActivity.class);
        Steps.until(() -> records.records.size() == 1, 10000);
        View row = records.adapter.getView(0, null, records.findViewById(R.id.list_view));
        assertEquals("100.00", ((TextView) row.findViewById(R.id.money)).getText().toString());
        assertEquals("银联支付", ((TextView) row.findViewById(R.id.payment)).getText().toString());
    }

    @Test
    public void withdrawToANewBankCard() {
        Accounts.signIn("13600000004");
        Accounts.fund("money", "500.00");
        WalletDetailActivity detail = open(WalletDetailActivity.class, "wallet_type", "money");
        // no ID check yet: 去认证 opens the form, which loads as not filed (-1) and stays open
        Steps.tap(detail.tixian);
        Steps.tap(Steps.dialogHolding(R.id.yes).findViewById(R.id.yes)); // after the loading dialog of the user info request
        AuthenticationMVVM form = waitFor(detail, AuthenticationMVVM.class);
        Steps.until(() -> form.approveState != null, 10000);
        assertEquals("-1", form.approveState.status);
        assertEquals("请填写真实姓名", String.valueOf(form.name.getHint()));
        assertEquals("请输入正确的身份证号", String.valueOf(form.cardno.getHint()));
        assertTrue(form.name.isEnabled());
        Steps.above(form.mStepProgressView, form.name, form.cardno, form.zimg, form.bimg); // the step bar, then as the checks ask: name, number, front, back
        // filed as the form files it and approved in the back office: the form shows it, closed
        Accounts.post("user/user/UserApprove", "device", token(), "truename", "张三", "card_no", "110101199003077777", "img_card", "idcard/front.png,idcard/back.png");
        store().first("approves", "user_id", Store.str(me(), "id")).addProperty("status", 1);
        AuthenticationMVVM approved = open(AuthenticationMVVM.class);
        Steps.until(() -> approved.approveState != null, 10000);
        assertEquals("张三", approved.name.getText().toString());
        assertEquals("idcard/back.png", approved.backImageUrl);
        assertFalse(approved.name.isEnabled());
        // approved, the wallet opens the transfer screen, whose records screen has its title
        NewWalletActivity wallet = open(NewWalletActivity.class);
        Steps.tap(wallet.findViewById(R.id.zhanghuzhuanzhang));
        TransferAccounts transfer = waitFor(wallet, TransferAccounts.class);
        // the two pickers first, then amount, fee, the remark with its counter, 提交
        Steps.above(transfer.waySpinner, transfer.typeSpinner, transfer.numberEdit, transfer.taxEdit, transfer.remarkEdit, transfer.hintText, transfer.findViewById(R.id.go));
        Steps.tap(transfer.findViewById(R.id.btn_titlebar_rights));
        assertEquals("转账记录", Steps.follow(transfer, TransferAccountsData.class).titleBar.titleTextView.getText().toString());

        Steps.tap(detail.tixian);
        Withdrawals withdraw = waitFor(detail, Withdrawals.class);
        Steps.until(() -> withdraw.info != null, 10000);
        assertEquals("最低提现100元", withdraw.shuomingNum.getText().toString());

        // no card yet: add one from the card chooser
        Steps.tap(withdraw.findViewById(R.id.xuanze));
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.add));
        AddBankCard add = Steps.follow(withdraw, AddBankCard.class);
        Steps.until(() -> add.bankList.size() > 0, 10000);
        assertEquals("请输入开户银行|请输入支行地址|请输入持卡人姓名|请输入银行卡号", add.bankNameInput.getHint() + "|" + add.bankAddressInput.getHint() + "|" + add.accountNameInput.getHint() + "|" + add.bankCardInput.getHint());
        Steps.tap(add.findViewById(R.id.yinhangleixing));
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        Steps.tap(Steps.row(banks, 0).findViewById(R.id.check));
        // the picker beside the bank it picked at the top, then the fields it reshapes, each under its word
        Steps.beside(add.findViewById(R.id.yinhangleixing), add.bankNameView);
        Steps.above(add.bankNameView, add.bankNameInput, add.bankAddressInput, add.accountView, add.bankCardInput, add.cardNameTipsView, add.accountNameInput);
        add.bankNameInput.setText("朝阳支行");
        add.bankAddressInput.setText("北京市朝阳区");
        add.bankCardInput.setText("6222020200112233445");
        add.accountNameInput.setText("张三");
        Steps.tap(add.findViewById(R.id.add));
        Steps.until(() -> add.isFinishing(), 10000);
        Steps.until(() -> withdraw.bankCards.size() == 1, 10000);

        Steps.tap(withdraw.findViewById(R.id.xuanze));
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        View card = Steps.row(cards, 0);
        assertEquals("6222020200112233445", ((TextView) card.findViewById(R.id.cardno)).getText().toString());
        assertEquals("中国工商银行", ((TextView) card.findViewById(R.id.bankname)).getText().toString());
        assertEquals("images/bank/icbc.png", withdraw.bankCards.get(0).image);
        assertEquals("张三", withdraw.bankCards.get(0).bankuser);
        Steps.tap(cards, 0);
        assertEquals("请输入金额", String.valueOf(withdraw.wallet.getHint()));
        withdraw.wallet.setText("150");
        // 选择 beside the card it picks; the amount after the fee, with its word, under the amount
        Steps.beside(withdraw.bankname, withdraw.findViewById(R.id.xuanze));
        Steps.above(withdraw.wallet, withdraw.realWallet);
        Steps.tap(withdraw.findViewById(R.id.request));
        Accounts.typePayPassword(Accounts.PAY_PASSWORD);
        WithdrawalsList list = waitFor(withdraw, WithdrawalsList.class);
        assertEquals("提现记录", list.titleBarView.titleTextView.getText().toString());

        assertEquals("350.00", balance(me(), "money"));
        JsonObject cash = store().first("takecash", "user_id", Store.str(me(), "id"));
        assertEquals("0", Store.str(cash, "status"));
        assertEquals("6222020200112233445", Store.str(cash, "bankcard"));
        assertEquals("张三", Store.str(cash, "bankuser"));
        Steps.tap(list.findViewById(R.id.tv_guid2));
        idle();
        WithdrawalsListFragment pending = (WithdrawalsListFragment) list.fragments.get(1);
        Steps.until(() -> pending.historyList.size() == 1, 10000);
        assertEquals("150.00", pending.historyList.get(0).number);
        // the record row names the wallet and the card's bank with its last four digits
        View record = Steps.row(pending.listview, 0);
        assertEquals("余额", ((TextView) record.findViewById(R.id.wallet)).getText().toString());
        assertEquals("中国工商银行 3445", ((TextView) record.findViewById(R.id.bankinfo)).getText().toString());

        // the bound cards: 设为默认 in edit mode marks the card with a tick beside its bank; logo, bank, number, holder, then the edit box
        Steps.tap(wallet.findViewById(R.id.bangdingyinhangka));
        com.app.my.BindBank bound = Steps.follow(wallet, com.app.my.BindBank.class);
        Steps.until(() -> bound.cards.size() == 1, 10000);
        Steps.tap(bound.titleBar.rightTextView);
        Steps.tap(Steps.row(bound.listView, 0).findViewById(R.id.setdefault));
        Steps.until(() -> "1".equals(bound.cards.get(0).getIs_default()), 10000);
        View bank = Steps.row(bound.listView, 0);
        android.widget.ImageView tick = bank.findViewById(R.id.morenimg);
        assertTrue("the default card's tick is shown and drawn", tick.isShown() && tick.getDrawable() != null);
        Steps.beside(bank.findViewById(R.id.bankimg), bank.findViewById(R.id.bankname));
        Steps.beside(bank.findViewById(R.id.bankname), tick);
        Steps.above(bank.findViewById(R.id.bankname), bank.findViewById(R.id.bankcard), bank.findViewById(R.id.bankuser), bank.findViewById(R.id.edit));
    }

    @Test
    public void meMenuOpensIncomeDetailsAndTheReceiptCode() {
        Accounts.signIn("13600000005");
        MainActivity main = Steps.meTab();
        Steps.tap(menuItem(main, "收入明细"));
        ShourumingxiDetailActivity income = Steps.follow(main, ShourumingxiDetailActivity.class);
        assertEquals("收入明细", income.titblear.titleTextView.getText().toString());
        Steps.until(() -> income.tv_djs.length() > 0, 10000);
        assertEquals("暂无记录", Steps.words(income.nodata));

        Steps.tap(menuItem(main, "个人收据"));
        ReceiptCodeActivity code = Steps.follow(main, ReceiptCodeActivity.class);
        Steps.settle(); // the account it asks for on opening has come back: the redraw it makes hides an amount set before it
        assertEquals("13600000005", code.userName.getText().toString());
        assertEquals("请输入备注", String.valueOf(setAmount(code, "36.50", "午餐").notJoinMoney.getHint()));
        Steps.until(() -> code.userSetting.isShown(), 10000);
        assertEquals("消费金额： ¥36.50 备注： 午餐", Steps.words(code.userSetting));
        Steps.above(code.userName, code.userSetting, code.qrcode, code.receiptHistory, code.receiptJieshao); // the payee's name, the amounts, the code, then the links

        // a store filed through the 线下门店 form, once the platform opens it: the merchant's form, sent with the code
        Steps.tap(menuItem(main, "线下门店"));
        RequestOffLineStoreActivity form = Steps.follow(main, RequestOffLineStoreActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View[] slots = {form.shopIcon, form.idCardFrontImage, form.idCardBackImage, form.licenceImage};
        for (int i = 0; i < slots.length; i++) {
            int slot = i;
            MerchantJobsTest.pickImage(form, () -> Steps.tap(slots[slot]));
            Steps.until(() -> !form.imagePaths.get(slot).isEmpty(), 10000);
        }
        EditText[] fields = {form.shopNameEditText, form.realNameEditText, form.idCardEditText, form.managerNameEditText, form.contactPhoneEditText,
                form.companyNameEditText, form.legalPersonEditText, form.legalPersonPhoneEditText, form.registrationNoEditText, form.addressEditText};
        String[] values = {"街角面馆", "李四", "11010519491231002X", "李四", "13600000005", "街角餐饮有限公司", "李四", "13600000005", "91110105MA0000000X", "建国路2号"};
        for (int i = 0; i < fields.length; i++) fields[i].setText(values[i]);
        Steps.tap(form.findViewById(R.id.hangye));
        Intent toIndustry = shadowOf(form).peekNextStartedActivity();
        IndustryActivity industry = Steps.follow(form, IndustryActivity.class);
        Steps.until(() -> industry.listView.getAdapter() != null, 10000);
        Steps.tap(industry.listView, 1);
        shadowOf(form).receiveResult(toIndustry, shadowOf(industry).getResultCode(), shadowOf(industry).getResultIntent());
        AreaSelectActivity.SelectedArea area = new AreaSelectActivity.SelectedArea(), town = new AreaSelectActivity.SelectedArea();
        area.province = MerchantJobsTest.city("110000", "北京市");
        area.city = MerchantJobsTest.city("110100", "北京市");
        area.district = MerchantJobsTest.city("110105", "朝阳区");
        town.town = MerchantJobsTest.city("110105001", "建外街道");
        Steps.tap(form.findViewById(R.id.dizhi));
        MerchantJobsTest.answer(form, Activity.RESULT_OK, new Intent().putExtra("addressInfo", area));
        Steps.tap(form.townTextView);
        MerchantJobsTest.answer(form, Activity.RESULT_OK, new Intent().putExtra("addressInfo", town));
        Steps.tap(form.agreementCheckBox);
        Steps.tap(form.approveButton);
        Steps.until(() -> store().first("shops", "user_id", Store.str(me(), "id")) != null, 20000);
        store().first("shops", "user_id", Store.str(me(), "id")).addProperty("status", 1); // the platform opens it

        Steps.tap(menuItem(main, "个人收据"));
        ReceiptCodeActivity shopCode = Steps.follow(main, ReceiptCodeActivity.class);
        Steps.until(() -> "我的收款码".equals(shopCode.titleBarView.titleTextView.getText().toString()), 10000);
        ReceiptCodeSettingActivity shopSetting = setAmount(shopCode, "88.00", "8.00");
        Steps.above(shopSetting.xiaofeiPrice, shopSetting.nojoin, shopSetting.notJoinMoney); // 消费金额 first, the optional field after it
        Steps.until(() -> shopCode.businessSetting.isShown(), 10000);
        assertEquals("消费金额： 88.00 不参与优惠金额 8.00", Steps.words(shopCode.businessSetting));
        Steps.until(() -> store().first("qrcodes", "total", "88.00") != null, 10000);
        String link = Store.str(store().first("qrcodes", "total", "88.00"), "qrcode");
        assertEquals("the payer's note stays empty", "total=88.00&remark=&fixed=8.00", link.substring(link.indexOf("total=")));

        // a customer pays the code: the merchant's 收款记录 lists and sums it
        Accounts.signIn("13600000015");
        Accounts.fund("money", "100.00");
        payReceipt("13600000005", "88.00");
        Accounts.signIn("13600000005");
        Steps.tap(shopCode.findViewById(R.id.receipt_history));
        QuikPayRecordActivity records = Steps.follow(shopCode, QuikPayRecordActivity.class);
        Steps.until(() -> records.rapidPayBean != null, 10000);
        assertEquals("the rows of 收款记录", 1, records.dataList.size());
        assertTrue(records.detailTextView.getText().toString().endsWith("向您付款88.00元"));
        assertEquals("the row names its payer", "13600000015", ((TextView) Steps.row(records.listView, 1).findViewById(R.id.rapid_shopname)).getText().toString());
    }

    @Test
    public void quickPayRecordsShowTheSumPaid() {
        register("13600000006", "");
        Accounts.signIn("13600000007");
        Accounts.fund("money", "300.00");
        Accounts.fund("deposit", "64.25");
        // no payments yet: the records say so
        MainActivity main = Steps.meTab();
        Steps.tap(main.findViewById(R.id.xianxiadingdan));
        QuikPayRecordActivity none = Steps.follow(main, QuikPayRecordActivity.class);
        Steps.until(() -> none.rapidPayBean != null && none.noDataLayout.isShown(), 10000);
        assertEquals("暂无记录", Steps.words(none.noDataLayout));
        // the payee's receipt code for 58.80, opened on the payer's phone
        PersonalReceiptActivity receipt = payReceipt("13600000006", "58.80");
        assertEquals("58.80", receipt.payPrice.getText().toString());
        assertEquals("添加备注", String.valueOf(receipt.remarkEdit.getHint()));
        // paid from the balance alone, with one entry; the deposit is not for paying
        assertEquals("241.20", balance(me(), "money"));
        assertEquals("64.25", balance(me(), "deposit"));
        assertEquals(1, store().find("money", "user_id", Store.str(me(), "id")).stream().filter(m -> "订单支付".equals(Store.str(m, "remark"))).count());
        JsonObject payee = store().first("users", "mobile", "13600000006");
        assertEquals("58.80", balance(payee, "money"));
        assertEquals("收款", Store.str(store().first("money", "user_id", Store.str(payee, "id")), "typname"));

        Steps.tap(main.findViewById(R.id.xianxiadingdan));
        QuikPayRecordActivity records = Steps.follow(main, QuikPayRecordActivity.class);
        Steps.until(() -> records.dataList.size() == 1, 10000);
        View row = Steps.row(records.listView, 1); // under the list's header
        // logo, name, time, 订单金额 and 实付 each with its amount, the discount, the order number
        Steps.above(row.findViewById(R.id.shop_logo), row.findViewById(R.id.rapid_shopname), row.findViewById(R.id.rapid_time), row.findViewById(R.id.rapid_paynum),
                row.findViewById(R.id.rapid_paynumber), row.findViewById(R.id.rapid_greenpaynumber), row.findViewById(R.id.rapid_payorderno));
        assertEquals("13600000006", ((TextView) row.findViewById(R.id.rapid_shopname)).getText().toString());
        assertEquals("优惠¥0.00", ((TextView) row.findViewById(R.id.rapid_greenpaynumber)).getText().toString());
        assertTrue(records.detailTextView.getText().toString().endsWith("向您付款58.80元"));
    }

    @Test
    public void bankCardRechargeOpensTheOfflineRecharge() {
        Accounts.signIn("13600000008");
        Recharge recharge = open(Recharge.class, "wallet_type", "money");
        Steps.until(() -> recharge.payWays.size() > 1, 10000);
        Steps.tap(recharge.findViewById(R.id.zhifufangshi));
        ListView ways = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        Steps.tap(ways, recharge.payWays.size() - 1);
        assertEquals("银行卡支付", recharge.payWayText.getText().toString());
        recharge.numberEdit.setText("100");
        recharge.seekBar.setProgress(100);
        shadowOf(recharge.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(recharge.seekBar);
        assertEquals("验证通过", recharge.statusText.getText().toString());
        Steps.tap(recharge.agreeCheck);
        Steps.tap(recharge.submitButton);
        UnderLineRechargeActivity offline = Steps.follow(recharge, UnderLineRechargeActivity.class);
        assertNull(store().first("payments", "user_id", Store.str(me(), "id")));

        Steps.until(() -> offline.rechargeInfo != null, 10000);
        Steps.tap(offline.binding.goSubmit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineRechargeOrdersOpenTheirRecords() {
        Accounts.signIn("13600000009");
        // a remittance filed as the offline recharge screen files it, after its screenshot upload
        Accounts.post("user/remittance/Insert", "device", token(), "bankname", "中国工商银行", "bankcard", "6222020200000000001",
                "bankuser", "山茶商贸有限公司", "money", "100.00", "img", "uploads/remit.png");
        UnderLineRechargeActivity offline = open(UnderLineRechargeActivity.class);
        Steps.tap(offline.binding.toolbarBinding.rightText);
        OtcOrderActivity orders = Steps.follow(offline, OtcOrderActivity.class);
        OtcOrderListFragment all = (OtcOrderListFragment) orders.getSupportFragmentManager().getFragments().get(0);
        Steps.until(() -> all.orderList.size() == 1, 10000);
        View account = Steps.row(all.binding.recyclerview, 0).findViewById(R.id.userNum);
        assertEquals("账号 13600000009", Steps.words((ViewGroup) account.getParent())); // the account beside its word
        Steps.tap(Steps.row(all.binding.recyclerview, 0).findViewById(R.id.rootView));
        OtcWaitPassActivity waiting = Steps.follow(orders, OtcWaitPassActivity.class);
        Steps.until(() -> "¥100.00".equals(waiting.binding.amount.getText().toString()), 10000);

        // the finance staff approve it in the back office
        store().first("remittances", "user_id", Store.str(me(), "id")).addProperty("status", "1");
        OtcOrderActivity again = open(OtcOrderActivity.class);
        OtcOrderListFragment done = (OtcOrderListFragment) again.getSupportFragmentManager().getFragments().get(0);
        Steps.until(() -> done.orderList.size() == 1, 10000);
        Steps.tap(Steps.row(done.binding.recyclerview, 0).findViewById(R.id.rootView));
        OtcCompleteActivity complete = Steps.follow(again, OtcCompleteActivity.class);
        Steps.until(() -> "¥100.00".equals(complete.binding.amount.getText().toString()), 10000);
        assertEquals("已完成", complete.binding.statusTitle.getText().toString());

        // the remittance account form, before a bank is picked, hints its holder and card fields
        BindRemitAccountActivity remits = open(BindRemitAccountActivity.class);
        Steps.tap(remits.binding.goAddRemit);
        AddRemitActivity remit = Steps.follow(remits, AddRemitActivity.class);
        assertEquals("请输入开户姓名|请输入银行卡号", remit.binding.bankUser.getHint() + "|" + remit.binding.bankCard.getHint());
    }

    @Test
    public void financeStaffRejectAnOfflineRechargeAndItsReviewCloses() {
        Accounts.signIn("13600000078");
        Accounts.post("user/remittance/Insert", "device", token(), "bankname", "中国工商银行", "bankcard", "6222020200000000001",
                "bankuser", "山茶商贸有限公司", "money", "100.00", "img", "uploads/remit.png");
        String payer = Store.str(me(), "id");
        Accounts.signIn("13600000079");
        me().addProperty("is_cw", "1"); // finance staff, as the back office marks them
        OtcOrderActivity orders = open(OtcOrderActivity.class, "is_cw", "1"); // as 设置's entry opens it for finance staff
        OtcOrderListFragment all = (OtcOrderListFragment) orders.getSupportFragmentManager().getFragments().get(0);
        Steps.until(() -> all.orderList.size() == 1, 10000);
        Steps.tap(Steps.row(all.binding.recyclerview, 0).findViewById(R.id.rootView));
        OtcWaitPassActivity waiting = Steps.follow(orders, OtcWaitPassActivity.class);
        Steps.until(() -> waiting.orderInfo != null, 10000);
        Steps.tap(waiting.binding.goCancel); // 拒绝, with a reason
        android.app.Dialog reason = Steps.dialogHolding(R.id.cancelReason);
        ((EditText) reason.findViewById(R.id.cancelReason)).setText("未收到款项");
        synchronized (StandInApp.server) { // the sheet closes before the stand-in answers, as on a phone
            Steps.tap(reason.findViewById(R.id.goCancel));
        }
        Steps.until(() -> "3".equals(Store.str(store().first("remittances", "user_id", payer), "status")), 10000);
        Steps.until(waiting::isFinishing, 10000); // the review closes once refused, as it does once approved
    }

    @Test
    public void coinWalletTransfersOut() {
        Accounts.signIn("13600000010");
        Accounts.fund("usdt", "30.00");
        Intent coin = new Intent(RuntimeEnvironment.getApplication(), WalletDetailActivity.class)
                .putExtra("wallet_type", "usdt").putExtra("wallet_title", "USDT").putExtra("type", 1);
        WalletDetailActivity detail = Robolectric.buildActivity(WalletDetailActivity.class, coin).setup().get();
        Steps.until(() -> detail.walletCoinLin.isShown(), 10000);
        Steps.above(detail.zhuanchu, detail.zhuanru, detail.walletChangeIn, detail.walletChangeOut, detail.walletHistoryAll); // the coin's 转出/转入 above the record tabs
        Steps.tap(detail.zhuanchu);
        WalletOutActivity out = Steps.follow(detail, WalletOutActivity.class);
        out.newUserid.setText("0xabc123");
        out.number.setText("12.5");
        Steps.tap(out.go);
        WalletOutHitoryListActivity history = waitFor(out, WalletOutHitoryListActivity.class);
        Steps.until(() -> history.historyList.size() == 1, 10000);
        assertEquals("12.50", history.historyList.get(0).amount);
        assertEquals("0xabc123", history.historyList.get(0).to);
        assertEquals("17.50", balance(me(), "usdt"));
    }

    @Test
    public void myTeamShowsRanksAndRefreshes() {
        Account leader = Accounts.signIn("13600000011");
        register("13600000012", leader.account);
        MyTeamActivity team = open(MyTeamActivity.class);
        Steps.until(() -> team.dataList.size() == 1, 10000);
        // the back arrow first, the figures under 今日新增 and 历史总量 with their words, then the members
        Steps.above(team.iv_back, team.tvJrxzrs, team.tvJiriZhaipai, team.tv_lis_thd, team.tvLisTdrs, team.tvLisZhaipai, team.tv_lis_thdteam, team.gridView);

        register("13600000013", leader.account);
        Steps.pull(team.refreshView, 10, 600);
        Steps.until(() -> team.dataList.size() == 2, 10000);
        Steps.tap(team.gridView, 0);
        MyTeamOneActivity member = Steps.follow(team, MyTeamOneActivity.class);
        assertEquals("用户等级：普通会员", member.tvJibie.getText().toString());
        Steps.above(member.tvJrxz, member.tvJrxzTuandui, member.tvJrxzZhaipai, member.tv_lis_thd, member.tvLszl, member.tvLisTuandui, member.tvLisZhaipai, member.tv_lis_thdteam);
        Steps.tap(team.iv_back);
        assertTrue(team.isFinishing());
    }

    @Test
    public void recordsShowARefundWhoseTypeTheTableLacks() {
        Accounts.signIn("13600000021");
        Accounts.fund("money", "100.00");
        // a refund's entry as the stand-in writes it: 退款 has no key in its trade type table, so the entry has none
        JsonObject refund = new JsonObject();
        refund.add("user_id", me().get("id"));
        refund.add("username", me().get("username"));
        refund.addProperty("wallet_type", "money");
        refund.addProperty("type", "");
        refund.addProperty("number", "20.00");
        refund.addProperty("remain", "120.00");
        refund.addProperty("remark", "退款");
        refund.addProperty("typname", "退款");
        store().add("money", refund);
        WalletDetailActivity detail = open(WalletDetailActivity.class, "wallet_type", "money");
        Steps.until(() -> detail.historyList.size() == 2, 10000);
        assertEquals(java.util.Arrays.asList("退款", "充值"), java.util.Arrays.asList(detail.historyList.get(0).typname, detail.historyList.get(1).typname));
        com.app.my.Consumption records = open(com.app.my.Consumption.class, "wallet_type", "money");
        Steps.until(() -> records.historyList.size() == 2, 10000);
        assertEquals(java.util.Arrays.asList("退款", "充值"), java.util.Arrays.asList(records.historyList.get(0).typname, records.historyList.get(1).typname));
    }

    @Test
    public void transferTargetIsTheOneTheScreenShows() {
        Accounts.signIn("13600000022");
        Accounts.fund("money", "100.00");
        // the back office lets the balance and the deposit transfers go to oneself as well as to another user
        store().get("transfersets", "1").addProperty("tome", "1");
        store().get("transfersets", "3").addProperty("tome", "1");
        TransferAccounts transfer = open(TransferAccounts.class);
        Steps.until(() -> transfer.currentSet != null && transfer.userNames.size() == 2, 10000);
        pick(transfer.typeSpinner, 1); // 对方账户
        assertEquals(transfer.youValue, transfer.transferTo);
        pick(transfer.waySpinner, 2); // 保证金转账, which offers both too
        assertEquals(transfer.currentSet.transferUsers.get(transfer.typeSpinner.getSelectedItemPosition()).value, transfer.transferTo);
        // an amount of only a decimal point is refused
        transfer.numberEdit.setText(".");
        Steps.tap(transfer.findViewById(R.id.go));
        assertEquals("请输入转账金额", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Opens the spinner's list with a tap and taps its row {@code position}. */
    private static void pick(android.widget.Spinner spinner, int position) {
        Steps.tap(spinner);
        Steps.tap((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), position);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Me tab's menu entry with this title. */
    private static View menuItem(MainActivity main, String title) {
        RecyclerView menu = main.findViewById(R.id.me_menu);
        Steps.until(() -> menu.getChildCount() > 0, 10000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.menu_name)).getText().toString())) return item.findViewById(R.id.menu_body);
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Sets the code's amount and its second field (备注, or 不参与优惠金额 for a merchant) on the screen its title bar opens, and hands the answer back to the code. */
    private static ReceiptCodeSettingActivity setAmount(ReceiptCodeActivity code, String amount, String second) {
        Steps.tap(code.findViewById(R.id.btn_titlebar_rights));
        ReceiptCodeSettingActivity setting = Steps.follow(code, ReceiptCodeSettingActivity.class);
        setting.xiaofeiPrice.setText(amount);
        setting.notJoinMoney.setText(second);
        Steps.tap(setting.xinzeng);
        shadowOf(code).receiveResult(setting.getIntent(), shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        return setting;
    }

    /** The payee's receipt link for {@code total}, opened on the payer's phone and paid from the balance with the pay password. */
    private static PersonalReceiptActivity payReceipt(String intro, String total) {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), PersonalReceiptActivity.class).putExtra("intro", intro).putExtra("total", total);
        PersonalReceiptActivity receipt = Robolectric.buildActivity(PersonalReceiptActivity.class, link).setup().get();
        Steps.tap(receipt.xinzeng);
        PaymentOptions pay = waitFor(receipt, PaymentOptions.class);
        Steps.until(() -> ((LinearLayout) pay.findViewById(R.id.ll_wallet)).getChildCount() > 0, 10000);
        Steps.tap(pay.findViewById(R.id.pay));
        Accounts.typePayPassword(Accounts.PAY_PASSWORD);
        Steps.until(pay::isFinishing, 10000);
        return receipt;
    }

    /** A finger dragging the slider's thumb from its start to {@code to} of its track and letting go. */
    private static void slide(SeekBar bar, float to) {
        float y = bar.getHeight() / 2f, from = bar.getPaddingLeft();
        Steps.drag(bar, from, y, from + to * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()), y);
    }

    /** Where the view's top lies on the screen. */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** Someone registering on the sign-up page with {@code intro} as the one who invited them. */
    private static void register(String mobile, String intro) {
        Accounts.post("user/verify/GetMobileVerify", "mobile", mobile, "is_new", "1");
        String code = Store.str(store().first("codes", "account", mobile), "code");
        Accounts.post("user/register/RegisterApp", "mobile", mobile, "username", mobile, "verify", code,
                "passwd_one", app.captcha.request.Md5Utils.encode(Accounts.PASSWORD), "intro", intro);
    }

    private static String token() {
        return Store.str(store().first("tokens", "user_id", Store.str(me(), "id")), "guid");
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

    @Test
    public void tianfuPayPageKeepsToItsOwnSite() {
        Accounts.signIn("13600000016");
        Recharge recharge = open(Recharge.class, "wallet_type", "money");
        PayParams params = new PayParams();
        params.url = "https://pay.example/cashier?order=1"; // the pay page that a 天付宝 recharge gets back
        TianFuPayManager.getInstance(recharge).pay(params, recharge.payCallback);
        TianFuPayWebActivity pay = Steps.follow(recharge, TianFuPayWebActivity.class);
        // as the web view asks its client when the page follows a link: its own next step loads in place
        shadowOf(pay.mWeb).getWebViewClient().shouldOverrideUrlLoading(pay.mWeb, "https://pay.example/cashier?order=1&step=2");
        assertEquals("https://pay.example/cashier?order=1&step=2", shadowOf(pay.mWeb).getLastLoadedUrl());
        shadowOf(pay.mWeb).getWebViewClient().shouldOverrideUrlLoading(pay.mWeb, "https://elsewhere.example/"); // another site: not beside the pay bridge
        assertEquals("https://pay.example/cashier?order=1&step=2", shadowOf(pay.mWeb).getLastLoadedUrl());
    }

    @Test
    public void cancellingAWithdrawalListsItOnce() {
        pendingWithdrawal("13600000023");
        WithdrawalsList list = open(WithdrawalsList.class, "wallet_type", "money");
        WithdrawalsListFragment all = (WithdrawalsListFragment) list.fragments.get(0);
        Steps.until(() -> all.historyList.size() == 1, 10000);
        Steps.tap(Steps.row(all.listview, 0).findViewById(R.id.cancelBtn));
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Steps.until(() -> !all.historyList.isEmpty() && all.historyList.get(0).status == 3, 10000); // the list as reloaded after the cancel
        Steps.settle(); // both page-1 loads the cancel starts have come back
        assertEquals(1, all.historyList.size());
        assertEquals(3, all.historyList.get(0).status);
    }

    @Test
    public void leavingBeforeACancelAnswersShowsNoFailure() {
        JsonObject cash = pendingWithdrawal("13600000024");
        org.robolectric.android.controller.ActivityController<WithdrawalsList> screen = Robolectric.buildActivity(WithdrawalsList.class,
                ActivityRouter.getIntent(RuntimeEnvironment.getApplication(), WithdrawalsList.class.getName()).putExtra("wallet_type", "money")).setup();
        WithdrawalsListFragment all = (WithdrawalsListFragment) screen.get().fragments.get(0);
        Steps.until(() -> all.historyList.size() == 1, 10000);
        Steps.tap(Steps.row(all.listview, 0).findViewById(R.id.cancelBtn));
        int toasts = ShadowToast.shownToastCount();
        synchronized (StandInApp.server) { // the stand-in answers only once the user has left the list
            Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
            screen.pause().stop().destroy();
        }
        Steps.until(() -> "3".equals(Store.str(cash, "status")), 10000);
        Steps.settle();
        assertEquals("no failure is shown for a cancel that went through", toasts, ShadowToast.shownToastCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone the start uses (AppLauncher): the last row fits the list
    public void aFailedLoadMoreOfWithdrawalsAsksForTheSamePageAgain() {
        Accounts.signIn("13600000025");
        for (int i = 0; i < 11; i++) { // a page of ten and one more
            JsonObject cash = new JsonObject();
            cash.add("user_id", me().get("id"));
            cash.addProperty("wallet_type", "money");
            cash.addProperty("number", (100 + i) + ".00");
            cash.addProperty("status", 0);
            store().add("takecash", cash);
        }
        WithdrawalsList list = open(WithdrawalsList.class, "wallet_type", "money");
        WithdrawalsListFragment all = (WithdrawalsListFragment) list.fragments.get(0);
        Steps.until(() -> all.historyList.size() == 10, 10000);
        Steps.row(all.listview, 9); // scrolled to the list's end
        okhttp3.OkHttpClient client = common.app.base.model.http.config.HttpMethods.getInstance().client;
        synchronized (StandInApp.server) { // the connection drops while the next page is on its way
            Steps.pull(all.ptrl, 600, 10);
            Steps.until(() -> client.dispatcher().runningCallsCount() > 0, 10000);
            client.dispatcher().cancelAll();
            Steps.until(() -> all.ptrl.state != common.app.ui.view.PullToRefreshLayout.LOADING, 10000);
        }
        Steps.pull(all.ptrl, 600, 10);
        Steps.until(() -> all.historyList.size() == 11, 10000);
    }

    @Test
    public void quickPayRecordsFinishARefreshThatFails() {
        Accounts.signIn("13600000026");
        QuikPayRecordActivity records = open(QuikPayRecordActivity.class);
        Steps.until(() -> records.rapidPayBean != null, 10000);
        common.app.base.model.http.config.HttpMethods http = common.app.base.model.http.config.HttpMethods.getInstance();
        retrofit2.Retrofit online = http.getRetrofit();
        int closed;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort(); // nothing listens there once it is closed: the network is down
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        http.retrofit = http.build("http://127.0.0.1:" + closed + "/");
        try {
            Steps.pull(records.refreshLayout, 10, 600);
            Steps.until(() -> records.refreshLayout.state != common.app.ui.view.PullToRefreshLayout.REFRESHING, 10000);
        } finally {
            http.retrofit = online;
        }
    }

    /** A pending withdrawal of 150.00 from the money wallet, made by the user signed in here: its record. */
    private static JsonObject pendingWithdrawal(String mobile) {
        Accounts.signIn(mobile);
        JsonObject cash = new JsonObject();
        cash.add("user_id", me().get("id"));
        cash.addProperty("wallet_type", "money");
        cash.addProperty("number", "150.00");
        cash.addProperty("status", 0);
        store().add("takecash", cash);
        return cash;
    }
}
