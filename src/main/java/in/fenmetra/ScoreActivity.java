/*
 * Shows a live scoreboard in a WebView. init() enables JavaScript on it and loads the URL passed
 * as the "score_url" extra, which the home screen's score entry supplies, and a tap on txt_refresh
 * reloads the current page.
 */
package in.fenmetra;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows the scoreboard page named by the "score_url" extra. Refresh reloads it.
 */
public class ScoreActivity extends Activity implements InitInterface, View.OnClickListener {

	private WebView webView;
	private TextView txt_refresh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
		init();
		setListener();
	}

	@Override
	public void init() {
		txt_refresh = (TextView) findViewById(R.id.txt_refresh);
		webView = (WebView) findViewById(R.id.webView1);
		// JavaScript must be enabled before loadUrl so that the first load of the page already
		// runs its scripts.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("score_url"));
	}

	@Override
	public void setListener() {
		txt_refresh.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_refresh:
			webView.reload();
			break;

		default:
			break;
		}
	}
}
