// Stand-in for the store's billing service, which can't run here. It answers unpaid unless a
// test's own call has set it paid.
package com.android.vending.billing;

import android.app.Activity;

public class BillingService {

	private static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean p) {
		paid = p;
	}

	/** Asks the store to sell the item; true when it is paid for. */
	public static boolean purchase(Activity activity, String sku) {
		return paid;
	}
}
