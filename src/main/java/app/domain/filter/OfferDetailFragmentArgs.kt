/*
 * Rebuilds the offer detail screen's navigation arguments from a Bundle, where offerId is required
 * and freeOffer is optional.
 */
package app.domain.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfferDetailFragmentArgs(
  val offerId: Long,
  val freeOffer: Boolean = false
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfferDetailFragmentArgs {
      bundle.setClassLoader(OfferDetailFragmentArgs::class.java.classLoader)
      val __offerId : Long
      // The key is checked first because getLong returns 0 for a missing key, which would pass as
      // a real id, so a missing offerId throws instead.
      if (bundle.containsKey("offerId")) {
        __offerId = bundle.getLong("offerId")
      } else {
        throw IllegalArgumentException("Required argument \"offerId\" is missing and does not have an android:defaultValue")
      }
      val __freeOffer : Boolean
      // A missing freeOffer key gives false, the same as the constructor default.
      if (bundle.containsKey("freeOffer")) {
        __freeOffer = bundle.getBoolean("freeOffer")
      } else {
        __freeOffer = false
      }
      return OfferDetailFragmentArgs(__offerId, __freeOffer)
    }
  }
}
