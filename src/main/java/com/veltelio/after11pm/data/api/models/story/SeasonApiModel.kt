/*
 * Holds one season from the API's JSON, including its full list of EpisodeApiModel entries;
 * SeasonApiModelJsonAdapter maps it field by field.
 */
package com.veltelio.after11pm.data.api.models.story

import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Keys seasonId and thumbnail map to id and preview; all eight properties are required and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class SeasonApiModel(
    @Json(name = "seasonId")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "body")
    val body: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "createdDate")
    val createdDate: Date,
    @Json(name = "thumbnail")
    val preview: AssetApiModel,
    @Json(name = "cover")
    val cover: AssetApiModel,
    @Json(name = "episodes")
    val episodes: List<EpisodeApiModel>,

    )
