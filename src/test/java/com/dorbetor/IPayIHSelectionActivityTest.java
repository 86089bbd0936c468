/*
 * Tests the payment-method picker that IPayIH.selectPaymentMethod opens. Choosing a method and
 * pressing Proceed must start IPayIHActivity for a result, with the same payment and delegate
 * objects. Whatever result comes back is passed on unchanged as the picker's own result. Pressing
 * Proceed with nothing chosen only shows a toast, while Cancel finishes.
 */
package com.dorbetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solmero.ipay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IPayIHSelectionActivityTest {

	/**
	 * One delegate per test instance lets assertSame check that the started Intent carries this
	 * exact object.
	 */
	private final RecordingDelegate delegate = new RecordingDelegate();

	private IPayIHSelectionActivity start(IPayIHPayment payment) {
		Intent intent = IPayIH.getInstance().selectPaymentMethod(payment, RuntimeEnvironment.getApplication(), delegate);
		return Robolectric.buildActivity(IPayIHSelectionActivity.class, intent).setup().get();
	}

	// The layout holds title, line, radio group and the row of Proceed and Cancel, in that order.
	private static ViewGroup root(Activity activity) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void click(Activity activity, int button) {
		((ViewGroup) root(activity).getChildAt(3)).getChildAt(button).performClick();
	}

	@Test
	public void choiceStartsCheckoutAndRelaysItsResult() throws Exception {
		IPayIHPayment payment = IPayIHActivityTest.order();
		IPayIHSelectionActivity activity = start(payment);

		((RadioButton) ((RadioGroup) root(activity).getChildAt(2)).getChildAt(1)).setChecked(true);
		click(activity, 0);

		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(IPayIHActivity.class.getName(), started.intent.getComponent().getClassName());
		assertSame(payment, started.intent.getSerializableExtra("com.dorbetor.android.IPAY_PAYMENT"));
		assertSame(delegate, started.intent.getSerializableExtra("com.paypal.android.RESULT_DELEGATE"));

		Intent data = new Intent().putExtra("from", "checkout");
		// receiveResult delivers the result as onActivityResult would, and the picker must hand
		// back this same Intent object.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertSame(data, shadowOf(activity).getResultIntent());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void proceedWithoutChoiceHintsAndCancelFinishes() throws Exception {
		IPayIHSelectionActivity activity = start(IPayIHActivityTest.order());

		click(activity, 0);
		assertEquals(activity.getString(R.string.msg_select_method), ShadowToast.getTextOfLatestToast());
		// Checked before Cancel, so the later isFinishing can only be caused by Cancel.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		click(activity, 1);
		assertTrue(activity.isFinishing());
	}
}
