/*
 * Shows a list of MeMenuBean items as rows in a RecyclerView, each row built from
 * me_menu_list_item with an icon and a title. The holder finds its views through ButterKnife on
 * creation. onBindViewHolder fills them from the item at that position and wires the row body to
 * report taps. Taps go to the listener stored in itemClickListener, if there is one.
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

public class MeMenuListAdapter extends RecyclerView.Adapter<MeMenuListAdapter.ViewHolder> {
    public List<MeMenuBean> menuItems = new ArrayList<>();

    // 上下文
    public Context context;

    public MeMenuListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself rather than a copy; getItemCount and onBindViewHolder read
     * whatever it holds at that moment, and a null list makes getItemCount throw.
     */
    public void setMenuItems(List<MeMenuBean> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but false leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_menu_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MeMenuBean menuBean = menuItems.get(position);

        // getLogo is used as a drawable resource id and getTitle as a string resource id looked up
        // through the context.
        holder.menuLogo.setImageResource(menuBean.getLogo());
        holder.menuName.setText(context.getString(menuBean.getTitle()));

        // The item is captured per bind, so a recycled row reports its new item; the listener
        // field is checked when the tap happens, and taps are dropped while it is null.
        holder.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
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
    public MeMenuListAdapter.OnItemClickListener2 itemClickListener;
    // 定义方法并给控件注册监听器
    public void setOnItemClickListener(MeMenuListAdapter.OnItemClickListener2 listener) {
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
            // Fills the @BindView fields through the matching binding class, which needs each id
            // to exist in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
