/*
 * Stand-in for Google Play services (not served, and not rebuilt here): the one result code
 * that SplaceActivity compares against.
 */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}
