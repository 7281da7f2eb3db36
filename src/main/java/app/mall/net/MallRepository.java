/*
 * Wraps the mall's HTTP endpoints in one shared repository. Each public method builds a parameter
 * map and passes it, with an endpoint path, to the inherited toRequestApi. It then turns the
 * parsed response into an EventData pushed through the caller's StickyEventLiveData. Each method
 * reports under its own fixed string key: successes go through dispatchSticky with 1 and a
 * payload, while onFaile and onError go through dispatch with the error code or the throwable's
 * message. Several methods share keys, so getHomeData's batch results and the single-purpose
 * loaders for banners, notices, new products and categories reach the same observers.
 */
package app.mall.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.text.TextUtils;

import com.shop.app.base.fragment.mall.adapter.bean.ShopCarClassBean;
import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.mall.bean.BaseAdverEntity;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.bean.ConfirmOrderBean;
import com.shop.app.mall.bean.ProductExtBean;
import com.shop.app.mall.bean.PushWholesale;
import com.shop.app.mall.bean.QuanBean;
import com.shop.app.mall.bean.SinceBean;
import com.shop.app.mall.bean.pushExt;
import com.shop.app.merchants.beans.ClassificationBean;
import com.shop.app.my.beans.AddressBean;
import com.shop.app.my.beans.Collection1Bean;
import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.beans.Collection2Bean;
import com.shop.app.my.beans.Collection2Bean_list;
import com.shop.app.my.beans.HistoryproductsBean;
import com.shop.app.my.beans.NoticeDetailBean;
import com.shop.app.my.beans.ShoppingCartBean;
import com.shop.app.pojo.MallHomeAllbean;

import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.EventData;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.mall.bean.QuickOrderEntity;
import common.app.pojo.ExexAllBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Gets toRequestApi and mGson from HttpDataRepositoryBase; the only fields declared here are
 * pageSize and the shared instance reference.
 */
public class MallRepository extends HttpDataRepositoryBase {

    /**
     * Sent as the "limit" string by getProductPage and getProductPageByType. It is public and
     * mutable on the shared instance, so changing it affects every later paged call. With the
     * default, asking for page 2 sends page "2" and limit "10".
     */
    public int pageSize = 10;
    /**
     * Holds the lazily created repository that getInstance returns; it stays null until the first
     * getInstance call.
     */
    public static MallRepository instance;

    /**
     * Creates the repository on first use and returns the same object on every later call, so all
     * callers share pageSize.
     */
    public static MallRepository getInstance() {
        // This first check skips the lock once the instance exists, so most calls take no lock at
        // all.
        if (instance == null) {
            synchronized (MallRepository.class) {
                // Checked again inside the lock because two threads can both pass the outer check;
                // only the first to enter constructs the repository.
                if (instance == null) {
                    instance = new MallRepository();
                }
            }
        }
        return instance;
    }


    /**
     * 预览订单
     */
    public void previewOrder(int purchaseType, String ext, String id,String addressId,String num, String peId, StickyEventLiveData<EventData> callback) {

        // Raw map; every branch below fills it with string values before it goes to the preview
        // endpoint.
        Map params = new HashMap<>();

        // purchaseType 1 builds a wholesale payload from ext and id, and in this branch num and
        // peId are not read. Every other value uses the num/peId form below.
        if (purchaseType == 1) {
            //批发
            PushWholesale pushWholesale = new PushWholesale();
            // ext must be a JSON array of pushExt objects; text that is not valid JSON makes Gson
            // throw here, before any request is sent.
            pushWholesale.setExt(new Gson().fromJson(ext, new TypeToken<List<pushExt>>() {
            }.getType()));
            pushWholesale.setId(id);

            // The wholesale request names its preview type and carries the whole PushWholesale
            // object, re-serialized to JSON, as one "params" string, next to address_id.
            params.put("preview_name", "wholesale");
            params.put("params",new Gson().toJson(pushWholesale));
            params.put("address_id",addressId);



        } else {

            // nums and ext_ids are passed through exactly as the caller formatted them; this
            // method does not split or check them.
            params.put("nums", num);
            params.put("ext_ids", peId);
            params.put("address_id", addressId);

            // 3 adds purchaseType=shareOrder and 2 adds active=second. Any other value, for
            // example 0, sends only nums, ext_ids and address_id.
            if (purchaseType == 3) {
                params.put("purchaseType", "shareOrder");
            } else if (purchaseType == 2) {
                params.put("active", "second");
            }

        }

        // The response body is parsed into ConfirmOrderBean, and every outcome is reported under
        // "create_order".
        toRequestApi("buyer/order/Preview", params, new ApiNetResponse<ConfirmOrderBean>(null) {
            @Override
            public void onFaile(String code, ConfirmOrderBean confirmOrder, Throwable error) {
                // A server-side failure carries only the error code; the partial bean and the
                // throwable are dropped.
                callback.dispatch(new EventData<>("create_order", code));
            }

            @Override
            public void onSuccess(ConfirmOrderBean confirmOrder) {
                // A null body still counts as success: observers get an empty ConfirmOrderBean, so
                // the success payload is never null.
                if (confirmOrder != null)
                    callback.dispatchSticky(new EventData<>("create_order", 1, confirmOrder));
                else
                    callback.dispatchSticky(new EventData<>("create_order", 1, new ConfirmOrderBean()));
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing errors forward only the throwable's message, which may
                // itself be null.
                callback.dispatch(new EventData<>("create_order", e.getMessage()));
            }
        });

    }

