/*
 * Home screen that fills a pager with image entries read through HomeImgImpl and advances it on a
 * timer. Tapping the score layout opens ScoreActivity with a stored score URL. A Timer thread
 * fires every four seconds after an initial six-second delay and posts a Runnable to a main-thread
 * Handler. That Runnable moves the pager and wraps currentPage by the size of image_array.
 * onDestroy cancels the timer.
 */
package in.fenmetra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import in.fenmetra.util.ViewPagerCustomDuration;
import in.ralrirex.adapter.FullScreenImageAdapter;
import in.ralrirex.dataimpl.HomeImgImpl;
import in.ralrirex.menu.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements InitInterface,
		View.OnClickListener {

	private LinearLayout lin_score;
	private LayoutInflater inflater;
	private View view;

	private ViewPagerCustomDuration viewPager;
	ArrayList<String> image_array = new ArrayList<String>();

	private FullScreenImageAdapter adapter;
	private static SharedPreferences mediaPrefs = null;

	/**
	 * Empty, so choosing the dashboard entry from this screen does nothing.
	 */
	@Override
	protected void setOnActionDashboard() {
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

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		view = inflater.inflate(R.layout.activity_main, getMiddleContent());
		init();
		setListener();
		
		
		// Auto-advance the image pager, wrapping back to the first image
		final Handler handler = new Handler();
		final Runnable Update = new Runnable() {
			public void run() {
				// Wraps before moving: with three images the pager shows items 0, 1 and 2. Then
				// currentPage reaches 3, is reset to 0, and the cycle repeats.
				if (currentPage == image_array.size()) {
					currentPage = 0;
				}
				viewPager.setCurrentItem(currentPage++, true);
			}
		};
		swipeTimer = new Timer();
		swipeTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs on the timer's own thread, so the page change is posted to
				// the Handler created on the main thread in onCreate, where views may be touched.
				handler.post(Update);
			}
		}, 6000, 4000);
		
	}

	int currentPage = 0;
	Timer swipeTimer;

	@Override
	protected void onDestroy() {
		// Stops further ticks; without this the timer thread would keep posting page changes for a
		// destroyed screen.
		swipeTimer.cancel();
		super.onDestroy();
	}
	
	@Override
	public void init() {
		mediaPrefs = getSharedPreferences("SJPL", MODE_PRIVATE);
		settitle("Home");
		viewPager = (ViewPagerCustomDuration) findViewById(R.id.pager);
		viewPager.setScrollDurationFactor(5);

		lin_score = (LinearLayout) findViewById(R.id.lin_score);

		HomeImgImpl homeimpl = new HomeImgImpl(MainActivity.this);
		 image_array = homeimpl.getAllImage_photoid();

		 adapter = new FullScreenImageAdapter(this, image_array);
		 viewPager.setAdapter(adapter);
		
	}

	@Override
	public void setListener() {
		lin_score.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {

		case R.id.lin_score:

			Intent i = new Intent(MainActivity.this, ScoreActivity.class);

			// Passes an empty string when no score URL has been stored under that key.
			i.putExtra("score_url", mediaPrefs.getString(
					"SharedPreferences_score_url", ""));
			startActivity(i);

			break;

		}
	}

}
