/*
 * Checks the team list and team detail screens against a LeagueServer. The list shows each team's
 * name and loads its logo. Tapping a team opens TeamDetailActivity, which requests
 * team_details.php for that t_id and lists the players with a skill icon and a photo. A second
 * test shows that a t_id with a non-digit in it leaves the list with no adapter once the progress
 * dialog closes.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TeamActivityTest extends WebServiceCase {

	private static int icon(View row) {
		// The icon is set from a drawable resource, so its resource id identifies which skill
		// picture the row shows.
		return shadowOf(((ImageView) row.findViewById(R.id.img_skill)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsTeamsAndATapOpensThatTeamsPlayers() throws Exception {
		serve("""
				{"teams": [
				  {"t_id": "3", "t_name": "Royal Strikers", "team_logo": "http://api.example/images/logo.png", "players": [
				    {"p_id": "1", "p_name": "Arjun", "p_image": "http://api.example/images/banner1.png", "skill": "1"},
				    {"p_id": "2", "p_name": "Vikram", "p_image": "", "skill": "2"},
				    {"p_id": "3", "p_name": "Kiran", "p_image": "", "skill": "3"}]},
				  {"t_id": "5", "t_name": "City Chargers", "team_logo": "", "players": [
				    {"p_id": "9", "p_name": "Other", "p_image": "", "skill": "1"}]}]}""");
		TeamActivity teams = Robolectric.buildActivity(TeamActivity.class).setup().get();
		AdapterView<?> list = filled(teams);
		assertEquals(2, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("Royal Strikers", text(first, R.id.txt_title));
		ImageView logo = (ImageView) first.findViewById(R.id.img_album);
		waitFor(() -> logo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 40);

		Intent open = tap(list, 0);
		TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, open).setup().get();
		assertEquals("Royal Strikers", text(detail, R.id.txt_title));
		AdapterView<?> players = filled(detail);
		assertTrue(server.requests().contains("/11gpl/webservice/team_details.php?team_id=3"));
		assertEquals(3, players.getAdapter().getCount());
		assertEquals("Arjun", text(row(players, 0), R.id.txt_title));
		// Skill values map to icons as "1" batsman, "2" bowler and "3" allrounder, and one row
		// checks each.
		assertEquals(R.drawable.batsman, icon(row(players, 0)));
		assertEquals(R.drawable.bowler, icon(row(players, 1)));
		assertEquals(R.drawable.allrounder, icon(row(players, 2)));
		ImageView photo = (ImageView) row(players, 0).findViewById(R.id.img_photo);
		// Only the first player has a photo URL, and the wait ends when banner1.png is shown at
		// the 64-pixel width the test expects.
		waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 64);

		detail.findViewById(R.id.img_back).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void aNonNumericTeamIdLeavesTheListUnfilled() throws Exception {
		serve("""
				{"teams": [{"t_id": "3", "t_name": "Royal Strikers", "team_logo": ""},
				           {"t_id": "7a", "t_name": "City Chargers", "team_logo": ""}]}""");
		TeamActivity teams = Robolectric.buildActivity(TeamActivity.class).setup().get();
		// The dialog shown while team.php loads closes even when the reply does not become a list,
		// so its closing marks the end of that work.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(server.requests().contains("/11gpl/webservice/team.php"));
		assertNull(((AdapterView<?>) teams.findViewById(R.id.list_team)).getAdapter());
	}
}
