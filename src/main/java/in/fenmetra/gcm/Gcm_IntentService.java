/*
 * Turns incoming push intents into user-visible notifications on the IntentService worker thread.
 * onHandleIntent reads the "message" and "push_type" extras. The exact text "Update Data..!!!"
 * starts a background refresh through UtilityService instead of a notification. Any other
 * non-empty message goes to handleMessage. handleMessage builds a notification whose tap opens
 * NewsActivity or ResultActivity with the text, using the shared static count both as notification
 * id and PendingIntent request code.
 */
package in.fenmetra.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import in.fenmetra.NewsActivity;
import in.fenmetra.R;
import in.fenmetra.ResultActivity;
import in.fenmetra.util.Constant;
import in.fenmetra.util.UtilityService;

public class Gcm_IntentService extends IntentService{
	/**
	 * Static, so it is shared by every service instance and counts on from the last notification,
	 * but returns to 1 when the process restarts.
	 */
	private static int count = 1;
	private static SharedPreferences mediaPrefs = null;
	Context con;

	public Gcm_IntentService() {
		// IntentService uses this name for its worker thread.
		super(Constant.GCM_PRojectId);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		con=this;
		mediaPrefs = getSharedPreferences(Constant.MediaPrefs, Context.MODE_PRIVATE);
		Bundle gcmData = intent.getExtras();
		// Extras are read with no null check, so the intent is expected to carry a Bundle.
		String mess = gcmData.getString("message");

		String pushType = intent.getExtras().getString("push_type");
		Log.v("fffff", "sdad"+mess);
		// A missing "message" stops here, before mess.length() is reached; an empty one stops at
		// the next check, so neither case shows a notification.
		if (gcmData.getString("message") != null) {
			if (mess.length() > 0) {

				// The match ignores case but must be the whole text; this branch shows no
				// notification.
				if (mess.equalsIgnoreCase("Update Data..!!!")) {
					// refresh the application data in the background
					UtilityService.checkInternetConnection(con);


				} else {
					handleMessage(this, mess, 1, pushType);
				}

			}
		}
	}


	/**
	 * Both branches differ only in the target activity and share the same count sequence.
	 */
	private void handleMessage(Context mContext, String msg, int wid, String Type) {

		long when = System.currentTimeMillis();
		int icon = R.drawable.ic_launcher;
		String appName = "11GPL";

		try {
			// Only "news_push" opens NewsActivity; every other type, or none, opens ResultActivity.
			if ("news_push".equalsIgnoreCase(Type) ) {

				NotificationManager notificationManager = (NotificationManager) mContext
						.getSystemService(Context.NOTIFICATION_SERVICE);

				Intent notificationIntent = new Intent(getApplicationContext(),NewsActivity.class);
				notificationIntent.putExtra("noti_msg", msg);

				// The request code is the notification id, so each live notification keeps its own
				// message's extras under FLAG_UPDATE_CURRENT.
				PendingIntent contentIntent = PendingIntent.getActivity(mContext,count, notificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				Notification notification = new Notification(icon, msg, when);
				notification.defaults |= Notification.DEFAULT_SOUND;
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				notification.setLatestEventInfo(mContext, appName, msg, contentIntent);
				// Plain assignment, not |=, so FLAG_AUTO_CANCEL is the only flag and tapping
				// removes the notification.
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notificationManager.notify(count, notification);

				// Incrementing after notify gives the next notification a fresh id, e.g. 1 then 2.
				// The second is then added beside the first instead of replacing it.
				count++;

			}else {
				NotificationManager notificationManager = (NotificationManager) mContext
						.getSystemService(Context.NOTIFICATION_SERVICE);

				Intent notificationIntent = new Intent(getApplicationContext(),ResultActivity.class);
				notificationIntent.putExtra("noti_msg", msg);

				PendingIntent contentIntent = PendingIntent.getActivity(mContext,count, notificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				Notification notification = new Notification(icon, msg, when);
				notification.defaults |= Notification.DEFAULT_SOUND;
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				notification.setLatestEventInfo(mContext, appName, msg, contentIntent);
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notificationManager.notify(count, notification);

				count++;

			}






		} catch (Throwable e) {
			// Any Throwable, including a missing system service, is printed and dropped, so one
			// bad message does not end the service.
			e.printStackTrace();
		}
	}


}
