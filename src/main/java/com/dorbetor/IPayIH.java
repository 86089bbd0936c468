/*
 * Builds the Intents a host app starts to run the hosted payment screens. getInstance creates a
 * new IPayIH and stores it in IPayIHActivity's static field. Each builder packs the caller's
 * Serializable payment or requery object, plus the result delegate, into an Intent for the
 * matching activity. That activity reads them back under the same extra keys. The caller starts
 * the returned Intent itself.
 */
package com.dorbetor;

import android.content.Context;
import android.content.Intent;

public final class IPayIH {
	public static IPayIH _IPayIH;

	public final static String MY    = "MY";
	public final static String KH    = "KH";

	/**
	 * The only method code that IPayIHActivity.getPaymentMethodAddr maps to an address, and the
	 * default when the method extra is missing.
	 */
	public final static int PAY_METHOD_CREDIT_CARD = 0;

	/**
	 * Environment type for production/real environment.
	 */
	public final static int ENV_PRODUCTION = 1;

	/**
	 * Environment type for alternative environment.
	 */
	public final static int ENV_DVL3 = 2;

	/**
	 * Environment type for sandbox debug testing.
	 */
	public final static int ENV_SANDBOX = 3;
	
	public static IPayIH getInstance() {
		IPayIHActivity._IPayIH = new IPayIH();
		return IPayIHActivity._IPayIH;
	}
	
	/**
	 * These extra keys must match the ones IPayIHActivity.initPaymentRetInfo reads, or the
	 * activity gets null payment and delegate values.
	 */
	public final Intent checkout(final IPayIHPayment payment, final Context context, final IPayIHResultDelegate ipayResult, final int iPayMethod){
		return new Intent(context, IPayIHActivity.class)
				.putExtra("com.dorbetor.android.IPAY_PAYMENT", payment)
				.putExtra("com.paypal.android.RESULT_DELEGATE", ipayResult)
				.putExtra("com.dorbetor.android.IPAY_METHOD", iPayMethod);
	}

	public final Intent requery(final IPayIHRequeryObject requeryObject, final Context context, final IPayIHResultDelegate ipayResult){
		return new Intent(context, IPayIHAcitivityR.class)
				.putExtra("rrr", requeryObject)
				.putExtra("com.paypal.android.RESULT_DELEGATE", ipayResult);
	}

	public final Intent selectPaymentMethod(final IPayIHPayment payment, final Context context, final IPayIHResultDelegate ipayResult) {
		return new Intent(context, IPayIHSelectionActivity.class)
				.putExtra("com.dorbetor.android.IPAY_PAYMENT", payment)
				.putExtra("com.paypal.android.RESULT_DELEGATE", ipayResult) ;
	}
}
