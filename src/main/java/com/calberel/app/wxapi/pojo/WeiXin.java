package com.calberel.app.wxapi.pojo;

/**
 * Reply of the WeChat OAuth token requests.
 */
public class WeiXin {
}
