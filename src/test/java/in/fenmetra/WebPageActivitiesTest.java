/*
 * Checks that the About, Contact and Invitation screens each load their own web-service page into
 * webView1 with JavaScript enabled. The map pairs each activity with its expected URL, and the
 * loop builds each screen in turn and reads the URL the shadow WebView last recorded.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivitiesTest {

	@Test
	public void aboutContactAndInvitationLoadTheirPagesWithJavaScript() {
		// LinkedHashMap keeps insertion order, so the screens are built and checked in the order
		// they are listed.
		Map<Class<? extends Activity>, String> pages = new LinkedHashMap<>();
		pages.put(AboutActivity.class, "https://demo.league-app.example/11gpl/webservice/about.php");
		pages.put(ContactActivity.class, "https://demo.league-app.example/11gpl/webservice/contact.php");
		pages.put(InvitationActivity.class, "https://demo.league-app.example/11gpl/webservice/e_invitation.php");
		for (Map.Entry<Class<? extends Activity>, String> page : pages.entrySet()) {
			Activity activity = Robolectric.buildActivity(page.getKey()).setup().get();
			WebView web = (WebView) activity.findViewById(R.id.webView1);
			assertEquals(page.getValue(), shadowOf(web).getLastLoadedUrl());
			assertTrue(web.getSettings().getJavaScriptEnabled());
		}
	}
}
