/*
 * Holds one payment's log record: the server url, the order's identifiers, a success flag, status
 * text, a message and the payment time. It has only setters, and LoggingTask, in the same package,
 * reads the package-private fields directly when it builds its form.
 */
package com.dorbetor.log;

import java.util.Date;

/**
 * What IPayIHSelectionActivity reports to its logging server. LoggingTask reads the fields
 * directly.
 */
public class LoggingInfo {

	String url;
	int port;
	String merchantCode;
	String username;
	String amount;
	String gateway;
	String refNo;
	boolean success;
	String status;
	String message;
	/**
	 * Sent through String.valueOf, so the server gets Date's toString text.
	 */
	Date paymentTime;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPaymentTime(Date paymentTime) {
		this.paymentTime = paymentTime;
	}
}
