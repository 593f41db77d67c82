/*
 * Holds the values a navigation destination receives as arguments and rebuilds them from a Bundle.
 * fromBundle reads the keys one at a time in declaration order and throws IllegalArgumentException
 * at the first key that is absent. It also throws for a non-null string key that holds null. Only
 * itemEfficiencyLabelImageUrl may hold null, but its key must still be present.
 */
package notes2

import android.os.Bundle
import androidx.navigation.NavArgs

data class NoteListChooserDialogArgs(
    val itemId: Long,
    val itemType: String,
    val itemName: String,
    val itemCategory: String,
    val itemPrice: Float,
    val itemImageUrl: String,
    val itemOfferCount: Int,
    val itemEfficiencyLabelImageUrl: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteListChooserDialogArgs {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // the bundle unparcels with it.
            bundle.classLoader = NoteListChooserDialogArgs::class.java.classLoader
            val itemId: Long
            // The containsKey check is needed because getLong returns 0 for an absent key, so a
            // missing id would otherwise pass as item 0.
            if (bundle.containsKey("itemId")) {
                itemId = bundle.getLong("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val itemType: String?
            if (bundle.containsKey("itemType")) {
                itemType = bundle.getString("itemType")
                // getString returns null both for a stored null and for a wrong type, and either
                // case is rejected here.
                if (itemType == null) {
                    throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
            }
            val itemName: String?
            if (bundle.containsKey("itemName")) {
                itemName = bundle.getString("itemName")
                if (itemName == null) {
                    throw IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemName\" is missing and does not have an android:defaultValue")
            }
            val itemCategory: String?
            if (bundle.containsKey("itemCategory")) {
                itemCategory = bundle.getString("itemCategory")
                if (itemCategory == null) {
                    throw IllegalArgumentException("Argument \"itemCategory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemCategory\" is missing and does not have an android:defaultValue")
            }
            val itemPrice: Float
            // As with itemId, getFloat would return 0.0 for an absent key, so presence is checked
            // first.
            if (bundle.containsKey("itemPrice")) {
                itemPrice = bundle.getFloat("itemPrice")
            } else {
                throw IllegalArgumentException("Required argument \"itemPrice\" is missing and does not have an android:defaultValue")
            }
            val itemImageUrl: String?
            if (bundle.containsKey("itemImageUrl")) {
                itemImageUrl = bundle.getString("itemImageUrl")
                if (itemImageUrl == null) {
                    throw IllegalArgumentException("Argument \"itemImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemImageUrl\" is missing and does not have an android:defaultValue")
            }
            val itemOfferCount: Int
            // getInt returns 0 for an absent key, which could not be told apart from a real offer
            // count of 0 without this check.
            if (bundle.containsKey("itemOfferCount")) {
                itemOfferCount = bundle.getInt("itemOfferCount")
            } else {
                throw IllegalArgumentException("Required argument \"itemOfferCount\" is missing and does not have an android:defaultValue")
            }
            val itemEfficiencyLabelImageUrl: String?
            if (bundle.containsKey("itemEfficiencyLabelImageUrl")) {
                itemEfficiencyLabelImageUrl = bundle.getString("itemEfficiencyLabelImageUrl")
            } else {
                throw IllegalArgumentException("Required argument \"itemEfficiencyLabelImageUrl\" is missing and does not have an android:defaultValue")
            }
            // The constructor arguments follow the declaration order of the properties.
            return NoteListChooserDialogArgs(itemId, itemType, itemName, itemCategory, itemPrice,
                    itemImageUrl, itemOfferCount, itemEfficiencyLabelImageUrl as String?)
        }
    }
}
