/*
 * Checks how the nine content screens behave when they cannot get usable data. Offline, each
 * screen shows the no-connection toast and no request reaches the server. With an unparseable
 * answer, each screen closes its progress dialog and leaves its list, pager or image empty.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContentScreenErrorsTest extends WebServiceCase {

	private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(ScheduleActivity.class,
			TeamActivity.class, TeamDetailActivity.class, SponsorActivity.class, NewsActivity.class,
			ResultActivity.class, AwardActivity.class, PictureActivity.class, PictureDetailActivity.class);

	@Test
	public void offlineEachScreenShowsTheToastAndFetchesNothing() throws Exception {
		serve("{}");
		offline();
		for (int i = 0; i < SCREENS.size(); i++) {
			Activity screen = Robolectric.buildActivity(SCREENS.get(i)).setup().get();
			// Toasts accumulate over the loop, so the count after screen i is i + 1; the third
			// screen, TeamDetailActivity, must bring it to 3.
			assertEquals(SCREENS.get(i).getSimpleName(), i + 1, ShadowToast.shownToastCount());
			assertEquals(screen.getString(R.string.internet_connection_unavailable),
					ShadowToast.getTextOfLatestToast());
		}
		settle();
		assertEquals(Collections.emptyList(), server.requests());
	}

	@Test
	public void anAnswerThatDoesNotParseLeavesEachScreenEmptyWithItsDialogClosed() throws Exception {
		serve("this is not the league's content");
		for (Class<? extends Activity> type : SCREENS) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The dialog is held in a local so the lambda can capture it, and waiting lets the
			// failed parse finish before the checks run.
			waitFor(() -> !dialog.isShowing());
			View list = screen.findViewById(R.id.list_team);
			View pager = screen.findViewById(R.id.pager);
			View image = screen.findViewById(R.id.snoop);
			// Whichever of list_team, pager or snoop the screen has is checked, tried in that
			// order.
			assertNull(type.getSimpleName(), list != null ? ((AdapterView<?>) list).getAdapter()
					: pager != null ? ((ViewPager) pager).getAdapter() : ((ImageView) image).getDrawable());
		}
		assertEquals(SCREENS.size(), server.requests().size());
	}
}
