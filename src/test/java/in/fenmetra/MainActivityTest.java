/*
 * Covers the home screen. Its banner pager fills from the cached HomeImgData rows and advances on
 * its own, and the live-score entry passes the stored score URL to ScoreActivity. The test also
 * checks that the cursor HomeImgImpl opens gets closed, and that the banner's timer thread ends
 * when the activity is destroyed.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import in.ralrirex.data.HomeImgData;
import in.ralrirex.dataimpl.HomeImgImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;

public class MainActivityTest extends WebServiceCase {

	@Test
	public void bannerShowsTheCachedImagesAndLiveScoreOpensTheStoredPage() throws Exception {
		serve("{}");
		HomeImgImpl cache = new HomeImgImpl(RuntimeEnvironment.getApplication());
		// Clearing the cache first makes the pager count depend only on the two rows inserted
		// here.
		cache.deleteAll();
		cache.insertAll(new ArrayList<HomeImgData>(Arrays.asList(
				new HomeImgData(0, "http://api.example/images/banner1.png"),
				new HomeImgData(0, "http://api.example/images/logo.png"))));
		prefs().edit().putString("SharedPreferences_score_url", "http://demo.league-app.example/score/7.html").commit();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		View page = pager.getChildAt(0);
		ImageView image = (ImageView) page.findViewById(R.id.img_product);
		// Waits for the spinner to go, since FullScreenImageAdapter hides it only when the load
		// ends.
		waitFor(() -> page.findViewById(R.id.progress).getVisibility() == View.GONE);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(64, shown.getWidth());
		assertEquals(40, shown.getHeight());
		// The pager starts on page 0, so reaching page 1 shows the banner advanced without any
		// touch.
		waitFor(() -> pager.getCurrentItem() == 1);

		main.findViewById(R.id.lin_score).performClick();
		Intent score = shadowOf(main).getNextStartedActivity();
		assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
		assertEquals("http://demo.league-app.example/score/7.html", score.getStringExtra("score_url"));
	}

	@Test
	public void homeClosesTheCursorItReadsTheBannerFrom() {
		Robolectric.buildActivity(MainActivity.class).setup();
		for (Throwable open : ShadowCloseGuard.getErrors()) {
			// Unclosed cursors are reported with the stack where they were opened, and none of
			// those stacks may pass through HomeImgImpl.
			assertFalse(Arrays.toString(open.getStackTrace()).contains(HomeImgImpl.class.getName()));
		}
	}

	@Test
	public void leavingHomeStopsTheBannerTimer() throws Exception {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		// java.util.Timer names its threads Timer-N, and only threads that are new since the
		// activity was built count here.
		List<Thread> timers = Thread.getAllStackTraces().keySet().stream()
				.filter(thread -> thread.getName().startsWith("Timer-") && !before.contains(thread))
				.collect(Collectors.toList());
		assertFalse(timers.isEmpty());
		home.pause().stop().destroy();
		// Pausing, stopping and destroying the activity must let every such timer thread end.
		waitFor(() -> timers.stream().noneMatch(Thread::isAlive));
	}
}
