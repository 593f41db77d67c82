/*
 * Fetches the current push token for the configured sender and keeps the stored copy and the
 * backend in step. When no token was stored before, or the stored one is unchanged, the new one is
 * saved locally at once. When a different token was stored, it is sent to the server together with
 * the saved user id and stored only after a successful response. After any non-empty token, the
 * mobile API manager is refreshed.
 */
package de.mellatec.android;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import de.mellatec.android.mobileapi.MobileApiManager;
import de.mellatec.android.mobileapi.MobileApiProvider;
import de.mellatec.android.mobileapi.model.UpdatePushTokenArgs;
import de.mellatec.android.push.PushTokenStore;
import de.mellatec.android.util.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MellatecRegistrationIntentService extends IntentService {

    public MellatecRegistrationIntentService() {
        super("MellatecRIService");
    }

    /**
     * Runs on the IntentService worker thread, so the blocking getToken call can wait here. Any
     * exception, including a failed token request, is only logged at debug level.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // The variable "senderId" is the Google Cloud Messaging "Sender ID".
            String senderId = getString(R.string.gcm_pappermint_senderId);

            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(senderId, "GCM", null);

            if (!TextUtils.isEmpty(token)) {
                // registrierung für push token
                boolean sendTokenToServer = false;
                String updatePushToken = PushTokenStore.getToken(this);
                // When the stored token equals the new one, nothing is sent and the save below
                // writes the same value again.
                if (!TextUtils.isEmpty(updatePushToken)) {
                    if (!updatePushToken.equals(token)) {
                        sendTokenToServer = true;
                    }
                }

                if (sendTokenToServer) {
                    // A changed token is stored only once the server has accepted it.
                    sendTokenToServer(token);
                } else {
                    PushTokenStore.saveToken(this, token);
                }

                MobileApiManager mm = MobileApiManager.getInstance();
                mm.refresh(this);

                Log.i("MellatecRIService", "GCM Registration Token received");
            }

        } catch (Exception e) {
            Log.d("MellatecRIService", "Failed to complete token refresh", e);
        }
    }

    /**
     * along with reg-id, send user id
     *
     * @param token
     */
    public void sendTokenToServer(final String token) {
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    PushTokenStore.saveToken(getApplicationContext(), token);
                    onRegistrationResponse(response);
                } else {
                    // A non-successful HTTP response is routed to onFailure with a null throwable,
                    // so onRegistrationError can receive null.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                onRegistrationError(t);
            }
        };


        // get user id
        SharedPreferences preferences = PreferencesHelper.getPreferences(this);
        String userId = preferences.getString("PREF_MAPI_USER_ID", null);

        // und nun sendToServer aufrufen
        if(!TextUtils.isEmpty(userId)) {
            UpdatePushTokenArgs updatePushTokenArgs = new UpdatePushTokenArgs(userId, token);
            MobileApiProvider.getInstance().getApi().updatePushToken(updatePushTokenArgs).enqueue(callback);
        }

    }

    /**
     * Empty hooks invoked by the callback after a successful or failed upload.
     */
    public void onRegistrationResponse(Response response) {};
    public void onRegistrationError(Throwable t) {};
}
