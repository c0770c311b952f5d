/*
 * Bridges the UC game SDK to the U8 user interface: initSDK registers an event receiver and starts
 * the UC SDK, and login runs the UC login. The login event delivers a session id, which is posted
 * to the game server to obtain an accountId. That accountId and the isLoginSuccess flag gate pay,
 * which first asks the server for a signature and then calls UC pay. All state lives on the
 * singleton: activity, listeners, accountId, and the orderId and productId of the latest payment,
 * which the pay events read. initSDK must run before login, login before pay, and exit before any
 * exit event.
 */
package com.u8.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.uc.gamesdk.UCGameSdk;

import com.u8.sdk.extend.U8ExitListener;
import com.u8.sdk.extend.U8LoginListener;
import com.u8.sdk.log.Log;
import com.u8.sdk.pay.MzConstants;
import com.u8.sdk.utils.U8Toast;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.online.config.ServerConfig;

public class UcSDK implements IUser {

	/**
	 * Created lazily by getInstance; because the constructor is private, instance and this are the
	 * same object in every method below.
	 */
	private static UcSDK instance;
	private String accountId;
	/**
	 * Set true only after the server returns an accountId; pay refuses to start while it is false.
	 */
	private Boolean isLoginSuccess = false;

	private Activity activity;
	private U8ExitListener exitListener;
	private U8LoginListener loginListener;
	/**
	 * orderId and productId hold the most recent payment, since the pay success and failure events
	 * report them rather than data from the event.
	 */
	private String orderId;
	private int productId;
	public Boolean mRepeatCreate = false;
    
	private UcSDK(){
	}
	
	public static UcSDK getInstance() {
		if(instance == null){
			instance = new UcSDK();
		}
		return instance;
	}
	
	
	/**
	 * 初始化SDK
	 * @param params 未使用
	 */
	public void initSDK(SDKParams params){
		// Registering first lets the receiver get the init result events that initSdk produces.
		register();
		initSDK();
	}
	
	private void register() {
		UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
	}
	
