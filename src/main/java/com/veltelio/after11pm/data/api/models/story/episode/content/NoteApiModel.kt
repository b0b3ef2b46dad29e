/*
 * Notes content model: the JSON key "notesId" fills chatId, and backgroundAsset defaults to null
 * so the key may be omitted.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import moshi.Json
import moshi.JsonClass
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel

@JsonClass(generateAdapter = true)
data class NoteApiModel(
    @Json(name = "notesId")
    val chatId: String,

    @Json(name = "notes")
    val notes: List<NoteItemApiModel>,

    @Json(name = "subItems")
    val subItems: Map<String, SubItemApiModel>,

    @Json(name = "backgroundAsset")
    val backgroundAsset: AssetApiModel? = null
)
