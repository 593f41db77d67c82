/*
 * ObjectBox entity holding an object's image URL and display name.
 */
package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import app.resources2.ResourceUris

/**
 * Because the id is assignable, putting another entity with the same objectId replaces the stored
 * one.
 */
@Entity
data class ProductCompareEntity(
    @Id(assignable = true) var objectId: Long = 0L,
    val objectType: String = "",

    val imageUrl: String = ResourceUris.getImageUri(),
    val brandAndName: String = ""
) : TrackedEntity(), CacheEntity
