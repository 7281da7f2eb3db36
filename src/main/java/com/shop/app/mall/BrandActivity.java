/*
 * Shows a searchable, paged list of brands with pull-down refresh and pull-up load-more, and opens
 * a brand's commodity list when a row is tapped. Requests go out through requestBrands to the view
 * model with the current page and keyword. The brands observer set up in initView merges each
 * reply into brands, switches between the list and the empty view, finishes the gesture that
 * started the request and advances page. afterInit restarts from page 1 and is reused by pull-down
 * refresh and by search, so page, refreshMode, keyword and brands are shared state across these
 * paths.
 */
package com.shop.app.mall;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;
import app.mall.viewmodel.MallViewModel;
import app.mall.net.MallRepository2;
import app.update.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.app.mall.adapter.BrandAdapter;
import com.shop.app.mall.bean.BrandBean;

import common.app.base.model.http.bean.PageData;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BrandActivity extends BaseActivity<MallViewModel> {
    @BindView(R.id.seach_img)
    public ImageView seachImg;
    @BindView(R.id.seach_text)
    public EditText seachText;
    @BindView(R.id.search)
    public LinearLayout search;
    @BindView(R.id.back)
    public ImageView back;
    public ListView listView;
    public PullToRefreshLayout refreshLayout;
    public BrandAdapter adapter;
    public View noDataView;
    @BindView(R.id.shoping_car)
    public TextView shopingCar;
    /**
     * Holds every page loaded since the last reset; the adapter is handed this same list and row
     * clicks index into it by position.
     */
    public List<BrandBean> brands = new ArrayList<>();
    /**
     * Next page to request, counting from 1: it goes up by one after each non-null reply, so once
     * the first page arrives a load-more asks for page 2, then 3.
     */
    public int page = 1;
    /**
     * Which indicator the observer finishes: 1 after a pull-down, 2 after a pull-up, 0 before any
     * gesture, when neither is finished; search does not reset it.
     */
    public int refreshMode = 0;
    //1为下拉刷新，2为上拉加载
    public String keyword = "";

    public BrandActivity() {
        new Gson();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_brand;
    }

    @Override
    public void afterInit() {
        page = 1;
        requestBrands();
    }

    /**
     * The reply arrives asynchronously in the brands observer, which hides the loading shown here.
     */
    public final void requestBrands() {
        showLoading();
        Map<String, String> params = new TreeMap<>();
        params.put("page", "" + page);
        params.put("keyword", keyword);
        viewModel.loadBrands(params);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this);
        new MallRepository2();
        refreshLayout = findViewById(ViewIds.refresh_view);
        listView = findViewById(ViewIds.list_view);
        adapter = new BrandAdapter(this);
        noDataView = findViewById(ViewIds.nodata);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {//下拉刷新
                // Marks the refresh indicator for finishing, then reloads from page 1 so the
                // observer clears the old list.
                refreshMode = 1;
                afterInit();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {//上拉加载
                // Requests page without resetting it, since the observer already advanced it past
                // the last page received.
                refreshMode = 2;
                requestBrands();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BrandActivity.this, CommodityList.class);
                intent.putExtra("fromActivity", "brand");
                // position indexes brands, the same list the adapter shows, so the tapped row and
                // the entry line up.
                intent.putExtra("brand_id", "" + brands.get(position).getBrand_id());
                startActivity(intent);
            }
        });
        getViewModel().observe(getViewModel().brands, new Observer<PageData<BrandBean>>() {
            @Override
            public void onChanged(PageData<BrandBean> data) {
                hideLoading();
                if (data != null) {
                    // A reply for page 1 replaces the list; replies for later pages are appended.
                    if (page == 1) {
                        brands.clear();
                    }

                    // An empty or missing later page shows a notice instead of adding rows; page
                    // is still advanced below.
                    if (page > 1 && (data.getData() == null || data.getData().size() < 1)) {
                        ToastUtil.showString(getString(ResourceIds.mall_135));
                    }
                    if (data.getData() != null) {
                        brands.addAll(data.getData());
                    }
                    if (brands != null && brands.size() >= 1) {
                        noDataView.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (refreshMode == 1) {
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    } else if (refreshMode == 2) {
                        refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                    }
                    adapter.setBrandList(brands);
                    adapter.notifyDataSetChanged();
                    // Only reached for non-null replies, so after a failed request the same page
                    // is asked for again.
                    page++;
                } else {
                    // A null reply counts as failure: the gesture's indicator finishes as FAIL and
                    // the list, page and views stay as they were.
                    if (refreshMode == 1) {
                        refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                    } else if (refreshMode == 2) {
                        refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.seach_img, R.id.shoping_car})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.back) {
            finish();
        } else if (id == ViewIds.seach_img || id == ViewIds.shoping_car) {
            // Both the search icon and the shoping_car view run a search with the typed text,
            // starting again from page 1.
            keyword = seachText.getText().toString();
            if (keyword == null) {
                keyword = "";
            }
            afterInit();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
