/*
 * A sequence item holds an id, a media type, a premium flag that defaults to false, an optional
 * sub-item id and a required asset.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel

@JsonClass(generateAdapter = true)
data class SequenceItemApiModel(
    @Json(name = "sequenceItemId") val sequenceItemId: String,
    @Json(name = "type") val type: SequenceItemType,
    @Json(name = "isPremium") val isPremium: Boolean = false,
    @Json(name = "subItemId") val subItemId: String?,
    @Json(name = "asset") val asset: AssetApiModel
) {
    /**
     * Each constant carries an Int code: Unknown is -1, Image is 0 and Video is 2.
     */
    enum class SequenceItemType(val value: Int) {
        Unknown(-1),
        Image(0),
        Video(2),
    }
}
