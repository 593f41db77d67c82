/*
 * ObjectBox entity for a cached gallery item holding thumbnail, image and video URLs plus size;
 * width and height default to 0, and imageUrl defaults to ResourceUris.imageUri.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import app.resources2.ResourceUris
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class GalleryItem(
    @Id var id: Long = 0L,
    var itemType: String? = null,
    var thumbnailUrl: String? = null,
    var imageUrl: String = ResourceUris.imageUri,
    var purpose: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var videoType: String? = null,
    var videoId: String? = null,
    var videoUrl: String? = null
) : TimestampedEntity(), CacheEntity {
}
