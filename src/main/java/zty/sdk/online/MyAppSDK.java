/*
 * Singleton that relays the Application's lifecycle to an MzSDKApplication. onAppAttachBaseContext
 * must come first, because it creates that proxy; onAppCreate and onAppConfigurationChanged do
 * nothing until then.
 */
package zty.sdk.online;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.u8.sdk.IApplicationListener;
import com.u8.sdk.MzSDKApplication;

public class MyAppSDK {

	private static MyAppSDK instance;

	private IApplicationListener appListener;

	private MyAppSDK(){}

	public static MyAppSDK getInstance(){
		if(instance == null){
			instance = new MyAppSDK();
		}
		return instance;
	}

	public void onAppAttachBaseContext(Application application, Context base){
		// Each call creates a fresh proxy and drops any earlier one.
		this.appListener = new MzSDKApplication();
		this.appListener.onProxyAttachBaseContext(application, base);
	}

	public void onAppCreate(){
		if(appListener != null){
			appListener.onProxyCreate();
		}
	}

	public void onAppConfigurationChanged(Configuration newConfig){
		if(appListener != null){
			appListener.onProxyConfigurationChanged(newConfig);
		}
	}
}
