/*
 * Lets the user pick a personal or company invoice, check the fields that type requires, and then
 * either submit it to the server for an order or hand it back to the calling screen. onCreate
 * binds the views, wires the listeners and calls InvoiceBefore, which prefills the form from the
 * server. onClick validates the input. If an order number came in the intent it calls
 * enterInvoice; otherwise it copies the form into mBean and returns it. The radio group listener
 * and the prefill path both show or hide the company-only rows.
 */
package com.shop.app.invoice;

import com.calberel.app.R;
import com.mall.module.data.remote.api.service.MallService;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.invoice.bean.InvoiceBean;
import com.shop.app.ui.view.ButtonStyle;

import common.app.base.base.BaseActivity;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.ui.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own listener for the radio group and for both buttons, so onCheckedChanged
 * and onClick hold all the form logic.
 */
public class EnterInvoiceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,View.OnClickListener {

    @BindView(R.id.title_bar)
    public TitleBarView title_bar;
    @BindView(R.id.radio_gr)
    public RadioButton radio_gr;
    @BindView(R.id.radio_dw)
    public RadioButton radio_dw;
    @BindView(R.id.radio_group)
    public RadioGroup radio_group;
    @BindView(R.id.enter)
    public ButtonStyle enter;
    @BindView(R.id.cancel)
    public ButtonStyle cancel;
    @BindView(R.id.edit_dh)
    public EditText edit_dh;
    @BindView(R.id.edit_dz)
    public EditText edit_dz;
    @BindView(R.id.edit_zh)
    public EditText edit_zh;
    @BindView(R.id.edit_kh)
    public EditText edit_kh;
    @BindView(R.id.edit_sh)
    public EditText edit_sh;
    @BindView(R.id.edit_tt)
    public EditText edit_tt;
    @BindView(R.id.lin_sh)
    public LinearLayout lin_sh;
    @BindView(R.id.lin_dw)
    public LinearLayout lin_dw;

