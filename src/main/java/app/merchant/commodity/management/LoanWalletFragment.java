/*
 * Shows a paged list of wallet records and a total amount, with pull-to-refresh and load-more.
 * newInstance stores an int type in the arguments, and onCreateView maps it to the numtype value
 * sent with each request: "" for 0, "ru" for 1 and "out" for 2. Each list response under task id 1
 * sets the total text and appends records, clearing them first for page 1. The total view is
 * supplied by the host through setTotalView and must be set before a successful response arrives.
 */
package app.merchant.commodity.management;

import com.google.gson.reflect.TypeToken;
import com.calberel.app.R;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.LoanWalletAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.shop.app.merchants.merchants.beans.LoanWalletBean;
import com.shop.app.merchants.merchants.beans.LoanWalletListDataBean;

import common.app.ActivityRouter;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.picker.adapter.BaseFragmentPagerAdapter;

public class LoanWalletFragment extends Fragment implements BaseFragmentPagerAdapter.Laziable, BusinessResponse {

    public TextView totalView;
    public ListView listView;
    public LoanWalletAdapter adapter;
    /**
     * Last page requested; requestPage increments it first, so the first request sends page 1.
     */
    public int page = 0;
    public List<LoanWalletListDataBean> items=new ArrayList<>();
    public OkHttps http;
    public PullToRefreshLayout refreshLayout;
    public String walletType;
    public View dataView;
    public NoDataView noDataView;
    /**
     * Set in onCreate and read by setUserVisibleHint, which does nothing until the flag is true.
     */
    public boolean create = false;

    /**
     * The type is read back in onCreateView; values other than 0, 1 and 2 leave walletType null.
     */
    public static LoanWalletFragment newInstance(int type) {
        LoanWalletFragment fragment = new LoanWalletFragment();
        Bundle data = new Bundle();
        data.putInt("loanwallet", type);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void OnMessageResponse(int taskId, String data) {
        if (taskId == 1) {
            // A failed request rolls page back by one, so the next load-more retries the same
            // page.
            if(data==null){
                page--;
                refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
                refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
                return;
            }
            LoanWalletBean bean = http.getGson().fromJson(data, new TypeToken<LoanWalletBean>() {
            }.getType());
            // The items are cleared for page 1 before the null check, so a null parse result on
            // page 1 leaves the list empty and shows the empty view.
            if(page==1){
                items.clear();
                refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
            }else {
                refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
            }
            if(bean!=null){
                totalView.setText(bean.getTotalMoney()+"");
                items.addAll(bean.getList().getData());
            }
            // Visibility is chosen from the whole accumulated list after every page, not only
            // after page 1.
            if(items.size()>0){
                showData(true);
            }else {
                showData(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        create = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            switch (getArguments().getInt("loanwallet")) {
                case 0:
                    walletType="";
                    break;
                case 1:
                    walletType="ru";
                    break;
                case 2:
                    walletType="out";
                    break;
            }
        }
        View view = inflater.inflate(R.layout.loanwalletfragment, container, false);
        bindViews(view);
        initData();
        return view;
    }

    public final void bindViews(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        listView = view.findViewById(R.id.list_view);
        dataView=view.findViewById(R.id.yes);
        noDataView=(NoDataView) view.findViewById(R.id.no);
    }

    public final void initData() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 0 makes requestPage ask for page 1, and the response clears the old
                // records.
                page=0;
                requestPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                requestPage();
            }
        });
        noDataView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onLeftButtonClick() {
                Intent intent=ActivityRouter.getIntent(getActivity(),"com.shop.app.mall.Category");
                startActivity(intent);
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        adapter = new LoanWalletAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        http = new OkHttps(getActivity());
        http.addResponseListener(this);
        requestPage();
    }

    public void requestPage() {
        page++;
        // wallet_type is fixed to "s_money", and numtype carries the value chosen from the
        // argument.
        http.httppost(ApiUrls.moneyListUrl,http.getCanshuPaixu(new String[]{"page","wallet_type","numtype"},new String[]{page+"","s_money",walletType}),false,1);
    }

    public void setTotalView(TextView totalView) {
        this.totalView = totalView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // only request once onCreate has run
        if (!create) return;
        // Each time the fragment becomes visible, requestPage advances page by one. The response
        // is then handled like a load-more and appended, unless the counter was at 0.
        if (isVisibleToUser) {
            requestPage();
        }
    }
    /**
     * Switches between the list container and the NoDataView; exactly one of them is visible after
     * each call.
     */
    public final void showData(boolean isYes){
        if(isYes == true){
            dataView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }else{
            dataView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
