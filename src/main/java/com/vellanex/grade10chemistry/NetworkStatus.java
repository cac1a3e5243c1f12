/*
 * Works out a short status text from the active network and stores it in GlobalApplicationClass
 * before returning it.
 */
package com.vellanex.grade10chemistry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Reads the device's connection and stores its status text in the application. */
public class NetworkStatus {

	/** Returns "Not connected to Internet" when no network is connected. */
	public String getConnectivityStatusString(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		String status;
		// A network that exists but is not connected counts as offline. The connected text names
		// the network type, such as WIFI or MOBILE.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			status = "Connected to " + activeNetwork.getTypeName();
		} else {
			status = "Not connected to Internet";
		}
		((GlobalApplicationClass) context.getApplicationContext()).setNetworkStatus(status);
		return status;
	}
}
