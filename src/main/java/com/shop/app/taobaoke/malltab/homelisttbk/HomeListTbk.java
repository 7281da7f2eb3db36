/*
 * Shows a paged product list that the user can view as a list or a grid, sort from a header bar
 * and a popup menu, and narrow with a toggle filter. initViewAndData reads the launch intent into
 * keyword and categoryId, binds the views, wires the listeners and starts an auto-refresh. A
 * change of sort or filter resets pageNumber to 1 and calls requestProducts. onResponse replaces
 * productList on page 1 or appends to it on later pages, and both adapters render that one shared
 * list. An empty first page swaps in the no-data view and may hand off to CommodityListTbk.
 */
package com.shop.app.taobaoke.malltab.homelisttbk;

import app.core.AppState;

import androidx.core.content.ContextCompat;

import com.calberel.app.R;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;
import ui.listener.adapter.SelectAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.commt.bean.SelectBean;
import com.shop.app.taobaoke.malltab.CommodityListTbk;
import com.shop.app.taobaoke.malltab.adapter.HomeListAdapter;
import com.shop.app.taobaoke.malltab.adapter.HomeListAdapters;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.lg4e.entity.Account;
import common.app.my.view.NoDataView;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeListTbk extends BaseActivity<MainViewModle> implements View.OnClickListener {

    public TitleBarView titleBar;
    public ListView listView;
    public GridView gridView;
    public TextView defaultSortText;
    public ImageView defaultSortIcon;
    public TextView priceSortText;
    public ImageView priceSortIcon;
    public TextView salesSortText;
    public ImageView salesSortIcon;
    public PopupWindow filterPopup;
    /**
     * Single list behind both listAdapter and gridAdapter. onResponse clears it on page 1 and
     * appends each non-empty page, so switching views needs no copy of the data.
     */
    public List<HomeListBean.HomeListDataBean> productList = new ArrayList<>();
    public HomeListAdapter listAdapter;
    public HomeListAdapters gridAdapter;

    /**
     * Next page to request, not the last one loaded. It is reset to 1 for a new query and raised
     * only after a non-empty response. For example, after two full pages it is 3, and an empty
     * third page leaves it at 3.
     */
    public int pageNumber = 1;//页码

    public PullToRefreshLayout listRefreshLayout;//列表 pull刷新
    public PullToRefreshLayout gridRefreshLayout;

    public String categoryId = "";//分类ID
    /**
     * Sent with every request. The popup rows set it to "0", "3" or "5", the price cell alternates
     * it between "1" and "2", and the sales cell sets "4".
     */
    public String sortType = "0";//排序

    public ImageView switchViewButton;//切换视图
    public ImageView popupIcon1, popupIcon2, popupIcon3, popupIcon4;
    /**
     * True while listRefreshLayout is the visible one; the switch button flips this flag together
     * with the two layouts' visibility.
     */
    public boolean isListView = true;//是否是列表视图

    /**
     * Defaults to true when the extra is absent. openCommodityList does nothing while it is false,
     * and the screen it opens is passed false.
     */
    public boolean isToSearch = true;//无数据时是否跳转搜索列表

    /**
     * Read once when the activity object is built. The popup's fourth row depends on this account
     * having a non-empty userName.
     */
    public Account account = AppState.getInstance().getAccount();

    public RelativeLayout productDataLayout;
    public NoDataView noDataView;

    public Intent commodityIntent;

    /**
     * Decides how bindViews fills keyword and categoryId. "keyword" takes them straight from
     * extras, "productlists" parses the params extra, and any other value, including null, leaves
     * both at their defaults.
     */
    public String fromActivity = "";//跳转的Activity名

    public String title = "";
    public String keyword = "";//关键词

    /**
     * Sent as the last request argument: "1" while the matching filter cell is selected, otherwise
     * empty.
     */
    public String shippingFilter="";//筛选条件

    //筛选
    public NoScrollGridView selectGridView;
    public List<SelectBean> selectList = new ArrayList<>();
    public SelectAdapter selectAdapter;

    /**
     * Which popup row shows its check icon. The popup buttons set it only to 0, 1 or 3.
     */
    public int sortOption = 0;//弹窗中选中的排序项

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_homelist_tbk;
    }

    @Override
    public void initViewAndData(Bundle savedInstanceState) {
        bindViews();
        setupViews();
    }

    /**
     * Must run before setupViews, because that method reads title and keyword and uses the views
     * found here.
     */
    public void bindViews() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        if (getIntent() != null) {
            // getStringExtra returns null for an absent extra, so fromActivity and title may be
            // null. The equals calls below are made on the literal, so a null fromActivity matches
            // neither branch.
            fromActivity = getIntent().getStringExtra("fromActivity");
            isToSearch = getIntent().getBooleanExtra("isToSearch", true);
            title = getIntent().getStringExtra("title");
        }
        if ("keyword".equals(fromActivity)) {//关键词搜索
            if (getIntent() != null) {
                keyword = getIntent().getStringExtra("keyword");
                categoryId = getIntent().getStringExtra("cid");
            }
        } else if ("productlists".equals(fromActivity)) {//分类列表跳转过来的
            // params holds key=value pairs separated by semicolons. For example,
            // "keyword=shoes;type=12" gives keyword "shoes" and categoryId "12".
            String link = "";
            if (getIntent() != null) {
                link = getIntent().getStringExtra("params");
            }
            Map<String, String> linkMap = new HashMap<>();
            if (!TextUtils.isEmpty(link)) {
                if (link.contains(";")) {//分号
                    String[] links = link.split(";");

                    if (links != null && links.length > 0) {
                        String[] eqLink;
                        for (int i = 0; i < links.length; i++) {
                            String eqs = links[i];

                            // A piece with no '=' is skipped. So is a piece like "a=": split drops
                            // trailing empty strings, which leaves one part and fails the length
                            // check.
                            if (eqs.contains("=")) {//等号
                                eqLink = eqs.split("=");
                                if (eqLink != null && eqLink.length > 1) {
                                    // Only the first two parts are used, so "a=b=c" maps a to b. A
                                    // repeated key keeps its last value.
                                    linkMap.put(eqLink[0], eqLink[1]);
                                }
                            }
                        }
                    }
                } else {
                    if (link.contains("=")) {//等号
                        String[] eqLink = link.split("=");
                        if (eqLink != null && eqLink.length > 1) {
                            linkMap.put(eqLink[0], eqLink[1]);
                        }
                    }
                }
                // Keys other than keyword and type are ignored, and a missing key leaves the field
                // unchanged.
                if (linkMap.containsKey("keyword")) {
                    keyword = linkMap.get("keyword");
                }
                if (linkMap.containsKey("type")) {
                    categoryId = linkMap.get("type");
                }

            }
        }


        titleBar = findViewById(R.id.title_bar);
        listRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView = (ListView) findViewById(R.id.list_view);

        noDataView = findViewById(R.id.no);
        productDataLayout = findViewById(R.id.product_data);

        gridRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_views);
        gridView = (GridView) findViewById(R.id.grid_view);
        switchViewButton = findViewById(R.id.qiehuan);
        switchViewButton.setOnClickListener(this);

        defaultSortIcon = findViewById(R.id.top_img);
        priceSortIcon = findViewById(R.id.top_img1);
        salesSortIcon = findViewById(R.id.top_img3);
        defaultSortText = findViewById(R.id.top_text);
        priceSortText = findViewById(R.id.top_text1);
        salesSortText = findViewById(R.id.top_text3);
        // The three header cells share onClick. The default cell opens the sort popup, while the
        // price and sales cells re-sort directly.
        findViewById(R.id.top_text_lin).setOnClickListener(this);
        findViewById(R.id.top_text1_lin).setOnClickListener(this);
        findViewById(R.id.top_text3_lin).setOnClickListener(this);

        selectGridView = findViewById(R.id.selectgridview);
    }

    /**
     * keyword, when present, overwrites the title text. autoRefresh comes last, after both layouts
     * have the listener and both views have adapters.
     */
    public void setupViews() {
        if (!TextUtils.isEmpty(title)){
            titleBar.setText(title);
        }
        if(!TextUtils.isEmpty(keyword)){
            titleBar.setText(keyword);
        }else{
            // Turns a null keyword from the intent into an empty string, so requestProducts never
            // passes null for it.
            keyword="";
        }

        // The filter grid is given a single cell here; its selection state lives in the SelectBean
        // itself.
        SelectBean bean = new SelectBean();
        bean.setTitle(getString(R.string.tbkmal_string_69));
        selectList.add(bean);
        selectAdapter = new SelectAdapter(this, selectList);
        selectGridView.setAdapter(selectAdapter);
        selectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped cell. shippingFilter changes only when that cell's title
                // equals the tbkmal_string_70 text, yet every tap reloads the query from page 1.
                selectList.get(position).setSelect(!selectList.get(position).isSelect());
                selectAdapter.notifyDataSetChanged();
                if (selectList.get(position).getTitle().equals(getString(R.string.tbkmal_string_70))){
                    if (selectList.get(position).isSelect()){
                        shippingFilter="1";
                    }else       shippingFilter="";

                }
                pageNumber=1;
                requestProducts();
            }
        });
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        // One listener serves both layouts. Pull-down restarts at page 1, while load-more keeps
        // pageNumber, so it fetches the page after the last non-empty one.
        PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pageNumber = 1;
                requestProducts();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                requestProducts();
            }
        };
        listRefreshLayout.setOnRefreshListener(refreshListener);
        gridRefreshLayout.setOnRefreshListener(refreshListener);

        listAdapter = new HomeListAdapter(this, productList);
        listView.setAdapter(listAdapter);

        gridAdapter = new HomeListAdapters(this, productList);
        gridView.setAdapter(gridAdapter);

        // No request is made elsewhere during setup; the first load is left to this auto-refresh
        // on the list layout.
        listRefreshLayout.autoRefresh();
    }


    @Override
    @SuppressLint("InvalidR2Usage")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_text1_lin:
                resetSortHeader();
                priceSortText.setTextColor(ContextCompat.getColor(this, R.color.color_c12c20));
                priceSortIcon.setImageResource(R.drawable.njiantou1);
                // The icon's rotation is the toggle state, and resetSortHeader swaps images but
                // not rotation. The first tap turns it to 180 and asks for sortType "1", the next
                // turns it back to 0 with "2", and so on alternately. The pivot is the centre, so
                // the icon flips in place.
                if (priceSortIcon.getRotation() == 0) {
                    priceSortIcon.setPivotX(priceSortIcon.getWidth() / 2);
                    priceSortIcon.setPivotY(priceSortIcon.getHeight() / 2);
                    priceSortIcon.setRotation(180);
                    sortType = "1";
                } else {
                    priceSortIcon.setPivotX(priceSortIcon.getWidth() / 2);
                    priceSortIcon.setPivotY(priceSortIcon.getHeight() / 2);
                    priceSortIcon.setRotation(0);
                    sortType = "2";
                }
                pageNumber = 1;
                requestProducts();
                break;
            case R.id.top_text3_lin:
                resetSortHeader();
                salesSortIcon.setImageResource(R.drawable.productlist_down);
                salesSortText.setTextColor(ContextCompat.getColor(this, R.color.color_c12c20));
                sortType = "4";
                pageNumber = 1;
                requestProducts();
                break;
            // Only visibility changes here. Both views already share productList, so the newly
            // shown adapter is just refreshed and no request is sent.
            case R.id.qiehuan: {//切换视图
                if (isListView) {
                    listRefreshLayout.setVisibility(View.GONE);
                    gridRefreshLayout.setVisibility(View.VISIBLE);
                    switchViewButton.setImageResource(R.drawable.productlist_listview);
                    gridAdapter.notifyDataSetChanged();
                    isListView = false;
                } else {
                    gridRefreshLayout.setVisibility(View.GONE);
                    listRefreshLayout.setVisibility(View.VISIBLE);
                    switchViewButton.setImageResource(R.drawable.productlist_gridview);
                    listAdapter.notifyDataSetChanged();
                    isListView = true;
                }
            }

            break;
            // This cell does not sort by itself; the popup's rows set sortType.
            case R.id.top_text_lin:
                showFilterPopup();
                break;
        }
    }

    /**
     * Returns all three header cells to the neutral colour and icons, before a caller highlights
     * the chosen one. The price icon's rotation is left as it is.
     */
    public final void resetSortHeader() {
        defaultSortText.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        priceSortText.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        salesSortText.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));

        defaultSortIcon.setImageResource(R.drawable.productlist_down1);
        priceSortIcon.setImageResource(R.drawable.njiantou);
        salesSortIcon.setImageResource(R.drawable.productlist_down1);
    }


    @Override
    public void onResponse(String tag, Object data) {

        // Page 1 is a refresh result, so the pull-down state is closed and the old rows are
        // cleared; later pages only close the load-more state. Both layouts are finished because
        // either one may have started the load.
        if (tag.equals("GET_TBK_PRODUCT_LIST")) {
            List<HomeListBean.HomeListDataBean> dataBeans = (List<HomeListBean.HomeListDataBean>) data;
            if (pageNumber == 1) {
                this.listRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                this.gridRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

                productList.clear();
                // An empty first page shows the no-data view, which may open CommodityListTbk and
                // finish this activity. A non-empty first page restores the product layout.
                if (dataBeans.size() <= 0) {
                    showProductsOrEmpty(false);
                } else {
                    showProductsOrEmpty(true);
                }
            } else {
                this.listRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                this.gridRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
            // pageNumber rises only here, so an empty load asks for the same page next time. For
            // example, a 20-row first page leaves pageNumber at 2 with 20 rows, and an empty
            // second page shows the toast and keeps 2.
            if (dataBeans.size() > 0) {
                pageNumber++;
                productList.addAll(dataBeans);
                // Both adapters share productList, so both are notified: the grid follows a sort or
                // a next page as the list does.
                listAdapter.notifyDataSetChanged();
                gridAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showDebounced(getString(R.string.nomore));
            }
        }
    }

    @Override
    public boolean handleError(String err, String tag) {
        // pageNumber only advances on a successful page, so it already names the page to retry;
        // the rows already shown stay.
        // Both finish calls are made on both layouts because the error callback does not say whether
        // a refresh or a load-more failed; FAIL marks the failure state, SUCCEED in onResponse marks success.
        this.listRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
        this.listRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
        this.gridRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
        this.gridRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示筛选菜单
     */
    public final void showFilterPopup() {
        // Built once and kept. The views, the listeners and the fourth row's visibility are fixed
        // on first opening, so a later change to categoryId or account does not reach them.
        if (filterPopup == null) {
            View filterView = LayoutInflater.from(this).inflate(R.layout.shaixuanpop_tbk, null);
            popupIcon1 = filterView.findViewById(R.id.img1);
            popupIcon2 = filterView.findViewById(R.id.img2);
            popupIcon3 = filterView.findViewById(R.id.img3);
            popupIcon4 = filterView.findViewById(R.id.img4);
            filterPopup = new PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            filterPopup.setAnimationStyle(R.style.POPAnimationPreview);

            ColorDrawable dw = new ColorDrawable(Color.parseColor("#99000000"));
            filterPopup.setBackgroundDrawable(dw);
            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(true);
            filterPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            filterPopup.update();
            // The top area closes the popup without changing the sort.
            filterView.findViewById(R.id.top).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    filterPopup.dismiss();
                }
            });
            // Each sort row follows the same steps: dismiss, highlight the default header cell,
            // set sortType and sortOption, reset to page 1 and request.
            filterView.findViewById(R.id.btLinearLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    filterPopup.dismiss();
                    resetSortHeader();
                    defaultSortText.setTextColor(ContextCompat.getColor(HomeListTbk.this, R.color.color_c12c20));
                    defaultSortIcon.setImageResource(R.drawable.productlist_down);
                    sortType = "0";
                    sortOption = 0;
                    pageNumber = 1;
                    requestProducts();
                }
            });
            filterView.findViewById(R.id.btLinearLayout1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    filterPopup.dismiss();
                    resetSortHeader();
                    defaultSortText.setTextColor(ContextCompat.getColor(HomeListTbk.this, R.color.color_c12c20));
                    defaultSortIcon.setImageResource(R.drawable.productlist_down);
                    sortType = "3";
                    sortOption = 1;
                    pageNumber = 1;
                    requestProducts();
                }
            });
            // The third row is always hidden, so nothing in this popup sets sortOption to 2.
            filterView.findViewById(R.id.btLinearLayout2).setVisibility(View.GONE);

            LinearLayout shareLayout = filterView.findViewById(R.id.btLinearLayout3);
            // The fourth row appears only when categoryId is not "11" and the account has a
            // non-empty userName. Otherwise it stays hidden and gets no click listener.
            if (!"11".equals(categoryId)) {
                if (account != null && !TextUtils.isEmpty(account.userName)) {
                    shareLayout.setVisibility(View.VISIBLE);
                    // 需要登录
                    TextView shareTextView = filterView.findViewById(R.id.texttextview);
                    shareTextView.setText(getString(R.string.tbkmal_string_71));
                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            filterPopup.dismiss();
                            resetSortHeader();
                            defaultSortText.setTextColor(ContextCompat.getColor(HomeListTbk.this, R.color.color_c12c20));
                            defaultSortIcon.setImageResource(R.drawable.productlist_down);
                            sortType = "5";
                            sortOption = 3;
                            pageNumber = 1;
                            requestProducts();
                        }
                    });
                } else {//没有登录
                    shareLayout.setVisibility(View.GONE);
                }
            } else {
                shareLayout.setVisibility(View.GONE);
            }

        }

        // Runs on every opening: all four check icons are hidden, then the one for sortOption is
        // shown, so the mark follows the last chosen row.
        popupIcon1.setVisibility(View.GONE);//popupIcon是popupwindow中的图片
        popupIcon2.setVisibility(View.GONE);
        popupIcon3.setVisibility(View.GONE);
        popupIcon4.setVisibility(View.GONE);
        switch (sortOption) {
            case 0:

                popupIcon1.setVisibility(View.VISIBLE);
                break;
            case 1:

                popupIcon2.setVisibility(View.VISIBLE);
                break;
            case 2:

                popupIcon3.setVisibility(View.VISIBLE);
                break;
            case 3:

                popupIcon4.setVisibility(View.VISIBLE);
                break;
        }

        // Below API 24 the popup is anchored under the switch button. From API 24 on it is placed
        // by screen coordinates, at x 0 and the y of the button's bottom edge. For example, a
        // button at y 300 with height 48 puts the popup's top at 348.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {//7.0以上才用
            filterPopup.showAsDropDown(switchViewButton);
        } else {

            int[] location = new int[2];
            switchViewButton.getLocationOnScreen(location);
            filterPopup.showAtLocation(switchViewButton, Gravity.NO_GRAVITY, 0, location[1] + switchViewButton.getHeight());
            filterPopup.update();
        }
    }


    /**
     * 打开搜索商品列表页
     */
    public final void openCommodityList() {
        // Reached only through showProductsOrEmpty(false), that is, an empty first page. The new
        // screen receives the current keyword, categoryId and title with isToSearch false, and
        // this activity then finishes.
        if (isToSearch) {
            commodityIntent = new Intent(this, CommodityListTbk.class);
            commodityIntent.putExtra("fromActivity", "keyword");
            commodityIntent.putExtra("keyword", keyword);
            commodityIntent.putExtra("cid", categoryId);
            commodityIntent.putExtra("title", title);
            commodityIntent.putExtra("isToSearch", false);
            startActivity(commodityIntent);
            finish();
        }
    }

    /**
     * 请求产品列表数据
     */
    public final void requestProducts() {
        // Sends the whole query state at once, so callers must set pageNumber and the other fields
        // first. pageNumber is passed as text, so page 3 goes as "3".
        getViewModel().getRepository().getTbkProList(pageNumber + "", categoryId, sortType,keyword,shippingFilter);
    }

    /**
     * 显示产品或空数据
     *
     * @param dataFlag 是否有数据
     */
    public final void showProductsOrEmpty(boolean dataFlag) {
        // Exactly one of the two views is visible after this call. Only the empty case goes on to
        // openCommodityList.
        if (dataFlag) {
            productDataLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            productDataLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            openCommodityList();
        }
    }
}
