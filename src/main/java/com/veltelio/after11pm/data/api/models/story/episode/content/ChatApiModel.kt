/*
 * Moshi maps a chat payload onto this class. ownerUserId falls back to an empty string and
 * backgroundAsset to null when their keys are absent. The other four properties have no defaults
 * and must be present.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatApiModel(
    @Json(name = "chatId")
    val chatId : String,
    @Json(name = "ownerUserId")
    val ownerUserId : String? = "",
    @Json(name = "backgroundAsset")
    val backgroundAsset: AssetApiModel? = null,
    @Json(name = "messages")
    val messages: List<ChatItemApiModel>,
    @Json(name = "users")
    val users : Map<String, EpisodeItemUserApiModel>,
    @Json(name = "subItems")
    val subItems : Map<String, SubItemApiModel>
)