    /**
     * 修改购物车数量
     */
    public void editCart(String id, String num, String peid, StickyEventLiveData<EventData> callback) {

        // Changes one cart line: id names the line, num is its new quantity and peid is sent as
        // new_peid, so the same call can also switch the line's spec.
        Map params = new HashMap<>();
        params.put("id", id);
        params.put("num", num);
        params.put("new_peid", peid);

        // The response is left untyped as Object, because observers of "edit_shoppingcart" only
        // need to know that the call succeeded.
        toRequestApi("buyer/cart/Edit", params, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String code, Object result, Throwable error) {
                callback.dispatch(new EventData<>("edit_shoppingcart", code));
            }

            @Override
            public void onSuccess(Object result) {
                // A null result is replaced with a bare new Object(), so success observers always
                // receive a non-null payload.
                if (result != null)
                    callback.dispatchSticky(new EventData<>("edit_shoppingcart", 1, result));
                else
                    callback.dispatchSticky(new EventData<>("edit_shoppingcart", 1, new Object()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("edit_shoppingcart", e.getMessage()));
            }
        });

    }

    /**
     * 删除历史记录
     */
    public void deleteHistory(String id, StickyEventLiveData<EventData> callback) {
        Map params = new HashMap<>();
        // The caller's id string is sent unchanged under the plural key "ids".
        params.put("ids", id);
        toRequestApi("user/history/DelHistory", params, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String code, Object result, Throwable error) {
                // Errors and successes both go out on "delhistory_byid"; the two-argument form
                // marks an error, the three-argument form a success.
                callback.dispatch(new EventData<>("delhistory_byid", code));
            }

            @Override
            public void onSuccess(Object result) {
                if (result != null)
                    callback.dispatchSticky(new EventData<>("delhistory_byid", 1, result));
                else
                    callback.dispatchSticky(new EventData<>("delhistory_byid", 1, new Object()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("delhistory_byid", e.getMessage()));
            }
        });

    }

    public void deleteCollect(String id, String type, StickyEventLiveData<EventData> callback) {
        Map params = new HashMap<>();
        // favId and favType both come from the caller; the type string is not checked here.
        params.put("favId", id);
        params.put("favType", type);
        toRequestApi("user/favorite/Delete", params, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String code, Object result, Throwable error) {
                callback.dispatch(new EventData<>("del_collect", code));
            }

            @Override
            public void onSuccess(Object result) {
                // As elsewhere in this class, a null body becomes a placeholder Object on the
                // "del_collect" key.
                if (result != null)
                    callback.dispatchSticky(new EventData<>("del_collect", 1, result));
                else
                    callback.dispatchSticky(new EventData<>("del_collect", 1, new Object()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("del_collect", e.getMessage()));
            }
        });

    }

    public void deleteCart(String id, StickyEventLiveData<EventData> callback) {
        Map params = new HashMap<>();
        params.put("id", id);
        // The delete endpoint's body is parsed as a Boolean.
        toRequestApi("buyer/cart/Delete", params, new ApiNetResponse<Boolean>(null) {
            @Override
            public void onFaile(String code, Boolean deleted, Throwable error) {
                callback.dispatch(new EventData<>("del_shoppingcart", code));
            }

            @Override
            public void onSuccess(Boolean deleted) {
                // A null Boolean is reported as false, so observers of "del_shoppingcart" cannot
                // tell a missing answer from an explicit false.
                if (deleted != null)
                    callback.dispatchSticky(new EventData<>("del_shoppingcart", 1, deleted));
                else
                    callback.dispatchSticky(new EventData<>("del_shoppingcart", 1, false));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("del_shoppingcart", e.getMessage()));
            }
        });

    }

    /**
     * 获取用户收货地址详细信息
     */
    public void getAddressInfo(String id, StickyEventLiveData<EventData> callback) {

        Map params = new HashMap<>();
        // One address is looked up by its id; the result arrives on "get_addrdata".
        params.put("id", id);

        toRequestApi("user/address/Info", params, new ApiNetResponse<AddressBean>(null) {
            @Override
            public void onFaile(String code, AddressBean addressBean, Throwable error) {
                callback.dispatch(new EventData<>("get_addrdata", code));
            }

            @Override
            public void onSuccess(AddressBean addressBean) {
                // A null body becomes an empty AddressBean, so observers can read fields without a
                // null check.
                if (addressBean != null)
                    callback.dispatchSticky(new EventData<>("get_addrdata", 1, addressBean));
                else
                    callback.dispatchSticky(new EventData<>("get_addrdata", 1, new AddressBean()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("get_addrdata", e.getMessage()));
            }
        });

    }

    /**
     * 获取商城首页广告条
     */
    public void getBanners(StickyEventLiveData<EventData> callback) {

        Map params = new HashMap<>();
        // Requests six advert slots in one comma-separated string; getHomeData sends the identical
        // list for its adver section, so the two must change together.
        params.put("flag_str", "mobile_index_like,mobile_index_slide,mobile_index_left_down,mobile_index_left_up,mobile_index_right_down,mobile_index_right_up");

        toRequestApi("basic/atvert/Lists", params, new ApiNetResponse<BaseAdverEntity>(null) {
            @Override
            public void onFaile(String code, BaseAdverEntity baseAdverEntity, Throwable error) {
                callback.dispatch(new EventData<>("banner", code));
            }

            @Override
            public void onSuccess(BaseAdverEntity baseAdverEntity) {
                // Unlike most methods here there is no empty fallback: a null BaseAdverEntity is
                // dispatched on "banner" as it is.
                callback.dispatchSticky(new EventData<>("banner", 1, baseAdverEntity));
            }

            @Override
            public void onError(Throwable e) {

                callback.dispatch(new EventData<>("banner", e.getMessage()));
            }
        });

    }



    /**
     * 商城分类
     */
    public void getCategories(StickyEventLiveData<EventData> callback) {

        Map params = new HashMap<>();
        // Same category_id as the cate section of getHomeData, and both deliver on "malloneclass",
        // so whichever answers later is the value dispatched last.
        params.put("category_id", "0");
        toRequestApi("basic/category/Lists", params, new ApiNetResponse<List<CategoryBean>>(null) {

            @Override
            public void onFaile(String code, List<CategoryBean> categories, Throwable error) {

                callback.dispatch(new EventData<>("malloneclass", code));

            }

            @Override
            public void onSuccess(List<CategoryBean> categories) {
                // A null list becomes an empty raw ArrayList, so observers can iterate without a
                // null check.
                if (categories != null)
                    callback.dispatchSticky(new EventData<>("malloneclass", 1, categories));
                else
                    callback.dispatchSticky(new EventData<>("malloneclass", 1, new ArrayList()));

            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("malloneclass", e.getMessage()));
            }
        });

    }

    /**
     * 获取用户收藏列表
     */
    public void getCollectedGoodsList(String page, String type, StickyEventLiveData<EventData> callback) {
        // page is sent as the caller's string, with no pageSize limit, unlike the product paging
        // methods.
        Map params = new HashMap<>();
        params.put("page", page);
        params.put("favType", type);
        // This method and getCollectedShopsList call the same endpoint and report on the same
        // "collect_list" key. They differ only in the bean type the response is parsed into.
        // Whichever finishes last is what a sticky observer sees.
        toRequestApi("user/favorite/GetFavoriteList", params, new ApiNetResponse<Collection1Bean_list>(null) {
            @Override
            public void onFaile(String code, Collection1Bean_list bean, Throwable error) {
                callback.dispatch(new EventData<>("collect_list", code));
            }

            @Override
            public void onSuccess(Collection1Bean_list bean) {
                // The success payload is a Collection1Bean_list parsed from the shared favorites
                // endpoint.
                if (bean != null)
                    callback.dispatchSticky(new EventData<>("collect_list", 1, bean));
                else
                    callback.dispatchSticky(new EventData<>("collect_list", 1, new Collection1Bean()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("collect_list", e.getMessage()));
            }


        });


    }

    /**
     * 获取用户收藏列表
     */
    public void getCollectedShopsList(String page, String type, StickyEventLiveData<EventData> callback) {
        Map params = new HashMap<>();
        params.put("page", page);
        params.put("favType", type);
        // Identical request to getCollectedGoodsList; only the target type Collection2Bean_list
        // differs.
        toRequestApi("user/favorite/GetFavoriteList", params, new ApiNetResponse<Collection2Bean_list>(null) {
            @Override
            public void onFaile(String code, Collection2Bean_list bean, Throwable error) {
                callback.dispatch(new EventData<>("collect_list", code));
            }

            @Override
            public void onSuccess(Collection2Bean_list bean) {
                // A null body is replaced here with an empty Collection2Bean, not a
                // Collection2Bean_list.
                if (bean != null)
                    callback.dispatchSticky(new EventData<>("collect_list", 1, bean));
                else
                    callback.dispatchSticky(new EventData<>("collect_list", 1, new Collection2Bean()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("collect_list", e.getMessage()));
            }


        });


    }

    /**
     * 获取用户默认收货地址
     */
    public void getDefaultAddress(StickyEventLiveData<EventData> callback) {

        // No parameters are sent; the endpoint is called with an empty map and the result is
        // reported on "get_defaultaddr".
        Map params = new HashMap<>();
        toRequestApi("user/address/DefaultAddress", params, new ApiNetResponse<AddressBean>(null) {
            @Override
            public void onFaile(String code, AddressBean addressBean, Throwable error) {
                callback.dispatch(new EventData<>("get_defaultaddr", code));
            }

            @Override
            public void onSuccess(AddressBean addressBean) {
                // A null body becomes an empty AddressBean on "get_defaultaddr".
                if (addressBean != null)
                    callback.dispatchSticky(new EventData<>("get_defaultaddr", 1, addressBean));
                else
                    callback.dispatchSticky(new EventData<>("get_defaultaddr", 1, new AddressBean()));
            }

            @Override
            public void onError(Throwable e) {

                callback.dispatch(new EventData<>("get_defaultaddr", e.getMessage()));
            }
        });

    }


    /**
     * 获取历史记录
     */
    public void getHistoryList(String page, StickyEventLiveData<EventData> callback) {
        Map params = new HashMap<>();
        params.put("page", page);
        // Paged history lookup: the caller's page string is the only parameter.
        toRequestApi("user/history/getHistoryList", params, new ApiNetResponse<HistoryproductsBean>(null) {
            @Override
            public void onFaile(String code, HistoryproductsBean historyproductsBean, Throwable error) {
                callback.dispatch(new EventData<>("history_list", code));
            }

            @Override
            public void onSuccess(HistoryproductsBean historyproductsBean) {
                // A null body becomes an empty HistoryproductsBean, so observers of "history_list"
                // always get an object.
                if (historyproductsBean != null)
                    callback.dispatchSticky(new EventData<>("history_list", 1, historyproductsBean));
                else
                    callback.dispatchSticky(new EventData<>("history_list", 1, new HistoryproductsBean()));
            }

            @Override
            public void onError(Throwable e) {

                callback.dispatch(new EventData<>("history_list", e.getMessage()));
            }
        });

    }

    /**
     * The callback comes first and page second here, unlike the other methods, and page is an int.
     */
    public void getNoticeList(StickyEventLiveData<EventData> callback, int page) {

        Map params = new HashMap<>();
        params.put("show_type", "2");  //1 商城公告 2 首页公告
        // page is stored as an Integer, while the other paged methods send strings.
        params.put("page", page);

        // Reports on "EVENT_MALLNOTICE_NHOME", a key separate from "mallnotice", so home notices
        // and getMallNotice results never overwrite each other.
        toRequestApi("basic/notice/Lists", params, new ApiNetResponse<PageData<NoticeBean.DataBean>>(null) {
            @Override
            public void onFaile(String code, PageData<NoticeBean.DataBean> noticeBean, Throwable error) {

                callback.dispatch(new EventData<>("EVENT_MALLNOTICE_NHOME", code));

            }

            @Override
            public void onSuccess(PageData<NoticeBean.DataBean> o) {
                // Unwraps the PageData page to its item list; a null list becomes an empty
                // ArrayList.
                if (o.getData() != null)
                    callback.dispatchSticky(new EventData<>("EVENT_MALLNOTICE_NHOME", 1, o.getData()));
                else
                    callback.dispatchSticky(new EventData<>("EVENT_MALLNOTICE_NHOME", 1, new ArrayList()));

            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("EVENT_MALLNOTICE_NHOME", e.getMessage()));
            }
        });

    }


    /**
     * 获取商城首页所有的信息
     */
    public void getHomeData(StickyEventLiveData<EventData> callback) {

        // Maps each section name to an ExexAllBean of endpoint path plus that endpoint's own
        // parameters; the section names must match the getters that MallHomeAllbean reads back.
        Map params = new HashMap<>();


        //广告
        Map<String, Object> paramsAdver = new HashMap<>();
        paramsAdver.put("flag_str", "mobile_index_like,mobile_index_slide,mobile_index_left_down,mobile_index_left_up,mobile_index_right_down,mobile_index_right_up");
        // Same six advert flags as getBanners.
        params.put("adver", new ExexAllBean("basic/atvert/Lists", paramsAdver));


        //nav
        Map<String, Object> paramsNav = new HashMap<>();
        paramsNav.put("type", "mobile_index");
        paramsNav.put("limit", "100");
        // The nav section asks for the mobile_index menu type with a limit of "100".
        params.put("nav", new ExexAllBean("basic/nav/Lists", paramsNav));

        //平台数量
        Map<String, Object> paramsMallNum = new HashMap<>();
        // The product-count section sends no parameters.
        params.put("homemallnum", new ExexAllBean("basic/product/ProductSum", paramsMallNum));

        //公告
        Map<String, Object> paramsNotice = new HashMap<>();
        // The notice section sends an empty map, so unlike getNoticeList and getMallNotice it
        // passes no show_type.
        params.put("notice", new ExexAllBean("basic/notice/Lists", paramsNotice));

        //新品推荐
        Map<String, Object> paramsNew = new HashMap<>();
        paramsNew.put("recommend", "4");

        paramsNew.put("page", "1");
        paramsNew.put("product_date","today");
        // The new-products section sends recommend "4", page "1" and product_date "today" to the
        // same list endpoint used by the paging methods.
        params.put("product", new ExexAllBean("basic/product/Listss", paramsNew));


        //一级分类
        Map<String, Object> paramsOneClass = new HashMap<>();
        paramsOneClass.put("category_id", "0");  //0 是一级分类
        // Same category_id value that getCategories sends, so both fill "malloneclass" with the
        // same kind of list.
        params.put("cate", new ExexAllBean("basic/category/Lists", paramsOneClass));


        // The whole section map is serialized by the inherited mGson into one JSON string and sent
        // as the single "payload" parameter.
        Map param = new HashMap<>();
        param.put("payload", mGson.toJson(params));

        // One execAll request fetches all six sections. Its response is parsed into
        // MallHomeAllbean, with one sub-result per section.
        toRequestApi("execAll", param, new ApiNetResponse<MallHomeAllbean>(null) {
            @Override
            public void onFaile(String code, MallHomeAllbean analysisBeans, Throwable error) {
                // A failure of the whole batch is reported only on "malloneclass"; the banner,
                // menu, notice, new-product and count observers receive nothing.
                callback.dispatch(new EventData<>("malloneclass", code));
            }

            @Override
            public void onSuccess(MallHomeAllbean analysisBeans) {
                // Every success dispatches one sticky event per home section, so each observer
                // gets a value even when its part of the batch failed. Failed or missing sections
                // get an empty list or an empty bean instead of an error event; a missing advert
                // section gets null, which the observers skip.
                callback.dispatchSticky(new EventData<>("banner", 1, analysisBeans != null && analysisBeans.getAdver() != null ? analysisBeans.getAdver().getData() : null));

                // The nav section is used only when it is present and reports isSuccess; otherwise
                // "mallmenu" gets an empty list.
                if (analysisBeans != null && analysisBeans.getNav() != null && analysisBeans.getNav().isSuccess()) {
                    callback.dispatchSticky(new EventData<>("mallmenu", 1, analysisBeans.getNav().getData()));
                } else {
                    callback.dispatchSticky(new EventData<>("mallmenu", 1, new ArrayList()));
                }

                if (analysisBeans != null && analysisBeans.getNotice() != null && analysisBeans.getNotice().isSuccess()) {
                    // Notices and products come back as pages inside the section result, so two
                    // getData calls reach the item list.
                    callback.dispatchSticky(new EventData<>("mallnotice", 1, analysisBeans.getNotice().getData().getData()));
                } else {
                    callback.dispatchSticky(new EventData<>("mallnotice", 1, new ArrayList()));
                }

                if (analysisBeans != null && analysisBeans.getProduct() != null && analysisBeans.getProduct().isSuccess()) {
                    // Feeds "mallnew", the same key that getNewProduct dispatches on.
                    callback.dispatchSticky(new EventData<>("mallnew", 1, analysisBeans.getProduct().getData().getData()));
                } else {
                    callback.dispatchSticky(new EventData<>("mallnew", 1, new ArrayList()));
                }

                if (analysisBeans != null && analysisBeans.getHomemallnum() != null && analysisBeans.getHomemallnum().isSuccess()) {
                    // A missing or failed count section becomes an empty HomeMallNum instead of a
                    // list.
                    callback.dispatchSticky(new EventData<>("mallnum", 1, analysisBeans.getHomemallnum().getData()));
                } else {
                    callback.dispatchSticky(new EventData<>("mallnum", 1, new HomeMallNum()));
                }

                if (analysisBeans != null && analysisBeans.getCate() != null && analysisBeans.getCate().isSuccess()) {
                    // Dispatched last, after banner, mallmenu, mallnotice, mallnew and mallnum.
                    callback.dispatchSticky(new EventData<>("malloneclass", 1, analysisBeans.getCate().getData()));
                } else {
                    callback.dispatchSticky(new EventData<>("malloneclass", 1, new ArrayList()));
                }


            }

            @Override
            public void onError(Throwable e) {
                // As with onFaile, transport errors reach only "malloneclass" observers.
                callback.dispatch(new EventData<>("malloneclass", e.getMessage()));
            }
        });

    }


    /**
     * 根据分类的商品信息的分页
     */
    public void getProductPage(StickyEventLiveData<EventData> callback, int page, String cid) {


        // page and pageSize are sent as strings. For page 3 with cid "" the map becomes page "3",
        // limit "10", recommend "1" and _order "rand".
        Map params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", pageSize + "");
        // TextUtils.isEmpty treats both null and "" as no category, which switches the query to
        // recommended products in random order.
        if (!TextUtils.isEmpty(cid))
            params.put("cid", cid);
        else {
            params.put("recommend", "1");
            params.put("_order", "rand");
        }

        // Both this method and getProductPageByType report on "mallviewpageproduct", so one
        // observer receives either kind of page.
        toRequestApi("basic/product/Listss", params, new ApiNetResponse<PageData<ProductEntity>>(null) {
            @Override
            public void onFaile(String code, PageData<ProductEntity> dataPageData, Throwable error) {
                callback.dispatch(new EventData<>("mallviewpageproduct", code));
            }

            @Override
            public void onSuccess(PageData<ProductEntity> dataPageData) {
                // Only the item list inside PageData is dispatched; the paging metadata is
                // dropped.
                if (dataPageData.getData() != null) {
                    callback.dispatchSticky(new EventData<>("mallviewpageproduct", 1, dataPageData.getData()));
                } else {
                    callback.dispatchSticky(new EventData<>("mallviewpageproduct", 1, new ArrayList()));
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("mallviewpageproduct", e.getMessage()));
            }
        });


    }

    /**
     * 获取公告详情
     */
    public void getNoticeDetail(String id, StickyEventLiveData<EventData> callback) {


        Map params = new HashMap<>();
        // The notice is looked up by id, and the result arrives on "notice_detail".
        params.put("id", id);

        toRequestApi("basic/notice/Info", params, new ApiNetResponse<NoticeDetailBean>(null) {
            @Override
            public void onFaile(String code, NoticeDetailBean ps, Throwable error) {
                callback.dispatch(new EventData<>("notice_detail", code));
            }

            @Override
            public void onSuccess(NoticeDetailBean ps) {
                // A null body becomes an empty NoticeDetailBean, so observers always get an
                // object.
                if (ps != null) {
                    callback.dispatchSticky(new EventData<>("notice_detail", 1, ps));
                } else {
                    callback.dispatchSticky(new EventData<>("notice_detail", 1, new NoticeDetailBean()));
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("notice_detail", e.getMessage()));
            }
        });


    }

    /**
     * 获取商城公告
     */
    public void getMallNotice(StickyEventLiveData<EventData> callback) {

        // No page is sent, so every call asks for the same list without paging.
        Map params = new HashMap<>();
        params.put("show_type", "1");  //1 商城公告 2 首页公告

        toRequestApi("basic/notice/Lists", params, new ApiNetResponse<PageData<NoticeBean.DataBean>>(null) {
            @Override
            public void onFaile(String code, PageData<NoticeBean.DataBean> baseAdverEntityPageData, Throwable error) {
                // Shares "mallnotice" with getHomeData's notice section; whichever is dispatched
                // later is the last value on that key.
                callback.dispatch(new EventData<>("mallnotice", code));
            }

            @Override
            public void onSuccess(PageData<NoticeBean.DataBean> o) {
                // A null item list becomes an empty ArrayList on "mallnotice".
                if (o.getData() != null)
                    callback.dispatchSticky(new EventData<>("mallnotice", 1, o.getData()));
                else
                    callback.dispatchSticky(new EventData<>("mallnotice", 1, new ArrayList()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("mallnotice", e.getMessage()));
            }
        });

    }

    /**
     * 获取其他用户信息详情
     */
    public void getOtherUserInfo(String userName, StickyEventLiveData<EventData> callback) {

        Map params = new HashMap<>();
        // The user is looked up by username rather than by id.
        params.put("username", userName);
        toRequestApi("user/user/GetOtherInfo", params, new ApiNetResponse<UserInfo>(null) {
            @Override
            public void onFaile(String code, UserInfo userInfo, Throwable error) {
                callback.dispatch(new EventData<>("get_otherinfo", code));
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null body becomes an empty UserInfo on "get_otherinfo".
                if (userInfo != null)
                    callback.dispatchSticky(new EventData<>("get_otherinfo", 1, userInfo));
                else
                    callback.dispatchSticky(new EventData<>("get_otherinfo", 1, new UserInfo()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("get_otherinfo", e.getMessage()));
            }
        });


    }


    /**
     * 获取给商品的规格
     */
    public void getProductSpec(String id, String spec, StickyEventLiveData<EventData> callback) {

        Map params = new HashMap<>();
        // Both the product id and the spec string go to the spec lookup; the result is reported on
        // "getproduct_guige".
        params.put("id", id);
        params.put("spec", spec);

        toRequestApi("basic/product_ext/Info", params, new ApiNetResponse<ProductExtBean>(null) {
            @Override
            public void onFaile(String code, ProductExtBean productExt, Throwable error) {
                callback.dispatch(new EventData<>("getproduct_guige", code));
            }

            @Override
            public void onSuccess(ProductExtBean productExt) {
                // A null body becomes an empty ProductExtBean, so observers always get an object.
                if (productExt != null) {
                    callback.dispatchSticky(new EventData<>("getproduct_guige", 1, productExt));
                } else {
                    callback.dispatchSticky(new EventData<>("getproduct_guige", 1, new ProductExtBean()));
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("getproduct_guige", e.getMessage()));
            }
        });


    }



    /**
     * 获取商品的所有的分类
     */
    public void getAllCategory(String id,String parentId, StickyEventLiveData<EventData> callback) {

        Map params = new HashMap<>();

        // Calls the supply category endpoint, not the basic one used by getCategories, with "tree"
        // fixed to "no".
        params.put("id", id);
        params.put("parent_id", parentId);
        params.put("tree", "no");

        toRequestApi("supply/category/Lists", params, new ApiNetResponse<ClassificationBean>(null) {
            @Override
            public void onFaile(String code, ClassificationBean classification, Throwable error) {
                callback.dispatch(new EventData<>("all_category", code));
            }

            @Override
            public void onSuccess(ClassificationBean classification) {
                // A null body becomes an empty ClassificationBean on "all_category".
                if (classification != null)
                    callback.dispatchSticky(new EventData<>("all_category", 1, classification));
                else
                    callback.dispatchSticky(new EventData<>("all_category", 1, new ClassificationBean()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("all_category", e.getMessage()));
            }
        });

    }

    /**
     * 查询购物车各类型商品数量
     */
    public void getCartNums(StickyEventLiveData<EventData> callback) {

        // An empty TreeMap: this endpoint is called with no parameters.
        Map params = new TreeMap();
        toRequestApi("buyer/cart/GetNums", params, new ApiNetResponse<List<ShopCarClassBean>>(null) {
            @Override
            public void onFaile(String code, List<ShopCarClassBean> cartNums, Throwable error) {
                callback.dispatch(new EventData<>("shoppingcart_class", code));
            }

            @Override
            public void onSuccess(List<ShopCarClassBean> cartNums) {
                // Per-type cart counts arrive as a list; null becomes an empty list on
                // "shoppingcart_class".
                if (cartNums != null) {
                    callback.dispatchSticky(new EventData<>("shoppingcart_class", 1, cartNums));
                } else {
                    callback.dispatchSticky(new EventData<>("shoppingcart_class", 1, new ArrayList()));
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("shoppingcart_class", e.getMessage()));
            }
        });


    }

    /**
     * 获取用户购物车列表  shoppingcart_list
     */
    public void getCartList(String type, StickyEventLiveData<EventData> callback) {
        Map params = new HashMap<>();
        // product_type filters the cart list; the caller's string is sent unchanged.
        params.put("product_type", type);
        toRequestApi("buyer/cart/lists", params, new ApiNetResponse<ShoppingCartBean>(null) {
            @Override
            public void onFaile(String code, ShoppingCartBean shoppingCartBeans, Throwable error) {
                callback.dispatch(new EventData<>("shoppingcart_list", code));
            }

            @Override
            public void onSuccess(ShoppingCartBean shoppingCartBean) {
                // A null body becomes an empty ShoppingCartBean on "shoppingcart_list".
                if (shoppingCartBean != null) {
                    callback.dispatchSticky(new EventData<>("shoppingcart_list", 1, shoppingCartBean));
                } else {
                    callback.dispatchSticky(new EventData<>("shoppingcart_list", 1, new ShoppingCartBean()));
                }
            }

            @Override
            public void onError(Throwable e) {

                callback.dispatch(new EventData<>("shoppingcart_list", e.getMessage()));
            }
        });

    }

    /**
     * 获取商品列表 type
     */
    public void getProductPageByType(StickyEventLiveData<EventData> callback, int page, String type) {

        Map params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", pageSize + "");
        // Filters by stype instead of cid, with no recommended fallback, but reports on the same
        // key as getProductPage.
        params.put("stype", type);


        toRequestApi("basic/product/Listss", params, new ApiNetResponse<PageData<ProductEntity>>(null) {
            @Override
            public void onFaile(String code, PageData<ProductEntity> dataPageData, Throwable error) {
                callback.dispatch(new EventData<>("mallviewpageproduct", code));
            }

            @Override
            public void onSuccess(PageData<ProductEntity> dataPageData) {
                // A null item list becomes an empty list, exactly as in getProductPage.
                if (dataPageData.getData() != null) {
                    callback.dispatchSticky(new EventData<>("mallviewpageproduct", 1, dataPageData.getData()));
                } else {
                    callback.dispatchSticky(new EventData<>("mallviewpageproduct", 1, new ArrayList()));
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("mallviewpageproduct", e.getMessage()));
            }
        });


    }

    /**
     * 获取新品推荐
     */
    public void getNewProduct(StickyEventLiveData<EventData> callback) {

        Map params = new HashMap<>();
        // Sends stype "6" with limit "1" and no page parameter.
        params.put("stype", "6");
        params.put("limit", "1");


        // Reports on "mallnew", which getHomeData's product section also fills.
        toRequestApi("basic/product/Listss", params, new ApiNetResponse<PageData<ProductEntity>>(null) {
            @Override
            public void onFaile(String code, PageData<ProductEntity> dataPageData, Throwable error) {
                callback.dispatch(new EventData<>("mallnew", code));
            }

            @Override
            public void onSuccess(PageData<ProductEntity> dataPageData) {
                if (dataPageData.getData() != null) {
                    callback.dispatchSticky(new EventData<>("mallnew", 1, dataPageData.getData()));
                } else {
                    callback.dispatchSticky(new EventData<>("mallnew", 1, new ArrayList()));
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("mallnew", e.getMessage()));
            }
        });


    }


    /**
     * 获取配送列表
     */

    public void getPickupList(String addrId, String peIds, String nums, String suid, String duid, StickyEventLiveData<EventData> callback) {


        Map params = new HashMap<>();
        // All five arguments are forwarded without checks; any formatting of peids and nums is up
        // to the caller.
        params.put("addrid", addrId);
        params.put("peids", peIds);
        params.put("nums", nums);
        params.put("suid", suid);
        params.put("duid", duid);


        toRequestApi("buyer/order/GetValidDelivery", params, new ApiNetResponse<List<SinceBean>>(null) {
            @Override
            public void onFaile(String code, List<SinceBean> beans, Throwable error) {
                callback.dispatch(new EventData<>("ziti_info", code));
            }

            @Override
            public void onSuccess(List<SinceBean> beans) {
                // A null list of delivery options becomes an empty list on "ziti_info".
                if (beans != null) {
                    callback.dispatchSticky(new EventData<>("ziti_info", 1, beans));
                } else {
                    callback.dispatchSticky(new EventData<>("ziti_info", 1, new ArrayList()));
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("ziti_info", e.getMessage()));
            }
        });


    }


    public void getCouponList(String money, String pes, StickyEventLiveData<EventData> callback) {

        Map params = new HashMap<>();
        params.put("pay_amount", money);  //付款金额
        params.put("ext_ids", pes);  //商品规格ID集


        // Valid coupons come back as a list of QuanBean, reported on "get_quanlist".
        toRequestApi("user/deductioncoupon/GetValidDeductionCouponList", params, new ApiNetResponse<List<QuanBean>>(null) {
            @Override
            public void onFaile(String code, List<QuanBean> quanBeans, Throwable error) {
                callback.dispatch(new EventData<>("get_quanlist", code));
            }

            @Override
            public void onSuccess(List<QuanBean> quanBeans) {


                // A null list becomes an empty ArrayList, so observers can iterate without a null
                // check.
                if (quanBeans != null)
                    callback.dispatchSticky(new EventData<>("get_quanlist", 1, quanBeans));
                else
                    callback.dispatchSticky(new EventData<>("get_quanlist", 1, new ArrayList()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("get_quanlist", e.getMessage()));
            }
        });


    }

    /**
     * /buyer/order/Create
     * 提交订单
     */
    public void submitOrder(Map<String,Object> params, StickyEventLiveData<EventData> callback) {
        // The caller builds the complete order map, and this method passes it through untouched.
        toRequestApi("buyer/order/Create", params, new ApiNetResponse<Object>(null) {

            @Override
            public void onFaile(String code, Object result, Throwable error) {
                callback.dispatch(new EventData<>("submit_order", code));
            }

            @Override
            public void onSuccess(Object result) {
                // A null result becomes a placeholder Object on "submit_order".
                if (result != null)
                    callback.dispatchSticky(new EventData<>("submit_order", 1, result));
                else
                    callback.dispatchSticky(new EventData<>("submit_order", 1, new Object()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("submit_order", e.getMessage()));
            }
        });

    }

    //buyer/quickorder/CreateQuickOrder

    /**
     * 线下订单
     */

    public void createQuickOrder(String name, String money, String remark, StickyEventLiveData<EventData> callback) {

        Map params = new HashMap<>();
        params.put("supply_name", name);  //供应链名称
        params.put("pay_total", money);  //总价
        // A null or empty remark leaves the key out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(remark))
            params.put("remark", remark);  //备注

        toRequestApi("buyer/quickorder/CreateQuickOrder", params, new ApiNetResponse<QuickOrderEntity>(null) {
            @Override
            public void onFaile(String code, QuickOrderEntity quickOrder, Throwable error) {
                callback.dispatch(new EventData<>("get_quickorder", code));
            }

            @Override
            public void onSuccess(QuickOrderEntity quickOrder) {
                // A null body becomes an empty QuickOrderEntity on "get_quickorder".
                if (quickOrder != null)
                    callback.dispatchSticky(new EventData<>("get_quickorder", 1, quickOrder));
                else
                    callback.dispatchSticky(new EventData<>("get_quickorder", 1, new QuickOrderEntity()));
            }

            @Override
            public void onError(Throwable e) {
                callback.dispatch(new EventData<>("get_quickorder", e.getMessage()));
            }
        });


    }


}