	private void initSDK() {
		Log.w("U8SDK", "UcSDK 初始化");
		// The activity is cached here and passed to login, exit, pay and role submission, so those
		// calls depend on initSDK having run.
		activity = U8SDK.getInstance().getContext();
		ParamInfo gameParamInfo = new ParamInfo();
		gameParamInfo.setGameId(MzConstants.GAME_ID);
		gameParamInfo.setOrientation(UCOrientation.PORTRAIT);

		cn.gundam.sdk.shell.param.SDKParams sdkParams = new cn.gundam.sdk.shell.param.SDKParams();
		sdkParams.put("gameParams", gameParamInfo);

		try {
			// 初始化
			UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 调用sdk的登陆方法
	 * 登录结果通过事件回调返回
	 * @param loginListener
	 */
	public void login(U8LoginListener loginListener){
		// Only stores the listener; the final login result arrives later through the receiver and
		// the accountId request.
		instance.loginListener = loginListener;
		try {
			UCGameSdk.defaultSdk().login(activity, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
			if (loginListener != null)
				loginListener.onLoginFail();
		}
	}
	
	/**
	 * 切换账号
	 */
	public void switchLogin(){

	}
	
	/**
	 * 登出
	 */
	public void logout(){

	}

	public void showUserCenter(){

	}

	@Override
	public void loginCustom(String customParams){
		// customParams is ignored; the listener stored by an earlier login call is reused, and it
		// is null if login was never called.
		login(instance.loginListener);
	}

	@Override
	public void showAccountCenter(){
		showUserCenter();
	}

	@Override
	public void submitExtraData(UserExtraData data){
		submitGameData(data);
	}

	@Override
	public void gamePause(){

	}

	@Override
	public void postGiftCode(String giftCode){

	}

	/**
	 * 本渠道实现的接口；logout、switchLogin、showAccountCenter、gamePause、postGiftCode 为空实现
	 */
	@Override
	public boolean isSupportMethod(String methodName){
		// Only these names return true, so any method not listed, including the empty ones,
		// reports false.
		return Arrays.asList("login", "loginCustom", "submitExtraData", "exit", "isLoginSuccess", "isSupportMethod").contains(methodName);
	}

	/**
	 * 调用sdk的退出游戏接口
	 * 调用失败时直接确认退出
	 * @param listener
	 */
	public void exit(U8ExitListener listener){
		// With a null listener the UC exit dialog is never opened, because the exit events need
		// exitListener.
		if (listener != null) {
			this.exitListener = listener;

			try {
				Log.d("U8SDK", "OppoSDK onExit()");
				UCGameSdk.defaultSdk().exit(activity, null);
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception from the UC exit call confirms the exit at once instead of waiting
				// for an event.
				exitListener.onExitConfirm();
			}
		}
	}
	
	/**
	 * 上传角色信息
	 * @param data
	 */
	public void submitGameData(UserExtraData data){
		Log.e("U8SDK", "submitGameData() dataType: " + data.toString());

        String roleId = data.getRoleID();
        String roleName = data.getRoleName();
        Long roleLevel = 0L;
        String serverId = data.getServerID()+"";
        String serverName = data.getServerName();

        // A level that is not a plain number, for example "Lv12", or is null falls back to 0; "12"
        // becomes 12L.
        try{
            roleLevel = Long.parseLong(data.getRoleLevel());
        }catch(Exception e){
            roleLevel = 0L;
        }

		cn.gundam.sdk.shell.param.SDKParams params=new cn.gundam.sdk.shell.param.SDKParams();

		params.put("roleId", roleId);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("roleCTime", 0);
		params.put("zoneId",serverId);
		params.put("zoneName",serverName);

		// The three exceptions are swallowed, so notifySubmitResult below runs whether or not UC
		// accepted the data.
		try {
			UCGameSdk.defaultSdk().submitRoleData(activity, params);
		} catch (IllegalArgumentException e) {
			//若不按照文档要求传入信息，可能会抛出此异常
		} catch (AliNotInitException e) {
			//未初始化或正在初始化时，可能会抛出AliNotInitException
		} catch (AliLackActivityException e) {
			// activity为null时可能会抛出AliLackActivityException
		}
		
		notifySubmitResult(roleId, roleName);
	}
	
	/**
	 * 调用sdk的支付方法
	 * @param data
	 */
	public void pay(PayParams data) {
		// Not logged in: a toast is shown and login restarts if a listener is stored, but no pay
		// result is reported.
		if (!instance.isLoginSuccess()) {
			U8Toast.showToast("请先登录账号");
			if (instance.loginListener != null)
				this.login(instance.loginListener);
			return;
		}

		if (instance.accountId == null || instance.accountId.length() == 0) {
			// getProductId must be a numeric string here and in the handlers below, since
			// Integer.parseInt throws otherwise.
			this.notifyPayResult(Integer.parseInt(data.getProductId()), data.getOrderID(), "fail", "accountId为null,请重新登录。");
			if (instance.loginListener != null)
				this.login(instance.loginListener);
			return;
		}

		this.orderId = data.getOrderID();
		String productName = data.getProductName();
		// Price is in cents: 1999 becomes 19.99 and is formatted as "19.99"; Locale.CHINA keeps
		// '.' as the decimal separator.
		double tPrice = data.getPrice() / 100.0;
		String price = String.format(Locale.CHINA,"%.2f", tPrice);

		JSONObject payInfo = new JSONObject();
		try {
			payInfo.put("gameId", MzConstants.GAME_ID);
			payInfo.put("amount", price);
			payInfo.put("orderId", orderId);
			payInfo.put("accountId", instance.accountId);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Log.w("U8SDK", "getPayInfo() orderId: " + orderId + " price: " + price + " productName: " + productName);
		String api = ServerConfig.baseUrl + "/sdk/sdkreq/getUcSignInfo.action";
		Log.w("U8SDK", "UcSDK 支付 api= " + api);
		Log.w("U8SDK", "UcSDK 支付 content= " + payInfo.toString());
		// PreOrderTask posts the JSON to the signing endpoint, and the handler receives the reply:
		// what 200 with a JSONObject in obj, or another code.
		new PreOrderTask(getPreOrderListener(data)).execute(api, payInfo.toString());
	}

	private Handler getPreOrderListener(final PayParams data) {
		// Handler(Callback) binds to the calling thread's Looper, so pay must be called on a
		// thread that has one.
		return new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 200:
						Log.w("U8SDK", "UcSDK 成功收到服务器预订单，准备调起");
						JSONObject repJson = (JSONObject) msg.obj;

						Log.w("U8SDK", repJson.toString());
						// A 200 reply without a sign field is treated as a failed server order and
						// reported as a failure.
						if (repJson.has("sign")) {
							String sign = repJson.optString("sign");
							realPay(data, sign);
						} else {
							String productId = data.getProductId();
							String orderId = data.getOrderID();
							Log.w("U8SDK", "UcSDK 服务器预订单下单失败  orderId: " + orderId);
							notifyPayResult(Integer.parseInt(productId), orderId, "fail", "服务器预订单下单失败,验签失败");
						}
						break;
					default:
						String productId = data.getProductId();
						String orderId = data.getOrderID();
						Log.w("U8SDK", "UcSDK 服务器预订单下单失败  orderId: " + orderId);
						notifyPayResult(Integer.parseInt(productId), orderId, "fail", "服务器预订单下单失败");
						break;
				}
				return false;
			}
		});
	}

