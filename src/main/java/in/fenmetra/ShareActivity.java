/*
 * Shows the static share layout inside BaseActivity's menu frame and fetches nothing. onCreate
 * inflates activity_share into the middle content area, and init opens the preferences, creates a
 * progress dialog and sets the title. The setOnAction* overrides forward each menu action to the
 * inherited set* method.
 */
package in.fenmetra;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import in.ralrirex.menu.BaseActivity;

public class ShareActivity extends BaseActivity implements InitInterface,
		View.OnClickListener {
	private static SharedPreferences mediaPrefs = null;
	private LayoutInflater inflater;
	private View view;
	ProgressDialog pDialog;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		// The layout is attached to the middle content container, not set as the whole content
		// view.
		view = inflater.inflate(R.layout.activity_share, getMiddleContent());
		init();
		setListener();
	}

	public void init() {

		mediaPrefs = getSharedPreferences("SJPL", MODE_PRIVATE);
		pDialog = new ProgressDialog(this);
		settitle("Share The App");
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
    
    /**
     * Left empty because this screen is already the share screen.
     */
    @Override
    protected void setOnActionShare() {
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
}
