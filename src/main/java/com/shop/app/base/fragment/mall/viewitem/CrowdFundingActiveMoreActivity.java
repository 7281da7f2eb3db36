/*
 * Builds the crowd-funding list web address from the site base, the device and optional
 * coordinates, then opens the shared web screen with that address and a title chosen by whether a
 * location was given.
 */
package com.shop.app.base.fragment.mall.viewitem;

import app.resource.ids.ResourceIds;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import common.app.ActivityRouter;
import common.app.base.model.http.config.HttpMethods;

/**
 * 众筹活动"更多"：在网页中打开众筹列表，有定位时带上经纬度。
 */
public class CrowdFundingActiveMoreActivity {
    public static void openCrowdFundingActive(Context context, String device, String latitude, String longitude) {
        String url = HttpMethods.BASE_SITE + "wap/#/crowdfund/list?device=" + device + "&type=supply";
        // Both coordinates must be non-empty. If only one is present it counts as no location, so
        // neither is appended and the other title is used.
        boolean located = !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
        if (located) {
            url += "&longitude=" + longitude + "&latitude=" + latitude;
        }
        Intent intent = ActivityRouter.getIntent(context, "common.app.my.Web");
        intent.putExtra("url", url);
        intent.putExtra("title", context.getString(located ? ResourceIds.shop_string_26 : ResourceIds.shop_string_27));
        context.startActivity(intent);
    }
}
