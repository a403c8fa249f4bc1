/*
 * Exercises the shared menu and title bar of each screen derived from BaseActivity. Two ordered
 * tables drive the main test: ENTRIES maps each menu entry's view id to the screen it should
 * start, and TITLES maps each screen to the title it must show. Further tests check the share
 * entry's chooser intent and that a screen still opens when the app targets Android 7.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import in.ralrirex.menu.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BaseActivityTest extends WebServiceCase {

	/**
	 * LinkedHashMap keeps insertion order, so screens and entries are visited in the same order on
	 * every run.
	 */
	private static final Map<Integer, Class<? extends Activity>> ENTRIES = new LinkedHashMap<>();
	private static final Map<Class<? extends BaseActivity>, String> TITLES = new LinkedHashMap<>();

	static {
		ENTRIES.put(R.id.lin_home, MainActivity.class);
		ENTRIES.put(R.id.lin_schedule, ScheduleActivity.class);
		ENTRIES.put(R.id.lin_teams, TeamActivity.class);
		ENTRIES.put(R.id.lin_sponsors, SponsorActivity.class);
		ENTRIES.put(R.id.lin_news, NewsActivity.class);
		ENTRIES.put(R.id.lin_results, ResultActivity.class);
		ENTRIES.put(R.id.lin_awards, AwardActivity.class);
		ENTRIES.put(R.id.lin_invite, InvitationActivity.class);
		ENTRIES.put(R.id.lin_picture, PictureActivity.class);
		ENTRIES.put(R.id.lin_about, AboutActivity.class);
		ENTRIES.put(R.id.lin_contact, ContactActivity.class);
		TITLES.put(MainActivity.class, "Home");
		TITLES.put(ScheduleActivity.class, "Match Schedule");
		TITLES.put(TeamActivity.class, "Teams");
		TITLES.put(SponsorActivity.class, "Sponsors");
		TITLES.put(NewsActivity.class, "News");
		TITLES.put(ResultActivity.class, "Results");
		TITLES.put(AwardActivity.class, "Awards & Achievements");
		TITLES.put(InvitationActivity.class, "E-Invitation");
		TITLES.put(PictureActivity.class, "Picture Gallery");
		TITLES.put(AboutActivity.class, "About 11GPL");
		TITLES.put(ContactActivity.class, "Contact Us");
		// ShareActivity has a title but no menu entry here, so on that screen every one of the 11
		// entries must start another screen.
		TITLES.put(ShareActivity.class, "Share The App");
	}

	@Test
	public void everyEntryOpensItsScreenButTheCurrentOneUnderItsTitle() {
		offline();
		for (Map.Entry<Class<? extends BaseActivity>, String> screen : TITLES.entrySet()) {
			BaseActivity activity = Robolectric.buildActivity(screen.getKey()).setup().get();
			String name = screen.getKey().getSimpleName();
			assertEquals(name, screen.getValue(),
					((TextView) activity.findViewById(R.id.txt_action_title)).getText().toString());
			// The custom title view and the platform action bar must both carry the same text.
			assertEquals(name, screen.getValue(), activity.getActionBar().getTitle().toString());
			for (Map.Entry<Integer, Class<? extends Activity>> entry : ENTRIES.entrySet()) {
				activity.findViewById(entry.getKey()).performClick();
				// getNextStartedActivity removes the intent it returns, so each click is checked
				// on its own; null means the click started nothing.
				Intent opened = shadowOf(activity).getNextStartedActivity();
				// An entry for the screen already shown must not restart it, for example clicking
				// lin_news while on NewsActivity.
				if (entry.getValue() == screen.getKey()) {
					assertNull(name, opened);
				} else {
					assertEquals(name, entry.getValue().getName(), opened.getComponent().getClassName());
				}
			}
		}
	}

	@Test
	public void shareSendsTheAppLinkThroughAChooser() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.lin_share).performClick();
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The actual message travels inside the chooser as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("11GPL", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=in.egpl - Visit App Developers @ "
				+ "http://www.appdeveloper.example", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aScreenOpensWhenTheAppTargetsAndroid7() {
		// From Android 7 on, asking for a world-readable preferences file throws.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		offline();
		// There is no assertion: the test passes when setup completes without an exception.
		Robolectric.buildActivity(ResultActivity.class).setup();
	}
}
