/*
 * Shows a grid of photo albums fetched from a web service and opens a detail screen for the album
 * the user taps. onCreate puts the layout into the base activity's middle area and calls init to
 * bind the grid and create the progress dialog. It then starts RetrieveAlbum only if the
 * connection check passes; otherwise it shows a toast and the grid stays empty. The task posts an
 * empty form off the UI thread, then parses the JSON on the UI thread and replaces the stored
 * albums through AlbumImpl. The grid adapter is built from what getAll reads back, not from the
 * parsed list.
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
import android.widget.GridView;
import android.widget.Toast;

import in.fenmetra.util.UtilityService;
import in.ralrirex.adapter.PictureAdapter;
import in.ralrirex.data.AlbumData;
import in.ralrirex.dataimpl.AlbumImpl;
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

public class PictureActivity extends BaseActivity implements InitInterface,
		View.OnClickListener {
	private View view;
	private GridView list_team;
	private List<AlbumData> AlbumDataHeader;
	private static SharedPreferences mediaPrefs = null;
	PictureAdapter find_adapter;
	private LayoutInflater inflater;
	ProgressDialog pDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		// With a non-null container, the two-argument inflate attaches the layout to it, so
		// findViewById in init can only find list_team after this line.
		view = inflater.inflate(R.layout.activity_picture, getMiddleContent());

		// init must run before the task starts, because onPreExecute uses pDialog and
		// onPostExecute uses list_team, both created there.
		init();
		setListener();

		boolean isNetAvailable = UtilityService
				.checkInternetConnection(PictureActivity.this);

		if (!isNetAvailable) {
			Toast.makeText(PictureActivity.this,
					R.string.internet_connection_unavailable, Toast.LENGTH_LONG)
					.show();
		} else {
			new RetrieveAlbum().execute(new String[] {});
		}

		// Clicks only reach this listener once onPostExecute has set an adapter; before that the
		// grid has no cells.
		list_team.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AlbumData album = (AlbumData) parent.getItemAtPosition(position);
				Intent intent = new Intent(PictureActivity.this,
						PictureDetailActivity.class);
				// The detail screen reads album_id back with getInt, and builds its gallery
				// request from that value.
				intent.putExtra("album_id", album.getS_id());
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
	}

	@Override
	public void init() {

		// mediaPrefs is static, so every instance shares it and each init reassigns it.
		mediaPrefs = getSharedPreferences("SJPL", Context.MODE_PRIVATE);
		pDialog = new ProgressDialog(PictureActivity.this);
		list_team = (GridView) findViewById(R.id.list_team);

		settitle("Picture Gallery");
	}

	@Override
	public void setListener() {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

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

	/**
	 * This override does nothing, unlike the other actions, which each call the matching
	 * base-class method.
	 */
	@Override
	protected void setOnActionPicture() {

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
	 * Holds the progress dialog over the screen while the album list loads. Every path through
	 * onPostExecute dismisses it.
	 */
	class RetrieveAlbum extends AsyncTask<String, Void, String> {

		private Exception exception;
		private String code = "";

		protected void onPreExecute() {
			super.onPreExecute();
			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			// Not cancelable, so the back key cannot close the dialog; only a dismiss call does.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		protected String doInBackground(String... urls) {
			String result = "";
			Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(
					"http://api.gallery.example/11gpl/webservice/album.php");

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						2);

				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response1 = httpclient.execute(httppost);
				// result keeps its initial "" if anything before this line throws, so
				// onPostExecute still runs, with an empty string.
				result = EntityUtils.toString(response1.getEntity());
			} catch (Exception e) {
				pDialog.dismiss();
				e.printStackTrace();
			}
			return result;
		}

		protected void onPostExecute(String jsonText) {
			try {

				Log.i("Response_album", jsonText);

				// Expects {"responseData":{"album":[{"al_id":"3","al_name":...,"al_image":...}]}}.
				// A missing key or a body that is not JSON, such as "", throws and lands in the
				// catch below.
				JSONObject jsonObject = new JSONObject(jsonText);
				JSONObject json_data1 = jsonObject
						.getJSONObject("responseData");
				JSONArray json_array = json_data1.getJSONArray("album");

				AlbumImpl albumimpl = new AlbumImpl(PictureActivity.this);
				// Clears the table only after the response has parsed. A bad response leaves the
				// stored albums untouched, and the grid is not filled in that case.

				ArrayList<AlbumData> AlbumDataToBeInserted = new ArrayList<AlbumData>();
				// An empty album array skips the loop, yet deleteAll and insertAll still run, so
				// the stored table ends up empty and the grid shows no cells.
				for (int i = 0; i < json_array.length(); i++) {
					JSONObject json_obj = json_array.getJSONObject(i);

					final String al_id = json_obj.getString("al_id");
					final String al_name = json_obj.getString("al_name");
					final String al_image = json_obj.getString("al_image");

					// A non-numeric al_id throws here. The catch below then skips deleteAll and
					// insertAll, so the table keeps the albums stored before.
					AlbumDataToBeInserted.add(new AlbumData(0, Integer
							.parseInt(al_id), al_name, al_image));
				}
				albumimpl.deleteAll();
				albumimpl.insertAll(AlbumDataToBeInserted);

				// The grid shows rows as getAll returns them, so their order and content follow
				// the store rather than the response.
				AlbumDataHeader = albumimpl.getAll();
				find_adapter = new PictureAdapter(PictureActivity.this,
						AlbumDataHeader);
				list_team.setAdapter(find_adapter);

				pDialog.dismiss();
			} catch (Exception e) {
				// Parse and storage errors both end here. The dialog is closed and a toast
				// replaces the grid contents, which are left as they were.
				pDialog.dismiss();
				Log.e("GetBearerTokenTask", "Error:" + e.getMessage());
				Toast.makeText(PictureActivity.this, R.string.content_unavailable,
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
