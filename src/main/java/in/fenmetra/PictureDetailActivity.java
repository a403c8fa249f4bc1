/*
 * Shows one album's images full screen in a swipeable pager, with an "n of total" counter. init
 * reads album_id and position from the launching intent. If the connection check passes, onCreate
 * then fetches that album's image list with a GET that carries album_id in the query.
 * onPostExecute appends each string from the response's imagesdata array to ImageInserted, hands
 * that list to FullScreenImagePictureAdapter and starts the counter at 1. The page listener
 * rewrites the counter on each swipe, and the back image finishes the activity.
 */
package in.fenmetra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import in.fenmetra.util.UtilityService;
import in.ralrirex.adapter.FullScreenImagePictureAdapter;
import in.ralrirex.adapter.PictureAdapter;
import in.ralrirex.data.AlbumData;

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

public class PictureDetailActivity extends Activity implements InitInterface,
		View.OnClickListener {
	private View view;
	/**
	 * Both stay 0 when the intent has no extras, and the request then asks for album 0.
	 */
	private int album_id = 0, position = 0;
	private LayoutInflater inflater;
	private TextView txt_pos;
	private ImageView img_back;
	private List<AlbumData> AlbumDataHeader;
	private static SharedPreferences mediaPrefs = null;
	PictureAdapter find_adapter;
	ProgressDialog pDialog;
	private FullScreenImagePictureAdapter adapter;
	/**
	 * The task fills this list once and the page listener reads its size as the counter's total,
	 * so the two share it.
	 */
	ArrayList<String> ImageInserted = new ArrayList<String>();
	private ViewPager viewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_detail);

		init();
		setListener();

		boolean isNetAvailable = UtilityService
				.checkInternetConnection(PictureDetailActivity.this);

		if (!isNetAvailable) {
			Toast.makeText(PictureDetailActivity.this,
					R.string.internet_connection_unavailable, Toast.LENGTH_LONG)
					.show();
		} else {
			new RetrieveAlbum().execute(new String[] {});
		}

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int page, float offset, int offsetPixels) {

			}

			@Override
			public void onPageSelected(int page) {
				// Pages are zero-based while the counter is one-based: page 0 in a five-image
				// album shows "1 of 5".
				txt_pos.setText(new StringBuilder()
						.append((page + 1)).append(" of ").append(ImageInserted.size())
						.toString());
			}

		});
	}

	@Override
	public void init() {

		mediaPrefs = getSharedPreferences("SJPL", Context.MODE_PRIVATE);
		pDialog = new ProgressDialog(PictureDetailActivity.this);
		img_back = (ImageView)findViewById(R.id.img_back);
		txt_pos = (TextView) findViewById(R.id.txt_pos);
		// album_id and position are read only when the intent carries extras; otherwise the field
		// defaults hold.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			album_id = extras.getInt("album_id", 0);
			position = getIntent().getIntExtra("position", 0);
		}
		viewPager = (ViewPager) findViewById(R.id.pager);
	}

	@Override
	public void setListener() {
		// img_back is the only view given this listener, so onClick only needs to handle its id.
		img_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		
		}
	}

	class RetrieveAlbum extends AsyncTask<String, Void, String> {

		private Exception exception;
		private String code = "";

		protected void onPreExecute() {
			super.onPreExecute();
			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		protected String doInBackground(String... urls) {
			String result = "";
			Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
			HttpClient httpclient = new DefaultHttpClient();
			// album_id is appended as a decimal number, so 7 gives album_id=7 in the query.
			HttpGet httppost = new HttpGet(
					"http://api.gallery.example/11gpl/webservice/gallery.php?album_id="
							+ album_id);

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						2);
				HttpResponse response1 = httpclient.execute(httppost);
				result = EntityUtils.toString(response1.getEntity());
			} catch (Exception e) {
				pDialog.dismiss();
				e.printStackTrace();
			}
			// Returns "" when the request fails. The JSON parse in onPostExecute then throws, and
			// its catch dismisses the dialog and tells the user.
			return result;
		}

		protected void onPostExecute(String jsonText) {
			try {

				Log.i("Response_album_id", jsonText);

				JSONObject jsonObject = new JSONObject(jsonText);
				JSONObject json_data1 = jsonObject
						.getJSONObject("responseData");
				// Expects {"responseData":{"imagesdata":[...]}} and reads each element as a
				// string, so a two-element array yields two pages.
				JSONArray json_array = json_data1.getJSONArray("imagesdata");

				for (int i = 0; i < json_array.length(); i++) {

					final String al_id = json_array.getString(i);

					ImageInserted.add(al_id);
				}

				adapter = new FullScreenImagePictureAdapter(PictureDetailActivity.this,
						ImageInserted);

				viewPager.setAdapter(adapter);

				// The pager opens on its first page, so the counter starts at 1; with an empty
				// array it reads "1 of 0".
				txt_pos.setText(1+" of "+ImageInserted.size());
				
				pDialog.dismiss();
			} catch (Exception e) {
				// Every failure, whether bad JSON, a missing key or an empty body, closes the
				// dialog and shows the content-unavailable toast, leaving the pager without an
				// adapter.
				pDialog.dismiss();
				Log.e("GetBearerTokenTask", "Error:" + e.getMessage());
				Toast.makeText(PictureDetailActivity.this, R.string.content_unavailable,
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
