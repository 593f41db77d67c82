/*
 * Converts stored user efficiency labels into cache-model labels and offers list extension helpers
 * that pick values, names, descriptions and icons by fixed label ids, with fallbacks between ids.
 * Every helper accepts a null list, and the "get" helpers read only the first entry with a
 * matching id. Because the helpers are extension members, callers can use them only where this
 * view model is in scope as a receiver, for example inside with(viewModel). A selection reaches
 * observers through postSelection, which wraps the label in an Event and posts it on liveData.
 */
package de.mellatec.android.ui.eulabels

import app.data.Event
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.EfficiencyLabel
import de.mellatec.android.ui.BaseViewModel
import de.mellatec.android.userdata.model.EfficiencyLabel as UserEfficiencyLabel
import javax.inject.Inject

@HiltViewModel
class EfficiencyLabelViewModel @Inject() constructor() : BaseViewModel() {

    companion object{
        const val EU_LABEL_SIZE = 8
    }

    /**
     * Only postSelection writes to this. Observers see it through the read-only liveData.
     */
    private val mutableLiveData = MutableLiveData<Event<String>>()

    val liveData: LiveData<Event<String>> = mutableLiveData

    // Without any flags the EU label is assumed to be shown.
    private val List<String>?.isEuLabel: Boolean get() = this?.contains("eu-label") ?: true


    /**
     * A null input gives null. Otherwise each field is copied one to one and the list order is
     * kept.
     */
    fun copyLabels(rel: List<UserEfficiencyLabel>?):List<EfficiencyLabel>? = rel?.map {
        EfficiencyLabel(it.productId, it.id, name = it.name, unit = it.unit, description = it.description, imageUrl = it.imageUrl, value = it.value)
    }

    // Energy class label ids
    val List<EfficiencyLabel>?.hasAnyEnergyLabel:Boolean get() = this?.any { it.id in
            listOf(798L,
                5740L,
                5925L,
                5919L,
            )
    }== true

    fun List<EfficiencyLabel>?.hasEnergyLabels(): Boolean? = this?.any { it.id in listOf(2177L, 5922L) }

    /**
     * Id 2177 wins over 5922. A null value on 2177 also falls through to 5922. If neither yields a
     * value, the result is "" instead of null. For example, [5922 "B"] gives "B".
     */
    fun List<EfficiencyLabel>?.getLabelText(): String? =
        this?.firstOrNull { it.id == 2177L /*EnergyLabel1*/ }?.value ?:
        this?.firstOrNull { it.id == 5922L /*EnergyLabel2*/}?.value ?:
        ""

    /**
     * The prefix is removed only when the description starts with it, so "Energieeffizienzklasse
     * A" becomes "A". Other descriptions are returned unchanged.
     */
    fun List<EfficiencyLabel>?.getLabelDescription(): String? =
        this?.firstOrNull { it.id == 2177L /*EnergyLabel1*/}?.description?.removePrefix("Energieeffizienzklasse ") ?:
        this?.firstOrNull { it.id == 5922L /*EnergyLabel2*/}?.description?.removePrefix("Energieeffizienzklasse ") ?: ""

    /**
     * Unlike the text and description helpers, this returns null when neither id has a name.
     */
    fun List<EfficiencyLabel>?.getLabelName(): String? =
        this?.firstOrNull { it.id == 2177L /*EnergyLabel1*/}?.name ?:
        this?.firstOrNull { it.id == 5922L /*EnergyLabel2*/}?.name

    /**
     * The value of label 5947 selects the drawable. Any other value, a missing label or a null
     * list gives 0, so callers must treat 0 as no icon.
     */
    @DrawableRes
    fun List<EfficiencyLabel>?.getEnergyIconRes(): Int = when (this?.firstOrNull { it.id == 5947L }?.value) {
        "A" -> R.drawable.ic_qr_energy_label_line_green
        "B" -> R.drawable.ic_qr_energy_label_light_green
        "C" -> R.drawable.ic_qr_energy_label_yellow
        else -> 0
    }

