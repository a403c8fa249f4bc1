/*
 * Shows the players of a single team, chosen by the "title" and "tid" extras that the team list
 * sends. init reads those extras and falls back to an empty title and id 0 when there are none. It
 * also puts the title in the header. RetrieveTeamDetail fetches the team's players with a GET that
 * carries the id as a query value. It parses the response and binds the rows straight to the list,
 * with no local cache, so every launch with a connection fetches again. The back image closes the
 * screen.
 */
package in.fenmetra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import in.fenmetra.util.UtilityService;
import in.ralrirex.adapter.TeamDetailAdapter;
import in.ralrirex.data.TeamDetailData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class TeamDetailActivity extends Activity implements InitInterface, View.OnClickListener {

	private static SharedPreferences mediaPrefs = null;
	private ImageView img_back;
	private TextView txt_title;
	private LayoutInflater inflater;
	private ListView list_team;
	private View view;
	ProgressDialog pDialog;
	private String title = "";
	private int tid = 0;
	TeamDetailAdapter find_adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_team_detail);

		init();
		setListener();

		boolean isNetAvailable = UtilityService.checkInternetConnection(this);
		if (!isNetAvailable) {
			Toast.makeText(this, R.string.internet_connection_unavailable,
					Toast.LENGTH_LONG).show();
		} else {
			new RetrieveTeamDetail().execute();
		}

	}

	@Override
	public void init() {
		mediaPrefs = getSharedPreferences("SJPL",
				Context.MODE_PRIVATE);
		pDialog = new ProgressDialog(TeamDetailActivity.this);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_title = (TextView) findViewById(R.id.txt_title);
		list_team = (ListView) findViewById(R.id.list_team);

		Bundle extras = getIntent().getExtras();
		if(extras !=null) {
			title = extras.getString("title");
			// If extras exist but lack "tid", getInt also returns 0, the same as having no extras
			// at all.
			tid = extras.getInt("tid", 0);
		}
		txt_title.setText(title);
	}

	@Override
	public void setListener() {
		// The back image is the only view that gets a click listener, so onClick only ever acts on
		// it.
		img_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			// finish returns to whichever screen started this one, normally the team list.
			finish();
			break;

		default:
			break;
		}
	}

	class RetrieveTeamDetail extends AsyncTask<String, Void, String> {
		private Exception exception;
		private String code = "";

		protected void onPreExecute() {
			super.onPreExecute();

			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			String result = "";
			String android_id = Settings.Secure.getString(
					getContentResolver(), Settings.Secure.ANDROID_ID);

			// Create a new HttpClient and Get request
			HttpClient httpclient = new DefaultHttpClient();
			// tid is appended as the team_id query value, so a tid of 7 requests team_id=7.
			// Without extras it requests team_id=0.
			HttpGet httpget = new HttpGet("http://api.example/11gpl/webservice/team_details.php?team_id="
					+ tid);

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						2);
				HttpResponse response1 = httpclient.execute(httpget);
				result = EntityUtils.toString(response1.getEntity());

			} catch (Exception e) {
				pDialog.dismiss();
				e.printStackTrace();
			}

			return result;
		}

		protected void onPostExecute(String jsonText) {

			try {

				Log.i("Response_team_id", jsonText);

				// The expected shape is
				// {"responseData":{"team_details":[{"p_id":...,"p_name":...,"p_image":...,"skill":...}]}}.
				// Any missing key throws and goes to the catch.
				JSONObject jObj = new JSONObject(jsonText);
				JSONObject json1 = jObj.getJSONObject("responseData");
				JSONArray json_array = json1.getJSONArray("team_details");

				ArrayList<TeamDetailData> TeamDetailDataToBeInserted = new ArrayList<TeamDetailData>();
				for (int i = 0; i < json_array.length(); i++) {
					JSONObject json_obj = json_array.getJSONObject(i);
					String p_id = json_obj.getString("p_id");
					String p_name = json_obj.getString("p_name");
					String p_image = json_obj.getString("p_image");
					String skill = json_obj.getString("skill");
					
					// Both p_id and skill are parsed as integers, so a skill of "2" becomes 2. A
					// non-numeric value throws NumberFormatException, which the catch turns into
					// the content_unavailable toast with no rows shown.
					TeamDetailDataToBeInserted.add(new TeamDetailData(0, Integer.parseInt(p_id), p_name, p_image, Integer.parseInt(skill)));
				}

				// Unlike the team list, the rows go straight to the adapter without being stored,
				// so a failed fetch leaves the list empty.
				find_adapter = new TeamDetailAdapter(TeamDetailActivity.this, TeamDetailDataToBeInserted);
				list_team.setAdapter(find_adapter);
				
				pDialog.dismiss();
			} catch (Exception e) {
				pDialog.dismiss();
				Log.e("GetBearerTokenTask", "Error:" + e.getMessage());
				Toast.makeText(TeamDetailActivity.this, R.string.content_unavailable,
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
