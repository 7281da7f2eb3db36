/*
 * Maps an integer view type to a newly created row holder, passing the context, parent and padding
 * unchanged to that holder's static factory. Any type outside 1 to 22 falls back to a plain text
 * holder, so an unknown type still gets a row.
 */
package app.mall.itemdecor;

import app.home.adapter.holder.BannerViewHolder;
import app.home.adapter.holder.ArticleViewHolder;
import app.home.adapter.holder.MallCategoryViewHolder;
import app.home.adapter.holder.TopAdvsViewHolder;
import app.home.adapter.holder.CrowdProductsViewHolder;
import app.home.adapter.holder.VideosViewHolder;
import app.home.adapter.holder.OneLineNoticeViewHolder;
import app.home.adapter.holder.RoundBannerViewHolder;
import app.home.adapter.holder.NoticeViewHolder;
import app.home.adapter.holder.HotProductsHolder;
import app.home.adapter.holder.CategoryAdvHolder;
import app.home.adapter.holder.CategoryListHolder;
import app.home.adapter.holder.ProductCountHolder;
import app.home.adapter.holder.MallNumHolder;
import app.home.adapter.holder.NewGoodsHolder;
import app.home.adapter.holder.YouLikeHolder;
import app.home.adapter.holder.MallTopAdvertHolder;
import app.home.adapter.holder.MallProductPagerHolder;
import app.home.adapter.holder.MallLikeProductsHolder;
import app.home.adapter.holder.MallCategoryHolder;
import app.home.adapter.holder.MallNewProductsHolder;
import app.home.adapter.holder.MallMenuHolder;
import app.home.adapter.TextItemViewHolder;
import app.mall.viewitem.ViewItemHolder;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

/**
 * 根据条目类型创建对应的 ViewHolder，未知类型使用文本条目
 */
public class ViewItemFactory {
    public static ViewItemHolder createViewItem(int type, Context context, ViewGroup parent, int padding) {
        // Every call is logged with the type and padding, so each holder creation shows up in the
        // log.
        Log.d("ViewItemFactory", "createViewItem()" + type + ", " + padding);
        // Each type number selects exactly one holder class; for example type 5 yields
        // NewGoodsHolder and type 17 yields MallNumHolder. Adding a new row kind means adding a
        // case with an unused number.
        switch (type) {
            // Every case returns, so no case falls through to the next.
            case 1:
                return BannerViewHolder.create(context, parent, padding);
            // Some holders expose createHolder instead of create, with the same argument order;
            // keep the method name matched to the holder when editing a case.
            case 2:
                return MallMenuHolder.createHolder(context, parent, padding);
            case 3:
                return NoticeViewHolder.create(context, parent, padding);
            case 4:
                return TopAdvsViewHolder.create(context, parent, padding);
            case 5:
                return NewGoodsHolder.create(context, parent, padding);
            case 6:
                return ProductCountHolder.create(context, parent, padding);
            case 7:
                return MallCategoryViewHolder.create(context, parent, padding);
            case 8:
                return MallLikeProductsHolder.createHolder(context, parent, padding);
            case 9:
                return HotProductsHolder.create(context, parent, padding);
            case 10:
                return CrowdProductsViewHolder.create(context, parent, padding);
            case 11:
                return VideosViewHolder.create(context, parent, padding);
            case 12:
                return ArticleViewHolder.create(context, parent, padding);
            case 13:
                return RoundBannerViewHolder.create(context, parent, padding);
            case 14:
                return OneLineNoticeViewHolder.create(context, parent, padding);
            // Types 15, 16, 20 and 21 also use createHolder rather than create.
            case 15:
                return MallTopAdvertHolder.createHolder(context, parent, padding);
            case 16:
                return MallNewProductsHolder.createHolder(context, parent, padding);
            case 17:
                return MallNumHolder.create(context, parent, padding);
            case 18:
                return CategoryListHolder.create(context, parent, padding);
            case 19:
                return YouLikeHolder.create(context, parent, padding);
            case 20:
                return MallCategoryHolder.createHolder(context, parent, padding);
            case 21:
                return MallProductPagerHolder.createHolder(context, parent, padding);
            case 22:
                return CategoryAdvHolder.create(context, parent, padding);
            // Type 0, negative values and anything above 22, such as 23, land here and get a
            // TextItemViewHolder instead of failing.
            default:
                return TextItemViewHolder.create(context, parent, padding);
        }
    }
}
