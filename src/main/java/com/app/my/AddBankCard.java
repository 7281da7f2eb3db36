/*
 * Lets the user add a bank or account card, or edit one passed in through the intent. beforeInit
 * reads the "card" Parcelable and the "returnResult" flag, initView binds the views and hides the
 * pay password row, and afterInit observes the BankViewModel's LiveData, fills the form in edit
 * mode and requests the bank list. Picking a bank in the list dialog sets bankId and switches the
 * form between a bank card layout with branch fields and a simpler account layout; the add button
 * validates the form into a BankCard.Card and sends it to the view model, whose success result
 * closes the screen.
 */
package com.app.my;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.core.RxBus;
import app.pay.password2.LoadingDialog;
import app.ui.picker.PopupItem;
import app.dialog.SimpleDialog;
import app.listener.CommodityActionListener;
import app.common.util.ClickThrottle;
import app.common.util.ImageLoadUtils;
import app.captcha.request.Md5Utils;
import app.update.util.ToastUtil;

import app.ui.adapter2.BankAdapter;
import app.event.core.TaggedValue;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.my.wallet.viewmodel.BankViewModel;
import com.app.pojo.Bank;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;
import common.app.pojo.BankCard;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class AddBankCard extends BaseActivity<BankViewModel> implements View.OnClickListener {

    public TitleBarView titleBar;
    /**
     * Filled only from the "getBankList" result and shared by the bank dialog adapter and the
     * edit-mode bank name lookup; the dialog shows an empty list until that result arrives.
     */
    public List<Bank> bankList = new ArrayList<>();
    /**
     * Id of the selected bank; null until a bank is picked in the dialog or copied from the edited
     * card, and collectCardInput refuses to build a card while it is empty.
     */
    public String bankId = null;
    /**
     * Id of the edited card; stays null when adding, which collectCardInput sends as an empty id.
     */
    public String cardId = null;
    public BankCard.Card card;

    public LinearLayout bankDetailLayout;
    public LinearLayout bankBranchLayout;
    public LinearLayout branchAddressLayout;
    public LinearLayout payPwdLayout;
    public EditText bankAddressInput;
    public TextView boundHolderView;
    public TextView bankDetailNameView;
    public EditText bankCardInput;
    public TextView accountView;
    public TextView cardNameTipsView;
    public EditText bankNameInput;
    public EditText accountNameInput;
    public TextView bankDetailStatusView;
    public TextView payPwdView;
    public Button addButton;
    public ImageView bankImageView;
    public TextView bankNameView;
    /**
     * When the caller sets this, a successful save returns RESULT_OK before finishing.
     */
    public boolean returnResult = false;
    /**
     * Read once when the activity is constructed; used only to prefill the holder name for a new
     * card.
     */
    public Account currentAccount = AppState.getInstance().getAccount();

    // 本页面所有的初始化内容都放到这里
    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        titleBar = (TitleBarView) findViewById(R.id.title_bar);

        findViewById(R.id.yinhangleixing).setOnClickListener(this);

        accountNameInput = (EditText) findViewById(R.id.bankcardname);
        addButton = (Button) findViewById(R.id.add);
        bankNameView = (TextView) findViewById(R.id.bank);
        bankDetailLayout = (LinearLayout) findViewById(R.id.bank_detil);
        cardNameTipsView = (TextView) findViewById(R.id.bankcardname_tips);
        boundHolderView = (TextView) findViewById(R.id.bangdingchikaren);
        bankDetailNameView = (TextView) findViewById(R.id.bank_detilname);
        bankDetailStatusView = (TextView) findViewById(R.id.bank_detilstatus);
        bankImageView = (ImageView) findViewById(R.id.bankImg);
        bankNameInput = (EditText) findViewById(R.id.bankname);
        bankAddressInput = (EditText) findViewById(R.id.bankaddress);
        bankCardInput = (EditText) findViewById(R.id.bankcard);
        bankBranchLayout = (LinearLayout) findViewById(R.id.kaihuhang);
        branchAddressLayout = (LinearLayout) findViewById(R.id.zhihangdizhi);
        accountView = (TextView) findViewById(R.id.zhanghao);
        addButton.setOnClickListener(this);
        payPwdLayout = (LinearLayout)findViewById(R.id.pay_pwd_layout);
        payPwdView = (TextView)findViewById(R.id.pay_pwd);
        // The row is hidden here; collectCardInput attaches a pay password only when payPwdView
        // holds text.
        payPwdLayout.setVisibility(View.GONE);
    }

    // 此页面所有的初始化内容都放到这里
    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().getData().observe(this, new Observer<TaggedValue>() {
            @Override
            public void onChanged(TaggedValue typeValue) {
                // Results are told apart by tag; code 1 means success, and any other code only
                // shows the message carried with the result.
                if (typeValue.code == 1) {
                    if ("addBankCard".equals(typeValue.tag)) {
                        // Posts PopupItem(1) on the RxBus so subscribers elsewhere can react to
                        // the saved card before this screen closes.
                        RxBus.getInstance().post(new PopupItem(1));
                        if (returnResult){
                            setResult(RESULT_OK);
                        }
                        finish();
                    } else if ("getBankList".equals(typeValue.tag)) {
                        List<Bank> list = (List<Bank>) typeValue.value;
                        if (list != null && list.size() > 0) {
                            // New banks are appended to what the list already holds; the list is
                            // requested once, from afterInit.
                            bankList.addAll(list);
                            // 编辑银行卡，根据银行id更新银行名称
                            if (!TextUtils.isEmpty(bankId)) {
                                String bankName = null;
                                for (Bank bank : bankList) {
                                    if (bank.getId().equals(bankId)) {
                                        bankName = bank.getName();
                                        break;
                                    }
                                }
                                if (!TextUtils.isEmpty(bankName)) {
                                    bankNameView.setText(bankName);
                                }
                            }

                        }
                    }
                } else {
                    showToastMessage(typeValue.message);
                }
            }
        });
        bankDetailLayout.setVisibility(View.GONE);
        boundHolderView.setVisibility(View.GONE);
        // A card from the intent switches the page to edit mode: fields are prefilled, title and
        // button text change, and bankId and cardId come from the card so a save updates it.
        if (card != null) {
            boundHolderView.setVisibility(View.GONE);
            bankDetailLayout.setVisibility(View.VISIBLE);
            bankId = card.getBank_id();
            cardId = card.getId();
            bankNameInput.setText(card.getBankname());
            bankAddressInput.setText(card.getBankaddress());
            bankCardInput.setText(card.getBankcard());

            titleBar.setText(getString(R.string.bank_detail));
            addButton.setText(getString(R.string.pwd_login_update));
            ImageLoadUtils.loadImageWithSharedOptions(this, card.getImage(), bankImageView);

            bankDetailNameView.setText(card.getBankname());
            accountNameInput.setText(card.getBankuser());
            //银行卡
            if (card.getBankname().indexOf(getString(R.string.app_string_377)) == -1 && card.getBankname().indexOf(getString(R.string.app_string_378)) == -1) {
                cardNameTipsView.setText(getString(R.string.app_3_7_string_3));
                bankBranchLayout.setVisibility(View.VISIBLE);
                branchAddressLayout.setVisibility(View.VISIBLE);
                accountView.setText(getString(R.string.bank_account));
                cardNameTipsView.setText(R.string.bankcardname_tips_bank);
                bankCardInput.setHint(getString(R.string.your_bank_card));
                bankCardInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                bankBranchLayout.setVisibility(View.GONE);
                branchAddressLayout.setVisibility(View.GONE);
                accountView.setText(getString(R.string.account));
                cardNameTipsView.setText(R.string.bankcardname_tips_wechat);
                bankCardInput.setHint(getString(R.string.your_account));
                //微信
                bankDetailStatusView.setVisibility(View.GONE);
            }
        } else {
            // For a new card the holder name is prefilled from the logged-in account, or cleared
            // when there is none.
            if  (currentAccount != null) {
                accountNameInput.setText(currentAccount.getName());
            } else {
                accountNameInput.setText("");
            }
        }

        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

            @Override
            public void onRightClick() {
                // The right title action opens the bank chooser with the current selection, just
                // like the bank type row.
                showBankListDialog(bankId);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        new LoadingDialog(this, getResources().getString(R.string.post_on));
        new LoadingDialog(this, getString(R.string.hold_on));

        // The observer above is registered first, so it handles the bank list result.
        loadBankList();
    }

    // 读取传入的银行卡信息和返回结果标记
    @Override
    public void beforeInit() {
        super.beforeInit();
        // With no intent extras, card stays null and returnResult false, which leaves the page in
        // add mode.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                card = bundle.getParcelable("card");
            }
            returnResult = getIntent().getBooleanExtra("returnResult",false);
        }
    }

    public final void submitBankCard() {
        // Rapid repeated taps are dropped so one press does not submit twice; a null from
        // collectCardInput means a check failed and a toast was already shown.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        BankCard.Card card = collectCardInput();
        if (card != null) {
            getViewModel().addBankCard(card, true);
        }
    }

    public final void loadBankList() {
        getViewModel().getBankList(true);
    }

    /**
     * Reads and trims every field, applies the rules for the current layout, and returns null
     * after a toast when a check fails.
     */
    public final BankCard.Card collectCardInput() {
        String bankName = bankNameInput.getText().toString().trim();
        String bankHolder = bankAddressInput.getText().toString().trim();
        String bankAccount = bankCardInput.getText().toString().trim();
        String accountName = accountNameInput.getText().toString().trim();
        String payPwd = payPwdView.getText().toString().trim();

        // In account layout the branch rows are hidden, so the bank name comes from the chosen
        // bank label and is reused as the branch address.
        if (getString(R.string.account).equals(accountView.getText().toString().trim())) {
            bankName = bankNameView.getText().toString().trim();
            bankHolder = bankName;
        }

        //银行卡
        if (bankName.indexOf(getString(R.string.app_string_377)) == -1 && bankName.indexOf(getString(R.string.app_string_378)) == -1) {
            if (bankCardInput.length() < 16) {
                ToastUtil.showDebounced("银行卡卡号错误");
                return null;
            }
        }

        // Every field, including the selected bank id, must be non-empty; the holder name is
        // stored both as name and as truename.
        if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(accountName) || TextUtils.isEmpty(bankHolder)
                || TextUtils.isEmpty(bankAccount) || TextUtils.isEmpty(bankId)
        ) {
            showToastMessage(getString(R.string.bank_check_error));
            return null;
        }

        BankCard.Card card = new BankCard.Card();
        card.setBankname(bankName);
        card.setBankaddress(bankHolder);
        card.setBankcard(bankAccount);
        card.setBank_id(bankId);
        card.setName(accountName);
        card.setTruename(accountName);
        card.setId(cardId == null ? "" : cardId);

        // The pay password is sent only when entered, and then as the output of Md5Utils.encode
        // rather than as typed.
        if (!TextUtils.isEmpty(payPwd)){
            card.setPaypwd(Md5Utils.encode(payPwd));
        }
        return card;
    }


    /**
     * Builds a new chooser dialog each time it opens; BankAdapter receives the shared bank list
     * and the currently selected id.
     */
    public final void showBankListDialog(final String bankId) {
        View view = LayoutInflater.from(this).inflate(R.layout.yinhangkalist, null);
        final String content = "";
        final SimpleDialog dialog = new SimpleDialog(this, view, content);
        dialog.show();
        ListView listview = (ListView) view.findViewById(R.id.listview);
        BankAdapter adapter = new BankAdapter(this, bankList, bankId);
        adapter.setListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int position) {
                // onScrollStart acts as the item-pick callback here; the picked name is tested
                // against app_string_379 and app_string_380 to choose between the bank card and
                // account layouts.
                String bankName = bankList.get(position).getName();

                if (bankName.indexOf(getString(R.string.app_string_379)) == -1 && bankName.indexOf(getString(R.string.app_string_380)) == -1) {
                    //普通银行卡
                    bankBranchLayout.setVisibility(View.VISIBLE);
                    branchAddressLayout.setVisibility(View.VISIBLE);
                    accountView.setText(getString(R.string.bank_account));
                    bankCardInput.setHint(getString(R.string.your_bank_card));
                    cardNameTipsView.setText(R.string.bankcardname_tips_bank);
                    bankCardInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    bankBranchLayout.setVisibility(View.GONE);
                    branchAddressLayout.setVisibility(View.GONE);
                    accountView.setText(getString(R.string.account));
                    bankCardInput.setHint(getString(R.string.your_account));
                    cardNameTipsView.setText(R.string.bankcardname_tips_wechat);
                }

                bankNameView.setText(bankName);
                // The outer field is named explicitly because the parameter bankId shadows it
                // inside this method.
                AddBankCard.this.bankId = bankList.get(position).getId();
                dialog.dismiss();
            }

            @Override
            public void onScrollStep(int position) {

            }
            @Override
            public void onScrollEnd(int position) {
            }
        });
        listview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yinhangleixing:
                showBankListDialog(this.bankId);
                break;
            case R.id.add:
                submitBankCard();
                break;
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_addbankcard;
    }
}
