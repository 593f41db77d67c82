package pricehistory

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The price history's arguments: the nav graph passes the item as
 * itemId and itemType, which the fragment reads as objectId and objectType.
 */
data class PricehistoryFragmentArgs(val objectId: Long, val objectType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PricehistoryFragmentArgs {
            bundle.setClassLoader(PricehistoryFragmentArgs::class.java.classLoader)
            require(bundle.containsKey("itemId")) { "Required argument \"itemId\" is missing and does not have an android:defaultValue" }
            val itemType = requireNotNull(bundle.getString("itemType")) { "Argument \"itemType\" is marked as non-null but was passed a null value." }
            return PricehistoryFragmentArgs(bundle.getLong("itemId"), itemType)
        }
    }
}
