/*
 * Forwards a broadcast, such as the Play Store install-referrer, to several receivers. It reads
 * its own manifest meta-data, treats each string value as a receiver class name, creates that
 * class through its no-argument constructor and calls its onReceive with the same context and
 * intent.
 */
package de.mellatec.android.analytics;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Passes the received intent on to every receiver named in this receiver's meta-data.
 */
public class InstallReferrerCatcherReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			Log.e(getClass().getSimpleName(), "InstallReferrerCatcherReceiver received null intent");
			return;
		}
		try {
			// The component name is a fixed string; if the class is renamed or moved, the lookup
			// throws NameNotFoundException and nothing is forwarded.
			ComponentInfo componentInfo = context.getPackageManager()
					.getReceiverInfo(
							new ComponentName(context,
									"de.mellatec.android.analytics.InstallReferrerCatcherReceiver"), PackageManager.GET_META_DATA);
			Bundle metaData = componentInfo.metaData;
			if (metaData == null) {
				Log.e(getClass().getSimpleName(), "InstallReferrerCatcherReceiver has no meta-data");
				return;
			}
			for (String key : metaData.keySet()) {
				String receiverName = metaData.getString(key);
				// getString yields null for a missing or non-string value, and that entry is
				// skipped.
				if (receiverName == null) {
					Log.e(getClass().getSimpleName(), "No receiver class name for meta-data key " + key);
					continue;
				}
				Log.i(getClass().getSimpleName(), "Pass install-referrer to... " + receiverName);
				String referrer = intent.getStringExtra("referrer");
				String action = intent.getAction();
				Log.i(getClass().getSimpleName(), String.format("InstallReferrerCatcherReceiver received action %s", action));
				if ("com.android.vending.INSTALL_REFERRER".equals(action)) {
					Log.i(getClass().getSimpleName(), String.format("install-referrer %s", referrer));
				}
				// A failure here jumps to the catch outside the loop, so entries after a failing
				// one are not called.
				BroadcastReceiver broadcastReceiver = (BroadcastReceiver) Class.forName(receiverName).newInstance();
				broadcastReceiver.onReceive(context, intent);
			}
		} catch (PackageManager.NameNotFoundException | InstantiationException | IllegalAccessException | ClassNotFoundException | ClassCastException e) {
			Log.e(getClass().getSimpleName(), "Problem passing install-referrer:", e);
		}
	}
}
