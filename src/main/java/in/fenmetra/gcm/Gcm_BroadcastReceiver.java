/*
 * Forwards every received broadcast, extras intact, to Gcm_IntentService in this app's package,
 * then sets RESULT_OK as the broadcast result code.
 */
package in.fenmetra.gcm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class Gcm_BroadcastReceiver extends BroadcastReceiver  {

	@Override
    public void onReceive(Context context, Intent intent) {
        ComponentName comp = new ComponentName(context.getPackageName(),
        		Gcm_IntentService.class.getName());
        context.startService(intent.setComponent(comp));
        setResultCode(Activity.RESULT_OK);
    }
}
