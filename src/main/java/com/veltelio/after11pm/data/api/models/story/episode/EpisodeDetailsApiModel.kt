/*
 * Describes one episode's content as read from JSON. Its id and navigation are required, while the
 * chat, note and sequence lists fall back to empty when the JSON omits them, which the generated
 * adapter handles through a bitmask.
 */
package com.veltelio.after11pm.data.api.models.story.episode

import com.veltelio.after11pm.data.api.models.story.episode.content.ChatApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.SequenceApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeDetailsApiModel(
    @Json(name = "episodeId")
    val episodeId: String,

    @Json(name = "navigation")
    val navigation: NavigationApiModel,

    @Json(name = "chats")
    val chats: List<ChatApiModel> = listOf(),

    @Json(name = "notes")
    val notes: List<NoteApiModel> = listOf(),

    @Json(name = "sequences")
    val sequences: List<SequenceApiModel> = listOf()
)
