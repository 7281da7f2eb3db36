/*
 * Shows top-level categories in a left-hand list and, in the product_data container, one
 * CategoryListFragment per chosen category; fragments are kept in productFragmentMap so returning
 * to a category re-shows the existing one. On start, the list and fragment are first filled from
 * JSON cached in CacheStore, then fresh categories are requested from MallViewModel. The
 * categories observer caches the result, picks the selected id (the "cid" extra if it matches,
 * else the first row) and calls selectCategory. selectCategory shows that id's cached subcategory
 * data, then requests fresh data, which the newCategories observer caches and passes to
 * updateProductFragment. loadCachedCategories assigns cacheManager, which every later cache read
 * and write uses.
 */
package com.shop.app.mall;

import androidx.lifecycle.Observer;

import app.pay.password2.LoadingDialog;

import com.google.gson.reflect.TypeToken;
import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.mall.viewmodel.MallViewModel;
import app.mall.address.adapter.CategoryAdapter;
import com.store.mall.ui.detail.CategoryListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.bean.NewCategoryBean;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;

import app.common.util.CacheStore;
import com.google.gson.Gson;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Category extends BaseActivity<MallViewModel> implements View.OnClickListener {

    public CacheStore cacheManager;
    public FragmentManager fragmentManager;
    public List<CategoryBean> categories = new ArrayList<>();
    /**
     * Id of the selected category as a string; the value "0" from the extra is turned into "",
     * which the categories observer treats like no preselection.
     */
    public String categoryId;
    public ListView titleListView;
    public CategoryAdapter categoryAdapter;

    /**
     * The fragment currently shown; it starts unbound, so updateProductFragment binds it to the
     * first cid it receives data for.
     */
    public CategoryListFragment productFragment = new CategoryListFragment();
    /**
     * Fragments keyed by category id, so each category gets at most one fragment that is hidden
     * and re-shown rather than recreated.
     */
    public Map<String, CategoryListFragment> productFragmentMap = new HashMap<>();

    public Gson jsonParser = new Gson();

    /**
     * Only read in loadProductsForCategory to decide whether any cached data exists.
     */
    public List<ProductEntity> products = new ArrayList<>();
    public List<NewCategoryBean> newCategories = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_category;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        categoryId = getIntent().getStringExtra("cid");
        // Mapping "0" to "" sends it to the branch that selects the first category once the list
        // arrives.
        if (categoryId != null && "0".equals(categoryId)) {
            categoryId = "";
        }

        new LoadingDialog(this, "数据加载中...");

        findViewById(ViewIds.back).setOnClickListener(this);
        findViewById(ViewIds.shoppingcar).setOnClickListener(this);
        findViewById(ViewIds.seach_text).setOnClickListener(this);
        titleListView = (ListView) findViewById(ViewIds.titlelistview);
        fragmentManager = getSupportFragmentManager();

        // The initial fragment is placed in the container before any category is chosen, so cached
        // data can appear in it at once.
        FragmentTransaction addTransaction = fragmentManager.beginTransaction();
        addTransaction.add(ViewIds.product_data, productFragment);
        addTransaction.commit();

        FragmentTransaction showTransaction = fragmentManager.beginTransaction();
        showTransaction.show(productFragment);
        showTransaction.commit();

        titleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果不是被选中状态
                if (categories.get(position).getIschoose() == 0) {
                    //改变集合中的值
                    for (int i = 0; i < categories.size(); i++) {
                        // Only an unchosen row reaches this point, so tapping the already chosen
                        // row does nothing; clearing every flag first leaves exactly one row
                        // marked.
                        categories.get(i).setIschoose(0);
                    }
                    categories.get(position).setIschoose(1);
                    //更新列表
                    categoryAdapter.notifyDataSetChanged();

                    // The outgoing fragment is hidden before the field is pointed at the one for
                    // the tapped category.
                    FragmentTransaction hide = fragmentManager.beginTransaction();
                    hide.hide(productFragment);
                    hide.commit();

                    // A fragment seen before is just shown again; otherwise a new one is bound to
                    // the id, added, shown and registered in the map.
                    productFragment = productFragmentMap.get(categories.get(position).getCategory_id());
                    if (productFragment == null) {
                        productFragment = new CategoryListFragment();
                        productFragment.setCategoryId(categories.get(position).getCategory_id());

                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(ViewIds.product_data, productFragment);
                        transaction.commit();

                        FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                        transaction2.show(productFragment);
                        transaction2.commit();

                        productFragmentMap.put(categories.get(position).getCategory_id(), productFragment);
                    } else {
                        FragmentTransaction show = fragmentManager.beginTransaction();
                        show.show(productFragment);
                        show.commit();
                    }
                }
            }
        });

        getViewModel().observe(getViewModel().categories, new Observer<List<CategoryBean>>() {
            @Override
            public void onChanged(List<CategoryBean> result) {
                hideLoading();
                if (result != null) {
                    // The raw result is cached even when empty, but an empty list leaves the list
                    // already on screen in place.
                    cacheManager.put("category", jsonParser.toJson(result));
                    if (result.size() >= 1) {
                        categories = result;
                        // With a preselected id, markSelectedCategory flags the matching row; for
                        // example, cid "7" absent from the result returns "", so the first row is
                        // chosen and categoryId becomes its id.
                        if (categoryId != null && categoryId.length() > 0) {
                            String currentCid = markSelectedCategory();
                            if (TextUtils.isEmpty(currentCid)) {
                                categories.get(0).setIschoose(1);
                                categoryId = categories.get(0).getCategory_id() + "";
                                selectCategory(categoryId);
                            } else {
                                selectCategory(categoryId);
                            }
                        } else {
                            categories.get(0).setIschoose(1);
                            categoryId = categories.get(0).getCategory_id() + "";
                            selectCategory(categoryId);
                        }
                        // The adapter is rebuilt so it reads the ischoose flags just set.
                        showCategories(categories);
                    }
                }
            }
        });

        getViewModel().observe(getViewModel().newCategories, new Observer<List<NewCategoryBean>>() {
            @Override
            public void onChanged(List<NewCategoryBean> list) {
                hideLoading();
                if (list != null) {
                    newCategories = list;
                    // The cache key uses the categoryId current when the result arrives, matching
                    // the prefix that loadProductsForCategory reads.
                    cacheManager.put("categorylistss" + categoryId, jsonParser.toJson(newCategories));
                    updateProductFragment(categoryId, newCategories);
                }
            }
        });

        loadCachedCategories();
        loadCategoryTree();
    }

    /**
     * Requests navigation categories under parent "0"; the result arrives through the categories
     * observer.
     */
    public final void loadCategoryTree() {
        Map<String, Object> params = new TreeMap<>();
        params.put("category_id", "0");
        params.put("is_nav", "1");
        params.put("is_tree", "no");
        viewModel.loadCategories(params);
    }

    public final void loadCachedCategories() {
        cacheManager = CacheStore.get(this);
        String cacheOfCatogory = cacheManager.getAsString("category");
        // Strings of four characters or fewer are skipped, so an empty JSON array "[]" (two
        // characters) counts as no cache.
        if (cacheOfCatogory != null && cacheOfCatogory.length() > 4) {
            categories = jsonParser.fromJson(cacheOfCatogory, new TypeToken<List<CategoryBean>>() {
            }.getType());
            if (categories != null && categories.size() >= 1) {
                // Any non-null id, including "", loads that id's cached data and flags the
                // matching row; when no row matches, none is flagged.
                if (categoryId != null) {
                    loadProductsForCategory(categoryId);
                    for (int i = 0; i < categories.size(); i++) {
                        if (("" + categories.get(i).getCategory_id()).equals(categoryId)) {
                            categories.get(i).setIschoose(1);
                            break;
                        }
                    }
                } else {
                    // With no id given, the first row is chosen and its id becomes categoryId.
                    categories.get(0).setIschoose(1);
                    loadProductsForCategory(categories.get(0).getCategory_id() + "");
                    categoryId = categories.get(0).getCategory_id() + "";
                }
                showCategories(categories);
            }
        }
    }

    //读取该分类缓存的数据并显示
    public void loadProductsForCategory(String cid) {
        // Subcategory lists and products are cached under separate key prefixes followed by the
        // category id.
        String cachedCategories = cacheManager.getAsString("categorylistss" + cid);
        String cachedProducts = cacheManager.getAsString("categoryproduct" + cid);
        // When a cache entry is missing, products and newCategories keep their earlier values, so
        // the early return happens only when both are still empty.
        if (cachedProducts != null && cachedProducts.length() > 4) {
            products = jsonParser.fromJson(cachedProducts, new TypeToken<List<ProductEntity>>() {
            }.getType());
        }
        if (cachedCategories != null && cachedCategories.length() > 4) {
            newCategories = jsonParser.fromJson(cachedCategories, new TypeToken<List<NewCategoryBean>>() {
            }.getType());
        }
        if ((products == null || products.size() == 0)
                && (newCategories == null || newCategories.size() == 0)) {
            return;
        }
        // Only the subcategory list reaches the fragment; products serve only as the emptiness
        // check above.
        updateProductFragment(cid, newCategories);
    }

    /**
     * Cached data is shown first for an immediate display, then a fresh request is sent whose
     * answer comes through the newCategories observer.
     */
    public void selectCategory(String cid) {
        loadProductsForCategory(cid);
        Map<String, Object> params = new TreeMap<>();
        params.put("category_id", "" + cid);
        viewModel.loadNewCategories(params);
    }

    /**
     * On the first call for an unmapped cid, the fragment currently in the field is reused for it.
     * It is only mapped when showList accepts the list, so a rejected list leaves the cid
     * unmapped and the next call tries again.
     */
    public void updateProductFragment(String cid, List<NewCategoryBean> list) {
        if (productFragmentMap.get(cid) == null) {
            productFragment.setCategoryId(cid);
            if (productFragment.showList(list)) {
                productFragmentMap.put(cid, productFragment);
            }
        } else {
            // An already mapped fragment receives the list whatever showList returns.
            productFragmentMap.get(cid).showList(list);
        }
    }

    public void showCategories(List<CategoryBean> categories) {
        // Null or empty input keeps the current adapter and list.
        if (categories == null || categories.size() <= 0) {
            return;
        }
        this.categories = categories;
        // A new adapter is built on every call over the given list.
        categoryAdapter = new CategoryAdapter(this, categories);
        titleListView.setAdapter(categoryAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.back) {
            finish();
        } else if (view.getId() == ViewIds.shoppingcar) {
            startActivity(ShoppingCartFragment.getIntent(this));
        } else if (view.getId() == ViewIds.seach_text) {
            // Opens the search screen; the back button instead finishes this activity.
            Intent intent = new Intent(Category.this, com.shop.app.mall.Search.class);
            startActivity(intent);
        }
    }

    //选中与categoryId相同的分类并返回其id，找不到时返回空串
    public final String markSelectedCategory() {
        // Ids are compared in string form; only the first match is flagged, and the flags of other
        // rows are left unchanged.
        for (int i = 0; i < categories.size(); i++) {
            String cid = "" + categories.get(i).getCategory_id();
            if (cid.equals(categoryId)) {
                categories.get(i).setIschoose(1);
                return cid;
            }
        }
        return "";
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
