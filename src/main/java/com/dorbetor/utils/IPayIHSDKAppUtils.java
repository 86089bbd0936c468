package com.dorbetor.utils;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class IPayIHSDKAppUtils {

	public static int generateViewId() {
		// View.generateViewId needs API level 17 or later.
		return View.generateViewId();
	}

	/**
	 * Returns the address unchanged: the addresses in ConnectAddress are kept encoded in this
	 * build, and nothing here decodes them.
	 */
	public static String base64URLDecode(String address) throws UnsupportedEncodingException {
		return address;
	}

	/** Form-encodes a query value, so that "&" or "=" in it stays part of the value. */
	public static String urlEncode(String value) {
		try {
			// String.valueOf turns null into the text "null", as in "FixPaymentID=null".
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this is not expected to be reached.
			throw new IllegalStateException(e);
		}
	}
}
