/*
 * Shared Robolectric setup for the app's tests. Each test gets the running GlobalApplicationClass
 * and the same SecurePreferences file that MakeApp writes to. It opens the half-circle screen
 * through launch or follow, then checks the actions started and the toasts shown. Because Global
 * is static, resetGlobals puts every field back to its declared default after each test.
 */
package com.vellanex.grade10chemistry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.securepreferences.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does, and puts the shared static state back after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static final String APP = "com.vellanex.grade10chemistry.";

	GlobalApplicationClass gas;
	SharedPreferences prefs;
	/** The half-circle screen that the test works on. */
	HalfCircleOuterActivity screen;

	@Before
	public void openApp() {
		gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		// This is the same file name that MakeApp uses, so putBoolean writes to the preferences
		// the app reads back.
		prefs = new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName());
	}

	/** The application of the next test reads Global's ids in its onCreate, so reset after. */
	@After
	public void resetGlobals() {
		Global.winobj = null;
		Global.serversideornot = true;
		Global.mainsubject = false;
		Global.market = "google";
		Global.type = null;
		Global.flag = 0;
		Global.GlobalSearchList.clear();
		Global.searchflag = 0;
		Global.searchclick = Global.refreshmodule = false;
		Global.appid = Global.channelid = Global.rootid = 0;
		Global.flagForStopHandler = Global.flagForStopHandlerLB = 0;
		Global.isGlobalSearchShowing = false;
	}

	/** The launcher on first start: it runs MakeApp, whose half-circle screen is then opened. */
	HalfCircleOuterActivity launch() {
		// Global.winobj is null here, so this first screen only runs MakeApp and finishes; the
		// screen under test is the one MakeApp started.
		Activity first = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
		return follow(first);
	}

	/** Opens the half-circle screen that an activity started, as Android would. */
	HalfCircleOuterActivity follow(Activity from) {
		// getNextStartedActivity consumes the intent, so a second call returns the next one or
		// null.
		Intent next = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(HalfCircleOuterActivity.class, next).setup().get();
	}

	/** The action of the activity that was started last, or null. */
	String started() {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		return intent == null ? null : intent.getAction();
	}

	void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	void goOffline() {
		// With no active network, NetworkStatus reports not connected, and the tests rely on this
		// to bring up the network toast.
		shadowOf((ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}
}
