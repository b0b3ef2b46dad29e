package com.veltelio.after11pm.data.api.models.story.episode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required; an item without transitions still needs an empty list.
 */
@JsonClass(generateAdapter = true)
data class NavigationItemApiModel(
    @Json(name = "itemId") val itemId: String,
    @Json(name = "transitions") val transitions: List<NavigationTransitionApiModel>
)
