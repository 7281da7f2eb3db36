/*
 * Lets the user see the region they manage and, when none is on record, pick one and submit it.
 * observeAddress loads the current region, and a non-null result fills the text and locks the
 * picker and the submit button. Tapping the address row opens AreaSelectActivity with request code
 * 100, onActivityResult stores the choice in selectedArea, and the submit button sends its names
 * and ids through applyArea; the screen closes once saveResult emits.
 */
package com.app.my.quyuguanli;

import androidx.lifecycle.Observer;

import app.pay.password2.LoadingDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.update.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.my.beans.QuyuguanliBean;
import com.calberel.app.R;

import feature.mine.ui.area.AreaViewModel;

import common.app.mvvm.base.BaseActivity;
import common.app.my.AreaSelectActivity;

import java.util.Map;
import java.util.TreeMap;

public class QuyuguanliActivity extends BaseActivity<AreaViewModel> implements View.OnClickListener {

    public String addressText;
    /**
     * Stays null until a selection comes back from AreaSelectActivity; the submit click shows a
     * toast and sends nothing while it is null.
     */
    public AreaSelectActivity.SelectedArea selectedArea = null;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.btn_update)
    public Button btn_update;
    @BindView(R.id.address_layout)
    public LinearLayout address_layout;
    public Intent intent;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_quyuguanli_info;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        new LoadingDialog(this, getString(R.string.hold_on));
    }


    @Override
    public void afterInit() {
        super.afterInit();
        // Any emitted value closes the screen, whatever the string holds.
        getViewModel().observe(getViewModel().saveResult, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                finish();
            }
        });
        observeAddress();
    }

    @Override
    public void beforeInit() {
        super.beforeInit();

    }


    public final void observeAddress() {
        getViewModel().observe(getViewModel().areaInfo, new Observer<QuyuguanliBean>() {
            @Override
            public void onChanged(QuyuguanliBean o) {
                String address = "";
                // A non-null bean always gives a non-empty string because the two dashes are
                // always added: province A, city B, county C gives "A-B-C", and null fields still
                // produce text. So only a null bean leaves the picker and the button enabled.
                if(o!=null){
                    address = o.province + "-" + o.city + "-" + o.county;
                }
                if (!TextUtils.isEmpty(address)) {
                    btn_update.setVisibility(View.GONE);
                    address_layout.setEnabled(false);
                    address_layout.setClickable(false);
                } else {
                    btn_update.setVisibility(View.VISIBLE);
                    address_layout.setEnabled(true);
                    address_layout.setClickable(true);

                }
                tvAddress.setText(address);

            }
        });
        getViewModel().loadMyArea();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 100 matches the request code passed to startActivityForResult in onClick, so only
            // results from the area picker are read here.
            if (requestCode == 100) {
                if (data != null) {

                    selectedArea = data.getParcelableExtra("addressInfo");
                    // Shows the picked area in the same province-city-district form as the loaded
                    // region; nothing is sent until the button is pressed.
                    addressText = String.format("%s-%s-%s", this.selectedArea.province.getName(), this.selectedArea.city.getName(), this.selectedArea.district.getName());
                    tvAddress.setText(addressText);
                }
            }

        }
    }

    @Override
    @OnClick({R.id.address_layout, R.id.btn_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                // TreeMap keeps the six keys in sorted order. The district level goes out under
                // the county keys, with a display name and an id for each level.
                Map<String, String> maps = new TreeMap<>();
                if(selectedArea==null){
                    ToastUtil.showDebounced("请选择区域管理");
                    return;
                }
                maps.put("province", selectedArea.province.getName());
                maps.put("city", selectedArea.city.getName());
                maps.put("county", selectedArea.district.getName());
                maps.put("province_code", selectedArea.province.getId());
                maps.put("city_code", selectedArea.city.getId());
                maps.put("county_code", selectedArea.district.getId());
                getViewModel().applyArea(maps);
                break;
            case R.id.address_layout:
                intent = new Intent(this, AreaSelectActivity.class);
                // Asks the picker for three levels, matching the three parts read back in
                // onActivityResult.
                intent.putExtra("useFourLevel", false);
                intent.putExtra("QUYUGUANLI", true);
                startActivityForResult(intent, 100);
                break;


        }

    }

}
