/*
 * Lists awards fetched from a web service and cached locally. onCreate checks connectivity and
 * starts RetrieveAward only when online. That task shows a blocking progress dialog and posts to
 * the server on a worker thread. Back on the UI thread it parses the JSON, rewrites the stored
 * rows through AwardImpl and binds what the store returns to the list with AwardAdapter. The
 * dialog and the list are fields set in init, so init must run before the task starts.
 */
package in.fenmetra;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import in.fenmetra.util.UtilityService;
import in.ralrirex.adapter.AwardAdapter;
import in.ralrirex.data.AwardData;
import in.ralrirex.dataimpl.AwardImpl;
import in.ralrirex.menu.BaseActivity;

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

public class AwardActivity extends BaseActivity implements InitInterface,
		View.OnClickListener {

	ProgressDialog pDialog;
	private LayoutInflater inflater;
	private View view;

	private ListView list_team;
	private List<AwardData> AwardDataHeader;
	AwardAdapter find_adapter;

	private static SharedPreferences mediaPrefs = null;

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		view = inflater.inflate(R.layout.activity_award, getMiddleContent());
		init();
		setListener();

		boolean isNetAvailable = UtilityService
				.checkInternetConnection(AwardActivity.this);

		// When offline nothing is fetched and the list never gets an adapter, so the screen stays
		// empty apart from the toast.
		if (!isNetAvailable) {
			Toast.makeText(this, R.string.internet_connection_unavailable,
					Toast.LENGTH_LONG).show();
		} else {
			new RetrieveAward().execute();
		}
	}

	@Override
	public void init() {

		mediaPrefs = getSharedPreferences("SJPL", MODE_PRIVATE);

		pDialog = new ProgressDialog(this);

		list_team = (ListView) findViewById(R.id.list_team);

		settitle("Awards & Achievements");
	}

	@Override
	public void setListener() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		default:
			break;
		}
	}

	@Override
	protected void setOnActionDashboard() {
		setDashboard();
	}

	@Override
	protected void setOnActionMatchSchedule() {
		setMatchSchedule();
	}

	@Override
	protected void setOnActionTeams() {
		setTeams();
	}

	@Override
	protected void setOnActionSponsors() {
		setSponsors();
	}

	@Override
	protected void setOnActionNews() {
		setNews();
	}

	@Override
	protected void setOnActionResults() {
		setResults();
	}

	/**
	 * Empty, so choosing this screen's own menu entry does nothing.
	 */
	@Override
	protected void setOnActionAwards() {
		
	}

	@Override
	protected void setOnActionShare() {
		setShare();
	}

	@Override
	protected void setOnActionInvitation() {
		setInvitation();
	}

	@Override
	protected void setOnActionPicture() {
		setPicture();
	}

	@Override
	protected void setOnActionAbout() {
		setAbout();
	}

	@Override
	protected void setOnActionContact() {
		setContact();
	}

	class RetrieveAward extends AsyncTask<String, Void, String> {
		private Exception exception;

		private String code = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			// Not cancelable, so the back key cannot close it; it closes only through the dismiss
			// calls on success or in a catch block.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... urls) {
			// Stays empty when the request throws; onPostExecute then fails to parse the empty
			// text and takes its error path.
			String result = "";

			Settings.Secure
					.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(
					"http://demo.league-app.example/11gpl/webservice/award.php");
			try {

				// No fields are added, so the POST sends an empty form body.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						2);

				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				result = EntityUtils.toString(response.getEntity());

			} catch (Exception e) {
				pDialog.dismiss();
				e.printStackTrace();
			}

			return result;
		}

		protected void onPostExecute(String jsonText) {

			try {

				Log.i("Response_award", "" + jsonText);
				JSONObject jobject = new JSONObject(jsonText);

				JSONObject responseData = jobject
						.getJSONObject("responseData");
				JSONArray json_array = responseData
						.getJSONArray("awarddata");

				AwardImpl awardimpl = new AwardImpl(AwardActivity.this);

				ArrayList<AwardData> AwardDataToBeInserted = new ArrayList<AwardData>();

				// Each entry needs a_id, a_name and a_winner_name. A missing key or a non-numeric
				// a_id, say "7a", throws, which skips the rest of the try block and shows the
				// content-unavailable toast.
				for (int i = 0; i < json_array.length(); i++) {
					JSONObject json_obj = json_array.getJSONObject(i);

					String s_id = json_obj.getString("a_id");
					String s_logo = json_obj.getString("a_name");
					String s_name = json_obj.getString("a_winner_name");
					
					// The winner name goes in the third argument and the award name in the fourth;
					// the first argument is always 0.
					AwardDataToBeInserted.add(new AwardData(0, Integer
							.parseInt(s_id), s_name, s_logo));

				}

				// Clearing runs only after the whole array has parsed, so a response that fails
				// partway leaves the stored rows untouched.
				awardimpl.deleteAll();
				awardimpl.insertAll(AwardDataToBeInserted);
				// The list is filled from what the store returns after the insert, not from the
				// parsed list directly.
				AwardDataHeader = awardimpl.getAll();
				find_adapter = new AwardAdapter(AwardActivity.this,
						AwardDataHeader);
				list_team.setAdapter(find_adapter);

				pDialog.dismiss();

			} catch (Exception e) {
				pDialog.dismiss();
				Log.e("GetBearerTokenTask", "Error:" + e.getMessage());
				Toast.makeText(AwardActivity.this, R.string.content_unavailable,
						Toast.LENGTH_LONG).show();
			}
		}
		
	}
}
