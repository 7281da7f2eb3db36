/*
 * Turns a link target into a screen. handleAdClick and handleClick read an advert's link_in,
 * link_objid, url and name, and openPage reads a menu entry's fields. All three feed the private
 * open method, which tries each kind of target in a fixed order and starts only the first one that
 * fits.
 */
package app.common.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.my.Web;

/**
 * Opens what an advert or a menu entry links to: a product (link_in "product"), a shop
 * (link_in "supply" or "shop"), or else its web address.
 */
public class AdClickHandler {

    public static void handleAdClick(Context context, AdvertEntity advert) {
        handleClick(context, advert);
    }

    /**
     * A null advert is ignored, so callers need not check for one.
     */
    public static void handleClick(Context context, AdvertEntity advert) {
        if (advert != null) {
            open(context, advert.link_in, advert.link_objid, advert.url, advert.name);
        }
    }

    /**
     * A menu entry carries no web address, so null is passed as url; such an entry opens a web
     * page only when its object id starts with "http".
     */
    public static void openPage(Context context, NavBean nav) {
        if (nav != null) {
            open(context, nav.link_in, nav.link_objid, null, nav.name);
        }
    }

    private static void open(Context context, String linkIn, String objId, String url, String title) {
        if ("product".equals(linkIn) && !TextUtils.isEmpty(objId)) {
            Intent intent = new Intent(context, CommodityDetails.class);
            intent.putExtra("productId", objId);
            context.startActivity(intent);
        } else if (("supply".equals(linkIn) || "shop".equals(linkIn)) && !TextUtils.isEmpty(objId)) {
            Intent intent = new Intent(context, StoreDetails.class);
            intent.putExtra("shopId", objId);
            context.startActivity(intent);
        } else if (!TextUtils.isEmpty(url)) {
            Web.launch(context, url, title, null);
        } else if (!TextUtils.isEmpty(objId) && objId.startsWith("http")) {
            Web.launch(context, objId, title, null);
        }
    }
}
