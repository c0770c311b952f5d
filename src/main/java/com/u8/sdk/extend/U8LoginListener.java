/*
 * Answer to a login; U8UserTest expects channel "uc" and a user id starting uc_.
 */
package com.u8.sdk.extend;

public interface U8LoginListener {

	void onLoginSucc(String userId, String channel);

	void onLoginFail();
}
