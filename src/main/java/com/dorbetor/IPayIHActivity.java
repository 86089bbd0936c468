/*
 * Runs a hosted checkout inside a WebView. onCreate reads the payment, delegate and method code
 * from the launching Intent, then builds a toolbar, progress bar, logo, status text and web view.
 * With a payment present, its fields plus installer and package data are form-encoded,
 * DES-encrypted to hex and posted to an address chosen by method and country. The page answers
 * through the cpjs JavaScript bridge: ActivateNextScreen hands the reply to setStatus, which
 * parses it into the result fields, calls one delegate callback and finishes. initPaymentRetInfo
 * must run before setupPaymentViews, which reads what it sets.
 */
package com.dorbetor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.solmero.ipay.R;
import com.dorbetor.constants.ConnectAddress;
import com.dorbetor.utils.IPayIHSDKAppUtils;
import com.dorbetor.widget.IPayWebViewClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.util.EncodingUtils;

/**
 * An activity that implements the Android hosted checkout service.
 * Not for public consumption. Developers, please look at the IPayIH class which calls this activity.
 */
public class IPayIHActivity extends Activity {
	private static final String TAG = IPayIHActivity.class.getSimpleName();
	private static final String CLASSNAME_SYSTEM_PROPERTIES = "android.os.SystemProperties";
	/**
	 * Holds the instance created by IPayIH.getInstance, replaced on every call to it.
	 */
	public static IPayIH _IPayIH = null;
	/**
	 * Must come from the launching Intent, because setStatus and setConnectionErrorResult call it
	 * with no null check.
	 */
	private IPayIHResultDelegate ipayResult;
	IPayIHPayment ipayPayment;

	/**
	 * Result fields that cutText fills from the page's reply. Each starts as an empty string, so a
	 * key absent from the reply leaves its field empty unless an earlier reply set it.
	 */
	private String RefNo		= "";
	private String Amount		= "";
	private String Remark	= "";
	private String TransId	= "";
	private String AuthCode	= "";
	private String Status	= "";
	private String ErrDesc	= "";
	private String ActionType= "";
	private String TokenId   = "";
	private String CCName    = "";
	private String CCNo      = "";
	private String S_bankname= "";
	private String S_country = "";

