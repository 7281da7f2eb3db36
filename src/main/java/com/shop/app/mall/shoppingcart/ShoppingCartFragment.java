/*
 * Shows the shopping cart as a list of product groups, each holding product lines, with a category
 * tab bar above it, and lets the user select lines to check out, delete or add to favorites. Every
 * repository call posts its answer into the one sticky live-data field; the observer set up in
 * initEvents handles each answer by its tag and triggers the next request. allitem is the list the
 * adapter also holds, so handlers change it in place and then refresh the adapter. Any change to
 * selection ends in setMoneyAndTotal, which rebuilds the total, the quantity string and the
 * spec-id string that checkout reads.
 */
package com.shop.app.mall.shoppingcart;

import io.reactivex.disposables.CompositeDisposable;

import androidx.lifecycle.Observer;

import app.core.RxBus;
import app.ui.base.BaseFragment2;
import app.net.rx.ApiObserver;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.common.util.TimeFormatter;
import app.update.util.ToastUtil;
import app.ui.picker.PopupItem;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.dialog.MessageDialog;

import com.calberel.app.R;
import app.mall.net.MallRepository;
import app.mall.net.MallRepository2;
import app.mall.net.StickyEventLiveData;
import app.mall.address.adapter.ShoppingCartAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.shop.app.base.fragment.mall.adapter.bean.ShopCarClassBean;
import com.shop.app.mall.bean.ProductExtBean;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.my.Collection;
import com.shop.app.my.beans.ShoppingCartBean;
import com.shop.app.my.beans.ShoppingCartBean_prdouct_list;
import com.shop.app.my.beans.ShoppingCartBean_products;
import com.shop.app.my.beans.ShoppingCartNotice;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.EventData;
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

public class ShoppingCartFragment extends BaseFragment2 implements View.OnClickListener, BaseFragmentPagerAdapter.Laziable {
    /**
     * 标题栏
     */
    public TitleBarView titleBarView;

    /**
     * 顶部view
     */
    public View topview;

    /**
     * 视图listview
     */
    public ListView myListView;

    /**
     * 全选Check
     */
    public CheckBox allCheck;

    /**
     * 非编辑状态的底部栏：合计、结算
     */
    public LinearLayout editOne;

    /**
     * 编辑状态的底部栏：删除、收藏
     */
    public RelativeLayout editTwo;

    public TextView allMoney;

    public Button settlementButton;

    public Intent myIntent;

    public ShoppingCartAdapter adapter;

    /**
     * Starts true, so the first tap on the title bar's right button enters edit mode.
     */
    public boolean isEdit = true;

    /**
     * The same list instance is given to the adapter in initEvents, so it must be changed with
     * clear/add/remove and never reassigned.
     */
    public List<ShoppingCartBean_products> allitem = new ArrayList();

    public MessageDialog myAlertDialog;

    public View view;

    public Unbinder unbinder;

    /**
     * Total selected quantity, rebuilt by setMoneyAndTotal; checkout is allowed only while it is
     * above zero.
     */
    public int total = 0;// 商品数

    /**
     * Comma-joined quantities of the selected lines, each followed by a comma, in the same order
     * as ext_ids.
     */
    public String nums = "";// 数量值

    public String ext_ids = "";// 商品规格id

    public String ids;

    /**
     * Two-decimal pattern, so 28 formats as 28.00.
     */
    public DecimalFormat fNum;// 格式化数字

    /**
     * Spec id of the line being re-specced, kept from setCart until the spec response arrives and
     * setPeid sends the edit.
     */
    public String product_ext_id = ""; // 中间变量，更换规格时使用

    public String shangpinNum;// 更换规格时使用

    public NoDataView noView;

    public View yesView;

    public TabLayout categoryTab;

    public List<ShopCarClassBean> classBeans = new ArrayList<>();

    /**
     * Single channel for all repository responses; the observer tells them apart by their tag
     * string.
     */
    public StickyEventLiveData<EventData> event = new StickyEventLiveData<>();

