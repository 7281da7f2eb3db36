/*
 * Paged, searchable list of brands. Each page is requested through the view model's repository
 * with the current pageNo and keyword, and the reply comes back through onResponse with the tag
 * TBK_GET_BRAND_LIST. Page 1 replaces the list and later pages append to it. pageNo moves on only
 * after a reply, so after a failed load more the next attempt asks for the same page again.
 * refreshMode records whether the request came from pull-to-refresh (1) or load more (2), and this
 * picks which PullToRefreshLayout animation to finish.
 */
package com.shop.app.taobaoke.malltab;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calberel.app.R;
import app.res.ids.StringResIds;
import app.res.ids.ViewIds;
import app.update.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.commt.adapter.BrandAdapter;
import com.shop.app.mall.bean.BaseBrandBean;
import com.shop.app.mall.bean.BrandBean;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BrandActivity extends BaseActivity<MainViewModle> {

    @BindView(ViewIds.back)
    public ImageView back;
    @BindView(ViewIds.seach_img)
    public ImageView seachImg;
    @BindView(ViewIds.seach_text)
    public EditText seachText;
    @BindView(ViewIds.search)
    public LinearLayout search;
    @BindView(ViewIds.shoping_car)
    public TextView shopingCar;
    public PullToRefreshLayout refreshLayout;
    public ListView listView;
    public BrandAdapter adapter;
    public List<BrandBean> brandList = new ArrayList<>();
    public int pageNo = 1;
    /**
     * Starts at 0, so the first load finishes no animation; after that it keeps its value until
     * the next pull or load more.
     */
    public int refreshMode = 0;
    /**
     * Sent with every page request; a search click replaces it with the contents of the text
     * field.
     */
    public String keyword = "";
    public View noDataView;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_brand_tbk;
    }

    @Override
    public void initViewAndData(Bundle savedInstanceState) {
        refreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);
        listView = (ListView) findViewById(ViewIds.list_view);
        adapter = new BrandAdapter(this);
        noDataView = findViewById(ViewIds.nodata);

        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshMode = 1;
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                refreshMode = 2;
                requestBrandList();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BrandActivity.this, CommodityListTbk.class);
                intent.putExtra("fromActivity","brand");
                // position indexes brandList directly, the same list the adapter shows, so the
                // tapped row and the bean match; the brand id is passed on as a string.
                intent.putExtra("brandId",""+brandList.get(position).getBrand_id());
                startActivity(intent);
            }
        });

        reloadFirstPage();
    }

    @Override
    public boolean handleError(String err, String tag) {
        if (refreshMode == 1)
            refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
        else if (refreshMode == 2)
            refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
        return false;
    }

    @Override
    public void onResponse(String tag, Object data) {
        if (tag.equals("TBK_GET_BRAND_LIST")) {
            BaseBrandBean baseBeans = (BaseBrandBean) data;

            // Clearing only on page 1 makes a refresh or a search replace the list instead of
            // appending to it.
            if (pageNo == 1) {
                brandList.clear();
            }

            if (pageNo > 1) {
                // An empty later page shows a toast but still falls through, so pageNo still
                // advances.
                if (baseBeans.getData() == null || baseBeans.getData().size() < 1) {
                    ToastUtil.showDebounced(getString(StringResIds.tbkmal_string_60));
                }
            }
            if (baseBeans.getData() != null) {
                brandList.addAll(baseBeans.getData());
            }
            // The empty case swaps the refresh layout for the no-data view.
            if(brandList == null || brandList.size() < 1){
                noDataView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }else{
                noDataView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            if (refreshMode == 1)
                refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
            else if (refreshMode == 2)
                refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);

            // The same list object is passed every time, so the adapter and the activity share one
            // list.
            adapter.setBrands(brandList);
            adapter.notifyDataSetChanged();
            // After page 1 arrives, pageNo is 2, so the next load more asks for page 2; a refresh
            // or search sets it back to 1 first.
            pageNo++;
        }
    }

    public void reloadFirstPage() {
        pageNo = 1;
        requestBrandList();
    }

    public final void requestBrandList() {
        showLoading();
        getViewModel().getRepository().getBrandList(pageNo, keyword);
    }


    @OnClick({ViewIds.back, ViewIds.seach_img, ViewIds.shoping_car})
    @SuppressLint("InvalidR2Usage")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case ViewIds.back:
                finish();
                break;
            case ViewIds.seach_img:
            // The search picture and the 搜索 button both run the search, using the current text as
            // keyword.
            case ViewIds.shoping_car:
                keyword = seachText.getText().toString();
                if(keyword == null)
                    keyword = "";
                reloadFirstPage();
                break;
        }
    }
}
