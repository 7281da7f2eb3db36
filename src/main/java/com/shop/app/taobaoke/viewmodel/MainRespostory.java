/*
 * Sends the shopping screens' requests for product detail, favourites, feedback, share codes,
 * product lists, promotion income and the home banner, category and menu. Each public method
 * builds its parameters, either as key and value arrays or as a map, and calls toRequestApi with
 * an endpoint and a typed ApiNetResponse callback. The callback passes a success to sendData, and
 * a server failure code or a thrown error to sendError, under one fixed string tag per method, so
 * receivers tell results apart by tag. The three home loaders first replay JSON cached in mAcache
 * and then request fresh data, so a tag may arrive twice. A successful request overwrites that
 * cache.
 */
package com.shop.app.taobaoke.viewmodel;

import app.core.AppState;

import app.common.util.CacheStore;
import app.base.mvvm2.DataRepository2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.text.TextUtils;

import com.shop.app.mall.bean.BaseAdverEntity;
import com.shop.app.mall.bean.BaseBrandBean;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;
import com.shop.app.taobaoke.malltab.bean.KouLingBean;
import com.shop.app.taobaoke.malltab.bean.YunDuodetailsBean;
import com.shop.app.taobaoke.malltab.bean.YunDuodetailsDescBean;
import com.shop.app.taobaoke.tbkbasemall.model.Collection1Beantbk;
import com.shop.app.taobaoke.tbkbasemall.model.ProductEntity;
import com.shop.app.taobaoke.tbkbasemall.model.Tuiguangshouyi;
import com.shop.app.taobaoke.viewmodel.api.NewApi;

