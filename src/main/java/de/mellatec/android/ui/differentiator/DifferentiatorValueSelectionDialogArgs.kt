/*
 * Rebuilds the dialog's single argument from a navigation Bundle and rejects a Bundle that lacks
 * it.
 */
package de.mellatec.android.ui.differentiator

import android.os.Bundle
import androidx.navigation.NavArgs

/** The select_differentiator_value destination's argument, as Safe-Args generates it. */
data class DifferentiatorValueSelectionDialogArgs(val differentiatorId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DifferentiatorValueSelectionDialogArgs {
            bundle.classLoader = DifferentiatorValueSelectionDialogArgs::class.java.classLoader
            // getLong returns 0 for a missing key, so the key's presence is checked first to fail
            // instead of passing 0 on.
            require(bundle.containsKey("differentiatorId")) { "Required argument \"differentiatorId\" is missing and does not have an android:defaultValue" }
            return DifferentiatorValueSelectionDialogArgs(bundle.getLong("differentiatorId"))
        }
    }
}
