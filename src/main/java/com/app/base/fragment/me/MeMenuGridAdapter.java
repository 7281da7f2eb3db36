/*
 * Shows a list of MeMenuBean items as grid cells in a RecyclerView, each cell an icon and a title
 * inflated from me_menu_grid_item. The holder finds its views through ButterKnife when it is
 * created. onBindViewHolder then fills those views from the item at that position. A tap on the
 * cell body goes to whichever listener is set when the tap happens.
 */
package com.app.base.fragment.me;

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

import com.app.my.beans.MeMenuBean;
import com.calberel.app.R;

import java.util.ArrayList;
import java.util.List;

public class MeMenuGridAdapter extends RecyclerView.Adapter<MeMenuGridAdapter.ViewHolder> {
    public List<MeMenuBean> menuItems = new ArrayList<>();

    // 上下文
    public Context context;

    public MeMenuGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later edits to that list change what
     * is counted and bound; a null list makes getItemCount throw.
     */
    public void setMenuItems(List<MeMenuBean> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false applies the parent's layout params without attaching the view, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_menu_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MeMenuBean menuBean = menuItems.get(position);

        holder.menuLogo.setImageResource(menuBean.getLogo());
        // getTitle yields a string resource id, which is resolved through the context given to the
        // constructor.
        holder.menuName.setText(context.getString(menuBean.getTitle()));

        // A fresh listener is set on every bind, so a recycled holder reports its current item;
        // itemClickListener is read at tap time, so a listener set after binding still works and
        // null ignores taps.
        holder.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(menuBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    // 定义接口
    public interface OnItemClickListener2 {
        void onItemClick(MeMenuBean menuBean);
    }
    // 声明自定义接口
    public OnItemClickListener2 itemClickListener;
    // 定义方法并给控件注册监听器
    public void setOnItemClickListener(OnItemClickListener2 listener) {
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
            // Fills the @BindView fields through the matching binding class, so they are ready
            // before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
