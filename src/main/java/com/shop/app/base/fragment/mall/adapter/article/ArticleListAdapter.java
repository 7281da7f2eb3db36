/*
 * Fills a ListView-style list of articles, each row showing an image, a title, a publish time and
 * a read count. getView reuses a row's holder through the view tag when the list recycles a row.
 * Tapping a row opens the article in the Web activity. The URL's device parameter is the logged-in
 * user's access token, or "app" when no user is logged in. That value is read from AppState at
 * click time, not when the row is bound.
 */
package com.shop.app.base.fragment.mall.adapter.article;

import app.core.AppState;

import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.base.fragment.mall.adapter.bean.FdArticleBean;

import common.app.base.model.http.config.HttpMethods;
import common.app.base.view.RoundImageView;
import common.app.lg4e.entity.Account;
import common.app.my.Web;

import java.util.List;

public class ArticleListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference; getCount and getView read the caller's list directly.
     */
    public List<FdArticleBean.ArticleBean> articles;
    /**
     * Starts as "app" and is replaced by the access token after a click by a logged-in user; it
     * returns to "app" on a click made without a logged-in user.
     */
    public String deviceId = "app";

    public ArticleListAdapter(Context context, List<FdArticleBean.ArticleBean> list) {
        this.context = context;
        this.articles = list;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows get a holder stored in their tag; recycled rows take it back from the tag
        // instead of binding again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.article_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FdArticleBean.ArticleBean bean = articles.get(position);
        // A null image URL becomes an empty string before loading.
        String image = bean.getImage() == null ? "" : bean.getImage();
        if (bean != null) {
            if (image != null)
                ImageLoadUtils.loadImageWithSharedOptions(context, image, viewHolder.mImage);
            // u_time is multiplied by 1000 before formatting, so a value in seconds reaches
            // formatDate as milliseconds.
            viewHolder.mPublishTime.setText(DateFormatter.formatDate(bean.getU_time() * 1000));
            // The read count is followed directly by a localized suffix string.
            viewHolder.mReadCount.setText(bean.getLook_num() + context.getString(ResourceIds.shop_string_0));
            viewHolder.mTitle.setText(bean.getTitle());
        }
        // Each getView call sets a new listener on the row, replacing the one from the row's
        // earlier position.
        viewHolder.rtlayout_article.setOnClickListener(v -> {
            Account account = AppState.getInstance().getAccount();
            if (account != null && !TextUtils.isEmpty(account.getAccessToken())) {
                deviceId = account.getAccessToken();
            } else {
                deviceId = "app";
            }

            Intent intent = new Intent(context, Web.class);
            // NEW_TASK lets startActivity work even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", context.getString(ResourceIds.shop_string_1));
            // For article 42 and no logged-in user, this gives BASE_SITE +
            // "/wap/#/crowdfund/article/detail/42?device=app".
            intent.putExtra("url", HttpMethods.BASE_SITE + "/wap/#/crowdfund/article/detail/" + bean.getArticle_id() + "?device=" + deviceId);
            context.startActivity(intent);

        });
        return convertView;
    }

    public static
    class ViewHolder {
        @BindView(R.id.image)
        public RoundImageView mImage;
        @BindView(R.id.title)
        public TextView mTitle;
        @BindView(R.id.publish_time)
        public TextView mPublishTime;
        @BindView(R.id.read_count)
        public TextView mReadCount;
        @BindView(R.id.rtlayout_article)
        public RelativeLayout rtlayout_article;

        /**
         * The bind fills the annotated fields from the row view; getView relies on them being set
         * before it reads them.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
