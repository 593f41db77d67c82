/*
 * Navigation arguments for the reviews screen: the product ids and the total count, rebuilt from a
 * Bundle by fromBundle. equals, hashCode and toString are overridden because the data class
 * defaults treat the LongArray by reference. The overrides use the content-based versions, so two
 * instances with the same ids compare equal.
 */
package review

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserReviewsFragmentArgs(
    val productIds: LongArray, val totalCount: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UserReviewsFragmentArgs

        // Compares element by element, so separate arrays holding the same ids still match.
        if (!productIds.contentEquals(other.productIds)) return false
        if (totalCount != other.totalCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productIds.contentHashCode()
        // Standard 31-multiplier combining. For example, empty ids hash to 1, so a totalCount of 5
        // gives 31*1+5=36.
        result = 31 * result + totalCount
        return result
    }

    override fun toString(): String {
        return "UserReviewsFragmentArgs(productIds=${productIds.contentToString()}, totalCount=$totalCount)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserReviewsFragmentArgs {
            return bundle.apply {
                // The class loader is set before any value is read from the bundle.
                classLoader = UserReviewsFragmentArgs::class.java.classLoader
            }.run {
                val productIds =
                    if (containsKey("productIds")) {
                        getLongArray("productIds")
                    } else {
                        throw IllegalArgumentException("Required argument \"productIds\" is missing and does not have an android:defaultValue")
                    } ?: throw IllegalArgumentException("Argument \"productIds\" is marked as non-null but was passed a null value.")
                val totalCount =
                    if (containsKey("totalCount")) {
                        getInt("totalCount")
                    } else {
                        throw IllegalArgumentException("Required argument \"totalCount\" is missing and does not have an android:defaultValue")
                    }
                UserReviewsFragmentArgs(productIds, totalCount)
            }
        }
    }
}
