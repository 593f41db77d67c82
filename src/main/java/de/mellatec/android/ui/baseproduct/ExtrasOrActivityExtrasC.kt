/*
 * Provides ViewModel creation extras, preferring the given producer and falling back to the
 * hosting activity's defaults.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasOrActivityExtrasC(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : (() -> CreationExtras) {
    /**
     * The fallback runs only when no producer was passed; it calls requireActivity, which fails if
     * detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
