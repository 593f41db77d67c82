/*
 * Backs the assortment list of root categories. Loading and refreshing come from
 * RefreshableListViewModel with the injected RootCategoryRepository. This class adds the screen
 * title resource and a lookup from category id to drawable icon.
 */
package de.mellatec.android.ui.sortiment

import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.RootCategoryRepository
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Category
import app.account.ui.RefreshableListViewModel
import javax.inject.Inject

@HiltViewModel
class SortimentViewModel @Inject constructor(
    repository: RootCategoryRepository
) : RefreshableListViewModel<Category>(
    repository
) {

    val titleRes: Int = R.string.drawer_sortiment

    /**
     * Keys are matched against Category.id, and ids missing here get no icon.
     */
    private val iconByCategory = mapOf(
        100212L to R.drawable.icon_sortiment_auto_fahrrad_kfz,
        100127L to R.drawable.icon_sortiment_baby_kinder,
        100019L to R.drawable.icon_sortiment_build_maschinen,
        106994L to R.drawable.icon_sortiment_buro_schulbedarf_pc_lernen,
        113433L to R.drawable.icon_sortiment_camping_sport_freizeit,
        100133L to R.drawable.icon_sortiment_drucker_scanner_kopierer,
        100050L to R.drawable.icon_sortiment_drucker_toner,
        100162L to R.drawable.icon_sortiment_elektro_installation_licht,
        100199L to R.drawable.icon_sortiment_entertainment,
        100220L to R.drawable.icon_sortiment_festnetz,
        100110L to R.drawable.icon_sortiment_festnetz_telefon_anrufbeantworter,
        100061L to R.drawable.icon_sortiment_game,
        100000L to R.drawable.icon_sortiment_gartengerate_tools,
        100176L to R.drawable.icon_sortiment_hausgerate
    )
    fun getCategoryIcon(category: Category): Int {
        // Unknown ids fall back to the transparent color resource, so callers always get a usable
        // resource id. For example, 100212 gives icon_sortiment_auto_fahrrad_kfz, and any other id
        // not in the map gives transparent.
        return iconByCategory.getOrElse(category.id) { android.R.color.transparent }
    }
}
