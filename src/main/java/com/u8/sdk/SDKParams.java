package com.u8.sdk;

/**
 * 渠道参数，UcSDK.initSDK 未使用
 */
public class SDKParams {
}
