/*
 * One ad placement: an enabled flag and an adType, both required when read from JSON.
 */
package com.veltelio.after11pm.data.firebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlacementInfoJsonModel(
    @Json(name = "isEnabled")
    val isEnabled: Boolean,
    @Json(name = "adType")
    val adType: Int,
)
