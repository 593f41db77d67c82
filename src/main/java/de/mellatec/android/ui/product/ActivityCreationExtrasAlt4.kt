/*
 * Supplies ViewModel creation extras: the optional producer's result when non-null, else the
 * hosting activity's defaults, which are only looked up then.
 */
package de.mellatec.android.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasAlt4(private val extrasProducer: (() -> CreationExtras)?,
                                 private val fragment: Fragment)
   : () -> CreationExtras
{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
