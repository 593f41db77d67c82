/*
 * Finds the back stack entry for destinationId through the fragment's NavController, anew on each
 * call.
 */
package de.mellatec.android.ui.product

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryLookupAlt(private val fragment: Fragment, private val destinationId: Int) :
   () -> NavBackStackEntry
{
  public override fun invoke(): NavBackStackEntry {
    val controller = fragment.findNavController()
    // Throws if no entry for that destination is on the back stack.
    return controller.getBackStackEntry(destinationId)
  }
}
