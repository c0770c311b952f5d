/*
 * Plain holder of one order that the game fills in and passes to UcSDK.pay; every field stays null
 * or 0 until set.
 */
package com.u8.sdk;

/**
 * 支付参数，价格单位：分
 */
public class PayParams {

	private String productId;
	/**
	 * The game's own order id; in U8UserTest a null id makes the server signing step fail, giving
	 * "payResult null 3 fail ...".
	 */
	private String orderID;
	private String productName;
	/**
	 * The tests use 600 here, which is 6.00 yuan.
	 */
	private int price;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}
}
