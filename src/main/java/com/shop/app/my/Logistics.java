/*
 * Shows shipment tracking for one order: status, carrier, phone, tracking number, a product image
 * and count, and a list of trace entries. onCreate reads the order id and the optional product
 * count and image from the intent. initData sets up the list and starts loadLogistics, which
 * fetches the data from the repository, flattens the grouped trace entries into traceInfos and
 * calls fillData to bind everything. Tapping the tracking number copies it to the clipboard.
 */
package com.shop.app.my;

import app.pay.password2.LoadingDialog;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;
import app.adapter.LogisticsAdapter;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.app.model.MallDataRepository;
import com.shop.app.pojo.LogisticsBean;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Logistics extends BaseActivity implements View.OnClickListener {

    /**
     * Keys for the launching intent; only the order id is required, while count and image are
     * fallbacks for the header.
     */
    public static String orderIdExtra = "orderId";
    public static String productNumExtra = "productNum";
    public static String productImgExtra = "productImg";

    public TitleBarView titleBar;

    public TextView statusText,companyText,expressNoText,telText,productNumText;
    public ImageView productImage;
    public ListView traceList;
    public View noDataView;
    public String orderId,productNum,productImg;
    public LoadingDialog holdOnDialog;
    public LogisticsBean logistics;
    /**
     * Backing list for traceAdapter, filled in place so the adapter keeps the same reference.
     */
    public List<LogisticsBean.Info> traceInfos = new ArrayList<>();
    public LogisticsAdapter traceAdapter;

    public MallDataRepository repository = MallDataRepository.getInstance();

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
        expressNoText= (TextView) findViewById(ViewIds.no);
        traceList = (ListView) findViewById(ViewIds.listview);
        statusText = (TextView) findViewById(ViewIds.status);
        companyText = (TextView) findViewById(ViewIds.company);
        expressNoText = (TextView) findViewById(ViewIds.no);
        telText = (TextView) findViewById(ViewIds.tel);
        productImage = (ImageView) findViewById(ViewIds.img);
        productNumText =(TextView) findViewById(ViewIds.number);
        noDataView = findViewById(ViewIds.nodata);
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
        expressNoText.setOnClickListener(this);
        traceAdapter = new LogisticsAdapter(this, traceInfos);
        traceList.setAdapter(traceAdapter);
        holdOnDialog = new LoadingDialog(this, getResources().getString(ResourceIds.hold_on));
        loadLogistics();
    }

    /**
     * Skips showDialog when the dialog already reports loading, so repeated loads do not stack it.
     */
    public final void showLoading(){
        if(!holdOnDialog.isLoading()) {
            holdOnDialog.showDialog();
        }
    }

    public final void hideLoading(){
        holdOnDialog.dismissDialog();
    }

    public final void loadLogistics(){
        showLoading();
        // On failure or a null result, the message goes to showResultMessage and fillData is not
        // called.
        repository.getExpress(orderId, result -> {
            hideLoading();
            if(null!=result&&result.isSuccess()){
                logistics = result.getData();
                // express maps a key to a group of trace entries. Each entry is stamped with its
                // group's key in baseTime, and groups are appended in the map's key iteration
                // order. The list is cleared only here, so a reply without express keeps the
                // previous entries.
                if(null!=logistics&&null!=logistics.express&&logistics.express instanceof Map){
                    traceInfos.clear();
                    for(Object key: logistics.express.keySet()){
                        String keyStr = key.toString();
                        List<LogisticsBean.Info> childInfos = logistics.express.get(keyStr);
                        for(LogisticsBean.Info infoItem : childInfos){
                            infoItem.baseTime = keyStr;
                        }
                        traceInfos.addAll(childInfos);
                    }
                }
                fillData();
            }else{
                showResultMessage(result);
            }

        });
    }

    /**
     * Intent values are applied first, and product_info values overwrite them when present and
     * non-empty; an intent count "2" is replaced by a number_total of "3". Returns early with
     * nothing bound when no data was loaded.
     */
    private void fillData(){
        if(null==logistics){
            return;
        }
        statusText.setText(logistics.status);
        companyText.setText(logistics.company);
        telText.setText(logistics.tel);
        expressNoText.setText(logistics.no);
        if(!TextUtils.isEmpty(productImg))
        ImageLoadUtils.loadImageWithSharedOptions(this,productImg,productImage);
        if(!TextUtils.isEmpty(productNum)) {
            productNumText.setText(String.format(getString(ResourceIds.logistics_prduct_num),productNum));
        }
        if(null!=logistics.product_info){
            if(!TextUtils.isEmpty(logistics.product_info.number_total))
            productNumText.setText(String.format(getString(ResourceIds.logistics_prduct_num),logistics.product_info.number_total));
            if(!TextUtils.isEmpty(logistics.product_info.image))
            ImageLoadUtils.loadImageWithSharedOptions(this,logistics.product_info.image,productImage);
        }
        traceAdapter.notifyDataSetChanged();;
        // The no-data view is shown only when no trace entries were collected.
        if(null!=traceInfos&&traceInfos.size()!=0){
            noDataView.setVisibility(View.GONE);
        }else{
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId =  getIntent().getStringExtra(orderIdExtra);
        productNum =getIntent().getStringExtra(productNumExtra);
        productImg = getIntent().getStringExtra(productImgExtra);
        // Only orderId is mandatory; without it the screen closes before the layout is inflated.
        if(TextUtils.isEmpty(orderId)){
            showToast(getString(ResourceIds.order_info_null));
            finish();
            return;
        }
        initLayout(R.layout.activity_logistics);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.no) {
            // Copies the tracking number to the clipboard
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the number as currently shown, trimmed.
            clipboard.setText(expressNoText.getText().toString().trim());
            showMessage(getString(ResourceIds.mall_405));
        }
    }

}