	private void realPay(final PayParams data,String sign){
		Log.d("U8SDK","支付参数=============sign:"+sign);
		String productName = data.getProductName();
		// Re-stores orderId and stores productId so the pay events report this order; a later
		// payment overwrites both.
		this.orderId = data.getOrderID();
		double tPrice = data.getPrice() / 100.0;
		String price = String.format(Locale.CHINA,"%.2f", tPrice);
		this.productId = Integer.parseInt(data.getProductId());
		// Amount, order id and accountId are built the same way as the values sent for signing in
		// pay, and the server sign is passed with MD5 as its type.
		cn.gundam.sdk.shell.param.SDKParams sdkParams = new cn.gundam.sdk.shell.param.SDKParams();
		sdkParams.put("notifyUrl", ServerConfig.baseUrl + "/callback/uc.action");
		sdkParams.put("amount", price);
		sdkParams.put("cpOrderId", this.orderId);
		sdkParams.put("accountId", instance.accountId);
		sdkParams.put("signType", "MD5");
		sdkParams.put("sign", sign);
		// These exceptions are only logged; no pay result is sent to U8SDK for them.
		try{
			UCGameSdk.defaultSdk().pay(activity, sdkParams);
			Log.d("U8SDK","支付参数============="+sdkParams.toString());
		} catch(IllegalArgumentException e){
			//传入支付参数错误异常
			Log.d("U8SDK","传入参数错误异常"+e.toString()+"\n");
		} catch (AliNotInitException e) {
			//未初始化或正在初始化时异常
			Log.d("U8SDK","未初始化或正在初始化时异常"+e.toString()+"\n");
		} catch (AliLackActivityException e) {
			//activity为异常
			Log.d("U8SDK","activity为异常"+e.toString()+"\n");
		}
	}

