/*
 * Static connectivity checks through the system ConnectivityManager. The private constructor keeps
 * the class from being instantiated.
 */
package com.projects.youneslab.ratilmaiayatihi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

public class NetworkProfiler {
	private NetworkProfiler() {

	}

	/**
	 * True when an active network exists and is connected or connecting. With no active network
	 * the info is null and the result is false.
	 */
	public static boolean isOnline(Context context) {

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();

	}

	/**
	 * Checks mobile and Wi-Fi separately; either one connected or connecting gives true and shows
	 * a long toast. False is only logged, with nothing shown to the user.
	 */
	public static boolean check3gWifi(final Context context) {

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A device without mobile radio or Wi-Fi has no NetworkInfo for it.
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean mobile = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
		boolean wifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();

		if (mobile || wifi) {
			Toast.makeText(context.getApplicationContext(), "Network Connection is ON", Toast.LENGTH_LONG).show();
			return true;
		} else {
			Log.e("Connexion", "Please make sure your Network Connection is ON"); 
			return false;
		}

	}
}
