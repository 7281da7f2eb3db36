/*
 * Drives an order confirmation screen. It reads the order kind and item data from the launching
 * Intent and asks the view model for an order preview. It then shows products, totals, address,
 * coupon and invoice choices in a ListView that has an inflated header and footer. Every server
 * reply comes through one LiveData observer keyed by tag: create_order refills products and totals
 * and triggers address and coupon loads, while address changes call createOrder again. Child
 * screens return through onActivityResult with request codes 1 to 4, and submitOrder packs the
 * current state into a PayOrderBean before a submit_order reply opens payment.
 */
package com.shop.app.mall.confirmorder;

import app.update.util.ToastUtil;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import app.listener.CommodityActionListener;
import app.common.util.ClickThrottle;
import app.common.util.PriceUtils;
import app.ui.dialog.ListDialog;
import androidx.lifecycle.Observer;
import com.calberel.app.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.app.invoice.EnterInvoiceActivity;
import com.shop.app.invoice.bean.InvoiceBean;
import com.shop.app.mall.ChoiceAddress;
import com.shop.app.mall.adapter.ConfirmOrderNewAdapter;
import com.shop.app.mall.bean.ConfirmOrderBean;
import com.shop.app.mall.bean.ConfirmOrderBean_list;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_delivery_list;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_product_list;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_wuliu;
import com.shop.app.mall.bean.PushWholesale;
import com.shop.app.mall.bean.QuanBean;
import com.shop.app.mall.bean.SinceBean;
import com.shop.app.mall.bean.pushExt;
import com.shop.app.mall.confirmorder.viewmodel.ConfirmOrderViewModel;
import com.shop.app.mall.dialog.YouHuiQuanDialog;
import com.shop.app.mall.since.Since;
import com.shop.app.my.beans.AddressBean;
import com.shop.app.my.beans.PayOrderBean;

import common.app.ActivityRouter;
import common.app.base.model.EventData;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.PaymentOptions;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The public fields below are the state shared by the observer callbacks, the click handlers and
 * onActivityResult; most of them are rewritten on each create_order reply or on submit.
 */
public class ConfirmOrderNewActivity extends BaseActivity<ConfirmOrderViewModel> implements View.OnClickListener {

    public TitleBarView titleBar;

    public ImageView addressLogo;

    /**
     * Reused for each child screen and for the payment screen; afterInit first sets it to the
     * launching Intent to read the extras.
     */
    public Intent intent;
    public LinearLayout nameAndPhoneLayout;
    public TextView nameText, phoneText, addressText;
    public RelativeLayout quanLayout;
    public TextView quanNameText;
    public TextView invoiceTypeText;
    public RelativeLayout invoiceLayout;
    public TextView allTotalMoneyText;
    public TextView xiaoshuText;
    public TextView symbolText;
    public TextView sendNowText;
    public CheckBox isPrivateCheck;
    public ListView listView;
    public LinearLayout defaultAddressLayout;
    /**
     * Backing list given to the adapter once; the create_order handler clears and refills it in
     * place so the adapter keeps the same reference.
     */
    public List<ConfirmOrderBean_list_products> products = new ArrayList<>();
    public ConfirmOrderNewAdapter adapter;

    /**
     * After a get_quanlist reply it holds the server coupons plus a sentinel entry with id -1 at
     * index 0, which the coupon dialog offers as the no-coupon choice.
     */
    public List<QuanBean> quanList;
    /**
     * An empty string means no address is chosen; a create_order reply can also set it to null,
     * which opens the no-address dialog, and submitOrder refuses both.
     */
    public String addressId = "";
    /**
     * Mirrors the private checkbox as "1" or "0" and is sent as is_private.
     */
    public String isPrivate = "0";
    public int orderType = 0;
    public String wholesaleId;
    public String ext;
    /**
     * Comma-separated counts in the same order as extIds; event code 52 rewrites one position, and
     * submitOrder rebuilds both from products.
     */
    public String nums;
    public String extIds;
    /**
     * Sell total plus freight from the last create_order, before any coupon; each coupon choice
     * starts again from this value.
     */
    public BigDecimal allTotalMoney;
    public String score_total;
    public String couponUserId = "";// 优惠券id
    public int videoType;
    public String roomVideoId;
    public int buyType;
    /**
     * Filled only in submitOrder, and read by the submit_order handler to decide the noSendProduct
     * flag.
     */
    public List<String> selfPickupIds = new ArrayList<>();// 选中自提(logis_id 为 4)的物流id
    public List<String> deliveryLogisIds = new ArrayList<>();// 选中的其他物流id
    /**
     * Product group whose pickup screen was opened last; request code 3 writes its result back to
     * this index.
     */
    public int selectIndex;
    /**
     * Null means no invoice; request code 4 sets it and position 0 of the invoice dialog clears
     * it.
     */
    public InvoiceBean invoice;

