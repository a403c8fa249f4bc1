/*
 * Checks that ScoreActivity loads the URL from its score_url extra into webView1 with JavaScript
 * on, and that one tap on txt_refresh reloads the page once.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

	@Test
	public void showsTheScorePageWithJavaScriptAndRefreshReloadsIt() {
		// No LeagueServer is started, because Robolectric's WebView only records the URL it is
		// given and fetches nothing.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
				.putExtra("score_url", "http://demo.league-app.example/score/7.html");
		ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
		WebView page = (WebView) score.findViewById(R.id.webView1);
		assertEquals("http://demo.league-app.example/score/7.html", shadowOf(page).getLastLoadedUrl());
		assertTrue(page.getSettings().getJavaScriptEnabled());

		score.findViewById(R.id.txt_refresh).performClick();
		assertEquals(1, shadowOf(page).getReloadInvocations());
	}
}
