/*
 * ObjectBox entity holding an alert's threshold price and triggered flag for one object.
 */
package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * objectId is assignable, so it is stored as the id exactly as given.
 */
@Entity
data class PriceAlert(
    @Id(assignable = true) var objectId: Long = 0L,
    var objectType: String = "",
    var alertId: Long? = null,
    var thresholdPrice: Float? = null,
    var hasTriggered: Boolean = false
) : TrackedEntity(), CacheEntity
