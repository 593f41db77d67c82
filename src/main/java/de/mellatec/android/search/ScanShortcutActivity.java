/*
 * Builds a home-screen shortcut result: it wraps the barcode scan intent from SearchResultActivity
 * with a label and icon, returns it with RESULT_OK and finishes at once, without showing any
 * screen.
 */
package de.mellatec.android.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.mellatec.android.R;

public class ScanShortcutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent shortcutIntent = SearchResultActivity.createScanIntent(this);

        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this,
                R.drawable.scan_barcode_shortcut);

        Intent intent = new Intent();
        // The caller creates the shortcut from these three extras: the intent it launches, its
        // label and its icon resource.
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.barcodeScanLabel));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        setResult(RESULT_OK, intent);
        finish();
    }
}
