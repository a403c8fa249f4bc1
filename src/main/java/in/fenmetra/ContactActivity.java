/*
 * Shows a contact page inside the layout the base activity provides. The page is loaded from the
 * web service into a WebView with JavaScript on. onCreate inflates the layout into the middle
 * area, then init finds the WebView, starts the load and sets the title. The menu actions go to
 * the base class's screen switches.
 */
package in.fenmetra;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import in.ralrirex.menu.BaseActivity;

public class ContactActivity extends BaseActivity implements InitInterface,
		View.OnClickListener {

	ProgressDialog pDialog;
	private LayoutInflater inflater;
	private View view;
	private WebView webView;

	private static SharedPreferences mediaPrefs = null;

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		// Must come before init, because the WebView that init looks up is added by this
		// inflation; without it findViewById returns null.
		view = inflater.inflate(R.layout.activity_contact, getMiddleContent());
		init();
		setListener();
	}

	@Override
	public void init() {

		mediaPrefs = getSharedPreferences("SJPL", MODE_PRIVATE);

		pDialog = new ProgressDialog(this);

		
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		// The page starts loading straight from init, with no connectivity check beforehand.
		webView.loadUrl("https://demo.league-app.example/11gpl/webservice/contact.php");
		settitle("Contact Us");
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

	/**
	 * Empty, so selecting this screen's own menu entry while on it does nothing.
	 */
	@Override
	protected void setOnActionContact() {
		
	}

	@Override
	protected void setOnActionAbout() {
		setAbout();
		
	}
}
