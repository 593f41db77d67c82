/*
 * Carries one required navigation argument, a list name. fromBundle rebuilds it from a Bundle and
 * throws IllegalArgumentException when the key is absent or holds null.
 */
package notes2

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotedEntitiesFragmentArgs(val listName: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotedEntitiesFragmentArgs {
            // The class loader is set before reading, as in the other argument classes.
            bundle.classLoader = NotedEntitiesFragmentArgs::class.java.classLoader
            val listName: String?
            if (bundle.containsKey("listName")) {
                listName = bundle.getString("listName")
                if (listName == null) {
                    throw IllegalArgumentException("Argument \"listName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listName\" is missing and does not have an android:defaultValue")
            }
            return NotedEntitiesFragmentArgs(listName)
        }
    }
}
