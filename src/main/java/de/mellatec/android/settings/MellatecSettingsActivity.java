/*
 * Loads the preference screen from preferences_mellatec and removes the notification category when
 * DeviceIdentity reports notifications as unavailable for this context. While the activity is
 * resumed it listens for shared-preference changes: onResume registers the listener and onPause
 * unregisters it, so changes made while it is paused are not handled here. Three keys trigger
 * work: the analytics checkbox is passed to FirebaseAnalytics, the total-price checkbox picks the
 * price display field, and the price-trend checkbox creates or deletes price trends for noted
 * products. The Up button takes the intent from getUpIntent and falls back to the superclass when
 * that is null.
 */
package de.mellatec.android.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;
import android.view.MenuItem;

import androidx.core.app.g;
import androidx.core.app.n_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.mellatec.android.R;
import de.mellatec.android.device.DeviceIdentity;
import de.mellatec.android.mobileapi.MobileApiRequestManager;
import de.mellatec.android.util.AppUtils;

public class MellatecSettingsActivity extends BasePreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public Intent getUpIntent() {

        return g.a(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource(R.xml.preferences_mellatec);



        // The removal only works after addPreferencesFromResource has filled the screen, which is
        // why it comes after that call.
        if (!DeviceIdentity.getInstance().isNotificationAvailable(this)) {
            PreferenceCategory prefCat = (PreferenceCategory)findPreference("pref_notificationSettingCategory");
            this.getPreferenceScreen().removePreference(prefCat);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button.
                boolean result;
                // A null up intent falls through to the superclass handling; any non-null intent
                // makes this branch return true.
                Intent upIntent = getUpIntent();
                if (upIntent != null) {
                    // One branch starts a freshly built task stack from upIntent. The other uses
                    // FLAG_ACTIVITY_CLEAR_TOP to return to an existing parent instance and calls
                    // finish so this screen leaves the back stack.
                    if (g.f(this, upIntent)) {
                        // Create a new task when navigating up,
                        // with a synthesized back stack.
                        n_2 taskStack = n_2.p(this);
                        taskStack.j(upIntent);
                        taskStack.q();
                    } else {
                        // Navigate up to the logical parent activity.
                        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(upIntent);
                        finish();
                    }
                    result = true;
                } else {
                    result = super.onOptionsItemSelected(item);
                }
                return result;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the listener is registered only while the
        // activity is in the foreground.
        this.getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }   

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("pref_ganalytics")) {
            // The new state is read from the preference widget, not from the sharedPreferences
            // argument.
            boolean newValue = ((CheckBoxPreference) findPreference(key)).isChecked();

            FirebaseAnalytics.getInstance(getApplicationContext()).b(newValue);
        }
        else if (key.equals("pref_displayTotalPrice")) {
            // Checked selects the "total_price" field and unchecked selects "price"; for example,
            // unchecking the box stores "price" through AppUtils.
            if (((CheckBoxPreference) findPreference(key)).isChecked()) {
                AppUtils.setPriceDisplayField(this, "total_price");
            }
            else {
                AppUtils.setPriceDisplayField(this, "price");
            }
        }
        else if (key.equals("PRICETREND_ENABLED_KEY")) {
            // Turning the option on creates trends for every noted product, and turning it off
            // deletes all price trends.
            if (((CheckBoxPreference) findPreference(key)).isChecked()) {
                MobileApiRequestManager.getInstance().createPriceTrendsForAllNotedProducts(this);
            } else {
                MobileApiRequestManager.getInstance().deleteAllPriceTrends(this);
            }
        }
    }

}
