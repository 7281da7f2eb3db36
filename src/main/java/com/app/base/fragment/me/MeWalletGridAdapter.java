/*
 * Shows WalletInfo.Wallet entries as grid cells in a RecyclerView, each built from
 * me_wallet_grid_item with a logo and a name. The holder finds its views through ButterKnife on
 * creation. onBindViewHolder takes the wallet at that position, loads its logo through
 * ImageLoadUtils and shows its name. Tapping the cell body passes that wallet to the listener set
 * at tap time.
 */
package com.app.base.fragment.me;

import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pojo.WalletInfo;
import com.calberel.app.R;

import java.util.ArrayList;
import java.util.List;

public class MeWalletGridAdapter extends RecyclerView.Adapter<MeWalletGridAdapter.ViewHolder> {
    public List<WalletInfo.Wallet> walletItems = new ArrayList<>();

    // 上下文
    public Context context;

    public MeWalletGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, not a copy; a null list makes getItemCount throw.
     */
    public void setWalletItems(List<WalletInfo.Wallet> walletItems) {
        this.walletItems = walletItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false lets the inflated cell take the parent's layout params while RecyclerView attaches
        // it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_wallet_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WalletInfo.Wallet wallet = walletItems.get(position);

        // The logo value goes to ImageLoadUtils together with the context and target view, instead
        // of being set as a resource id.
        ImageLoadUtils.loadImage(context, wallet.getLogo(), holder.menuLogo);
        // The name is shown as given, with no resource lookup.
        holder.menuName.setText(wallet.getName());

        // Rebinding replaces the listener, so a recycled cell reports its current wallet; null
        // itemClickListener means taps do nothing.
        holder.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(wallet);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return walletItems.size();
    }

    // 定义接口
    public interface OnItemClickListener2 {
        /**
         * The parameter is named menuBean, but it receives the tapped Wallet.
         */
        void onItemClick(WalletInfo.Wallet menuBean);
    }

    // 声明自定义接口
    public MeWalletGridAdapter.OnItemClickListener2 itemClickListener;

    // 定义方法并给控件注册监听器
    public void setOnItemClickListener(MeWalletGridAdapter.OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_logo)
        public ImageView menuLogo;
        @BindView(R.id.menu_name)
        public TextView menuName;
        @BindView(R.id.menu_body)
        public LinearLayout menuBody;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class before any data is
            // bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
