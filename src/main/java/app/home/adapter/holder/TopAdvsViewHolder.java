/*
 * Fills three advert image slots of a feed row from the leftTop, rightTop and rightDown fields of
 * a TopAdvsBean. The constructor looks up the three ImageViews once. bind passes each slot with
 * its advert to loadAdvert, which loads the image and makes a tap hand that advert to
 * AdClickHandler.
 */
package app.home.adapter.holder;

import app.common.util.AdClickHandler;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.mall.viewitem.ViewItemHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.app.base.fragment.mall.adapter.bean.TopAdvsBean;

import common.app.base.fragment.mall.model.AdvertEntity;

public class TopAdvsViewHolder extends ViewItemHolder<TopAdvsBean> {

    public ImageView leftTopImage;
    public ImageView rightTopImage;
    public ImageView rightDownImage;

    public TopAdvsViewHolder(View itemView) {
        super(itemView);

        leftTopImage = (ImageView) itemView.findViewById(ViewIds.gridviewdata);
        rightTopImage = (ImageView) itemView.findViewById(ViewIds.chanpin);
        rightDownImage =(ImageView) itemView.findViewById(ViewIds.chanpin1);
    }

    public static TopAdvsViewHolder create(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fd_topadv_view_item, parent, false);
       return new TopAdvsViewHolder(itemView);
    }

    public final void loadAdvert(final Context context, ImageView imageView, final AdvertEntity advert) {
        // A null advert skips only its own slot, and that view keeps any image and listener from
        // an earlier bind.
        if (advert == null) {
            return;
        }
        ImageLoadUtils.loadImageWithSharedOptions(context, advert.getImage(), imageView);
        // The listener captures this advert, so a rebind replaces it and taps follow the latest
        // advert for the slot.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickHandler.handleAdClick(context, advert);
            }
        });
    }

    @Override
    public void bind(Context context, TopAdvsBean bean) {
        // A null bean leaves all three slots as they were.
        if(bean == null) {
            return;
        }

        // 加载和点击跳转.
        loadAdvert(context, leftTopImage, bean.leftTop);
        loadAdvert(context, rightTopImage, bean.rightTop);
        loadAdvert(context, rightDownImage, bean.rightDown);
    }

}
