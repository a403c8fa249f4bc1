/*
 * Checks the sponsor list and SponsorDetailActivity. The detail shows the sponsor's name and
 * address, and its call, email and web views each start an intent that carries the phone number,
 * email address or web URL from the served record.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SponsorActivityTest extends WebServiceCase {

	/**
	 * Clicks the view with this id and returns the activity intent it started, or null if none was
	 * started. Each call consumes that intent, so each successive click reads its own.
	 */
	private static Intent click(SponsorDetailActivity detail, int id) {
		detail.findViewById(id).performClick();
		return shadowOf(detail).getNextStartedActivity();
	}

	@Test
	public void listsSponsorsAndTheDetailDialsMailsAndBrowses() throws Exception {
		serve("""
				{"sponsors": [{"s_id": "2", "s_name": "Sunrise Foods", "s_logo": "http://api.example/images/logo.png",
				  "s_email": "hi@sunrise.example", "s_address": "12 Market Road", "s_web_url": "http://sunrise.example",
				  "s_phoneno": "5550100"}]}""");
		SponsorActivity sponsors = Robolectric.buildActivity(SponsorActivity.class).setup().get();
		AdapterView<?> list = filled(sponsors);
		assertEquals("Sunrise Foods", text(row(list, 0), R.id.txt_title));

		SponsorDetailActivity detail = Robolectric.buildActivity(SponsorDetailActivity.class, tap(list, 0))
				.setup().get();
		assertEquals("Sunrise Foods", text(detail, R.id.txt_title));
		assertEquals("12 Market Road", text(detail, R.id.txt_des));
		// Dialling uses ACTION_DIAL with a tel: URI, which opens the dialer rather than placing
		// the call.
		Intent dial = click(detail, R.id.txt_call);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100", dial.getDataString());
		Intent mail = click(detail, R.id.txt_email);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:hi@sunrise.example", mail.getDataString());
		Intent web = click(detail, R.id.txt_web);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://sunrise.example", web.getDataString());
	}
}
