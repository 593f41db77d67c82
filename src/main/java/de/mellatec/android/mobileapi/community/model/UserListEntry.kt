package de.mellatec.android.mobileapi.community.model

import de.mellatec.android.mobileapi.community.Additional
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An entry of a user list.
 */
@JsonClass(generateAdapter = true)
data class UserListEntry(
    /**
     * Additional data of the entry
     */
    @Json(name = "additional")
    var additionalData: Additional? = null,

    /**
     * The address
     */
    @Json(name = "address")
    var address: String? = null,

    /**
     * The creation time
     */
    @Json(name = "created")
    var created: String? = null,

    /**
     * The entry ID
     */
    @Json(name = "id")
    var entryId: Long? = null,

    /**
     * The type of the list
     */
    @Json(name = "list_type")
    var listType: String? = null,

    /**
     * The modification date
     */
    @Json(name = "modified")
    var modified: String? = null,

    /**
     * The ID of the referenced object
     */
    @Json(name = "object_id")
    var objectId: Long,

    /**
     * Type of the object
     */
    @Json(name = "object_type")
    var objectType: String,

    /**
     * ID of the user the list belongs to
     */
    @Json(name = "user_id")
    var userId: Long? = null,

    /**
     * Name of the list
     */
    @Json(name = "user_list_name")
    var listName: String
)
