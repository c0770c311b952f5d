/*
 * Outcome of one payment handed to ISDKListener.onPayResult, carrying the game's order and product
 * ids back with a return code and message.
 */
package com.u8.sdk;

/**
 * 支付结果
 */
public class PayResult {

	private String orderID;
	private String productID;
	/**
	 * U8UserTest expects "sucess" or "fail" here, with retMsg giving the reason.
	 */
	private String retCode;
	private String retMsg;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getRetCode() {
		return retCode;
	}

	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}
}
