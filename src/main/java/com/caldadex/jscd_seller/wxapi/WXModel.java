/*
 * Holds fixed WeChat authorization settings as static constants: the app id, its secret, the
 * requested user-info scope, and a state value echoed back with the callback.
 */
package com.caldadex.jscd_seller.wxapi;

public final class WXModel {
    /**
     * 微信开放平台应用的 APP_ID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * APP_ID 对应的 secret
     */
    public static final String APP_SECRET ="";
    /**
     * 应用授权作用域
     */
    public static  final String SCOPE = "snsapi_userinfo";
    /**
     * 用于保持请求和回调的状态，授权请求后原样带回给第三方。
     */
    public static  final String STATE = "wechat_sdk_demo_test";

}
