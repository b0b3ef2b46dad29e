/*
 * Carries eight optional fields, each nullable and defaulting to null, and maps them to snake_case
 * json keys, so any subset may be sent or received.
 */
package com.veltelio.after11pm.data.api.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserApiModel(
    @Json(name = "source") val source: String? = null,
    @Json(name = "platform") val platform: Int? = null,
    @Json(name = "receipt_data") val receiptData: String? = null,
    @Json(name = "user_campaign") val userCampaign: String? = null,
    @Json(name = "cloud_id") val cloudId: String? = null,
    @Json(name = "ip") val ip: Int? = null,
    @Json(name = "idfa") val idfa: String? = null,
    @Json(name = "device_id") val deviceId: String? = null
)
