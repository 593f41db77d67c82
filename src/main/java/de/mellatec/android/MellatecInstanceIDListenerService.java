package de.mellatec.android;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Does no token work itself. The registration service does it on its worker thread.
 */
public class MellatecInstanceIDListenerService extends InstanceIDListenerService {

    // Called when the Instance ID token is refreshed; starts the service that fetches and stores the new token.
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, MellatecRegistrationIntentService.class);
        startService(intent);
    }
}
