/*
 * ObjectBox entity for one EAN lookup, with optional product, price and shop fields, typed as both
 * BrandedProduct and CacheEntity.
 */
package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 lets ObjectBox assign a new id when the object is put.
 */
@Entity
data class DalriLio(
    @Id var id: Long = 0,
    val ean: String = "",
    val resultCount: Int = 0,
    val objectId: Long? = null,
    val objectType: String? = null,
    val minPrice: Float? = null,
    val offerCount: Int? = null,
    val imageUrl: String = "",
    val shopName: String? = null,
    val scanDateDisplay: String = "",
    var timestamp: Long = 0
) : BrandedProduct(), CacheEntity
