/*
 * Type-safe navigation actions away from the category list. The companion factories wrap their
 * arguments in private NavDirections objects. Each object pairs a navigation action id with a
 * Bundle whose keys must match the argument names the target destination reads. Equality and
 * hashing compare all arguments, so two directions with the same values are equal.
 */
package de.mellatec.android.ui.sortiment

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

/**
 * The private constructor and abstract modifier leave only the companion factories usable.
 */
abstract class SortimentFragmentDirections private constructor() {
  companion object {
    /**
     * Callers from this fragment rely on the defaults: nodeWithListing false and filters null.
     */
    fun actionCategoriesToLeafCategory(
      categoryId: Long,
      categoryName: String,
      nodeWithListing: Boolean = false,
      filters: String? = null
    ): NavDirections = ActionCategoriesToLeafCategory(categoryId, categoryName, nodeWithListing,
        filters)

    fun actionCategoriesToNodeCategory(categoryId: Long, categoryName: String): NavDirections =
        ActionCategoriesToNodeCategory(categoryId, categoryName)
  }

  private class ActionCategoriesToLeafCategory(
    private val categoryId: Long,
    private val categoryName: String,
    private val nodeWithListing: Boolean,
    private val filters: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_categories_to_leaf_category

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        result.putBoolean("nodeWithListing", this.nodeWithListing)
        // A null filters value is stored as a present key with a null value.
        result.putString("filters", this.filters)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionCategoriesToLeafCategory) return false

      if (this.categoryId != other.categoryId) return false
      if (this.categoryName != other.categoryName) return false
      if (this.nodeWithListing != other.nodeWithListing) return false
      if (this.filters != other.filters) return false
      return true
    }

    /**
     * Fields are combined with the usual 31 multiplier. For categoryId 5, the result starts as 5
     * and becomes 155 plus the name's hash before the later fields are folded in. A null filters
     * contributes 0.
     */
    override fun hashCode(): Int {
      var result = categoryId.hashCode()
      result = 31 * result + (categoryName.hashCode())
      result = 31 * result + (nodeWithListing.hashCode())
      result = 31 * result + ((filters?.hashCode() ?: 0))
      return result
    }

    override fun toString(): String =
        "ActionCategoriesToLeafCategory(categoryId=$categoryId, categoryName=$categoryName, nodeWithListing=$nodeWithListing, filters=$filters)"
  }

  private class ActionCategoriesToNodeCategory(
    private val categoryId: Long,
    private val categoryName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_categories_to_node_category

    /**
     * Key insertion order does not matter, because the destination reads the arguments by name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putLong("categoryId", this.categoryId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionCategoriesToNodeCategory) return false

      if (this.categoryId != other.categoryId) return false
      if (this.categoryName != other.categoryName) return false
      return true
    }

    override fun hashCode(): Int {
      var result = categoryId.hashCode()
      result = 31 * result + (categoryName.hashCode())
      return result
    }

    override fun toString(): String =
        "ActionCategoriesToNodeCategory(categoryId=$categoryId, categoryName=$categoryName)"
  }
}