import common.app.base.fragment.mall.model.NavBean;
import common.app.base.model.http.callback.ApiNetResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MainRespostory extends DataRepository2 {

    /**
     * Shared by loadBanner, loadCategory and loadMenu; the keys mallbannertbk, mallcategorytbk and
     * mallmenutbk hold the Gson JSON of each loader's last successful response.
     */
    public CacheStore mAcache;

    public MainRespostory() {
        super();
        // Needs AppState to already hold the application context, since every home loader reads
        // mAcache as its first step.
        mAcache = CacheStore.from(AppState.getInstance().getApplicationContext());
    }

    //商品详情
    public void getTbkProductDetail(String[] keys, String[] values) {
        // Every callback in this class follows this shape: onFaile sends the server error code and
        // onError sends the exception message, which may be null, both under the same tag as the
        // success.
        toRequestApi("buyer/tbk/TaobaoDetail", keys, values, new ApiNetResponse<YunDuodetailsBean>(null) {
            @Override
            public void onFaile(String errorCode, YunDuodetailsBean data, Throwable throwable) {
                sendError("GET_TBK_PRODUCT_DETAIL", errorCode);
            }

            @Override
            public void onSuccess(YunDuodetailsBean data) {
                sendData("GET_TBK_PRODUCT_DETAIL", data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("GET_TBK_PRODUCT_DETAIL", error.getMessage());
            }

        });
    }

    //商品详情描述
    public void getTbkProductDetailItem(String[] keys, String[] values) {
        toRequestApi("buyer/tbk/TaobaoItem", keys, values, new ApiNetResponse<YunDuodetailsDescBean>(null) {
            @Override
            public void onFaile(String errorCode, YunDuodetailsDescBean data, Throwable throwable) {
                sendError("GET_TBK_PRODUCT_DETAIL_ITEM", errorCode);
            }

            @Override
            public void onSuccess(YunDuodetailsDescBean data) {
                sendData("GET_TBK_PRODUCT_DETAIL_ITEM", data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("GET_TBK_PRODUCT_DETAIL_ITEM", error.getMessage());
            }

        });
    }


    //淘宝客详情反馈
    public void tbkDetailFanKui(String[] keys, String[] values) {
        // The response body is typed as Object, so receivers of TBK_DETAIL_FANKUI get whatever was
        // parsed without a bean type.
        toRequestApi("basic/feedback/Add", keys, values, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String errorCode, Object data, Throwable throwable) {
                sendError("TBK_DETAIL_FANKUI",errorCode);
            }

            @Override
            public void onSuccess(Object data) {
                sendData("TBK_DETAIL_FANKUI",data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("TBK_DETAIL_FANKUI",error.getMessage());
            }

        });
    }


    //淘宝客详情收藏
    public void tbkCollection(String[] keys, String[] values) {
        toRequestApi("buyer/tbk/TaobaoAddFav", keys, values, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String errorCode, Object data, Throwable throwable) {
                sendError("TBK_COLLECTION",errorCode);
            }

            @Override
            public void onSuccess(Object data) {
                sendData("TBK_COLLECTION",data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("TBK_COLLECTION",error.getMessage());
            }

        });
    }

    //淘宝客详情取消收藏
    public void tbkCancelCollection(String[] keys, String[] values) {
        // Uses the same endpoint as delTbkCollect but a different tag, so which receiver reacts
        // depends on which of the two methods was called.
        toRequestApi("buyer/tbk/TaobaoDelFav", keys, values, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String errorCode, Object data, Throwable throwable) {
                sendError("TBK_CANCEL_COLLECTION",errorCode);
            }

            @Override
            public void onSuccess(Object data) {
                sendData("TBK_CANCEL_COLLECTION",data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("TBK_CANCEL_COLLECTION",error.getMessage());
            }

        });
    }



    //获取口令
    public void tbkGetKouLing(String[] keys, String[] values) {
        toRequestApi(NewApi.TBK_GET_KOULING, keys, values, new ApiNetResponse<KouLingBean>(null) {
            @Override
            public void onFaile(String errorCode, KouLingBean data, Throwable throwable) {
                sendError("TBK_GET_KOULING",errorCode);
            }

            @Override
            public void onSuccess(KouLingBean data) {
                sendData("TBK_GET_KOULING",data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("TBK_GET_KOULING",error.getMessage());
            }

        });
    }


    //淘宝客内页商品详情猜你喜欢
    public void getTbkDetailYouLike(String[] keys, String[] values) {
        // Shares its endpoint with getTbkProList and loadTbkYouLike but parses the body as
        // ProductEntity elements under its own tag.
        toRequestApi(NewApi.GET_TBK_HOME_YOULIKE, keys, values, new ApiNetResponse<List<ProductEntity>>(null) {
            @Override
            public void onFaile(String errorCode, List<ProductEntity> data, Throwable throwable) {
                sendError("GET_TBK_PRODUCT_DETAIL_LIKE",errorCode);
            }

            @Override
            public void onSuccess(List<ProductEntity> data) {
                sendData("GET_TBK_PRODUCT_DETAIL_LIKE",data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("GET_TBK_PRODUCT_DETAIL_LIKE",error.getMessage());
            }

        });
    }


    //淘宝客内页品牌列表
    public void getBrandList(int page, String keyword) {
        // The page number becomes a string by concatenation, so page 2 is sent as "2"; keyword is
        // put even when null or empty.
        Map<String, String> map = new TreeMap<>();
        map.put("page", page + "");
        map.put("keyword", keyword);
        toRequestApi("basic/brand/Lists", map, new ApiNetResponse<BaseBrandBean>(null) {

            @Override
            public void onFaile(String errorCode, BaseBrandBean data, Throwable throwable) {
                sendError("TBK_GET_BRAND_LIST", errorCode);
            }

            @Override
            public void onSuccess(BaseBrandBean data) {
                sendData("TBK_GET_BRAND_LIST", data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("TBK_GET_BRAND_LIST", error.getMessage());
            }

        });
    }


    //淘宝客商品列表
    public void getTbkProList(String page, String type, String sort, String keyword, String is_tmall) {
        // Unlike getTbkCommondityList, all five values are put unfiltered into a HashMap,
        // including null or empty ones.
        Map<String,String> map=new HashMap<>();
        map.put("page",page);
        map.put("type",type);
        map.put("sort",sort);
        map.put("keyword",keyword);
        map.put("is_tmall",is_tmall);
        // Uses the GET_TBK_PRODUCT_LIST tag that getTbkCommondityList also uses, but with
        // HomeListDataBean elements instead of ProductEntity, so a receiver of that tag may get
        // either list type.
        toRequestApi(NewApi.GET_TBK_HOME_YOULIKE, map, new ApiNetResponse<List<HomeListBean.HomeListDataBean>>(null) {
            @Override
            public void onFaile(String errorCode, List<HomeListBean.HomeListDataBean> data, Throwable throwable) {
                sendError("GET_TBK_PRODUCT_LIST", errorCode);
            }

            @Override
            public void onSuccess(List<HomeListBean.HomeListDataBean> data) {
                sendData("GET_TBK_PRODUCT_LIST", data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("GET_TBK_PRODUCT_LIST", error.getMessage());
            }

        });
    }

    //淘宝客商品列表
    public void getTbkCommondityList(int page, String cid, String keyword,String order_type,String order,String hasCoupon,String isTmall,
                                     Map<String,String> map) {
        Map<String, String> mapTree=null;
        // A null or empty caller map yields a fresh TreeMap. Otherwise the entries are copied, so
        // the caller's map is never modified and its extra parameters are kept.
        if(map==null||map.isEmpty()){
            mapTree = new TreeMap<>();
        }else{
            mapTree=new TreeMap<>(map);
        }
        // TextUtils.isEmpty treats null and "" alike, so an absent filter is left out of the
        // request. Named arguments are put after the copied map and override its keys: with map
        // {cid=5} and cid "7", "7" is sent.
        if (!TextUtils.isEmpty(cid))
            mapTree.put("cid", cid + "");
        if (!TextUtils.isEmpty(keyword))
            mapTree.put("keyword", keyword + "");
        // Page is the only parameter always sent; page 3 becomes "3".
        mapTree.put("page", page + "");
        if (!TextUtils.isEmpty(order_type))
            mapTree.put("order_type", order_type+ "");
        if (!TextUtils.isEmpty(order))
            mapTree.put("order", order + "");
        // The argument hasCoupon is sent under the key has_coupon, and isTmall under is_tmall.
        if (!TextUtils.isEmpty(hasCoupon))
            mapTree.put("has_coupon", hasCoupon + "");
        if (!TextUtils.isEmpty(isTmall))
            mapTree.put("is_tmall", isTmall + "");
        toRequestApi(NewApi.GET_TBK_PRODUCT_LIST, mapTree, new ApiNetResponse<List<ProductEntity>>(null) {
            @Override
            public void onFaile(String errorCode, List<ProductEntity> data, Throwable throwable) {
                sendError("GET_TBK_PRODUCT_LIST", errorCode);
            }

            @Override
            public void onSuccess(List<ProductEntity> data) {
                sendData("GET_TBK_PRODUCT_LIST", data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("GET_TBK_PRODUCT_LIST", error.getMessage());
            }

        });
    }

    //淘宝客收藏
    public void getTbkCollectList(String[] keys, String[] values) {
        toRequestApi("buyer/tbk/TaobaoFavList", keys, values, new ApiNetResponse<Collection1Beantbk>(null) {
            @Override
            public void onFaile(String errorCode, Collection1Beantbk data, Throwable throwable) {
                sendError("TBK_GET_TBK_COLECT_LIST", errorCode);
            }

            @Override
            public void onSuccess(Collection1Beantbk data) {
                sendData("TBK_GET_TBK_COLECT_LIST", data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("TBK_GET_TBK_COLECT_LIST", error.getMessage());
            }

        });
    }




    //淘宝客推广收益
    public void getTbkIncome(Map params) {
        // The raw Map is passed through untouched, so the caller chooses every parameter name and
        // value.
        toRequestApi("buyer/tbk/TaobaoIncome", params, new ApiNetResponse<Tuiguangshouyi>(null) {
            @Override
            public void onFaile(String errorCode, Tuiguangshouyi data, Throwable throwable) {
                sendError("TBK_GET_INCOME", errorCode);
            }

            @Override
            public void onSuccess(Tuiguangshouyi data) {
                sendData("TBK_GET_INCOME", data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("TBK_GET_INCOME", error.getMessage());
            }

        });
    }

    //淘宝客删除收藏
    public void delTbkCollect(String[] keys, String[] values) {
        toRequestApi("buyer/tbk/TaobaoDelFav", keys, values, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String errorCode, Object data, Throwable throwable) {
                sendError("TBK_DEL_TBK_COLECT", errorCode);
            }

            @Override
            public void onSuccess(Object data) {
                sendData("TBK_DEL_TBK_COLECT", data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("TBK_DEL_TBK_COLECT", error.getMessage());
            }

        });
    }

    //获取优惠和转链的url
    public void getUrl(String[] keys, String[] values) {
        // The result is parsed as a plain String and forwarded as is.
        toRequestApi(NewApi.TBK_GET_URL, keys, values, new ApiNetResponse<String>(null) {
            @Override
            public void onFaile(String errorCode, String data, Throwable throwable) {
                sendError("TBK_GET_URL", errorCode);
            }

            @Override
            public void onSuccess(String data) {
                sendData("TBK_GET_URL", data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("TBK_GET_URL", error.getMessage());
            }

        });
    }

    /**
     * 加载首页头部banner，先发送缓存再请求
     */
    public void loadBanner() {
        // The length check above four skips a missing entry and short cached text. For example,
        // Gson writes an empty list as "[]" (2 characters) and a null as "null" (4 characters),
        // and both are ignored.
        String oldinfo=mAcache.getString("mallbannertbk");
        if(oldinfo!=null&&oldinfo.length()>4){
            BaseAdverEntity baseAdverEntity=  new Gson().fromJson(oldinfo, BaseAdverEntity.class);
            // The cached copy is sent before the request starts, so the view can show old banners
            // at once. A later success sends GET_TBK_HOME_BANNER a second time.
            sendData("GET_TBK_HOME_BANNER", baseAdverEntity.getMobile_tbk_banner());
        }
        Map<String, String> map = new TreeMap<>();
        // Several advertising slots are requested in one comma-separated flag_str. Only
        // mobile_tbk_banner is forwarded, but the whole entity is cached, and the cache replay
        // reads the same field.
        map.put("flag_str", "mobile_index_slide,mobile_index_left,mobile_index_topright,mobile_index_bottomright_left,"
                + "mobile_index_bottomright_right,mobile_tbk_banner");
        toRequestApi("basic/atvert/Lists", map, new ApiNetResponse<BaseAdverEntity>(null) {
            @Override
            public void onFaile(String errorCode, BaseAdverEntity data, Throwable throwable) {
                sendError("GET_TBK_HOME_BANNER", errorCode);
            }

            @Override
            public void onSuccess(BaseAdverEntity data) {
                // The cache is written only after a successful delivery, so a failed request
                // leaves the previous cached banner in place for the next call.
                sendData("GET_TBK_HOME_BANNER", data.getMobile_tbk_banner());
                mAcache.putString("mallbannertbk", new Gson().toJson(data));
            }

            @Override
            public void onError(Throwable error) {
                sendError("GET_TBK_HOME_BANNER", error.getMessage());
            }

        });
    }


    /**
     * 加载首页分类
     */
    public void loadCategory() {
        // Same cache-then-request pattern as loadBanner under the key mallcategorytbk.
        String oldinfo = mAcache.getString("mallcategorytbk");
        if (oldinfo != null && oldinfo.length() > 4) {
            // The TypeToken keeps the List<NavBean> element type, which erasure would otherwise
            // lose, so Gson rebuilds NavBean objects rather than generic maps.
            List<NavBean> categoryBeanList = new Gson().fromJson(oldinfo, new TypeToken<List<NavBean>>() {
            }.getType());
            sendData("GET_TBK_HOME_CATEGORY", categoryBeanList);
        }

        Map<String, String> map = new TreeMap<>();
        // Category and menu both query basic/nav/Lists with type mobile_tbk_index. Category adds
        // link_in=tbkcategory, while menu instead sets limit to 16.
        map.put("type", "mobile_tbk_index");
        map.put("link_in", "tbkcategory");
        toRequestApi("basic/nav/Lists", map, new ApiNetResponse<List<NavBean>>(null) {
            @Override
            public void onFaile(String errorCode, List<NavBean> data, Throwable throwable) {
                sendError("GET_TBK_HOME_CATEGORY", errorCode);
            }

            @Override
            public void onSuccess(List<NavBean> data) {
                sendData("GET_TBK_HOME_CATEGORY", data);
                // Stored only after sendData; a failure keeps the previous category list for the
                // next replay.
                mAcache.putString("mallcategorytbk", new Gson().toJson(data));
            }

            @Override
            public void onError(Throwable error) {
                sendError("GET_TBK_HOME_CATEGORY", error.getMessage());
            }

        });
    }

    /**
     * 加载首页菜单
     */
    public void loadMenu() {
        // Same cache-then-request pattern under the key mallmenutbk, so GET_TBK_HOME_MENU can also
        // be delivered twice per call.
        String oldinfo = mAcache.getString("mallmenutbk");
        if (oldinfo != null && oldinfo.length() > 4) {
            List<NavBean> menuBeanList = new Gson().fromJson(oldinfo, new TypeToken<List<NavBean>>() {
            }.getType());
            sendData("GET_TBK_HOME_MENU", menuBeanList);
        }
        Map<String, String> map = new TreeMap<>();
        map.put("type", "mobile_tbk_index");
        map.put("limit", "16");
        toRequestApi("basic/nav/Lists", map, new ApiNetResponse<List<NavBean>>(null) {
            @Override
            public void onFaile(String errorCode, List<NavBean> data, Throwable throwable) {
                sendError("GET_TBK_HOME_MENU", errorCode);
            }

            @Override
            public void onSuccess(List<NavBean> data) {
                sendData("GET_TBK_HOME_MENU", data);
                // Overwrites the cached menu only on success, keeping the last good list after a
                // failed request.
                mAcache.putString("mallmenutbk", new Gson().toJson(data));
            }

            @Override
            public void onError(Throwable error) {
                sendError("GET_TBK_HOME_MENU", error.getMessage());
            }

        });


    }

    /**
     * 加载淘宝客猜您喜欢，分页加载
     */
    public void loadTbkYouLike(int page) {
        Map<String, String> map = new TreeMap<>();
        // The type is fixed at "1" and only the page varies, so each call fetches one more page of
        // the same list under GET_TBK_HOME_YOULIKE.
        map.put("type", "1");
        map.put("page", page + "");
        toRequestApi(NewApi.GET_TBK_HOME_YOULIKE, map, new ApiNetResponse<List<HomeListBean.HomeListDataBean>>(null) {
            @Override
            public void onFaile(String errorCode, List<HomeListBean.HomeListDataBean> data, Throwable throwable) {
                sendError("GET_TBK_HOME_YOULIKE", errorCode);
            }

            @Override
            public void onSuccess(List<HomeListBean.HomeListDataBean> data) {
                sendData("GET_TBK_HOME_YOULIKE", data);
            }

            @Override
            public void onError(Throwable error) {
                sendError("GET_TBK_HOME_YOULIKE", error.getMessage());
            }

        });
    }
}
