/*
 * Exercises the splash screen's startup against a LeagueServer and the SJPL preferences. On a
 * first launch it registers for push, stores the id in GCM_ID, marks GCM_DONE and sends that id as
 * device_token with the home request. It then keeps the first live-score URL and the banner list
 * and starts TourMainActivity; when GCM_DONE is already set it reuses the stored id. Being offline
 * stops it with a toast, a failed registration still goes on with an empty token, and a failed
 * home request leaves it on the splash with a content-unavailable toast.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import in.ralrirex.dataimpl.HomeImgImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SplaceActivityTest extends WebServiceCase {

	private static final String HOME = """
			{"banner": ["http://api.example/images/banner1.png", "http://api.example/images/banner2.png"],
			 "live_score": ["http://demo.league-app.example/score/7.html", "http://demo.league-app.example/score/8.html"]}""";

	@Test
	public void firstLaunchRegistersCachesHomeAndOpensTheTour() throws Exception {
		serve(HOME);
		SplaceActivity splash = Robolectric.buildActivity(SplaceActivity.class).setup().get();

		assertEquals(TourMainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		String id = prefs().getString("GCM_ID", "");
		assertFalse(id.isEmpty());
		assertEquals(id, server.deviceToken());
		assertEquals("DONE", prefs().getString("GCM_DONE", null));
		assertEquals("http://demo.league-app.example/score/7.html",
				prefs().getString("SharedPreferences_score_url", null));
		assertEquals(Arrays.asList("http://api.example/images/banner1.png", "http://api.example/images/banner2.png"),
				new HomeImgImpl(splash).getAllImage_photoid());
	}

	@Test
	public void laterLaunchFetchesHomeAgainUnlessOffline() throws Exception {
		serve(HOME);
		// Presetting both keys marks registration as done, so the stored id, and not a new one,
		// must reach the server.
		prefs().edit().putString("GCM_ID", "registered-before").putString("GCM_DONE", "DONE").commit();
		SplaceActivity splash = Robolectric.buildActivity(SplaceActivity.class).setup().get();
		assertEquals(TourMainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertEquals("registered-before", server.deviceToken());
		assertEquals("registered-before", prefs().getString("GCM_ID", ""));

		offline();
		int fetched = server.requests().size();
		splash = Robolectric.buildActivity(SplaceActivity.class).setup().get();
		settle();
		assertEquals(splash.getString(R.string.internet_connection_unavailable), ShadowToast.getTextOfLatestToast());
		// An unchanged request count shows that the second launch sent nothing to the server while
		// offline.
		assertEquals(fetched, server.requests().size());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void aFailedRegistrationStillFetchesHomeAndOpensTheTour() throws Exception {
		serve(HOME);
		offline();
		SplaceActivity splash = Robolectric.buildActivity(SplaceActivity.class).setup().get();
		assertEquals(TourMainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertEquals("", server.deviceToken());
		assertEquals("", prefs().getString("GCM_ID", ""));
	}

	@Test
	public void aHomeRequestThatFailsIsToldAndStaysOnTheSplash() throws Exception {
		// There is no serve call here, so no LeagueServer is started for the home request to
		// reach.
		prefs().edit().putString("GCM_ID", "registered-before").putString("GCM_DONE", "DONE").commit();
		SplaceActivity splash = Robolectric.buildActivity(SplaceActivity.class).setup().get();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(splash.getString(R.string.content_unavailable), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
