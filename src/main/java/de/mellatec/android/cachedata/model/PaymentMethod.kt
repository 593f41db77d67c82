/*
 * ObjectBox entity for a cached payment option; sortKey is required and has no default.
 */
package de.mellatec.android.cachedata.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import app.data.CacheEntity

@Entity
data class PaymentMethod (
    @Id
    var id: Long = 0,
    val description: String? = null,
    val sortKey: Int,
) : CacheEntity
