/*
 * Fills a rotating image banner with a list of adverts. The constructor finds the ImageCycleView
 * and aligns its indicator to the right. bind hands the advert list to the banner along with a
 * listener. Through that listener the banner asks for each image to be loaded and reports taps,
 * which go to AdClickHandler.
 */
package app.home.adapter.holder;

import app.common.util.AdClickHandler;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.mall.viewitem.ViewItemHolder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageCycleView;

import java.util.List;

/**
 * banner是轮播ImageView
 */
public class BannerViewHolder extends ViewItemHolder<List<AdvertEntity>> {
    public ImageCycleView banner;
    public BannerViewHolder(View itemView) {
        super(itemView);

        banner = (ImageCycleView)itemView.findViewById(ViewIds.view_pager);
        banner.alignIndicatorRight();
    }

    public static BannerViewHolder create(final Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.banner_view_item, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void bind(final Context context, final List<AdvertEntity> advertList) {
        // Null or empty lists return before the banner is touched, so whatever it showed from a
        // previous bind remains.
        if (null == advertList || advertList.size() < 1) {
            return;
        }
        banner.setAdvertList(advertList, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onAdvertClick(AdvertEntity advert, int index, View view) {
                Log.e("lcb", advert.toString());

                AdClickHandler.handleAdClick(context, advert);
            }

            @Override
            public void loadImage(String url, ImageView imageView) {
                // Image loading is delegated back here, so banner images use the same
                // ImageLoadUtils shared options as the other advert views.
                ImageLoadUtils.loadImageWithSharedOptions(context, url, imageView);
            }
        });
    }

}
