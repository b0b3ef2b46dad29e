/*
 * Describes a feed banner: its id, a sensitivity flag, display details with a preview asset, and
 * the content it points to. The nested classes' defaults apply only when a key is absent.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerApiModel(
        @Json(name = "bannerId") val bannerId: String,
        @Json(name = "isSensitive") val isSensitive: Boolean,
        @Json(name = "details") val details: Details,
        @Json(name = "content") val content: Content
) {
    @JsonClass(generateAdapter = true)
    class Details(
            @Json(name = "title") val title: String = "",
            @Json(name = "isTitleHidden") val isTitleHidden: Boolean = false,
            @Json(name = "preview") val preview: AssetApiModel
    )

    /**
     * Missing ids become empty strings, but a JSON null stays null; only contentType is required.
     */
    @JsonClass(generateAdapter = true)
    class Content(
            @Json(name = "episodeId") val episodeId: String? = "",
            @Json(name = "storyId") val storyId: String? = "",
            @Json(name = "storyGroupId") val storyGroupId: String? = "",
            @Json(name = "contentType") val contentType: Int
    )

}
