/*
 * Shows a paged product list in two switchable layouts, a list and a grid, where the user can sort
 * by default order, commission rate, sales or price and toggle two filter chips. Each sort or
 * filter change reloads page one through the view model's repository. The launching intent
 * supplies the search criteria: a category id, a keyword plus category, a brand id put into
 * params, or a JSON map parsed into params. Results come back in onResponse under the key
 * "GET_TBK_PRODUCT_LIST", are merged into the shared products list and drawn by showProducts,
 * while errors go to handleError. pageNo and refreshType are shared by the request, response and
 * error paths, and initViews must run before initAdaptersAndListeners, which uses its views and
 * sends the first request.
 */
package com.shop.app.taobaoke.malltab;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import androidx.core.content.ContextCompat;
import app.core.AppState;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;
import com.calberel.app.R;
import app.res.ids.DrawableIds;
import app.res.ids.StringResIds;
import app.res.ids.ViewIds;
import ui.listener.adapter.SelectAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.commt.bean.SelectBean;
import com.shop.app.taobaoke.malltab.adapter.IntegralAdapters;
import com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk;
import com.shop.app.taobaoke.tbkbasemall.model.ProductEntity;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityListTbk extends BaseActivity<MainViewModle> implements View.OnClickListener{
    private TitleBarView   titleBar;
    private PullToRefreshLayout  listRefreshLayout,gridRefreshLayout;
    private ListView listView;
    private GridView gridView;
    /**
     * True while the list layout is visible; only the switch button flips it, and flipping it does
     * not reload data.
     */
    private boolean  listMode=true;
    private IntegralAdapters listAdapter;
    private IntegralAdapters gridAdapter;
    private ImageView  switchButton;
    private TextView   defaultText;
    private TextView   priceText;
    private TextView   salesText;
    private TextView   rateText;
    private ImageView  topImage;
    private ImageView  rateArrow;
    private ImageView  priceArrow;
    private ImageView  salesArrow;
    /**
     * Sent with every request; it stays "rand" until the default-sort header is tapped, which sets
     * both sortField and sortOrder to empty strings.
     */
    private String sortField = "rand";
    private String categoryId = "";
    private String keyword = "";
    private String sortOrder = "asc";
    /**
     * Holds every page loaded so far; it is cleared only when a page-one response arrives, and
     * both adapters are given this same list.
     */
    private List<ProductEntity> products;
    private View noDataView;
    private RelativeLayout productDataLayout;
    private String fromActivity = "";
    private Intent intent;
    private NoScrollGridView selectGridView;
    private SelectAdapter selectAdapter;
    private Map<String, String> params;  // 商品列表的搜索条件参数
    /**
     * The value stays as the last gesture left it, so the first load and every sort or filter
     * reload close whichever widget that gesture used (widget 1 before any gesture).
     */
    private int refreshType = 1;  // 刷新类型，1，listview下拉刷新；2上拉加载；3gridview下拉刷新；4，gridview上拉加载
    private List<SelectBean> selectBeans = new ArrayList<>();
    /**
     * filterFlag is "1" while its chip is selected and "2" otherwise; couponFilter is "1" or the
     * empty string.
     */
    private String filterFlag = "2";
    private String couponFilter = "";
    private String title = "";

    // 是否是搜索
    private boolean isToSearch = true;
    // 分页参数初始化
    int pageNo = 1;

    public CommodityListTbk() {
        AppState.getInstance().getAccount();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_commoditylist_tbk;
    }

    @Override
    public void initViewAndData(Bundle savedInstanceState) {

        products = new ArrayList<ProductEntity>();

        // getStringExtra returns null for a missing extra, so keyword and title may become null
        // here; the later checks in initViews allow for that, and a null or unknown fromActivity
        // leaves every criterion at its default.
        if (getIntent() != null) {
            fromActivity = getIntent().getStringExtra("fromActivity");
            title = getIntent().getStringExtra("title");
            isToSearch = getIntent().getBooleanExtra("isToSearch", true);
            if("class".equals(fromActivity)) {
                categoryId = getIntent().getStringExtra("cid");
            }else if("keyword".equals(fromActivity)) {
                keyword = getIntent().getStringExtra("keyword");
                categoryId = getIntent().getStringExtra("cid");
            }else if("brand".equals(fromActivity)) {
                // A brand launch sends only brand_id as an extra parameter, with no category or
                // keyword.
                params = new HashMap<>();
                params.put("brand_id", getIntent().getStringExtra("brandId"));
            }else if("productlists".equals(fromActivity)) {
                String paramsStr = getIntent().getStringExtra("params");
                if (!TextUtils.isEmpty(paramsStr)) {
                    try {
                        // If the JSON cannot be parsed, the exception is printed and params stays
                        // null, so the request carries no extra criteria.
                        params = new Gson().fromJson(paramsStr, new TypeToken<Map<String, Object>>() {
                        }.getType());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // initAdaptersAndListeners reads selectGridView, titleBar, switchButton and both refresh
        // layouts, so those views must be found first.
        initViews();     // 视图控件初始化
        initAdaptersAndListeners();     // 视图事件监听器处理

    }

    @Override
    public void onResponse(String key, Object data) {
        if (key.equals("GET_TBK_PRODUCT_LIST")) {
            List<ProductEntity> productList = (List<ProductEntity>) data;
            // Page one replaces the list, and later pages append to it. For example, if page 3
            // returns 0 items, the list is unchanged, a toast is shown, and showProducts still
            // sees the earlier items.
            if (pageNo == 1) {
                products.clear();
            }else {
                if (productList.size() == 0) {
                    ToastUtil.showStringRes(StringResIds.tbkmal_string_61);
                }
            }
            products.addAll(productList);
            showProducts(products);
        }
    }

    @Override
    public boolean handleError(String err, String tag) {
        // loadNextPage raises pageNo before it sends the request, so a failed load-more takes it
        // back down and the next pull asks for the same page again: 2 goes to 3, the request
        // fails, and pageNo returns to 2. Failed page-one reloads keep pageNo at 1.
        if ((refreshType == 2 || refreshType == 4) && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        finishRefresh();
        return false;
    }

    /**
     * 控制刷新控件：刷新完成
     */
    public void finishRefresh(){
        // Mirrors the branches in showProducts but reports FAIL, so the widget that started the
        // request stops spinning after an error.
        if (refreshType == 1) {
            listRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
        }else if (refreshType == 2) {
            listRefreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
        }else if (refreshType == 3) {
            gridRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
        }else if (refreshType == 4) {
            gridRefreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
        }
    }
    public void initViews(){

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
        switchButton = (ImageView) findViewById(ViewIds.qiehuan);
        listRefreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);
        gridRefreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_views);
        listView = (ListView) findViewById(ViewIds.list_view);
        gridView = (GridView) findViewById(ViewIds.grid_view);
        topImage = (ImageView) findViewById(ViewIds.top_img);
        rateArrow = (ImageView) findViewById(ViewIds.top_img1);
        salesArrow = (ImageView) findViewById(ViewIds.top_img3);
        priceArrow = (ImageView) findViewById(ViewIds.top_img4);
        defaultText = (TextView) findViewById(ViewIds.top_text);
        rateText = (TextView) findViewById(ViewIds.top_text1);
        salesText = (TextView) findViewById(ViewIds.top_text3);
        priceText = (TextView) findViewById(ViewIds.top_text4);
        noDataView = (View) findViewById(ViewIds.nodata);
        productDataLayout = (RelativeLayout) findViewById(ViewIds.product_data);

        // 默认排序的点击事件
        findViewById(ViewIds.top_text_lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortStyles();
                defaultText.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.color_c12c20));
                sortOrder = "";
                sortField = "";
                reloadFirstPage();
            }
        });

        // 比率排序的点击事件
        findViewById(ViewIds.top_text1_lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortStyles();
                rateArrow.setImageResource(DrawableIds.njiantou2);
                rateText.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.color_c12c20));
                // The rotation doubles as the toggle state. At 0 it turns to 180 and sorts "des";
                // otherwise it returns to 0 and sorts "asc". resetSortStyles leaves rotation
                // alone, so coming back to this header continues from its last direction.
                if (rateArrow.getRotation() == 0) {
                    // Pivoting at the centre flips the arrow in place instead of swinging it
                    // around a corner.
                    rateArrow.setPivotX(rateArrow.getWidth() / 2);
                    rateArrow.setPivotY(rateArrow.getHeight() / 2);
                    rateArrow.setRotation(180);
                    sortOrder = "des";
                }else {
                    rateArrow.setPivotX(rateArrow.getWidth() / 2);
                    rateArrow.setPivotY(rateArrow.getHeight() / 2);
                    rateArrow.setRotation(0);
                    sortOrder = "asc";
                }
                sortField = "tk_rate";
                reloadFirstPage();
            }
        });

        // 销量排序
        findViewById(ViewIds.top_text3_lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortStyles();
                salesArrow.setImageResource(DrawableIds.njiantou2);
                salesText.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.color_c12c20));
                // Same toggle as the rate header: the first tap gives "des", the next gives "asc".
                if (salesArrow.getRotation() == 0) {
                    salesArrow.setPivotX(salesArrow.getWidth() / 2);
                    salesArrow.setPivotY(salesArrow.getHeight() / 2);
                    salesArrow.setRotation(180);
                    sortOrder = "des";
                }else {
                    salesArrow.setPivotX(salesArrow.getWidth() / 2);
                    salesArrow.setPivotY(salesArrow.getHeight() / 2);
                    salesArrow.setRotation( 0);
                    sortOrder = "asc";
                }
                sortField = "total_sales";
                reloadFirstPage();
            }
        });

        // 价格排序
        findViewById(ViewIds.top_text4_lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortStyles();
                // Price uses a different icon and the opposite mapping: the first tap (rotation 0
                // to 180) sorts "asc", and the next tap sorts "des".
                priceArrow.setImageResource(DrawableIds.njiantou1);
                priceText.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.color_c12c20));
                if (priceArrow.getRotation() == 0) {
                    priceArrow.setPivotX(priceArrow.getWidth() / 2);
                    priceArrow.setPivotY(priceArrow.getHeight() / 2);
                    priceArrow.setRotation(180);
                    sortOrder = "asc";
                }else {
                    priceArrow.setPivotX(priceArrow.getWidth() / 2);
                    priceArrow.setPivotY(priceArrow.getHeight() / 2);
                    priceArrow.setRotation( 0);
                    sortOrder = "des";
                }
                sortField = "price";
                reloadFirstPage();
            }
        });

        // The title is applied after the keyword, so when both are present the title bar shows the
        // title.
        if (keyword != null && keyword.length() > 0) {
            titleBar.setText(keyword);
        }

        if (!TextUtils.isEmpty(title)) {
            titleBar.setText(title);
        }
        selectGridView = (NoScrollGridView) findViewById(ViewIds.selectgridview);

    }

    /**
     * Resetting pageNo to 1 makes onResponse clear the accumulated list before adding the new
     * results.
     */
    private void reloadFirstPage() {
        pageNo = 1;
        getViewModel().getRepository().getTbkCommondityList(pageNo,categoryId,keyword,sortField,sortOrder,filterFlag
                ,couponFilter,params);
    }

    /**
     * The increment happens before the request; handleError undoes it for load-more failures.
     */
    private void loadNextPage() {
        pageNo = pageNo + 1;
        getViewModel().getRepository().getTbkCommondityList(pageNo,categoryId,keyword,sortField,sortOrder,filterFlag
                ,couponFilter,params);
    }

    /**
     * Returns all four headers to the neutral colour and plain arrow icon; only the tapped header
     * is then highlighted, and rotations are not touched.
     */
    private void resetSortStyles() {
        defaultText.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.default_text_three_color));
        priceText.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.default_text_three_color));
        salesText.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.default_text_three_color));
        rateText.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.default_text_three_color));
        rateArrow.setImageResource(DrawableIds.njiantou);
        salesArrow.setImageResource(DrawableIds.njiantou);
        priceArrow.setImageResource(DrawableIds.njiantou);
    }

    private void openHomeList(){
        // When isToSearch is false nothing happens and the empty view stays on screen.
        if(isToSearch) {
            intent = new Intent(CommodityListTbk.this , HomeListTbk.class);
            intent.putExtra("fromActivity", "keyword");
            intent.putExtra("keyword", keyword);
            intent.putExtra("cid", categoryId);
            intent.putExtra("title",title);
            // Passes isToSearch as false along with the keyword, category id and title, then
            // closes this screen so it does not remain underneath.
            intent.putExtra("isToSearch", false);
            startActivity(intent);
            finish();
        }
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    /**
     * The refresh widget is closed with SUCCEED here, while finishRefresh uses FAIL on error. Which
     * widget and which action is closed depends on refreshType, set by the last pull gesture.
     */
    public void showProducts(List<ProductEntity> products){
        // Closes the widget that started the request with SUCCEED, choosing it by refreshType in
        // the same way as finishRefresh.
        if (refreshType == 1) {
            listRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        }else if (refreshType == 2) {
            listRefreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
        }else if (refreshType == 3) {
            gridRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        }else if (refreshType == 4) {
            gridRefreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
        }
        // The list passed in is the accumulated one, so the empty branch is reached only when a
        // page-one response brings nothing; a later empty page keeps the earlier items showing.
        if (products != null && products.size() > 0) {
            listAdapter.setProducts(products);
            gridAdapter.setProducts(products);
            noDataView.setVisibility(View.GONE);
            productDataLayout.setVisibility(View.VISIBLE);
        }else {
            // An empty result hides the product area and may hand the search over to HomeListTbk
            // through openHomeList.
            noDataView.setVisibility(View.VISIBLE);
            productDataLayout.setVisibility(View.GONE);
            // 如果没有更多数据的话就打开商品列表
            openHomeList();
        }
        // Both adapters are refreshed, so the hidden layout is already up to date when the user
        // switches.
        listAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    public void initAdaptersAndListeners(){
        // The two chips take their titles from tbkmal_string_62 and tbkmal_string_63, while the
        // click handler compares against tbkmal_string_64 and tbkmal_string_65 to decide which
        // filter to change.
        SelectBean selectBean1 = new SelectBean();
        selectBean1.setTitle(getString(StringResIds.tbkmal_string_62));
        SelectBean selectBean2 = new SelectBean();
        selectBean2.setTitle(getString(StringResIds.tbkmal_string_63));
        selectBeans.add(selectBean1);
        selectBeans.add(selectBean2);
        selectAdapter = new SelectAdapter(this, selectBeans);
        selectGridView.setAdapter(selectAdapter);
        selectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped chip's selection first, so the isSelect checks below read its
                // new state.
                selectBeans.get(position).setSelect(!selectBeans.get(position).isSelect());
                    selectAdapter.notifyDataSetChanged();
                    if (selectBeans.get(position).getTitle().equals(getString(StringResIds.tbkmal_string_64))) {
                        if (selectBeans.get(position).isSelect()) {
                            filterFlag = "1";
                        }else {
                            filterFlag = "2";
                        }
                    }else if (selectBeans.get(position).getTitle().equals(getString(StringResIds.tbkmal_string_65))) {
                        if (selectBeans.get(position).isSelect()) {
                            couponFilter = "1";
                        }else {
                            couponFilter = "";
                        }
                    }
                   // Runs after every chip tap, even when neither title matches and no filter
                   // value changed.
                   reloadFirstPage();
            }
        });

        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                CommodityListTbk.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only visibility, the icon and one notify change; both adapters share the same
                // products, so no request is needed.
                if (listMode) {
                    listRefreshLayout.setVisibility(View.GONE);
                    gridRefreshLayout.setVisibility(View.VISIBLE);
                    switchButton.setImageResource(DrawableIds.productlist_listview);
                    gridAdapter.notifyDataSetChanged();
                  listMode = false;
                }else {
                    gridRefreshLayout.setVisibility(View.GONE);
                    listRefreshLayout.setVisibility(View.VISIBLE);
                    switchButton.setImageResource(DrawableIds.productlist_gridview);
                    listAdapter.notifyDataSetChanged();
                  listMode = true;
                }
            }
        });

        // listview下拉刷新，上啦加载监听
        listRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Values 1 and 2 mean the list widget and 3 and 4 the grid widget, so the response
                // and error paths close the widget the user actually pulled.
                refreshType = 1;
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                refreshType = 2;
                loadNextPage();
            }
        });

        // gridview下拉刷新，上啦加载监听
        gridRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshType = 3;
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                refreshType = 4;
                loadNextPage();
            }
        });
        // The adapters are created here, before the first request below, because showProducts
        // calls setProducts and notifyDataSetChanged on both of them.
        listAdapter = new IntegralAdapters(this);
        listView.setAdapter(listAdapter);
        gridAdapter = new IntegralAdapters(this);
        gridView.setAdapter(gridAdapter);
        // The first load runs with refreshType still at 1, so listRefreshLayout receives the
        // finish call even though no pull started it.
        reloadFirstPage();
    }
}
