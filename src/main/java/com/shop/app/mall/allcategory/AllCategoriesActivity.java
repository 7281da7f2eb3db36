/*
 * Shows one level of a merchant's category tree in a list and opens either a deeper category page
 * or a product list when a row is chosen. When the activity starts, it reads the merchant id and
 * the optional parent category from the launch intent. It then asks the view model to load the
 * children of that parent and observes the view model's live data for the result. Each
 * "all_category" result refills the shared category list, records its level, switches between the
 * list and the empty view, and refreshes the adapter.
 */
package com.shop.app.mall.allcategory;

import androidx.lifecycle.Observer;

import app.listener.CommodityActionListener;
import app.update.util.ToastUtil;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import app.merchants.classification.adapter.ClassificationAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.shop.app.mall.CommodityList;
import com.shop.app.mall.allcategory.viewmodel.AllCategoryModel;
import com.shop.app.merchants.beans.ClassificationBean;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class AllCategoriesActivity extends BaseActivity<AllCategoryModel> {

    public TitleBarView titleBar;
    public ListView listView;
    public NoDataView noDataView;


    /**
     * Holds the rows shown in the list. This one instance is handed to the adapter and is refilled
     * in place on every result.
     */
    public List<ClassificationBean.ClassificationDataBean> categories = new ArrayList<>();
    /**
     * Parent category sent with the request. It stays "0" unless the launch intent carries a
     * non-empty parent_id.
     */
    public String parentId = "0";
    public String businessId;
    /**
     * Level of the current rows, read from the first row of the latest result. While it is still
     * 0, before any data arrives, a chosen row goes to the product list.
     */
    public int level = 0;
    public ClassificationAdapter adapter;
    /**
     * Starts as the intent that launched this page and is later reused for the child-category
     * intent built in the row handler.
     */
    public Intent launchIntent;

    @Override
    public int getLayoutId(Bundle extras) {
        return R.layout.activity_all_categories;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        this.titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
        this.listView = (ListView) findViewById(ViewIds.list_view);
        this.noDataView = (NoDataView) findViewById(ViewIds.no);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        this.launchIntent = getIntent();
        this.businessId = getIntent().getStringExtra("businessId");
        // Without a merchant id there is nothing to query, so the page closes before the adapter
        // or the observer is set up.
        if (this.businessId == null) {
            finish();
            return;
        }
        // A title is applied only together with a non-empty parent_id, so the top-level page keeps
        // the layout's own title.
        if (!TextUtils.isEmpty(launchIntent.getStringExtra("parent_id"))) {
            this.parentId = launchIntent.getStringExtra("parent_id");
            titleBar.setText(launchIntent.getStringExtra("title"));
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
        adapter = new ClassificationAdapter(this, categories);
        adapter.setListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int position) {

            }

            @Override
            public void onScrollStep(int position) {
                // Deeper category levels open another category page, otherwise the product list
                if (level > 1) {
                    // Opens this same activity again, one level down, passing the chosen row's id
                    // as the new parent and keeping the same merchant.
                    launchIntent = new Intent(AllCategoriesActivity.this, AllCategoriesActivity.class);
                    launchIntent.putExtra("parent_id", categories.get(position).getCategory_id());
                    launchIntent.putExtra("title", categories.get(position).getCategory_name());
                    launchIntent.putExtra("businessId", businessId);
                    startActivity(launchIntent);
                } else {
                    Intent listIntent = new Intent(AllCategoriesActivity.this, CommodityList.class);
                    listIntent.putExtra("fromActivity", "business_class");
                    // Appending "" turns the id into a String whatever its type, because the
                    // product list receives it as text.
                    listIntent.putExtra("scateId", categories.get(position).getCategory_id() + "");
                    listIntent.putExtra("uid", businessId);
                    startActivity(listIntent);
                }
            }

            @Override
            public void onScrollEnd(int position) {

            }
        });
        listView.setAdapter(adapter);
        // Sends the request first and then attaches the observer that will handle the reply.
        loadCategories();
        observeCategories();
    }
    /**
     * Asks the view model to load the children of parentId for businessId. The result arrives
     * through the live data that observeCategories watches.
     */
    public final void loadCategories() {
        getViewModel().getAllCategory(businessId, parentId);
    }
    public void observeCategories() {
        getViewModel().getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData event) {
                // Status 1 is handled as success. Any other status only shows the event's info
                // text in a toast and leaves the list unchanged.
                if (event.status == 1) {
                    // A success that carries no data is ignored, so the previous rows stay on
                    // screen.
                    if (event.data == null) {
                        return;
                    }
                    // Events with other tags on the same live data are ignored.
                    if (event.tag.equals("all_category")) {
                        ClassificationBean classificationBean = (ClassificationBean) event.data;
                        categories.clear();
                        categories.addAll(classificationBean.getData());
                        if (categories.size() == 0) updateContentVisibility(false);
                        else {
                            // The level is taken from the first row only. For example, if that
                            // row's getCeng() returns 2, then level > 1 and choosing any row opens
                            // a deeper category page instead of products.
                            level = categories.get(0).getCeng();
                            updateContentVisibility(true);
                        }
                        // The list was changed in place, so the adapter must be told to redraw
                        // after the change.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showDebounced(event.info);
                }
            }
        });
    }
    /**
     * Shows exactly one of the two views: the list when true, the empty-data view when false.
     */
    public final void updateContentVisibility(boolean isVisible) {
        if (isVisible) {
            listView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
