/*
 * Yields the caller's extras when a producer exists, else falls back to the activity's
 * defaultViewModelCreationExtras.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasOrActivityExtrasF(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : (() -> CreationExtras) {
    /**
     * Example: producer null and fragment attached gives the activity's defaults; producer set
     * ignores the activity entirely.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
