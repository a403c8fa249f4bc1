/*
 * Lists sponsors from a web service and opens a detail screen for the one tapped. onCreate
 * inflates the layout into BaseActivity's middle content, and init finds the ListView.
 * RetrieveSponsor runs only when online. Its onPostExecute parses responseData.sponsor, replaces
 * all rows stored through SponsorImpl, reads them back with getAll and binds them to a
 * SponsorsAdapter. A tap reads the SponsorData at that position and passes its fields as intent
 * extras to SponsorDetailActivity.
 */
package in.fenmetra;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import in.fenmetra.util.UtilityService;
import in.ralrirex.adapter.SponsorsAdapter;
import in.ralrirex.data.SponsorData;
import in.ralrirex.dataimpl.SponsorImpl;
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

public class SponsorActivity extends BaseActivity implements InitInterface,
		View.OnClickListener {
	private static SharedPreferences mediaPrefs = null;
	private LayoutInflater inflater;
	private View view;
	ProgressDialog pDialog;
	/**
	 * The list read back from storage after each successful fetch. The adapter is built on this
	 * same list.
	 */
	private List<SponsorData> SponsorDataHeader;
	SponsorsAdapter find_adapter;
	private ListView list_team;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflater = LayoutInflater.from(this);
		// The team layout is reused here, so the ListView is found under the id list_team.
		view = inflater.inflate(R.layout.activity_team, getMiddleContent());
		init();
		setListener();

		boolean isNetAvailable = UtilityService
				.checkInternetConnection(SponsorActivity.this);
		if (!isNetAvailable) {
			Toast.makeText(SponsorActivity.this,
					R.string.internet_connection_unavailable,
					Toast.LENGTH_LONG).show();
		} else {
			new RetrieveSponsor().execute();
		}
		// The listener is attached right away, but rows exist only after onPostExecute sets the
		// adapter, so taps cannot happen before the data has loaded.
		list_team.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int i, long id) {
				// The cast requires the adapter's getItem to return SponsorData objects.
				SponsorData practice = (SponsorData) a.getItemAtPosition(i);

				Intent intent = new Intent(SponsorActivity.this,
						SponsorDetailActivity.class);
				// SponsorDetailActivity must read these extras with the same key names.
				intent.putExtra("title", practice.getS_name());
				intent.putExtra("logo", practice.getS_logo());
				intent.putExtra("email", practice.getS_email());
				intent.putExtra("address", practice.getS_address());
				intent.putExtra("phone", practice.getS_phoneno());
				intent.putExtra("web", practice.getS_web_url());
				startActivity(intent);
				
			}
		});
	}

	public void init() {

		mediaPrefs = getSharedPreferences("SJPL", MODE_PRIVATE);
		pDialog = new ProgressDialog(this);
		list_team = (ListView) findViewById(R.id.list_team);
		settitle("Sponsors");
	}

	public void setListener() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
	}

	@Override
    protected void setOnActionDashboard() {    	setDashboard();
    }

    @Override
    protected void setOnActionMatchSchedule() {
    	setMatchSchedule();
    }

    @Override
    protected void setOnActionTeams() {    	setTeams();
    }

    /**
     * Left empty because this screen is already the sponsor list.
     */
    @Override
    protected void setOnActionSponsors() {
    }

    @Override
    protected void setOnActionNews() {
    	setNews();
    	
    }
    @Override
    protected void setOnActionResults() {
    	setResults();
    }
    @Override
    protected void setOnActionAwards() {
    	setAwards();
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
    /**
     * Takes no arguments and returns the response body, or an empty string when the request threw.
     */
    class RetrieveSponsor extends AsyncTask<String, Void, String> {

		private Exception exception;
		private String code = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so it stays on screen until onPostExecute dismisses
			// it on either path.
			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		protected String doInBackground(String... urls) {
			
			String response2 = "";
			String android_id = Settings.Secure.getString(
					SponsorActivity.this.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://api.example/11gpl/webservice/sponsor.php");
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						2);

				// No pairs are added, so the POST body is an empty url-encoded form.
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				// Execute HTTP Post Request
				HttpResponse response = httpclient.execute(httppost);
				response2 = EntityUtils.toString(response.getEntity());

			} catch (Exception e) {
				
				pDialog.dismiss();
				e.printStackTrace();
			}
			// An empty string here makes new JSONObject throw in onPostExecute, which shows the
			// content_unavailable toast.
			return response2;
		}

		/**
		 * Expects {"responseData":{"sponsor":[...]}}, where each object carries s_id, s_logo,
		 * s_name, s_email, s_address, s_web_url and s_phoneno as strings.
		 */
		protected void onPostExecute(String json_data) {
			try {
				Log.i("Response_sponser", json_data);
				JSONObject jobject = new JSONObject(json_data);
				JSONObject responseData = jobject.getJSONObject("responseData");
				
				JSONArray json_array = responseData.getJSONArray("sponsor");

				SponsorImpl sponsorimpl = new SponsorImpl(SponsorActivity.this);
				ArrayList<SponsorData> SponsorDataToBeInserted = new ArrayList<SponsorData>();
				for (int i = 0; i < json_array.length(); i++) {

					JSONObject json_obj = json_array.getJSONObject(i);
					String s_id = json_obj.getString("s_id");
					String s_logo = json_obj.getString("s_logo");
					String s_name = json_obj.getString("s_name");
					String s_email = json_obj.getString("s_email");
					String s_address = json_obj.getString("s_address");
					String s_web_url = json_obj.getString("s_web_url");
					String s_phoneno = json_obj.getString("s_phoneno");

					// s_id must be a decimal integer string: "12" becomes 12. A value like "12a"
					// throws NumberFormatException, which the catch below handles before deleteAll
					// runs, so the stored rows stay unchanged.
					SponsorDataToBeInserted.add(new SponsorData(0,
							Integer.parseInt(s_id), s_name, s_logo, s_email,
							s_address, s_web_url, s_phoneno));

				}

				// All old rows are removed before the new ones are inserted, so the table mirrors
				// the latest response. An empty sponsor array leaves it empty.
				sponsorimpl.deleteAll();
				sponsorimpl.insertAll(SponsorDataToBeInserted);
				// The list is read back from storage instead of using the parsed list, so the
				// adapter shows the rows in the order getAll returns them.
				SponsorDataHeader = sponsorimpl.getAll();
				find_adapter = new SponsorsAdapter(SponsorActivity.this,
						SponsorDataHeader);
				list_team.setAdapter(find_adapter);
				pDialog.dismiss();
			} catch (Exception e) {
				// Dismissing here as well keeps the non-cancelable dialog from staying on screen
				// after a parse error.
				pDialog.dismiss();
				Log.e("GetBearerTokenTask", "Error:" + e.getMessage());
				Toast.makeText(SponsorActivity.this, R.string.content_unavailable,
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
