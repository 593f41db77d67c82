/*
 * Carries the two navigation arguments for the test-reports screen, a product id array and a total
 * count, and rebuilds them from a Bundle through fromBundle. That factory sets the bundle's class
 * loader, then requires both keys, throwing IllegalArgumentException when either key is absent or
 * when productIds is stored as null. equals, hashCode and toString treat the array by content
 * rather than by reference, so two instances built from separate arrays with the same ids compare
 * equal.
 */
package app.ui.testreports

import android.os.Bundle
import androidx.navigation.NavArgs

class TestReportsFragmentArgs(val productIds: LongArray, val totalCount: Int) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestReportsFragmentArgs) return false
        // contentEquals compares element by element, so separately allocated arrays holding the
        // same ids still match.
        if (!productIds.contentEquals(other.productIds)) return false
        if (totalCount != other.totalCount) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the array's content hash and folds in the count with factor 31, which keeps
        // it consistent with the content-based equals.
        var result = productIds.contentHashCode()
        result = 31 * result + totalCount
        return result
    }

    override fun toString(): String {
        return "TestReportsFragmentArgs(productIds=" + productIds.contentToString() + ", totalCount=" + totalCount + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestReportsFragmentArgs {
            bundle.classLoader = TestReportsFragmentArgs::class.java.classLoader
            val productIds: LongArray?
            if (!bundle.containsKey("productIds")) {
                throw IllegalArgumentException("Required argument \"productIds\" is missing and does not have an android:defaultValue")
            } else {
                productIds = bundle.getLongArray("productIds")
                if (productIds == null) {
                    throw IllegalArgumentException("Argument \"productIds\" is marked as non-null but was passed a null value.")
                }
            }
            val totalCount: Int
            if (!bundle.containsKey("totalCount")) {
                throw IllegalArgumentException("Required argument \"totalCount\" is missing and does not have an android:defaultValue")
            } else {
                // The presence check above comes first, so getInt's fallback of 0 is never
                // returned for a missing key.
                totalCount = bundle.getInt("totalCount")
            }
            return TestReportsFragmentArgs(productIds, totalCount)
        }
    }
}
