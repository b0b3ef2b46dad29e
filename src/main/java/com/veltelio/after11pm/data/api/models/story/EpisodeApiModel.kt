/*
 * Holds one episode as the API's JSON carries it; every property is required and non-null, and
 * EpisodeApiModelJsonAdapter maps it field by field.
 */
package com.veltelio.after11pm.data.api.models.story

import com.veltelio.after11pm.data.api.models.story.episode.LocalNotificationApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Keys episodeId and push map to id and notifications; the other keys match the property names.
 */
@JsonClass(generateAdapter = true)
data class EpisodeApiModel(
    @Json(name = "episodeId")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "isInteractive")
    val isInteractive: Boolean,
    @Json(name = "createdDate")
    val createdDate: Date,
    @Json(name = "push")
    val notifications: List<LocalNotificationApiModel>,
    @Json(name = "modificationDate")
    val modificationDate: Int,
)
