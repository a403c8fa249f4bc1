/*
 * Shows the list of teams fetched from a web service, stores them locally, and opens a detail
 * screen when a row is tapped. onCreate puts the layout inside the base activity's middle area and
 * runs init before anything else. It starts RetrieveTeam only when the connection check passes;
 * otherwise a toast is shown and the list stays empty. RetrieveTeam shows the progress dialog and
 * posts to the team endpoint off the main thread. Back on the main thread it parses the JSON,
 * replaces the stored rows through TeamImpl and binds the reloaded rows to the list.
 */
package in.fenmetra;

import android.app.ProgressDialog;
import android.content.Context;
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
import in.ralrirex.adapter.TeamAdapter;
import in.ralrirex.data.TeamData;
import in.ralrirex.dataimpl.TeamImpl;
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

public class TeamActivity extends BaseActivity implements InitInterface, View.OnClickListener {

	private static SharedPreferences mediaPrefs = null;
	private List<TeamData> TeamDataHeader;
	TeamAdapter find_adapter;
	private View view;
	private LayoutInflater inflater;
	private ListView list_team;
	ProgressDialog pDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflater = (LayoutInflater) LayoutInflater.from(this);
		// Passing a non-null root to inflate attaches the layout to the base activity's middle
		// container, so the team list sits inside the shared menu frame.
		view = inflater.inflate(R.layout.activity_team, getMiddleContent());

		// init must run first because it creates pDialog and finds list_team, and both the task
		// and the click listener below use them.
		init();
		setListener();

		boolean isNetAvailable = UtilityService.checkInternetConnection(this);
		if (!isNetAvailable) {
			Toast.makeText(this, R.string.internet_connection_unavailable,
					Toast.LENGTH_LONG).show();
		} else {
			new RetrieveTeam().execute();
		}

		list_team.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The row object comes from the adapter, so it is the same TeamData that was read
				// back from storage after the last fetch.
				TeamData team = (TeamData) parent.getItemAtPosition(position);
				Intent i = new Intent(TeamActivity.this, TeamDetailActivity.class);
				i.putExtra("title", team.getT_name());
				// The detail screen reads this extra with getInt, defaulting to 0, so the id has
				// to go in as an int for the right team to load.
				i.putExtra("tid", team.getT_id());
				startActivity(i);
			}
		});
	}

	@Override
	public void init() {
		mediaPrefs = getSharedPreferences("SJPL", Context.MODE_PRIVATE);
		pDialog = new ProgressDialog(TeamActivity.this);
		list_team = (ListView) findViewById(R.id.list_team);
		settitle("Teams");
	}

	@Override
	public void setListener() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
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

	/**
	 * Selecting Teams from the menu does nothing here, since this activity is already that screen.
	 */
	@Override
	protected void setOnActionTeams() {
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
	 * The response body goes from doInBackground to onPostExecute as a string. Every parse or
	 * storage failure ends in onPostExecute's catch, which dismisses the dialog and shows
	 * content_unavailable.
	 */
	class RetrieveTeam extends AsyncTask<String, Void, String> {
		private Exception exception;
		private String code = "";

		protected void onPreExecute() {
			super.onPreExecute();

			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			// The dialog cannot be cancelled by the user, so it stays up until one of the dismiss
			// calls in the task.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			String result = "";
			String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

			// Create a new HttpClient and Post Header
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://api.example/11gpl/webservice/team.php");

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

				// The parameter list is empty, so the post is sent with an empty form-encoded
				// body.
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				// Execute HTTP Post Request
				HttpResponse response1 = httpclient.execute(httppost);
				result = EntityUtils.toString(response1.getEntity());

			} catch (Exception e) {
				pDialog.dismiss();
				e.printStackTrace();
			}

			return result;
		}

		protected void onPostExecute(String jsonText) {

			try {
				Log.i("Response_team", jsonText);

				// The expected shape is
				// {"responseData":{"team":[{"t_id":"3","team_logo":...,"t_name":...}]}}. A missing
				// key at any level throws, which skips straight to the catch.
				JSONObject jObj = new JSONObject(jsonText);
				JSONObject json1 = jObj.getJSONObject("responseData");
				JSONArray json_array = json1.getJSONArray("team");

				TeamImpl teamimpl = new TeamImpl(TeamActivity.this);
				// The cache is replaced as a whole once every entry has parsed. If one fails, for
				// example a t_id of "7a", the cache stays as it was and the list is not updated.
				ArrayList<TeamData> TeamDataToBeInserted = new ArrayList<TeamData>();
				for (int i = 0; i < json_array.length(); i++) {
					JSONObject json_obj = json_array.getJSONObject(i);
					String t_id = json_obj.getString("t_id");
					String team_logo = json_obj.getString("team_logo");
					String t_name = json_obj.getString("t_name");
					// t_id arrives as a string and is parsed, so "3" becomes 3.
					TeamDataToBeInserted.add(new TeamData(0, Integer.parseInt(t_id), t_name, team_logo));
				}

				// The steps run in a fixed order: delete, insert, then read back. The adapter then
				// shows what storage holds rather than the list parsed just above.
				teamimpl.deleteAll();
				teamimpl.insertAll(TeamDataToBeInserted);
				TeamDataHeader = teamimpl.getAll();
				find_adapter = new TeamAdapter(TeamActivity.this, TeamDataHeader);
				list_team.setAdapter(find_adapter);
				
				// Dismissed here on success and in the catch on failure, so the dialog does not
				// stay open after the task finishes.
				pDialog.dismiss();
			} catch (Exception e) {
				pDialog.dismiss();
				Log.e("GetBearerTokenTask", "Error:" + e.getMessage());
				Toast.makeText(TeamActivity.this, R.string.content_unavailable,
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
