/*
 * Binds a mixed home-feed list in which each bean's item type picks one of three layouts: a
 * flipping notice board, a single featured product card, or an article row. The constructor
 * registers which layout goes with which type, and convert fills the recycled holder for that type
 * and attaches click handlers that start other screens. addNoticeViews groups notices into pages
 * for the flipper and decides whether the flipper animates. Because holders are reused, several
 * branches set a view state both ways rather than only when data is present.
 */
package com.cyrevel.newhome;

import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.bean.JdMallHomeBean;
import com.calberel.app.R;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.GongGaoListActivity;
import com.shop.app.my.noticeweb.NoticeDetailWeb;

import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.view.RoundImageView;
import common.app.my.Web;

import java.math.BigDecimal;
import java.util.List;

public class JdMallHomeMultiItemAdapter extends BaseMultiItemQuickAdapter<JdMallHomeBean, BaseViewHolder> {

    /**
     * Registers layouts for item types 0, 1 and 2; if registration throws, the error is only
     * logged under the "dev_multi" tag and the adapter lacks that mapping.
     */
    public JdMallHomeMultiItemAdapter(List<JdMallHomeBean> list) {
        super(list);
        try {
            addItemType(0, R.layout.item_shouye_gonggao_jd);
            addItemType(1, R.layout.item_shouye_shangcheng_jd);
            addItemType(2, R.layout.item_shouye_wenzhang_jd);
        } catch (Exception e) {
            Log.d("dev_multi", e.getMessage());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, JdMallHomeBean item) {
        // The view type comes from the item's type as registered in the constructor, so a type
        // outside 0 to 2 matches no case and binds nothing.
        switch (helper.getItemViewType()) {
            // 公告
            case 0:
                ViewFlipper viewFlipper = helper.getView(R.id.marquee_view);
                // The flipper is cleared first, so binding the same view again does not append
                // the notice pages a second time.
                viewFlipper.removeAllViews();
                addNoticeViews(item.mNotifyList, viewFlipper);
                TextView tvGlobal = helper.getView(R.id.tv_gonggao);
                // The header and the flipper (its listener is set in addNoticeViews) both open the
                // notice list screen.
                tvGlobal.setOnClickListener(v -> {
                    Intent i = new Intent(tvGlobal.getContext(), GongGaoListActivity.class);
                    tvGlobal.getContext().startActivity(i);
                });
                break;
            // 商品
            case 1:
                List<ProductEntity> products = item.vipList;
                // Only the first product of vipList is shown; a null or empty list sets nothing on
                // the card.
                if (products != null && products.size() > 0) {
                    ProductEntity proInfo = products.get(0);
                    ImageLoadUtils.loadImage(mContext, proInfo.getImage(), (ImageView) helper.getView(R.id.iv_logo));
                    helper.setText(R.id.tv_name, proInfo.getProduct_name());
                    helper.setText(R.id.tv_yishouchu, "已售出" + proInfo.getSell_num() + "件");

                    // A null price is treated as "0.00". The value is rounded half up to two
                    // places, so "12.345" becomes "12.35" and "8" becomes "8.00", and is then
                    // prefixed with the currency symbol before formatting.
                    String sellPrice = proInfo.getSell_price() == null ? "0.00" : proInfo.getSell_price();
                    helper.setText(R.id.tv_money, TimeFormatter.formatPrice(proInfo.getSymbol_price() + new BigDecimal(sellPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                    helper.addOnClickListener(R.id.rl_product);
                    helper.getView(R.id.rl_product).setOnClickListener(v -> {
                        //判断商品类型
                        if (!TextUtils.isEmpty(proInfo.getActive()) && !"second".equals(proInfo.getActive())) {
                            Web.launch(mContext, "https://mall.example/wap/#/product/detail/" + proInfo.getProduct_id(), proInfo.getProduct_name(), null);
                        } else {//普通商品详情
                            Intent intent = new Intent(mContext, CommodityDetails.class);
                            intent.putExtra("productId", proInfo.getProduct_id());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            // 文章
            case 2:
                RoundImageView iv_logo = helper.getView(R.id.iv_logo);
                // Clearing the drawable when there is no image stops a recycled row from showing
                // the previous article's picture.
                if (!TextUtils.isEmpty(item.image))
                    ImageLoadUtils.loadImage(iv_logo.getContext(), item.image, iv_logo);
                else
                    iv_logo.setImageDrawable(null);
                helper.getView(R.id.rl_notic).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, NoticeDetailWeb.class);
                    intent.putExtra("title", item.title);
                    intent.putExtra("id", item.id);
                    mContext.startActivity(intent);
                });
                helper.setText(R.id.tv_title, item.title);
                // u_time is in seconds and is multiplied by 1000L, so the product is computed as a
                // long in milliseconds.
                helper.setText(R.id.tv_time, DateFormatter.formatDate(item.u_time * 1000L));
                //置顶
                if (item.is_top == 1) {
                    helper.setVisible(R.id.tv_zhiding, true);
                } else {
                    helper.setGone(R.id.tv_zhiding,false);
                }
                break;
        }

    }


    // 向ViewFlipper添加View，每页最多三条公告
    public final void addNoticeViews(List<NoticeBean.DataBean> list, ViewFlipper viewFlipper) {
        // A null or empty list adds no pages, so the flipper stays empty after convert cleared it,
        // and the flip and click setup below is skipped.
        if (list == null || list.size() == 0) return;
        // Each pass advances by three (the two increments at the end plus the loop's own), so one
        // pass builds one page from notices i, i+1 and i+2. With seven notices, pages start at 0,
        // 3 and 6, and the last page shows one row with the second and third rows gone.
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(viewFlipper.getContext(), R.layout.item_notify_jd, null);
            TextView textView = view.findViewById(R.id.notify);
            textView.setText(list.get(i).getTitle());

            TextView secondText = view.findViewById(R.id.notify2);
            LinearLayout secondRow = view.findViewById(R.id.lin_2);
            if (i + 1 < list.size()) {
                secondRow.setVisibility(View.VISIBLE);
                secondText.setText(list.get(i + 1).getTitle());
            } else {
                secondRow.setVisibility(View.GONE);
            }

            TextView thirdText = view.findViewById(R.id.notify3);
            LinearLayout thirdRow = view.findViewById(R.id.lin_3);
            if (i + 2 < list.size()) {
                thirdRow.setVisibility(View.VISIBLE);
                thirdText.setText(list.get(i + 2).getTitle());
            } else {
                thirdRow.setVisibility(View.GONE);
            }

            viewFlipper.addView(view);
            i++;
            i++;
        }
        // Flipping starts only when there are more than three notices, which means at least two
        // pages; with three or fewer, the single page stays still.
        if (list.size() > 3) {
            viewFlipper.setAutoStart(true);
            viewFlipper.startFlipping();
        } else {
            viewFlipper.setAutoStart(false);
            viewFlipper.stopFlipping();
        }

        viewFlipper.setOnClickListener(view -> {
            Intent i = new Intent(mContext, GongGaoListActivity.class);
            viewFlipper.getContext().startActivity(i);
        });
    }
}
