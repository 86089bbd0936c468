package com.dorbetor.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorbetor.IPayIHActivity;

/**
 * Shows the progress bar while a page loads, hides the progress bar, logo and status text once it
 * has loaded, and reports a failure of the payment page itself as a connection error.
 */
public class IPayWebViewClient extends WebViewClient {

	private final IPayIHActivity activity;
	// {progress bar, web view, logo, status text}
	private final View[] views;
	private final String url;

	public IPayWebViewClient(IPayIHActivity activity, View[] views, String url) {
		this.activity = activity;
		this.views = views;
		this.url = url;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Only the progress bar comes back on a new page. The logo and status text stay hidden
		// once gone.
		views[0].setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// views[1], the web view itself, is never hidden.
		views[0].setVisibility(View.GONE);
		views[2].setVisibility(View.GONE);
		views[3].setVisibility(View.GONE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// An exact string match on the posted address, so errors from other pages or resources are
		// ignored.
		if (url.equals(failingUrl)) {
			activity.setConnectionErrorResult();
		}
	}
}
