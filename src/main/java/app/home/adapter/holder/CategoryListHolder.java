/*
 * Shows a horizontal strip of categories and, above it, the picture of a chosen category when
 * there is one. bind builds a fresh horizontal layout manager and MallCategoryAdapter on every
 * call. It then scans the list to decide whether the picture container is shown.
 */
package app.home.adapter.holder;

import app.common.util.ImageLoadUtils;
import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.base.fragment.mall.adapter.MallCategoryAdapter;
import com.shop.app.mall.bean.CategoryBean;

import common.app.base.view.RoundImageView;

import java.util.List;

public class CategoryListHolder extends ViewItemHolder<List<CategoryBean>> {
    public RecyclerView categoryList;
    public RoundImageView categoryImage;
    public RelativeLayout categoryContainer;
    public MallCategoryAdapter categoryAdapter;

    public static CategoryListHolder create(Context context, ViewGroup itemView, int viewType){
        View root = LayoutInflater.from(context)
                .inflate(R.layout.mall_category_product,itemView,false);
        return new CategoryListHolder(root);
    }

    public CategoryListHolder(View root){
        super(root);
        categoryList = root.findViewById(ViewIds.category_list);
        categoryImage = root.findViewById(ViewIds.category_img);
        categoryContainer = root.findViewById(ViewIds.category_lin);
    }

    @Override
    public void bind( Context context, List<CategoryBean> categoryBeans) {
        if (categoryBeans == null ) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        categoryList.setLayoutManager(layoutManager);
        categoryAdapter = new MallCategoryAdapter(context);
        categoryAdapter.setCategories(categoryBeans);
        categoryList.setAdapter(categoryAdapter);

        // The container starts hidden on each bind and only the loop can reveal it. A list with no
        // chosen entry that has a picture therefore shows no image, even if an earlier bind showed
        // one.
        categoryContainer.setVisibility(View.GONE);
        for (int i=0; i < categoryBeans.size();i++){
            // An entry qualifies when getIschoose() returns 1 and its picture string is non-empty.
            // Each qualifying entry starts a load into the same categoryImage, so with two chosen
            // entries both loads target one view.
            if (  categoryBeans.get(i).getIschoose() == 1 && ! TextUtils.isEmpty(categoryBeans.get(i).getPic())) {
                categoryContainer.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageWithSharedOptions(context,categoryBeans.get(i).getPic(),categoryImage);
            }
        }
    }
}
