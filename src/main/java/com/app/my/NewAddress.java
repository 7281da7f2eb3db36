/*
 * Provides a form to create or edit a shipping address with four region levels. If an Address is
 * passed in the "addr" extra, the form switches to edit mode and is prefilled from it; otherwise
 * the name and mobile are prefilled from the account. The region is picked in AreaSelectActivity
 * under request code 100 and kept in selectedArea. On submit, checkInput validates the fields and
 * writes them into address, creating the object if needed. addAddress or updateAddress then sends
 * it through DataRepository behind a loading dialog; on success they post a PopupItem on RxBus and
 * close the screen.
 */
package com.app.my;

import io.reactivex.functions.Consumer;

import app.core.AppState;
import app.core.RxBus;
import app.common.util.ClickThrottle;
import app.pay.password2.LoadingDialog;
import app.ui.picker.PopupItem;

import com.google.gson.Gson;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.model.DataRepository;
import com.calberel.app.R;

import common.app.base.model.http.bean.Result;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.mall.db.City;
import common.app.my.AreaSelectActivity;
import common.app.pojo.Address;
import common.app.ui.view.TitleBarView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新增地址
 */
public class NewAddress extends BaseActivity implements View.OnClickListener {

    public TitleBarView titleBar;
    public TextView addressView;
    public EditText nameEdit;
    public EditText mobileEdit;
    public EditText detailEdit;
    public Intent intent;
    /**
     * Holds the address being edited; for a new address, checkInput creates and fills it, so this
     * is always the object that gets sent.
     */
    public Address address;
    /**
     * Set only by the area picker result; when present it takes priority over the regions of an
     * address being edited.
     */
    public AreaSelectActivity.SelectedArea selectedArea = null;
    public LoadingDialog holdOnDialog;
    /**
     * True only when an address arrived in the "addr" extra, and it selects updateAddress over
     * addAddress.
     */
    public boolean isEdit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_newaddress);
    }

    @Override
    public void initViews() {
        // The extras are read before any views are bound, so isEdit is already known when the
        // title and prefill are chosen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            address = bundle.getParcelable("addr");
        }
        if (address != null) {
            isEdit = true;
        }

        Gson mParser = new Gson();
        super.initViews();
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        addressView = (TextView) findViewById(R.id.dizhi);
        nameEdit = (EditText) findViewById(R.id.name);
        mobileEdit = (EditText) findViewById(R.id.mobile);
        detailEdit = (EditText) findViewById(R.id.detail);

        if (isEdit) {
            titleBar.setText(getString(R.string.addr_edit_title));
            // Builds the same dash-joined form that onActivityResult builds from a picker result,
            // for example "Province-City-County-Town".
            addressView.setText(address.getProvince().getName() + "-"
                    + address.getCity().getName() + "-"
                    + address.getCounty().getName() + "-"
                    + address.getTown().getName());
            nameEdit.setText(address.getName());
            mobileEdit.setText(address.getMobile());
            detailEdit.setText(address.getDetail());
        } else {
            titleBar.setText(getString(R.string.addr_add));
            // For a new address, account.account fills the mobile field and account.name fills the
            // name field, each only when it is non-empty.
            Account account = AppState.getInstance().getAccount();
            if (account != null) {
                if (!TextUtils.isEmpty(account.name)) {
                    nameEdit.setText(account.name);
                }
                if (!TextUtils.isEmpty(account.account)) {
                    mobileEdit.setText(account.account);
                }
            }
        }

        // This dialog is shown for the duration of the add or update request and dismissed in its
        // callback.
        holdOnDialog = new LoadingDialog(this,
                getResources().getString(R.string.hold_on));
    }

    /**
     * 验证输入并构建地址信息
     * @return 输入是否有效
     */
    public final boolean checkInput() {
        String name = nameEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String detail = detailEdit.getText().toString().trim();
        // The check runs on the trimmed text, so 100 characters pass and 101 are rejected before
        // anything else is checked.
        if(detail.length()>100){
            showMessage("字数超出限制！");
            return false;
        }
        City province = null;
        City city = null;
        City county = null;
        City town = null;
        // Regions come from a fresh pick first, then from the address being edited; a new address
        // with no pick leaves all four null.
        if (selectedArea != null) {
            province = selectedArea.province;
            city = selectedArea.city;
            county = selectedArea.district;
            town = selectedArea.town;
        } else if (address != null) {
            province = address.getProvince();
            city = address.getCity();
            county = address.getCounty();
            town = address.getTown();
        }

        // All four levels are required, and a missing level stops here before any id is read
        // below.
        if (province == null || city == null || county == null
                || town == null) {
            showToast("请选择地区");
            return false;
        }
        // One toast covers empty name, mobile, detail and any empty region id.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)
                || TextUtils.isEmpty(detail)
                || TextUtils.isEmpty(province.getId())
                || TextUtils.isEmpty(city.getId())
                || TextUtils.isEmpty(county.getId())
                || TextUtils.isEmpty(town.getId())) {
            showToast("地区信息错误");
            return false;
        }

        // This requires exactly 11 digits starting with 1: "12345678901" passes, while
        // "1234567890" (10 digits) and "22345678901" fail.
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        Matcher matcher = pattern.matcher(mobile);
        if (!matcher.matches()) {
            showToast(getString(R.string.phone_pattern_err));
            return false;
        }

        // For a new address the object is created on the first valid submit and reused on later
        // submits.
        if (address == null) {
            address = new Address();
        }
        address.setName(name);
        address.setMobile(mobile);
        address.setDetail(detail);
        address.setProvince(province);
        address.setCity(city);
        address.setCounty(county);
        address.setTown(town);
        return true;
    }

    /**
     * 新增收货地址
     */
    public final void addAddress() {
        DataRepository model = DataRepository.getInstance();
        // The dialog is dismissed first so it closes whatever the outcome; a null result only
        // closes it and leaves the form open.
        Consumer<Result> callback = (Consumer<Result>) result -> {
            holdOnDialog.dismissDialog();
            if (result != null) {
                if (result.isSuccess()) {
                    showToast(getString(R.string.addr_add_success));
                    PopupItem popupItem = new PopupItem(2);
                    // A PopupItem built with 2 is posted to RxBus subscribers before the screen
                    // closes.
                    RxBus.getInstance().post(popupItem);
                    finish();
                } else {
                    // On a failed result the server's info text is shown and the form stays open
                    // for another try.
                    showToast(result.getInfo());
                }
            }
        };
        holdOnDialog.showDialog();
        model.addAddr(address, callback);
    }

    /**
     * 编辑收货地址
     */
    public final void updateAddress() {
        DataRepository model = DataRepository.getInstance();
        Consumer<Result> callback = (Consumer<Result>) result -> {
            holdOnDialog.dismissDialog();
            if (result != null) {
                if (result.isSuccess()) {
                    showToast(getString(R.string.addr_edit_success));
                    PopupItem popupItem = new PopupItem(2);
                    RxBus.getInstance().post(popupItem);
                    finish();
                } else {
                    showToast(result.getInfo());
                }
            }
        };
        holdOnDialog.showDialog();
        // This sends the same address object that checkInput just filled.
        model.updateAddr(address, callback);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        addressView.setOnClickListener(this);
        findViewById(R.id.xinzeng).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the startActivityForResult call in onClick; other results and
        // cancellations are ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns a SelectedArea under "addressInfo"; it replaces any earlier
                // pick, and checkInput reads it later.
                selectedArea = data
                        .getParcelableExtra("addressInfo");
                String formattedAddress = String.format("%s-%s-%s-%s",
                        selectedArea.province.getName(),
                        selectedArea.city.getName(),
                        selectedArea.district.getName(),
                        selectedArea.town.getName());
                addressView.setText(formattedAddress);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dizhi: // 选择地址
                intent = new Intent(this, AreaSelectActivity.class);
                // The picker is asked for four levels, matching the four regions that checkInput
                // requires.
                intent.putExtra("useFourLevel", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.xinzeng:
                // When ClickThrottle reports a rapid click, the tap is dropped so one press cannot
                // send two requests.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Nothing is sent unless checkInput passes, and by then it has also filled
                // address.
                if (checkInput()) {
                    if (isEdit) {
                        updateAddress();
                    } else {
                        addAddress();
                    }
                }
                break;
        }
    }
}
