/*
 * Runs on an AsyncTask background thread and turns each LoggingInfo into a url-encoded form of
 * nine fields. Each form is posted to the record's url with a new DefaultHttpClient, one record
 * after another. An exception for one record is logged under the com.dorbetor tag, and the loop
 * goes on to the next.
 */
package com.dorbetor.log;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Posts each LoggingInfo as a form to its url. A failure is logged, never thrown.
 */
public class LoggingTask extends AsyncTask<LoggingInfo, Void, Void> {

	@Override
	protected Void doInBackground(LoggingInfo... infos) {
		for (LoggingInfo info : infos) {
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("merchantCode", info.merchantCode));
				nameValuePairs.add(new BasicNameValuePair("username", info.username));
				nameValuePairs.add(new BasicNameValuePair("amount", info.amount));
				nameValuePairs.add(new BasicNameValuePair("gateway", info.gateway));
				nameValuePairs.add(new BasicNameValuePair("refNo", info.refNo));
				// success and paymentTime go through String.valueOf, so a null time is sent as the
				// text null.
				nameValuePairs.add(new BasicNameValuePair("success", String.valueOf(info.success)));
				nameValuePairs.add(new BasicNameValuePair("status", info.status));
				nameValuePairs.add(new BasicNameValuePair("message", info.message));
				nameValuePairs.add(new BasicNameValuePair("paymentTime", String.valueOf(info.paymentTime)));

				HttpPost post = new HttpPost(info.url);
				post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				// The response body is consumed and dropped so the connection is released; nothing
				// from the reply reaches the caller.
				EntityUtils.consume(new DefaultHttpClient().execute(post).getEntity());
			}
			catch (Exception e) {
				Log.e("com.dorbetor", "logging to " + info.url + " failed", e);
			}
		}
		return null;
	}
}
