/*
 * Shows a list of PostArticleListBean entries as rows with a title, a plain-text remark, release
 * and update times, and an audit status label. getView inflates a row only when no recycled view
 * is given, and it keeps the row's ViewHolder in the view's tag so later calls reuse the bound
 * TextViews. Edit and delete taps on a row go to the registered OnItemActionListener together with
 * the row position, and all data changes are left to the caller.
 */
package common.app.article.postarticle;

import com.calberel.app.R;
import app.core.StringIds;
import app.common.util.TimeFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.pojo.PostArticleListBean;

import java.util.ArrayList;
import java.util.List;

public class PostArticleAdapter extends BaseAdapter {
    public List<PostArticleListBean> items = new ArrayList<>();
    public Context context;
    public OnItemActionListener onItemActionListener;
    public PostArticleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, so a caller that later changes that list only needs
     * notifyDataSetChanged to refresh the rows.
     */
    public void setItems(List<PostArticleListBean> items) {
        this.items = items;
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener){
        this.onItemActionListener = onItemActionListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when rows above are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            // Inflating with the parent but with attachToRoot false applies the parent's layout
            // params without adding the row to it; the ListView adds it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_post_artical,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        PostArticleListBean data = items.get(position);
        holder.articleTitle.setText(data.getTitle());
        holder.articleContent.setText(TimeFormatter.plainText(data.getRemark()));
        // The numeric timestamps are turned into strings by concatenation before formatting; the
        // label is the localized release text followed by ": ".
        holder.creatTime.setText(context.getString(StringIds.release)+": "+ TimeFormatter.formatTime(""+data.getW_time()));
        holder.editTime.setText(context.getString(StringIds.pdate)+": "+TimeFormatter.formatTime(""+data.getU_time()));
        if (data.getAudit()==1){
            holder.status.setText(context.getString(StringIds.audited));
        } else if (data.getAudit()==0){
            holder.status.setText(context.getString(StringIds.under_review));
        } else if (data.getAudit()==2){
            holder.status.setText(context.getString(StringIds.rejected));
        }

        // action 0 = edit, 1 = delete
        holder.changeArticle.setOnClickListener(v -> onItemActionListener.onAction(position,0));
        // The lambdas capture position, so each rebind replaces the listeners with ones for the
        // row's current position.
        holder.delArticle.setOnClickListener(v -> onItemActionListener.onAction(position,1));
        return convertView;
    }

    /**
     * Implemented by the caller; action carries the codes noted in getView.
     */
    public interface OnItemActionListener{
        void onAction(int position,int action);
    }


    public  class ViewHolder {
        @BindView(2652)
        public TextView articleTitle;
        @BindView(2649)
        public TextView articleContent;
        @BindView(2800)
        public TextView creatTime;
        @BindView(2831)
        public TextView editTime;
        @BindView(2738)
        public TextView changeArticle;
        @BindView(2807)
        public TextView delArticle;
        @BindView(3344)
        public TextView status;

        public ViewHolder(View view){
            // Butter Knife binds the @BindView fields through the
            // PostArticleAdapter$ViewHolder_ViewBinding class.
            ButterKnife.bind(this,view);
        }
    }
}
