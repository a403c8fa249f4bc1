/*
 * Checks the news screen against a LeagueServer serving one item: the list shows its title and
 * date, and tapping the row gives an intent that NewsDetailActivity renders with the same title
 * and description. The detail's back image finishes that screen.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsActivityTest extends WebServiceCase {

	@Test
	public void listsNewsAndATapOpensItsDetail() throws Exception {
		serve("""
				{"news": [{"n_id": "4", "title": "Final on Sunday", "n_date": "2026-12-20",
				  "n_desc": "The final starts at four.", "detail_url": ""}]}""");
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		AdapterView<?> list = filled(news);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Final on Sunday", text(row(list, 0), R.id.txt_title));
		assertEquals("2026-12-20", text(row(list, 0), R.id.txt_time));

		// tap waits for the started-activity intent, which is then passed straight to the detail
		// screen, so the detail is built from the intent the list started.
		Intent open = tap(list, 0);
		NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
		assertEquals("Final on Sunday", text(detail, R.id.txt_title));
		assertEquals("The final starts at four.", text(detail, R.id.txt_des));
		detail.findViewById(R.id.img_back).performClick();
		assertTrue(detail.isFinishing());
	}
}
