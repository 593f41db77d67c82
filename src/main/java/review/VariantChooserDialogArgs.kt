/*
 * Navigation arguments for the variant chooser dialog. fromBundle requires both itemId and a
 * non-null itemName, and throws IllegalArgumentException otherwise.
 */
package review

import android.os.Bundle
import androidx.navigation.NavArgs

data class VariantChooserDialogArgs(
    val itemId: Long,
    val itemName: String

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VariantChooserDialogArgs {
            bundle.classLoader = VariantChooserDialogArgs::class.java.classLoader
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would hide the absence.
            val itemId = if (bundle.containsKey("itemId")) bundle.getLong("itemId") else throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            if (bundle.containsKey("itemName")) {
                val string = bundle.getString("itemName") ?: throw IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.")
                return VariantChooserDialogArgs(itemId, string)
            }
            throw IllegalArgumentException("Required argument \"itemName\" is missing and does not have an android:defaultValue")
        }
    }
}
