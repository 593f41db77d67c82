package app.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.di.SearchNavDirections
import de.mellatec.android.R
import t5.p_2
import yd.a_2

// EAN-13 and EAN-8 barcode formats
private val scannerOptions: ae.b_2 =
    ae.b_2.a_2()
        .a()
        .c(
            32,
            64,
        )
        .b()

fun startBarcodeScan(
    context: Context,
    navController: p_2? = null,
    onCancel: (() -> Unit)? = null,
    onFailure: ((Exception) -> Unit)? = null,
    callbackSuccess: (String?) -> Unit,
) {
    val configFactory = ae.c_2.a(context, scannerOptions)

    val configOptions =
        y9.f_2.d().a(
            configFactory,
        ).b()

    val scannerModule =
        y9.c_2.a(context)

    val task = scannerModule.b(configOptions)
    // If this task fails, only an installation error dialog is shown; neither onCancel nor
    // onFailure is called.
    task
        .h {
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
        .f {
            showInstallError(context, it)
        }
}

private fun scanBarcode(
    configFactory: ae.a_2,
    callbackSuccess: (String?) -> Unit,
    navController: p_2?,
    context: Context,
    onCancel: (() -> Unit)?,
    onFailure: ((Exception) -> Unit)?,
    it: y9.g_2?,
) {
    val scanner = configFactory.b()

    scanner
        .h {
            onScanSuccess(callbackSuccess, navController, it)
        }
        .b {
            onScanCancelled(context, onCancel)
        }
        .f {
            onScanFailed(context, onFailure, it)
        }
}

private fun onScanSuccess(callbackSuccess: (String?) -> Unit, navController: p_2?, it: a_2) {
    // When it.a() is null, nothing happens: no callback and no navigation.
    if (it.a() != null) {
        rk.a_2.a.a("Code scanned successfully: ${it.a()}")
        callbackSuccess(it.a())
        // The search opens 500 ms after callbackSuccess, on the main thread, and is skipped when
        // navController is null.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val action =
                    SearchNavDirections.Factory.searchAction(
                        "EAN:${it.a()!!}",
                    )
                navController?.a0(action)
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
    // onCancel runs after the toast has been shown.
    onCancel?.invoke()
}

private fun onScanFailed(context: Context, onFailure: ((Exception) -> Unit)?, it: Exception) {
    rk.a_2.a.d(it, "Scan failed due to reason: ${it.message}")
    val title =
        context.getString(R.string.scan_error)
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
    // The dialog is shown before onFailure is invoked.
    InfoDialogs.instance.showInfo(context, title, message)
    onFailure?.invoke(it)
}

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
    InfoDialogs.instance.showInfo(context, title, message)
}
