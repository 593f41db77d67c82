/*
 * Returns the producer's CreationExtras, or the activity's default creation extras when no
 * producer is supplied.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasOrActivityExtrasD(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : (() -> CreationExtras) {
    /**
     * Evaluated on each call; the activity lookup happens only in the fallback branch.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
