/*
 * Shows a list of match results fetched from a web service and lets the user open a result's
 * scoreboard. onCreate inflates the layout into the base activity's middle area, finds the views,
 * and starts RetrieveResult only if the connectivity check passes. The task shows a progress
 * dialog, posts a form request in the background, then on the UI thread parses the JSON, replaces
 * the stored results through ResultImpl, reads them back and binds them to the list. The
 * navigation hooks forward to BaseActivity helpers; the results hook does nothing.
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
import android.widget.TextView;
import android.widget.Toast;

import in.fenmetra.util.UtilityService;
import in.ralrirex.adapter.ResultAdapter;
import in.ralrirex.data.ResultData;
import in.ralrirex.dataimpl.ResultImpl;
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

public class ResultActivity extends BaseActivity implements InitInterface, View.OnClickListener {

	private View view;
	private static SharedPreferences mediaPrefs = null;
	private LayoutInflater inflater;
	private ListView list_team;
	ProgressDialog pDialog;
	 ResultAdapter find_adapter;
	 private List<ResultData> ResultDataHeader;
	 TextView txt_result;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflater = LayoutInflater.from(this);
		// Inflates into the container from getMiddleContent, so the layout sits inside the base
		// activity's frame; init must run after this because its findViewById calls look up views
		// from this layout.
		view = inflater.inflate(R.layout.activity_result, getMiddleContent());

		init();
		setListener();
		
		// Without a connection no task starts, so the list never gets an adapter and the toast is
		// the only feedback.
		boolean isNetAvailable=UtilityService.checkInternetConnection(this);
	    if(isNetAvailable==false)
	    {
	    	Toast.makeText(this, R.string.internet_connection_unavailable, Toast.LENGTH_LONG).show();
	    	
	    }else
	    {
	    		new RetrieveResult().execute();
	    }
	    // Registered whatever the connectivity result; rows exist only once onPostExecute sets the
	    // adapter.
	    list_team.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The cast relies on the adapter returning ResultData items from
				// getItemAtPosition.
				ResultData result=(ResultData) parent.getItemAtPosition(position);
				Intent i=new Intent(ResultActivity.this,ScoreActivity.class);
				i.putExtra("score_url", result.getScoreboard_url());
				startActivity(i);
				
			}
		});
	}

	public void init() {
		// The field is static, so every instance of this activity shares the most recently
		// assigned preferences object.
		mediaPrefs = getSharedPreferences("SJPL", Context.MODE_PRIVATE);
		pDialog=new ProgressDialog(this);
	
		list_team = (ListView)findViewById(R.id.list_team);
		txt_result=(TextView)findViewById(R.id.txt_result);
		settitle("Results");

	}

	public void setListener() {
		

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_action_icon:
			 
			break;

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

	/**
	 * Left empty, so choosing results from the menu while on this screen does nothing.
	 */
	@Override
	protected void setOnActionResults() {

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
	 * Inner class so it can reach the activity's dialog, list and text view; the String returned
	 * by doInBackground is handed to onPostExecute on the UI thread.
	 */
	class RetrieveResult extends AsyncTask<String, Void, String> {

		private Exception exception;
		private String code = "";
		
         @Override
  		protected void onPreExecute() {
  			super.onPreExecute();

  			pDialog.setMessage("Please wait...");
  			pDialog.setIndeterminate(false);
  			// Not cancelable, so the user waits until onPostExecute or the failure path dismisses
  			// it.
  			pDialog.setCancelable(false);
  			pDialog.show();

  		}
		protected String doInBackground(String... urls) {
			String w="";
			Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID); 
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://demo.example/11gpl/webservice/result.php");

			
			
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						2);
				
				// The list holds no pairs, so the POST body carries no parameters.
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response1 = httpclient.execute(httppost);
				w = EntityUtils.toString(response1.getEntity());
				
			} catch (final Exception e) {
				pDialog.dismiss();
				e.printStackTrace();
			}
			return w;
		}

		protected void onPostExecute(String jsonText) {

			try {
				
				Log.i("Response_result", jsonText);
				// Expects an object whose responseData object holds a result array; a missing key
				// throws and lands in the catch below.
				JSONObject json_data3 = new JSONObject(jsonText);
				JSONObject jsona= json_data3.getJSONObject("responseData");
				JSONArray json_array=jsona.getJSONArray("result");
                ResultImpl resultimpl=new ResultImpl(ResultActivity.this);
				
				
				
				ArrayList<ResultData> ResultDataToBeInserted = new ArrayList<ResultData>();
				for (int i1 = 0; i1 < json_array.length(); i1++) {
					JSONObject json_obj = json_array.getJSONObject(i1);
					
				
				    
				    String m_id =json_obj.getString("m_id");
				    String winning_team = json_obj.getString("winning_team");
				    
				    String loosing_team = json_obj.getString("loosing_team");
				    String s_time =json_obj.getString("s_time");
				    String caption = json_obj.getString("caption");
				    String scoreboard_url = json_obj.getString("scoreboard _url");
				    
				    
				    // The first argument is 0 for every row; m_id must be numeric text, e.g. "12"
				    // becomes 12, otherwise the exception reaches the catch before deleteAll,
				    // leaving the stored results untouched.
				    ResultDataToBeInserted.add(new ResultData(0,Integer.parseInt(m_id), winning_team, loosing_team, s_time,caption,scoreboard_url));	
					
				}
				// Deleting and then inserting replaces the stored results wholesale, and reading
				// back with getAll means the list shows what the store holds.
				resultimpl.deleteAll();
				resultimpl.insertAll(ResultDataToBeInserted);

				ResultDataHeader=resultimpl.getAll();
				// An empty stored list shows txt_result; any rows hide it.
				if(ResultDataHeader.size()>0)
				{
					txt_result.setVisibility(View.GONE);
				
				}else
				{
					txt_result.setVisibility(View.VISIBLE);
					
				}
				 find_adapter = new ResultAdapter(ResultActivity.this,ResultDataHeader);
				 list_team.setAdapter(find_adapter);
				pDialog.dismiss();
                
			} catch (Exception e) {
				pDialog.dismiss();
				Log.e("GetBearerTokenTask", "Error:" + e.getMessage());
				Toast.makeText(ResultActivity.this, R.string.content_unavailable,
						Toast.LENGTH_LONG).show();

			}

		}
	}
	
	

	

}
