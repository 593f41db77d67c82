/*
 * Runs a barcode scan with the Play services code scanner. It first asks ModuleInstall to make the
 * scanner module available and starts the scan only after that request succeeds. The scan outcome
 * goes to one of three handlers. On success the raw value goes to the caller and a search
 * navigation follows later. On cancel a toast is shown. On failure the error is logged and shown
 * in an info dialog. An install failure only shows a dialog and calls none of the caller's
 * callbacks.
 */
package app.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.di.NavGraphDirections
import de.mellatec.android.R
import androidx.navigation.NavController
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import timber.log.Timber

// EAN-13 and EAN-8 barcode formats
private val scannerOptions: GmsBarcodeScannerOptions =
    GmsBarcodeScannerOptions.Builder()
        .enableAutoZoom()
        .setBarcodeFormats(
            32,
            64,
        )
        .build()

/**
 * navController and the two optional callbacks default to null. Without a navController the
 * scanned value is still passed to callbackSuccess, but no navigation happens.
 */
fun startBarcodeScan(
    context: Context,
    navController: NavController? = null,
    onCancel: (() -> Unit)? = null,
    onFailure: ((Exception) -> Unit)? = null,
    callbackSuccess: (String?) -> Unit,
) {
    // One scanner client serves as the API named in the install request and also starts the scan,
    // so both use the same options.
    val configFactory = GmsBarcodeScanning.getClient(context, scannerOptions)

    val configOptions =
        ModuleInstallRequest.newBuilder().addApi(
            configFactory,
        ).build()

    val scannerModule =
        ModuleInstall.getClient(context)

    val task = scannerModule.installModules(configOptions)
    // The scan starts only inside the success listener, so no scan begins before the module
    // request has succeeded.
    task
        .addOnSuccessListener {
            scanBarcode(
                configFactory,
                callbackSuccess,
                navController,
                context,
                onCancel,
                onFailure,
                it,
            )
        }
        .addOnFailureListener {
            showInstallError(context, it)
        }
}

private fun scanBarcode(
    configFactory: GmsBarcodeScanner,
    callbackSuccess: (String?) -> Unit,
    navController: NavController?,
    context: Context,
    onCancel: (() -> Unit)?,
    onFailure: ((Exception) -> Unit)?,
    it: ModuleInstallResponse?,
) {
    // startScan opens the scanner screen, and its task ends as a success, a cancellation or a
    // failure, each routed to a different handler.
    val scanner = configFactory.startScan()

    scanner
        .addOnSuccessListener {
            onScanSuccess(callbackSuccess, navController, it)
        }
        .addOnCanceledListener {
            onScanCancelled(context, onCancel)
        }
        .addOnFailureListener {
            onScanFailed(context, onFailure, it)
        }
}

private fun onScanSuccess(callbackSuccess: (String?) -> Unit, navController: NavController?, it: Barcode) {
    // When it.rawValue is null, nothing happens: no callback and no navigation.
    if (it.rawValue != null) {
        Timber.d("Code scanned successfully: ${it.rawValue}")
        // The callback runs at once, while the search navigation is posted to the main looper 500
        // ms later. For a raw value of 4006381333931, the search is started with the query
        // EAN:4006381333931.
        callbackSuccess(it.rawValue)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val action =
                    NavGraphDirections.Factory.searchAction(
                        "EAN:${it.rawValue!!}",
                    )
                navController?.navigate(action)
            },
            500,
        )
    }
}

private fun onScanCancelled(context: Context, onCancel: (() -> Unit)?) {
    Toast
        .makeText(
            context,
            R.string.scan_cancelled,
            Toast.LENGTH_LONG,
        )
        .show()
    // The toast appears whether or not the caller passed onCancel.
    onCancel?.invoke()
}

private fun onScanFailed(context: Context, onFailure: ((Exception) -> Unit)?, it: Exception) {
    Timber.e(it, "Scan failed due to reason: ${it.message}")
    val title =
        context.getString(R.string.scan_error)
    // A message containing "Waiting" gets the delayed-installation text. Any other message,
    // including a null one, is formatted into the generic scan error text.
    val message =
        if (it.message != null && it.message!!.contains(
                "Waiting",
            )
        ) {
            context.getString(
                R.string.scan_installation_delayed,
            )
        } else {
            context.getString(
                R.string.scan__error_message,
                it.message,
            )
        }
    InfoDialogs.showInfo(context, title, message)
    // onFailure is called after the dialog request and receives the original exception.
    onFailure?.invoke(it)
}

/**
 * Called only for module install failures. It uses the generic error title, applies the same
 * "Waiting" check as scan failures and notifies no caller callback.
 */
private fun showInstallError(context: Context, it: Exception) {
    val title =
        context.getString(R.string.error)
    val message =
        if (it.message != null && it.message!!.contains("Waiting")) {
            context.getString(
                R.string.scan_installation_delayed,
            )
        } else {
            context.getString(
                R.string.scan_installation_error,
                it.message,
            )
        }
    InfoDialogs.showInfo(context, title, message)
}
