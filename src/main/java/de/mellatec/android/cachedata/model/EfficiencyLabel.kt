/*
 * ObjectBox entity for a cached efficiency label with color, name, value and an optional list of
 * override ids.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class EfficiencyLabel(
    @Id var id: Long = 0L,
    val labelId: Long = 0L,
    val productLabelId: String = "",
    val color: String? = null,
    val colorName: String? = null,
    val name: String? = null,
    val override: List<@JvmSuppressWildcards Long>? = null,
    val value: String? = null
) : CacheEntity
