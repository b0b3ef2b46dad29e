/*
 * Holds a story user as read from JSON: userId and userName must be present and non-null, while
 * the two assets and the description may be null.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import moshi.Json
import moshi.JsonClass
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel

@JsonClass(generateAdapter = true)
data class EpisodeItemUserApiModel(
    @Json(name = "userId")
    val userId: String,

    @Json(name = "asset")
    val asset: AssetApiModel?,

    @Json(name = "largeAvatar")
    val largeAvatar: AssetApiModel?,

    @Json(name = "userName")
    val userName: String,

    @Json(name = "userDescription")
    val userDescription: String?
)
