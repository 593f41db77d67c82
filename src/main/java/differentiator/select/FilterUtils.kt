package differentiator.select

import de.mellatec.android.cachedata.model.DifferentiatorValue
import de.mellatec.android.cachedata.model.Product

/**
 * The selected differentiator values as a filter string that SearchFilterParser reads back:
 * "f_<differentiator id>_<value ids joined by |>", comma-separated.
 */
object FilterUtils {
    fun format(list: List<DifferentiatorValue>?): String =
        list.orEmpty().groupBy { it.differentiatorId }.entries.joinToString(",") { (id, values) ->
            "f_${id}_${values.joinToString("|") { "${it.differentiatorValueId}" }}"
        }
}

/** The value's selected flag, by the name the selection screens use. */
var DifferentiatorValue.isSelected: Boolean
    get() = selected
    set(value) { selected = value }

/** What a value choice leaves: whether it was selected, the selected values, the matching variants. */
data class SelectionResult(
    val isAll: Boolean,
    val differentiators: List<DifferentiatorValue>,
    val products: List<Product>,
)
