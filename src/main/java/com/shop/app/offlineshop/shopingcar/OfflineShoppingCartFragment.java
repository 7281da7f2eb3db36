/*
 * Shows one shop's offline cart, loaded from a local cart store by shop id and the signed-in
 * account's inner account. The user can select items and see the total price and points, delete
 * selected items in edit mode, or place an order for the selected items and go on to payment.
 * getBundleData sets shopId, initViews looks up the views, and initEvents wires the listeners,
 * builds the formatter and adapter, then calls getList. Every action works on the shared allitem
 * list: each entity's choose flag drives the totals, deletion and the order contents.
 * setMoneyAndTotal recomputes the footer after every selection change.
 */
package com.shop.app.offlineshop.shopingcar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import app.core.AppState;
import app.common.util.DebugLog;
import app.ui.base.BaseFragment2;
import app.net.rx.ApiObserver;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;

import com.google.gson.Gson;
import com.calberel.app.R;
import app.zenmelix.model.OfflineShopApi;
import app.shop.zenmelix.cart.OfflineCartAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shop.app.my.Collection;
import com.shop.app.offlineshop.bean.OfflineOrderBean;
import com.shop.app.offlineshop.bean.productNum;
import com.shop.app.offlineshop.business.BusinessActivity;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.PaymentOptions;
import common.app.mall.db.ZenmeLixCarEntity;
import common.app.mall.db.ZenmeLixCarImpl;
import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 购物车
 */

public class OfflineShoppingCartFragment extends BaseFragment2 implements View.OnClickListener {

    public View view;
    public View topview;
    public Unbinder unbinder;
    public TitleBarView titleBarView;
    public ListView myListView;
    public OfflineCartAdapter adapter;
    /**
     * Only cleared and refilled in place, never reassigned, because the adapter is built on this
     * same list instance.
     */
    public List<ZenmeLixCarEntity> allitem = new ArrayList<>();
    public CheckBox allCheck;
    public LinearLayout editOne;//为编辑前的布局
    public RelativeLayout editTwo;//为编辑后的布局
    public TextView allMoney, shopname;
    public Button settlementButton;
    public View yesView;
    public NoDataView noView;
    public Intent myIntent;
    /**
     * The name reads inverted: true means the normal view is showing and the next right-button tap
     * enters edit mode; false means edit mode is on.
     */
    public boolean isEdit = true;
    public ZenmeLixCarImpl shopCar = new ZenmeLixCarImpl();
    /**
     * Sum of the quantities of the chosen items, not the number of chosen rows; settlement is
     * allowed only when this is above zero.
     */
    public int total = 0;

    public static Intent getIntent(Context context) {
        return getEmptyIntent(context, OfflineShoppingCartFragment.class.getName());
    }


