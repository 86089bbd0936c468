/*
 * Reads a requery object and the merchant's result delegate from the Intent. It builds a
 * url-encoded query from the requery fields, encrypts and hex-encodes it, and posts it as
 * "platform=android&key=..." to the address picked by the requery's country, shown in a
 * JavaScript-enabled WebView. The page answers by calling ActivateNextScreen on the object
 * registered as cpjs, which passes the text to onRequeryResult, sets RESULT_OK and finishes. An
 * exception while encrypting or posting is only printed, and the activity stays open.
 */
package com.dorbetor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dorbetor.constants.ConnectAddress;
import com.dorbetor.constants.ParameterConstants;
import com.dorbetor.utils.IPayIHSDKAppUtils;

import org.apache.http.util.EncodingUtils;

/**
 * An activity that asks the payment page about an earlier payment.
 * Not for public consumption. Developers, please look at IPayIH.requery which calls this activity.
 */
public class IPayIHAcitivityR extends Activity {
	private IPayIHRequeryObject requery;
	private IPayIHResultDelegate ipayResult;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both extras must be present: requery is used at once to build the query, while
		// ipayResult is used only when the page answers.
		requery = (IPayIHRequeryObject) getIntent().getSerializableExtra("rrr");
		ipayResult = (IPayIHResultDelegate) getIntent().getSerializableExtra("com.paypal.android.RESULT_DELEGATE");

		WebView webview = new WebView(this);
		webview.getSettings().setJavaScriptEnabled(true);
		setContentView(webview);

		// Each value goes through urlEncode, so "Shoes & socks" is sent as Shoes+%26+socks and a
		// null value as the text null.
		String postString = ParameterConstants.MERCHANT_CODE + IPayIHSDKAppUtils.urlEncode(requery.getMerchantCode())
				+ ParameterConstants.PAYMENT_ID + IPayIHSDKAppUtils.urlEncode(requery.getPaymentId())
				+ ParameterConstants.REF_NO + IPayIHSDKAppUtils.urlEncode(requery.getRefNo())
				+ ParameterConstants.AMOUNT + IPayIHSDKAppUtils.urlEncode(requery.getAmount())
				+ ParameterConstants.CURRENCY + IPayIHSDKAppUtils.urlEncode(requery.getCurrency())
				+ ParameterConstants.PROD_DESC + IPayIHSDKAppUtils.urlEncode(requery.getProdDesc())
				+ ParameterConstants.USER_NAME + IPayIHSDKAppUtils.urlEncode(requery.getUserName())
				+ ParameterConstants.USER_EMAIL + IPayIHSDKAppUtils.urlEncode(requery.getUserEmail())
				+ ParameterConstants.RE_MARK + IPayIHSDKAppUtils.urlEncode(requery.getRemark())
				+ ParameterConstants.LANG + IPayIHSDKAppUtils.urlEncode(requery.getLang())
				+ ParameterConstants.COUNTRY + IPayIHSDKAppUtils.urlEncode(requery.getCountry())
				+ ParameterConstants.BACKEND_URL + IPayIHSDKAppUtils.urlEncode(requery.getBackendPostURL());

		try {
			String encrypted = DESProcessor.bytesToHex(new DESProcessor().encrypt(postString));
			// Added before postUrl because a WebView exposes an interface only to pages loaded
			// after the call.
			webview.addJavascriptInterface(new IJavascriptHandler(), "cpjs");
			String url = IPayIHSDKAppUtils.base64URLDecode(ConnectAddress.getPaymentPOSTAddr(requery.getCountry()));
			webview.postUrl(url, EncodingUtils.getBytes("platform=android&key=" + encrypted, "BASE64"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class IJavascriptHandler {

		@JavascriptInterface
		public void ActivateNextScreen(String text) {
			// Merchant code, ref no and amount come from the original requery; the page's text is
			// passed on unparsed as the result.
			ipayResult.onRequeryResult(requery.getMerchantCode(), requery.getRefNo(), requery.getAmount(), text);
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
}