    //region[L1902]

    fun List<EfficiencyLabel>?.hasLabel1902(): Boolean? = this?.any { it.id == 1902L /*L1902*/ }

    /**
     * This returns null both when the list is null and when no entry has this id.
     */
    fun List<EfficiencyLabel>?.getLabel1902Value(): String? = this?.firstOrNull { it.id == 1902L /*L1902*/ }?.value

    //endregion

    //region[L5933]

    fun List<EfficiencyLabel>?.hasLabel5933(): Boolean? = this?.any { it.id == 5933L /*L5933*/ }

    //endregion

    //region[L1996]

    fun List<EfficiencyLabel>?.hasSecondaryCode(): Boolean?  = this?.any { it.id == 1996L /*L1996*/ }

    fun List<EfficiencyLabel>?.getSecondaryCode(): String?  = this?.firstOrNull { it.id == 1996L /*L1996*/ }?.value

    //endregion

    fun List<EfficiencyLabel>?.hasEuLabelAndEnergy(flags: List<String>?): Boolean = flags.isEuLabel && hasAnyEnergyLabel

    /**
     * Ids are tried in the order 5925, 5919, 5740, 798, and the first one with a non-null value
     * wins. For example, a list with 798 "C" and 5740 "B" gives "B".
     */
    fun List<EfficiencyLabel>?.getPrimaryText(): String? =
        this?.firstOrNull { it.id == 5925L }?.value ?:
        this?.firstOrNull { it.id == 5919L }?.value ?:
        this?.firstOrNull { it.id == 5740L }?.value ?:
        this?.firstOrNull { it.id == 798L }?.value ?: ""

    /**
     * Only 5925 and 5919 are consulted, unlike getPrimaryText. Anything else gives "".
     */
    fun List<EfficiencyLabel>?.getPrimaryDescription(): String? =
        this?.firstOrNull { it.id == 5925L }?.description?.removePrefix("Energieeffizienzklasse ") ?:
        this?.firstOrNull { it.id == 5919L }?.description?.removePrefix("Energieeffizienzklasse ") ?: ""

    fun List<EfficiencyLabel>?.getPrimaryName(): String? =
        this?.firstOrNull { it.id == 5925L }?.name ?:
        this?.firstOrNull { it.id == 5919L }?.name ?:
        this?.firstOrNull { it.id == 5740L }?.name ?:
        this?.firstOrNull { it.id == 798L }?.name


    //region[L1999]

    fun List<EfficiencyLabel>?.hasPrimaryLabel(): Boolean? = this?.any { it.id == 1999L /*L1999*/ }

    fun List<EfficiencyLabel>?.getFirstLabelValue(): String? = this?.firstOrNull { it.id == 1999L /*L1999*/ }?.value

    //endregion

    //region[L5930, L1997]

    val List<EfficiencyLabel>?.hasSecondaryLabel get() = this?.any { it.id == 5930L /*L5930*/ }

    fun List<EfficiencyLabel>?.getSecondaryValue(): String? = this?.firstOrNull { it.id == 1997L /*L1997*/ }?.value

    //endregion

    //region[L1997]

    fun List<EfficiencyLabel>?.hasTertiaryLabel(): Boolean? = this?.any { it.id == 1997L /*L1997*/ }

    //endregion

    //region[L2181]

    fun List<EfficiencyLabel>?.hasProductLabel(): Boolean? = this?.any { it.id == 2181L /*L2181*/ }

    fun List<EfficiencyLabel>?.getProductValue(): String? = this?.firstOrNull { it.id == 2181L /*L2181*/ }?.value

    //endregion

    //region[LabelDetails]

    fun postSelection(label:String?){
        // A null label is dropped without notifying observers.
        if (label!=null)
            // postValue allows calls from any thread. If several values are posted before the main
            // thread runs, only the last one is delivered.
            mutableLiveData.postValue(Event(label))
    }



    //endregion
}
