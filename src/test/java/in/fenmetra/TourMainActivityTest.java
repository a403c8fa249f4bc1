/*
 * Checks the onboarding tour and the hand-off to MainActivity without a LeagueServer. Page one
 * shows the dot indicator with the first dot filled and the next button transparent. Swiping to
 * page two fills the second dot, shows next and hides the dots, and swiping back shows the dots
 * again. Next stores FirstTour as "N" in SJPL, finishes the tour and opens MainActivity, whose
 * home button opens the drawer, while skip opens MainActivity and stores nothing. One test only
 * builds the tour with Android 7 as the target, to prove it starts.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TourMainActivityTest {

	private static void settle() {
		// Advancing the clock one second lets posted work and the alpha animations started by a
		// page change run to their end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SJPL", Context.MODE_PRIVATE);
	}

	private static int background(View view) {
		// The dots' backgrounds are resource drawables, so comparing resource ids tells a filled
		// dot from an empty one.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void theTourOpensWhenTheAppTargetsAndroid7() {
		// From Android 7 on, asking for a world-readable preferences file throws.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		Robolectric.buildActivity(TourMainActivity.class).setup();
	}

	@Test
	public void swipeShowsNextWhichStoresTheTourAndOpensHome() {
		TourMainActivity tour = Robolectric.buildActivity(TourMainActivity.class).setup().get();
		settle();
		View next = tour.findViewById(R.id.rel_next_button);
		View dots = tour.findViewById(R.id.lin_button);
		assertEquals(0f, next.getAlpha(), 0f);
		assertEquals(R.drawable.rounded_cell_fill, background(tour.findViewById(R.id.btn1)));

		((ViewPager) tour.findViewById(R.id.viewPager)).setCurrentItem(1);
		settle();
		assertEquals(1f, next.getAlpha(), 0f);
		assertEquals(0f, dots.getAlpha(), 0f);
		assertEquals(R.drawable.rounded_cell_empty, background(tour.findViewById(R.id.btn1)));
		assertEquals(R.drawable.rounded_cell_fill, background(tour.findViewById(R.id.btn2)));

		((ViewPager) tour.findViewById(R.id.viewPager)).setCurrentItem(0);
		settle();
		assertEquals(1f, dots.getAlpha(), 0f);
		((ViewPager) tour.findViewById(R.id.viewPager)).setCurrentItem(1);
		settle();

		next.performClick();
		assertEquals("N", prefs().getString("FirstTour", null));
		assertTrue(tour.isFinishing());
		Intent home = shadowOf(tour).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		View list = main.findViewById(R.id.mDrawerList);
		// android.R.id.home stands for the action bar's home button, and the true result shows the
		// activity claimed that item.
		assertTrue(main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		settle();
		// Robolectric draws no frames; computeScroll is the frame step that ends the slide.
		drawer.computeScroll();
		settle();
		assertTrue(drawer.isDrawerOpen(list));
		assertEquals("Home", ((TextView) main.findViewById(R.id.txt_action_title)).getText().toString());
		assertTrue(main.getActionBar().isShowing());
	}

	@Test
	public void skipOpensHomeAndStoresNothing() {
		TourMainActivity tour = Robolectric.buildActivity(TourMainActivity.class).setup().get();
		tour.findViewById(R.id.txt_skip).performClick();
		assertFalse(prefs().contains("FirstTour"));
		assertEquals(MainActivity.class.getName(),
				shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
	}
}
