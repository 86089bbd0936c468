/*
 * Robolectric shadow for WebView that keeps the last URL and body given to postUrl in two
 * package-private fields for tests to read; a later call overwrites them.
 */
package com.dorbetor;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's ShadowWebView does not record postUrl; this one does. */
@Implements(WebView.class)
public class PostRecordingWebView extends ShadowWebView {

	String postedUrl;
	byte[] postedData;

	@Implementation
	protected void postUrl(String url, byte[] postData) {
		postedUrl = url;
		postedData = postData;
	}
}
