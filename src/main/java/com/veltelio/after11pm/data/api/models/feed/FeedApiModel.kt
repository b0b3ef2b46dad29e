/*
 * Holds a feed's version number and content groups; when the JSON omits them they default to 0 and
 * an empty list.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedApiModel (
  @Json(name = "version") val version: Int = 0,
  @JvmField
  @Json(name = "items") val items: List<ContentGroupApiModel> = emptyList()
)
