/*
 * A sub-item has an id read from the JSON key subItemId and a type, plus details and assets that
 * default to null when absent.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel

@JsonClass(generateAdapter = true)
data class SubItemApiModel(
    @Json(name = "subItemId") val id: String,
    @Json(name = "type") val type: SubItemType,
    @Json(name = "details") val details: List<SubItemDetailsApiModel>? = null,
    @Json(name = "assets") val assets: Assets? = null
) {
    /**
     * Groups an optional ringtone asset and an optional media asset, both nullable and without
     * defaults.
     */
    @JsonClass(generateAdapter = true)
    class Assets(
        @Json(name = "ringtone") val ringtone: AssetApiModel?,
        @Json(name = "media") val media: AssetApiModel?
    )

    /**
     * Each constant carries an Int code, from -1 for Unknown to 6 for Paywall.
     */
    enum class SubItemType(val value: Int) {
        Unknown(-1),
        AudioCall(0),
        Blocker(1),
        VideoCall(2),
        Choice(3),
        StoryBlocker(4),
        ChatBlocker(5),
        Paywall(6),
    }
}
