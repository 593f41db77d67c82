/*
 * Supplies ViewModel creation extras, preferring the optional producer's result over the hosting
 * activity's default extras.
 */
package de.mellatec.android.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(private val extrasProducer: (() -> CreationExtras)?,
                             private val fragment: Fragment)
   : () -> CreationExtras
{
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A missing producer, or one that returns null, falls through to the activity.
        if (extras != null) return extras
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
