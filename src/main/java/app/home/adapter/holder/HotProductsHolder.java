/*
 * Binds a promoted-products row: one tappable advert image on top and a ViewPager whose pages each
 * hold up to four products, with a row of dots marking the current page. bind picks the first
 * advert and passes the product list to bindProducts. bindProducts splits the list into pages with
 * split and rebuilds one dot per page, and bind copies the resulting pages into gridItems. The
 * pager adapter is created once around gridItems, so later binds refill that same list and call
 * notifyDataSetChanged. A page-change listener then recolours the dots as pages are selected.
 */
package app.home.adapter.holder;

import app.common.util.AdClickHandler;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import app.mall.grid.pager.GridPagerAdapter;
import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.DrawableRes;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;
import com.shop.app.base.fragment.mall.adapter.bean.NewProductsGridBean;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.ArrayList;
import java.util.List;

/********************************************************
 * 限时活动热卖.主推
 ********************************************************/
public class HotProductsHolder extends ViewItemHolder<HotActiveVideoBean.HotsBean> {
    public ImageView advertImage;              //广告图片
    public ViewPager productsPager;            //产品滚动
    public LinearLayout dotsLayout;            //滚动点
    /**
     * Kept in page order so onPageSelected can index it by pager position; bindProducts clears and
     * refills it together with dotsLayout.
     */
    public ArrayList<ImageView> dots = new ArrayList<>(); // 点
    public GridPagerAdapter pagerAdapter;
    /**
     * The list the pager adapter was built with; bind clears and refills it in place instead of
     * replacing it.
     */
    public List<NewProductsGridBean> gridItems = new ArrayList<>();

    public static HotProductsHolder create(Context context, ViewGroup itemView, int viewType){
        View root = LayoutInflater.from(context)
                .inflate(R.layout.hotproducts_view_item,itemView,false);
        return new HotProductsHolder(root);
    }

    public HotProductsHolder(View root){
        super(root);
        advertImage = root.findViewById(ViewIds.advt);
        productsPager = root.findViewById(ViewIds.products_pager);
        dotsLayout = root.findViewById(ViewIds.pager_dian);
    }

