/*
 * Checks the results list against a LeagueServer. One result fills a row with both team names, the
 * time and the caption, hides the no-results notice, and opens ScoreActivity with the row's
 * scoreboard URL in the score_url extra. An empty results array leaves zero rows and shows the
 * notice.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResultActivityTest extends WebServiceCase {

	@Test
	public void listsResultsAndATapOpensTheScoreboard() throws Exception {
		// The scoreboard key has a space inside it, and the score_url check below passes only if
		// the screen reads that exact key.
		serve("""
				{"results": [{"m_id": "8", "winning_team": "Royal Strikers", "loosing_team": "City Chargers",
				  "s_time": "2026-12-07 16:00", "caption": "Won by 12 runs",
				  "scoreboard _url": "http://demo.league-app.example/score/8.html"}]}""");
		ResultActivity results = Robolectric.buildActivity(ResultActivity.class).setup().get();
		AdapterView<?> list = filled(results);
		View row = row(list, 0);
		assertEquals("Royal Strikers", text(row, R.id.txt_title));
		assertEquals("City Chargers", text(row, R.id.txt_title2));
		assertEquals("2026-12-07 16:00", text(row, R.id.txt_time));
		assertEquals("Won by 12 runs", text(row, R.id.txt_caption));
		assertEquals(View.GONE, results.findViewById(R.id.txt_result).getVisibility());

		Intent score = tap(list, 0);
		assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
		assertEquals("http://demo.league-app.example/score/8.html", score.getStringExtra("score_url"));
	}

	@Test
	public void noResultsShowsTheNotice() throws Exception {
		serve("{\"results\": []}");
		ResultActivity results = Robolectric.buildActivity(ResultActivity.class).setup().get();
		assertEquals(0, filled(results).getAdapter().getCount());
		assertEquals(View.VISIBLE, results.findViewById(R.id.txt_result).getVisibility());
	}
}
