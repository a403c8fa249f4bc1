/*
 * Stand-in for Google Cloud Messaging (Google's push service, which can't be had here):
 * register hands out a new registration id, or fails with SERVICE_NOT_AVAILABLE while the device
 * has no network; messages arrive as the com.google.android.c2dm.intent.RECEIVE broadcast that a
 * test or run sends.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	public String register(String... senderIds) throws IOException {
		NetworkInfo network = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		return UUID.randomUUID().toString();
	}
}
