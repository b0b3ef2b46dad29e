/*
 * Holds one story from the API's JSON together with its nested seasons, each of which carries its
 * episodes.
 */
package com.veltelio.after11pm.data.api.models.story

import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Unlike the season and episode models, preview is nullable, and likes and reads default to 0 when
 * their keys are absent; seasonsCount and episodesCount are separate fields, not checked here
 * against the seasons list.
 */
@JsonClass(generateAdapter = true)
data class StoryApiModel(
    @Json(name = "storyId")
    val storyId: String,
    @Json(name = "createdDate")
    val createdDate: Date,
    @Json(name = "title")
    val title: String,
    @Json(name = "seasonsCount")
    val seasonsCount: Int,
    @Json(name = "episodesCount")
    val episodesCount: Int,
    @Json(name = "isEnded")
    val isEnded: Boolean,
    @Json(name = "isPremium")
    val isPremium: Boolean,
    @Json(name = "isSensitive")
    val isSensitive: Boolean,
    @Json(name = "status")
    val status: Int,
    @Json(name = "tags")
    val tags: List<String>,
    @Json(name = "thumbnail")
    val preview: AssetApiModel?,
    @Json(name = "likes")
    val likes: Int = 0,
    @Json(name = "reads")
    val reads: Int = 0,
    @Json(name = "seasons")
    val seasons: List<SeasonApiModel>,
)
