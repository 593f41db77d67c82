/*
 * Holds one efficiency label from JSON: a required id, plus optional color, color name, name,
 * value and override ids.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi serializes this type through EfficiencyLabelJsonAdapter rather than by reflection.
 */
@JsonClass(generateAdapter = true)
data class EfficiencyLabel(
    @param:Json(name = "id") val id: Long,
    @param:Json(name = "color") val color: String? = null,
    @param:Json(name = "color_name") val colorName: String? = null,
    @param:Json(name = "name") val name: String? = null,
    @param:Json(name = "override") val override: List<Long>? = null,
    @param:Json(name = "value") val value: String? = null,
)