    /**
     * Holds the favorites request subscription so onDestroyView can cancel it.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();

    public MallRepository2 mApi = new MallRepository2();

    public static Intent getIntent(Context context) {
        // The intent targets the generic host screen and names this class, so the host builds this
        // fragment.
        return BaseFragment2.getEmptyIntent(context, ShoppingCartFragment.class.getName());
    }

    private void initTab() {
        // Old tabs are removed first because the class response can arrive again, for example
        // after each resume.
        categoryTab.removeAllTabs();
        categoryTab.setVisibility(View.GONE);
        // With fewer than two classes no tab bar is shown and the list is loaded here: for the
        // first class's type, or type 0 when there are none.
        if(classBeans == null || classBeans.size() < 2 ){
            if(classBeans != null && classBeans.size() >= 1){
                getList(classBeans.get(0).getType());
            }else{
                getList(0);
            }
            return;
        }
        // With two or more classes, the list is not requested here; it is loaded by the
        // tab-selected listener in initEvents once a tab becomes selected.
        categoryTab.setVisibility(View.VISIBLE);
        for (int i = 0; i < classBeans.size(); i++) {
            View tabView = LayoutInflater.from(mActivity).inflate(R.layout.shopingcar_class_item, null, false);
            View leftview = tabView.findViewById(R.id.left_view);
            ImageView productImage = tabView.findViewById(R.id.product_choose);
            TextView productName = tabView.findViewById(R.id.category_name);
            productName.setTextColor(getResources().getColorStateList(R.color.main_tab_category_color));
            productImage.setImageResource(R.drawable.main_tabcategory_selector);
            productName.setText(classBeans.get(i).getName());
            // Only the last tab shows its left divider view.
            if(i == classBeans.size()-1){
                leftview.setVisibility(View.VISIBLE);
            }else{
                leftview.setVisibility(View.GONE);
            }
            TabLayout.Tab tab = categoryTab.newTab();
            tab.setCustomView(tabView);
            categoryTab.addTab(tab);
        }

        // Up to four tabs share the width; five or more scroll.
        if(classBeans.size() <= 4){
            categoryTab.setTabMode(TabLayout.MODE_FIXED);
        }else{
            categoryTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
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
        settlementButton = (Button) view.findViewById(R.id.settlement);
        categoryTab = view.findViewById(R.id.category_tab);
        yesView = view.findViewById(R.id.yes);
        noView = (NoDataView) view.findViewById(R.id.no);
        view.findViewById(R.id.delete).setOnClickListener(this);
        view.findViewById(R.id.colection).setOnClickListener(this);
        // When hosted by the main activity (checked by class name), the back button is hidden and
        // a status-bar spacer is added; isNeedLogin uses the same check.
        if(ActivityRouter.isInstanceof(getActivity(), "com.app.base.activity.MainActivity")){
            titleBarView.setLeftBtnVisable(false);
            StatusBarUtil.addColorStatusBarView(getActivity(), (ViewGroup)view,-1);
        }
    }

    @Override
    public void initEvents() {
        /**
         * 标题栏监听
         */
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // The field holds the mode to enter next, not the current mode: switchEditMode(true)
                // shows the delete/collect bar and stores false, so the next tap leaves edit mode.
                switchEditMode(isEdit);
            }

            @Override
            public void onBackClick() {
                ShoppingCartFragment.this.getActivity().finish();
            }
        });
        // Empty-cart actions: the right button opens favorites, and the left one either asks the
        // main screen over the bus to switch pages or opens the main activity and closes this
        // host.
        noView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onRightButtonClick() {
                myIntent = new Intent(ShoppingCartFragment.this.getActivity(), Collection.class);
                startActivity(myIntent);
            }

            @Override
            public void onLeftButtonClick() {
                if(ActivityRouter.isInstanceof(ShoppingCartFragment.this.getActivity(), ActivityRouter.getMainActivityName())){
                    RxBus.getInstance().post(new PopupItem(17));
                }else{
                    myIntent = ActivityRouter.getMainActivityIntent(ShoppingCartFragment.this.mActivity);
                    startActivity(myIntent);
                    ShoppingCartFragment.this.mActivity.finish();
                }
            }
        });
        fNum = new DecimalFormat("##0.00");
        adapter = new ShoppingCartAdapter(this.getActivity(), allitem);
        myListView.setAdapter(adapter);
        adapter.setListener(new ShoppingCartAdapter.CartListener() {
            @Override
            public void onCheckedChanged(boolean isLoading) {
                        // The adapter reports loading while its popup is open; the window is
                        // dimmed to half alpha and restored to full when it closes.
                        if (isLoading) {
                            TimeFormatter.setBackgroundAlpha(0.5f, getActivity().getWindow());
                        } else {
                            TimeFormatter.setBackgroundAlpha(1f, getActivity().getWindow());
                        }
            }

            @Override
            public void onValueChanged(String cartId) {
                // The adapter asks for a single removal with its own cart id, which goes through
                // the same delete request as the bottom-bar delete but with no confirmation.
                deleteItems(cartId);
            }

            @Override
            public void onDataChanged() {
                // After the adapter changes a quantity or check, the list is redrawn and totals
                // recomputed so the bottom bar stays in step.
                adapter.notifyDataSetChanged();
                setMoneyAndTotal();
            }
        });

        allCheck.setOnClickListener(this);
        settlementButton.setOnClickListener(this);

        categoryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching category clears all selections before loading, so no line of the
                // previous category stays counted in the totals.
                int index = tab.getPosition();
                int type = 0;
                if(classBeans != null && classBeans.size() > index){
                    type = classBeans.get(index).getType();
                }
                setChecked(false);
                getList(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        event.observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData response) {
                // Any response whose status is not 1 only shows its message; none of the tag
                // handlers below run.
                if(response.status != 1){
                    ToastUtil.showDebounced(response.info);
                    return;
                }
                if(response.data == null) return;
                if(response.tag.equals("shoppingcart_class")){//购物车种类
                    if(response.data != null){
                        classBeans = (List<ShopCarClassBean>)response.data;
                        initTab();
                    }
                }else if(response.tag.equals("shoppingcart_list")){//购物车商品列表
                    if(response.data != null){
                        ShoppingCartBean shoppingCartBean = (ShoppingCartBean)response.data;
                        if (shoppingCartBean != null) {
                            // Contents are replaced in place so the adapter, which holds this
                            // list, sees the new products.
                            allitem.clear();
                            if (shoppingCartBean.getProducts() != null) {
                                allitem.addAll(shoppingCartBean.getProducts());
                            }

                            // A non-empty cart shows the list and the edit button; an empty one
                            // shows the no-data view with its two buttons.
                            if (allitem.size() > 0) {
                                titleBarView.setRightImgVisable(true);
                                setMyVisibilitys(true);
                                adapter.notifyDataSetChanged();
                            } else {
                                titleBarView.setRightImgVisable(false);
                                setMyVisibilitys(false);
                            }
                        }
                    }else{
                        setMyVisibilitys(false);
                    }

                }else if(response.tag.equals("del_shoppingcart")){
                    // 移除已删除的选中商品，商品组为空时一并移除
                    for (int i=0;i<allitem.size();i++) {
                        ShoppingCartBean_products bean_products = allitem.get(i);
                        // Only the first delivery entry of each group is read, here and in every
                        // other loop over groups, so each group must have at least one, or get(0)
                        // throws.
                        List<ShoppingCartBean_prdouct_list> listss = bean_products.getDelivery_list().get(0).getProduct_list();
                        int cntt = 0;
                        for (int j =0;j < listss.size();j++) {
                            ShoppingCartBean_prdouct_list bean = listss.get(j);
                            if (bean.isChildIsChecked()) {
                                listss.remove(bean);
                                j--;
                            }
                        }
                        // cntt stays 0, so this removes a group whose product list is now empty; i
                        // is stepped back so the next group is not skipped.
                        if (listss.size() == cntt) {
                            allitem.remove(i);
                            i--;
                        }
                    }
                    // Leaving edit mode also clears every selection and resets the bottom bar.
                    switchEditMode(false);
                    ToastUtil.showDebounced(getString(R.string.caozuo_success));
                    if(allitem == null || allitem.size() < 1){
                        MallRepository.getInstance().getCartNums(event);
                    }

                }else if (response.tag.equals("edit_shoppingcart")) {
                    // 编辑完成
                    if (response.data != null) {
                        switchEditMode(false);
                        // Reloads the category in view; with no selected tab (-1) or an index past
                        // the class list, it falls back to the first class's type, or 0. Example:
                        // index -1 with one class of type 3 reloads type 3.
                        int selectindex = categoryTab.getSelectedTabPosition();
                        int selectCategorytype = classBeans != null && classBeans.size() > selectindex && selectindex != -1 ? classBeans.get(selectindex).getType(): (classBeans != null && classBeans.size() > 0 ? classBeans.get(0).getType() : 0);
                        getList(selectCategorytype);
                    }
                }else if(response.tag.equals("getproduct_guige")){
                    // Second step of a spec change: the new spec id from this response is sent
                    // together with the old id and quantity that setCart stored.
                    if(response.data != null){ //更换规格
                        ProductExtBean bean = (ProductExtBean) response.data;
                        setPeid(product_ext_id, shangpinNum, bean.getProduct_ext_id());
                    }
                }
            }
        });
    }


    @Override
    public boolean isNeedLogin() {
        // Login is required only when this fragment is not inside the main activity.
        return !ActivityRouter.isInstanceof(getActivity(), "com.app.base.activity.MainActivity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shoppingcart, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() cancels pending subscriptions but leaves the container usable if a new view is
        // created later.
        if(mDisposable != null){
            mDisposable.clear();
        }
    }

    /**
     * 发起请求获取购物车列表
     */
    private void getList(int type) {
        // Logged-out users get no request, so the list keeps whatever it last showed.
        if (isLogined()) {
            // The type goes as a string, so 0 is sent as "0"; the answer comes back under the
            // "shoppingcart_list" tag.
            MallRepository.getInstance().getCartList(""+type, event);
        }
    }

    /**
     * 切换编辑状态
     */
    private void switchEditMode(boolean isEdit) {
        // Each group is told the mode so the adapter can draw edit controls for its lines.
        int size = allitem.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartBean_products bean_products = allitem.get(i);
            bean_products.setGroupIsEdit(isEdit);
        }
        setChecked(false);
        if (isEdit) {
            editOne.setVisibility(View.GONE);
            editTwo.setVisibility(View.VISIBLE);
            this.isEdit = false;
            titleBarView.setRightText(getString(R.string.mall_209));
            titleBarView.setRightTextColor(getResources().getColor(R.color.default_stress_color));
            // Entering edit mode sets the total label back to a zero price, since selections were
            // just cleared.
            allMoney.setText(TimeFormatter.formatPrice("¥0.00"));
            settlementButton.setText(getString(R.string.mall_jiesuan));
        } else {
            editTwo.setVisibility(View.GONE);
            editOne.setVisibility(View.VISIBLE);
            this.isEdit = true;
            titleBarView.setRightText("编辑");
            titleBarView.setRightTextColor(getResources().getColor(R.color.black_666666));
        }

        adapter.notifyDataSetChanged();
    }

    private void setChecked(boolean checked) {
        int size = allitem.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartBean_products bean_products = allitem.get(i);
            bean_products.setGroupIsChecked(checked);
            // Group and child flags are set together, so a group's own check matches its lines
            // after select-all or clear.
            List<ShoppingCartBean_prdouct_list> listss = bean_products.getDelivery_list().get(0).getProduct_list();
            int cntt = listss.size();
            for (int j =0;j < cntt;j++) {
                ShoppingCartBean_prdouct_list bean = listss.get(j);
                bean.setChildIsChecked(checked);
            }
        }
        allCheck.setChecked(checked);
        // Recomputing totals also sets the select-all box again, from the group flags.
        setMoneyAndTotal();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.all) {
            // 全选
            if (allCheck.isChecked()) {
                setChecked(true);

            } else {
                setChecked(false);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.delete) {
            // 删除
            ids = getIds();//组装删除参数
            // getIds ends every id with a comma, so one selected line gives at least one id
            // character plus the comma; with nothing selected the string is empty and no dialog
            // opens.
            if (ids.length() > 1) {
                showYesNo(0, ids);
            }
        } else if (id == R.id.colection) {
            // 加入收藏
            ids = getIds();//组装收藏参数
            if (ids.length() > 1) {
                showYesNo(1, ids);
            }
        } else if (id == R.id.settlement) {
            // 结算
            if (total > 0) {
                myIntent = new Intent(ShoppingCartFragment.this.getActivity(), ConfirmOrderNewActivity.class);
                // nums and ext_ids always end in a trailing comma from setMoneyAndTotal, so the
                // last character is cut; total > 0 guarantees at least one selected item, so both
                // strings are non-empty here.
                myIntent.putExtra("nums", nums.substring(0, nums.length() - 1));
                myIntent.putExtra("ext_ids", ext_ids.substring(0, ext_ids.length() - 1));
                // Sent to the order screen as purchase type 2, beside the comma-joined quantities
                // and spec ids.
                myIntent.putExtra("buy_type", 2);
                startActivity(myIntent);
                // Selection is cleared right after launching checkout, so returning here shows
                // nothing selected.
                setChecked(false);
            } else {
                ToastUtil.showDebounced("请选择商品！");
            }

        }
    }

    /**
     * 组装选中商品的规格ID，删除和收藏时使用
     */
    private String getIds() {
        // Example: checked lines with spec ids 7 and 9 give "7,9,"; callers cut the trailing comma
        // before sending.
        StringBuilder myIds = new StringBuilder();
        int size = allitem.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartBean_products bean_products = allitem.get(i);
            List<ShoppingCartBean_prdouct_list> listss = bean_products.getDelivery_list().get(0).getProduct_list();
            int cntt = listss.size();
            for (int j =0;j < cntt;j++) {
                ShoppingCartBean_prdouct_list bean = listss.get(j);
                if (bean.isChildIsChecked()) {
                    myIds.append(bean.getProduct_ext_id()).append(",");
                }
            }
        }
        return myIds.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 计算选中商品的总价、积分和数量
     */
    public void setMoneyAndTotal() {
        // Every field is reset first, so each call rebuilds the values from the current check
        // flags alone.
        total = 0;
        nums = "";
        ext_ids = "";
        float money = 0f;
        float score = 0f;
        int type= 0;
        int size = allitem.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartBean_products bean_products = allitem.get(i);
            // type counts groups whose own check is set; the select-all box is checked only when
            // every group is, and the cart is not empty.
            if (bean_products.isGroupIsChecked()) {
                type += 1;
            }
            List<ShoppingCartBean_prdouct_list> listss = bean_products.getDelivery_list().get(0).getProduct_list();
            int cntt = listss.size();
            for (int j =0;j < cntt;j++) {
                ShoppingCartBean_prdouct_list bean = listss.get(j);
                if (bean.isChildIsChecked()) {
                    // Prices, scores and quantities are parsed from strings, so a non-numeric
                    // value throws NumberFormatException here.
                    money += Float.parseFloat(bean.getSell_price())
                            * Float.parseFloat(bean.getTotal_num());
                    score += Float.parseFloat(bean.getScore())
                            * Float.parseFloat(bean.getTotal_num());
                    // Example: lines priced 12.50 with quantity 2 and 3 with quantity 1, both with
                    // score 0, give money 28.00, total 3 and nums "2,1,".
                    total += Integer.parseInt(bean.getTotal_num());
                    nums += bean.getTotal_num() + ",";
                    ext_ids += bean.getProduct_ext_id() + ",";
                }
            }
        }
        // Points are shown when any selected line carries a score, followed by the price when
        // money is also above zero; with no score only the price shows, as ¥28.00 in the example
        // above.
        if (score > 0) {
            allMoney.setText(getString(R.string.mall_sorce) + fNum.format(score));
            if (money > 0) {
                allMoney.setText(getString(R.string.mall_sorce) + fNum.format(score) + "¥" + fNum.format(money));
            }
        } else {
            allMoney.setText(TimeFormatter.formatPrice("¥" + fNum.format(money)));
        }
        settlementButton.setText("去结算(" + total + ")");

        if(type == allitem.size() && type!=0){
            allCheck.setChecked(true);
        }else{
            allCheck.setChecked(false);
        }
    }

    private void setMyVisibilitys(boolean flag) {
        // true shows the list and the edit text; false shows the no-data view and hides the edit
        // text.
        if (flag) {
            yesView.setVisibility(View.VISIBLE);
            noView.setVisibility(View.GONE);
            titleBarView.setRightTextVisable(true);
        } else {
            yesView.setVisibility(View.GONE);
            noView.setVisibility(View.VISIBLE);
            titleBarView.setRightTextVisable(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLogined()) {
            // Every resume leaves edit mode and clears selections, then asks the repository for
            // cart data through the shared event channel.
            switchEditMode(false);
            MallRepository.getInstance().getCartNums(event);
        }
    }

    /**
     * 确认删除/收藏
     */
    private void showYesNo(final int type, final String ids) {
        String question;
        if (type == 1) {
            question = "确认收藏选中商品吗?";
        } else {
            question = "确认删除选中商品吗?";
        }
        // One dialog is reused; only its text changes on later calls.
        if (myAlertDialog == null) {
            myAlertDialog = new MessageDialog(getActivity(), question);
            myAlertDialog.resetStyle();
        } else {
            myAlertDialog.setDescription(question);
        }

        // The listener is set again on every call so onYes uses this call's type and ids rather
        // than those of an earlier one.
        myAlertDialog.setListener(new MessageDialog.MessageListener() {

            @Override
            public void onYes() {
                myAlertDialog.dismiss();
                if (type == 0) {//删除
                    // The trailing comma from getIds is cut before the ids are sent.
                    deleteItems(ids.substring(0,ids.length()-1));
                } else {//收藏
                    collectItems(ids.substring(0,ids.length()-1));
                }
            }

            @Override
            public void onNo() {
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.show();
    }

    /**
     * 删除
     * @param cartIds 逗号分隔的商品规格id
     */
    private void deleteItems(final String cartIds) {
        if(!isLogined()){
            return;
        }
        // The reply arrives under the "del_shoppingcart" tag, where the checked lines are removed
        // from the local list.
        MallRepository.getInstance().deleteCart(cartIds, event);
    }

    /**
     * 收藏
     *
     * @param ids
     *            id
     */
    private void collectItems(String ids) {
        // The favorite request sends type "0" and the comma-joined spec ids as the favorite id.
        Map<String, Object> map = new TreeMap<>();
        map.put("favType", "0");
        map.put("favId", ids + "");

        // The result is handled on the main thread, and the subscription is kept in mDisposable so
        // leaving the view cancels it.
        mApi.setFavorite(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this.getActivity(), mDisposable){
                    @Override
                    public void handleResult(BaseEntity response) {
                        // Only status 1 shows the success toast; the cart is not reloaded or
                        // changed after adding favorites.
                        if(response.getStatus() == 1){
                            ToastUtil.showStringRes(R.string.caozuo_success);
                        }
                    }
                });
    }

    @Override
    public void succeed(Object object) {
        // 选择规格后回调
        if (object instanceof ShoppingCartNotice) {
            ShoppingCartNotice n = (ShoppingCartNotice) object;
            setCart(n.product_ext_id, n.chooseid, n.num, n.product_id);
        }


    }

    /**
     * First step of a spec change: the current spec id and quantity are stored for setPeid, then
     * the chosen spec's details are requested.
     */
    public void setCart(String product_ext_id, String chooseid, String num, String product_id) {
        this.product_ext_id = product_ext_id;
        this.shangpinNum = num;
        getInfo(product_id, chooseid);

    }

    private void getInfo(String productId, String productExtid) {
        if (!isLogined()) return;
        // The answer arrives under the "getproduct_guige" tag.
        MallRepository.getInstance().getProductSpec(productId, productExtid, event);
    }

    /**
     * 选择商品规格后调用
     */
    private void setPeid(String id, String num, String eid) {
        if (!isLogined()) return;
        // The reply arrives under the "edit_shoppingcart" tag, which leaves edit mode and reloads
        // the current category.
        MallRepository.getInstance().editCart(id, num, eid, event);
    }
}
