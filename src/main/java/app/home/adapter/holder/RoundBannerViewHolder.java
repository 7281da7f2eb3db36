/*
 * Shows a list of adverts in a rounded, cycling banner and forwards banner taps to the shared
 * advert click handler. `bind` hands the whole list to `RoundImageCycleView` together with a
 * listener. The banner calls that listener to load each image and to report taps, so both happen
 * inside the view rather than in this holder.
 */
package app.home.adapter.holder;

import app.common.util.AdClickHandler;
import app.common.util.TimeFormatter;
import app.common.util.ImageLoadUtils;
import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.RoundImageCycleView;

import java.util.List;

public class RoundBannerViewHolder extends ViewItemHolder<List<AdvertEntity>> {

    public RoundImageCycleView bannerView;


    public RoundBannerViewHolder(Context context, View itemView) {
        super(itemView);
        bannerView = itemView.findViewById(ViewIds.view_pager);

    }

    public static RoundBannerViewHolder create(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.round_banner_view_item, parent, false);
        return new RoundBannerViewHolder(context, view);
    }

    @Override
    public void bind(Context context, List<AdvertEntity> item) {
        // An empty or null list returns before `context` is stored, so the banner keeps whatever
        // it was given by an earlier bind.
        if (item == null || item.size() < 1)
            return;
        this.context = context;
        // The listener captures the `context` passed to this bind, so taps and image loads use
        // that context even if the holder is bound again later.
        bannerView.setAdverts(item, new RoundImageCycleView.BannerItemListener() {
            @Override
            public void onItemClick(AdvertEntity entity, int position, View v) {
                Log.e("xyz", entity.toString());
                AdClickHandler.handleClick(context, entity);
            }

            @Override
            public void loadImage(String imgUrl, ImageView imageView) {
                // Images are stretched to fill the banner cell, ignoring their aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // On Lollipop and newer the shared options are used as they are. Older versions
                // get a transform sized from 10dp, converted to pixels for the current screen.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    ImageLoadUtils.loadImageWithSharedOptions(context, imgUrl, imageView);
                } else {
                    ImageLoadUtils.loadImageWithTransform(context, imgUrl, imageView, TimeFormatter.dpToPx(context, 10.0F));
                }
            }
        });

    }
}
