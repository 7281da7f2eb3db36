/*
 * Shows the store's total product count as a sentence and up to three product thumbnails, and
 * opens the commodity list when the row body is tapped. bind stores the model in num and builds
 * the text from two string resources around the total. It then sets thumbnail visibility from the
 * image list and resets the click listener.
 */
package app.home.adapter.holder;

import app.common.util.ImageLoadUtils;
import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.mall.CommodityList;

import common.app.base.view.RoundImageView;

import java.util.List;

public class MallNumHolder extends ViewItemHolder<HomeMallNum> {
    public HomeMallNum num;
    public RoundImageView smallImage;
    public RoundImageView centerImage;
    public RoundImageView bigImage;
    public TextView allNum;
    public RelativeLayout body;

    public static MallNumHolder create(Context context, ViewGroup parent, int viewType){
        View root = LayoutInflater.from(context)
                .inflate(R.layout.mall_product_num_item,parent,false);
        return new MallNumHolder(root);
    }

    public MallNumHolder(View root){
        super(root);
        smallImage = root.findViewById(ViewIds.small_img);
        centerImage = root.findViewById(ViewIds.center_img);
        bigImage = root.findViewById(ViewIds.big_img);
        body = root.findViewById(ViewIds.body);
        allNum = root.findViewById(ViewIds.mall_all_num);
    }

    @Override
    public void bind(final Context context, final HomeMallNum num) {
        if(num == null) return;
        this.num = num;
        // The text is the shop_string_32 resource, then the total from getProduct_count(), then
        // the shop_string_33 resource, joined with no added spaces.
        allNum.setText(context.getString(ResourceIds.shop_string_32) + this.num.getProduct_count().getProduct_total()+context.getString(ResourceIds.shop_string_33));

        List<String> product_images = this.num.getProduct_images();
        // With no images all three thumbnails become INVISIBLE, which keeps their space in the
        // layout. The switch below then gets 0, which matches no case.
        if (product_images == null || product_images.size() < 1) {
            smallImage.setVisibility(View.INVISIBLE);
            centerImage.setVisibility(View.INVISIBLE);
            bigImage.setVisibility(View.INVISIBLE);
        }
        // 按图片数量依次显示, 有意贯穿
        switch (product_images == null ? 0 : product_images.size()) {
            // With three images, index 2 goes to smallImage, then execution falls through to load
            // index 1 into centerImage and index 0 into bigImage. Two images start at case 2 and
            // leave smallImage untouched.
            case 3:
                smallImage.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageWithSharedOptions(context,product_images.get(2),smallImage);
            case 2:
                centerImage.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageWithSharedOptions(context,product_images.get(1),centerImage);
            case 1:
                bigImage.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageWithSharedOptions(context,product_images.get(0),bigImage);
        }

        // Each bind sets a new listener, replacing the previous one; this intent carries no
        // extras.
        body.setOnClickListener(view -> {
            Intent intent = new Intent(context, CommodityList.class);
            context.startActivity(intent);
        });
    }
}
