/*
 * Defines a cached property as an ObjectBox entity that owns a to-many list of its values.
 * Equality, hashing and text are written by hand and cover only the scalar constructor fields
 * declared here. Once ObjectBox has attached its store, the values list can resolve the linked
 * PropertyValue rows.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import io.objectbox.BoxStore
import io.objectbox.annotation.Id

/**
 * An id of 0 marks an object ObjectBox has not stored yet; put assigns a new id, and that changes
 * both equals and hashCode.
 */
@Entity
class Property(
        @Id var id: Long = 0,
        var propertyId: Long = 0,
        val displayPosition: Float? = null,
        val displayType: String? = null,
        val displayGroup: String? = null,
        val displayTooltip: String? = null,
        val higherIsBetter: Boolean = false,
        val name: String? = null
) : TimestampedEntity(), CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * This is not a constructor field, so equals, hashCode and toString ignore it.
     */
    @JvmField var values: MutableList<PropertyValue> = ToMany(this, PropertyEntityInfo.values)

    /**
     * Two unsaved properties with equal fields compare equal, because both still carry id 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Property) return false

        if (id != other.id) return false
        if (propertyId != other.propertyId) return false
        if (displayPosition != other.displayPosition) return false
        if (displayType != other.displayType) return false
        if (displayGroup != other.displayGroup) return false
        if (displayTooltip != other.displayTooltip) return false
        if (higherIsBetter != other.higherIsBetter) return false
        if (name != other.name) return false

        return true
    }

    /**
     * For a default instance, id and propertyId give 0 and the four nulls add 0. The false flag
     * then adds 1237, and the final null name step gives 31 * 1237 = 38347.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + propertyId.hashCode()
        result = 31 * result + (displayPosition?.hashCode() ?: 0)
        result = 31 * result + (displayType?.hashCode() ?: 0)
        result = 31 * result + (displayGroup?.hashCode() ?: 0)
        result = 31 * result + (displayTooltip?.hashCode() ?: 0)
        result = 31 * result + higherIsBetter.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Property(id=$id, propertyId=$propertyId, displayPosition=$displayPosition, displayType=$displayType, displayGroup=$displayGroup, displayTooltip=$displayTooltip, higherIsBetter=$higherIsBetter, name=$name)"
    }
}
