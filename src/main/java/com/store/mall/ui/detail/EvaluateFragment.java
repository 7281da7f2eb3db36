/*
 * Lists the reviews of one product in a paged pull-to-refresh list, with five tabs that filter by
 * the type values "all", "img", "good", "normal" and "bad". Each tab label shows a count taken
 * from the hosting CommodityDetails activity. A tab change or a pull-down refresh resets pageNo to
 * 1, and load-more increments it. fetchComments sends the product id, type and page to the view
 * model. Results come back through the observed evaluations data into showComments. There they
 * replace the rows on page 1 and are appended on later pages.
 */
package com.store.mall.ui.detail;

import androidx.lifecycle.Observer;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.common.util.DebugLog;

import app.mall.viewmodel.MallViewModel;
import app.mall.callbacks.OnSelectListener;

import app.base.mvvm.BaseFragment;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.bean.CommandTitleBean;
import com.shop.app.mall.bean.ProductCommandBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.fragment.EvaluateAdapter;

import common.app.base.model.http.bean.PageData;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 评价
 */
public class EvaluateFragment extends BaseFragment<MallViewModel> {

    private String productId;
    private ListView listView;
    private List<ProductCommandBean> productCommands = new ArrayList<>();
    private EvaluateAdapter adapter;
    private OnSelectListener listener;
    private String commandType = "all";
    private View noDataView;
    /**
     * The product id travels in the fragment arguments, which initView reads back, so the id is
     * available again when the fragment is recreated.
     */
    public static EvaluateFragment newInstance(String productId) {
        Bundle args = new Bundle();
        EvaluateFragment fragment = new EvaluateFragment();
        args.putString("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.commoditydetails_three;
    }

    private TabLayout tabLayout;


    private List<CommandTitleBean> commandTitles = new ArrayList<>();

    private TitleBarView titleBar;
    private PullToRefreshLayout refreshLayout;

    /**
     * Pages start at 1; showComments treats page 1 as a fresh list and any higher page as an
     * append.
     */
    private int pageNo = 1;

    @Override
    public void initView(View mainView) {
        super.initView(mainView);
        // Requires the fragment to be created through newInstance, or the argument lookup has no
        // product id.
        productId = getArguments().getString("productId");

        StatusBarUtil.addColorStatusBarView(getActivity(),(ViewGroup) mainView,Color.WHITE);
        initData();

        titleBar = (TitleBarView) mainView.findViewById(ViewIds.title_bar);
        refreshLayout = (PullToRefreshLayout) mainView.findViewById(ViewIds.refresh_view);
        tabLayout = (TabLayout) mainView.findViewById(ViewIds.main_tab);
        listView = (ListView) mainView.findViewById(ViewIds.content_view);
        noDataView = mainView.findViewById(ViewIds.nodata);

        // Casting the activity means this fragment works only inside CommodityDetails.
        ProductDetailBean.productEvaSumBean evaluationSum = ((CommodityDetails) getActivity()).getEvaluationSum();

        // The list order fixes which tab maps to which type. For example, tab position 2 yields
        // "good". Each label is padded with four spaces on both sides around a text such as
        // "(12)".
        commandTitles.add(new CommandTitleBean("    " + getString(ResourceIds.wallet_history_all) + "(" + evaluationSum.getSum() + ")    ", "all"));
        commandTitles.add(new CommandTitleBean("    " + getString(ResourceIds.shaitu) + "(" + evaluationSum.getImg() + ")    ", "img"));
        commandTitles.add(new CommandTitleBean("    " + getString(ResourceIds.haoping) + "(" + evaluationSum.getGood() + ")    ", "good"));
        commandTitles.add(new CommandTitleBean("    " + getString(ResourceIds.zhongping) + "(" + evaluationSum.getNormal() + ")    ", "normal"));
        commandTitles.add(new CommandTitleBean("    " + getString(ResourceIds.chaping) + "(" + evaluationSum.getBad() + ")    ", "bad"));

        // These tabs are added before the selection listener is attached, so the automatic
        // selection of the first tab triggers no load; the explicit resetAndLoad at the end of
        // initView performs the first request.
        for (int i = 0; i < commandTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(commandTitles.get(i).getName());

            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                DebugLog.logDebug("log", position + "");
                commandType = commandTitles.get(position).getValue();
                resetAndLoad(commandType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                // setListener must have been called before the back button is pressed, because the
                // listener is used here without a null check.
                listener.onIndexSelected(2);
            }

            @Override
            public void onRightClick() {

            }
        });
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                resetAndLoad(commandType);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request, so a page-2 request follows page 1 with
                // the same commandType.
                pageNo++;
                fetchComments(commandType);
            }
        });

        getViewModel().observe(getViewModel().evaluations, new Observer<PageData<ProductCommandBean>>() {
            @Override
            public void onChanged(PageData<ProductCommandBean> body) {
                // A null value is ignored. Otherwise the page's rows are handed to showComments.
                if (body != null) {
                    showComments(body.getData());
                }
            }
        });

        adapter = new EvaluateAdapter(getActivity());
        // productCommands is the list that showComments later mutates before calling
        // notifyDataSetChanged.
        adapter.setCommands(productCommands);
        listView.setAdapter(adapter);

        resetAndLoad(commandType);

    }

    private void resetAndLoad(String type) {
        pageNo = 1;
        fetchComments(type);
    }

    /**
     * The response is not returned here; it arrives through the evaluations observer registered in
     * initView.
     */
    private void fetchComments(String type) {
        Map map = new TreeMap();
        map.put("pid", productId + "");
        map.put("type", type + "");
        map.put("page", pageNo + "");
        viewModel.loadEvaluations(map);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void showComments(List<ProductCommandBean> commands) {
        // This check depends on pageNo, not on the response. For example, if page 1 returned 10
        // rows and page 2 returns none, the 10 rows stay and the list remains visible.
        if (pageNo == 1) {
            productCommands.clear();
        }
        if (commands != null && commands.size() > 0) {
            productCommands.addAll(commands);
        }

        if (productCommands != null && productCommands.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Both indicators are closed because the response may answer either a refresh or a
        // load-more.
        refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
        refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
    }
}
