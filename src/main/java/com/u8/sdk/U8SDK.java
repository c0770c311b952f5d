/*
 * Process-wide hub the game sets up first: init stores the Activity that is later read through
 * getContext, and setSDKListener stores the game's callback. Channel code reports login, role
 * submission and payment here, and each report is forwarded to that listener or dropped when none
 * is set.
 */
package com.u8.sdk;

import android.app.Activity;

public class U8SDK {

	private static U8SDK instance;

	/**
	 * Only the last Activity given to init is kept, and it stays referenced until replaced.
	 */
	private Activity context;
	private ISDKListener listener;

	private U8SDK(){}

	public static U8SDK getInstance(){
		if(instance == null){
			instance = new U8SDK();
		}
		return instance;
	}

	public void init(Activity context){
		this.context = context;
	}

	public Activity getContext(){
		return this.context;
	}

	public void setSDKListener(ISDKListener listener){
		this.listener = listener;
	}

	public void onLoginResult(String sdkUserId, String sdkUserName){
		if(listener != null){
			listener.onLoginResult(sdkUserId, sdkUserName);
		}
	}

	public void onSubmitResult(String roleId, String roleName){
		if(listener != null){
			listener.onSubmitResult(roleId, roleName);
		}
	}

	public void onPayResult(PayResult result){
		if(listener != null){
			listener.onPayResult(result);
		}
	}
}
