/*
 * Wraps a list of short stories that is empty when the JSON leaves it out.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupStoriesApiModel(
  @Json(name = "stories") val stories: List<ShortStoryApiModel> = emptyList()
)
