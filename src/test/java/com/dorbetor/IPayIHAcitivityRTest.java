/*
 * Drives IPayIHAcitivityR end to end under Robolectric. It builds the Intent through
 * IPayIH.requery, lets the activity post, and compares the recorded URL and body with a query it
 * encrypts itself. It then calls the cpjs handler as the page would, and checks that the delegate
 * saw the answer and that the activity finished with RESULT_OK.
 */
package com.dorbetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dorbetor.constants.ConnectAddress;
import com.dorbetor.utils.IPayIHSDKAppUtils;

import java.net.URLEncoder;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostRecordingWebView.class)
public class IPayIHAcitivityRTest {

	@Test
	public void postsEncryptedQueryAndHandsAnswerToDelegate() throws Exception {
		// calls is a static list shared by every RecordingDelegate, so it is cleared to drop
		// entries left by other tests.
		RecordingDelegate.calls.clear();
		IPayIHRequeryObject requery = new IPayIHRequeryObject();
		requery.setMerchantCode("M0042");
		requery.setPaymentId("2");
		requery.setRefNo("ORD-7");
		requery.setAmount("12.50");
		requery.setProdDesc("Shoes & socks");
		requery.setUserName("Ana");
		requery.setUserEmail("ana@example.com");
		requery.setRemark("gift");
		requery.setCountry("KH");

		Intent intent = IPayIH.getInstance().requery(requery, RuntimeEnvironment.getApplication(), new RecordingDelegate());
		IPayIHAcitivityR activity = Robolectric.buildActivity(IPayIHAcitivityR.class, intent).setup().get();

		// Currency and Lang are never set here, so the string expects MYR, ISO-8859-1 and the MY
		// backend address for them; "&" and "@" appear as %26 and %40.
		String query = "MerchantCode=M0042&PaymentId=2&RefNo=ORD-7&Amount=12.50&Currency=MYR&ProdDesc=Shoes+%26+socks"
				+ "&UserName=Ana&UserEmail=ana%40example.com&Remark=gift&Lang=ISO-8859-1&Country=KH"
				+ "&BackendURL=" + URLEncoder.encode(ConnectAddress.getBackendPostAddr("MY"), "UTF-8");
		WebView webView = (WebView) shadowOf(activity).getContentView();
		PostRecordingWebView web = Shadow.extract(webView);
		assertEquals(IPayIHSDKAppUtils.base64URLDecode(ConnectAddress.getPaymentPOSTAddr("KH")), web.postedUrl);
		assertEquals("platform=android&key=" + DESProcessor.bytesToHex(new DESProcessor().encrypt(query)), new String(web.postedData));

		((IPayIHAcitivityR.IJavascriptHandler) shadowOf(webView).getJavascriptInterface("cpjs")).ActivateNextScreen("Status:1;TransId:T88");

		assertEquals(Arrays.asList("requery:M0042,ORD-7,12.50,Status:1;TransId:T88"), RecordingDelegate.calls);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}
}
