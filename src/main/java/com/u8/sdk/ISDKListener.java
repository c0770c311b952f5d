/*
 * U8SDK calls these only while a listener is set; with none set, the results are dropped.
 */
package com.u8.sdk;

/**
 * 游戏设置给U8SDK，接收登录、上传角色信息和支付的结果
 */
public interface ISDKListener {

	void onLoginResult(String sdkUserId, String sdkUserName);

	void onSubmitResult(String roleId, String roleName);

	void onPayResult(PayResult result);
}
