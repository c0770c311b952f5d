/*
 * Wraps one user plugin in a process-wide singleton and forwards login, logout, account, gift-code
 * and exit calls to it. init must run first. It asks PluginFactory for the user plugin and falls
 * back to SimpleDefaultUser when none is returned, so afterwards the field is non-null. Before
 * init, every forwarding method does nothing and both queries return false.
 */
package com.u8.sdk.plugin;

import android.widget.Toast;

import com.u8.sdk.IUser;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.extend.U8ExitListener;
import com.u8.sdk.extend.U8LoginListener;
import com.u8.sdk.impl.SimpleDefaultUser;

public class U8User {
	
	private IUser userPlugin;
	
	/**
	 * Created on the first getInstance call and reused for every later call.
	 */
	private static U8User instance;
	
	private U8User(){}
	
	public static U8User getInstance(){
		if(instance == null){
			instance = new U8User();
		}
		return instance;
	}

	public void exit(U8ExitListener listener) {
		if(userPlugin != null){
			userPlugin.exit(listener);
		}
	}

	public void gamePause() {
		if(userPlugin != null){
			userPlugin.gamePause();
		}
	}

	public void init() {
		this.userPlugin = (IUser) PluginFactory.getInstance().initPlugin(PluginFactory.TYPE_USER);
		
		if(this.userPlugin == null){
			this.userPlugin = new SimpleDefaultUser();
			// Shown only on the fallback path, using the SDK's context, so that context must
			// already be set when init runs.
			Toast.makeText(U8SDK.getInstance().getContext(), "调用[初始化接口]接口成功，还需要经过打包工具来打出最终的渠道包", Toast.LENGTH_LONG).show();
		}
	}

	public boolean isLoginSuccess(){
		if(this.userPlugin == null){
			return false;
		}
		
		return this.userPlugin.isLoginSuccess();
	}

	public boolean isSupport(String method){
		if(this.userPlugin == null){
			return false;
		}
		
		return this.userPlugin.isSupportMethod(method);
	}

	public void login(U8LoginListener listener){
		if(this.userPlugin != null){
			this.userPlugin.login(listener);
		}
	}

	/**
	 * Overload that passes a custom parameter string to the plugin's loginCustom instead of taking
	 * a listener.
	 */
	public void login(String customParams){
		if(this.userPlugin != null){
			this.userPlugin.loginCustom(customParams);
		}
	}

	public void logout(){
		if(this.userPlugin != null){
			this.userPlugin.logout();
		}
	}

	public void postGiftCode(String giftCode) {
		if(this.userPlugin != null){
			this.userPlugin.postGiftCode(giftCode);
		}
	}

	public void showAccountCenter() {
		if(this.userPlugin != null){
			this.userPlugin.showAccountCenter();
		}
	}

	public void submitExtraData(UserExtraData data) {
		if(this.userPlugin != null){
			this.userPlugin.submitExtraData(data);
		}
	}

	public void switchLogin() {
		if(this.userPlugin != null){
			this.userPlugin.switchLogin();
		}
	}

}
