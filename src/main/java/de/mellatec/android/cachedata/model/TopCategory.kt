/*
 * Defines a cached top category stored by ObjectBox, with description, image URL and relevance,
 * extending TimestampedEntity and implementing CacheEntity.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import app.resources2.ResourceUris
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class TopCategory(
    @Id var id: Long = 0L,
    var description: String? = null,
    var imageUrl: String = ResourceUris.getImageUri(),
    var relevance: Float? = null
) : TimestampedEntity(), CacheEntity
