/*
 * Shows a list of articles inside a feed row, optionally topped by a closable advert header. bind
 * copies the bean's articles into the articles list owned by the holder. The ArticleListAdapter
 * created on the first bind keeps referencing that list, so later binds refresh the same adapter
 * instead of replacing it. The header is inflated once per holder, on the first bind that carries
 * an advert, and loadAdvert loads its image and sends taps to AdClickHandler.
 */
package app.home.adapter.holder;

import app.common.util.AdClickHandler;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.mall.viewitem.ViewItemHolder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.base.fragment.mall.adapter.article.ArticleListAdapter;
import com.shop.app.base.fragment.mall.adapter.bean.FdArticleBean;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.ui.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ArticleViewHolder extends ViewItemHolder<FdArticleBean> {
    public NoScrollListView articleList;
    /**
     * Shared with articleAdapter; bind clears and refills it in place so the adapter sees new data
     * without being recreated.
     */
    public List<FdArticleBean.ArticleBean> articles = new ArrayList<>();
    public ArticleListAdapter articleAdapter;
    /**
     * Set only while it is empty, so the first advert URL seen is kept across later binds.
     */
    public String adUrl;
    public View headView;

    public ArticleViewHolder(View itemView) {
        super(itemView);

        articleList = (NoScrollListView)itemView.findViewById(ViewIds.article_lists);
    }

    public static ArticleViewHolder create(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.articles_view_item, parent, false);
        return new ArticleViewHolder(itemView);
    }

    // 页面上同一个风格/格式的广告
    public final void loadAdvert(final Context context, ImageView imageView, final AdvertEntity advert) {
        // A null advert returns early and leaves the image view and any earlier click listener
        // untouched.
        if (advert == null) {
            return;
        }
        ImageLoadUtils.loadImageWithSharedOptions(context, advert.getImage(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickHandler.handleAdClick(context, advert);
            }
        });
    }

    @Override
    public void bind(Context context, FdArticleBean bean) {
        Log.d("LikeProductsViewHold", "bind()" + bean);
        if(bean == null) {
            return;
        }
        // An empty article list also returns before the list, adapter or header is touched, so
        // rows from a previous bind stay on screen.
        if( bean.getArticleBeanList().size() == 0 ) {
            return;
        }

        Log.d("LikeProductsViewHold", "to bind()" + bean.getArticleBeanList().size());

        articles.clear();
        articles.addAll(bean.getArticleBeanList());

        // Created once per holder around articles; later binds rely on the notifyDataSetChanged
        // call below.
        if(articleAdapter == null) {
            articleAdapter = new ArticleListAdapter(context, articles);
            articleList.setAdapter(articleAdapter);
        }

        articleAdapter.notifyDataSetChanged();

        AdvertEntity advBean = bean.getAdvBean();

        // 可点击头
        if (headView == null && advBean != null) {
            // The header is inflated without a parent and is never rebuilt once headView is set,
            // so later binds keep the first advert's image, title and link.
            headView = LayoutInflater.from(context).inflate(R.layout.fd_article_head, null);
            ImageView articleAdv = (ImageView) headView.findViewById(ViewIds.article_adv);
            TextView titleAdv = (TextView) headView.findViewById(ViewIds.adv_title);
            ImageView closeAdv = (ImageView) headView.findViewById(ViewIds.close_adv);
            String name = advBean.getName();
            if (TextUtils.isEmpty(adUrl)) {
                adUrl = advBean.getUrl();
            }
            loadAdvert(context, articleAdv, advBean);
            titleAdv.setText(name);

            closeAdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing removes the header from the list but leaves headView non-null, so
                    // later binds do not add it back.
                    articleList.removeHeaderView(headView);
                }
            });
            articleList.addHeaderView(headView);
        }
    }

}
