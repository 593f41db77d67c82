/*
 * Price-alert request body whose JSON holds only the nested create_params object. The outer
 * constructor's transient fields feed the default CreateParams, which also carries an optional
 * baseproduct_id and an alert_type that defaults to "alert".
 */
package de.mellatec.android.mobileapi.pricealert

import app.kotlin.BaseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateUpdatePriceAlertArgs(
    @Transient val deviceTokenId: Long = 0,
    @Transient val productId: Long? = null,
    @Transient val baseProductId: Long? = null,
    @Transient val value: Int = 0,
    @Json(name = "create_params") val createParams: CreateParams = CreateParams(
        deviceTokenId,
        productId,
        baseProductId,
        value,
    ),
) {
    // JSON structure looks like this:
    // {
    //   "create_params": {
    //     "user_id": {deviceToken.id},
    //     "product_id": {productId},
    //     "value": {price},
    //     "alert_type": "alert"
    //   }
    // }
    @JsonClass(generateAdapter = true)
    class CreateParams(
        @Json(name = "user_id")
        val deviceTokenId: Long,
        @Json(name = "product_id")
        val productId: Long? = null,
        @Json(name = "baseproduct_id")
        val baseProductId: Long? = null,
        @Json(name = "value")
        val value: Int,
        @BaseEntity
        @Json(name = "alert_type")
        val alertType: String = "alert",
    )
}
