/*
 * Contract a channel user plugin fulfils; isSupportMethod lets a caller ask before using an
 * optional operation, and SimpleDefaultUser answers false for every name.
 */
package com.u8.sdk;

import com.u8.sdk.extend.U8ExitListener;
import com.u8.sdk.extend.U8LoginListener;

/**
 * 用户插件
 */
public interface IUser {

	void login(U8LoginListener listener);

	void loginCustom(String customParams);

	void switchLogin();

	void logout();

	void showAccountCenter();

	void submitExtraData(UserExtraData data);

	void exit(U8ExitListener listener);

	void gamePause();

	void postGiftCode(String giftCode);

	boolean isLoginSuccess();

	boolean isSupportMethod(String methodName);
}
