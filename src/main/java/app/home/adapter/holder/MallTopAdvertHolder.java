/*
 * Fills up to four advert image slots from the bound entity, each slot from the first advert in
 * its own list. Each filled image passes its advert to a shared click handler when tapped. bind
 * only ever makes views visible: bodyLayout is shown when any slot has an advert, and buttonLayout
 * when any slot other than leftUpImage has one. Nothing is hidden, so a slot shown by an earlier
 * bind stays visible.
 */
package app.home.adapter.holder;

import app.common.util.AdClickHandler;
import app.common.util.ImageLoadUtils;
import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shop.app.mall.bean.BaseAdverEntity;

import common.app.base.fragment.mall.model.AdvertEntity;

public class MallTopAdvertHolder extends ViewItemHolder<BaseAdverEntity> {

    public ImageView leftUpImage,leftDownImage,rightUpImage,rightDownImage;
    public LinearLayout bodyLayout,buttonLayout;

    public MallTopAdvertHolder(View itemView) {
        super(itemView);
        leftUpImage = (ImageView) itemView.findViewById(ViewIds.advtop);
        leftDownImage = (ImageView) itemView.findViewById(ViewIds.chanpin);
        rightUpImage = (ImageView) itemView.findViewById(ViewIds.chanpin1);
        rightDownImage = (ImageView) itemView.findViewById(ViewIds.chanpin2);
        bodyLayout = (LinearLayout) itemView.findViewById(ViewIds.adv_body);
        buttonLayout = (LinearLayout) itemView.findViewById(ViewIds.advbto);
    }
    public static MallTopAdvertHolder createHolder(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mall_topadv_view_item, parent, false);
        return new MallTopAdvertHolder(itemView);
    }

    /**
     * A null advert returns before loading, so this call gives the image neither a picture nor a
     * click listener.
     */
    public final void loadAdvert(Context context, ImageView imageView, AdvertEntity advert){
        if(advert==null){
            return ;
        }
        // The listener is set after the load call and captures this call's context and advert, so
        // a tap uses the values from the latest bind of that slot.
        ImageLoadUtils.loadImageWithSharedOptions(context,advert.getImage(),imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickHandler.handleClick(context,advert);
            }
        });
    }


    @Override
    public void bind(Context context, BaseAdverEntity item) {
        if (item==null){
            return ;
        }
        // Only index 0 of each list is used: a list of 2 adverts shows just the first.
        if (item.getMobile_index_left_up()!=null && item.getMobile_index_left_up().size()>0){
            bodyLayout.setVisibility(View.VISIBLE);
            leftUpImage.setVisibility(View.VISIBLE);
            loadAdvert(context,leftUpImage,item.getMobile_index_left_up().get(0));
        }
        // The three slots from here on also show buttonLayout, which the left-up slot never
        // touches.
        if (item.getMobile_index_left_down()!=null && item.getMobile_index_left_down().size()>0){
            bodyLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            leftDownImage.setVisibility(View.VISIBLE);
            loadAdvert(context,leftDownImage,item.getMobile_index_left_down().get(0));
        }
        if (item.getMobile_index_right_up()!=null && item.getMobile_index_right_up().size()>0){
            bodyLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            rightUpImage.setVisibility(View.VISIBLE);
            loadAdvert(context,rightUpImage,item.getMobile_index_right_up().get(0));
        }
        if (item.getMobile_index_right_down()!=null && item.getMobile_index_right_down().size()>0){
            bodyLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            rightDownImage.setVisibility(View.VISIBLE);
            loadAdvert(context,rightDownImage,item.getMobile_index_right_down().get(0));
        }

    }


}
