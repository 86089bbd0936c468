/*
 * Tests the checkout screen through the Intent that IPayIH.checkout builds for a credit-card
 * payment. One test rebuilds the expected plain query, encrypts it and compares it with what the
 * WebView posted. Others feed the cpjs handler answers for failure and cancel, fire load errors
 * through the WebView client, or start with no payment. Each outcome is read back from
 * RecordingDelegate's shared list, which is cleared before every test.
 */
package com.dorbetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorbetor.constants.ConnectAddress;
import com.dorbetor.utils.IPayIHSDKAppUtils;
import com.solmero.ipay.R;

import java.net.URLEncoder;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostRecordingWebView.class)
public class IPayIHActivityTest {

	@Before
	public void clearCalls() {
		RecordingDelegate.calls.clear();
	}

	/**
	 * Static and package-private so IPayIHSelectionActivityTest can reuse it; each call builds a
	 * new object, so one test can change fields without touching another.
	 */
	static IPayIHPayment order() throws Exception {
		IPayIHPayment payment = new IPayIHPayment();
		payment.setMerchantCode("M0042");
		payment.setPaymentId("2");
		payment.setRefNo("ORD-7");
		payment.setAmount("12.50");
		payment.setProdDesc("Shoes");
		payment.setUserName("Ana");
		payment.setUserEmail("ana@example.com");
		payment.setRemark("gift");
		return payment;
	}

	private static IPayIHActivity start(IPayIHPayment payment) {
		Intent intent = IPayIH.getInstance().checkout(payment, RuntimeEnvironment.getApplication(), new RecordingDelegate(), IPayIH.PAY_METHOD_CREDIT_CARD);
		return Robolectric.buildActivity(IPayIHActivity.class, intent).setup().get();
	}

	private static WebView webView(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Takes index 4 of the layout's root to be the WebView, so reordering the activity's views
		// breaks this lookup.
		return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(4);
	}

	private static void answer(Activity activity, String text) {
		((IPayIHActivity.IJavascriptHandler) shadowOf(webView(activity)).getJavascriptInterface("cpjs")).ActivateNextScreen(text);
	}

	@Test
	public void postsEncryptedOrderAndHandsSuccessToDelegate() throws Exception {
		IPayIHPayment payment = order();
		payment.setProdDesc("Shoes & socks");
		payment.setRemark("size=42");
		IPayIHActivity activity = start(payment);

		// Unset card fields appear as empty or 0, and unset strings pass through urlEncode as
		// null; "size=42" becomes size%3D42 so the "=" cannot start a new pair.
		String expected = "MerchantCode=M0042&PaymentId=2&RefNo=ORD-7&Amount=12.50&Currency=MYR&ProdDesc=Shoes+%26+socks"
				+ "&UserName=Ana&UserEmail=ana%40example.com&Remark=size%3D42&Lang=ISO-8859-1&Country=MY"
				+ "&BackendURL=" + URLEncoder.encode(ConnectAddress.getBackendPostAddr("MY"), "UTF-8") + "&ResponseURL="
				+ "&CCHolderName=&CCNo=&CCCVV=0&CCMonth=0&CCYear=0&FixPaymentID=null&PromoCode=null&appdeeplink=null"
				+ "&StoreNameStr=na&pname=com.solmero.ipay&pvcode=0&pvname=na";
		PostRecordingWebView web = Shadow.extract(webView(activity));
		assertEquals(IPayIHSDKAppUtils.base64URLDecode(ConnectAddress.getPaymentPOSTAddr("MY")), web.postedUrl);
		assertEquals("platform=android&key=" + DESProcessor.bytesToHex(new DESProcessor().encrypt(expected)), new String(web.postedData));

		// With Status:1 the TransId, RefNo, Amount, Remark and AuthCode values are taken from the
		// semicolon-separated pairs and passed in that order.
		answer(activity, "Status:1;TransId:T88;RefNo:ORD-7;Amount:12.50;Remark:gift;AuthCode:A9;ErrDesc:");

		assertEquals(Arrays.asList("succeeded:T88,ORD-7,12.50,gift,A9"), RecordingDelegate.calls);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedAndCancelledAnswersReachTheirDelegateMethods() throws Exception {
		// Both answers carry Status:0 and differ only in ErrDesc; the text "Customer Cancel
		// Transaction" sends the second to onPaymentCanceled.
		answer(start(order()), "Status:0;TransId:T1;RefNo:ORD-7;Amount:12.50;Remark:gift;ErrDesc:Card declined");
		answer(start(order()), "Status:0;TransId:T2;RefNo:ORD-7;Amount:12.50;Remark:gift;ErrDesc:Customer Cancel Transaction");

		assertEquals(Arrays.asList("failed:T1,ORD-7,12.50,gift,Card declined",
				"canceled:T2,ORD-7,12.50,gift,Customer Cancel Transaction"), RecordingDelegate.calls);
	}

	@Test
	public void paymentPageLoadErrorReportsConnectionError() throws Exception {
		IPayIHActivity activity = start(order());
		WebView webView = webView(activity);
		PostRecordingWebView web = Shadow.extract(webView);

		// A failing URL other than the posted address must be ignored, since the client compares
		// it with the payment address.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "https://other.example/");
		assertTrue(RecordingDelegate.calls.isEmpty());
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", web.postedUrl);

		// Carries the order's own fields plus the default language and country.
		assertEquals(Arrays.asList("connectionError:M0042,ORD-7,12.50,gift,ISO-8859-1,MY"), RecordingDelegate.calls);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noOrderShowsAlert() {
		// A null payment still gives an Intent, and the activity answers with the
		// msg_transition_empty alert.
		start(null);

		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_transition_empty),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
