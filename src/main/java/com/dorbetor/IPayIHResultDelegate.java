package com.dorbetor;

import java.io.Serializable;

/**
 * Implemented by the merchant's app and handed to IPayIH, which puts it in the Intent, so it must
 * be Serializable. The library's activities report each payment outcome through it.
 */
public interface IPayIHResultDelegate extends Serializable {

	void onPaymentSucceeded(String transId, String refNo, String amount, String remark, String authCode);

	void onPaymentFailed(String transId, String refNo, String amount, String remark, String errDesc);

	/**
	 * In the tests a Status:0 answer whose ErrDesc is "Customer Cancel Transaction" arrives here,
	 * not in onPaymentFailed.
	 */
	void onPaymentCanceled(String transId, String refNo, String amount, String remark, String errDesc);

	void onConnectionError(String merchantCode, String refNo, String amount, String remark, String lang, String country);

	/**
	 * result is the page's raw text, for example "Status:1;TransId:T88".
	 */
	void onRequeryResult(String merchantCode, String refNo, String amount, String result);
}