    @Override
    public void onEventReceived(Object data) {
        super.onEventReceived(data);
        if (data instanceof PopupItem) {
            PopupItem pi = (PopupItem) data;
            switch (pi.code) {
                case 52:
                    String result = pi.title;
                    // A title without a comma, or with nothing after the comma, is ignored.
                    if (result.contains(",")) {
                        String[] split = result.split(",");
                        String[] allnumsplit = nums.split(",");
                        if (split.length > 1) {
                            // parseInt throws NumberFormatException if the first part is not an
                            // integer.
                            int index = Integer.parseInt(split[0]);
                            String num = split[1];
                            String res = "";
                            // An index past the end of nums leaves res empty, so nums stays
                            // unchanged and no request is sent.
                            if (allnumsplit.length > index) {
                                allnumsplit[index] = num;
                                // Rejoins the counts with commas but no trailing comma, matching
                                // the format createOrder sends.
                                for (int i = 0; i < allnumsplit.length; i++) {
                                    if (i == allnumsplit.length - 1) {
                                        res += allnumsplit[i];
                                    } else {
                                        res += allnumsplit[i] + ",";
                                    }
                                }
                            }
                            Log.e("dev", "succeed: " + res);
                            if (!TextUtils.isEmpty(res)) {
                                nums = res;
                                createOrder();
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_confirmorder_new;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // finish() only marks the activity to close, so the rest of initView still runs after the
        // login screen is started.
        if (!this.isLoggedIn()) {
            ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
            finish();
        }
        // Type 0, 2 and 3 are cart-style orders that carry nums and ext_ids. Any other value is a
        // wholesale order that carries id and ext; afterInit and submitOrder branch the same way.
        orderType = getIntent().getIntExtra("type", 0);
        // video_type 1 or 2 makes submitOrder send the video fields, and buy_type defaults to 1
        // and is always sent.
        videoType = getIntent().getIntExtra("video_type", 0);
        buyType = getIntent().getIntExtra("buy_type", 1);
        roomVideoId = getIntent().getStringExtra("mRoomVideoId");

        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        listView = (ListView) findViewById(R.id.listview);
        findViewById(R.id.go).setOnClickListener(this);
        allTotalMoneyText = (TextView) findViewById(R.id.allmoney);
        xiaoshuText = (TextView) findViewById(R.id.xiaoshu);
        symbolText = (TextView) findViewById(R.id.biaozhi);
    }
    /**
     * 取第一条商品单价表示
     */
    public final String getSymbolPrice(ConfirmOrderBean_list lists) {
        String symbolPrice = " ";
        if (lists == null || lists.getProducts() == null || lists.getProducts().size() == 0) {
            return symbolPrice;
        }
        ConfirmOrderBean_list_products products = lists.getProducts().get(0);
        if (products == null || products.getDelivery_list() == null || products.getDelivery_list().size() <= 0) {
            return symbolPrice;
        }
        ConfirmOrderBean_list_products_delivery_list deliver_list = products.getDelivery_list().get(0);
        if (deliver_list == null || deliver_list.getProduct_list() == null || deliver_list.getProduct_list().size() <= 0) {
            return symbolPrice;
        }
        ConfirmOrderBean_list_products_product_list product_list =  deliver_list.getProduct_list().get(0);
        symbolPrice = product_list.getSymbol_price();
        return symbolPrice;
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // The observer must be registered before createOrder at the end of this method, or the
        // first create_order result could be missed.
        observeViewModel();
        // Header and footer below are added to this ListView before setAdapter is called on it.
        ListView listV = listView;
        intent = this.getIntent();
        quanList = new ArrayList<>();
        // Cart-style types read the nums and ext_ids strings, and all other types read the
        // wholesale id and its ext JSON, which submitOrder later parses.
        if (orderType == 0 || orderType == 2 || orderType == 3) {
            nums = intent.getStringExtra("nums");
            extIds = intent.getStringExtra("ext_ids");
        } else {
            wholesaleId = intent.getStringExtra("id");
            ext = intent.getStringExtra("ext");
        }
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        LayoutInflater inflater = LayoutInflater.from(ConfirmOrderNewActivity.this);
         // Both views are inflated with no parent and then attached as header and footer, so their
         // child views are looked up on the inflated roots rather than on the activity.
         View  layout = inflater.inflate(R.layout.confirmorder_head_new, null);
         nameAndPhoneLayout = (LinearLayout) layout.findViewById(R.id.name_phone_layout);
         nameText = (TextView) layout.findViewById(R.id.name);
         phoneText = (TextView) layout.findViewById(R.id.phone);
         addressText = (TextView) layout.findViewById(R.id.dizhi);
         sendNowText = (TextView) layout.findViewById(R.id.tv_xianzai);
         addressLogo = (ImageView) layout.findViewById(R.id.iv_addresslogo);
         defaultAddressLayout = (LinearLayout) layout.findViewById(R.id.lin_monren);

        layout.findViewById(R.id.dizhionclick).setOnClickListener(this);

       View  foot = inflater.inflate(R.layout.confirmorder_foot_new, null);
        isPrivateCheck = (CheckBox) foot.findViewById(R.id.is_private);
        invoiceLayout   = (RelativeLayout) foot.findViewById(R.id.invoice_rel);
        invoiceTypeText = (TextView) foot.findViewById(R.id.invoice_type);

        quanLayout = (RelativeLayout) foot.findViewById(R.id.rlQuan);
        quanNameText = (TextView) foot.findViewById(R.id.tvQuanName);
        quanLayout.setOnClickListener(this);
        isPrivateCheck.setOnClickListener(this);
        listV.addHeaderView(layout);
        listV.addFooterView(foot);
        adapter = new ConfirmOrderNewAdapter(this, products);
        adapter.setShopListener(new CommodityActionListener() {
            // The adapter's scroll-start callback opens the pickup point screen for product group
            // "group" with request code 3; it does nothing while no address is chosen, because the
            // address id is passed to that screen.
            @Override
            public void onScrollStart(int group) {
                    if  (TextUtils.isEmpty(addressId))
                    return ;
                // Saved so that onActivityResult knows which group the returned pickup point
                // belongs to.
                selectIndex = group;
                intent = new Intent(ConfirmOrderNewActivity.this, Since.class);
                intent.putExtra("addrid", addressId);
                intent.putExtra("peids",extIds);
                intent.putExtra("nums",nums);
                intent.putExtra("suid",products.get(group).getSupply_id());
                // Uses only the first delivery of the group, the same one submitOrder reads.
                intent.putExtra("duid",products.get(group).getDelivery_list().get(0).getUid());
                startActivityForResult(intent, 3);
            }

            @Override
            public void onScrollStep(int group) {

            }

            @Override
            public void onScrollEnd(int group) {

            }
        });

        invoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 clears the invoice and position 1 opens the invoice entry screen,
                // whose result arrives as request code 4.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.bcbkfp));
                list.add(getString(R.string.kfp));
                ListDialog dialog = new ListDialog(ConfirmOrderNewActivity.this, "", list);
                dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        if (position == 0){
                            invoice = null;
                            invoiceTypeText.setText(R.string.bcbkfp);
                        }else if (position == 1){
                            // 开发票
                            intent = new Intent(ConfirmOrderNewActivity.this, EnterInvoiceActivity.class);
                            startActivityForResult(intent, 4);
                        }
                        dialog.hide();
                    }
                });
                dialog.show();
            }
        });

