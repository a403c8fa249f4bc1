/*
 * Drives the push path: a C2DM RECEIVE broadcast goes to the manifest's receiver, which starts
 * Gcm_IntentService, and each test runs that service by hand and then reads the notifications
 * NotificationManager holds. A news_push posts one notification that opens NewsActivity, and
 * result_push messages open ResultActivity, each under its own id. The message "update data..!!!",
 * an empty message and a missing message post nothing.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import in.fenmetra.gcm.Gcm_IntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

	/** Sends the push broadcast and runs the service the manifest's receiver hands it to. */
	private static void push(String message, String pushType) {
		Application app = RuntimeEnvironment.getApplication();
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("push_type", pushType);
		if (message != null) {
			push.putExtra("message", message);
		}
		app.sendBroadcast(push);
		// The broadcast is delivered on the main looper, so the looper must be idled before the
		// service the receiver started can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(Gcm_IntentService.class.getName(), started.getComponent().getClassName());
		// Robolectric does not run started services by itself; handleIntent runs the service's
		// work synchronously on this thread.
		Robolectric.buildIntentService(Gcm_IntentService.class, started).handleIntent();
	}

	private static StatusBarNotification[] posted() {
		return ((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
	}

	private static String opens(Notification notification) {
		// Reads the component of the intent wrapped in the notification's PendingIntent, which is
		// the screen a tap would open.
		return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
	}

	@Test
	public void newsPushPostsANotificationThatOpensNews() {
		push("Final moved to Sunday", "news_push");
		assertEquals(1, posted().length);
		Notification notification = posted()[0].getNotification();
		assertEquals(NewsActivity.class.getName(), opens(notification));
		assertEquals("Final moved to Sunday", notification.tickerText);
	}

	@Test
	public void otherTypesOpenResultsEachWithANewIdAndUpdatesOrEmptyMessagesPostNone() {
		push("Strikers won", "result_push");
		push("Chargers won", "result_push");
		StatusBarNotification[] posted = posted();
		assertEquals(2, posted.length);
		// Two notifications under one id would replace each other and leave one entry, so distinct
		// ids are what keep both posted.
		assertNotEquals(posted[0].getId(), posted[1].getId());
		assertEquals(ResultActivity.class.getName(), opens(posted[0].getNotification()));
		assertEquals(ResultActivity.class.getName(), opens(posted[1].getNotification()));

		push("update data..!!!", "news_push");
		push("", "news_push");
		push(null, "news_push");
		assertEquals(2, posted().length);
	}
}
