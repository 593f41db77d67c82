/*
 * Turns the selected filter menu item id into the string resource id for its label, and returns 0
 * for a null or unknown id.
 */
package de.mellatec.android.ui.testreport

import de.mellatec.android.R

internal object FilterLabelMapper {
    fun mapFilterLabel(filterOption: Int?): Int {
        return when (filterOption) {
            R.id.menu_filteroption_by_group -> R.string.menu_title_filteroption_by_group
            R.id.menu_filteroption_by_power_desc -> R.string.menu_title_filteroption_by_power_desc
            R.id.menu_filteroption_default -> R.string.menu_title_filteroption_default
            else -> 0
        }
    }
}
