package app.ui.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.b_2
import de.mellatec.android.R
import e4.a_2

object UrlOpener {
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // The toolbar colour comes from R.color.colorPrimary, so custom tabs follow the app's
        // primary colour.
        val backgroundColor = a_2.c(context, R.color.colorPrimary)
        val customTabColorSchemeParams = androidx.browser.customtabs.a_2.a_3()
            .b(backgroundColor)
            .a()

        val builder = b_2.d_2().apply { c(customTabColorSchemeParams) }
        val customTabsIntent = builder.a()

        // Links on the shop domain are pinned to one fixed browser package. All other links clear
        // the package so any handler can take them.
        if (url.contains("www.shop.example")) {
            customTabsIntent.a.setPackage("com.android.chrome")
        } else {
            customTabsIntent.a.setPackage(null)
        }

        rk.a_2.a.c("Opening URL: $url")

        val uri = Uri.parse(url)

        try {
            customTabsIntent.a(context, uri)
        } catch (e: ActivityNotFoundException) {
            // If the custom tab cannot launch, a plain ACTION_VIEW for the same URI is tried next.
            val noBrowserIntent = Intent(Intent.ACTION_VIEW)
            noBrowserIntent.data = uri
            val chooserText =
                "Kein Browser gefunden!\nBitte überprüfen Sie Ihren Standard-Browser."

            try {
                context.startActivity(noBrowserIntent)
            } catch (e1: ActivityNotFoundException) {
                // The snackbar needs a window, so a non-Activity context fails silently.
                if (context is Activity) {
                    showSnackbar(
                        context.window.decorView,
                        chooserText
                    )
                }
            }
        }
    }
}
