/*
 * Stores one efficiency label as a locally cached ObjectBox entity, reached from LastSeenEntity
 * through its efficiencyLabels ToMany relation.
 */
package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id is assignable, so ObjectBox keeps the id the caller sets.
 */
@Entity
data class EfficiencyLabel(
    @Id(assignable = true)
    var id: Long = 0,
    val labelId: Long = 0,
    val ownerTypeOwnerIdLabelId: String = "",
    val color: String? = null,
    val colorName: String? = null,
    val name: String? = null,
    val override: List<Long>? = null,
    val value: String? = null
) : CacheEntity {}
