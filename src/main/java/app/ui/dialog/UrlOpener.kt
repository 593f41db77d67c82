/*
 * Opens a URL in a Custom Tab whose toolbar uses the app's primary color. If no Custom Tabs
 * handler can be launched, it falls back to a plain ACTION_VIEW intent. If nothing can open the
 * URL at all, it shows a snackbar.
 */
package app.ui.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import de.mellatec.android.R
import timber.log.Timber

object UrlOpener {
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val customTabColorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(backgroundColor)
            .build()

        val builder = CustomTabsIntent.Builder().apply { setDefaultColorSchemeParams(customTabColorSchemeParams) }
        val customTabsIntent = builder.build()

        // Shop links are pinned to Chrome; setPackage(null) clears any package so other URLs go to
        // any matching handler.
        if (url.contains("www.shop.example")) {
            customTabsIntent.intent.setPackage("com.android.chrome")
        } else {
            customTabsIntent.intent.setPackage(null)
        }

        Timber.d("Opening URL: $url")

        val uri = Uri.parse(url)

        try {
            customTabsIntent.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            val noBrowserIntent = Intent(Intent.ACTION_VIEW)
            noBrowserIntent.data = uri
            val chooserText =
                "Kein Browser gefunden!\nBitte überprüfen Sie Ihren Standard-Browser."

            try {
                context.startActivity(noBrowserIntent)
            } catch (e1: ActivityNotFoundException) {
                // A snackbar needs a view to attach to, so a non-Activity context shows no message
                // at all.
                if (context is Activity) {
                    Snackbar.make(
                        context.window.decorView,
                        chooserText, Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
