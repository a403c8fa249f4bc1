/*
 * Stand-in for Google Cloud Messaging (Google's push service, which can't be had here):
 * register hands out a new registration id; messages arrive as the
 * com.google.android.c2dm.intent.RECEIVE broadcast that a test or run sends.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging();
	}

	public String register(String... senderIds) throws IOException {
		return UUID.randomUUID().toString();
	}
}
