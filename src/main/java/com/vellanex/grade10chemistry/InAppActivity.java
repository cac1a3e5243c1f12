/*
 * Closes at once with RESULT_CANCELED, so a caller waiting for a purchase result always gets a
 * cancellation and no screen is shown.
 */
package com.vellanex.grade10chemistry;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Kindle in-app purchase screen. No billing service runs here, so every purchase
 * answers unpaid: the screen returns RESULT_CANCELED and closes.
 */
public class InAppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
