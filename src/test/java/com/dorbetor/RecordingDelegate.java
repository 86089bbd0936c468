/*
 * Implements every callback of IPayIHResultDelegate by appending one string to a static list, so a
 * test can compare the whole call sequence with a single assertEquals.
 */
package com.dorbetor;

import java.util.ArrayList;
import java.util.List;

/** The merchant's part in the tests: records each call as "method:arg,arg,...". */
public class RecordingDelegate implements IPayIHResultDelegate {

	/**
	 * Static, so every instance, including the one the activity reads from its Intent, writes to
	 * the list the test reads; entries stay until a test clears it.
	 */
	static final List<String> calls = new ArrayList<String>();

	private static void record(String method, String... args) {
		// For example, record("requery", "M0042", "ORD-7") adds "requery:M0042,ORD-7".
		calls.add(method + ":" + String.join(",", args));
	}

	public void onPaymentSucceeded(String transId, String refNo, String amount, String remark, String authCode) {
		record("succeeded", transId, refNo, amount, remark, authCode);
	}

	public void onPaymentFailed(String transId, String refNo, String amount, String remark, String errDesc) {
		record("failed", transId, refNo, amount, remark, errDesc);
	}

	public void onPaymentCanceled(String transId, String refNo, String amount, String remark, String errDesc) {
		record("canceled", transId, refNo, amount, remark, errDesc);
	}

	public void onConnectionError(String merchantCode, String refNo, String amount, String remark, String lang, String country) {
		record("connectionError", merchantCode, refNo, amount, remark, lang, country);
	}

	public void onRequeryResult(String merchantCode, String refNo, String amount, String result) {
		record("requery", merchantCode, refNo, amount, result);
	}
}
