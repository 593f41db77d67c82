/*
 * ObjectBox entity for a user's member id, email and optional name and token; an id of 0 lets
 * ObjectBox assign one, and only a null token counts as missing.
 */
package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class User(
    @Id var id: Long = 0,

    val memberId: Long,

    val userName: String? = null,
    val email: String,
    val authToken: String? = null
) : CacheEntity {

    fun hasAuthToken() = authToken != null
}
