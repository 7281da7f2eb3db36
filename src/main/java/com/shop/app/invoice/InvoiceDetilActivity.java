/*
 * Shows the invoice stored for one order. The order number comes from the launching intent and
 * goes to an inquiry request. When the response arrives, the text views are filled by invoice
 * type. A personal invoice hides the company rows through hideDWInvoice. Pending requests are
 * cleared when the activity is destroyed.
 */
package com.shop.app.invoice;

import com.calberel.app.R;
import com.mall.module.data.remote.api.service.MallService;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.invoice.bean.InvoiceBean;

import common.app.base.base.BaseActivity;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.ui.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * A read-only screen with no input handling beyond the title bar's back action.
 */
public class InvoiceDetilActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBarView title_bar;
    @BindView(R.id.lin_dh)
    public LinearLayout lin_dh;
    @BindView(R.id.lin_dz)
    public LinearLayout lin_dz;
    @BindView(R.id.lin_zh)
    public LinearLayout lin_zh;
    @BindView(R.id.lin_yh)
    public LinearLayout lin_yh;
    @BindView(R.id.lin_sh)
    public LinearLayout lin_sh;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.text_orderno)
    public TextView text_orderno;
    @BindView(R.id.text_type)
    public TextView text_type;
    @BindView(R.id.text_tt)
    public TextView text_tt;
    @BindView(R.id.text_sh)
    public TextView text_sh;
    @BindView(R.id.text_kh)
    public TextView text_kh;
    @BindView(R.id.text_zh)
    public TextView text_zh;
    @BindView(R.id.text_dz)
    public TextView text_dz;
    @BindView(R.id.text_dh)
    public TextView text_dh;

    public io.reactivex.disposables.CompositeDisposable mDisposable = new io.reactivex.disposables.CompositeDisposable();
    public MallService mallService = new MallService();
    /**
     * Null when the intent lacks "orderno"; the inquiry still runs and sends that null as
     * order_no.
     */
    public String orderno;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_invoicedetil);
        // This is read before ButterKnife.bind, which is fine because it touches no views.
        if (getIntent().getStringExtra("orderno") != null){
            orderno = getIntent().getStringExtra("orderno");
        }
        ButterKnife.bind(this);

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

        // Runs only after bind, because the response handler writes to the bound text views.
        getInvoiceDetil();

    }

    //发票查询
    public final void getInvoiceDetil(){
        // The only request parameter is order_no.
        Map<String,Object> map = new HashMap<>();
        map.put("order_no",orderno);
        mallService.inquireInvoice(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.net.rx.ApiObserver<BaseEntity>(this,mDisposable) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) throws Exception {
                        // Only status 1 fills the screen; any other status shows the server's info
                        // text.
                        if (baseEntity.getStatus() == 1){
                            // The data is sent back through JSON so that Gson can map it onto
                            // InvoiceBean fields.
                            InvoiceBean bean = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(baseEntity.getData()),InvoiceBean.class);
                            if (bean != null){
                                // Type 1 sets only the order number, header and type label. Type 2
                                // also fills the five company fields. Any other type leaves the
                                // screen blank.
                                if (bean.type == 1){//个人
                                    text_type.setText(R.string.gr);
                                    text_orderno.setText(bean.order_no);
                                    text_tt.setText(bean.header);
                                    hideDWInvoice();

                                }else if (bean.type == 2){//单位
                                    text_type.setText(R.string.dw);
                                    showDWInvoice();
                                    text_orderno.setText(bean.order_no);
                                    text_tt.setText(bean.header);
                                    text_sh.setText(bean.tax_no);
                                    text_kh.setText(bean.bank_name);
                                    text_zh.setText(bean.bank_account);
                                    text_dz.setText(bean.license_address);
                                    text_dh.setText(bean.company_phone);
                                }
                            }

                        }else {
                            showToast(baseEntity.getInfo());
                        }
                    }
                });

    }

    //不显示单位发票
    public final void hideDWInvoice(){
        // Hides all five company rows and the divider, so only the order number, type and header
        // are left.
        lin_sh.setVisibility(View.GONE);
        lin_dh.setVisibility(View.GONE);
        lin_dz.setVisibility(View.GONE);
        lin_yh.setVisibility(View.GONE);
        lin_zh.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    //显示单位发票
    public final void showDWInvoice(){
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing cancels the inquiry if the screen closes before the response arrives.
        if (mDisposable != null)
            mDisposable.clear();
    }
}