	/**
	 * Sends the UC sid and the game id to the server; the reply is handled by
	 * getAccountIdListener, which completes or fails the login.
	 */
	private void getAccountId(String sid) {

		JSONObject accountJson = new JSONObject();
		try {
			accountJson.put("sid", sid);
			accountJson.put("gameId", MzConstants.GAME_ID);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String accountApi = ServerConfig.baseUrl + "/sdk/sdkreq/getUcVerifySession.action";
		Log.w("U8SDK", "UcSDK 获取accountId api= " + accountApi);
		Log.w("U8SDK", "UcSDK 获取accountId content= " + accountJson.toString());
		new PreOrderTask(getAccountIdListener()).execute(accountApi, accountJson.toString());
	}

	private Handler getAccountIdListener() {
		return new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 200:
						JSONObject json = (JSONObject) msg.obj;
						Log.w("U8SDK", json.toString());
						JSONObject dataJson = json.optJSONObject("data");
						// Success needs a data object holding accountId: a reply like
						// {"data":{"accountId":"123","nickName":"Bo"}} gives
						// onLoginSucc("uc_123","uc") and notifyLoginResult("uc_123","Bo").
						if (dataJson != null && dataJson.has("accountId")) {
							instance.accountId = dataJson.optString("accountId");
							Log.w("U8SDK", "UcSDK 成功收到服务器获取accountId:" + instance.accountId);
							isLoginSuccess = true;
							if (instance.loginListener != null)
								instance.loginListener.onLoginSucc("uc_" + instance.accountId, "uc");
							if(dataJson.has("nickName")){
								notifyLoginResult("uc_" + dataJson.optString("accountId"), dataJson.optString("nickName"));
							}else{
								notifyLoginResult("uc_" + dataJson.optString("accountId"), "");
							}
						} else {
							isLoginSuccess = false;
							if (instance.loginListener != null)
								instance.loginListener.onLoginFail();
							// On failure U8SDK is still notified, with "uc_" plus the previous
							// accountId, which becomes "uc_null" if none was obtained yet.
							notifyLoginResult("uc_" + instance.accountId, "");
						}
						break;
					default:
						isLoginSuccess = false;
						if (instance.loginListener != null)
							instance.loginListener.onLoginFail();
						notifyLoginResult("uc_" + instance.accountId, "");
						break;
				}
				return false;
			}
		});
	}

	private SDKEventReceiver receiver = new SDKEventReceiver() {

		@Subscribe(event = 1)
		private void onInitSucc() {
			Log.d("U8SDK", "UcSDK 初始化成功！");
		}

		@Subscribe(event = 2)
		private void onInitFailed(String msg) {
			Log.d("U8SDK", "UcSDK 初始化失败！ 失败原因：" + msg);
		}

		@Subscribe(event = 4)
		private void onLoginSucc(String sid) {
			Log.d("U8SDK", "UcSDK 登录成功！sid:" + sid);
			// A sid alone does not count as logged in; isLoginSuccess changes only after the
			// server request returns.
			getAccountId(sid);
		}

		@Subscribe(event = 5)
		private void onLoginFailed(String msg) {
			Log.d("U8SDK", "UcSDK 初始化失败！ 失败原因：" + msg);
			// Clears the flag so pay will restart login instead of charging.
			isLoginSuccess = false;
			if (instance.loginListener != null)
				instance.loginListener.onLoginFail();
		}

		@Subscribe(event = 15)
		private void onExit(String desc) {
			Log.d("U8SDK", "UcSDK onExit() Success");
			// Reads exitListener, which only exit sets.
			exitListener.onExitConfirm();
		}

		@Subscribe(event = 16)
		private void onExitCanceled(String desc) {
			Log.d("U8SDK", "UcSDK onExit() Cancel");
			exitListener.onExitCancel();
		}

		@Subscribe(event = 7)
		private void onPaySucc(Bundle data) {
			String response = data.getString("response");
			data.putString("result", "00");
			Log.d("U8SDK", "getPayListener() Response: "+response);
			// Uses the orderId and productId stored by realPay, so if payments overlap, the result
			// is reported for the latest one.
			notifyPayResult(productId, orderId, "sucess", "支付成功");
		}

		@Subscribe(event = 8)
		private void onPayFail(String data) {
			Log.d("U8SDK", "UcSDK 支付失败！ 失败原因：" + data);
			notifyPayResult(productId, orderId, "fail", "支付失败 ");
		}
	};
	
	private void notifyLoginResult(String sdkRoleId,String sdkRoleName){
		Log.e("U8SDK", "UcSDK notifyLoginResult()  sdkRoleId: " + sdkRoleId + "  sdkRoleName: " + sdkRoleName);
		U8SDK.getInstance().onLoginResult(sdkRoleId, sdkRoleName);
	}
	
	private void notifySubmitResult(String roleId,String roleName) {
		Log.e("U8SDK", "UcSDK notifySubmitResult()  roleId: " + roleId + "  roleName: " + roleName);
		U8SDK.getInstance().onSubmitResult(roleId, roleName);
	}

	/**
	 * productId goes back to a string for PayResult; retCode and resultMsg are passed through
	 * unchanged.
	 */
	private void notifyPayResult(int productId, String orderId, String retCode, String resultMsg) {
		Log.d("U8SDK", "UcSDK notifyPayResult()  orderId: " + orderId + "  productId: " + productId + "  retCode: " + retCode + "  resultMsg: " + resultMsg);
		PayResult payResult = new PayResult();
		payResult.setOrderID(orderId);
		payResult.setProductID(productId+"");
		payResult.setRetMsg(resultMsg);
		payResult.setRetCode(retCode);
		U8SDK.getInstance().onPayResult(payResult);
	}

    public boolean isLoginSuccess(){
        return this.isLoginSuccess;
    }
}
