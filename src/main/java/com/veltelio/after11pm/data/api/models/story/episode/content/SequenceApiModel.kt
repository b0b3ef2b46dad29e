/*
 * Holds a sequence's id, its item list and its sub-items keyed by string; none has a default, so
 * all three are required.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SequenceApiModel(
    @Json(name = "sequenceId") val sequenceId: String,
    @Json(name = "items") val items: List<SequenceItemApiModel>,
    @Json(name = "subItems") val subItems: Map<String,SubItemApiModel>
)
