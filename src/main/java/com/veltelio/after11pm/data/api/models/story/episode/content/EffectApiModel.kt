/*
 * Moshi maps one effect in a chat item's effect list onto this class. The id is read from the key
 * effectId, alongside an int type, a repeat count and an asset. All four properties are non-null
 * and have no defaults.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EffectApiModel(
    @Json(name = "effectId")
    val id : String,
    @Json(name = "type")
    val type: Int,
    @Json(name = "repeatCount")
    val repeatCount: Int,
    @Json(name = "asset")
    val asset : AssetApiModel
)
