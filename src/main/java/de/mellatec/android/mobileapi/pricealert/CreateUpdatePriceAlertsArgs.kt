/*
 * Models a JSON object with user_id and create_param_list. Each entry carries its own user_id, an
 * optional product or base product id, and a required integer value.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUpdatePriceAlertsArgs(
  @Json(name = "user_id") val deviceTokenId: Long,
  @Json(name = "create_param_list") val createParamList: List<CreateParams>
) {
  class CreateParams(
    @Json(name = "user_id") val deviceTokenId: Long,
    @Json(name = "product_id") val productId: Long? = null,
    @Json(name = "baseproduct_id") val baseProductId: Long? = null,
    @Json(name = "value") val value: Int
  )
}
