/*
 * Shows crowdfunding products in a RecyclerView list, with each row showing an image, a name, a
 * price with a yuan sign and a progress bar. Tapping the image opens the product's detail page in
 * the in-app Web screen. The adapter reads items by position from the list passed in, inflates
 * rows from one layout, and binds views through the ViewHolder's ButterKnife fields. On each tap,
 * the current account's access token is appended to the detail URL when one exists.
 */
package com.shop.app.base.fragment.mall.adapter.crowd;

import app.core.AppState;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;

import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.my.Web;

import java.util.List;

public class ActiveScoreRecyleViewAdapter extends RecyclerView.Adapter<ActiveScoreRecyleViewAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<HotActiveVideoBean.ActivesBean.ListBeanX> items;

    // Replaced by the account's access token once a logged-in account is found
    private String deviceTag = "app";

    /**
     * Keeps the caller's list itself, so later changes to it appear once the adapter is notified.
     */
    public ActiveScoreRecyleViewAdapter(Context context, List<HotActiveVideoBean.ActivesBean.ListBeanX> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.active_products_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HotActiveVideoBean.ActivesBean.ListBeanX item = items.get(position);
        ImageLoadUtils.loadImageWithSharedOptions(context, item.getImage(), holder.mImg);
        holder.mPrice.setText("¥" + item.getSell_price());

        holder.mName.setText(item.getProduct_name());
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    Account account = AppState.getInstance().getAccount();
                    // Read again on every tap, so a user who logs out after an earlier tap goes
                    // back to "app".
                    if (account != null &&  !TextUtils.isEmpty(account.getAccessToken())) {
                        deviceTag = account.getAccessToken();
                    } else {
                        deviceTag = "app";
                    }
                    Intent intent = new Intent(context, Web.class);
                    // Needed because the context may not be an Activity; starting an activity from
                    // another kind of context without this flag fails.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title", context.getString(ResourceIds.shop_string_23));
                    // For product id 12 and type 2 with no account, the URL ends in
                    // /wap/#/crowdfund/detail/12?type=2&device=app.
                    intent.putExtra("url", HttpMethods.BASE_SITE + "/wap/#/crowdfund/detail/" + item.getProduct_id() + "?type=" + item.getType()+"&device="+deviceTag);
                    context.startActivity(intent);
                }
            }
        });
        int progress = item.getProgress();
        // Scales the stored progress by 100, so a stored value of 1 sets the bar to 100.
        progress = progress * 100;
        holder.mActiveProgress.setProgress(progress);
    }


    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * The binding class fills these fields when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.active_progress)
        ProgressBar mActiveProgress;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.baifenbi)
        TextView baifenbi;
        @BindView(R.id.product_layout)
        LinearLayout productLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
