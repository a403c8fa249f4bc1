/*
 * Serves as the launch screen. It makes sure the device has a push registration, fetches home
 * content, caches it and opens TourMainActivity. If GCM_ID is set and GCM_DONE equals "DONE" in
 * mediaPrefs, init goes straight to GetHome when the device is online. Otherwise it checks Play
 * services and looks for a valid registration id in a separate preference file; only when none is
 * found does registerInBackground register, store GCM_ID and start GetHome. GetHome sends GCM_ID
 * as device_token, replaces the cached home images, stores the scoreboard URL and the GCM_DONE
 * flag, and then starts TourMainActivity.
 */
package in.fenmetra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import in.fenmetra.util.Util;
import in.fenmetra.util.UtilityService;
import in.ralrirex.data.HomeImgData;
import in.ralrirex.dataimpl.HomeImgImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class SplaceActivity extends Activity implements View.OnClickListener {
	private ProgressDialog dialog = null;
	private static SharedPreferences mediaPrefs = null;
	String SENDER_ID = "YOUR_GCM_SENDER_ID";
	static final String TAG = "UserReg";
	/**
	 * Keys read in the preference file returned by getGCMPreferences, which is separate from
	 * mediaPrefs.
	 */
	public static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";
	GoogleCloudMessaging gcm;
	Context context;
	String regid;
	public static final String EXTRA_MESSAGE = "message";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splace);
		init();
		setListener();
	}

	protected void onPause() {
		// Finishing on pause keeps the splash screen out of the back stack. Starting
		// TourMainActivity therefore also ends it.
		finish();
		super.onPause();
	}

	public void init() {

		mediaPrefs = getSharedPreferences("SJPL", MODE_PRIVATE);
		Log.v("gcmnn", mediaPrefs.getString("GCM_ID", ""));

		// Both conditions must hold. GCM_DONE is written only after GetHome has parsed the home
		// data, so a device with a GCM_ID but no completed home fetch takes the registration
		// branch again.
		if (mediaPrefs.getString("GCM_ID", "").length() > 0
				&& mediaPrefs.getString("GCM_DONE", "").equals("DONE")) {

			boolean isNetAvailable = UtilityService
					.checkInternetConnection(SplaceActivity.this);
			if (!isNetAvailable) {
				Toast.makeText(SplaceActivity.this,
						R.string.internet_connection_unavailable,
						Toast.LENGTH_LONG).show();
			} else {
				new GetHome().execute();
			}
			
		} else {
			if (checkPlayServices()) {
				gcm = GoogleCloudMessaging.getInstance(this);
				regid = getRegistrationId(this);
				// An empty regid means no id is stored or the app version changed. A non-empty one
				// starts no task here.
				if (regid.isEmpty()) {
					new registerInBackground().execute();
				}
			}
		}

	}

	public void setListener() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
	}

	
	

	private String getRegistrationId(Context context) {
		final SharedPreferences prefs = getGCMPreferences(context);
		String registrationId = prefs.getString(PROPERTY_REG_ID, "");
		if (registrationId.isEmpty()) {
			Log.i(TAG, "Registration not found.");
			return "";
		}
		// A stored registration ID is discarded when the app version changed.
		int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			Log.i(TAG, "App version changed.");
			return "";
		}
		return registrationId;
	}

	/**
	 * Returns the versionCode of this app's own package. If the lookup fails, a RuntimeException
	 * is thrown instead of a fallback value.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * The file is named after the class's simple name, "SplaceActivity", so it is separate from
	 * mediaPrefs.
	 */
	private SharedPreferences getGCMPreferences(Context context) {
		return getSharedPreferences(SplaceActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
	}

	/**
	 * Returns true only for ConnectionResult.SUCCESS. A recoverable error shows the Play services
	 * dialog with request code 9000 and returns false, so no fetch starts. An unrecoverable error
	 * also finishes the activity.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						9000).show();
			} else {
				Log.i(TAG, "This device is not supported.");
				finish();
			}
			return false;
		}
		return true;
	}

	/**
	 * Fetches home images and the scoreboard URL, caches them and moves on to TourMainActivity.
	 */
	protected class GetHome extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected String doInBackground(String... urls) {
			String url = "http://api.example/11gpl/webservice/home.php?device_type=android&device_token=";

			String response2 = "";
			HttpClient httpclient = new DefaultHttpClient();
			// The stored GCM_ID is appended to the query string without encoding; if none is
			// stored, device_token is empty.
			HttpPost httppost = new HttpPost(url + mediaPrefs.getString("GCM_ID", ""));
			String android_id = Settings.Secure.getString(SplaceActivity.this
					.getContentResolver(), Settings.Secure.ANDROID_ID);

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						2);
				// The form has no pairs, so all request data goes in the URL.
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				// Execute HTTP Post Request
				HttpResponse response = httpclient.execute(httppost);
				response2 = EntityUtils.toString(response.getEntity());

			} catch (Exception e) {
				e.printStackTrace();
			}
			// An empty string here makes the JSON parse fail, so a toast is shown and no
			// navigation happens.
			return response2;
		}

		protected void onPostExecute(String json_data) {
			try {
				Log.i("Response_home", json_data);
				// Expects responseData with a "data" array of objects holding img_url, and a
				// "score" array.
				JSONObject jobject = new JSONObject(json_data);

				HomeImgImpl homeimpl = new HomeImgImpl(SplaceActivity.this);
				
				JSONObject responseData = jobject.getJSONObject("responseData");
				
				JSONArray json_array = responseData.getJSONArray("data");
				ArrayList<HomeImgData> HomeImgDataToBeInserted = new ArrayList<HomeImgData>();
				for (int i = 0; i < json_array.length(); i++) {

					JSONObject job1 = json_array.getJSONObject(i);
					String img_url = job1.getString("img_url");
					
					// Each row is built with 0 as its first argument and the image URL from the
					// response.
					HomeImgDataToBeInserted.add(new HomeImgData(0,img_url));
					Log.v("imagee", img_url);
				}
				
				JSONArray json_score = responseData.getJSONArray("score");
				if(json_score.length()>0)
				{
				JSONObject job1score = json_score.getJSONObject(0);
				
				// The key contains a space before _url, and getString must match it exactly or it
				// throws.
				String score_url = job1score.getString("scoreboard _url");
				
				Util.storeStateOfString(mediaPrefs,
						"SharedPreferences_score_url", score_url);
				}
				// This flag is written only after both arrays have been read. If "score" is
				// missing, the exception skips it, and the next launch goes through registration
				// again.
				Util.storeStateOfString(mediaPrefs, "GCM_DONE", "DONE");

				// The delete runs only after all parsing succeeded, so a bad response leaves the
				// previously cached images in place.
				homeimpl.deleteAll();
				homeimpl.insertAll(HomeImgDataToBeInserted);
				Intent intent = new Intent(SplaceActivity.this,
						TourMainActivity.class);
				// Starting the next activity pauses this one, and onPause then finishes it.
				startActivity(intent);

			} catch (Exception e) {
				Log.e("GetBearerTokenTask", "Error:" + e.getMessage());
				Toast.makeText(SplaceActivity.this, R.string.content_unavailable,
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Registers with GoogleCloudMessaging off the UI thread, because register blocks on network
	 * I/O. It then starts GetHome.
	 */
	protected class registerInBackground extends
			AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String msg = "";
			try {
				if (gcm == null) {
					gcm = GoogleCloudMessaging.getInstance(context);
				}
				regid = gcm.register(SENDER_ID);
				Log.e("regid", "" + regid);
				// The id is saved in mediaPrefs under GCM_ID, which init and GetHome read, not in
				// the file that getRegistrationId reads.
				Util.storeStateOfString(mediaPrefs, "GCM_ID", regid);
				msg = "Device registered, registration ID=" + regid;
				// Both branches start GetHome; an empty id only leads to an empty device_token.
				if (regid.length() > 0) {

					new GetHome().execute();
					
				} else {
					new GetHome().execute();
				}
				
				
			} catch (IOException ex) {
				msg = "Error :" + ex.getMessage();
				// The app goes on without push, as it does for an empty registration id.
				new GetHome().execute();
			}
			return msg;
		}

		/**
		 * Empty because all follow-up work is started from doInBackground.
		 */
		protected void onPostExecute(String msg) {
		}
	}

}
