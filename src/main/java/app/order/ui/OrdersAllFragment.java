/*
 * Shows one tab of the user's shop orders as a paged, pull-to-refresh list and turns taps on each
 * order's buttons into follow-up screens or server calls. The creation arguments pick a status
 * filter; onCreateView binds the views and wires the listeners, and loading starts at once for
 * status -1 or otherwise when lazyLoad is called. Every load goes through loadOrders, which fills
 * the orders list that OrderListAdapter also holds. onClick finds the order from the tapped view's
 * integer tag and dispatches on the view id, while check boxes and a pay-all button let several
 * orders be paid together. After an action succeeds, the list is reloaded and the host Orders
 * activity is told which other tabs changed, so this fragment must be hosted by that activity.
 */
package app.order.ui;

import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import app.common.util.BugSubmitLauncher;
import app.common.util.DebugLog;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import app.pay.password2.LoadingDialog;
import app.pay.password2.PayPasswordDialog;
import com.calberel.app.R;
import app.adapter.OrderListAdapter;

import com.shop.app.invoice.EnterInvoiceActivity;
import com.shop.app.invoice.InvoiceDetilActivity;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.model.MallDataRepository;
import com.shop.app.my.Evaluate;
import com.shop.app.my.Logistics;
import com.shop.app.my.OrderDetailActivity;
import com.shop.app.my.OrderRejectActivity;
import com.shop.app.my.Orders;
import com.shop.app.my.reevaluate.ReEvaluationActivity;
import com.shop.app.pojo.Order;

import common.app.base.model.http.bean.Result;
import common.app.mall.PaymentOptions;
import common.app.ui.view.PullToRefreshLayout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View.OnClickListener for the per-order buttons; onClick expects each clicked view's
 * tag to be its row position.
 */
public class OrdersAllFragment extends Fragment implements View.OnClickListener {
    /**
     * Tab status read from the arguments: -1 means all orders, and 1 to 4 and 6 map to server
     * filters; it also decides which tabs are notified after an action.
     */
    private int orderStatus; // 订单子状态
    private String orderType; // 订单类型

    private TextView titleText;

    private PullToRefreshLayout refreshLayout;
    private ListView listView;

    private LoadingDialog loadingDialog;

    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged; it is cleared and refilled in place and never reassigned.
     */
    private List<Order.OrderInfo> orders = new ArrayList<>();

    private MallDataRepository dataRepository = MallDataRepository.getInstance();
    /**
     * Page to request, starting at 1; load-more increments it before the call, and a successful
     * response overwrites it with the page the server reports.
     */
    private int currentPage = 1;
    private View noDataView = null;
    private View dataView = null;
    /**
     * True when the order or orders being paid hold only products whose logisticsType is "4"; set
     * just before openPayment and read there and again in onActivityResult.
     */
    private boolean noShipping = false;

    private OrderListAdapter adapter;

    private LinearLayout allPayLayout;
    private TextView checkAllText;
    private CheckBox checkAll;
    private Button payAllButton;

    /**
     * statusParam is the server filter derived from orderStatus; searchKeyword is non-empty only
     * between search() and the next pull-to-refresh or reloadOrders.
     */
    private String statusParam, searchKeyword = "";
    /**
     * Set only when onClick is about to flip checkAll from code, so the listener's next call is
     * swallowed instead of checking or clearing every order.
     */
    private boolean suppressCheckAll = false; // 标志位表示是否屏蔽复选框监听器

    public OrdersAllFragment() {
        // Required empty public constructor
    }

