/*
 * Shows a payment-method choice screen built in code, hands the payment to the checkout flow, and
 * passes the checkout result back to its own caller. onCreate builds the layout, reads the payment
 * and result delegate from the launching Intent, and prepares a background task that posts
 * merchant, order and amount to a remote endpoint over TLS. Proceed with a method selected starts
 * checkout for a result, and onActivityResult forwards that result and closes. Any other clicked
 * view finishes the screen, and finish cancels the task if it is running.
 */
package com.dorbetor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solmero.ipay.R;
import com.dorbetor.log.LoggingInfo;
import com.dorbetor.log.LoggingTask;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class IPayIHSelectionActivity extends Activity implements View.OnClickListener {

	/**
	 * Read from the Intent in onCreate; it is null if the extra is absent, and logToServer and
	 * onPostExecute dereference it.
	 */
	private IPayIHPayment ipayPayment;

	private IPayIHResultDelegate ipayResult;

	private RadioGroup radioGroup;
	private RadioButton ccRbtn;
	private RadioButton obRbtn;

	private Button proceedButton;
	private Button cancelButton;

	/**
	 * onClick tells the buttons apart by comparing these tag strings with equals, each prefixed
	 * with the class name.
	 */
	private final String RHB_RBTN_TAG = IPayIHSelectionActivity.class.getName() + ".RHB_RBTN";
	private final String CC_RBTN_TAG = IPayIHSelectionActivity.class.getName() + ".CC_RBTN";
	private final String OB_RBTN_TAG = IPayIHSelectionActivity.class.getName() + ".OB_RBTN";
	private final String PROCEED_BTN_TAG = IPayIHSelectionActivity.class.getName() + ".PROCEED_BTN";
	private final String CANCEL_BTN_TAG = IPayIHSelectionActivity.class.getName() + ".CANCEL_BTN";

	// Resources are only available once the activity is attached, so this is set in onCreate
	private String LABEL_TEXT;

	private final String RHB_RBTN_TEXT = "RHB Now";
	private final String CC_RBTN_TEXT = "Credit Card";
	private final String OB_RBTN_TEXT = "Online Banking";
	private final String PROCEED_BTN_TEXT = "Proceed";
	private final String CANCEL_BTN_TEXT = "Cancel";

	/**
	 * Registered as the default port of the https scheme in doInBackground; it matches the port
	 * written into HASH_COUNT_URL.
	 */
	private final int HASH_COUNT_PORT = 8243;
	private final String HASH_COUNT_URL = "https://hashcount.example:8243/PaymentGateway/RHX";

	/**
	 * Copied into every LoggingInfo that logToServer builds.
	 */
	private final int LOGGING_PORT = 8080;
	private final String LOGGING_URL = "http://10.0.2.2:8080/logserver/log";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be read before initializeLayout, which sets it as the title text.
		LABEL_TEXT = getResources().getString(R.string.msg_select_method);

		initializeLayout();

		// A missing extra under either key yields null here rather than an exception.
		ipayPayment = (IPayIHPayment) getIntent().getSerializableExtra("com.dorbetor.android.IPAY_PAYMENT");
		ipayResult = (IPayIHResultDelegate) getIntent().getSerializableExtra("com.paypal.android.RESULT_DELEGATE");

		initiateRhbGateway();

	}

	public void onClick(View view) {
		if (PROCEED_BTN_TAG.equals(view.getTag())) {
			int checkedId = radioGroup.getCheckedRadioButtonId();
			// NO_ID means no radio button is checked. Both choices lead to the same checkout call.
			if(checkedId != View.NO_ID ){				
				if(checkedId == ccRbtn.getId() || checkedId == obRbtn.getId()){
					Intent checkoutIntent = IPayIH.getInstance().checkout(ipayPayment, this, ipayResult, IPayIH.PAY_METHOD_CREDIT_CARD);
					// Request code 1 is not checked in onActivityResult, which forwards any result
					// it receives.
					startActivityForResult(checkoutIntent, 1);
				}
			}else{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_select_method),Toast.LENGTH_SHORT).show();
			}
		}
		else {
			// The cancel button reaches this branch; no setResult is called, so the caller gets
			// the Activity default of RESULT_CANCELED.
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		// resultCode and the Intent are passed through unchanged, so the caller sees exactly what
		// checkout returned.
		setResult(resultCode, resultIntent);
		finish();
	}

	/**
	 * Builds a vertical column of title, one-pixel divider, radio group and a button column, then
	 * installs it as the content view.
	 */
	private void initializeLayout() {
		LinearLayout ll = new LinearLayout(this);
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		ll.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		labelLp.setMargins(20, 50, 20, 20);

		TextView title = new TextView(this);
		title.setText(LABEL_TEXT);
		title.setTextSize(20);
		title.setLayoutParams(labelLp);

		ImageView lineView = new ImageView(this);
		lineView.setBackgroundColor(android.graphics.Color.WHITE);
		lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

		radioGroup = new RadioGroup(this);

		ccRbtn = new RadioButton(this);
		obRbtn = new RadioButton(this);

		// Height 0 with weight 1 makes the radio group take all vertical space left after the
		// title, divider and buttons.
		LinearLayout.LayoutParams radioGroupLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
		radioGroupLp.setMargins(10, 30, 0, 0);
		radioGroup.setLayoutParams(radioGroupLp);

		ccRbtn.setText(CC_RBTN_TEXT);
		ccRbtn.setTag(CC_RBTN_TAG);
		ccRbtn.setPadding(10, 20, 10, 20);

		obRbtn.setText(OB_RBTN_TEXT);
		obRbtn.setTag(OB_RBTN_TAG);
		obRbtn.setPadding(10, 20, 10, 20);

		radioGroup.addView(ccRbtn);
		radioGroup.addView(obRbtn);

		LinearLayout btnLl = new LinearLayout(this);
		btnLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		btnLl.setOrientation(LinearLayout.VERTICAL);
		btnLl.setPadding(0, 0, 0, 20);

		proceedButton = new Button(this);
		proceedButton.setText(PROCEED_BTN_TEXT);
		proceedButton.setHeight(10);
		proceedButton.setOnClickListener(this);
		proceedButton.setTag(PROCEED_BTN_TAG);

		cancelButton = new Button(this);
		cancelButton.setText(CANCEL_BTN_TEXT);
		cancelButton.setHeight(10);
		cancelButton.setOnClickListener(this);
		cancelButton.setTag(CANCEL_BTN_TAG);

		btnLl.addView(proceedButton);
		btnLl.addView(cancelButton);

		ll.addView(title);
		ll.addView(lineView);
		ll.addView(radioGroup);
		ll.addView(btnLl);

		setContentView(ll);
	}

	private HashCountTask hashCountTask;
	
	/**
	 * Any earlier task is cancelled with interruption before a fresh one bound to this activity
	 * replaces it.
	 */
	private void initiateRhbGateway() {
		
		if (hashCountTask != null) {
			hashCountTask.cancel(true);
			hashCountTask = null;
		}

		// The task is prepared but not executed here
		hashCountTask = new HashCountTask(this);
	}

	/**
	 * Every entry is sent with success set to false and a fixed gateway label; username and amount
	 * come from ipayPayment, so this needs onCreate to have run.
	 */
	private void logToServer(String merchantCode, String orderNo, String paymentStatus, String message) {
		LoggingInfo info = new LoggingInfo();
		info.setUrl(LOGGING_URL);
		info.setPort(LOGGING_PORT);
		info.setMerchantCode(merchantCode);
		info.setUsername(ipayPayment.getUserName());
		info.setAmount(ipayPayment.getAmount());
		info.setGateway("RHB");
		info.setRefNo(orderNo);
		info.setSuccess(false);
		info.setStatus(paymentStatus);
		info.setMessage(message);
		info.setPaymentTime(new Date());

		LoggingTask t = new LoggingTask();

		// From API 11 the task goes to the shared thread pool so it does not queue behind other
		// AsyncTasks; older platforms offer only execute.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			t.executeOnExecutor(LoggingTask.THREAD_POOL_EXECUTOR, info);
		}
		else {
			t.execute(info);
		}
	}

	@Override
	public void finish() {
		super.finish();

		// Only a RUNNING task is cancelled; a task still PENDING is left as is, and any exception
		// from cancel is swallowed.
		if (hashCountTask != null && hashCountTask.getStatus() == AsyncTask.Status.RUNNING) {
			try {
				hashCountTask.cancel(true);
				hashCountTask = null;
			}
			catch (Exception e) {
				/* ignored */
			}
		}
	}

	private class HashCountTask extends AsyncTask<String, String, String> {

		private IPayIHSelectionActivity activity;

		private ProgressDialog progressDialog;

		public HashCountTask(IPayIHSelectionActivity activity) {
			this.activity = activity;
		}

		/**
		 * Expects merchant code, order number and amount in that order; fewer than three params
		 * throw ArrayIndexOutOfBoundsException before the try. It returns the trimmed body of an
		 * HTTP 200 response, and null on any caught failure.
		 */
		protected String doInBackground(String... params) {
			String merchantCode = params[0];
			String orderNo = params[1];
			String amount = params[2];

			Log.i("com.dorbetor", "merchantCode=" + merchantCode);
			Log.i("com.dorbetor", "orderNo=" + orderNo);
			Log.i("com.dorbetor", "amount=" + amount);

			String responseString = null;
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("merchantId", merchantCode));
				nameValuePairs.add(new BasicNameValuePair("orderNo", orderNo));
				nameValuePairs.add(new BasicNameValuePair("amount", amount));

				HttpPost post = new HttpPost(HASH_COUNT_URL);
				post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpParams httpParams = new BasicHttpParams();
				// 10000 ms limits apply both to opening the connection and to waiting for data.
				HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
				HttpConnectionParams.setSoTimeout(httpParams, 10000);

				HttpClient httpClient = new DefaultHttpClient(httpParams);

				// An empty key store loaded from a null stream satisfies the superclass
				// constructor; server trust is decided by the factory's own SSLContext.
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				trustStore.load(null, null);

				SSLSocketFactory ssf = new MySSLSocketFactory(trustStore);

				// The scheme is registered on this client only, so its settings do not affect
				// other clients.
				httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", ssf, HASH_COUNT_PORT));

				HttpResponse response = httpClient.execute(post);

				// On a non-200 status the body stream is closed and the reason phrase becomes an
				// IOException, which the catch below turns into a null result.
				if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
					response.getEntity().getContent().close();
					throw new IOException(response.getStatusLine().getReasonPhrase());
				}
				else {
					if (response.getEntity() == null) {
						throw new NullPointerException("response entity is null");
					}
					else {
						responseString = EntityUtils.toString(response.getEntity());

						if (responseString != null) {
							responseString = responseString.trim();
						}
					}
				}
			}
			catch (Exception e) {
				Log.e("com.dorbetor", e.getMessage(), e);
			}

			return responseString;
		}

		/**
		 * Runs on the UI thread before doInBackground and disables Proceed behind a progress
		 * dialog; onPostExecute re-enables it and dismisses the dialog.
		 */
		protected void onPreExecute() {
			super.onPreExecute();

			Log.d("com.dorbetor", "pre execute");

			proceedButton.setEnabled(false);

			progressDialog = new ProgressDialog(activity);
			progressDialog.setTitle("Loading");
			progressDialog.setMessage("Please wait");
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(String hashCount) {
			super.onPostExecute(hashCount);

			Log.d("com.dorbetor", "post execute");

			proceedButton.setEnabled(true);

			progressDialog.dismiss();

			// A null or blank result means the request failed, so the screen ends with RESULT_CANCELED.
			if (hashCount == null || hashCount.trim().isEmpty()) {
				activity.setResult(RESULT_CANCELED);
				activity.finish();
			}
			else {
				String username = ipayPayment.getUserName();
				String orderNo = "PG" + ipayPayment.getRefNo();
				String amount = ipayPayment.getAmount();
			}
		}
	}

	/**
	 * Both createSocket overrides hand out sockets from sslContext, so plain and layered
	 * connections use its trust managers rather than those of the superclass.
	 */
	public class MySSLSocketFactory extends SSLSocketFactory {
		/**
		 * This initializer runs after super(truststore) returns and before the constructor body,
		 * so the context exists when init is called; a NoSuchAlgorithmException propagates through
		 * the constructor's throws clause.
		 */
		SSLContext sslContext = SSLContext.getInstance("TLS");

		public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
				UnrecoverableKeyException {
			super(truststore);

			// Validate server certificates against the platform's default trust store
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);

			// Null key managers mean no client certificate is offered, and a null SecureRandom
			// selects the default source.
			sslContext.init(null, tmf.getTrustManagers(), null);
		}

		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
			// Wraps an already connected socket, such as a proxy tunnel, in TLS for the given host
			// and port.
			return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		}

		@Override
		public Socket createSocket() throws IOException {
			return sslContext.getSocketFactory().createSocket();
		}
	}

}
