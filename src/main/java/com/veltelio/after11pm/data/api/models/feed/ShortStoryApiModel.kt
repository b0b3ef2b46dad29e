/*
 * Holds one short story as the feed API sends it, with each property bound to a fixed JSON key.
 * The key thumbnail is read into preview, which is the only property that may be null or absent.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ShortStoryApiModel(
    @Json(name = "storyId") val storyId: String,
    @Json(name = "createdDate") val createdDate: Date,
    @Json(name = "title") val title: String,
    @Json(name = "seasonsCount") val seasonsCount: Int,
    @Json(name = "episodesCount") val episodesCount: Int,
    @Json(name = "isEnded") val isEnded: Boolean,
    @Json(name = "isPremium") val isPremium: Boolean,
    @Json(name = "isSensitive") val isSensitive: Boolean,
    @Json(name = "status") val status: Int,
    @Json(name = "tags") val tags: List<String>,
    @Json(name = "thumbnail") val preview: AssetApiModel?
)
