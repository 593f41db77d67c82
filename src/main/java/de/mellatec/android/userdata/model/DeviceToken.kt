package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A representation of a device's push token and id
 */
@Entity
data class DeviceToken(

    /**
     * Local id
     */
    @Id(assignable = true)
    var id: Long = 0,

    /**
     * ID to identify the current device
     */
    val deviceTokenId: Long,

    var pushToken: String? = null
) : CacheEntity
