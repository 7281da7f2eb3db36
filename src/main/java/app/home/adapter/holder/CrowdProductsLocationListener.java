/*
 * Opens the crowdfunding supply list in the in-app web page once a location lookup answers.
 * onLocation adds longitude and latitude to the URL and uses one title string, while onFail leaves
 * out the coordinates and uses another. Both build the intent from the owner holder's context and
 * start the activity from that context.
 */
package app.home.adapter.holder;

import app.resource.ids.ResourceIds;

import android.content.Intent;
import android.util.Log;

import common.app.ActivityRouter;
import common.app.base.model.http.config.HttpMethods;

public class CrowdProductsLocationListener implements CrowdProductsViewHolder.LocationCallback {
    public final CrowdProductsViewHolder owner;
    public final String device;

    public CrowdProductsLocationListener(CrowdProductsViewHolder owner, String device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onLocation(String latitude, String longitude) {
        // For device "x", longitude "1" and latitude "2" this yields BASE_SITE +
        // "wap/#/crowdfund/list?device=x&type=supply&longitude=1&latitude=2".
        String productsLocationUrl  = HttpMethods.BASE_SITE + "wap/#/crowdfund/list?device=" + this.device + "&type=supply"
                + "&longitude=" + longitude + "&latitude=" + latitude;

        // The owner's context supplies both the intent's context and the context that starts
        // the activity.
        Intent intent = ActivityRouter.getIntent(owner.context, "common.app.my.Web");
        intent.putExtra("url", productsLocationUrl);
        intent.putExtra("title", owner.context.getString(ResourceIds.shop_string_26));

        Log.d("CrowdProductsViewHold", "url=" + productsLocationUrl);
        owner.context.startActivity(intent);
    }

    @Override
    public void onFail() {
        // Same base URL and device parameter as onLocation, without the coordinate parameters.
        String productsUrl  = HttpMethods.BASE_SITE + "wap/#/crowdfund/list?device=" + this.device + "&type=supply";

        Intent intent = ActivityRouter.getIntent(owner.context, "common.app.my.Web");
        intent.putExtra("url", productsUrl);
        intent.putExtra("title", owner.context.getString(ResourceIds.shop_string_27));
        Log.d("CrowdProductsViewHold", "url=" + productsUrl);
        owner.context.startActivity(intent);
    }
}
