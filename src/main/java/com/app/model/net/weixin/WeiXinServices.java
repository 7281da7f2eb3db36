package com.app.model.net.weixin;

import io.reactivex.Observable;

import com.calberel.app.wxapi.pojo.WeiXin;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the WeChat OAuth2 token exchange, resolved against BASEURL; both calls
 * deliver the response as a WeiXin object wrapped in an Observable.
 */
public interface WeiXinServices {

    String BASEURL = "https://api.weixin.qq.com/sns/oauth2/";

    @GET("access_token")
    Observable<WeiXin> getAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * Exchanges a stored refresh_token for a new access token; it needs no secret or code.
     */
    @GET("refresh_token")
    Observable<WeiXin> getRefreshToken(@Query("appid") String appid,@Query("grant_type") final String grant_type, @Query("refresh_token") String refresh_token);

}
