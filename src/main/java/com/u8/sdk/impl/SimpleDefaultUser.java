/*
 * Fallback user plugin that shows a toast for each action and never calls back the listeners it is
 * given, so a game waiting on a login or exit answer gets none.
 */
package com.u8.sdk.impl;

import com.u8.sdk.IUser;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.extend.U8ExitListener;
import com.u8.sdk.extend.U8LoginListener;
import com.u8.sdk.utils.U8Toast;

/**
 * 没有渠道用户插件时的默认实现，只提示调用成功
 */
public class SimpleDefaultUser implements IUser {

	private void tip(String name) {
		// The toast says the call worked and that the packaging tool must still build the final
		// channel package.
		U8Toast.showToast("调用[" + name + "]接口成功，还需要经过打包工具来打出最终的渠道包");
	}

	@Override
	public void login(U8LoginListener listener) {
		// The listener is ignored, so no login result ever arrives.
		tip("登录接口");
	}

	@Override
	public void loginCustom(String customParams) {
		tip("登录接口");
	}

	@Override
	public void switchLogin() {
		tip("切换帐号接口");
	}

	@Override
	public void logout() {
		tip("登出接口");
	}

	@Override
	public void showAccountCenter() {
		tip("个人中心接口");
	}

	@Override
	public void submitExtraData(UserExtraData data) {
		tip("提交扩展数据接口");
	}

	@Override
	public void exit(U8ExitListener listener) {
		// The listener is ignored, so neither onExitConfirm nor onExitCancel is called.
		tip("退出游戏接口");
	}

	@Override
	public void gamePause() {
		tip("暂停游戏接口");
	}

	@Override
	public void postGiftCode(String giftCode) {
		tip("礼包码接口");
	}

	@Override
	public boolean isLoginSuccess() {
		// Always false, since no login takes place here.
		return false;
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// Reports every method unsupported, including those it shows toasts for.
		return false;
	}
}
