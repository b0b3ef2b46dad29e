/*
 * Moshi maps a single chat entry onto this class. It has a required id and type, plus an optional
 * user id, sub-item id, asset and effect list. isPremium falls back to false and text to an empty
 * string when their keys are absent.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatItemApiModel(
    @Json(name = "chatItemId")
    val chatItemId : String,
    @Json(name = "chatUserId")
    val userId : String?,
    @Json(name = "type")
    val type : ChatItemType,
    @Json(name = "isPremium")
    val isPremium: Boolean = false,
    @Json(name = "text")
    val text: String? = "",
    @Json(name = "subItemId")
    val subItemId : String?,
    @Json(name = "asset")
    val asset : AssetApiModel?,
    @Json(name = "effects")
    val effects: List<EffectApiModel>?
) {
    /**
     * Each constant carries an int code; Unknown holds -1 and the rest run from 0 to 7.
     */
    enum class ChatItemType(val value: Int) {
        Unknown(value = -1),
        Image(value = 0),
        Text(value = 1),
        Video(value = 2),
        Audio(value = 3),
        Line(value = 4),
        Note(value = 5),
        Call(value = 6),
        Choice(value = 7)
    }
}
