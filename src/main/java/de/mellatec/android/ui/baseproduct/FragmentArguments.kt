/*
 * Gives the fragment's arguments Bundle, failing with an IllegalStateException that names the
 * fragment when none were set.
 */
package de.mellatec.android.ui.baseproduct

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArguments(
    private val fragment: Fragment,
) : (() -> Bundle) {
    /**
     * Read on every call, so arguments set after construction are still seen.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