    /**
     * Starts as an empty bean so that onClick can fill it even if the prefill never arrives. When
     * the prefill succeeds, it is replaced by the server's data, and onClick then overwrites that
     * data and returns it as the result.
     */
    public InvoiceBean mBean = new InvoiceBean();
    /**
     * Handed to every ApiObserver this screen creates. onDestroy clears it.
     */
    public io.reactivex.disposables.CompositeDisposable mDisposable = new io.reactivex.disposables.CompositeDisposable();
    public MallService mallService = new MallService();
    public Intent intent;
    /**
     * Stays null unless the launching intent carries "orderno". Its presence decides whether
     * confirming submits to the server or only returns data to the caller.
     */
    public String orderno;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_enterinvoice);
        // Must run before any bound field is used below; otherwise title_bar and the buttons would
        // still be null.
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("orderno") != null){
            orderno = getIntent().getStringExtra("orderno");
        }

        //标题栏项点击
        title_bar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener()
        {
            @Override
            public void onRightClick()
            {

            }

            @Override
            public void onBackClick()
            {
                finish();
            }
        });
        radio_group.setOnCheckedChangeListener(this);
        enter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Prefilling runs after the listeners are attached, so the radio setChecked calls in the
        // response also pass through onCheckedChanged.
        InvoiceBefore();
    }

    /**
     * Loads saved invoice details and fills the form. Status 1 with non-empty data sets the radio
     * and fields by type; any other status shows the server's info text. A type other than 1 or 2
     * leaves the form unchanged.
     */
    public final void InvoiceBefore(){
        mallService.toGetInvoiceBefore(null)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.net.rx.ApiObserver<BaseEntity>(this,mDisposable) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) throws Exception {

                        if (baseEntity.getStatus() == 1){
                            if (baseEntity.getData() != null && !TextUtils.isEmpty(baseEntity.getData().toString())){
                                // getData() is turned back into JSON and parsed as InvoiceBean,
                                // which gives typed fields whatever object the response carried.
                                mBean = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(baseEntity.getData()),InvoiceBean.class);
                                if (mBean != null ){
                                    // Type 1 fills only the header and hides the company rows.
                                    // Type 2 shows them and fills all six fields.
                                    if (mBean.type==1){
                                        edit_tt.setText(mBean.header);
                                        hideDWInvoice();
                                        radio_gr.setChecked(true);

                                    }else if (mBean.type==2){
                                        showDWInvoice();
                                        radio_dw.setChecked(true);
                                        edit_tt.setText(mBean.header);
                                        edit_sh.setText(mBean.tax_no);
                                        edit_kh.setText(mBean.bank_name);
                                        edit_zh.setText(mBean.bank_account);
                                        edit_dz.setText(mBean.license_address);
                                        edit_dh.setText(mBean.company_phone);
                                    }
                                }
                            }

                        }else {
                            // A non-1 status leaves mBean and the form as they were.
                            showToast(baseEntity.getInfo());
                        }
                    }
                });
    }

    /**
     * Sends every field, company ones included, even for a personal invoice; hidden fields just
     * send whatever text they hold. The type goes as the string "1" when radio_gr is checked and
     * "2" otherwise.
     */
    public final void enterInvoice(){
        Map<String,Object> map = new HashMap<>();
        map.put("order_no",orderno);
        map.put("type",radio_gr.isChecked() ? "1" : "2");
        map.put("header",edit_tt.getText().toString());
        map.put("tax_no",edit_sh.getText().toString());
        map.put("bank_name",edit_kh.getText().toString());
        map.put("bank_account",edit_zh.getText().toString());
        map.put("license_address",edit_dz.getText().toString());
        map.put("company_phone",edit_dh.getText().toString());
        mallService.toGetInvoice(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.net.rx.ApiObserver<BaseEntity>(this,mDisposable) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) throws Exception {
                        // On success it reports RESULT_OK without extras and closes. On failure
                        // the screen stays open so the user can retry.
                        if (baseEntity.getStatus() == 1){
                            showToast(getString(R.string.sqcg));
                            setResult(RESULT_OK);
                            finish();

                        }else {
                            showToast(baseEntity.getInfo());
                        }

                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two known button ids change visibility; any other id leaves the rows as they
        // are.
        if (checkedId==R.id.radio_gr){
            hideDWInvoice();
        }else if (checkedId==R.id.radio_dw){
            showDWInvoice();
        }
    }

    //不显示单位发票
    public final void hideDWInvoice(){
        // lin_sh and lin_dw hold the company-only inputs, so hiding them leaves only the header
        // visible.
        lin_sh.setVisibility(View.GONE);
        lin_dw.setVisibility(View.GONE);
    }

    //显示单位发票
    public final void showDWInvoice(){
        lin_sh.setVisibility(View.VISIBLE);
        lin_dw.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Confirm checks the header first. Company mode then checks five more fields in a fixed
        // order, and only the first empty one is reported. If neither radio is checked, confirm
        // does nothing.
        int i = v.getId();
        if (i == R.id.enter) {//确认
            if (radio_gr.isChecked()) {//个人
                if (TextUtils.isEmpty(edit_tt.getText().toString())) {
                    showToast(getString(R.string.qtxfptt));
                    return;
                }
                // With an order number the invoice goes to the server and the local result path
                // below is skipped.
                if (!TextUtils.isEmpty(orderno)){
                    enterInvoice();
                    return;
                }

                // mBean can be null only if the prefill parse produced null, so it is rebuilt here
                // before use.
                if (mBean == null) {
                    mBean = new InvoiceBean();
                }
                intent = new Intent();
                mBean.type = 1;
                mBean.header = edit_tt.getText().toString();
                intent.putExtra("data", mBean);
                // Result code 4 with the bean under "data" tells the caller the invoice was
                // returned locally rather than submitted.
                setResult(4, intent);
                finish();
            } else
            if (radio_dw.isChecked()) {//单位
                if (TextUtils.isEmpty(edit_tt.getText().toString())) {
                    showToast(getString(R.string.qtxfptt));
                    return;
                }
                if (TextUtils.isEmpty(edit_sh.getText().toString())) {
                    showToast(getString(R.string.qtxsh));
                    return;
                }
                if (TextUtils.isEmpty(edit_kh.getText().toString())) {
                    showToast(getString(R.string.qsrkhyh));
                    return;
                }
                if (TextUtils.isEmpty(edit_zh.getText().toString())) {
                    showToast(getString(R.string.qsryhzh));
                    return;
                }
                if (TextUtils.isEmpty(edit_dz.getText().toString())) {
                    showToast(getString(R.string.qsrqydz));
                    return;
                }
                if (TextUtils.isEmpty(edit_dh.getText().toString())) {
                    showToast(getString(R.string.qsrqydh));
                    return;
                }
                // Every field has been checked by this point, so the server gets a complete
                // company invoice.
                if (!TextUtils.isEmpty(orderno)){
                    enterInvoice();
                    return;
                }
                if (mBean == null) {
                    mBean = new InvoiceBean();
                }
                // Only the type and fields set here are fresh; any other fields in mBean keep
                // their prefilled values.
                mBean.type = 2;
                mBean.header = edit_tt.getText().toString();
                mBean.tax_no = edit_sh.getText().toString();
                mBean.bank_name = edit_kh.getText().toString();
                mBean.bank_account = edit_zh.getText().toString();
                mBean.license_address = edit_dz.getText().toString();
                mBean.company_phone = edit_dh.getText().toString();
                intent = new Intent();
                intent.putExtra("data", mBean);
                setResult(4, intent);
                finish();
            }
        } else if (i == R.id.cancel) {//取消
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing cancels pending requests so their callbacks don't touch views after the
        // activity is gone.
        if (mDisposable != null)
            mDisposable.clear();
    }
}
