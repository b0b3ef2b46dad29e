/*
 * Holds ad and chat-timing settings read from JSON, including placement settings keyed by string.
 * Absent numeric values default to -1 and transitionScreenEnabled to false. adPlacements, read
 * from the key placements, defaults to an empty map, and DEFAULT holds all these defaults.
 */
package com.veltelio.after11pm.data.firebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonetizationJsonModel(
    @Json(name = "numberOfMessagesBeforeAdDisplay")
    val numberOfMessagesBeforeAdDisplay: Int = -1,
    @Json(name = "transitionScreenDuration")
    val transitionScreenDuration: Float = -1f,
    @Json(name = "transitionScreenEnabled")
    val transitionScreenEnabled: Boolean = false,
    @Json(name = "messageAutoLoadingDuration")
    val messageAutoLoadingDuration: Float = -1f,
    @Json(name = "chatScreenAdType")
    val chatScreenAdType: Int =-1,
    @Json(name = "placements")
    val adPlacements: Map<String, PlacementInfoJsonModel> = emptyMap()
) {
    companion object {
        val DEFAULT = MonetizationJsonModel()
    }
}