    @Override
    public boolean isNeedLogin() {
        // Login is required unless the fragment is hosted by the main activity.
        return !ActivityRouter.isInstanceof(getHostActivity(), "com.app.base.activity.MainActivity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_offline_shoppingcart, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        topview = view.findViewById(R.id.topview);
        titleBarView = (TitleBarView) view.findViewById(R.id.title_bar);
        myListView = (ListView) view.findViewById(R.id.listview);
        allCheck = (CheckBox) view.findViewById(R.id.all);
        editOne = (LinearLayout) view.findViewById(R.id.one);
        editTwo = (RelativeLayout) view.findViewById(R.id.two);
        allMoney = (TextView) view.findViewById(R.id.allmoney);
        shopname = (TextView) view.findViewById(R.id.shopname);
        settlementButton = (Button) view.findViewById(R.id.settlement);
        yesView = view.findViewById(R.id.yes);
        noView = (NoDataView) view.findViewById(R.id.no);
        view.findViewById(R.id.delete).setOnClickListener(this);
        view.findViewById(R.id.colection).setVisibility(View.GONE);
        //主页无法回退
        if (ActivityRouter.isInstanceof(getHostActivity(), "com.app.base.activity.MainActivity")) {
            titleBarView.setLeftBtnVisable(false);
            //设置状态栏高度
            StatusBarUtil.addColorStatusBarView(getHostActivity(), (ViewGroup) view, Color.WHITE);
        }
    }

    @Override
    public void getBundleData(boolean includeSystem) {
        // The base class always gets false, whatever argument is passed. Afterwards a non-empty
        // String parameter becomes the shop id; any other parameter leaves shopId unchanged, so it
        // stays null and getList shows the empty view.
        super.getBundleData(false);
        if (mParamData instanceof String) {
            if (!TextUtils.isEmpty(mParamData.toString())) {
                shopId = mParamData.toString();
            }
        }

    }

    @Override
    public void succeed(Object result) {

    }

    @Override
    public void initEvents() {
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Passing the current flag toggles the mode: true enters edit mode, false leaves
                // it.
                switchEditMode(isEdit);
            }

            @Override
            public void onBackClick() {
                getHostActivity().finish();
            }
        });
        //没有数据时按钮的点击事件
        noView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onLeftButtonClick() {
                myIntent = new Intent(getHostActivity(), Collection.class);
                startActivity(myIntent);
            }

            @Override
            public void onRightButtonClick() {
                myIntent = new Intent(getHostActivity(), BusinessActivity.class);
                startActivity(myIntent);
            }
        });
        // Must exist before any call to setMoneyAndTotal. The pattern always prints two decimals
        // with at least one integer digit and no grouping, so 5.5 becomes "5.50" and 1234.5
        // becomes "1234.50".
        fNum = new DecimalFormat("##0.00");
        adapter = new OfflineCartAdapter(getHostActivity(), allitem);
        myListView.setAdapter(adapter);

        adapter.setCountListener(new OfflineCartAdapter.CountChangeListener() {
            @Override
            public void onCountChanged(int money) {
                // The money value passed in is ignored; the totals are rebuilt from every item's
                // choose flag and quantity instead.
                setMoneyAndTotal();
            }
        });
        allCheck.setOnClickListener(this);
        settlementButton.setOnClickListener(this);
        // Runs last because getList uses the adapter, which is only created a few lines above.
        getList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the subscriptions collected in mDisposable, including the order request.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public String shopId;
    public DecimalFormat fNum;
    public CompositeDisposable mDisposable = new CompositeDisposable();
    public OfflineShopApi mApi = new OfflineShopApi();

    private void getList() {
        // Clearing first keeps a reload from adding the same rows twice.
        allitem.clear();

        if (shopId != null) {
            // With no shop id nothing is queried, so the list stays empty and the empty view is
            // shown.
            allitem.addAll(shopCar.queryBusiness(shopId, AppState.getInstance().getAccount().innerAccount));
        }

        if (allitem.size() > 0) {
            for (int i = 0; i < allitem.size(); i++) {
                // Every reload starts with nothing selected.
                allitem.get(i).setChoose(false);

            }
            // Items are queried by a single shop id, so the first item's shop name is used as the
            // header.
            shopname.setText(allitem.get(0).getShop_name());
            titleBarView.setRightImgVisable(true);
            setMyVisibilitys(true);
            adapter.notifyDataSetChanged();
        } else {
            titleBarView.setRightImgVisable(false);
            setMyVisibilitys(false);
        }
    }

    /**
     * true shows the cart content and the title's right text; false shows the no-data view with
     * its two buttons and hides the right text.
     */
    private void setMyVisibilitys(boolean choose) {
        if (choose == true) {
            yesView.setVisibility(View.VISIBLE);
            noView.setVisibility(View.GONE);
            titleBarView.setRightTextVisable(true);
        } else {
            yesView.setVisibility(View.GONE);
            noView.setVisibility(View.VISIBLE);
            titleBarView.setRightTextVisable(false);
        }
    }

    private void switchEditMode(boolean edit) {
        // Clearing the selection on every switch means items chosen for checkout are never carried
        // into a delete, or the other way round. It also recomputes the footer.
        setChecked(false);
        if (edit == true) {
            //true为编辑状态，看到的是完成
            editOne.setVisibility(View.GONE);
            editTwo.setVisibility(View.VISIBLE);
            isEdit = false;
            titleBarView.setRightText(getString(R.string.mall_209));
            titleBarView.setRightTextColor(getResources().getColor(R.color.default_stress_color));
            // Resets the footer to zero for edit mode, where price and count have no use.
            allMoney.setText("\u00A5" + "0.00");
            settlementButton.setText(getString(R.string.mall_jiesuan) + "(0)");
        } else {
            //false reback
            editTwo.setVisibility(View.GONE);
            editOne.setVisibility(View.VISIBLE);
            isEdit = true;
            titleBarView.setRightText(getString(R.string.addr_edit));
            titleBarView.setRightTextColor(getResources().getColor(R.color.default_text_color));

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.all) {
            // The CheckBox has already toggled by the time onClick runs, so its new state decides
            // whether every item is selected or cleared.
            if (allCheck.isChecked()) {
                setChecked(true);
            } else {
                setChecked(false);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.delete) {
            delete();
        } else if (id == R.id.settlement) {
            if(total>0){
                // buying stays true while a request is in flight, so repeated taps cannot create
                // duplicate orders.
                if (buying) return;
                buying = true;
                buy();
            }else{
                ToastUtil.showDebounced("请选择商品！");
            }
        }
    }

    private void setChecked(boolean isChecked) {
        //批量设置Cheked
        int size = allitem.size();
        for (int i = 0; i < size; i++) {
            allitem.get(i).setChoose(isChecked);
        }
        allCheck.setChecked(isChecked);
        setMoneyAndTotal();
    }

    /**
     * 编辑时的删除
     */
    private void delete() {
        int size = allitem.size();
        // Walk backwards so removals do not shift the items still to be checked
        for (int i = size - 1; i >= 0; i--) {
            ZenmeLixCarEntity entity = allitem.get(i);
            if (entity.getChoose()) {
                DebugLog.logDebug("logN", getString(R.string.shop_string_57));
                // Each selected item is removed from the local store as well as from the in-memory
                // list.
                shopCar.delOne(entity);
                allitem.remove(i);
            }
        }
        if (allitem.size() > 0) {
            titleBarView.setRightImgVisable(true);
            setMyVisibilitys(true);
            adapter.notifyDataSetChanged();
        } else {
            titleBarView.setRightImgVisable(false);
            setMyVisibilitys(false);
        }


        // Refresh Edit info
        switchEditMode(false);
    }

    /**
     * Set before the request starts. handleResult resets it for both success and failure status,
     * and onError resets it on error.
     */
    public boolean buying = false;

    private void buy() {
        // A TreeMap keeps the keys in sorted order: order_type, product_list, supply_id.
        Map<String, Object> params = new TreeMap<>();
        params.put("supply_id", shopId);
        // The selected products are sent as a JSON string, not as a nested object.
        params.put("product_list", getProductlist());
        params.put("order_type","1");
        mApi.createOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(mActivity, mDisposable) {
                    @Override
                    public void handleResult(BaseEntity entity) {
                        buying = false;
                        // Status 1 is treated as success; any other status shows the server's info
                        // text.
                        if (entity.getStatus() == 1) {
                            DebugLog.logDebug("logN", getString(R.string.shop_string_60) + new Gson().toJson(allitem));
                            int size = allitem.size();
                            // Walk backwards so removals do not shift the items still to be checked
                            for (int i = size - 1; i >= 0; i--) {
                                ZenmeLixCarEntity cartItem = allitem.get(i);
                                if (cartItem.getChoose()) {
                                    DebugLog.logDebug("logN", getString(R.string.shop_string_61));
                                    shopCar.delOne(cartItem);
                                    allitem.remove(i);
                                }
                            }
                            // Whatever object getData returns is turned into OfflineOrderBean by
                            // serializing it to JSON and parsing it back.
                            OfflineOrderBean orderBean = new Gson().fromJson(new Gson().toJson(entity.getData()), OfflineOrderBean.class);
                            myIntent = new Intent(mActivity, PaymentOptions.class);
                            myIntent.putExtra("id", orderBean.getIds());
                            myIntent.putExtra(PaymentOptions.orderTypeKey, orderBean.getTname());

                            myIntent.putExtra("money", "");//金额用不上
                            myIntent.putExtra("fromPage", PaymentOptions.saomagouPageKey);
                            startActivity(myIntent);
                            // Closes the host activity, so returning from payment does not land
                            // back on this cart.
                            mActivity.finish();
                        } else {
                            // buying was already reset above, so the user can tap settle again.
                            ToastUtil.showDebounced(entity.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Resets the guard after the base class has handled the error, so a retry
                        // is possible.
                        buying = false;
                    }
                });
    }

    /**
     * A reused field, cleared at the start of every getProductlist call.
     */
    public List<productNum> list = new ArrayList<>();

    private String getProductlist() {
        list.clear();
        int size = allitem.size();
        for (int i = 0; i < size; i++) {
            ZenmeLixCarEntity entity = allitem.get(i);
            DebugLog.logDebug("logN", entity.toString() + "  " + entity.getChoose());
            if (entity.getChoose()) {
                // The quantity is sent as a string and the third argument is empty; an item with
                // id p1 and quantity 2 gives productNum(p1, "2", "").
                productNum productNum = new productNum(entity.getProduct_id(), "" + entity.getNum(),"");
                list.add(productNum);
                DebugLog.logDebug("logN", productNum.toString());
            }
        }
        DebugLog.logDebug("logN", new Gson().toJson(list));
        return new Gson().toJson(list);
    }

    public void setMoneyAndTotal() {
        // The totals are always rebuilt from scratch, never adjusted step by step.
        total = 0;
        float monty = 0.0f;
        float score=0;
        int i = 0, size = allitem.size();
        for (int j = 0; j < size; j++) {
            ZenmeLixCarEntity entity = allitem.get(j);
            if (entity.getChoose()) {
                // The price and score strings are parsed with Float.parseFloat, so a non-numeric
                // string throws NumberFormatException and a null one throws NullPointerException.
                monty += Float.parseFloat(entity.getProduct_sellprice()) * Float.parseFloat("" + entity.getNum());
                score+= Float.parseFloat(entity.getProduct_score()) * Float.parseFloat("" + entity.getNum());
                total += entity.getNum();
                i += 1;
            }
        }
        // Example: one chosen item priced "12.50" with quantity 2 and score "0", and another
        // priced "3" with quantity 1 and score "5". That gives a money total of 28.0, a score of
        // 5.0 and a total of 3, so the text is the points label, then "5.0", then "¥28.00". The
        // score is printed unformatted.
        if(score>0) {
            allMoney.setText(getString(R.string.mall_sorce)+score);
            if(monty >0) {
                allMoney.setText(getString(R.string.mall_sorce)+score+"\u00A5" + fNum.format(monty));
            }
        }else {
            allMoney.setText("\u00A5" + fNum.format(monty));
        }

        settlementButton.setText("结算(" + total + ")");
        // i counts the chosen rows, so select-all is ticked only when every row is chosen. An
        // empty list gives 0 == 0 and also ticks it.
        if (i == allitem.size()) {
            allCheck.setChecked(true);
        } else {
            allCheck.setChecked(false);
        }
    }
}
