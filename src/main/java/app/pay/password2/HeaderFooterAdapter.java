/*
 * Wraps another RecyclerView adapter and lists header views first, then the wrapped items, then
 * footer views. Positions are split by offsets. Indexes below headers.size() are headers. The next
 * wrappedAdapter.getItemCount() positions map to wrapped positions by subtracting the header
 * count. The rest are footers. An observer on the wrapped adapter forwards its change notices,
 * shifted past the headers, so the outer list stays in step.
 */
package app.pay.password2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerView.Adapter wrappedAdapter;

    public List<View> headers;
    public List<View> footers;

    public HeaderFooterAdapter(RecyclerView.Adapter wrappedAdapter) {
        headers = new ArrayList<>();
        footers = new ArrayList<>();
        this.wrappedAdapter = wrappedAdapter;

        // 同步更新
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // A full change in the wrapped data refreshes every row, including headers and
                // footers.
                notifyDataSetChanged();
            }

            // Range changes are passed on at the wrapped positions shifted past the headers.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Both ends of a move are shifted by the header count. For example, with 2 headers
                // a move from 0 to 3 is reported as 2 to 5.
                notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
            }
        });
    }

    /**
     * 添加headerView
     * @param view
     */
    public void addHeader(View view) {
        // A view already in the list is ignored, so each view appears as a header at most once.
        if (!headers.contains(view)) {
            headers.add(view);
            // A full refresh is needed because every later position moves down by one.
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return headers.size() + footers.size() + wrappedAdapter.getItemCount();
    }



    @Override
    public int getItemViewType(int position) {
        // The view type equals the adapter position, so onCreateViewHolder receives the position
        // and can work out which section it falls in.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < headers.size()) {
            return new RecyclerView.ViewHolder(headers.get(viewType)) {
            };
        }
        // Example with 2 headers and 5 wrapped items: type 4 gives n=2, which is wrapped item 2.
        // Type 8 gives n=6, which is footer 6-5=1.
        int n = viewType - headers.size();
        int itemCount = 0;
        if (wrappedAdapter != null) {
            itemCount = wrappedAdapter.getItemCount();
            if (n < itemCount) {
                // The holder is created with the wrapped adapter's own view type for that item.
                return wrappedAdapter.onCreateViewHolder(parent, wrappedAdapter.getItemViewType(n));
            }
        }
        // With no wrapped adapter, itemCount stays 0 and n indexes the footers directly.
        return new RecyclerView.ViewHolder(footers.get(n - itemCount)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) {
            // Header and footer views are shown as given; only wrapped positions are passed on for
            // binding.
            return;
        }
        int n = position - headers.size();
        if (wrappedAdapter != null) {
            int itemCount = wrappedAdapter.getItemCount();
            if (n < itemCount) {
                wrappedAdapter.onBindViewHolder(holder, n);
            }
        }
    }

}
