/*
 * Loads the user's collected goods and collected shops a page at a time, and deletes favourites,
 * through the shared TicketRepository. It publishes each outcome on its own LiveData field. Each
 * method puts its string arguments into a parameter map and passes the map to the repository along
 * with an ApiNetResponse callback bound to this view model. On success the callback publishes the
 * decoded response. On failure or error it first lets the base callback run and then publishes
 * null, so observers must treat null as a failed request.
 */
package com.shop.app.my.fragment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import app.mall.net.TicketRepository;

import android.app.Application;

import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.beans.Collection2Bean_list;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.HashMap;
import java.util.Map;

public class CollectionOfflineViewModel extends BaseViewModel {
   /**
    * Singleton repository that sends the collection requests; it is shared with any other code
    * that calls getInstance.
    */
   public TicketRepository mRepository= TicketRepository.getInstance();
    public MutableLiveData<Collection1Bean_list> collectedGoodsLiveData = new MutableLiveData<>();
    public MutableLiveData<Collection2Bean_list> collectedShopsLiveData = new MutableLiveData<>();
    /**
     * Holds the raw delete response, or null when the delete failed.
     */
    public MutableLiveData<Object> delCollectLiveData = new MutableLiveData<>();

    public CollectionOfflineViewModel(Application application) {
        super(application);
    }

    //获取收藏列表
    public void getCollectedGoodsList(String page, String favType) {
        Map<String, String> params = new HashMap<>();
        // Page and type are sent exactly as the caller passes them; nothing here checks or
        // converts them.
        params.put("page", page);
        params.put("favType", favType);


        mRepository.getCollectedGoodsList(params, new ApiNetResponse<Collection1Bean_list>(this,
                true) {

            @Override
            public void onSuccess(Collection1Bean_list response) {
                // LiveData.setValue throws when called off the main thread, so these callbacks
                // must be delivered on it.
                collectedGoodsLiveData.setValue(response);
            }

            // A failed request is posted as null, which the fragment counts as a failed page.
            @Override
            public void onFaile(String info, Collection1Bean_list data, Throwable error) {
                super.onFaile(info, data, error);
                collectedGoodsLiveData.setValue(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                collectedGoodsLiveData.setValue(null);
            }
        });
    }
    /**
     * Same flow as getCollectedGoodsList, except that the response is decoded as
     * Collection2Bean_list and published on collectedShopsLiveData.
     */
    public void  getCollectedShopsList(String page,String favType){
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("favType", favType);

        mRepository.getCollectedShopsList( params, new ApiNetResponse<Collection2Bean_list>(this, true) {
            @Override
            public void onSuccess(Collection2Bean_list response) {
                collectedShopsLiveData.setValue(response);
            }

            @Override
            public void onFaile(String info, Collection2Bean_list data, Throwable error) {
                super.onFaile(info, data, error);
                collectedShopsLiveData.setValue(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                collectedShopsLiveData.setValue(null);
            }
        });
    }
    // 取消收藏
    public void delCollectById(String arrayId,String moduleId) {
        Map<String, String> params = new HashMap<>();
        // arrayId is sent under the key favId and moduleId under favType, so callers must pass
        // them in that order.
        params.put("favId", arrayId);
        params.put("favType", moduleId);

        mRepository.deleteFavorite( params, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object response) {
                delCollectLiveData.setValue(response);
            }

            // A failed delete is posted as null, which the fragments count as a failed delete.
            @Override
            public void onFaile(String info, Object data, Throwable error) {
                super.onFaile(info, data, error);
                delCollectLiveData.setValue(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                delCollectLiveData.setValue(null);
            }
        });
    }
}
