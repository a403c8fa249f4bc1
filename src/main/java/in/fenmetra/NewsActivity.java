/*
 * Lists news items fetched from a web service and cached through NewsImpl, and opens a detail
 * screen for the tapped item. onCreate runs init, checks connectivity and starts RetrieveNews only
 * when online, then attaches the item-click handler. RetrieveNews shows a non-cancelable progress
 * dialog and posts to the server on a worker thread. Back on the UI thread it parses the JSON,
 * rewrites the stored rows and binds what the store returns to the list through NewsAdapter. A
 * failure in parsing or storing ends with the dialog dismissed and a toast.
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
import in.ralrirex.adapter.NewsAdapter;
import in.ralrirex.data.NewsData;
import in.ralrirex.dataimpl.NewsImpl;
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

public class NewsActivity extends BaseActivity implements InitInterface,
		View.OnClickListener {

	ProgressDialog pDialog;
	private LayoutInflater inflater;
	private View view;

	private ListView list_team;
	private List<NewsData> NewsDataHeader;
	NewsAdapter find_adapter;

	private static SharedPreferences mediaPrefs = null;

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		view = inflater.inflate(R.layout.activity_news, getMiddleContent());
		init();
		setListener();

		boolean isNetAvailable = UtilityService
				.checkInternetConnection(NewsActivity.this);

		if (!isNetAvailable) {
			Toast.makeText(this, R.string.internet_connection_unavailable,
					Toast.LENGTH_LONG).show();
		} else {
			new RetrieveNews().execute();
		}

		// Attached even when offline; until the task sets an adapter the list has no rows, so no
		// click can arrive.
		list_team.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View v,
					final int position, long id) {
				Object obj = parent.getItemAtPosition(position);

				// The cast requires the adapter to return NewsData items; anything else throws
				// ClassCastException.
				NewsData news = (NewsData) obj;

				// Only the title and description are passed on, under the keys title and des; the
				// date and detail URL are not sent.
				Intent i = new Intent(NewsActivity.this, NewsDetailActivity.class);
				i.putExtra("title", news.getTitle());
				i.putExtra("des", news.getN_desc());
				startActivity(i);
			}
		});

	}

	@Override
	public void init() {

		mediaPrefs = getSharedPreferences("SJPL", MODE_PRIVATE);

		pDialog = new ProgressDialog(this);

		list_team = (ListView) findViewById(R.id.list_team);

		settitle("News");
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

	/**
	 * Empty, so choosing this screen's own menu entry does nothing.
	 */
	@Override
	protected void setOnActionNews() {
		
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
	protected void setOnActionContact() {
		setContact();
	}

	@Override
	protected void setOnActionAbout() {
		setAbout();
		
	}

	class RetrieveNews extends AsyncTask<String, Void, String> {
		private Exception exception;

		private String code = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			// With cancel disabled, the dialog closes only through the dismiss calls below, on
			// success or in a catch block.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... urls) {
			// Left empty when the request throws, so onPostExecute fails to parse it and shows the
			// content-unavailable toast.
			String result = "";

			Settings.Secure
					.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(
					"http://demo.league-app.example/11gpl/webservice/news.php");
			try {

				// Nothing is added, so the request carries an empty form body.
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

				Log.i("Response_news", "" + jsonText);
				JSONObject jobject = new JSONObject(jsonText);

				JSONObject responseData = jobject
						.getJSONObject("responseData");
				JSONArray json_array = responseData
						.getJSONArray("newsdata");

				NewsImpl newsimpl = new NewsImpl(NewsActivity.this);

				ArrayList<NewsData> NewsDataToBeInserted = new ArrayList<NewsData>();

				// Every entry must have n_id, n_desc, n_date, title and detail_url. If n_id is not
				// a whole number, say "12x", parseInt throws and the whole response is dropped.
				for (int i = 0; i < json_array.length(); i++) {
					JSONObject json_obj = json_array.getJSONObject(i);

					String n_id = json_obj.getString("n_id");
					String n_desc = json_obj.getString("n_desc");
					String n_date = json_obj.getString("n_date");
					String title = json_obj.getString("title");
					String detail_url = json_obj.getString("detail_url");
					
					// The first argument is always 0, followed by the parsed id and then the
					// fields in the order they were read above.
					NewsDataToBeInserted.add(new NewsData(0, Integer
							.parseInt(n_id), n_desc, n_date, title, detail_url));

				}

				// Runs only after every entry has parsed, so a bad response leaves the stored news
				// unchanged.
				newsimpl.deleteAll();
				newsimpl.insertAll(NewsDataToBeInserted);
				// The adapter gets the rows read back from the store rather than the freshly
				// parsed list.
				NewsDataHeader = newsimpl.getAll();
				find_adapter = new NewsAdapter(NewsActivity.this,
						NewsDataHeader);
				list_team.setAdapter(find_adapter);

				pDialog.dismiss();

			} catch (Exception e) {
				pDialog.dismiss();
				Log.e("GetBearerTokenTask", "Error:" + e.getMessage());
				Toast.makeText(NewsActivity.this, R.string.content_unavailable,
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
