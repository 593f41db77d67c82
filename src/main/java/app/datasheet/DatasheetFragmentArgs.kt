/*
 * Declares the navigation arguments for the datasheet screen and rebuilds them from a Bundle. A
 * missing "productName" key falls back to an empty name, but a key that is present with a null
 * value throws IllegalArgumentException.
 */
package app.datasheet

import android.os.Bundle
import androidx.navigation.NavArgs

data class DatasheetFragmentArgs(val productName: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatasheetFragmentArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.classLoader = DatasheetFragmentArgs::class.java.classLoader
            val __productName: String
            if (bundle.containsKey("productName")) {
                __productName = bundle.getString("productName")
                    ?: throw IllegalArgumentException(
                        "Argument \"productName\" is marked as non-null but was passed a null value."
                    )
            } else {
                __productName = ""
            }
            return DatasheetFragmentArgs(__productName)
        }
    }
}
