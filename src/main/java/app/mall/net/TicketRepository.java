package app.mall.net;

import com.shop.app.mall.bean.QuanMaInfoBean;
import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.beans.Collection2Bean_list;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Repository that sends its requests through the Retrofit instance from
 * HttpMethods.getSecondServerRetrofit(). Each method passes a relative path, the caller's raw parameter map
 * and a typed callback to toRequestApi.
 */
public class TicketRepository extends HttpDataRepositoryBase {
    public static TicketRepository instance;
    /**
     * This is a lazy, double-checked singleton. The class lock is taken only while the instance is
     * still null.
     */
    public static TicketRepository getInstance() {
        if (instance == null) {
            synchronized (TicketRepository.class) {
                if (instance == null) {
                    instance = new TicketRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public Retrofit useRetrofit() {
        return HttpMethods.getInstance().getSecondServerRetrofit();
    }
    /**
     * These paths are public, non-final fields, so code holding the instance can retarget
     * getTicketInfo and useTicket at runtime.
     */
    public String ticketInfoPath="supply/order/GetTicketInfo";
    public String useTicketPath="supply/order/UseTicket";

    public void getTicketInfo(Map map, ApiNetResponse<QuanMaInfoBean> apiNetResponse){
        toRequestApi(ticketInfoPath, map, apiNetResponse);
    }
    public void useTicket(Map map, ApiNetResponse<Object> apiNetResponse){
        toRequestApi(useTicketPath, map, apiNetResponse);
    }

    /**
     * This hits the same endpoint as getCollectedGoodsList. Only the bean type the reply is parsed
     * into differs, so the caller's map is what selects which kind of favorites comes back.
     */
    public void getCollectedShopsList(Map map, ApiNetResponse<Collection2Bean_list> apiNetResponse) {
        toRequestApi("user/favorite/GetFavoriteList", map, apiNetResponse);
    }

    public void getCollectedGoodsList(Map map, ApiNetResponse<Collection1Bean_list> apiNetResponse) {
        toRequestApi("user/favorite/GetFavoriteList", map, apiNetResponse);
    }
    /**
     * This posts to the same path as OrderApi.deleteFavorite, but through toRequestApi and a
     * callback instead of an observable.
     */
    public void deleteFavorite(Map map, ApiNetResponse<Object> apiNetResponse) {
        toRequestApi("user/favorite/Delete", map, apiNetResponse);
    }
}
