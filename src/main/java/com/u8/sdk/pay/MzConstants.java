/*
 * Holds a fixed game ID and the server endpoints for the payment callback, UC login session
 * verification and UC payment signing.
 */
package com.u8.sdk.pay;

public class MzConstants {

    public static final int GAME_ID = 1176510;

    // 回调地址
    public static final String CallbackUrl = "https://203.0.113.10:8081/callback/uc.action";

    // UC登录接口
    public static final String UCLOGIN = "https://203.0.113.10:8081/sdk/sdkreq/getUcVerifySession.action";

    // UC支付接口
    public static final String UCPAY = "https://203.0.113.10:8081/sdk/sdkreq/getUcSignInfo.action";

}
