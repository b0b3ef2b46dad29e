package com.veltelio.after11pm.data.api.models.story.episode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "items" fills navigationItems; neither field has a default.
 */
@JsonClass(generateAdapter = true)
data class NavigationApiModel(
    @Json(name = "rootItemId") val rootItemId: String,
    @Json(name = "items") val navigationItems: List<NavigationItemApiModel>
)
