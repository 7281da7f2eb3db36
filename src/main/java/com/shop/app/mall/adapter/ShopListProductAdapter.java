/*
 * Renders one shop's products as square image tiles with a price label, for the grid nested in
 * each ShopListNewAdapter row. A tap on an image checks the product's active value: a non-empty
 * value other than "second" opens a web page for the product, and anything else opens the native
 * detail screen with the product id. ViewHolder works out the tile size from the screen width,
 * which needs the adapter's context to be an Activity.
 */
package com.shop.app.mall.adapter;

import app.common.util.TimeFormatter;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityDetails;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;

import java.util.List;

public class ShopListProductAdapter extends BaseAdapter {
    public List<ProductEntity> productList;
    public Context context;

    public ShopListProductAdapter(Context context, List<ProductEntity> productList) {
        this.productList = productList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Expects a non-null list; ShopListNewAdapter builds this adapter only for a list with at
        // least one product.
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null){

            convertView = LayoutInflater.from(context).inflate(R.layout.item_shoplist_product,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoadUtils.loadImageWithSharedOptions(context,productList.get(position).getImage_thumb(),holder.productImg);

        final ProductEntity product = productList.get(position);
        holder.productImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats null and "" alike, so a product with no active value
                // takes the native branch.
                if (!TextUtils.isEmpty(product.getActive())  && !"second".equals(product.getActive()) ) {
                    // Appends the product id to the fixed web path and passes the product name
                    // along with it.
                    Web.launch(context, "https://shop.example/wap/#/product/detail/" + product.getProduct_id(), product.getProduct_name(), null);
                } else{
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId",product.getProduct_id());
                    context.startActivity(intent);
                }
            }
        });
        // The two getters are joined with no separator between them.
        holder.productPrice.setText(product.getSymbol_price() + product.getSell_price());


        return convertView;
    }

    public class ViewHolder{

        @BindView(R.id.product_img)
        public ImageView productImg;
        @BindView(R.id.product_price)
        public TextView productPrice;

        public ViewHolder(View item){
            ButterKnife.bind(this,item);

            // mutate() gives this label its own copy of the background drawable, so the alpha of
            // 229 out of 255 (about 90% opaque) does not fade other views that share the same
            // drawable.
            productPrice.getBackground().mutate().setAlpha(229);
            //设置动态imageview
            int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
            int sideMargin = TimeFormatter.dpToPx(context, 26.0F);
            // Three tiles share the width left after a 26dp margin. If 26dp comes to 78 px on a
            // 1080 px wide screen, each tile is (1080 - 78) / 3 = 334 px square, and integer
            // division drops the remainder.
            int px = (screenWidth - sideMargin) / 3;
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(px, px);
            productImg.setLayoutParams(layoutParams1);
        }
    }
}
