/*
 * Builds the navigation requests that leave the differentiator value selection dialog: one to a
 * product detail keyed by a product id, and one to a base product detail keyed by a base product
 * id plus an optional filter. Callers reach only the two companion factories, which return the
 * private implementations typed as NavDirections. The navigation controller then reads just the
 * action id and the argument Bundle from them.
 */
package de.mellatec.android.ui.differentiator

import android.os.Bundle

import de.mellatec.android.R

import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion object as the only entry point, and this outer
 * class itself is never instantiated.
 */
class DifferentiatorValueSelectionDialogDirections private constructor() {
  private class ActionSelectDifferentiatorValueToPsbDetail(
    public val productId: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_select_differentiator_value_to_psb_detail

    /**
     * A new Bundle is built on every read, so changes a receiver makes to one Bundle do not carry
     * over into a later navigation with the same directions.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSelectDifferentiatorValueToPsbDetail) return false

      if (productId != other.productId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = productId.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionSelectDifferentiatorValueToPsbDetail(productId=$productId)"
    }
  }

  private class ActionSelectDifferentiatorValueToBspDetail(
    public val baseProductId: String,
    public val filter: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_select_differentiator_value_to_bsp_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("baseProductId", this.baseProductId)
        // A null filter is still put under its key, so the Bundle contains the key with a null
        // value instead of lacking it.
        result.putString("filter", this.filter)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSelectDifferentiatorValueToBspDetail) return false

      if (baseProductId != other.baseProductId) return false
      if (filter != other.filter) return false
      return true
    }

    override fun hashCode(): Int {
      var result = baseProductId.hashCode()
      // Null contributes 0, so two directions with the same base product id and both filters null
      // hash equally, which keeps hashCode consistent with equals.
      result = 31 * result + (filter?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionSelectDifferentiatorValueToBspDetail(baseProductId=$baseProductId, filter=$filter)"
    }
  }

  public companion object {
    public fun selectDifferentiatorValueToPsbDetail(productId: String): NavDirections =
        ActionSelectDifferentiatorValueToPsbDetail(productId)

    public fun selectDifferentiatorValueToBspDetail(baseProductId: String, filter: String?):
        NavDirections = ActionSelectDifferentiatorValueToBspDetail(baseProductId, filter)
  }
}
