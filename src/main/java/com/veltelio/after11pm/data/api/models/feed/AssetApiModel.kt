/*
 * Holds one media asset's id, numeric type, url, hash and byte size as read from JSON; scale
 * becomes 1f only when its key is absent.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetApiModel(
    @Json(name = "assetId") val assetId: String,
    @Json(name = "type") val type: Int,
    @Json(name = "url") val url: String,
    @Json(name = "hash") val hash: String,
    @Json(name = "size") val size: Long,
    @Json(name = "scale") val scale: Float? = 1f
)
