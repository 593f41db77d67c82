package de.mellatec.android.userdata.model

import app.data.CacheEntity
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
     * lateinit: reading notedEntities before it has been set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notedEntities: ToMany<NotedEntity>

}