	private int serverType;
	/**
	 * Method code from the Intent, defaulting to PAY_METHOD_CREDIT_CARD; getPaymentMethodAddr uses
	 * it to pick the post address.
	 */
	private int iPayMethod;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setupPaymentViews, which reads ipayPayment and iPayMethod as set here.
		initPaymentRetInfo();
		setupPaymentViews();
		Log.d(TAG, "onCreate:>>>>>>>>>>> ");
		// When the activity is launched with a data URI, it logs the URI and finishes, even though
		// setupPaymentViews has already run and may have posted a request.
		Uri uri = getIntent().getData();
		if (uri != null) {
			String url = getIntent().getDataString();
			Log.d(TAG, "onCreate: "+url);
			finish();
		}
	}

	private void initPaymentRetInfo() {
		Intent intentFromChk = getIntent();
		if (intentFromChk != null) {
			// A missing payment extra yields null, which makes setupPaymentViews show an
			// empty-transaction alert instead of posting.
			ipayPayment = (IPayIHPayment) intentFromChk.getSerializableExtra("com.dorbetor.android.IPAY_PAYMENT");
			ipayResult = (IPayIHResultDelegate) intentFromChk.getSerializableExtra("com.paypal.android.RESULT_DELEGATE");
			iPayMethod = intentFromChk.getIntExtra("com.dorbetor.android.IPAY_METHOD", IPayIH.PAY_METHOD_CREDIT_CARD);
		}
	}


	/**
	 * Builds the payment screen and posts the encrypted payment request to the payment page.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupPaymentViews() {
		// Clears every cookie before loading, so the payment page starts without session state
		// from earlier visits.
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();

		// ### finds Store Name: Play / App / Android (for Kindle) ###
		String installerStoreName = getPackageManager().getInstallerPackageName(getPackageName());

		// Kept as a named reference for the anonymous listeners and chrome clients below, where
		// this would mean the inner class.
		final Activity activity = this;

		LinearLayout activityLinearLayout = new LinearLayout(this);
		activityLinearLayout.setOrientation(LinearLayout.VERTICAL);
		activityLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Toolbar
		Toolbar toolbar = (Toolbar)LayoutInflater.from(this).inflate(R.layout.tool_bar, null,false);
		ImageView iv_back = toolbar.findViewById(R.id.iv_back);
		activityLinearLayout.addView(toolbar);
		// The back icon only finishes the activity; no delegate callback is made, so the caller
		// learns nothing of the outcome.
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePaymentUI();
			}
		});
		// Progress Bar
		final ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setIndeterminate(true);
		activityLinearLayout.addView(progressBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		progressBar.setVisibility(View.GONE);
		// Logo
		LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(200, 200);
		imgParams.setMargins(0, 300, 0, 0);
		imgParams.gravity = Gravity.CENTER;
		final ImageView imgView = new ImageView(activity);
		imgView.setLayoutParams(imgParams);
		Drawable mDrawable = activity.getResources().getDrawable(R.drawable.ic_ipay);
		imgView.setImageDrawable(mDrawable);
		activityLinearLayout.addView(imgView);
		// Status text
		LinearLayout.LayoutParams txtLParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		txtLParams.setMargins(0, 20, 0, 0);
		txtLParams.gravity = Gravity.CENTER;
		final TextView txtView = new TextView(activity);
		txtView.setLayoutParams(txtLParams);
		txtView.setGravity(Gravity.CENTER);
		txtView.setText("Your request is in process...");
		txtView.setTextSize(18);
		activityLinearLayout.addView(txtView);
		//WebView
		final WebView webview = new WebView(this);
		webview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		webview.setId(IPayIHSDKAppUtils.generateViewId());
		// A scale of 0 leaves the initial zoom to the WebView's default.
		webview.setInitialScale(0);
		webview.getSettings().setPluginState(WebSettings.PluginState.ON);
		webview.getSettings().setDefaultTextEncodingName("utf-8");
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setDomStorageEnabled(true);
		// With these two settings, a page's window.open goes to onCreateWindow below instead of
		// replacing the current page.
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setSupportMultipleWindows(true);

		activityLinearLayout.addView(webview);

		setContentView(activityLinearLayout);
		// Passed to IPayWebViewClient together with the URL, in this order: progress bar, web
		// view, logo, text.
		View[] viewGroup = {progressBar, webview, imgView, txtView};

		// Pop-ups nest. A window opened by the main page becomes a WebView added inside webview,
		// and a window opened from that one becomes a child added inside parent.
		webview.setWebChromeClient(new WebChromeClient() {

			@SuppressLint("SetJavaScriptEnabled")
			public boolean onCreateWindow(WebView view, boolean dialog,boolean userGesture, Message resultMsg) {

				final WebView parent = new WebView(activity);
				parent.setInitialScale(0);
				parent.setId(IPayIHSDKAppUtils.generateViewId());
				parent.getSettings().setJavaScriptEnabled(true);
				parent.getSettings().setDomStorageEnabled(true);
				parent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
				parent.getSettings().setSupportMultipleWindows(true);
				parent.setWebChromeClient(new WebChromeClient() {
					// Keeps only the latest child pop-up, so a second pop-up replaces the
					// reference and onCloseWindow removes only the newest one.
					WebView childView = null;
					public boolean onCreateWindow(WebView window, boolean isDialog, boolean userGesture, Message resultMsg) {
						childView = new WebView(activity);
						childView.setInitialScale(0);
						childView.setId(IPayIHSDKAppUtils.generateViewId());
						childView.getSettings().setJavaScriptEnabled(true);
						childView.getSettings().setDomStorageEnabled(true);
						childView.setWebChromeClient(this);
						childView.setWebViewClient(new WebViewClient());
						// for toggle activeview for Parent IHSDK
						childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
						parent.addView(childView);
						// for now active view
						WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
						transport.setWebView(childView);
						// generate keyboard attach
						childView.requestFocus(View.FOCUS_DOWN);

						// Returning false after taking focus lets the WebView still receive and
						// handle the touch itself.
						childView.setOnTouchListener(new View.OnTouchListener(){
							@Override
							public boolean onTouch(View v, MotionEvent e){
								switch (e.getAction()) {
									case MotionEvent.ACTION_DOWN:
									case MotionEvent.ACTION_UP:
										if (!v.hasFocus()) {
											v.requestFocus();
										}
										break;
								}
								return false;
							}
						});

						resultMsg.sendToTarget();
						return true;
					}
					// Removes the child pop-up if this client created one; otherwise it drops the
					// last view added to the main webview.
					public void onCloseWindow(WebView window) {
						if (childView != null) {
							parent.removeView(childView);
						}else{
							webview.removeViewAt(webview.getChildCount()-1 );
						}
					}
					public void onProgressChanged(WebView view, int progress)
					{
						// WebView reports progress from 0 to 100, while Activity.setProgress takes
						// 0 to 10000, so 50 becomes 5000.
						activity.setProgress(progress * 100);
					}
					// Shows page alerts as a native dialog that cannot be cancelled. Confirming
					// the JsResult on OK lets the page's script continue, and returning true marks
					// the alert as handled.
					public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
					{
						new AlertDialog.Builder(view.getContext())
							.setMessage(message)
							.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener()
									{ public void onClick(DialogInterface dialog, int which)
										{
										result.confirm();
										}
									}).setCancelable(false).create().show();
						return true;
					}

				});
				// for load to Parent IHSDK
				parent.setWebViewClient(new WebViewClient());
				// for toggle activeview for Parent IHSDK
				parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				// The first-level pop-up goes inside the main webview at full size, covering the
				// payment page until it closes.
				webview.addView(parent);
				// for now active view
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				transport.setWebView(parent);
				// generate keyboard attach
				parent.requestFocus(View.FOCUS_DOWN);

				parent.setOnTouchListener(new View.OnTouchListener(){
					@Override
					public boolean onTouch(View v, MotionEvent e){
						switch (e.getAction()) {
							case MotionEvent.ACTION_DOWN:
							case MotionEvent.ACTION_UP:
								if (!v.hasFocus()) {
									v.requestFocus();
								}
								break;
						}
						return false;
					}
				});

				resultMsg.sendToTarget();

				return true;
			}


			// Removes the last view added to webview, which is the newest first-level pop-up from
			// onCreateWindow.
			public void onCloseWindow(WebView window) {
				webview.removeViewAt(webview.getChildCount()-1 );
			}
			public void onProgressChanged(WebView view, int progress)
			{
				activity.setProgress(progress * 100);
			}
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
			{
				new AlertDialog.Builder(view.getContext())
					.setMessage(message)
					.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener()
							{ public void onClick(DialogInterface dialog, int which)
								{
								result.confirm();
								}
							}).setCancelable(false).create().show();
				return true;
			}


		});

		// Filled only when a payment exists. With none, the user sees an alert, nothing is posted,
		// and the screen stays open after OK.
		String postString = "";
		if (ipayPayment == null) {

			AlertDialog.Builder alertTransitionEmpty = new AlertDialog.Builder(this);
			alertTransitionEmpty.setMessage(getResources().getString(R.string.msg_transition_empty));
			alertTransitionEmpty.setCancelable(false);
			alertTransitionEmpty.setPositiveButton(getResources().getString(R.string.strOK), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
			});
			alertTransitionEmpty.create().show();
		} else {
			// Fields are joined as URL-encoded form pairs in a fixed order; the page receives only
			// the encrypted form of this whole string.
			postString += "MerchantCode="   + IPayIHSDKAppUtils.urlEncode(ipayPayment.getMerchantCode());
			postString += "&PaymentId="     + IPayIHSDKAppUtils.urlEncode(ipayPayment.getPaymentId());
			postString += "&RefNo="         + IPayIHSDKAppUtils.urlEncode(ipayPayment.getRefNo());
			postString += "&Amount="        + IPayIHSDKAppUtils.urlEncode(ipayPayment.getAmount());
			postString += "&Currency="      + IPayIHSDKAppUtils.urlEncode(ipayPayment.getCurrency());
			postString += "&ProdDesc="      + IPayIHSDKAppUtils.urlEncode(ipayPayment.getProdDesc());
			postString += "&UserName="      + IPayIHSDKAppUtils.urlEncode(ipayPayment.getUserName());
			postString += "&UserEmail="     + IPayIHSDKAppUtils.urlEncode(ipayPayment.getUserEmail());
			postString += "&Remark="        + IPayIHSDKAppUtils.urlEncode(ipayPayment.getRemark());
			postString += "&Lang="          + IPayIHSDKAppUtils.urlEncode(ipayPayment.getLang());
			postString += "&Country="       + IPayIHSDKAppUtils.urlEncode(ipayPayment.getCountry());
			postString += "&BackendURL="    + IPayIHSDKAppUtils.urlEncode(ipayPayment.getBackendPostURL());
			postString += "&ResponseURL="   + IPayIHSDKAppUtils.urlEncode(ipayPayment.getResponseURL());
			postString += "&CCHolderName="  + IPayIHSDKAppUtils.urlEncode(ipayPayment.getCCHolderName());
			postString += "&CCNo="          + IPayIHSDKAppUtils.urlEncode(ipayPayment.getCCNo());
			// CVV, month and year are appended as they are, without URL encoding.
			postString += "&CCCVV="         + ipayPayment.getCCCVV();
			postString += "&CCMonth="       + ipayPayment.getCCMonth();
			postString += "&CCYear="        + ipayPayment.getCCYear();
			postString += "&FixPaymentID="  + IPayIHSDKAppUtils.urlEncode(ipayPayment.getFixpaymentid());
			postString += "&PromoCode="    + IPayIHSDKAppUtils.urlEncode(ipayPayment.getPromocode());

			String appDeepLinkStr = ipayPayment.getAppdeeplink();
			postString += "&appdeeplink="   + IPayIHSDKAppUtils.urlEncode(appDeepLinkStr);

			// A null, empty or blank installer name is sent as na. For example, when
			// getInstallerPackageName returns null, the post carries StoreNameStr=na.
			if (installerStoreName == null){ installerStoreName = "na"; }
			if (installerStoreName.trim().equalsIgnoreCase("")){ installerStoreName = "na"; }
			postString += "&StoreNameStr="   + installerStoreName;

			String pname = "";
			String pvcode = "";
			String pvname = "";
			PackageManager manager = this.getPackageManager();
			// If the lookup fails, the three values stay empty, and the checks below turn them
			// into na.
			try {
				PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
				pname = info.packageName;
				pvcode = info.versionCode + "";
				pvname = info.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			// Null and blank values fall back to na, so each of these keys carries a value. pvcode
			// comes from an int and is never null.
			if(pname == null){ pname = "na"; }
			if(pvname == null){ pvname = "na"; }
			if(pname.trim().equalsIgnoreCase("")){ pname = "na"; }
			if(pvcode.trim().equalsIgnoreCase("")){ pvcode = "na"; }
			if(pvname.trim().equalsIgnoreCase("")){ pvname = "na"; }

			postString += "&pname="   + pname;
			postString += "&pvcode="   + pvcode;
			postString += "&pvname="   + IPayIHSDKAppUtils.urlEncode(pvname);


			// Encrypts the full form string with DES and renders it as hex. If encryption throws,
			// encrypted stays empty and the post still goes out with an empty key value.
			DESProcessor DES = new DESProcessor();
			String encrypted = "";
			try {
				encrypted = DESProcessor.bytesToHex(DES.encrypt(postString));
			}catch (Exception e){
				e.printStackTrace();
			}

			// Post Parameter
			String data = "platform=android&key="+encrypted;
			// The post body holds only the platform tag and the hex ciphertext as key, converted
			// to bytes for postUrl.
			byte[] post = EncodingUtils.getBytes(data, "BASE64");

			// Exposes IJavascriptHandler to page scripts as cpjs; when the page calls
			// cpjs.ActivateNextScreen, the flow ends through setStatus.
			webview.addJavascriptInterface(new IJavascriptHandler(), "cpjs");

			webview.clearSslPreferences();

			try {
				// The address from getPaymentMethodAddr is stored base64-URL encoded and decoded
				// here. If decoding fails, an alert appears whose OK button closes the activity.
				String url = IPayIHSDKAppUtils.base64URLDecode(getPaymentMethodAddr(iPayMethod));
				webview.postUrl(url, post);
				// IPayWebViewClient receives the activity, the view array and the decoded URL.
				webview.setWebViewClient(new IPayWebViewClient(this,viewGroup,url));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();

				// Decode Error Message

				AlertDialog.Builder alertDecodeURLFailed = new AlertDialog.Builder(this);
				alertDecodeURLFailed.setMessage(getResources().getString(R.string.msg_decode_error));
				alertDecodeURLFailed.setCancelable(false);
				alertDecodeURLFailed.setPositiveButton(getResources().getString(R.string.strOK), new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();

							closePaymentUI();
						}
				});
				alertDecodeURLFailed.show();
			}
		}
	}

	/**
	 * Only PAY_METHOD_CREDIT_CARD maps to an address, chosen by the payment's country, such as MY
	 * or KH. Any other code yields an empty string. ipayPayment must be non-null here.
	 */
	private String getPaymentMethodAddr(int iPayMethod) {
		String url =  "";
		switch (iPayMethod) {
			case IPayIH.PAY_METHOD_CREDIT_CARD:
				url = ConnectAddress.getPaymentPOSTAddr(ipayPayment.getCountry());
				break;
		}
		return url;
	}

	/**
	 * Reports a connection failure to the delegate using the values from the original request,
	 * because there is no page reply to parse. It then sets RESULT_OK with an empty Intent and
	 * finishes.
	 */
	public void setConnectionErrorResult() {
		Intent data = new Intent();
		ipayResult.onConnectionError(ipayPayment.getMerchantCode(), ipayPayment.getRefNo(), ipayPayment.getAmount(), ipayPayment.getRemark(), ipayPayment.getLang(), ipayPayment.getCountry());
		// In an embedded activity, the result is set on the parent so it reaches whoever started
		// the outer activity.
		if(this.getParent() == null){
			this.setResult(Activity.RESULT_OK, data);
		}else{
			this.getParent().setResult(Activity.RESULT_OK, data);
		}
		closePaymentUI();
	}

	/**
	 * Receives the raw reply from the page through ActivateNextScreen; the fields cutText parses
	 * out of it decide which callback runs.
	 */
	public void setStatus(String str) {
		cutText(str);

		Intent data = new Intent();

		// Cancellation is a case-insensitive match of the phrase inside ErrDesc and takes priority
		// over Status. Otherwise, Status 1 means success and any other value, including empty, is
		// a failure. For example, Status:1;ErrDesc: calls onPaymentSucceeded with AuthCode.
		if(ErrDesc.toLowerCase().indexOf("customer cancel transaction")> -1){
			this.ipayResult.onPaymentCanceled(TransId, RefNo, Amount, Remark, ErrDesc);
		} else {
			if(Status.equalsIgnoreCase("1")){//Success
				this.ipayResult.onPaymentSucceeded(TransId, RefNo, Amount, Remark, AuthCode);
			} else { //Fail
				this.ipayResult.onPaymentFailed(TransId, RefNo, Amount, Remark, ErrDesc);
			}
		}

		// The result Intent carries no extras; the outcome reaches the caller only through the
		// delegate callbacks.
		if(this.getParent() == null){
			this.setResult(Activity.RESULT_OK, data);
		}else{
			this.getParent().setResult(Activity.RESULT_OK, data);
		}

		closePaymentUI();
	}

	// Parses "key:value;key:value" pairs sent back by the payment page
	private void cutText(String str) {
		// Splits pairs on semicolons, then each pair on its first colon only, so values may
		// contain colons: TransId:T1:2 sets TransId to T1:2. A bare key with no colon sets its
		// field to empty. Unknown keys are ignored, and a repeated key keeps its last value.
		String[] pairs = str.split(";");
		for (int i = 0; i < pairs.length; i++) {
			String[] pair = pairs[i].split(":", 2);
			String value = "";
			if (pair.length > 1) value = pair[1];
			if (pair[0].equalsIgnoreCase("RefNo")) {
				RefNo = value;
			} else if (pair[0].equalsIgnoreCase("Amount")) {
				Amount = value;
			} else if (pair[0].equalsIgnoreCase("Remark")) {
				Remark = value;
			} else if (pair[0].equalsIgnoreCase("TransId")) {
				TransId = value;
			} else if (pair[0].equalsIgnoreCase("AuthCode")) {
				AuthCode = value;
			} else if(pair[0].equalsIgnoreCase("Status")){
				Status = value;
			} else if(pair[0].equalsIgnoreCase("ErrDesc")){
				ErrDesc = value;
			} else if(pair[0].equalsIgnoreCase("CCName")){
				CCName = value;
			} else if(pair[0].equalsIgnoreCase("CCNo")){
				CCNo = value;
			} else if(pair[0].equalsIgnoreCase("S_bankname")){
				S_bankname = value;
			} else if(pair[0].equalsIgnoreCase("S_country")){
				S_country = value;
			}

		}
	}


	public void closePaymentUI() {
		finish();
	}

	/**
	 * Dumps logcat entries tagged with TAG and appends them to Log_IPayHostedSDK.txt in an
	 * IPayHostedSDK folder on external storage, creating the folder if it is missing.
	 */
	private void writeLog() {
		try {
			Process process = Runtime.getRuntime().exec("logcat -d -s "+TAG);
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			StringBuilder log = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				log.append(line + "\n");
			}
			String dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IPayHostedSDK";
			File fileDir = new File(dirName);
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			File fileLog = new File(fileDir, "Log_IPayHostedSDK.txt");
			// Opened in append mode, so each call adds the full current dump after earlier ones.
			FileWriter fileWriter = new FileWriter(fileLog, true);
			fileWriter.append(log.toString());
			fileWriter.flush();
			fileWriter.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Its JavascriptInterface methods are callable from page scripts under the cpjs name, and
	 * WebView runs them on a background thread rather than the UI thread.
	 */
	class IJavascriptHandler {

		/* An instance of this class will be registered as a JavaScript interface */

		@JavascriptInterface
		public void sendToAndroid(String text) {
			// Shows whatever text the page sends as a long toast.
			Toast t = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
			t.show();
		}

		@JavascriptInterface
		public void ActivateNextScreen(String text) {
			setStatus(text);
		}
	}


}
