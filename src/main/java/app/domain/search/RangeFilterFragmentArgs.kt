/*
 * Carries one required navigation argument, searchFilterId, and rebuilds it from a Bundle,
 * rejecting a missing or null value; equality and hashing depend only on that id.
 */
package app.domain.search

import android.os.Bundle
import androidx.navigation.NavArgs

public class RangeFilterFragmentArgs(
  public val searchFilterId: String,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RangeFilterFragmentArgs) return false
    if (searchFilterId != other.searchFilterId) return false
    return true
  }

  public override fun hashCode(): Int = searchFilterId.hashCode()

  public override fun toString(): String = "RangeFilterFragmentArgs(searchFilterId=" +
      "$searchFilterId)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RangeFilterFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels with this class's loader.
      bundle.setClassLoader(RangeFilterFragmentArgs::class.java.classLoader)
      val __searchFilterId : String?
      if (bundle.containsKey("searchFilterId")) {
        __searchFilterId = bundle.getString("searchFilterId")
        if (__searchFilterId == null) {
          throw IllegalArgumentException("Argument \"searchFilterId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchFilterId\" is missing and does not have an android:defaultValue")
      }
      return RangeFilterFragmentArgs(__searchFilterId)
    }


  }
}