        listV.setAdapter(adapter);
        createOrder();
    }


    /**
     * 创建订单请求
     */
    public final void createOrder() {
        // The loading indicator is hidden by the observer when any reply arrives, success or not;
        // on the first call addressId is still "", and the server reply supplies the address to
        // use.
        showLoading();
        getViewModel().createOrder( orderType,  ext,  wholesaleId,  addressId,nums,extIds);
    }

    /**
     * 请求代金券列表
     */
    public void loadQuanList(String total) {
        getViewModel().getQuanList(total, extIds);
    }

    /**
     * 所有总价计算
     */
    public final void applyTotals(ConfirmOrderBean_list list) {
        String sellTotal = list.getSell_price_total();
        String freightTotal = list.getYunfei_total();
        score_total = list.getScore_total();
        allTotalMoney = PriceUtils.sumDecimals(new String[]{sellTotal, freightTotal, "0"});
        String[] split = PriceUtils.splitPrice("¥", allTotalMoney.toPlainString(), score_total);
        symbolText.setText(split[0]);
        allTotalMoneyText.setText(split[1]);
        xiaoshuText.setText(split[2]);
    }


    /**
     * 请求默认地址-参考地址列表的数据
     */
    public final void loadDefaultAddr() {
        // The reply, tagged get_defaultaddr, updates the address views and then calls createOrder.
        getViewModel().getDefaultAddr();
    }

    /**
     * 根据当前地址id获取地址信息
     */
    public final void loadAddrData() {
        // The reply, tagged get_addrdata, only refreshes the address views; it does not request
        // the order again.
        getViewModel().getAddrData(addressId);
    }

    /**
     * 提交订单
     */
    public final void submitOrder() {
        // A rapid repeated tap returns before any state is changed.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (addressId == null || "".equals(addressId)) {
            ToastUtil.showDebounced(getString(R.string.noaddress));
            return;
        }
        // Ids and counts are rebuilt from the products of the last create_order instead of the
        // launch extras; for example items with ext ids 11 and 12 and counts 2 and 1 give "11,12,"
        // and "2,1,", and the trailing commas are cut below.
        extIds = "";
        nums = "";
        Map<String, String> desc_map = new HashMap<>();
        Map<String, Object> logtype_map = new HashMap<>();
        Map<String, Object> logtype_duid_map = new HashMap<>();
        for (int i = 0, j = products.size(); i < j; i++) {
            // Only the first delivery entry of each product group is read, both for items and for
            // logistics.
            List<ConfirmOrderBean_list_products_product_list> product_list = products.get(i).getDelivery_list().get(0).getProduct_list();
            for(int ij = 0; ij < product_list.size(); ij++){
                extIds += product_list.get(ij).getProduct_ext_id() + ",";
                nums += product_list.get(ij).getTotal_num() + ",";
            }
            List<ConfirmOrderBean_list_products_wuliu> logis_types = products.get(i).getDelivery_list().get(0).getLogis_type();
            if (logis_types != null && logis_types.size() > 0){
                for (int i1 = 0, j1 = logis_types.size(); i1 < j1; i1++) {
                    // For each selected logistics option, logtype_map gets supply id → {delivery
                    // uid → logis id}; a later selected option in the same group replaces the
                    // inner map for that supplier.
                    if (logis_types.get(i1).isselect()) {
                        Map<String, Object> logtype4gys_map = new HashMap<>();
                        logtype4gys_map.put(products.get(i).getDelivery_list().get(0).getUid(), logis_types.get(i1).getLogis_id());
                        logtype_map.put(products.get(i).getSupply_id(), logtype4gys_map);

                        // A chosen pickup point adds supply id → {delivery uid → pickup user id}
                        // to logtype_duid_map.
                        if (products.get(i).getZiti() != null) {
                            Map<String, Object> duid_map = new HashMap<>();
                            duid_map.put(products.get(i).getDelivery_list().get(0).getUid(), products.get(i).getZiti().getUser_id());
                            logtype_duid_map.put(products.get(i).getSupply_id(), duid_map);
                        }
                        // Logistics id "4" is recorded as self pickup, and any other selected id
                        // as delivery; the submit_order handler compares these two lists.
                        if (!TextUtils.isEmpty(logis_types.get(i1).getLogis_id()) && "4".equals(logis_types.get(i1).getLogis_id())) {
                            selfPickupIds.add(logis_types.get(i1).getLogis_id());
                        }else {
                            deliveryLogisIds.add(logis_types.get(i1).getLogis_id());
                        }
                    }
                }
            }
            // One note per supplier; if two groups share a supply id, the later group's note is
            // kept.
            desc_map.put(products.get(i).getSupply_id(), products.get(i).getDesc());
        }
        PayOrderBean params = new PayOrderBean();

        if (orderType == 0 || orderType == 2 || orderType ==3) {
            // Drops the trailing comma. An empty products list leaves extIds as "", which is sent
            // as is.
            params.op_ids = extIds.isEmpty() ? extIds : extIds.substring(0, extIds.length() - 1);
            params.num = nums.isEmpty() ? nums : nums.substring(0, nums.length() - 1);
        } else {
            // Wholesale orders send the ext JSON, parsed into pushExt items, together with the
            // wholesale id; the id and count strings built above are not sent on this path.
            PushWholesale wholesale = new PushWholesale();
            List<pushExt> extList = new Gson().fromJson(ext, new TypeToken<List<pushExt>>() {
            }.getType());
            wholesale.setExt(extList);
            wholesale.setId(wholesaleId);
            params.order_name = "wholesale";
            params.wholesale_params = new Gson().toJson(wholesale);
        }
        if (videoType == 1 || videoType == 2) {
            params.video_type = videoType;
            params.video_type_id = roomVideoId;
        }
        params.buy_type = buyType;
        params.address_id = addressId;
        params.logtype = logtype_map;
        // logtype_duid is left unset unless at least one pickup point was chosen.
        if (logtype_duid_map.size() > 0) {
            params.logtype_duid = logtype_duid_map;
        }
        params.desc = desc_map;
        params.is_private = isPrivate;
        // is_invoice is "1" exactly when an invoice was entered, and the invoice fields below are
        // copied only in that case.
        if (invoice != null){
            params.is_invoice = "1";
        }else {
            params.is_invoice = "0";
        }
        if (invoice != null){
            params.type = "" + invoice.type;
            params.header = invoice.header; // 发票抬头
            params.tax_no = invoice.tax_no; // 纳税人识别号
            params.bank_name = invoice.bank_name; // 发票银行
            params.bank_account = invoice.bank_account; // 银行账号
            params.license_address = invoice.license_address; // 营业地址
            params.company_phone = invoice.company_phone; // 营业电话
        }
        // The coupon id is sent only when a coupon other than the no-coupon entry was chosen.
        if (!TextUtils.isEmpty(couponUserId)) {
            params.deduction_coupon_user_id = couponUserId;
        }

        showLoading();
        // The bean is converted to a field map for the request, and the reply comes back tagged
        // submit_order.
        Map<String, Object> paramsMap = HttpMethods.getInstance().convertToMap(params);

        getViewModel().submitOrder(paramsMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * One observer handles every reply, told apart by tag. It hides the loading indicator first,
     * and for any status other than 1 it shows the reply's info text as a toast.
     */
    public void observeViewModel() {
        getViewModel().getData().observe(this, new Observer<EventData>() {
                    @Override
                    public void onChanged(final EventData dataDto) {
                        hideLoading();
                        if (dataDto.status == 1) {
                            if (dataDto.data == null) return;
                            if (dataDto.tag.equals("create_order")) {
                                if (dataDto.data != null) {
                                    // Cleared before addAll so that a repeated create_order reply
                                    // replaces the products instead of appending to them.
                                    products.clear();
                                    ConfirmOrderBean confirmOrder = (ConfirmOrderBean) dataDto.data;
                                    // The coupon list is asked for with the sell total only,
                                    // before freight is added.
                                    loadQuanList(confirmOrder.getList().getSell_price_total());
                                    products.addAll(confirmOrder.getList().getProducts());
                                    symbolText.setText(getSymbolPrice(confirmOrder.getList()));
                                    // The server's address id replaces the local one; null opens a
                                    // dialog leading to address management (request code 2), and
                                    // otherwise the address details are loaded.
                                    addressId = confirmOrder.getAddress_id();
                                    applyTotals(confirmOrder.getList());
                                    adapter.notifyDataSetChanged();
                                    if (addressId == null) {
                                        final MessageDialog dialog = new MessageDialog(ConfirmOrderNewActivity.this, getString(R.string.noaddress));
                                        dialog.show();
                                        dialog.setListener(new MessageDialog.MessageListener() {
                                            @Override
                                            public void onYes() {
                                                dialog.dismiss();
                                                intent = ActivityRouter.getIntent(ConfirmOrderNewActivity.this, "com.app.my.Address");
                                                startActivityForResult(intent, 2);
                                            }

                                            @Override
                                            public void onNo() {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        loadAddrData();
                                    }
                                    // The invoice row is hidden when the order reports
                                    // is_can_invoice as 0.
                                    if (confirmOrder.getIs_can_invoice() == 0){
                                        invoiceLayout.setVisibility(View.GONE);
                                    }else {
                                        invoiceLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    finish();

                                }
                            } else if (dataDto.tag.equals("get_quanlist")) {
                                // Visibility is based on the server list before the sentinel is
                                // added, so the row is hidden when no real coupons exist, while
                                // the dialog list always starts with the no-coupon entry.
                                List<QuanBean> quanBeans = (List<QuanBean>) dataDto.data;
                                if (quanBeans != null) {
                                    if (quanBeans != null && quanBeans.size() > 0) {
                                        quanLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        quanLayout.setVisibility(View.GONE);
                                    }
                                    quanList.clear();
                                    quanList.addAll(quanBeans);
                                    QuanBean bean = new QuanBean();
                                    bean.setId(-1);
                                    bean.setLimit_amount_str(getString(R.string.no_user_quan));
                                    quanList.add(0, bean);
                                }
                            } else if (dataDto.tag.equals("get_defaultaddr")) {
                                if (dataDto.data != null) {
                                    // An AddressBean payload with an id fills the address views.
                                    // Anything else, such as the empty AddressBean sent when there
                                    // is no default address, runs the else branch, and addressId
                                    // is cleared.
                                    if (dataDto.data instanceof AddressBean && !TextUtils.isEmpty(((AddressBean) dataDto.data).getId())) {
                                        AddressBean addressBean = (AddressBean) dataDto.data;
                                        nameAndPhoneLayout.setVisibility(View.VISIBLE);
                                        nameText.setText(addressBean.getName());
                                        phoneText.setText(addressBean.getMobile());
                                        addressText.setText(addressBean.getProvince() + "-" + addressBean.getCity() + "-" + addressBean.getCounty() + "-" + addressBean.getTown() + "-" + addressBean.getDetail());
                                        addressId = addressBean.getId();
                                        sendNowText.setVisibility(View.GONE);
                                        if (addressBean.getIs_default().equals("1")) {
                                            addressLogo.setVisibility(View.GONE);
                                            defaultAddressLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            addressLogo.setVisibility(View.VISIBLE);
                                            defaultAddressLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        nameAndPhoneLayout.setVisibility(View.GONE);
                                        nameText.setText("");
                                        phoneText.setText("");
                                        addressText.setText(getString(R.string.noaddress));
                                        sendNowText.setVisibility(View.VISIBLE);
                                        addressId = "";
                                    }
                                    // 请求地址后创建订单
                                   createOrder();
                                }
                            } else if (dataDto.tag.equals("get_addrdata")) {
                                // Fills the same views as get_defaultaddr but keeps addressId as
                                // it is.
                                if (dataDto.data != null) {
                                    AddressBean daob = (AddressBean) dataDto.data;
                                    nameAndPhoneLayout.setVisibility(View.VISIBLE);
                                    nameText.setText(daob.getName());
                                    phoneText.setText(daob.getMobile());
                                    addressText.setText(daob.getProvince() + "-" + daob.getCity() + "-" + daob.getCounty() + "-" + daob.getTown() + "-" + daob.getDetail());
                                    if (daob.getIs_default().equals("1")) {
                                        addressLogo.setVisibility(View.GONE);
                                        defaultAddressLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        addressLogo.setVisibility(View.VISIBLE);
                                        defaultAddressLayout.setVisibility(View.GONE);
                                    }
                                    sendNowText.setVisibility(View.GONE);
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (dataDto.tag.equals("submit_order")) {
                                // The payload is the new order's id, which the payment screen
                                // takes under idKey.
                                String data = (String) dataDto.data;
                                if (data != null) { // 下单成功，进入支付
                                    intent = new Intent(ConfirmOrderNewActivity.this, PaymentOptions.class);
                                    intent.putExtra(PaymentOptions.idKey, data);
                                    // The amount passed on is the integer part shown on screen
                                    // followed by the decimal text view.
                                    intent.putExtra(PaymentOptions.moneyKey, allTotalMoneyText.getText().toString() + xiaoshuText.getText().toString());
                                    // The flag is set only when at least one self-pickup id and no
                                    // delivery id were recorded.
                                    if (selfPickupIds.size() > 0 && deliveryLogisIds.size() == 0){
                                        // 仅自提
                                        intent.putExtra("noSendProduct", true);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            ToastUtil.showDebounced(dataDto.info);
                        }
                    }
                }

        );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // An empty id clears the address views without a new request, and any other id is
            // stored and used for a new order preview; on RESULT_OK the returned extras must be
            // present.
            case 1: //选择地址页面返回
                if (RESULT_OK == resultCode) {
                    Bundle extras = data.getExtras();
                    String ID = extras.getString("id");
                    if ("".equals(ID)) {
                        nameAndPhoneLayout.setVisibility(View.GONE);
                        nameText.setText("");
                        phoneText.setText("");
                        addressText.setText(getString(R.string.noaddress));
                        sendNowText.setVisibility(View.VISIBLE);
                        addressId = "";
                    } else {
                        addressId = ID;
                        createOrder();
                    }
                }
                break;
            // Runs whatever the result code is.
            case 2: //地址管理页面返回，重新获取默认地址
                loadDefaultAddr();
                break;
            case 3: //进入自提界面返回
                // Any result other than RESULT_OK clears the pickup point of the selected group.
                if (RESULT_OK == resultCode) {
                    SinceBean sinceBean = (SinceBean) data.getExtras().getSerializable("data");
                    products.get(selectIndex).setZiti(sinceBean);
                }else {
                    products.get(selectIndex).setZiti(null);
                }
                adapter.notifyDataSetChanged();
                break;
            case 4: //发票信息页面返回
                // The outcome depends on whether a data extra came back, not on resultCode.
                if (data != null && data.getSerializableExtra("data") != null){
                    invoice = (InvoiceBean) data.getSerializableExtra("data");
                    invoiceTypeText.setText(R.string.kfp);
                }else {
                    invoiceTypeText.setText(R.string.bcbkfp);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.go) {
            submitOrder();
        } else if (id == R.id.dizhionclick) {
            // The current address id is passed so the picker can preselect it, and the result
            // arrives as request code 1.
            intent = new Intent(ConfirmOrderNewActivity.this, ChoiceAddress.class);
            intent.putExtra("selectAddressID", addressId);
            startActivityForResult(intent, 1);
        } else if (id == R.id.is_private) {
            // The checkbox has already changed state when the click fires, so isChecked gives the
            // new value.
            if (isPrivateCheck.isChecked()) {
                isPrivate = "1";
            } else {
                isPrivate = "0";
            }
        } else if (id == R.id.rlQuan) {
            if (quanList == null) return;
            YouHuiQuanDialog dialog = YouHuiQuanDialog.newInstance();
            dialog.show(getSupportFragmentManager(), "quan");
            dialog.setQuanList(quanList);
            dialog.setQuanSelectListener(new YouHuiQuanDialog.QuanSelectListener() {
                @Override
                public void onQuanSelected(QuanBean quanBean) {
                    String[] split = PriceUtils.splitPrice("￥", allTotalMoney.toPlainString(), score_total);
                    allTotalMoneyText.setText(split[1]);
                    xiaoshuText.setText(split[2]);
                    Log.v("fsefsfsefs", quanBean.getId() + quanBean.getLimit_amount_str());
                    quanNameText.setText(quanBean.getLimit_amount_str());
                    couponUserId = "";
                    // Id -1 is the no-coupon sentinel, which leaves couponUserId empty and the
                    // undiscounted total showing.
                    if (quanBean.getId() != -1) {
                        couponUserId = quanBean.getId() + "";
                        // The two views are joined and parsed by BigDecimal, so together they must
                        // form a plain decimal number such as "110.50".
                        String totoalValue = allTotalMoneyText.getText().toString() + xiaoshuText.getText().toString();
                        BigDecimal totalPrice = new BigDecimal(totoalValue);
                        BigDecimal quanValue = new BigDecimal(quanBean.getAmount());
                        // For example 110.50 minus 10 gives "100.50", which is shown as "100" and
                        // ".50"; a whole result such as "90" has no dot, so it splits into one
                        // part and ".00" is shown.
                        String[] returnValueStrings = totalPrice.subtract(quanValue).toPlainString().split("\\.");
                        if (returnValueStrings != null && returnValueStrings.length == 2) {
                            allTotalMoneyText.setText(returnValueStrings[0]);
                            xiaoshuText.setText("." + returnValueStrings[1]);
                        }else if (returnValueStrings != null && returnValueStrings.length == 1) {
                            allTotalMoneyText.setText(returnValueStrings[0]);
                            xiaoshuText.setText(".00");
                        }
                    }
                }
            });
        }
    }

}
