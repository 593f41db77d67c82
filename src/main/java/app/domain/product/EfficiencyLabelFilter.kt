@file:JvmName("EfficiencyLabelFilter")

package app.domain.product

import android.app.Activity
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.EfficiencyLabel

/**
 * Reads the EU label badges from a product's efficiency labels by the mobile API's label ids
 * (EfficiencyLabels draws them, EfficiencyLabelViewModel passes them to the layouts). A label
 * that another label of the list names in its override list is left out.
 */
private fun List<EfficiencyLabel>?.find(vararg ids: Long): EfficiencyLabel? {
    val labels = this ?: return null
    val shown = labels.filter { label -> labels.none { label.labelId in it.override.orEmpty() } }
    // The first id wins, so newer scales come before older ones
    return ids.asList().firstNotNullOfOrNull { id -> shown.firstOrNull { it.labelId == id } }
}

// Energy classes, newest scale first, and the water-heating classes
private val ENERGY = longArrayOf(5925L, 5919L, 5740L, 798L)
private val WATER_HEATING = longArrayOf(2177L, 5922L)

val List<EfficiencyLabel>?.grip: Boolean @JvmName("isLabelFilled") get() = find(5933L) != null
val List<EfficiencyLabel>?.pmsf: Boolean @JvmName("isLabelActive") get() = find(5930L) != null

val List<EfficiencyLabel>?.cookingProcess: Boolean @JvmName("isEmptyLabels") get() = find(1902L) != null
val List<EfficiencyLabel>?.cookingProcessResId: String @JvmName("summarizeLabels") get() = find(1902L)?.value.orEmpty()

val List<EfficiencyLabel>?.relativeHumidity: Boolean @JvmName("hasLabelRating") get() = find(1996L) != null
val List<EfficiencyLabel>?.relativeHumidityResId: String @JvmName("getPrimaryLabel") get() = find(1996L)?.value.orEmpty()

val List<EfficiencyLabel>?.humidityClass: Boolean @JvmName("isLabelExpired") get() = find(1997L) != null
val List<EfficiencyLabel>?.humidityClassValue: String @JvmName("getLabelUnit") get() = find(1997L)?.value.orEmpty()

/** The class icon of label 5947: A, B or C; null for any other value. */
@get:DrawableRes
val List<EfficiencyLabel>?.humidityClassIconRes: Int? @JvmName("getLabelCount") get() = when (find(5947L)?.value) {
    "A" -> R.drawable.ic_qr_energy_label_line_green
    "B" -> R.drawable.ic_qr_energy_label_light_green
    "C" -> R.drawable.ic_qr_energy_label_yellow
    else -> null
}

val List<EfficiencyLabel>?.heatPumpEfficiency: Boolean @JvmName("hasLabelImage") get() = find(1999L) != null
val List<EfficiencyLabel>?.heatPumpEfficiencyResId: String @JvmName("getLabelText") get() = find(1999L)?.value.orEmpty()

val List<EfficiencyLabel>?.coolingEfficiency: Boolean @JvmName("hasLabelNotes") get() = find(2181L) != null
val List<EfficiencyLabel>?.coolingEfficiencyResId: String @JvmName("getLabelDescription") get() = find(2181L)?.value.orEmpty()

val List<EfficiencyLabel>?.energyEfficiency: Boolean @JvmName("hasLabelDetails") get() = find(*ENERGY) != null
val List<EfficiencyLabel>?.energyEfficiencyValue: String @JvmName("getLabelTitle") get() = find(*ENERGY)?.value.orEmpty()
val List<EfficiencyLabel>?.energyEfficiencyColor: String? @JvmName("getLabelSummary") get() = find(*ENERGY)?.color

val List<EfficiencyLabel>?.waterHeatingEfficiency: Boolean @JvmName("isLabelVisible") get() = find(*WATER_HEATING) != null
val List<EfficiencyLabel>?.waterHeatingEfficiencyValue: String @JvmName("getLabelIcon") get() = find(*WATER_HEATING)?.value.orEmpty()
val List<EfficiencyLabel>?.waterHeatingEfficiencyColor: String? @JvmName("getLabelColor") get() = find(*WATER_HEATING)?.color

/** Labels that carry a heat-pump class get the scale icon on their energy class. */
val List<EfficiencyLabel>?.hasHeatPumpEfficiency: Boolean get() = heatPumpEfficiency

/** The scale icon of the layouts: an energy class on a product whose category tags ask for the EU label (no tags: shown). */
fun matchesLabels(labels: List<EfficiencyLabel>?, categoryTags: List<String>?): Boolean =
    (categoryTags?.contains("eu-label") ?: true) && labels.energyEfficiency

/** Shows the label image of the given URL in a dialog. */
fun showImage(activity: Activity, url: String) {
    val image = ImageView(activity).apply { load(url) }
    MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.eulabel_image_dialog_title)
        .setView(image)
        .setPositiveButton(R.string.label_close, null)
        .show()
}
