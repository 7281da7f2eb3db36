/*
 * Same offline shop list screen as its parent; only getLayoutId differs, and all behaviour is
 * inherited.
 */
package com.shop.app.zenmelix.businesslist;

import android.widget.TextView;

import com.calberel.app.R;

/**
 * 线下商家列表（某一分类）：与 ZenmeLixList 相同，顶部为标题而不是搜索框和地图。
 */
public class ZenmeLixList2 extends ZenmeLixList {
    public TextView titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zenmelix_list2;
    }
}
