/*
 * Checks that the award screen turns a served JSON award list into rows in the same order, with
 * the award name in txt_title and the winner in txt_time; row 1 must read Best Batsman and Arjun.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AwardActivityTest extends WebServiceCase {

	@Test
	public void listsAwardsWithTheirWinners() throws Exception {
		serve("""
				{"awards": [{"a_id": "1", "a_name": "Best Bowler", "a_winner_name": "Vikram"},
				            {"a_id": "2", "a_name": "Best Batsman", "a_winner_name": "Arjun"}]}""");
		AwardActivity awards = Robolectric.buildActivity(AwardActivity.class).setup().get();
		AdapterView<?> list = filled(awards);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Best Batsman", text(row(list, 1), R.id.txt_title));
		assertEquals("Arjun", text(row(list, 1), R.id.txt_time));
	}
}
