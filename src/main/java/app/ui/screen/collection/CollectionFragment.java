/*
 * Shows a placeholder list of strings through a voucher adapter inside a pull-to-refresh layout.
 * onCreateView inflates the layout, binds the two views, then wires the refresh listener and the
 * adapter, so bindViews must run before setupList. A refresh only ends the spinner after two
 * seconds. A load-more appends two entries and updates the list before it ends.
 */
package app.ui.screen.collection;

import app.ui.adapter2.VoucherAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.calberel.app.R;

import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends Fragment {

    public ListView listView;
    private VoucherAdapter adapter;
    public List<String> items = new ArrayList<>();
    public PullToRefreshLayout refreshLayout;

    /**
     * Appends the strings "0" and "1" on every call, so the list grows by two with repeats: after
     * the initial load and two load-mores it holds six entries.
     */
    private void loadItems() {
        for (int i = 0; i < 2; i++) {
            items.add(i + "");
        }
    }

    private void setupList() {

        // Both refresh and load-more finish after a fixed two-second delay
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A Handler made without a Looper binds to the calling thread's looper, so the
                // delayed message runs on the thread that triggered the refresh.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadItems();
                        adapter.notifyDataSetChanged();
                        pullToRefreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 2000);
            }
        });

        // Items are loaded before the adapter is built, so the first layout already shows two
        // rows.
        loadItems();
        adapter = new VoucherAdapter(getActivity(), items);
        listView.setAdapter(adapter);
    }

    private void bindViews(View v) {
        refreshLayout = v.findViewById(R.id.refresh_view);
        listView = v.findViewById(R.id.list_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.collectionfragment2, container, false);
        bindViews(v);
        setupList();

        return v;
    }

}
