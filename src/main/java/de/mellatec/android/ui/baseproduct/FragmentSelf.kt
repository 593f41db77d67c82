/*
 * Wraps a fragment as a producer that always returns that same instance.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment

class FragmentSelf<Type : Fragment>(
    private val fragment: Type,
) : (() -> Type) {
    override fun invoke(): Type = fragment
}
