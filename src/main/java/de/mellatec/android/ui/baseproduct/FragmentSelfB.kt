/*
 * Producer that returns the fragment it was built with, unchanged, on every call.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment

class FragmentSelfB<Type : Fragment>(
    private val fragment: Type,
) : (() -> Type) {
    override fun invoke(): Type = fragment
}
