/*
 * Runs the app as a user would and prints each screen. A LeagueServer serves the sample content,
 * the launcher intent opens SplaceActivity, and the activity that the splash starts opens
 * TourMainActivity. The tour is swiped to its second page and left by the next button into
 * MainActivity. show walks a window's view tree through print, which skips hidden, transparent or
 * off-screen views and writes out the text, image or pager position of each view still shown.
 */
package in.fenmetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import league.LeagueServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): the web service stand-in on stubs/sample/content.json, then the
 * app from its launcher activity, printing what each screen it reaches shows.
 */
public class StartApp extends WebServiceCase {

	@Test
	public void start() throws Exception {
		// server is set directly rather than through serve, so the sample content and images are
		// used in place without copying, and stopServer still stops it after the test.
		server = LeagueServer.start(new File("stubs/sample/content.json"));
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("in.fenmetra");
		SplaceActivity splash = Robolectric.buildActivity(SplaceActivity.class, launcher).setup().get();
		show("Splash", splash);

		TourMainActivity tour = Robolectric.buildActivity(TourMainActivity.class, nextStarted(splash))
				.setup().get();
		System.out.println("Registered for push; home.php got device_token=" + server.deviceToken());
		show("Tour", tour);
		((ViewPager) tour.findViewById(R.id.viewPager)).setCurrentItem(1);
		settle();
		show("Tour, swiped", tour);
		tour.findViewById(R.id.rel_next_button).performClick();

		MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(tour)).setup().get();
		View page = ((ViewPager) main.findViewById(R.id.pager)).getChildAt(0);
		// The home page loads in the background, and its progress view turning GONE is taken as
		// the sign that the content has arrived before printing.
		waitFor(() -> page.findViewById(R.id.progress).getVisibility() == View.GONE);
		show("Home", main);
	}

	private static void show(String screen, Activity activity) {
		System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ") ==");
		print(activity.getWindow().getDecorView());
	}

	/** Prints the text, images and pagers of the views that are on screen. */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0
				|| !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  text: " + ((TextView) view).getText());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			System.out.println("  image: " + describe(((ImageView) view).getDrawable()));
		} else if (view instanceof ViewPager) {
			ViewPager pager = (ViewPager) view;
			System.out.println("  pager: page " + (pager.getCurrentItem() + 1) + " of "
					+ pager.getAdapter().getCount());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static String describe(Drawable drawable) {
		// getCreatedFromResId gives 0 or less for a drawable not made from a resource, such as a
		// decoded download. Such a drawable prints as picture WxH from its intrinsic size if it is
		// a bitmap, or by its class name otherwise.
		int resource = shadowOf(drawable).getCreatedFromResId();
		if (resource > 0) {
			return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(resource);
		}
		return drawable instanceof BitmapDrawable ? "picture " + drawable.getIntrinsicWidth() + "x"
				+ drawable.getIntrinsicHeight() : drawable.getClass().getSimpleName();
	}
}
