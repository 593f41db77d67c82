package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * A list of [NotedEntity]s.
 */
@Entity
data class NoteList(
    @Id(assignable = true)
    var id: Long = 0,
    var listName: String = "",
    var userListEntryId: Long? = null,
    val defaultList: Boolean = false
) : TrackedEntity(), CacheEntity {

    /**
     * Set in init below, where ObjectBox's Gradle plugin would set it in the constructor.
     */
    lateinit var notedEntities: ToMany<NotedEntity>

    /**
     * The store these relations read through; set on put and on read (ObjectBox looks the field
     * up by this name).
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    init {
        notedEntities = ToMany<NotedEntity>(this, NoteListEntityInfo.notedEntitiesRelation)
    }

}
