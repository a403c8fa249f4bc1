package in.fenmetra.util;

import android.content.SharedPreferences;
import android.util.Log;

public class Util {

	/**
	 * Saves value under key and writes it out before returning.
	 */
	public static void storeStateOfString(SharedPreferences prefs, String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public static void customLog(String message) {
		Log.d("Util", message);
	}
}
