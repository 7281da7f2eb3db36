/*
 * Product search screen. A typed query or a tapped history tag goes to ProductListViewModel, whose
 * productEntity LiveData feeds renderProducts. renderProducts fills the list shared with the
 * JdSearchAdapter grid. pageIndex and lastQuery link the steps: a new search sets pageIndex to 1
 * and records the query, and load-more increments pageIndex and reuses lastQuery. renderProducts
 * reads pageIndex to choose between replacing and appending results. Queries submitted with the
 * search button are appended to a comma-separated history in ApiPreferences, which loadKeywords
 * shows as tags.
 */
package com.cyrevel.tihuozhuanqusearch;

import androidx.lifecycle.Observer;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import app.common.util.ApiPreferences;
import app.viewmodel.productlist.ProductListViewModel;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.calberel.app.R;

import com.shop.app.base.fragment.mall.model.BaseProductEntity;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//二级搜索 搜索结果里面的商品

public class SearchTihuoActivity extends BaseActivity<ProductListViewModel> {
    @BindView(R.id.fl_keyword)
    public FlowLayout flKeyword;


    @BindView(R.id.ed_seach)
    public EditText edSeach;

    @BindView(R.id.search)
    public LinearLayout search;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.lin_redtag)
    public LinearLayout linRedtag;
    @BindView(R.id.bg)
    public View bg;
    @BindView(R.id.pull_icon)
    public ImageView pullIcon;
    @BindView(R.id.refreshing_icon)
    public ImageView refreshingIcon;
    @BindView(R.id.state_iv)
    public ImageView stateIv;
    @BindView(R.id.state_tv)
    public TextView stateTv;
    @BindView(R.id.head_view)
    public RelativeLayout headView;
    @BindView(R.id.grid_view)
    public NoScrollGridView gridView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.nodata)
    public LinearLayout nodata;
    @BindView(R.id.pullup_icon)
    public ImageView pullupIcon;
    @BindView(R.id.loading_icon)
    public ImageView loadingIcon;
    @BindView(R.id.loadstate_iv)
    public ImageView loadstateIv;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.loadstate_tv)
    public TextView loadstateTv;
    @BindView(R.id.loadmore_view)
    public RelativeLayout loadmoreView;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;

    /**
     * 1 means the next result replaces the list; higher values are the last page requested for
     * lastQuery.
     */
    public int pageIndex = 1;
    /**
     * The adapter holds this same instance, so renderProducts changes it in place rather than
     * reassigning it.
     */
    public List<ProductEntity> products = new ArrayList<>();
    public JdSearchAdapter adapter;
    /**
     * The query the list was filled from. Paging uses it instead of the edit text, which the user
     * may have changed since.
     */
    private String lastQuery = "";

    @Override
    public void initView( View view) {
        super.initView(view);
        // Translucent status is skipped only on API 22.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }

        ivBack.setOnClickListener(v -> finish());
        title.setText("暂无搜索结果");
        edSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text hides the history tags and the empty state and shows the results
                // area. Empty text shows the tags again and leaves nodata as it was.
                if (!TextUtils.isEmpty(s.toString())) {
                    linRedtag.setVisibility(View.GONE);
                    nodata.setVisibility(View.GONE);
                    refreshView.setVisibility(View.VISIBLE);
                } else {
                    refreshView.setVisibility(View.GONE);
                    linRedtag.setVisibility(View.VISIBLE);
                }

            }
        });
        tvSearch.setOnClickListener(v -> {
            String text = edSeach.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                // search history is kept as a comma-separated list
                String tihuoSearch = ApiPreferences.getTihuosearch();
                // For example, history "tea" plus query "rice" becomes "tea,rice". A repeated
                // query is appended again.
                tihuoSearch= TextUtils.isEmpty(tihuoSearch) ?text: tihuoSearch+","+text;
                ApiPreferences.setTihuosearch(tihuoSearch);
                // pageIndex is reset here, so renderProducts treats the results as a new search.
                pageIndex = 1;
                lastQuery = text;
                getViewModel().searchProducts(text);
            }
        });


    }

    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().observe(getViewModel().productEntity, new Observer<BaseProductEntity>() {
            @Override
            public void onChanged( BaseProductEntity data) {
                // getData() is one page of products and may be null or empty; renderProducts
                // handles both.
                renderProducts(data.getData());
            }
        });
        // Only pull-up loading is used here, which is why onRefresh is left empty.
        refreshView.disablePullDown();
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh( PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore( PullToRefreshLayout pullToRefreshLayout) {
                pageIndex++;
                // Paging reuses the query that filled the list.
                getViewModel().getMoreProductsList(pageIndex,lastQuery);
            }
        });
        adapter = new JdSearchAdapter( this, products);
        gridView.setAdapter(adapter);
        loadKeywords();

    }

    public void renderProducts( List<ProductEntity> data) {
        // Page 1 replaces the list and ends the pull-down state. Later pages append and end the
        // load-more state.
        if (pageIndex == 1) {
            products.clear();
            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);

        } else {
            refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        }
        if (data == null || data.size() < 1) {
            // nothing came back, so the requested page is not counted
            if (pageIndex > 1) {
                // For example, if page 3 comes back empty, pageIndex returns to 2 and the next
                // load-more asks for page 3 again.
                pageIndex = pageIndex - 1;
            }
        }
        // Null data adds nothing, but on page 1 the list has already been cleared, so the grid
        // empties.
        if (data != null) {
            products.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // The check uses the whole list, so an empty later page keeps showing earlier results.
        if (products.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public int getLayoutId( Bundle savedInstanceState) {
        return R.layout.activity_jd_search;
    }


    /**
     * Splits the stored history on commas and shows each entry as a tag. With no history the
     * FlowLayout is left empty and unstyled. Within this class it is called only from afterInit,
     * so queries added during this visit show as tags the next time the screen opens.
     */
    public final void loadKeywords() {
        List<String> strings = new ArrayList<>();
        String tihuoSearch = ApiPreferences.getTihuosearch();
        if (!TextUtils.isEmpty(tihuoSearch)){
            String[] split = tihuoSearch.split(",");
            for (int i = 0; i < split.length; i++) {
                strings.add(split[i]);
            }
        }
        if (strings.size() == 0) {
            return;
        }
        flKeyword.setTextSize(12);
        flKeyword.setTextColor(getResources().getColor(R.color.default_text_nostress_color));
        flKeyword.setBackgroundResource(R.drawable.bg_frame);
        flKeyword.setHorizontalSpacing(15);
        flKeyword.setVerticalSpacing(10);
        flKeyword.setTextPaddingH(15);
        flKeyword.setTextPaddingV(2);
        flKeyword.setTags(strings, new FlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                // Setting the text also fires the TextWatcher, which shows the results area. A tag
                // search is not added to the history again.
                edSeach.setText(tag);
                pageIndex = 1;
                lastQuery = tag;
                getViewModel().searchProducts(tag);
            }

        });

    }

}