    /**
     * The click listener captures this entity, so each bind replaces the previous listener with
     * one for the new advert. A null entity returns before either step and leaves the previous
     * image and listener in place.
     */
    public final void bindAdvert(Context context , ImageView advertImage, AdvertEntity entity){
        if(entity == null) return;
        ImageLoadUtils.loadImageWithSharedOptions(context,entity.getImage(),advertImage);
        advertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdClickHandler.handleClick(context, entity);
            }
        });
    }

    /***
     * 集合平均拆分为多个集合
     */
    public  <T> List<List<T>> split(List<T> source,int everyPage){
        // Returns null for a null or empty source; otherwise the pages are subList views onto
        // source. Trace for 10 items with everyPage 4: pages = 10/4 + 1 = 3, mod = 2, everyRow =
        // 10/3 + 1 = 4, giving [0,4), [4,8) and the last page [8,10).
        List<List<T>> target = new ArrayList<>();
        if( source == null || source.size()==0){
            return null;
        }
        // Up to everyPage items form one page; more items need the ceiling of size/everyPage
        // pages.
        int pages = 1;
        if(source.size() > everyPage ){
            if(source.size()%everyPage == 0){
                pages = source.size()/everyPage;
            }else{
                pages = source.size()/everyPage + 1;
            }
        }
        int mod = source.size()%everyPage;

        int everyRow = source.size()/pages;
        if(mod>0){
            everyRow = everyRow +1;
        }

        for(int i=0 ;i <pages ;i++){
            List<T> itemList = null;
            // Only the last page takes the remainder, ending at source.size() so it never reads
            // past the end.
            if(i==pages-1 &&mod>0 ){
                int fromIndex = i * everyRow;
                int toIndex = source.size();
                itemList = source.subList(fromIndex,toIndex);
            }else {
                itemList = source.subList(i * everyRow, everyRow * (i+1));
            }
            target.add(itemList);
        }
        return target;
    }

    @Override
    public void bind(final Context context, final HotActiveVideoBean.HotsBean bean) {
        if(bean == null) return;
        // Cleared before filling so items from an earlier bind do not stay in the pager.
        gridItems.clear();
        List<AdvertEntity> advertEntity = bean.getAdvert();
        // Only the first advert is shown; a null or empty advert list passes null, which
        // bindAdvert ignores.
        bindAdvert(context,advertImage,(advertEntity != null && !advertEntity.isEmpty()) ? advertEntity.get(0) : null);

        // 产品列表
        List<HotActiveVideoBean.HotsBean.ListBean> productsList = bean.getList();
        if (productsList != null && productsList.size() > 0 ) {
            List<NewProductsGridBean> list = bindProducts(context, productsList);
            if (list != null && list.size() > 0 ) {
                gridItems.addAll(list);
              }
            }

        // pager
        if (pagerAdapter == null) {
            pagerAdapter = new GridPagerAdapter(context, gridItems);
            productsPager.setAdapter(pagerAdapter);
            }else{
            pagerAdapter.notifyDataSetChanged();
        }
        productsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Stops the enclosing parent from taking the touch while the pager scrolls, so
                // horizontal swipes stay with the pager.
                productsPager.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onPageSelected(int position) {
                // Marks the selected dot, then resets every other dot to the unselected
                // background. This relies on dots having one entry per page, as bindProducts
                // builds it.
                dots.get(position).setBackgroundResource(DrawableRes.banner_check);
                for(int  i =0 ; i < dots.size(); i++){
                    if(position!=i){
                        dots.get(i).setBackgroundResource(R.drawable.button_bg_red);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
     });
    }

    public ImageView createDot(Context context,int position){
        ImageView iv = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                TimeFormatter.dp2px(context,6.0F),
                TimeFormatter.dp2px(context,6.0F));
        // setMargins takes pixels, so the 10-pixel gaps are not scaled by density, unlike the 6dp
        // dot size.
        params.setMargins(10,0,10,0);//每个点之间的间隔
        iv.setLayoutParams(params);
        // Page 0 starts selected, matching the pager's initial page before any onPageSelected
        // call.
        if(position == 0){
            iv.setBackgroundResource(DrawableRes.banner_check);//默认选中点
        }else{
            iv.setBackgroundResource(R.drawable.button_bg_red);
        }
        return iv;
    }

/*
* 产品列表
* */
    public final List<NewProductsGridBean> bindProducts(final Context context , final List<HotActiveVideoBean.HotsBean.ListBean> dataList){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Old dots are removed from both the list and the layout so the dot count matches the page
        // count built below.
        dots.clear();
        dotsLayout.removeAllViews();
        View itemView ;
        List<NewProductsGridBean> list = new ArrayList<>();
        if(dataList != null && dataList.size()>0) {
            // Four products per page. split is only reached with a non-empty list, so its null
            // return for empty input does not occur here.
            List<List<HotActiveVideoBean.HotsBean.ListBean>> dataTarget = split(dataList, 4);
            for (int i = 0; i < dataTarget.size(); i++) {
                NewProductsGridBean newProductsGridBean = new NewProductsGridBean();

                List<HotActiveVideoBean.HotsBean.ListBean> mlist = dataTarget.get(i);
                newProductsGridBean.setMban(mlist);

                // Each page gets its own inflated view with no parent; the page view and its
                // product sublist travel together in NewProductsGridBean.
                itemView = inflater.inflate(R.layout.new_product_recly_item, null);
                newProductsGridBean.setPageView(itemView);
                list.add(newProductsGridBean);

                ImageView iv = createDot(context,i);
                dots.add(iv);
                dotsLayout.addView(iv);
            }
        }
        return list;
    }
}
