/*
 * Shows a match schedule image inside the menu frame that BaseActivity provides. onCreate inflates
 * the layout into the middle content area and calls init to set up the progress dialog, the image
 * loader and the zoomable image view. If the connectivity check passes it starts RetrieveSchedule;
 * otherwise it shows a toast. RetrieveSchedule posts to the schedule web service off the UI
 * thread, then on the UI thread reads responseData.match_schedule and passes the first entry's
 * img_url to Set_IMage. The setOnAction* overrides forward each menu action to the matching
 * inherited set* method.
 */
package in.fenmetra;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import in.fenmetra.util.TouchImageView;
import in.fenmetra.util.UtilityService;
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

public class ScheduleActivity extends BaseActivity implements InitInterface,
		View.OnClickListener {
	private static SharedPreferences mediaPrefs = null;
	private LayoutInflater inflater;
	private View view;
	ProgressDialog pDialog;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	TouchImageView imgDisplay;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		inflater = LayoutInflater.from(this);
		// Passing getMiddleContent() as the parent attaches the inflated layout to that container,
		// which is why findViewById in init can reach R.id.snoop.
		view = inflater.inflate(R.layout.activity_schedule, getMiddleContent());
		// init must run before the task starts, because onPreExecute uses pDialog and
		// onPostExecute uses imgDisplay and options.
		init();
		setListener();

		boolean isNetAvailable = UtilityService
				.checkInternetConnection(ScheduleActivity.this);
		if (!isNetAvailable) {
			Toast.makeText(ScheduleActivity.this, R.string.internet_connection_unavailable,
					Toast.LENGTH_LONG).show();
		} else {
			// The schedule is requested once per onCreate, and only when the connectivity check
			// succeeds.
			new RetrieveSchedule().execute();
		}
	}

	public void init() {

		mediaPrefs = getSharedPreferences("SJPL", MODE_PRIVATE);
		pDialog = new ProgressDialog(this);
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// The loading icon is used for all three cases: while loading, for an empty URI and on
		// failure. Images are cached in memory and on disk, EXIF orientation is applied, and
		// RGB_565 stores 2 bytes per pixel instead of the 4 bytes ARGB_8888 uses.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_icon)
				.showImageForEmptyUri(R.drawable.loading_icon)
				.showImageOnFail(R.drawable.loading_icon).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// The cast needs the view with id snoop in activity_schedule to be a TouchImageView, or it
		// throws ClassCastException.
		imgDisplay = (TouchImageView) findViewById(R.id.snoop);
		settitle("Match Schedule");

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

    /**
     * Left empty because this screen is already the match schedule.
     */
    @Override
    protected void setOnActionMatchSchedule() {
    }

    @Override
    protected void setOnActionTeams() {    	setTeams();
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
     * Starts an asynchronous load of img_url into imageView with the options built in init and
     * returns at once. The listener callbacks are empty, so the placeholders in options are the
     * only visible progress and failure feedback.
     */
    public void Set_IMage(String img_url, TouchImageView imageView) {
		imageLoader.displayImage(img_url, imageView, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {

					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {

					}
				});
	}
    
    
    
    
    /**
     * Runs with no arguments and returns the raw response body, or an empty string if the request
     * threw.
     */
    class RetrieveSchedule extends AsyncTask<String, Void, String> {

		private Exception exception;
		private String code = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so it stays on screen until onPostExecute dismisses
			// it.
			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		protected String doInBackground(String... urls) {
			
			String response2 = "";
			String android_id = Settings.Secure.getString(
					ScheduleActivity.this.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://api.example/11gpl/webservice/match_schedule.php");
			try {
				// No pairs are added to this list, so the POST body is an empty url-encoded form.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						2);

				
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				// Execute HTTP Post Request
				HttpResponse response = httpclient.execute(httppost);
				response2 = EntityUtils.toString(response.getEntity());

			} catch (Exception e) {
				
				pDialog.dismiss();
				e.printStackTrace();
			}
			// After a failure this is still the empty string; new JSONObject("") then throws in
			// onPostExecute, which leads to the content_unavailable toast.
			return response2;
		}

		/**
		 * Runs on the UI thread. It expects a body shaped like
		 * {"responseData":{"match_schedule":[{"img_url":"..."}]}} and uses only index 0 of the
		 * array.
		 */
		protected void onPostExecute(String json_data) {

			try {
				Log.i("Response_award", json_data);
				JSONObject jobject = new JSONObject(json_data);
				JSONObject responseData = jobject.getJSONObject("responseData");
				
				JSONArray json_array = responseData.getJSONArray("match_schedule");
				// An empty array sets no image and shows no toast; the dialog is still dismissed
				// below, and the view keeps its current content.
				if(json_array.length()>0)
				{
					JSONObject job1 = json_array.getJSONObject(0);
					String img_url=job1.getString("img_url");
					// The image finishes loading after this call returns, so the dialog below is
					// dismissed before the image appears.
					Set_IMage(img_url,imgDisplay);
				}
				
				
				
				
				pDialog.dismiss();
			} catch (Exception e) {
				pDialog.dismiss();
				Log.e("GetBearerTokenTask", "Error:" + e.getMessage());
				Toast.makeText(ScheduleActivity.this, R.string.content_unavailable,
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
