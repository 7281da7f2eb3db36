/*
 * Screen for adding a remittance account, or editing one when a RemitCard.RemitCardBean arrives
 * under the dataBean extra. beforeInit reads that extra. initView wires the toolbar, bank picker
 * and submit button. afterInit fills the form, subscribes to the view model and requests the
 * supported banks. The picker draws from bankList, which only a getSupportRemitList result fills,
 * and choosing a bank switches the form between bank-card and account wording. Submitting
 * validates the fields and sends them through goAddRemit; a success tagged
 * getThirdPgoAddRemitartyInfo posts a reload event and closes the screen.
 */
package com.app.remit.activity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.core.AppState;
import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.dialog.SimpleDialog;
import app.listener.CommodityActionListener;
import app.common.util.DensityUtils;
import app.common.util.ImageLoadUtils;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;

import app.ui.adapter2.BankAdapter;
import app.databinding.AddRemitBinding;
import app.event.core.TaggedValue;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.pojo.Bank;
import com.app.remit.model.BindRemitModel;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;
import common.app.pojo.RemitCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddRemitActivity extends BaseActivity<BindRemitModel> {
    /**
     * Assigned in createContentView; every other method reaches views through it, so they rely on
     * that having run.
     */
    public AddRemitBinding binding;
    /**
     * Last bank chosen in the picker. The submit handler reads the bankName text field instead,
     * which the picker fills with the same value.
     */
    public String bankName;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        binding.toolbar.title.setText("添加汇款账号");
        binding.toolbar.toolbarRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // The translucent status bar and toolbar resize are skipped only on API 22. Elsewhere the
        // toolbar height becomes the status-bar height plus 50dp, and its top padding equals the
        // status-bar height, so its content sits below the bar. For example, a 72px bar at density
        // 3 gives 72 + 150 = 222px.
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
            // The cast requires the toolbar root's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.toolbar.toolbarRoot.getLayoutParams();
            params.height = StatusBarUtil.getStatusBarHeight(this.getApplicationContext()) + DensityUtils.dp2px(AppState.getInstance().getApplicationContext(), 50.0F);
            binding.toolbar.toolbarRoot.setLayoutParams(params);
            binding.toolbar.toolbarRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(this.getApplicationContext()), 0, 0);
        }

        binding.toolbar.back.setOnClickListener(v -> finish());
        binding.bankTypeLayout.setOnClickListener(v -> {
            showBankPicker();
        });
        binding.goAdd.setOnClickListener(v -> {
            String bankname = binding.bankName.getText().toString().trim();
            String bankuser = binding.bankUser.getText().toString().trim();
            String bankcard = binding.bankCard.getText().toString().trim();
            String zhihang = binding.branchName.getText().toString().trim();

            // When the card label shows the plain account wording, the branch row is hidden and
            // holds nothing, so the bank name stands in as the branch. This lets the empty-field
            // check below pass.
            if (getString(R.string.account).equals(binding.bankCardDesc.getText().toString().trim())) {
                zhihang = binding.bankName.getText().toString().trim();
            }

            // A bank-name field still showing the placeholder prompt means no bank was picked.
            if (getString(R.string.selceted_bank_type).equals(bankname)) {
                ToastUtil.showDebounced(getString(R.string.selceted_bank_type));
                return;
            }

            // All four fields must be non-empty after trimming.
            if (TextUtils.isEmpty(bankuser)
                    || TextUtils.isEmpty(bankcard)
                    || TextUtils.isEmpty(zhihang)
                    || TextUtils.isEmpty(bankname)) {
                ToastUtil.showDebounced(getString(R.string.bank_check_error));
                return;
            }
            // card numbers shorter than 16 digits are only accepted for the account types named by these strings
            if (!bankname.contains(getString(R.string.app_string_377))
                    && !bankname.contains(getString(R.string.app_string_378))) {
                // For any other bank, a card number of 15 or fewer characters is rejected with a
                // toast saying the card number is wrong.
                if (bankcard.length() < 16) {
                    ToastUtil.showDebounced("银行卡卡号错误");
                    return;
                }
            }

            Map<String, Object> params = new HashMap<>();
            params.put("bankname", bankname);
            params.put("bankuser", bankuser);
            params.put("bankcard", bankcard);
            params.put("zhihang", zhihang);
            // Sends the edited card's id, or an empty string when adding.
            params.put("id", remitCard != null ? remitCard.getId() : "");
            getViewModel().goAddRemit(params, true);
        });
    }


    @Override
    public void afterInit() {
        super.afterInit();
        // Runs before the observer is attached, so the form is filled from the intent data, not
        // from any server result.
        populateForm();

        getViewModel().getData().observe(this, new Observer<TaggedValue>() {
            @Override
            public void onChanged(TaggedValue event) {
                // Any code other than 1 shows the event's message, whatever its tag.
                if (event.code == 1) {
                    switch (event.tag) {
                        case "getSupportRemitList":
                            // Unchecked cast; the payload for this tag must be a List<Bank>.
                            List<Bank> remitBanks = (List<Bank>) event.value;
                            if (remitBanks != null) {
                                // The list is changed in place, not reassigned, because
                                // showBankPicker gives this same list to its adapter and indexes
                                // into it by position. A null payload leaves the previous banks in
                                // place.
                                if (bankList != null && bankList.size() > 0) {
                                    bankList.clear();
                                }
                                bankList.addAll(remitBanks);
                            }
                            break;
                        case "getThirdPgoAddRemitartyInfo":
                            // code 1 asks the account list to reload
                            RxBus.getInstance().post(new PopupItem(1));
                            finish();
                            break;
                    }
                } else ToastUtil.showDebounced(event.message);
            }
        });
        // The supported-bank request is made only after the observer is registered.
        getViewModel().getSupportRemitList(true);

    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        if (getIntent() != null) {
            // remitCard stays null when the extra is absent, which puts the screen in add mode.
            remitCard = (RemitCard.RemitCardBean) getIntent().getSerializableExtra("dataBean");
        }
    }

    /**
     * Stays empty until the supported-bank result arrives, so a picker opened earlier shows no
     * rows.
     */
    public List<Bank> bankList = new ArrayList<>();
    public RemitCard.RemitCardBean remitCard;

    @Override
    public View createContentView(Bundle savedInstanceState) {
        binding = AddRemitBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    /**
     * A name containing either special string hides the branch rows and switches to account
     * wording; these are the same strings the submit check uses. Any other name shows the
     * bank-card layout. bankname must not be null, since indexOf is called on it.
     */
    public final void updateFormForBank(String bankname) {
        if (bankname.indexOf(getString(R.string.app_string_377)) == -1
                && bankname.indexOf(getString(R.string.app_string_378)) == -1) {
            binding.bankDetilStatus.setVisibility(View.VISIBLE);
            binding.branchLayout.setVisibility(View.VISIBLE);
            binding.bankUserDesc.setText(getString(R.string.bankcardname_tips_bank));
            binding.bankUser.setHint("请输入开户姓名");
            binding.bankCardDesc.setText(getString(R.string.bank_account));
            binding.bankCard.setHint(getString(R.string.your_bank_card));
        } else {
            binding.bankDetilStatus.setVisibility(View.GONE);
            binding.branchLayout.setVisibility(View.GONE);
            binding.bankUserDesc.setText(getString(R.string.bankcardname_tips_wechat));
            binding.bankUser.setHint("请输入姓名");
            binding.bankCardDesc.setText(getString(R.string.account));
            binding.bankCard.setHint(getString(R.string.your_account));
        }
    }

    /**
     * In edit mode this copies the card's fields into the form and applies the matching layout. In
     * add mode it pre-fills the holder name from the logged-in account, or clears it when there is
     * none.
     */
    public final void populateForm() {
        if (remitCard != null) {
            binding.toolbar.title.setText("汇款账号详情");
            binding.goAdd.setText("保存");
            // The branch value fills both the detail label and the editable branch field.
            binding.bankDetilName.setText(remitCard.getZhihang());
            ImageLoadUtils.loadImageWithSharedOptions(AddRemitActivity.this, remitCard.getImage(), binding.bankImg);
            binding.bankName.setText(remitCard.getBankname());
            binding.bankUser.setText(remitCard.getBankuser());
            binding.bankCard.setText(remitCard.getBankcard());
            binding.branchName.setText(remitCard.getZhihang());

            updateFormForBank(remitCard.getBankname());
        } else {
            binding.goAdd.setText("添加汇款账号");
            Account admin = AppState.getInstance().getAccount();
            if (admin != null) {
                binding.bankUser.setText(admin.getName());
            } else {
                binding.bankUser.setText("");
            }
        }
    }

    /**
     * Each call inflates a new dialog and adapter over bankList. A row tap, reported through
     * onScrollStart, records the name, reshapes the form, fills the field and closes the dialog;
     * the other two callbacks do nothing.
     */
    public final void showBankPicker() {
        View popView = LayoutInflater.from(this).inflate(R.layout.yinhangkalist, null);
        SimpleDialog dialog = new SimpleDialog(this, popView, "");
        dialog.show();
        final ListView listview = popView.findViewById(R.id.listview);
        final BankAdapter adapter = new BankAdapter(this, bankList, "");
        adapter.setListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int position) {
                // position indexes bankList directly, so the adapter's rows must stay in the same
                // order as the list.
                bankName = bankList.get(position).getName();
                updateFormForBank(bankName);
                binding.bankName.setText(bankName);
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

}
