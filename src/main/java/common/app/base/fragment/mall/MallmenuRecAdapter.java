/*
 * Shows a list of NavBean menu entries in a RecyclerView, each as a logo, a name and a clickable
 * body. setNavBeans swaps in the list that onBindViewHolder and getItemCount both read; it
 * triggers no notify call, so the caller refreshes the adapter after replacing the list.
 * onCreateViewHolder inflates one item layout, whose views ViewHolder binds through ButterKnife.
 * Tapping the entry named 陕西 opens its page, and any other entry shows a short notice instead.
 */
package common.app.base.fragment.mall;

import com.calberel.app.R;
import app.update.util.ToastUtil;
import app.common.util.AdClickHandler;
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

import common.app.base.fragment.mall.model.NavBean;

import java.util.ArrayList;
import java.util.List;

public class MallmenuRecAdapter extends RecyclerView.Adapter<MallmenuRecAdapter.ViewHolder> {
    public List<NavBean> navBeans = new ArrayList<>();
    public Context context;

    public MallmenuRecAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the passed list itself rather than a copy; passing null makes getItemCount throw on
     * its next call.
     */
    public void setNavBeans(List<NavBean> navBeans) {
        this.navBeans = navBeans;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // i is the adapter position, from 0 to getItemCount() - 1.
        final NavBean navBean = navBeans.get(i);
        ImageLoadUtils.loadImageWithSharedOptions(context, navBean.getLogo(), viewHolder.menuLogo);
        viewHolder.menuName.setText(navBean.getName());
        // Holders are reused for other positions, so each bind sets a fresh listener; the final
        // navBean makes the click act on this position's entry.
        viewHolder.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //陕西跳转
                if (navBean.getName().equals("陕西")) {
                    AdClickHandler.openPage(context, navBean);
                } else {
                    ToastUtil.showDebounced("暂未开放");
                }
            }
        });
    }

    @Override
    public MallmenuRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the item itself while parent still supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mall_menu_item, parent, false);
        return new MallmenuRecAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return navBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(3069)
        public ImageView menuLogo;
        @BindView(3070)
        public TextView menuName;
        @BindView(3067)
        public LinearLayout menuBody;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here means each holder looks up its views once, when created, not on every
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
