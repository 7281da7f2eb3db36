/*
 * Turns the shopId extra into the offline shop web page, opens it, and finishes at once, so this
 * Activity never shows a screen of its own.
 */
package com.shop.app.offlineshop.buinessdetail;

import android.app.Activity;
import android.os.Bundle;

import com.calberel.app.R;

import common.app.base.model.http.config.HttpMethods;
import common.app.mall.PaymentOptions;
import common.app.my.Web;

import java.util.HashMap;
import java.util.Map;

/**
 * 线下商家详情："shopId" 的商家主页是网页（与地图、店铺收藏打开的同一页），这里转到网页后关闭。
 */
public class ZenmeLixDetails extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> headers = new HashMap<>();
        headers.put("from", PaymentOptions.offlinePageKey);
        // A missing shopId extra gives null, which string concatenation turns into the text "null"
        // in the URL.
        Web.launch(this, HttpMethods.BASE_SITE + "/wap/#/offline/supplydetail/" + getIntent().getStringExtra("shopId"),
                getString(R.string.zenmelix_detail), headers);
        finish();
    }
}
