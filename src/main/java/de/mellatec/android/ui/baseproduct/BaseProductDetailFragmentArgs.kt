/*
 * Carries the two navigation arguments of the base product detail screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "baseProductId" and "filter". Each
 * from-method reads back what the matching to-method writes. An absent key falls back to the
 * constructor default. An id key that is present but holds null throws IllegalArgumentException.
 * The filter may be null in every case.
 */
package de.mellatec.android.ui.baseproduct

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

data class BaseProductDetailFragmentArgs(
    val baseProductId: String = "",
    val filter: String? = null
) : NavArgs {
  @Suppress("CanBeVal")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("baseProductId", this.baseProductId)
    // The filter is written even when it is null, so fromBundle later finds the key and reads null
    // back instead of taking the default.
    result.putString("filter", this.filter)
    return result
  }

  @Suppress("CanBeVal")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["baseProductId"] = this.baseProductId
    result["filter"] = this.filter
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BaseProductDetailFragmentArgs {
      bundle.classLoader = BaseProductDetailFragmentArgs::class.java.classLoader
      val _baseProductId : String
      if (bundle.containsKey("baseProductId")) {
        // Only a missing key yields the default id; a present key holding null is rejected rather
        // than defaulted.
        _baseProductId = bundle.getString("baseProductId") ?: throw
            IllegalArgumentException("Argument \"baseProductId\" is marked as non-null but was passed a null value.")
      } else {
        _baseProductId = ""
      }
      val _filter : String?
      if (bundle.containsKey("filter")) {
        _filter = bundle.getString("filter")
      } else {
        _filter = null
      }
      return BaseProductDetailFragmentArgs(_baseProductId, _filter)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BaseProductDetailFragmentArgs {
      val _baseProductId : String?
      if (savedStateHandle.contains("baseProductId")) {
        _baseProductId = savedStateHandle["baseProductId"]
        // Same rule as fromBundle: a present key holding null throws, and only an absent key gives
        // the default id.
        if (_baseProductId == null) {
          throw
              IllegalArgumentException("Argument \"baseProductId\" is marked as non-null but was passed a null value")
        }
      } else {
        _baseProductId = ""
      }
      val _filter : String?
      if (savedStateHandle.contains("filter")) {
        _filter = savedStateHandle["filter"]
      } else {
        _filter = null
      }
      return BaseProductDetailFragmentArgs(_baseProductId, _filter)
    }
  }
}
