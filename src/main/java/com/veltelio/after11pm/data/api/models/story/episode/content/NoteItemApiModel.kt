/*
 * Describes one note line: isPremium defaults to false and text to an empty string when absent,
 * and each type constant carries an Int code, with Unknown at -1.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteItemApiModel(
    @Json(name = "notesItemId")
    val notesItemId: String,

    @Json(name = "type")
    val type: NoteItemType,

    @Json(name = "isPremium")
    val isPremium: Boolean = false,

    @Json(name = "text")
    val text: String? = "",

    @Json(name = "subItemId")
    val subItemId: String?
) {
    enum class NoteItemType(val code: Int) {
        Unknown(-1),
        TextRegular(8),
        TextBold(9),
        TextItalic(10)
    }
}
