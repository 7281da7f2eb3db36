/*
 * Shows a product list whose query lives in the shared params map: onCreate fills it from the
 * launching Intent, and initViews and initData find the views, build the adapters and the
 * presenter, and send the first requests. Sort tabs, the filter drawer, the search screen result
 * and pull gestures each change params and then call presenter.requestStoreInfo or
 * requestFavorite. Results come back through the ShaixuanPopView methods showProducts, showFilter
 * and hideLoading. The same product list feeds both a ListView and a GridView, each inside its own
 * PullToRefreshLayout, and a button swaps which one is shown. initData uses views found in
 * initViews, so it must run after it.
 */
package com.shop.app.mall;

import androidx.core.content.ContextCompat;

import app.common.util.DebugLog;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.calberel.app.R;
import app.resource.ids.DrawableRes;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;
import me.drakeet.multitype.MultiTypeAdapter;
import app.mall.callbacks.ProductListPresenter;
import app.mall.callbacks.ShaixuanPopView;
import app.mall.callbacks.StoreView;
import app.pay.password2.LoadingDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.mall.adapter.IntegralAdapter;
import com.shop.app.mall.adapter.IntegralAdapters;
import com.shop.app.mall.adapter.ShaiXuanPopListViewViewBinder;
import com.shop.app.mall.adapter.ShaixuanPopGvAdapter;
import com.shop.app.mall.bean.ShaixuanPopBean;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.mall.BaseActivity;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityList extends BaseActivity implements View.OnClickListener, ShaixuanPopView {
    /**
     * Only ever set to 3, after the price tab is tapped; while it is 3, each further price tap
     * flips the arrow and sortOrder instead of only selecting the tab.
     */
    public int sortState = 0;
    /**
     * Sent as _sort. The default, view-count and sales tabs force "0"; only the price tab flips it
     * between "0" and "1".
     */
    public String sortOrder = "0";
    // which pull action is pending: 1/2 refreshView refresh/load more, 3/4 refreshViews refresh/load more
    public int refreshModel = 0;
    public StoreView presenter;
    public PullToRefreshLayout refreshView, refreshViews;
    public ListView listView;
    public GridView gridView;
    public IntegralAdapter integralAdapter;
    public IntegralAdapters integralAdapters;
    /**
     * Query map shared by every product request. onCreate seeds it from the Intent, and sort taps,
     * the filter drawer and the search result change keys in place before the same map is sent
     * again.
     */
    public Map<String, Object> params = new HashMap<>();
    public TextView topText, topText1, topText2, topText3, searchText;
    public ImageView topImg, topImg1, topImg2, topImg3, switchButton;
    public Intent intent;
    public String fromActivity = "";
    public LoadingDialog loadingDialog;
    public RecyclerView propRecyclerView;

    public View noDataView;
    public LinearLayout shaixuanLayout, pinpaiTitleLayout, pinpaiAllLayout;
    public NoScrollGridView brandGridView;
    public DrawerLayout drawerLayout;
    /**
     * Filter data for the drawer. It starts as an empty bean in initData and is replaced by
     * showFilter; the isChoice flags on its items are what clearSelections and collectFilters
     * read.
     */
    public ShaixuanPopBean bean;
    public ShaixuanPopGvAdapter brandAdapter;
    public MultiTypeAdapter propAdapter;
    /**
     * Rebuilt by collectFilters on each submit; both are null until the first submit.
     */
    public StringBuffer propIds, brandIds;
    public ImageView pinpaiArrow;
    public RelativeLayout productDataLayout;
    public boolean qiehuan = true;  //  true：listView  false：gridView

    @Override
    public void showLoading() {
        loadingDialog.dismissDialog();
    }

    /**
     * Ends whichever pull gesture is pending with FAIL. showProducts ends the same
     * gesture with SUCCEED, so refreshModel picks the layout and the direction.
     */
    @Override
    public void hideLoading() {
        if (refreshModel == 1) {
            refreshView.finishRefresh(PullToRefreshLayout.FAIL);
        } else if (refreshModel == 2) {
            refreshView.finishLoadMore(PullToRefreshLayout.FAIL);
        } else if (refreshModel == 3) {
            refreshViews.finishRefresh(PullToRefreshLayout.FAIL);
        } else if (refreshModel == 4) {
            refreshViews.finishLoadMore(PullToRefreshLayout.FAIL);
        }
    }

    @Override
    public void showProducts(List<ProductEntity> products) {
        // Settles the pending pull with SUCCEED before the data is shown. refreshModel is not
        // reset, so a later request that no pull started settles the last pull mode again.
        if (refreshModel == 1) {
            refreshView.finishRefresh(PullToRefreshLayout.SUCCEED);
        } else if (refreshModel == 2) {
            refreshView.finishLoadMore(PullToRefreshLayout.SUCCEED);
        } else if (refreshModel == 3) {
            refreshViews.finishRefresh(PullToRefreshLayout.SUCCEED);
        } else if (refreshModel == 4) {
            refreshViews.finishLoadMore(PullToRefreshLayout.SUCCEED);
        }

        // Empty or null results show the no-data view. The adapters keep their previous products,
        // which are only hidden, and they are still notified below.
        if (null == products || products.size() <= 0) {
            noDataView.setVisibility(View.VISIBLE);
            productDataLayout.setVisibility(View.GONE);
        } else {
            // Both adapters get the same list, so the list/grid switch in onClick only needs a
            // notify, not a reload.
            integralAdapter.setProducts(products);
            integralAdapters.setProducts(products);
            noDataView.setVisibility(View.GONE);
            productDataLayout.setVisibility(View.VISIBLE);
        }
        integralAdapter.notifyDataSetChanged();
        integralAdapters.notifyDataSetChanged();
    }

    @Override
    public void showFilter(ShaixuanPopBean shaixuanPopBean) {
        // Stored before the null check, so after a null result clearSelections returns at once and
        // collectFilters builds empty id strings.
        bean = shaixuanPopBean;
        if (null != bean) {
            // The brand section is hidden when there are no brands to choose.
            if (null == bean.brand_list || bean.brand_list.size() == 0) {
                pinpaiAllLayout.setVisibility(View.GONE);
            } else {
                pinpaiAllLayout.setVisibility(View.VISIBLE);

            }
            propAdapter.setItems(bean.props);
            propAdapter.notifyDataSetChanged();
            brandAdapter.setBrands(bean.brand_list);
        } else {
            // With no filter data, both adapters get empty lists so options from an earlier bean
            // are not left on screen.
            pinpaiAllLayout.setVisibility(View.GONE);
            propAdapter.setItems(new ArrayList<>());
            propAdapter.notifyDataSetChanged();
            brandAdapter.setBrands(new ArrayList<>());
        }
    }


    @Override
    public void initViews() {
        super.initViews();
        findViewById(ViewIds.back).setOnClickListener(this);
        switchButton = (ImageView) findViewById(ViewIds.qiehuan);
        shaixuanLayout = findViewById(ViewIds.shaixuan);
        shaixuanLayout.setOnClickListener(this);
        drawerLayout = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        findViewById(ViewIds.shoping_car).setOnClickListener(this);
        refreshView = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);
        refreshViews = (PullToRefreshLayout) findViewById(ViewIds.refresh_views);
        listView = (ListView) findViewById(ViewIds.list_view);
        gridView = (GridView) findViewById(ViewIds.grid_view);
        topImg = (ImageView) findViewById(ViewIds.top_img);
        topImg1 = (ImageView) findViewById(ViewIds.top_img1);
        topImg2 = (ImageView) findViewById(ViewIds.top_img2);
        topImg3 = (ImageView) findViewById(ViewIds.top_img3);
        topText = (TextView) findViewById(ViewIds.top_text);
        topText1 = (TextView) findViewById(ViewIds.top_text1);
        topText2 = (TextView) findViewById(ViewIds.top_text2);
        topText3 = (TextView) findViewById(ViewIds.top_text3);
        searchText = (TextView) findViewById(ViewIds.seach_text);
        noDataView = (View) findViewById(ViewIds.nodata);
        productDataLayout = ((RelativeLayout) findViewById(ViewIds.product_data));
        findViewById(ViewIds.top_text_lin).setOnClickListener(this);
        findViewById(ViewIds.top_text1_lin).setOnClickListener(this);
        topText2.setOnClickListener(this);
        findViewById(ViewIds.top_text3_lin).setOnClickListener(this);
        // String.valueOf turns a missing keyword into the text "null", which is why that string is
        // rejected below; only a real, non-empty keyword replaces the search hint.
        String key = String.valueOf(params.get("keyword"));
        if (key != null && !TextUtils.equals(key, "null") && key.length() > 0) {
            searchText.setText(key);
        }

        findViewById(ViewIds.search).setOnClickListener(this);
    }

    //重置排序按钮
    public final void resetTopTabs() {
        // Greys every tab label and hides every arrow; each tab handler then highlights only
        // itself, and the price tab shows its arrow again.
        topText.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        topText1.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        topText2.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        topText3.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        topImg.setVisibility(View.INVISIBLE);
        topImg1.setVisibility(View.INVISIBLE);
        topImg2.setVisibility(View.INVISIBLE);
        topImg3.setVisibility(View.INVISIBLE);
    }


    /**
     * Returns early only when bean or props is null. Past that point each ext_prop_values list is
     * indexed without a null check, and a null brand_list is skipped.
     */
    public final void clearSelections() {
        if (null == bean || null == bean.props)
            return;
        for (int i = 0; i < bean.props.size(); i++) {
            for (int j = 0; j < bean.props.get(i).ext_prop_values.size(); j++) {
                bean.props.get(i).ext_prop_values.get(j).isChoice = false;
            }
        }
        if (null != bean.brand_list)
        for (int i = 0; i < bean.brand_list.size(); i++) {
            bean.brand_list.get(i).isChoice = false;
        }
    }

    /**
     * Needs bean to be non-null, since its brand_list is handed to the brand adapter; initData
     * creates an empty bean first for this reason.
     */
    public final void initShaixuanPop() {

        propAdapter = new MultiTypeAdapter();
        propAdapter.register(ShaixuanPopBean.Prop.class, new ShaiXuanPopListViewViewBinder(this));
        brandAdapter = new ShaixuanPopGvAdapter(this, bean.brand_list);
        propRecyclerView = (RecyclerView) findViewById(ViewIds.pop_list_view);
        brandGridView = (NoScrollGridView) findViewById(ViewIds.pinpai_gv);
        pinpaiTitleLayout = (LinearLayout) findViewById(ViewIds.ll_pinpai_title);
        pinpaiAllLayout = (LinearLayout) findViewById(ViewIds.ll_pinpai_all);
        pinpaiArrow = (ImageView) findViewById(ViewIds.pinpai_arrow);
        propRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        propRecyclerView.setNestedScrollingEnabled(false);
        propRecyclerView.setAdapter(propAdapter);
        brandGridView.setAdapter(brandAdapter);
        // Tapping the brand title folds or unfolds the brand grid and sets the arrow to match.
        pinpaiTitleLayout.setOnClickListener(view -> {
            if (brandGridView.getVisibility() == View.GONE) {
                brandGridView.setVisibility(View.VISIBLE);
                pinpaiArrow.setImageResource(DrawableRes.arrow_up_grey);
            } else {
                pinpaiArrow.setImageResource(DrawableRes.arrow_down_grey);
                brandGridView.setVisibility(View.GONE);
            }
        });

        findViewById(ViewIds.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collectFilters must run first: it rebuilds propIds and brandIds from the current
                // isChoice flags, and both are null before the first call.
                collectFilters();
                // Text from start_price is sent as priceStart and text from end_price as priceEnd;
                // either may be an empty string.
                String lastPrice = ((EditText) findViewById(ViewIds.start_price)).getText().toString();
                String firstPrice = ((EditText) findViewById(ViewIds.end_price)).getText().toString();

                params.put("priceEnd", firstPrice);
                params.put("priceStart", lastPrice);
                params.put("brand_id", brandIds.toString());
                Log.i("CommodityList", "onClick: ppath=======" + propIds.toString());
                Log.i("CommodityList", "onClick: sbBrand=======" + brandIds.toString());
                params.put("ppath", propIds.toString());
                params.put("brand_id", brandIds.toString());
                presenter.requestStoreInfo(params);
                drawerLayout.closeDrawer(Gravity.END);
            }
        });

        // Reset clears the price fields and every choice flag and redraws both adapters, but it
        // sends no request, so params keeps the last submitted filters until the next submit.
        findViewById(ViewIds.btChongZhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) findViewById(ViewIds.start_price)).setText("");
                ((EditText) findViewById(ViewIds.end_price)).setText("");

                clearSelections();
                brandAdapter.notifyDataSetChanged();
                propAdapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    public void initData() {
        super.initData();

        // An empty bean with a brand list has to exist before initShaixuanPop, which passes
        // bean.brand_list to the brand adapter.
        bean = new ShaixuanPopBean();
        bean.brand_list = new ArrayList<>();
        bean.brand_list = new ArrayList<>();
        initShaixuanPop();

        // switchButton and both pull layouts were found in initViews; calling this before
        // initViews would hit null fields.
        switchButton.setOnClickListener(this);
        // Pull-down reloads through requestStoreInfo and pull-up calls requestFavorite. Each
        // records its mode first so showProducts or hideLoading can end the right gesture on the
        // right layout.
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshModel = 1;
                presenter.requestStoreInfo(params);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                refreshModel = 2;
                presenter.requestFavorite(params);
            }
        });
        refreshViews.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshModel = 3;
                presenter.requestStoreInfo(params);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                refreshModel = 4;
                presenter.requestFavorite(params);
            }
        });

        // Both product adapters are created before any request is sent, because showProducts
        // writes to both of them.
        integralAdapter = new IntegralAdapter(this);
        listView.setAdapter(integralAdapter);
        integralAdapters = new IntegralAdapters(this);
        gridView.setAdapter(integralAdapters);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // The presenter is built after the listeners above, which only use it once a gesture
        // fires, and before the two start-up requests below.
        presenter = new ProductListPresenter(this, this);


        // requestUnfavorite gets its own map holding only cid and keyword; either is null when
        // onCreate did not set it.
        Map<String, Object> headerParams = new HashMap<>();
        headerParams.put("cid", params.get("cid"));
        headerParams.put("keyword", params.get("keyword"));
        presenter.requestUnfavorite(headerParams);
        presenter.requestStoreInfo(params);
    }

    public final void collectFilters() {
        // Builds ppath as pid:vid; for each chosen value. Example: value 12 of prop 5 and value 3
        // of prop 7 chosen gives "5:12;7:3;", with the trailing semicolon kept.
        propIds = new StringBuffer();
        if (null != bean && null != bean.props){
            for (int i = 0; i < bean.props.size(); i++) {
                for (int j = 0; j < bean.props.get(i).ext_prop_values.size(); j++) {
                    if (bean.props.get(i).ext_prop_values.get(j).isChoice) {
                        propIds.append(bean.props.get(i).pid).append(":")
                                .append(bean.props.get(i).ext_prop_values.get(j).vid).append(";");
                    }
                }
            }
        }


        // Brand ids are joined with a leading comma that is then dropped: chosen brands 4 and 9
        // give ",4,9" and then "4,9". With nothing chosen the buffer stays empty and nothing is
        // deleted.
        brandIds = new StringBuffer();
        if (null != bean && null != bean.brand_list){
            for (int i = 0; i < bean.brand_list.size(); i++) {
                if (bean.brand_list.get(i).isChoice) {
                    brandIds.append(",").append(bean.brand_list.get(i).brand_id);
                }
            }
            if (brandIds.length() > 0) {
                brandIds.deleteCharAt(0);
            }
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        if (v.getId() == ViewIds.back) {
            finish();
        } else if (v.getId() == ViewIds.qiehuan) {
            // Both layouts hold the same products, so switching only swaps visibility and redraws
            // the adapter now shown.
            if (qiehuan) {
                refreshView.setVisibility(View.GONE);
                refreshViews.setVisibility(View.VISIBLE);
                switchButton.setImageResource(DrawableRes.productlist_listview);
                integralAdapters.notifyDataSetChanged();
                qiehuan = false;
            } else {
                refreshViews.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
                switchButton.setImageResource(DrawableRes.productlist_gridview);
                integralAdapter.notifyDataSetChanged();
                qiehuan = true;
            }
        } else if (v.getId() == ViewIds.shaixuan){
            drawerLayout.openDrawer(Gravity.END);
        } else if (v.getId() == ViewIds.top_text_lin) {
            // The default tab removes _order from params, so only _sort "0" is sent with no sort
            // field.
            resetTopTabs();
            topText.setTextColor(ContextCompat.getColor(this, R.color.default_stress_color));
            sortOrder = "0";
            params.remove("_order");
            params.put("_sort", String.valueOf(sortOrder));
            presenter.requestStoreInfo(params);
        } else if (v.getId() == ViewIds.top_text1_lin) {
            resetTopTabs();
            topText1.setTextColor(ContextCompat.getColor(this, R.color.default_stress_color));
            sortOrder = "0";
            // The view-count and sales tabs always send _sort "0" with their own _order field.
            params.put("_order", "look_num");
            params.put("_sort", String.valueOf(sortOrder));
            presenter.requestStoreInfo(params);
        } else if (v.getId() == ViewIds.top_text2) {
            resetTopTabs();
            topText2.setTextColor(ContextCompat.getColor(this, R.color.default_stress_color));
            sortOrder = "0";
            params.put("_order", "sell_num");
            params.put("_sort", String.valueOf(sortOrder));
            presenter.requestStoreInfo(params);
        } else if (v.getId() == ViewIds.top_text3_lin) {
            resetTopTabs();
            topText3.setTextColor(ContextCompat.getColor(this, R.color.default_stress_color));
            topImg3.setVisibility(View.VISIBLE);
            // The first price tap only selects the tab with the current sortOrder. Once sortState
            // is 3, each tap turns the arrow: rotation 0 becomes 180 with sortOrder "1", and 180
            // becomes 0 with "0". Other tabs reset neither sortState nor the rotation, so a later
            // price tap flips from the kept angle.
            if (sortState == 3) {
                if (topImg3.getRotation() == 0) {
                    // The pivot is set to the arrow's centre before each rotation, so it turns in
                    // place.
                    topImg3.setPivotX(topImg3.getWidth() / 2);
                    topImg3.setPivotY(topImg3.getHeight() / 2);
                    topImg3.setRotation(180);
                    sortOrder = "1";
                } else {
                    topImg3.setPivotX(topImg3.getWidth() / 2);
                    topImg3.setPivotY(topImg3.getHeight() / 2);
                    topImg3.setRotation(0);
                    sortOrder = "0";
                }
            }
            sortState = 3;
            params.put("_order", "sell_price");
            params.put("_sort", String.valueOf(sortOrder));
            presenter.requestStoreInfo(params);
        } else if (v.getId() == ViewIds.search) {
            // Opens the search screen with request code 2000, which onActivityResult checks for.
            intent = new Intent(CommodityList.this, Search.class);
            intent.putExtra("stype", "product");
            // The current text is passed as key only when it differs from the mall_143 text.
            if (!getString(ResourceIds.mall_143).equals(searchText.getText().toString())) {
                intent.putExtra("key", searchText.getText().toString());
            }
            startActivityForResult(intent, 2000);
        } else if (v.getId() == ViewIds.shoping_car) {
            startActivity(ShoppingCartFragment.getIntent(this));
            finish();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mData) {
        super.onActivityResult(requestCode, resultCode, mData);
        // Acts only on an OK result that carries data for request 2000.
        if (null != mData && resultCode == RESULT_OK && requestCode == 2000) {
            String keyword = mData.getStringExtra("keyword");
            if (null != keyword && keyword.length() > 0) {
                searchText.setText(keyword);
            } else {
                // An empty or missing keyword shows the mall_144 text. The keyword itself,
                // possibly null, is still put into params and replaces any earlier one.
                searchText.setText(getString(ResourceIds.mall_144));
            }
            params.put("keyword", keyword);
            presenter.requestStoreInfo(params);

            // Sends cid and the new keyword in a separate map through requestUnfavorite, as
            // initData does at start-up.
            Map<String, Object> headerParams = new HashMap<>();
            headerParams.put("cid", params.get("cid"));
            headerParams.put("keyword", keyword);
            presenter.requestUnfavorite(headerParams);
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an Intent this returns before the loading dialog and the layout are set up.
        if (null == CommodityList.this.getIntent()) {
            return;
        }
        // fromActivity picks which extras seed params. A null or unknown value matches no branch
        // and leaves params empty apart from _sort.
        fromActivity = CommodityList.this.getIntent().getStringExtra("fromActivity");
        DebugLog.logError("CommodityList", fromActivity);
        if ("business_class".equals(fromActivity)) {
            String uid = CommodityList.this.getIntent().getStringExtra("uid");
            // A missing or empty uid is stored as an empty string; scateId is stored as read, null
            // included.
            params.put("uid", TextUtils.isEmpty(uid) ? "" : uid);
            params.put("scateId", CommodityList.this.getIntent().getStringExtra("scateId"));
        } else if ("business_type".equals(fromActivity)) {
            params.put("uid", CommodityList.this.getIntent().getStringExtra("uid"));
            params.put("recommend", CommodityList.this.getIntent().getStringExtra("recommend"));
        } else if ("class".equals(fromActivity)) {
            params.put("cid", CommodityList.this.getIntent().getStringExtra("cid"));
        } else if ("brand".equals(fromActivity)) {
            params.put("brand_id", CommodityList.this.getIntent().getStringExtra("brand_id"));
        } else if ("integral".equals(fromActivity)) {
            params.put("stype", "2");
        } else if ("keyword".equals(fromActivity)) {
            params.put("keyword", CommodityList.this.getIntent().getStringExtra("keyword"));
            String uid = CommodityList.this.getIntent().getStringExtra("uid");
            params.put("uid", TextUtils.isEmpty(uid) ? "" : uid);
        } else if ("productlists".equals(fromActivity)) {
            // For productlists the whole map is replaced by the JSON in the params extra; Gson
            // turns JSON numbers into Double when the value type is Object. A parse failure is
            // printed and leaves params as it was, empty here.
            String parames = CommodityList.this.getIntent().getStringExtra("params");
            if (null != parames && !TextUtils.isEmpty(parames)) {
                try {
                    Gson parser = new Gson();
                    DebugLog.logError("CommodityList", parames);
                    params = parser.fromJson(parames, new TypeToken<Map<String, Object>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        loadingDialog = new LoadingDialog(CommodityList.this, "数据加载中...");
        // _sort is put after the branches so it survives the map replacement above.
        params.put("_sort", sortOrder);
        initLayout(R.layout.activity_commoditylist);
    }

}
