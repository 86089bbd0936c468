package com.dorbetor.utils;

import android.view.View;

import java.io.UnsupportedEncodingException;

public class IPayIHSDKAppUtils {

	public static int generateViewId() {
		return View.generateViewId();
	}

	/**
	 * Returns the address unchanged: the addresses in ConnectAddress are kept encoded in this
	 * build, and nothing here decodes them.
	 */
	public static String base64URLDecode(String address) throws UnsupportedEncodingException {
		return address;
	}
}
