/*
 * Shows a horizontal list of videos with a "more" button. `bind` copies the item's videos into a
 * list owned by this holder. On the first bind that list goes to a new adapter and horizontal
 * layout manager, and later binds only notify the adapter, because it already holds that same
 * list. The "more" button shows a toast and navigates nowhere.
 */
package app.home.adapter.holder;

import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;
import app.update.util.ToastUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;
import com.shop.app.base.fragment.mall.adapter.videos.VideosRecyleViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideosViewHolder extends ViewItemHolder<HotActiveVideoBean.VideosBean> {

    public RecyclerView videosRecycler;
    public TextView moreVideos;
    public VideosRecyleViewAdapter adapter;
    /**
     * Passed by reference to the adapter, so it is always cleared and refilled in place rather
     * than reassigned.
     */
    public List<HotActiveVideoBean.VideosBean.ListBeanXX> videoItems = new ArrayList<>();

    public VideosViewHolder(View itemView) {
        super(itemView);
        videosRecycler = itemView.findViewById(ViewIds.videos_rv);
        moreVideos = itemView.findViewById(ViewIds.more_videos);
    }

    public static VideosViewHolder create(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.videos_view_item, parent, false);
        return new VideosViewHolder(view);
    }

    @Override
    public void bind(Context context, HotActiveVideoBean.VideosBean item) {
        if (item == null) return;

        List<HotActiveVideoBean.VideosBean.ListBeanXX> data = item.getList();
        // Clearing before adding keeps a rebind from appending the new videos to the ones from the
        // previous item.
        videoItems.clear();
        videoItems.addAll(data);
        // Layout manager and adapter are attached only once. Attaching them again on every bind
        // would reset the list's scroll state each time.
        if (adapter == null) {
            adapter = new VideosRecyleViewAdapter(context, videoItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            videosRecycler.setLayoutManager(layoutManager);
            videosRecycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The listener is replaced on every bind, so the toast text comes from the latest bound
        // context.
        moreVideos.setOnClickListener(v -> {
            ToastUtil.showDebounced(context.getString(ResourceIds.shop_string_35));
        });
    }

}