    /**
     * Status and type go into the arguments bundle so they survive fragment recreation;
     * onCreateView reads them back.
     */
    public static OrdersAllFragment newInstance(int status, String orderType) {
        OrdersAllFragment fragment = new OrdersAllFragment();
        Bundle args = new Bundle();
        args.putInt("orderStatus", status);
        args.putString("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }


    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 动态获取statusParam
        if (getArguments() != null) {
            orderStatus = getArguments().getInt("orderStatus");
            orderType = getArguments().getString("orderType");

            // Maps the tab status to the server's status filter; -1 sends an empty filter, and any
            // unlisted value such as 5 leaves statusParam null.
            switch (orderStatus) {
                case -1:
                    statusParam = "";
                    break;
                case 1:
                    statusParam = "waitPay";
                    break;
                case 2:
                    statusParam = "waitSend";
                    break;
                case 3:
                    statusParam = "waitConfirm";
                    break;
                case 4:
                    statusParam = "waitRate";
                    break;
                case 6:
                    statusParam = "success";
                    break;
                default:
                    break;
            }
        }

        // Views are bound before listeners because setupListeners uses refreshLayout, listView and
        // checkAll, and may start the first load.
        rootView = inflater.inflate(R.layout.ordersallfragment, container, false);
        initViews(rootView);
        setupListeners();
        return rootView;

    }

    /**
     * hasLoadedData makes lazyLoad start at most one refresh per fragment instance; pendingLoad
     * remembers a lazyLoad call made before the view existed.
     */
    private boolean hasLoadedData = false; // 标识数据是否已加载
    private boolean isLoading = false; // 标识是否正在加载数据
    private boolean pendingLoad = false; // 标识是否需要加载数据

    // 懒加载数据
    public void lazyLoad() {
        // Set first so that, when the view is not created yet, setupListeners sees the request and
        // calls lazyLoad again once it is.
        pendingLoad = true; // 标记需要加载数据
        DebugLog.logDebug("log", "mHasLoadData=" + hasLoadedData + ",mIsLoading=" + isLoading + ",rootView=" + rootView);
        // Skipped when the view is missing, data was already loaded once, or a load is running;
        // hasLoadedData is set before the refresh starts so a second call in the meantime does
        // nothing.
        if (rootView != null && !hasLoadedData && !isLoading) {
            pendingLoad = false; // 清除标记
            if (refreshLayout != null) {
                hasLoadedData = true; // 标记加载完成
                refreshLayout.autoRefresh(); // 开始加载数据
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initViews(View rootView) {

        refreshLayout = rootView.findViewById(R.id.refresh_view);
        listView = rootView.findViewById(R.id.list_view);
        noDataView = rootView.findViewById(R.id.nodata); // 无数据布局

        titleText = rootView.findViewById(R.id.title);

        dataView = rootView.findViewById(R.id.data);

        // Created once and reused by requestRefund, confirmReceipt, cancelOrder and remindSend
        // around their server calls.
        loadingDialog = new LoadingDialog(getContext(), getResources().getString(R.string.hold_on));

        titleText.setText(getString(R.string.no_order_this_type));

        allPayLayout = rootView.findViewById(R.id.allPayLayout);
        checkAllText = rootView.findViewById(R.id.check_all_txt);
        checkAll = rootView.findViewById(R.id.check_all);
        payAllButton = rootView.findViewById(R.id.allpayBtn);
    }

    // 请求评价
    private void openEvaluate(String orderId, ArrayList<String> orderProducts) {
        // A null or empty product list shows a message instead of opening the evaluation screen; a
        // finished evaluation comes back through REQUEST_CODE_EVALUATE.
        if (orderProducts != null && orderProducts.size() != 0) {
            Intent intent = new Intent(getContext(), Evaluate.class);
            intent.putExtra(Evaluate.orderIdExtra, orderId);
            intent.putStringArrayListExtra(Evaluate.productIdsExtra, orderProducts);
            startActivityForResult(intent, REQUEST_CODE_EVALUATE);
        } else
            showResult(getString(R.string.mall_403));
    }

    /**
     * Request codes handled in onActivityResult; the logistics screen uses 300, which has no case
     * there, so its result is ignored.
     */
    private static final int REQUEST_CODE_EVALUATE = 200;

    private static final int REQUEST_CODE_PAYMENT = 400;
    private static final int REQUEST_CODE_RE_EVALUATE = 500;
    private static final int REQUEST_CODE_INVOICE = 600;

    // 加载支付选项界面
    private void openPayment(String orderId, String money) {
        // The payment screen gets one id or a comma-joined list of ids, the amount, and this
        // orders page as origin; its result returns through REQUEST_CODE_PAYMENT.
        Intent intent = new Intent(getContext(), PaymentOptions.class);
        intent.putExtra(PaymentOptions.idKey, orderId);
        intent.putExtra(PaymentOptions.moneyKey, money);
        intent.putExtra(PaymentOptions.fromPageKey, PaymentOptions.ordersPageKey);
        // The extra is added only when true, so for orders that need shipping the payment screen
        // finds it absent rather than false.
        if (noShipping) {
            intent.putExtra("noSendProduct", noShipping); // 不需要发货
        }

        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    // 加载退货界面
    private static final int REQUEST_CODE_REJECT = 100;

    private void openReject(String orderId) {
        Intent intent = new Intent(getContext(), OrderRejectActivity.class);
        intent.putExtra(OrderRejectActivity.orderIdExtra, orderId);
        startActivityForResult(intent, REQUEST_CODE_REJECT);

    }

    // 输入支付密码
    private void showPasswordDialog(String info, final PayPasswordDialog.OnPasswordListener listener) {
        // The password typed in the dialog is handed to listener, which for confirm-receipt passes
        // it on to confirmReceipt.
        PayPasswordDialog.create(getActivity()).show(listener);
    }

    // 联系卖家
    private void contactSeller(String supplyName, String supplyId, String supplyTel) {
        BugSubmitLauncher.startBugSubmitWithTitle(getActivity(), supplyTel);
    }

    // 加载物流界面
    private void openLogistics(String orderId, String numberTotal, String productImg) {
        Intent intent = new Intent(getContext(), Logistics.class);
        intent.putExtra(Logistics.orderIdExtra, orderId);
        intent.putExtra(Logistics.productNumExtra, numberTotal);
        intent.putExtra(Logistics.productImgExtra, ImageLoadUtils.prependBaseUrl(productImg));
        startActivityForResult(intent, 300);
    }

    // 根据关键字搜索
    public void search(String key) {
        // A search restarts at page 1 and, because the first flag is true, replaces the current
        // list instead of appending to it.
        searchKeyword = key;
        currentPage = 1;
        loadOrders(true, null, null);

    }

    // 交由宿主 Orders 页面处理
    public void notifyOrdersTab(int status, boolean action) {
        ((Orders) getActivity()).selectOrderType(status, action);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled screens leave the list and the tabs untouched.
        if (resultCode == -1) {
            // Each case reloads this tab, then tells the host which other tab is stale: from the
            // all-orders tab (-1) the status the order was in, from any other tab the all-orders
            // tab; the calls passing true name the status the order reaches.
            switch (requestCode) {
                case REQUEST_CODE_PAYMENT:
                    // 支付完成
                    RxBus.getInstance().post(new PopupItem(9));
                    loadOrders(true, null, null);// 支付完成请求新的数据列表
                    // Example: paying from the all tab notifies tab 1 (waitPay), and paying from
                    // tab 1 notifies the all tab.
                    if (orderStatus == -1)
                        notifyOrdersTab(1, false);
                    else
                        notifyOrdersTab(-1, false);

                    // noShipping still holds the value set when payment was launched: orders with
                    // only type "4" products go to tab 4 (waitRate), the others to tab 2
                    // (waitSend).
                    if (noShipping)
                        notifyOrdersTab(4, true);
                    else
                        notifyOrdersTab(2, true);
                    break;
                case REQUEST_CODE_REJECT:
                    // 申请售后完成
                    RxBus.getInstance().post(new PopupItem(9));
                    loadOrders(true, null, null); // 申请售后完成，请求新的数据列表
                    if (orderStatus == -1)
                        notifyOrdersTab(3, false);
                    else
                        notifyOrdersTab(-1, false);
                    break;
                case REQUEST_CODE_EVALUATE:
                    // 评价完成
                    RxBus.getInstance().post(new PopupItem(9));
                    loadOrders(true, null, null); // 评价完成，请求新的数据列表
                    if (orderStatus == -1)
                        notifyOrdersTab(4, false);
                    else
                        notifyOrdersTab(-1, false);
                    notifyOrdersTab(6, true);
                    break;
                case REQUEST_CODE_RE_EVALUATE:
                    loadOrders(true, null, null);
                    if (orderStatus == -1)
                        notifyOrdersTab(6, false);
                    else
                        notifyOrdersTab(-1, false);
                    break;
                case REQUEST_CODE_INVOICE:
                    // 开票结果，刷新列表
                    loadOrders(true, null, null);
                    if (orderStatus == -1)
                        notifyOrdersTab(6, false);
                    else
                        notifyOrdersTab(-1, false);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer row position; a null tag or a tag of another type throws on
        // this cast.
        final int position = (int) view.getTag();
        // Stops a tap whose row position is beyond the current list, for example after a reload
        // shrank it.
        if (position >= orders.size()) return;
        Order.OrderInfo order = orders.get(position);
        final String orderId = order.id;

        int id = view.getId();

        if (id == R.id.contact_seller_btn) {
            // 联系商家：打开交互信息
            contactSeller(order.supplyName, order.supplyId, order.supplyTel);
        } else if (id == R.id.pay_btn) {
            // 去付款
            List<String> logisticsType1 = new ArrayList<>(); // 不需要发货标识
            List<String> logisticsType = new ArrayList<>(); // 需要发货标识
            ArrayList<Order.OrderProduct> orderProducts = order.ext;
            if (orderProducts != null && orderProducts.size() > 0) {
                for (int i = 0; i < order.ext.size(); i++) {
                    Order.OrderProduct orderProduct = order.ext.get(i);
                    // A product with logisticsType "4" counts as not needing shipping; every other
                    // value, including a null logisticsType, counts as needing it.
                    if (orderProduct != null && "4".equals(orderProduct.logisticsType)) {
                        logisticsType1.add(orderProduct.logisticsType);
                    } else {
                        logisticsType.add(orderProduct.logisticsType);
                    }
                }
            }
            // Example: types ["4","4"] give true, ["4","1"] give false, and an order with no
            // products gives false.
            if (logisticsType1.size() > 0 && logisticsType.size() == 0) {
                noShipping = true;
            } else {
                noShipping = false;
            }
            // Single-order payment passes sellPriceTotal as the amount, while pay-all passes an
            // empty string.
            openPayment(orderId, order.sellPriceTotal);
        } else if (id == R.id.refund_btn) {
            // 申请退款
            showConfirmDialog(getString(R.string.order_refund_msg), () -> requestRefund(orderId));
        } else if (id == R.id.get_confirm_btn) {
            // 确认收货
            showPasswordDialog(orderId, passwords -> confirmReceipt(position, orderId, passwords));
        } else if (id == R.id.rate_btn) {
            // 去评价
            ArrayList<String> productIds = new ArrayList<>();
            // Collects every product id of the order; openEvaluate refuses when the result is
            // empty.
            for (Order.OrderProduct op : order.ext)
                productIds.add(op.id);

            openEvaluate(orderId, productIds);
        } else if (id == R.id.cancel_order_btn) {
            // 撤销订单
            showConfirmDialog(getString(R.string.order_cancel_msg), () -> cancelOrder(orderId, position));
        } else if (id == R.id.look_email_btn) {
            // 查看物流
            openLogistics(orderId, order.numberTotal, order.ext.get(0).image);
        } else if (id == R.id.return_goods_btn) {
            // 申请换货
            openReject(orderId);

        } else if (id == R.id.ll_product_list) {// 商品列表
            // The detail screen is started without a request code, so returning from it does not
            // reload the list.
            openOrderDetail(orderId);
        } else if (id == R.id.notice_send_btn) {// 提醒发货（待发货）
            // Already-reminded orders do nothing; remindSend sets is_remind to 1 locally on
            // success, so repeat taps stop here without a reload.
            if (order.is_remind == 1) {
                // 已经提醒过了
                return;
            } else
                // 提醒发货
                remindSend(orderId, position);
        } else if (id == R.id.checkpay) {
            if (allPayLayout.getVisibility() != View.VISIBLE) {
                allPayLayout.setVisibility(View.VISIBLE);
            }

            if (((CheckBox) view).isChecked()) {
                order.isChecked = true;
            } else {
                order.isChecked = false;
            }

            // After this loop isCheck is true as soon as any order is checked and false only when
            // none is.
            boolean isCheck = false;
            List<Boolean> checks = new ArrayList<>();
            for (Order.OrderInfo item : orders) {
                isCheck = item.isChecked;
                if (isCheck) break;
            }

            // 没有选中项取消全选状态，否则会触发监听器回调结算
            if (!isCheck) {
                // suppressCheckAll is false here, so a change to unchecked runs the listener,
                // which clears every order's flag; they are already clear, so this only redraws
                // the adapter.
                checkAll.setChecked(false);
            }

            allPayLayout.setVisibility(isCheck ? View.VISIBLE : View.GONE);

            // 获取所有订单项选中状态列表
            for (Order.OrderInfo item : orders) {
                checks.add(item.isChecked);
            }

            // 根据列表判断是否全部选中，设置全选按钮状态；状态改变时才设置屏蔽标志位（不变时监听器不回调），不会触发全选逻辑
            boolean isAllChecked = !checks.contains(false);
            // Example with three orders, two checked and checkAll off: checking the third makes
            // isAllChecked true, the flag becomes true, and setChecked(true) fires the listener,
            // which only resets the flag. When checkAll already matches, no listener call comes,
            // so the flag must stay false.
            suppressCheckAll = checkAll.isChecked() != isAllChecked;
            checkAll.setChecked(isAllChecked);

        } else if (id == R.id.re_evluate_btn) {
            // Only the products the order reports as re-evaluable are sent; with none, the tap
            // does nothing.
            if (order.getCanReEvulateProduct() != null && order.getCanReEvulateProduct().size() > 0) {
                openReEvaluate(order.getCanReEvulateProduct());
            }
        } else if (id == R.id.diff_price_btn) {
            final String productId = order.fill_price_difference_product_id;
            if (TextUtils.isEmpty(productId)) {
                showResult(getString(R.string.producterror));
                return;
            }
            // Started with plain startActivity on the host activity, so no result comes back here
            // and the list is not reloaded.
            Intent intent = new Intent(getActivity(), CommodityDetails.class);
            intent.putExtra("productId", productId);
            intent.putExtra("diffPriceOrderId", orderId);
            getActivity().startActivity(intent);
        } else if (id == R.id.invoice_btn) {
            // 0 opens invoice entry, 1 and 2 open the invoice details, -1 shows a message, and any
            // other value does nothing; both screens return through REQUEST_CODE_INVOICE.
            switch (order.is_open_invoice) {
                case 0:
                    Intent intent = new Intent(getContext(), EnterInvoiceActivity.class);
                    intent.putExtra("orderno", order.orderNo);
                    startActivityForResult(intent, REQUEST_CODE_INVOICE);
                    break;
                case 1:
                case 2:
                    Intent detailIntent = new Intent(getContext(), InvoiceDetilActivity.class);
                    detailIntent.putExtra("orderno", order.orderNo);
                    startActivityForResult(detailIntent, REQUEST_CODE_INVOICE);
                    break;
                case -1:
                    showResult(getString(R.string.ddycgqtwqq));
                    break;
            }
        }
    }

    /**
     * The products travel as a parcelable list; a finished re-evaluation reloads the list through
     * REQUEST_CODE_RE_EVALUATE.
     */
    private void openReEvaluate(ArrayList<Order.OrderProduct> canReEvulateProduct) {
        Intent intent = new Intent(getActivity(), ReEvaluationActivity.class);
        intent.putParcelableArrayListExtra(ReEvaluationActivity.EXTRA_ORDER_PRODUCTS, canReEvulateProduct);
        startActivityForResult(intent, REQUEST_CODE_RE_EVALUATE);
    }

    private void openOrderDetail(String orderId) {
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.EXTRA_ORDER_ID, orderId);
        startActivity(intent);
    }

    /**
     * Lets the adapter start re-evaluation directly with a product list; null or empty lists are
     * ignored.
     */
    OrderListAdapter.OnProductEvaluateListener adapterListener = new OrderListAdapter.OnProductEvaluateListener() {
        @Override
        public void onEvaluate(ArrayList<Order.OrderProduct> arrayList) {
            if (arrayList != null && arrayList.size() > 0)
                openReEvaluate(arrayList);
        }
    };

    private void setupListeners() {

        // Pull-down resets to page 1 and drops any search keyword; pull-up asks for the next page,
        // which loadOrders appends because neither the first flag nor the refresh layout is
        // passed.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                currentPage = 1;
                searchKeyword = ""; // 刷新数据，首先清空搜索条件
                loadOrders(false, pullToRefreshLayout, null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                currentPage += 1;
                loadOrders(false, null, pullToRefreshLayout);
            }
        });


        // The adapter receives the same orders list and orderStatus, so orderStatus must be read
        // from the arguments before this runs.
        adapter = new OrderListAdapter(getActivity(), orders, orderStatus, OrdersAllFragment.this);
        listView.setAdapter(adapter);
        adapter.setEvaluateListener(adapterListener);
        // An empty full-width footer, 51 converted by TimeFormatter.dpToPx in height, leaves space
        // below the last row.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TimeFormatter.dpToPx(getContext(), 51)));
        linearLayout.requestLayout();
        listView.addFooterView(linearLayout);

        // A real toggle of checkAll sets or clears every order's isChecked and redraws; a change
        // made from onClick is swallowed once through suppressCheckAll.
        checkAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 检查标志位，如果标志位为 true，表示改变是手动触发的，不执行监听器逻辑，只重置标志位
            if (suppressCheckAll) {
                suppressCheckAll = false;
                return;
            }

            // 执行全选或取消全选逻辑
            if (isChecked) {
                for (int i = 0; i < orders.size(); i++) {
                    orders.get(i).isChecked = true;
                }
                adapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < orders.size(); i++) {
                    orders.get(i).isChecked = false;
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Pay-all joins the ids of the checked orders with commas and opens payment with an empty
        // amount; with nothing checked no screen opens.
        payAllButton.setOnClickListener(v -> {
            // Both lists collect across all checked orders, so after the loop noShipping is true
            // only if every product of every checked order has type "4".
            List<String> logisticsType1 = new ArrayList<>(); // 不需要发货标识
            List<String> logisticsType = new ArrayList<>(); // 需要发货标识
            String id = "";
            for (int i = 0; i < orders.size(); i++) {
                Order.OrderInfo order = orders.get(i);

                if (order.isChecked) {
                    // Example: checked orders a and b build "a,b,", and the trailing comma is cut
                    // below to give "a,b".
                    id = id + order.id + ",";
                    ArrayList<Order.OrderProduct> orderProducts = order.ext;
                    if (orderProducts != null && orderProducts.size() > 0) {
                        for (int j = 0; j < order.ext.size(); j++) {
                            Order.OrderProduct orderProduct = order.ext.get(j);
                            if (orderProduct != null && "4".equals(orderProduct.logisticsType)) {
                                logisticsType1.add(orderProduct.logisticsType);
                            } else {
                                logisticsType.add(orderProduct.logisticsType);
                            }
                        }
                    }

                    if (logisticsType1.size() > 0 && logisticsType.size() == 0) {
                        noShipping = true;
                    } else {
                        noShipping = false;
                    }
                }
            }
            if (!TextUtils.isEmpty(id)) {
                // 去掉最后的","
                if (id.endsWith(",")) {
                    id = id.substring(0, id.length() - 1);
                }

                openPayment(id, "");
            }
        });

        // The all-orders tab (-1) loads as soon as its view exists; other tabs wait for lazyLoad,
        // or load now when it was called before the view was created.
        if (orderStatus == -1) {
            lazyLoad();
        } else {
            if (pendingLoad) {
                lazyLoad();
            }
        }
    }

    /**
     * Reloads with an empty keyword and replaces the list with the page that comes back.
     */
    public void reloadOrders() {
        searchKeyword = ""; // 刷新数据，首先清空搜索条件
        loadOrders(true, null, null);
    }

    /**
     * showLoadingDialog shows nothing here; together with a non-null refresh layout it only
     * decides whether the list is cleared before the new page is added, and a non-null footer
     * layout marks a load-more call.
     */
    private void loadOrders(final boolean showLoadingDialog, final PullToRefreshLayout pullToRefreshLayout, final PullToRefreshLayout pullToFootRefreshLayout) {
        // Stays true until the callback runs; lazyLoad checks it so it does not start a second
        // load.
        isLoading = true;
        dataRepository.getShopOrders(String.valueOf(currentPage),
                String.valueOf(statusParam), orderType, searchKeyword, result -> {
                    // Reset first whatever the outcome; when result is null, nothing below runs.
                    isLoading = false;
                    if (result != null) {
                        List<Order.OrderInfo> list = null;

                        if (result.isSuccess()) {
                            // Refresh, search and action reloads replace the list, while load-more
                            // keeps it and appends.
                            if (pullToRefreshLayout != null || showLoadingDialog) {
                                orders.clear();
                            }
                            final Order order = result.getData();
                            if (order != null && order.list != null) {
                                list = order.list.getData();
                                // The server's page replaces the local counter, so the next
                                // load-more continues from the page actually returned.
                                currentPage = order.list.getCurrent_page();
                                if (list != null)
                                    orders.addAll(list);
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            // On failure the list keeps its old rows and list stays null, which
                            // the load-more message below relies on.
                            showResult(result.getInfo());
                        }

                        if (pullToRefreshLayout != null) {
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        }

                        boolean isNoData = true;
                        // For load-more, a null or empty page shows a message, and isNoData is
                        // cleared so the empty-state view is not shown after load-more, even with
                        // zero orders.
                        if (pullToFootRefreshLayout != null) {
                            if (list == null || list.size() == 0) {
                                showResult(getString(R.string.wallet_change_result));
                            }
                            isNoData = false;
                            pullToFootRefreshLayout.loadmoreFinish(0);
                        }

                        // Example: a refresh that returns no orders leaves orders empty and shows
                        // the no-data view, while one returning two orders shows the list.
                        if (isNoData && orders.size() == 0) {
                            dataView.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            dataView.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    // 申请退款
    private void requestRefund(final String orderId) {
        // The dialog is shown before the request and dismissed first in the callback, on success
        // and on failure alike.
        loadingDialog.showDialog();
        dataRepository.refund(orderId, result -> {
            loadingDialog.dismissDialog();
            // On success the all tab notifies tab 2 (waitSend), and any other tab notifies the all
            // tab.
            if (result != null && result.isSuccess()) {
                // 请求新的数据列表，显示申请结果
                showResult(getString(R.string.order_refund_success));
                RxBus.getInstance().post(new PopupItem(9));
                loadOrders(true, null, null);
                if (orderStatus == -1)
                    notifyOrdersTab(2, false);
                else
                    notifyOrdersTab(-1, false);
            } else {
                showError(result);
            }
        });
    }

    // 确认收货
    private void confirmReceipt(final int position, final String orderId, String passwords) {
        loadingDialog.showDialog();
        // The password from the dialog goes with the request; on success tab 3 (waitConfirm) or
        // the all tab is notified, and then tab 4 with true.
        dataRepository.receipt(orderId, passwords, result -> {
            loadingDialog.dismissDialog();
            if (result != null && result.isSuccess()) {
                // 请求新的数据列表，显示确认收货结果
                showResult(getString(R.string.order_receipt_success));
                RxBus.getInstance().post(new PopupItem(9));
                loadOrders(true, null, null);
                if (orderStatus == -1)
                    notifyOrdersTab(3, false);
                else
                    notifyOrdersTab(-1, false);

                // 通知待评价订单页面
                notifyOrdersTab(4, true);
            } else {
                showError(result);
            }
        });
    }

    // 撤销订单
    private void cancelOrder(final String orderId, final int position) {
        loadingDialog.showDialog();
        dataRepository.closeOrder(orderId, result -> {
            loadingDialog.dismissDialog();
            // On success the all tab notifies tab 1 (waitPay), and any other tab notifies the all
            // tab.
            if (result != null && result.isSuccess()) {
                // 请求新的数据列表，显示撤销结果
                showResult(getString(R.string.order_cancel_success));
                RxBus.getInstance().post(new PopupItem(9));
                loadOrders(true, null, null);
                if (orderStatus == -1)
                    notifyOrdersTab(1, false);
                else
                    notifyOrdersTab(-1, false);
            } else {
                showError(result);
            }
        });
    }

    // 提醒发货
    private void remindSend(final String orderId, final int position) {
        loadingDialog.showDialog();
        dataRepository.remindOrderSend(orderId, result -> {
            loadingDialog.dismissDialog();
            if (result != null && result.isSuccess()) {
                // 提示提醒发货圆满完成
                showResult(getString(R.string.mall_402));
                // Only the local flag changes, with no reload, so the row redraws and later taps
                // stop at the is_remind check in onClick.
                orders.get(position).is_remind = 1;
                adapter.notifyDataSetChanged();
            } else {
                showError(result);
            }
        });
    }

    /**
     * Action run when the user accepts a confirmation dialog.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    private void showConfirmDialog(String string, ConfirmCallback confirmCallback) {
        MessageDialog messageDialog = new MessageDialog(getContext(), string);
        MessageDialog.MessageListener listener = new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                // The action runs before the dialog is dismissed; the no button only dismisses.
                confirmCallback.onConfirm();
                messageDialog.dismiss();
            }

            @Override
            public void onNo() {
                messageDialog.dismiss();
            }

        };
        messageDialog.setListener(listener);
        messageDialog.show();
    }

    private void showResult(String result) {
        // Null or empty text is dropped, and so is any message arriving while getContext returns
        // null because the fragment is detached.
        if (!TextUtils.isEmpty(result) && getContext() != null)
            Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
    }

    private void showError(Result<?> result) {
        // A null result shows nothing; otherwise the server's info text is shown when it is not
        // empty.
        if (result != null)
            showResult(result.getInfo());
    }
}
